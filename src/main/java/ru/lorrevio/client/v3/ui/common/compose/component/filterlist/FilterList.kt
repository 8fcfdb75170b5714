/*
 * Renders a scrolling list of search filter rows, one per FilterListItem, with a layout chosen by
 * the item's subtype: a tab row for gender, icon rows with a summary for location and single or
 * multiple choices, an inline range slider for ranges, and a header with tag chips for tags. User
 * actions go out through the callbacks, so the caller must supply an updated filters list for a
 * new selection to appear. Slider and tag state are remembered per row. Private helpers map each
 * FilterCategory to an icon and a title resource, and a location item to its display text.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.filterlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.ranges.IntRange
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.mvp.searchfilter.model.FilterCategory
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.FairTabRow
import ru.lorrevio.client.v3.ui.common.compose.ui.Tab
import ru.lorrevio.client.v3.ui.common.compose.ui.component.HeaderText
import ru.lorrevio.client.v3.ui.common.compose.ui.component.IconParams
import ru.lorrevio.client.v3.ui.common.compose.ui.component.RangeSlider
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemDefault
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberRangeSliderState
import ru.lorrevio.client.v3.ui.geo.LocationItem
import ru.lorrevio.client.v3.ui.tags.compose.TagItem
import ru.lorrevio.client.v3.ui.tags.compose.TagsFlowRow
import ru.lorrevio.client.v3.ui.tags.compose.TagsList

/**
 * Характеристики (параметры фильтрации) для анкет
 */
