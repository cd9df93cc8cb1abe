/*
 * An empty final class with no fields or methods.
 */
package imaging;

public final class EmptyHolder {
}
