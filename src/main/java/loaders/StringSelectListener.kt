package loaders

/** The choice of a StringsAdapter row. */
fun interface StringSelectListener {
    fun onItemClick(value: String)
}
