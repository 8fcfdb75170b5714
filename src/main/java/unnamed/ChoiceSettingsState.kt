package unnamed

/**
 * What a settings choice list shows: an optional title row, an optional description row, then
 * the items. Positions are adapter positions, counting the header rows.
 */
data class ChoiceSettingsState(
    val items: List<SettingItem> = emptyList(),
    private val title: String? = null,
    private val description: String? = null
) {

    private val hasTitle: Boolean get() = !title.isNullOrEmpty()

    private val hasDescription: Boolean get() = !description.isNullOrEmpty()

    private val headerCount: Int get() = (if (hasTitle) 1 else 0) + (if (hasDescription) 1 else 0)

    fun withItems(items: List<SettingItem>, title: String?, description: String?) =
        ChoiceSettingsState(items, title, description)

    fun getTitle(): String? = title

    fun getDescription(): String? = description

    fun getCount(): Int = headerCount + items.size

    /**
     * 1 is the title row, 2 the description row, 3 an item.
     */
    fun getItemType(position: Int): Int = when {
        hasTitle && position == 0 -> 1
        hasDescription && position == headerCount - 1 -> 2
        else -> 3
    }

    fun getItem(position: Int): SettingItem = items[position - headerCount]
}
