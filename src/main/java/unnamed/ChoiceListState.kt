package unnamed

/**
 * What a single-choice list shows: an optional title row, then the choices; selected is the value
 * of the chosen item. Positions are adapter positions, counting the title row.
 */
data class ChoiceListState(
    val items: List<ChoiceItem> = emptyList(),
    private val title: String? = null,
    val selected: String? = null
) {

    private val hasTitle: Boolean get() = !title.isNullOrEmpty()

    private val headerCount: Int get() = if (hasTitle) 1 else 0

    fun withItems(items: List<ChoiceItem>) = copy(items = items)

    fun withData(items: List<ChoiceItem>, title: String?, selected: String?) =
        ChoiceListState(items, title, selected)

    fun withSelected(selected: String?) = copy(selected = selected)

    fun title(): String? = title

    fun itemCount(): Int = headerCount + items.size

    /**
     * 1 is the title row, 2 a choice.
     */
    fun viewType(position: Int): Int = if (hasTitle && position == 0) 1 else 2

    /**
     * The choice at an adapter position and whether it is the selected one.
     */
    fun choiceAt(position: Int): Pair<ChoiceItem, Boolean> {
        val item = items[position - headerCount]
        return item to (item.value == selected)
    }
}
