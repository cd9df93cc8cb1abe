package app.scope

class CloseableRegistry {
    val lock = Any()
    val keyToCloseable: MutableMap<String?, AutoCloseable> = LinkedHashMap()
    val taggedCloseables: MutableSet<AutoCloseable?> = LinkedHashSet()

    // Marked as volatile for ensuring not to read stale data be coming from other threads
    @Volatile
    var isClosed = false

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
