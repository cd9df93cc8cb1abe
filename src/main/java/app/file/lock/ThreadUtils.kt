/*
 * Returns the numeric id of the thread that makes the call.
 */
package app.file.lock

fun currentThreadId(): Long {
    return Thread.currentThread().id
}