@Composable
fun FilterList(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(all = 0.dp),
    filters: List<FilterListItem>,
    onClick: (FilterListItem) -> Unit,
    onRangeSelected: (item: FilterListItem.RangeItem, range: IntRange) -> Unit,
    onGenderSelected: (item: FilterListItem.Gender, variant: Variant) -> Unit,
    onTagRemoveClicked: (tag: TagItem) -> Unit
) {
    // contentPadding pads the list content as a whole, not each row.
    LazyColumn(modifier = modifier, contentPadding = values) {
        // Rows are keyed by category, and LazyColumn rejects duplicate keys, so filters may hold
        // at most one item per category. Keying by class as the content type means a row's
        // composition is only reused for another item of the same subtype.
        items(
            items = filters,
            key = { it.category },
            contentType = { it::class },
        ) { item ->
            when (item) {
                is FilterListItem.Gender -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        HeaderText(text = stringResource(id = R.string.widget_settings_gender))
                        Spacer(modifier = Modifier.height(16.dp))
                        FairTabRow(modifier = Modifier.fillMaxWidth()) {
                            // Only tabs after the first get a 6dp start padding, so the gap
                            // appears between tabs and never before the first one.
                            item.variants.forEachIndexed { index, variant ->
                                val modifier = if (index == 0) Modifier else Modifier.padding(start = 6.dp)
                                // A tab is selected by comparing values, not variant objects, so a
                                // rebuilt variant with the same value still shows as selected.
                                // With no selectedVariant, the right-hand side is null.
                                Tab(
                                    modifier = modifier,
                                    text = variant.name,
                                    selected = variant.value == item.selectedVariant?.value,
                                    onClick = { onGenderSelected.invoke(item, variant) }
                                )
                            }
                        }
                    }
                }

                is FilterListItem.Location -> {
                    val iconParams = IconParams(
                        iconRes = item.category.getFilterIconRes(),
                        showBackground = false
                    )
                    // The subtitle comes from getLocationName, which uses the location's own name
                    // or a localized nearby label.
                    ListItemDefault(
                        modifier = Modifier.fillMaxWidth(),
                        text = getFilterName(item.category),
                        subText = item.location.getLocationName(),
                        params = iconParams,
                        onClick = { onClick(item) }
                    )
                }

                is FilterListItem.MultiChoiceItem -> {
                    val iconParams = IconParams(
                        iconRes = item.category.getFilterIconRes(),
                        showBackground = false
                    )
                    // joinToString uses its default separator, so variants named A and B show as
                    // "A, B". An empty selection shows an empty string.
                    ListItemDefault(
                        modifier = Modifier.fillMaxWidth(),
                        text = getFilterName(item.category),
                        subText = item.selected.joinToString { variant -> variant.name },
                        params = iconParams,
                        onClick = { onClick(item) }
                    )
                }

                is FilterListItem.RangeItem -> {
                    // Both IntRanges are inclusive at both ends. For example, minRange 18 and
                    // maxRange 80 give the full slider span 18..80.
                    val range = IntRange(item.minRange, item.maxRange)
                    val selectedRange = IntRange(start = item.from, endInclusive = item.to)
                    // The value text below reads its numbers from this state rather than from
                    // item.from and item.to.
                    val rangeState = rememberRangeSliderState(
                        range = range,
                        selectedRange = selectedRange,
                        onRangeSelected = { onRangeSelected(item, it) }
                    )
                    // Only HEIGHT and WEIGHT get a unit, prefixed with a space. A HEIGHT range of
                    // 160 to 190 displays as "160-190", then a space and the centimeter string.
                    // Any other category shows just "160-190".
                    val unit = when(item.category) {
                        FilterCategory.HEIGHT -> stringResource(id = R.string.search_setting_dialog_tab_option_centimeter)
                        FilterCategory.WEIGHT -> stringResource(id = R.string.search_setting_dialog_tab_option_kilogram)
                        else -> null
                    }.run { if (this == null) "" else " $this" }
                    // The header sits at the start. The value text takes the remaining width
                    // through weight(1f), is aligned to the end and stays on a single line.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        HeaderText(text = getFilterName(item.category))
                        BasicText(
                            text = "${rangeState.startValueState.intValue}-${rangeState.endValueState.intValue}$unit",
                            modifier = Modifier.weight(1f),
                            style = Typography.bodyMedium.copy(
                                color = MambaTheme.colors.foreground.colorDefault,
                                textAlign = TextAlign.End
                            ),
                            maxLines = 1
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    RangeSlider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        rangeSliderState = rangeState
                    )
                }

                is FilterListItem.SingleChoiceItem -> {
                    val iconParams = IconParams(
                        iconRes = item.category.getFilterIconRes(),
                        showBackground = false
                    )
                    // The row is enabled only if at least one option is enabled. An empty list of
                    // options disables it, because any returns false on an empty list. With
                    // nothing selected, subText is null.
                    ListItemDefault(
                        modifier = Modifier.fillMaxWidth(),
                        text = getFilterName(item.category),
                        subText = item.selected?.name,
                        params = iconParams,
                        enabled = item.all.any { it.enabled },
                        onClick = { onClick(item) }
                    )
                }

                is FilterListItem.Tags -> {
                    // The TagsList is rebuilt only when item changes by equality. It starts with
                    // no chosen tags and with emptySearchMessage turned off.
                    val tags = remember(item) {
                        TagsList(
                            emptySearchMessage = false,
                            tags = item.tags,
                            chooseTags = emptyList()
                        )
                    }

                    Column {
                        ListItemDefault(
                            modifier = Modifier.fillMaxWidth(),
                            text = getFilterName(item.category),
                            params = IconParams(
                                iconRes = item.category.getFilterIconRes(),
                                showBackground = false
                            ),
                            onClick = { onClick(item) }
                        )
                        // Tapping a tag does the same as tapping the header row and reports the
                        // whole item. Only the optional-tag action passes a single tag, for
                        // removal.
                        TagsFlowRow(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            tags = tags,
                            onTagClick = { onClick(item) },
                            onOptionalTagClick = { tag -> onTagRemoveClicked(tag) },
                            enabled = true
                        )
                    }
                }
            }
        }
        // A trailing 16dp spacer follows every filter row. It adds to any bottom padding that
        // values already gives.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * ReadOnlyComposable applies because these helpers only read resources and emit no UI.
 */
