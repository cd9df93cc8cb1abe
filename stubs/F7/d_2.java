package F7;

/** Stand-in for kotlin.Lazy under the obfuscated name the first commit uses (F7.d_2). */
public interface d_2<T> extends kotlin.Lazy<T> {
}
