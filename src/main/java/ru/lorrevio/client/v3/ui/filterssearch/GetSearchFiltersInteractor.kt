/*
 * Builds the list of search-filter rows from the form options returned by SearchRepository.
 * getSearchFilterList loads the form once and drops the categories whose restriction
 * antiGayInteractor reports as hidden. It then maps each remaining category, in DEFAULT_CATEGORIES
 * order, to a FilterListItem through the create* helpers, which read the field definition
 * (variants and access requirement) and the saved filter values. Range rows are clamped to the
 * companion constants, and the gender row takes its labels either from the form field or from the
 * interactor, depending on the restriction state. A category whose field is missing maps to null
 * and is left out.
 */
package ru.lorrevio.client.v3.ui.filterssearch

import android.content.Context
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.search.SearchRepository
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.formbuilder.model.IVariant
import ru.lorrevio.client.v2.formbuilder.model.v6.FieldDtoV6
import ru.lorrevio.client.v2.formbuilder.model.v6.RequiredAction
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.search.SearchFilterValuesImpl
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.searchfilter.model.FilterCategory
import ru.lorrevio.client.v3.ui.common.compose.component.filterlist.FilterListItem
import ru.lorrevio.client.v3.ui.geo.LocationItem
import ru.lorrevio.client.v3.ui.tags.compose.TagItem

/**
 * Holds no state of its own beyond the injected dependencies; checkPreviousVersion is the only
 * method that writes anything, storing a version string through appSettingsGateway.
 */
