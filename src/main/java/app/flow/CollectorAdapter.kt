/*
 * Forwards each emitted flow value into a channel, suspending while send suspends.
 */
package app.flow

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class CollectorAdapter<T>(
    @JvmField val channel: SendChannel<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
