/*
 * Turns saved search-filter values and server-provided field settings into the rows of a search
 * filter list, and into a model for editing one filter category. createSearchFilters walks a fixed
 * category order and drops rows that antiGayInteractor hides. It builds each row from
 * getFilterTitle and getFilterValueText, while interests are resolved from a cache. Titles, value
 * texts and models all look up the settings Field through getFieldForCategory. For LOOK_FOR that
 * method rewrites the field's name and variants in place, so the changes stay on the settings
 * object for every later call.
 */
package ru.lorrevio.client.v3.mvp.searchfilter.model

import android.content.res.Resources
import android.util.SparseArray

import com.mamba.lite.R

import java.util.LinkedList

import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.v2.formbuilder.model.v6.Field
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.search.SearchFormOptionsResponse.SearchFilterSettings
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor

import ru.lorrevio.client.v2.data.gateway.AccountGateway
import unnamed.FilterItem
import unnamed.FilterList
import unnamed.FilterModel
import unnamed.FilterValueItem
import unnamed.InterestsFilterItem
import ru.lorrevio.client.core_module.entities.SearchFilterValues

/**
 * res supplies every label, antiGayInteractor decides which rows are hidden and how LOOK_FOR is
 * worded, and accountGateway gives the user's own gender.
 */
class SearchFilterMapper(private val res: Resources,
                         private val antiGayInteractor: AntiGayInteractor,
                         private val accountGateway: AccountGateway) {

    /**
     * Returns one item per category left after filtering, in list order; EMPTY entries become
     * items with an empty title and an empty value.
     */
    fun createSearchFilters(values: SearchFilterValues, settings: SearchFilterSettings, interestsCache: SparseArray<IInterest>, needShowInterests: Boolean): FilterList {
        val filters = LinkedList<FilterItem>()

        val lookForValue = Gender.getGender(values.lookFor)
        // Encodes the account gender: MALE is 1, FEMALE is 2, null is -1, and any other gender is
        // 0.
        val genderIndex = when(accountGateway.gender) {
            Gender.MALE -> 1
            Gender.FEMALE -> 2
            null -> -1
            else -> 0
        }
        // True only for a male user not looking for FEMALE, or a female user not looking for MALE;
        // e.g. index 1 with lookFor MALE gives true, and index 0 or -1 always gives false.
        var goalsApply = when(genderIndex) {
            1 -> lookForValue != Gender.FEMALE
            2 -> lookForValue != Gender.MALE
            else -> false
        }

        val filterList = listOf(
                FilterCategory.LOCATION,
                FilterCategory.DATING_GOALS,
                FilterCategory.LOOK_FOR,
                FilterCategory.AGE,
                FilterCategory.EMPTY,
                FilterCategory.INTERESTS,
                FilterCategory.EMPTY,
                FilterCategory.MATERIAL_STATUS,
                FilterCategory.HOME_STATUS,
                FilterCategory.CHILDREN,
                FilterCategory.EDUCATION,
                FilterCategory.KNOWN_LANGUAGES,
                FilterCategory.SMOKING_ATTITUDE,
                FilterCategory.ALCOHOL_ATTITUDE,
                FilterCategory.EMPTY,
                FilterCategory.APPEARANCE,
                FilterCategory.CONSTITUTION,
                FilterCategory.HEIGHT,
                FilterCategory.WEIGHT,
                FilterCategory.ORIENTATION,
                FilterCategory.ZODIAC,
                FilterCategory.EMPTY,
                FilterCategory.PERIOD,
                FilterCategory.ONLY_WITH_PHOTO)
                .filterNot {
                    when(it) {
                        FilterCategory.ORIENTATION -> antiGayInteractor.orientationRestriction.isHidden()
                        FilterCategory.LOOK_FOR -> antiGayInteractor.lookForRestriction.isHidden()
                        // DATING_GOALS is dropped only when its restriction is hidden and
                        // goalsApply holds; ORIENTATION and LOOK_FOR are dropped whenever their
                        // restriction is hidden.
                        FilterCategory.DATING_GOALS -> antiGayInteractor.goalsRestriction.isHidden() && goalsApply
                        else -> false
                    }
                }

        for (category in filterList) {
            if (category == FilterCategory.INTERESTS) {
                val interests = LinkedList<IInterest>()
                // The interests row is always added. When needShowInterests is false, or no ids
                // are set, it carries an empty list.
                if (needShowInterests) {
                    values.interestIds?.let {
                        // Ids missing from the cache are skipped, so the list can be shorter than
                        // interestIds.
                        it.forEach { id -> interestsCache.get(id)?.let { interest -> interests.add(interest) } }
                    }
                }
                filters.add(InterestsFilterItem(interests, res.getString(R.string.profile_interests_title)))
            } else {
                filters.add(createFilterItem(category, values, settings))
            }
        }
        return FilterList(filters)
    }

    /**
     * Categories with no Field, such as AGE or HEIGHT, get an empty variant list. For LOOK_FOR
     * this call also triggers the in-place rewrite of the field.
     */
    fun createFilterModel(category: FilterCategory, values: SearchFilterValues, settings: SearchFilterSettings): FilterModel {
        return FilterModel(
                category,
                values,
                getFieldForCategory(category, settings)?.variants ?: emptyList())
    }

    private fun createFilterItem(category: FilterCategory, values: SearchFilterValues, settings: SearchFilterSettings): FilterItem {
        val title = getFilterTitle(category, settings)
        val value = getFilterValueText(category, values, settings)

        return FilterValueItem(category, title, value)
    }

    /**
     * A null result means no text for the row. HEIGHT, WEIGHT, PERIOD and ONLY_WITH_PHOTO return
     * null at their default state, and categories not listed here get an empty string.
     */
    private fun getFilterValueText(category: FilterCategory, values: SearchFilterValues, settings: SearchFilterSettings): String? {
        return when (category) {
            FilterCategory.LOOK_FOR,
            FilterCategory.DATING_GOALS,
            FilterCategory.MATERIAL_STATUS,
            FilterCategory.HOME_STATUS,
            FilterCategory.CHILDREN,
            FilterCategory.EDUCATION,
            FilterCategory.KNOWN_LANGUAGES,
            FilterCategory.SMOKING_ATTITUDE,
            FilterCategory.ALCOHOL_ATTITUDE,
            FilterCategory.APPEARANCE,
            FilterCategory.CONSTITUTION,
            FilterCategory.ZODIAC,
            FilterCategory.ORIENTATION -> {
                // Yields null when the category has no selection or no selected value matches a
                // field variant.
                getSelectedValueText(category, values, settings)
            }
            // The age label is followed by the range, e.g. ageFrom 18 and ageTo 30 give "<label>:
            // 18-30".
            FilterCategory.AGE -> res.getString(R.string.widget_settings_age) + ": " + String.format("%s-%s", values.ageFrom, values.ageTo)
            FilterCategory.HEIGHT -> {
                // Text is omitted only when the range spans at least 150 to 220; e.g. 150 and 220
                // give null, while 160 and 220 give the formatted range.
                if (values.heightFrom * 10 <= 1500 && values.heightTo * 10 >= 2200) {
                    null
                } else {
                    res.getString(R.string.search_filter_field_value_height_range,
                            values.heightFrom,
                            values.heightTo)
                }
            }
            FilterCategory.WEIGHT -> {
                // Text is omitted only when the range spans at least 40 to 160; e.g. 40 and 160
                // give null, while 50 and 160 give the formatted range.
                if (values.weightFrom * 1000 <= 40000 && values.weightTo * 1000 >= 160000) {
                    null
                } else {
                    res.getString(R.string.search_filter_field_value_weight_range,
                            values.weightFrom,
                            values.weightTo)
                }
            }
            FilterCategory.LOCATION -> {
                val variant = settings.fields.location.getVariantByKey(values.location)
                // The nearby flag takes priority over the looked-up location variant, whose name
                // is used only when the flag is off.
                if (values.whoAreNear) {
                    res.getString(R.string.search_filter_tag_nearby)
                } else {
                    variant.name
                }
            }
            FilterCategory.PERIOD -> {
                val articleValue = values.period?.let {
                    // The period label is passed as customName, so it replaces the field's own
                    // name in the prefix.
                    createSingleselectValue(settings.fields.period, it, res.getString(R.string.search_settings_period))
                }

                // A period of "a" never produces text, even when a matching variant exists.
                if (articleValue != null && values.period != "a") {
                    articleValue
                } else {
                    null
                }
            }
            FilterCategory.ONLY_WITH_PHOTO -> {
                // Text appears only when photos are not required: the field name followed by the
                // "without photo" string.
                if (!values.withPhoto) {
                    settings.fields.withPhoto.name + ": " + res.getString(R.string.search_without_photo)
                } else {
                    null
                }
            }
            else -> {
                ""
            }
        }
    }

    private fun getSelectedValueText(category: FilterCategory, values: SearchFilterValues, settings: SearchFilterSettings): String? {
        val field = getFieldForCategory(category, settings)
        // Both the multiselect categories and LOOK_FOR go through createMultiselectValue, which
        // treats LOOK_FOR's single value as a one-element list.
        return getSelectedValues(category, values)?.let {
            createMultiselectValue(field, it, isWithName(category))
        }
    }

    private fun getSelectedValues(category: FilterCategory, values: SearchFilterValues): List<String>? {
        return when(category) {
            // The return exits the whole function with null when lookFor is unset, instead of
            // building a list holding null.
            FilterCategory.LOOK_FOR -> listOf(values.lookFor ?: return null)
            FilterCategory.DATING_GOALS -> values.target
            FilterCategory.MATERIAL_STATUS -> values.circumstance
            FilterCategory.EDUCATION -> values.education
            FilterCategory.KNOWN_LANGUAGES -> values.lang
            FilterCategory.ORIENTATION -> values.orientation
            FilterCategory.HOME_STATUS -> values.home
            FilterCategory.CHILDREN -> values.children
            FilterCategory.SMOKING_ATTITUDE -> values.smoke
            FilterCategory.ALCOHOL_ATTITUDE -> values.drink
            FilterCategory.APPEARANCE -> values.race
            FilterCategory.CONSTITUTION -> values.constitution
            FilterCategory.ZODIAC -> values.sign
            else -> null
        }
    }

    /**
     * Of the categories that reach createMultiselectValue, only LOOK_FOR and ORIENTATION get the
     * "name: " prefix.
     */
    private fun isWithName(category: FilterCategory) = when(category) {
        FilterCategory.LOOK_FOR,
        FilterCategory.AGE,
        FilterCategory.ORIENTATION,
        FilterCategory.HEIGHT,
        FilterCategory.WEIGHT -> true

        else -> false
    }

    private fun getFieldForCategory(category: FilterCategory, settings: SearchFilterSettings): Field? {
        return when (category) {
            FilterCategory.LOOK_FOR -> {
                // This rewrite happens only when the LOOK_FOR lexeme is replaced. It mutates the
                // shared settings field, so the new name and variants persist for later calls.
                settings.fields.lookFor.apply {
                    if (antiGayInteractor.lookForRestriction.isLexemeReplaced()) {
                        name = res.getString(R.string.account_dating_look_for_i_am)
                        if (!antiGayInteractor.isGoalsFeatureEnabled) {
                            // Variants whose value maps to Gender.UNKNOWN are removed when the
                            // goals feature is off. Because the field is reassigned, they stay
                            // removed afterwards.
                            variants = variants.filter { Gender.getGender(it.value) != Gender.UNKNOWN }
                        }
                        // Each variant is renamed from the user's gender and the variant's gender,
                        // with the "doesn't matter" string passed as the third argument.
                        variants.forEach {
                            it.name = antiGayInteractor.getLookForLexeme(
                                    accountGateway.gender,
                                    Gender.getGender(it.value),
                                    res.getString(R.string.account_dating_look_for_doesnt_matter)
                            )
                        }
                    }
                }
            }
            FilterCategory.DATING_GOALS -> settings.fields.target
            FilterCategory.MATERIAL_STATUS -> settings.fields.circumstance
            FilterCategory.EDUCATION -> settings.fields.education
            FilterCategory.KNOWN_LANGUAGES -> settings.fields.lang
            FilterCategory.ORIENTATION -> settings.fields.orientation
            FilterCategory.HOME_STATUS -> settings.fields.home
            FilterCategory.CHILDREN -> settings.fields.children
            FilterCategory.SMOKING_ATTITUDE -> settings.fields.smoke
            FilterCategory.ALCOHOL_ATTITUDE -> settings.fields.drink
            FilterCategory.APPEARANCE -> settings.fields.race
            FilterCategory.CONSTITUTION -> settings.fields.constitution
            FilterCategory.ZODIAC -> settings.fields.signExtended
            FilterCategory.LOCATION -> settings.fields.location
            FilterCategory.PERIOD -> settings.fields.period
            FilterCategory.ONLY_WITH_PHOTO -> settings.fields.withPhoto
            else -> null
        }
    }

    /**
     * HEIGHT, WEIGHT, AGE and PERIOD use fixed labels. Other categories take the Field name, or an
     * empty string when there is no Field or it has no name.
     */
    private fun getFilterTitle(category: FilterCategory, settings: SearchFilterSettings): String {
        return when(category) {
            FilterCategory.LOOK_FOR -> {
                // When the lexeme is replaced, the title comes straight from resources. The field
                // is then not looked up here, so it is not rewritten by this call.
                if (antiGayInteractor.lookForRestriction.isLexemeReplaced()) {
                    res.getString(R.string.account_dating_look_for_i_am)
                } else {
                    getFieldForCategory(category, settings)?.name ?: ""
                }
            }
            FilterCategory.HEIGHT -> res.getString(R.string.search_settings_height)
            FilterCategory.WEIGHT -> res.getString(R.string.search_settings_weight)
            FilterCategory.AGE -> res.getString(R.string.search_settings_age)
            FilterCategory.PERIOD -> res.getString(R.string.search_settings_period)
            else -> getFieldForCategory(category, settings)?.name ?: ""
        }
    }

    /**
     * Returns null when the field has no variants or no selected value matches one of them.
     */
    private fun createMultiselectValue(field: Field?, selectedValues: List<String>, withName: Boolean): String? {
        if(field?.variants != null) {
            val variants = field.variants

            if(selectedValues.isNotEmpty() && selectedValues.any { it != null } && variants.any { selectedValues.contains(it.value) }) {
                val namePrefix = if(withName) "${field.name}: " else ""
                // Output follows the order of the field's variants, not the order of the
                // selection. E.g. variants a→"X", b→"Y" with selection ["b","a"] give "X, Y", or
                // "Name: X, Y" with the prefix. Variants with a null name add an empty entry.
                return variants.filter { selectedValues.contains(it.value) }.joinToString(separator = ", ", prefix = namePrefix) { it.name ?: "" }
            }
        }

        return null
    }

    private fun createSingleselectValue(field: Field?, selectedValue: String?, customName: String? = null): String? {
        // Only the first variant whose value equals selectedValue is used, and a variant with a
        // null or empty name yields null.
        return field?.variants?.firstOrNull { it.value == selectedValue }?.takeIf {
            !it.name.isNullOrEmpty()
        }?.let {
            // customName wins over the field name, and an empty field name adds no prefix.
            val namePrefix = when {
                customName != null -> "$customName: "
                field.name != null -> field.name.takeIf { !it.isEmpty() }?.let { "$it: " } ?: ""
                else -> ""
            }

            "$namePrefix${it.name}"
        }
    }
}
