package registrars;

/** Stand-in for a Firebase component that registers a subject (ListenerAdapter's dead branch only). */
public interface Registrar {
    void register(subjects.Subject subject);
}
