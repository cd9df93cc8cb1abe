package functions;

/**
 * Stand-in for Kotlin's Function1 under the name the first commit's Java classes implement:
 * execute() returns the action's value (Room-style DAO code reads it); Kotlin `(T) -> Unit`
 * parameters take the action through invoke().
 */
public interface CallItemAction extends kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    Object execute(Object item);

    @Override
    default kotlin.Unit invoke(Object item) {
        execute(item);
        return kotlin.Unit.INSTANCE;
    }
}
