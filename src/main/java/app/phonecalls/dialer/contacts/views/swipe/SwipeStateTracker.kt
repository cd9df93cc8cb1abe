package app.phonecalls.dialer.contacts.views.swipe

/**
 * Keeps the open or closed state of swipe rows by item id, so the state follows the item and not
 * the recycled row; with [singleOpen] opening one row closes the others.
 */
class SwipeStateTracker {
    var singleOpen = false
    private val openIds = HashSet<String>()
    private val layouts = HashMap<String, SwipeRevealLayout>()

    /** Registers the row now showing item [id] (a recycled row drops its old id). */
    fun bind(layout: SwipeRevealLayout, id: String) {
        layouts.entries.removeAll { it.value === layout }
        layouts[id] = layout
        layout.onStateChange = { opened ->
            if (opened) {
                if (singleOpen) {
                    openIds.filter { it != id }.forEach { layouts[it]?.close() }
                    openIds.clear()
                }
                openIds.add(id)
            } else {
                openIds.remove(id)
            }
        }
    }

    /** Shows the saved state of item [id] on its row without animation. */
    fun refresh(id: String) {
        val layout = layouts[id] ?: return
        if (id in openIds) layout.open(false) else layout.close(false)
    }
}