@Composable
@ReadOnlyComposable
private fun FilterCategory.getFilterIconRes() = run {
    // The when is used as a value, so it must cover every FilterCategory; a new category will not
    // compile until it is mapped here. AGE, HEIGHT, WEIGHT, LOOK_FOR and EMPTY get no icon, giving
    // null.
    when (this) {
        FilterCategory.AGE, FilterCategory.HEIGHT, FilterCategory.WEIGHT,
        FilterCategory.LOOK_FOR, FilterCategory.EMPTY -> null
        FilterCategory.LOCATION -> R.drawable.ic_geo_filter
        FilterCategory.DATING_GOALS -> R.drawable.ic_heart_filter
        FilterCategory.INTERESTS -> R.drawable.ic_hashtag_filter
        FilterCategory.MATERIAL_STATUS -> R.drawable.ic_finance_24dp
        FilterCategory.HOME_STATUS -> R.drawable.ic_house_filter
        FilterCategory.CHILDREN -> R.drawable.ic_children_filter
        FilterCategory.EDUCATION -> R.drawable.ic_education_filter
        FilterCategory.KNOWN_LANGUAGES -> R.drawable.ic_languages_filter
        FilterCategory.SMOKING_ATTITUDE -> R.drawable.ic_smoking_filter
        FilterCategory.ALCOHOL_ATTITUDE -> R.drawable.ic_alcohol_filter
        FilterCategory.APPEARANCE -> R.drawable.ic_woman_filter
        FilterCategory.CONSTITUTION -> R.drawable.ic_physique_filter
        FilterCategory.ORIENTATION -> R.drawable.ic_sexual_orientation_filter
        FilterCategory.ZODIAC -> R.drawable.ic_zodiac_sign_filter
        FilterCategory.PERIOD -> R.drawable.ic_profile_time_filter
        FilterCategory.ONLY_WITH_PHOTO -> R.drawable.ic_image_filter
    }
}

@Composable
@ReadOnlyComposable
fun getFilterName(category: FilterCategory): String {
    // Composable wrapper over getFilterNameRes that resolves the title text.
    val id = getFilterNameRes(category)

    // Categories without a title resource, EMPTY being the only one, give an empty string, not an
    // error.
    return if (id == null) "" else stringResource(id = id)
}

/**
 * This function is not composable, so it can map a category to its title resource outside
 * composition. Like the icon mapping, it must list every category. LOOK_FOR reuses the same gender
 * title string as the gender row header.
 */
fun getFilterNameRes(category: FilterCategory): Int? = when (category) {
    FilterCategory.AGE -> R.string.widget_settings_age
    FilterCategory.HEIGHT -> R.string.widget_settings_height
    FilterCategory.WEIGHT -> R.string.search_settings_weight
    FilterCategory.LOCATION -> R.string.app_menu_geo_location
    FilterCategory.DATING_GOALS -> R.string.target_block_title
    FilterCategory.LOOK_FOR -> R.string.widget_settings_gender
    FilterCategory.INTERESTS -> R.string.profile_interests
    FilterCategory.MATERIAL_STATUS -> R.string.money_block_title
    FilterCategory.HOME_STATUS -> R.string.account_dating_living_conditions
    FilterCategory.CHILDREN -> R.string.account_dating_children
    FilterCategory.EDUCATION -> R.string.account_dating_education
    FilterCategory.KNOWN_LANGUAGES -> R.string.account_dating_languages
    FilterCategory.SMOKING_ATTITUDE -> R.string.account_dating_smoking
    FilterCategory.ALCOHOL_ATTITUDE -> R.string.account_dating_alcohol
    FilterCategory.APPEARANCE -> R.string.account_dating_ethnicity
    FilterCategory.CONSTITUTION -> R.string.account_dating_constitution
    FilterCategory.ORIENTATION -> R.string.account_dating_orientation
    FilterCategory.ZODIAC -> R.string.profile_material_zodiac_item
    FilterCategory.PERIOD -> R.string.account_period
    FilterCategory.ONLY_WITH_PHOTO -> R.string.app_menu_photos
    FilterCategory.EMPTY -> null
}

@Composable
@ReadOnlyComposable
private fun LocationItem.getLocationName() =
    run {
        // This branch must cover every LocationItem subtype for the expression to compile. A
        // concrete location shows its own name, while Near shows the localized nearby label.
        when (this) {
            is LocationItem.Location -> this.name
            is LocationItem.Near -> stringResource(id = R.string.search_filter_tag_nearby)
        }
    }
