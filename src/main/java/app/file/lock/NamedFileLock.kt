package app.file.lock

import java.util.concurrent.locks.ReentrantLock

class NamedFileLock(
    filename: String,
    withFileLock: Boolean
) {
    /**
     * Every instance built with the same filename shares this ReentrantLock through the registry.
     */
    val lock: ReentrantLock
    val fileLock: DrawableLoader?

    init {
        // The lookup and the insert must happen under one guard, or two threads could create
        // separate locks for one name.
        synchronized(registryGuard) {
            var l = lockRegistry[filename];
            if (l == null) {
                l = ReentrantLock()
                lockRegistry[filename] = l
            }
            lock = l
        }
        // The on-disk lock uses the filename with ".lck" appended.
        fileLock = if (withFileLock) DrawableLoader(filename) else null
    }

    // The class whose instance guards entries in the registry
    class RegistryGuard

    companion object {
        // The registry used to synchronize file access by file name
        val lockRegistry = LinkedHashMap<Any, ReentrantLock>()

        // The object to guard the registry
        val registryGuard = RegistryGuard()
    }
}
