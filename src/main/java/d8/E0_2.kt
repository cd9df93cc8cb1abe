package d8

import java.util.concurrent.CancellationException

/**
 * l is transient, so it is dropped if the exception is serialized.
 */
class E0_2(
    message: String,
    @Transient @JvmField val l: F0_2<*, *>,
) : CancellationException(message)
