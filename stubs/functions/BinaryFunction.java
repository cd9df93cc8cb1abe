package functions;

/** Stand-in for Kotlin's Function2 under the name the first commit's Java classes implement. */
public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