class GetSearchFiltersInteractor @Inject constructor(
    private val searchRepo: SearchRepository,
    private val antiGayInteractor: AntiGayInteractor,
    private val accountGateway: IAccountGateway,
    private val appSettingsGateway: IAppSettingsGateway,
    private val context: Context
) {

    /**
     * Returns Failure when the repository fails or succeeds with null data. Otherwise it returns
     * Success with one item per visible category, in DEFAULT_CATEGORIES order, skipping any
     * category mapped to null.
     */
    suspend fun getSearchFilterList(): Result<List<FilterListItem>> {
        return when (val result = searchRepo.loadFormOptions()) {
            is Result.Failure -> Result.Failure()
            is Result.Success -> {
                // Returns early on null data; after this line the compiler treats result.data as
                // non-null, so the lines below can read its properties directly.
                result.data
                    ?: return Result.Failure()
                val formOptionsResponse = result.data
                val formSettings = formOptionsResponse.formSettings
                val formValues = formOptionsResponse.formValues
                val interestsData = formOptionsResponse.interestNames

                // Only LOOK_FOR and ORIENTATION can be removed here, when their restriction is
                // hidden, so the when below never builds them; every other category passes.
                val filteredCategories = DEFAULT_CATEGORIES.filter { category ->
                    when (category) {
                        FilterCategory.LOOK_FOR -> !antiGayInteractor.getLookForRestriction().isHidden()
                        FilterCategory.ORIENTATION -> !antiGayInteractor.getOrientationRestriction().isHidden()
                        else -> true
                    }
                }

                val fields = formSettings.fields
                // mapNotNull maps each category and also drops the ones whose helper returned null
                // because the form lacks that field.
                filteredCategories
                    .mapNotNull { category ->
                        when (category) {
                            FilterCategory.LOCATION -> createLocationItem(fields.location, formValues)

                            FilterCategory.MATERIAL_STATUS -> createMultiChoiceItem(
                                category,
                                fields.circumstance,
                                formValues.circumstance
                            )

                            FilterCategory.CHILDREN -> createMultiChoiceItem(
                                category,
                                fields.children,
                                formValues.children
                            )

                            // Saved bounds are pulled inside the slider range: for example ageFrom
                            // 16 becomes 18 and ageTo 95 becomes 80, while minRange and maxRange
                            // stay 18 and 80.
                            FilterCategory.AGE -> {
                                val from = formValues.ageFrom.let {
                                    if (it < MIN_AGE) MIN_AGE
                                    else it
                                }
                                val to = formValues.ageTo.let {
                                    if (it > MAX_AGE) MAX_AGE
                                    else it
                                }
                                FilterListItem.RangeItem(
                                    FilterCategory.AGE,
                                    from = from,
                                    to = to,
                                    minRange = MIN_AGE,
                                    maxRange = MAX_AGE
                                )
                            }

                            // Interests missing either id or text are skipped; a null interest
                            // list still yields a Tags row, just with no tags.
                            FilterCategory.INTERESTS -> FilterListItem.Tags(
                                interestsData?.mapNotNull {
                                    val id = it.id
                                    val text = it.text
                                    if (id != null && text != null) {
                                        TagItem(id = id, text = text)
                                    } else {
                                        null
                                    }
                                } ?: emptyList()
                            )

                            // Гендеры
                            FilterCategory.LOOK_FOR -> createGenderItem(
                                category = category,
                                field = fields.lookFor,
                                selectedValue = formValues.lookFor
                            )

                            FilterCategory.ORIENTATION -> createMultiChoiceItem(
                                category,
                                fields.orientation,
                                formValues.orientation
                            )


                            // Same clamping as the age row with the weight limits: weightFrom 30
                            // becomes 40 and weightTo 200 becomes 160.
                            FilterCategory.WEIGHT -> FilterListItem.RangeItem(
                                FilterCategory.WEIGHT,
                                from = formValues.weightFrom.let {
                                    if (it < MIN_WEIGHT) MIN_WEIGHT else it
                                },
                                to = formValues.weightTo.let {
                                    if (it > MAX_WEIGHT) MAX_WEIGHT else it
                                },
                                minRange = MIN_WEIGHT,
                                maxRange = MAX_WEIGHT
                            )
                            // Same clamping with the height limits: heightFrom 140 becomes 150 and
                            // heightTo 230 becomes 220.
                            FilterCategory.HEIGHT -> FilterListItem.RangeItem(
                                FilterCategory.HEIGHT,
                                from = formValues.heightFrom.let {
                                    if (it < MIN_HEIGHT) MIN_HEIGHT else it
                                },
                                to = formValues.heightTo.let {
                                    if (it > MAX_HEIGHT) MAX_HEIGHT else it
                                },
                                minRange = MIN_HEIGHT,
                                maxRange = MAX_HEIGHT
                            )

                            // isNew comes from checkPreviousVersion, which may write to app
                            // settings each time this row is built. The required action is taken
                            // from the withPhoto field's access requirement when one exists.
                            FilterCategory.ONLY_WITH_PHOTO -> createSingleChoiceItem(
                                category = category,
                                field = fields.withPhoto,
                                selectedValue = formValues.withPhotoExtended,
                                isNew = checkPreviousVersion(),
                                requiredAction = fields.withPhoto.accessRequirement?.action
                            )

                            // Only this row and the photo row pass a field-level required action;
                            // the other multi-choice rows keep the default null.
                            FilterCategory.ZODIAC -> createMultiChoiceItem(
                                category,
                                fields.signExtended,
                                formValues.sign,
                                fields.signExtended.accessRequirement?.action
                            )

                            FilterCategory.KNOWN_LANGUAGES -> createMultiChoiceItem(
                                category,
                                fields.lang,
                                formValues.lang
                            )

                            FilterCategory.EDUCATION -> createMultiChoiceItem(
                                category,
                                fields.education,
                                formValues.education
                            )

                            FilterCategory.SMOKING_ATTITUDE -> createMultiChoiceItem(
                                category,
                                fields.smoke,
                                formValues.smoke
                            )

                            FilterCategory.ALCOHOL_ATTITUDE -> createMultiChoiceItem(
                                category,
                                fields.drink,
                                formValues.drink
                            )

                            FilterCategory.DATING_GOALS -> createMultiChoiceItem(
                                category,
                                fields.target,
                                formValues.target
                            )

                            FilterCategory.HOME_STATUS -> createMultiChoiceItem(
                                category,
                                fields.home,
                                formValues.home
                            )

                            FilterCategory.APPEARANCE -> createMultiChoiceItem(
                                category,
                                fields.race,
                                formValues.race
                            )

                            FilterCategory.CONSTITUTION -> createMultiChoiceItem(
                                category,
                                fields.constitution,
                                formValues.constitution
                            )

                            FilterCategory.PERIOD -> createSingleChoiceItem(
                                category,
                                fields.period,
                                formValues.period
                            )

                            // EMPTY produces no row and is not in DEFAULT_CATEGORIES, but the when
                            // is used as a value and so must cover every FilterCategory.
                            FilterCategory.EMPTY -> null
                        }
                    }
                    .let { Result.Success(it) }
            }
        }
    }

    /**
     * Returns true when no previous version is stored, and then stores "239" so later calls find
     * it. It also returns true when the stored value equals "239". For example, an empty value
     * writes "239" and gives true, "239" gives true, and "241" gives false.
     */
    fun checkPreviousVersion(): Boolean {
        val previousVersion = appSettingsGateway.previousVersion
        if (previousVersion.isEmpty()) {
            appSettingsGateway.setVersion("239")
            return true
        }
        return previousVersion == "239"
    }

    /**
     * Фильтры по гендеру должны отображаться с учетом настроек цензуры и реальных значений в аккаунте
     * */
    fun createGenderItem(
        category: FilterCategory,
        field: FieldDtoV6?,
        selectedValue: String?
    ): FilterListItem.Gender? {
        // Checks the hidden restriction again even though getSearchFilterList already filtered on
        // it, so a direct caller also gets null when the row must be hidden or the form has no
        // lookFor field.
        if (field == null || antiGayInteractor.getLookForRestriction().isHidden()) return null

        val userGender = accountGateway.gender

        // Each pair holds a gender and a second value that is ignored here; the order of this list
        // sets the order of the variants in both branches below.
        val gaySettings = antiGayInteractor.getGenderIndexes(userGender)

        // When the restriction is not replaced, names come from the form field's own variants, and
        // a gender with no matching variant gets an empty name.
        if (!antiGayInteractor.getLookForRestriction().isReplaced()) {
            val selectedVariant = field.variants.firstOrNull {
                selectedValue == it.value
            }
            val items = gaySettings.map { (gender, _) ->
                Variant(
                    value = gender.code,
                    name = field.variants.find {
                        it.value == gender.code
                    }?.name ?: "",
                    enabled = true
                )
            }

            // A stored value that matches no field variant still yields a non-null
            // selectedVariant, with empty value and empty name.
            return FilterListItem.Gender(
                category = category,
                title = antiGayInteractor.getLookForTitle(),
                selectedVariant = Variant(
                    value = selectedVariant?.value ?: "",
                    name = selectedVariant?.name ?: "",
                    enabled = true
                ),
                variants = items
            )
        }

        // Labels come from the interactor instead of the form field variants
        val items = gaySettings.map { (gender, _) ->
            Variant(
                value = gender.code,
                name = antiGayInteractor.getLookForLexeme(
                    userGender,
                    gender,
                    context.getString(R.string.account_dating_look_for_doesnt_matter)
                ),
                enabled = true
            )
        }
        // Here selectedVariant is null when the stored value matches none of the generated items,
        // unlike the non-replaced branch above.
        return FilterListItem.Gender(
            category = category,
            title = antiGayInteractor.getLookForTitle(),
            selectedVariant = items.firstOrNull {
                selectedValue == it.value
            },
            variants = items
        )
    }

    /**
     * A null stored location becomes an empty value in both branches. In the plain branch the name
     * falls back to an empty string when the key matches no variant.
     */
    fun createLocationItem(
        field: FieldDtoV6,
        values: SearchFilterValuesImpl
    ): FilterListItem.Location {
        // The variant is looked up even when whoAreNear is set. In that case the Near item holds
        // the raw location key rather than a variant name.
        val locationVariant = field.getVariantByKey(values.location)
        return if (values.whoAreNear) {
            FilterListItem.Location(
                location = LocationItem.Near(
                    value = values.location ?: ""
                )
            )
        } else {
            FilterListItem.Location(
                location = LocationItem.Location(
                    name = locationVariant?.name ?: "",
                    value = values.location ?: ""
                )
            )
        }
    }

    /**
     * Returns null when the field is absent, which drops the category. Variants lacking value or
     * name are skipped by toVariant. selected follows the order of the field's variants, not of
     * selectedValues: variants A, B, C with selectedValues [C, A] give selected [A, C], and null
     * selectedValues selects nothing.
     */
    fun createMultiChoiceItem(
        category: FilterCategory,
        field: FieldDtoV6?,
        selectedValues: List<String>?,
        requiredAction: RequiredAction? = null
    ): FilterListItem.MultiChoiceItem? {
        if (field == null) return null
        val variants = field.variants?.mapNotNull {
            it.toVariant(category = category)
        } ?: emptyList()
        return FilterListItem.MultiChoiceItem(
            category = category,
            selected = variants.filter { selectedValues?.contains(it.value) == true },
            all = variants,
            requiredAction = requiredAction
        )
    }

    /**
     * Handles a null field and incomplete variants the same way as createMultiChoiceItem. selected
     * is the first variant whose value equals selectedValue, or null when none matches or
     * selectedValue is null.
     */
    fun createSingleChoiceItem(
        category: FilterCategory,
        field: FieldDtoV6?,
        selectedValue: String?,
        isNew: Boolean = false,
        requiredAction: RequiredAction? = null
    ): FilterListItem.SingleChoiceItem? {
        if (field == null) return null
        val variants = field.variants?.mapNotNull {
            it.toVariant(category = category)
        } ?: emptyList()
        return FilterListItem.SingleChoiceItem(
            category = category,
            isNew = isNew,
            selected = variants.find { selectedValue == it.value },
            requiredAction = requiredAction,
            all = variants
        )
    }

    /**
     * Returns null if the variant's value or name is null. Otherwise it copies the enabled flag
     * and the access requirement's action into the domain Variant.
     */
    fun IVariant.toVariant(category: FilterCategory): Variant? {
        val value = this.value
        val label = this.name
        if (value != null && label != null) {
            return Variant(
                value = value,
                name = label,
                enabled = this.isEnabled,
                isNew = when (category) {
                    // Only the "WithVerifiedOnly" option of the photo filter is flagged as new;
                    // variants of every other category get isNew false.
                    FilterCategory.ONLY_WITH_PHOTO -> value == "WithVerifiedOnly"
                    else -> false
                },
                requiredAction = this.accessRequirement?.action
            )
        }
        return null
    }

    companion object {
        /**
         * Slider limits for the range rows, also used as clamping bounds for the saved values in
         * getSearchFilterList.
         */
        private const val MIN_AGE = 18
        private const val MAX_AGE = 80

        private const val MIN_HEIGHT = 150
        private const val MAX_HEIGHT = 220

        private const val MIN_WEIGHT = 40
        private const val MAX_WEIGHT = 160

        /**
         * Sets both which categories appear and their on-screen order; a category absent from this
         * list is never built, even though the when in getSearchFilterList handles it.
         */
        val DEFAULT_CATEGORIES = listOf(
            FilterCategory.LOCATION,
            FilterCategory.LOOK_FOR,
            FilterCategory.AGE,
            FilterCategory.DATING_GOALS,
            FilterCategory.ONLY_WITH_PHOTO,
            FilterCategory.EDUCATION,
            FilterCategory.MATERIAL_STATUS,
            FilterCategory.HOME_STATUS,
            FilterCategory.CHILDREN,
            FilterCategory.SMOKING_ATTITUDE,
            FilterCategory.ALCOHOL_ATTITUDE,
            FilterCategory.ORIENTATION,
            FilterCategory.INTERESTS,
            FilterCategory.KNOWN_LANGUAGES,
            FilterCategory.APPEARANCE,
            FilterCategory.CONSTITUTION,
            FilterCategory.HEIGHT,
            FilterCategory.WEIGHT,
            FilterCategory.ZODIAC,
            FilterCategory.PERIOD
        )
    }
}
