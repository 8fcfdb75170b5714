/*
 * Models the rows of a filter screen as a sealed hierarchy and saves them to and restores them
 * from an Android Bundle. Each subclass carries the data of one filter kind. The shared getters on
 * the base class read the selection of one kind and give null, or an empty string, for every other
 * kind, so callers can ask any item without casting. toBundle writes a count plus one nested
 * bundle per index, each tagged with a Type, and fromBundle reads them back in the same order,
 * giving null for the whole list if any item fails.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.filterlist

import android.os.Bundle
import androidx.core.os.BundleCompat
import ru.lorrevio.client.v2.formbuilder.model.v6.RequiredAction
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.mvp.searchfilter.model.FilterCategory
import ru.lorrevio.client.v3.ui.geo.LocationItem
import ru.lorrevio.client.v3.ui.tags.compose.TagItem

/**
 * One row of a filter list (search or encounters filters); each category appears at most once.
 */
sealed class FilterListItem {

    /**
     * Location and Tags fix their category in code; the other kinds take it from the constructor.
     */
    abstract val category: FilterCategory

    /** The action the user must take before changing the filter, if any. */
    open val requiredAction: RequiredAction? get() = null

    /** Selected values of a multiple choice filter. */
    val values: List<String>? get() = (this as? MultiChoiceItem)?.selected?.map { it.value }

    /** Selected value of a gender filter. */
    val value: String? get() = (this as? Gender)?.selectedVariant?.value

    /** Selected value of a single choice filter, empty when nothing is selected. */
    val singleChoiceValue: String get() = (this as? SingleChoiceItem)?.selected?.value.orEmpty()

    /** Ids of the selected interest tags. */
    val ids: List<Long>? get() = (this as? Tags)?.tags?.map { it.id }

    data class Gender(
        override val category: FilterCategory,
        val title: String,
        val selectedVariant: Variant?,
        val variants: List<Variant>
    ) : FilterListItem()

    data class Location(val location: LocationItem) : FilterListItem() {
        override val category: FilterCategory get() = FilterCategory.LOCATION
    }

    data class MultiChoiceItem(
        override val category: FilterCategory,
        val selected: List<Variant>,
        val all: List<Variant>,
        override val requiredAction: RequiredAction? = null
    ) : FilterListItem()

    data class SingleChoiceItem(
        override val category: FilterCategory,
        val selected: Variant?,
        val all: List<Variant>,
        val isNew: Boolean = false,
        override val requiredAction: RequiredAction? = null
    ) : FilterListItem()

    data class RangeItem(
        override val category: FilterCategory,
        val from: Int,
        val to: Int,
        val minRange: Int,
        val maxRange: Int
    ) : FilterListItem()

    data class Tags(val tags: List<TagItem>) : FilterListItem() {
        override val category: FilterCategory get() = FilterCategory.INTERESTS
    }

    /** The kind of an item, written to the saved state so the right class is rebuilt. */
    enum class Type { GENDER, LOCATION, MULTI_CHOICE, SINGLE_CHOICE, RANGE, TAGS }

