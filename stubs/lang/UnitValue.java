package lang;

/** Stand-in for kotlin.Unit under the name some first-commit Java classes import (lang.UnitValue). */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
