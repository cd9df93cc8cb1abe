package app.di;

/** Stands for a piece of the Firebase component runtime merged into contacts.fragments.ServiceBridge's dead branches. */
public final class Qualified {
    public final Class<?> type;

    private Qualified(Class<?> type) {
        this.type = type;
    }

    public static Qualified of(Class<?> type) {
        return new Qualified(type);
    }
}