    /**
     * Several kinds share keys such as SELECTED and ALL, which works because every item is written
     * into its own nested bundle.
     */
    companion object {
        private const val COUNT = "count"
        private const val TYPE = "type"
        private const val CATEGORY = "category"
        private const val TITLE = "title"
        private const val SELECTED = "selected"
        private const val ALL = "all"
        private const val IS_NEW = "isNew"
        private const val REQUIRED_ACTION = "requiredAction"
        private const val LOCATION = "location"
        private const val TAGS = "tags"
        private const val FROM = "from"
        private const val TO = "to"
        private const val MIN_RANGE = "minRange"
        private const val MAX_RANGE = "maxRange"

        /** Writes the items in order, one nested bundle per item. */
        fun toBundle(items: List<FilterListItem>): Bundle = Bundle().apply {
            // COUNT tells fromBundle how many indices to read; the items themselves are stored
            // under the keys "0", "1" and so on.
            putInt(COUNT, items.size)
            items.forEachIndexed { index, item -> putBundle(index.toString(), item.toItemBundle()) }
        }

        /** Returns null when the bundle holds no list or an item cannot be read back. */
        fun fromBundle(bundle: Bundle): List<FilterListItem>? {
            // A bundle without COUNT holds no saved list, and the result is null rather than an
            // empty list.
            if (!bundle.containsKey(COUNT)) return null
            // The return inside map leaves fromBundle itself, so one bad entry ends the whole
            // read: if the bundle at index 1 of 3 is missing or unreadable, the result is null,
            // not a list of two items.
            return (0 until bundle.getInt(COUNT)).map { index ->
                bundle.getBundle(index.toString())?.let { fromItemBundle(it) } ?: return null
            }
        }

        private fun FilterListItem.toItemBundle(): Bundle = Bundle().also { bundle ->
            bundle.putSerializable(CATEGORY, category)
            // requiredAction is written for every kind and is null for the kinds that don't
            // override it; only the multiple and single choice kinds read it back.
            bundle.putSerializable(REQUIRED_ACTION, requiredAction)
            // Each branch tags the bundle with its Type, so fromItemBundle knows which constructor
            // to call and which keys to read.
            when (this) {
                is Gender -> {
                    bundle.putSerializable(TYPE, Type.GENDER)
                    bundle.putString(TITLE, title)
                    bundle.putParcelable(SELECTED, selectedVariant)
                    // The lists are copied into an ArrayList because putParcelableArrayList takes
                    // that type.
                    bundle.putParcelableArrayList(ALL, ArrayList(variants))
                }
                is Location -> {
                    bundle.putSerializable(TYPE, Type.LOCATION)
                    // Location is stored in LocationItem's own bundle format, nested under
                    // LOCATION.
                    bundle.putBundle(LOCATION, LocationItem.toBundle(location))
                }
                is MultiChoiceItem -> {
                    bundle.putSerializable(TYPE, Type.MULTI_CHOICE)
                    bundle.putParcelableArrayList(SELECTED, ArrayList(selected))
                    bundle.putParcelableArrayList(ALL, ArrayList(all))
                }
                is SingleChoiceItem -> {
                    bundle.putSerializable(TYPE, Type.SINGLE_CHOICE)
                    bundle.putParcelable(SELECTED, selected)
                    bundle.putParcelableArrayList(ALL, ArrayList(all))
                    bundle.putBoolean(IS_NEW, isNew)
                }
                is RangeItem -> {
                    bundle.putSerializable(TYPE, Type.RANGE)
                    bundle.putInt(FROM, from)
                    bundle.putInt(TO, to)
                    bundle.putInt(MIN_RANGE, minRange)
                    bundle.putInt(MAX_RANGE, maxRange)
                }
                is Tags -> {
                    bundle.putSerializable(TYPE, Type.TAGS)
                    bundle.putParcelableArrayList(TAGS, ArrayList(tags))
                }
            }
        }

        private fun fromItemBundle(bundle: Bundle): FilterListItem? {
            // Type and category are both required; a bundle that lacks either cannot be rebuilt
            // and gives null.
            val type = BundleCompat.getSerializable(bundle, TYPE, Type::class.java) ?: return null
            val category = BundleCompat.getSerializable(bundle, CATEGORY, FilterCategory::class.java) ?: return null
            val requiredAction = BundleCompat.getSerializable(bundle, REQUIRED_ACTION, RequiredAction::class.java)
            // selected and all are read up front for every kind. Each branch uses only the values
            // its own kind wrote, and the multiple choice branch reads SELECTED again as a list.
            val selected = BundleCompat.getParcelable(bundle, SELECTED, Variant::class.java)
            val all = BundleCompat.getParcelableArrayList(bundle, ALL, Variant::class.java)
            return when (type) {
                // Gender needs a title and the full variant list, while its selected variant may
                // stay null.
                Type.GENDER -> Gender(category, bundle.getString(TITLE) ?: return null, selected, all ?: return null)
                Type.LOCATION -> Location(bundle.getBundle(LOCATION)?.let { LocationItem.fromBundle(it) } ?: return null)
                Type.MULTI_CHOICE -> MultiChoiceItem(
                    category,
                    BundleCompat.getParcelableArrayList(bundle, SELECTED, Variant::class.java) ?: return null,
                    all ?: return null,
                    requiredAction
                )
                // getBoolean gives false when IS_NEW is absent, so a missing flag does not reject
                // the item.
                Type.SINGLE_CHOICE -> SingleChoiceItem(category, selected, all ?: return null, bundle.getBoolean(IS_NEW), requiredAction)
                // The range values are read with getInt, which returns 0 for a missing key, so a
                // range item is never rejected here.
                Type.RANGE -> RangeItem(
                    category,
                    bundle.getInt(FROM),
                    bundle.getInt(TO),
                    bundle.getInt(MIN_RANGE),
                    bundle.getInt(MAX_RANGE)
                )
                Type.TAGS -> Tags(BundleCompat.getParcelableArrayList(bundle, TAGS, TagItem::class.java) ?: return null)
            }
        }
    }
}

/**
 * The variants of a multiple choice item that the new selection adds to the current one; the
 * already selected variants were allowed before and are not checked again.
 */
fun getVariantsForSelection(item: FilterListItem.MultiChoiceItem, selectedValues: Set<String>): List<Variant> =
    item.all.filter { it.value in selectedValues && item.selected.none { selected -> selected.value == it.value } }
