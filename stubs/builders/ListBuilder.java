package builders;

/** Stand-in for Kotlin stdlib's builders.ListBuilder (the buildList builder, internal to the stdlib) under the name the first commit imports: a growable list. */
public class ListBuilder<E> extends java.util.ArrayList<E> {
    public ListBuilder() {
    }
}
