package subjects;

/** Stand-in for the object a Firebase Registrar registers (ListenerAdapter's dead branch only). */
public interface Subject {
}
