/*
 * CancellationException that carries the Job in l. @Transient keeps l out of Java serialization.
 */
package d8

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class E0_2(
    message: String,
    @Transient @JvmField val l: Job,
) : CancellationException(message)
