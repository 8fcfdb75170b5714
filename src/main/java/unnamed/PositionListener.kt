package unnamed

/**
 * Told the adapter position that a snapping RecyclerView settled on, each time it changes.
 */
fun interface PositionListener {
    fun onPositionChanged(position: Int)
}
