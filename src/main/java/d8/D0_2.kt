package d8

object D0_2 {
    /**
     * Holds one X_2 per thread. This object only sets the value and never clears it.
     */
    @JvmField
    val a: ThreadLocal<X_2> = ThreadLocal()

    // Returns the event loop of the current thread, creating it on first use.
    @JvmStatic
    fun a(): X_2 = a.get() ?: d_2(Thread.currentThread()).also {
        a.set(it)
    }
}
