/*
 * Builds the rows of the encounters filter screen from the stored encounter preferences.
 * getFilters first loads the preferences and returns a failure if loading fails or yields no data.
 * It then walks the shared categories list in order and turns each category into a FilterListItem,
 * dropping any category that yields null. The gender row is built through antiGayInteractor from
 * the account's own gender, while the age, location and height rows are read directly from the
 * preferences.
 */
package ru.lorrevio.client.v3.ui.filtersencounters

import android.content.Context

import javax.inject.Inject

import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.encounters.EncountersRepository
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.IEncountersPrefs
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.searchfilter.model.FilterCategory
import ru.lorrevio.client.v3.ui.common.compose.component.filterlist.FilterListItem
import ru.lorrevio.client.v3.ui.geo.LocationItem

class GetEncountersFiltersInteractor @Inject constructor(
    private val encountersRepository: EncountersRepository,
    private val accountGateway: IAccountGateway,
    private val antiGayInteractor: AntiGayInteractor,
    private val context: Context
) {

    suspend fun getFilters(): Result<List<FilterListItem>> {
        // The when returns Failure early on any non-Success result, and the elvis also returns
        // Failure when a Success carries null data.
        val prefs: IEncountersPrefs = when (val result = encountersRepository.getPrefs()) {
            is Result.Success -> result.data
            else -> return Result.Failure()
        } ?: return Result.Failure()

        // Rows keep the order of categories, and any category not handled below maps to null and
        // is removed by filterNotNull.
        val list = categories.map { filterCategory ->
            when (filterCategory) {
                // The gender filter is left out when the interactor hides it
                FilterCategory.LOOK_FOR -> if (antiGayInteractor.getLookForRestriction().isHidden()) {
                    null
                } else {
                    val us = accountGateway.gender
                    val selectedGender = Gender.getGender(prefs.gender)
                    // If no offered variant matches the stored gender, this stays null and no
                    // variant is shown as selected, as in GetSearchFiltersInteractor.
                    var choosenVariant: Variant? = null
                    // Variants come from getGenderIndexes for the account's own gender, with
                    // UNKNOWN skipped. Each value is the key's toString, and the name comes from
                    // getLookForLexeme given both genders and the string resource.
                    val needShowFemale = antiGayInteractor.getGenderIndexes(us).filter { it.key != Gender.UNKNOWN }
                        .map { entry ->
                            Variant(
                                value = entry.key.toString(),
                                name = antiGayInteractor.getLookForLexeme(
                                    us,
                                    entry.key,
                                    context.getString(R.string.account_dating_look_for_doesnt_matter)
                                ),
                                enabled = true
                            ).also {
                                // The variant whose key equals the stored gender becomes the
                                // selection, and if keys repeat, the last match wins.
                                if (selectedGender == entry.key) {
                                    choosenVariant = it
                                }
                            }
                        }

                    FilterListItem.Gender(
                        FilterCategory.LOOK_FOR,
                        antiGayInteractor.getLookForTitle(),
                        choosenVariant,
                        needShowFemale
                    )
                }

                // Age limits are fixed at 18 and 80, but the current values are passed from prefs
                // as they are, so values outside that span are not clamped here.
                FilterCategory.AGE ->
                    FilterListItem.RangeItem(
                        FilterCategory.AGE,
                        prefs.ageRange.from,
                        prefs.ageRange.to,
                        18,
                        80
                    )

                // With isNearMe set only the coordinates are used. Otherwise the label joins the
                // non-empty names from metro to country with ", ", so a null metro with city
                // "Kazan", region "Tatarstan" and country "Russia" gives "Kazan, Tatarstan,
                // Russia".
                FilterCategory.LOCATION -> FilterListItem.Location(
                    if (prefs.isNearMe) LocationItem.Near(prefs.location.location)
                    else LocationItem.Location(
                        listOf(
                            prefs.locationName.metroName,
                            prefs.locationName.cityName,
                            prefs.locationName.regionName,
                            prefs.locationName.countryName
                        )
                            .filter { !it.isNullOrEmpty() }.joinToString(),
                        prefs.location.location
                    )
                )

                // The height range may be absent, and each missing end falls back to the limits
                // 150 and 220, so an unset range spans the whole scale.
                FilterCategory.HEIGHT -> FilterListItem.RangeItem(
                    FilterCategory.HEIGHT,
                    prefs.heightRange?.from ?: 150,
                    prefs.heightRange?.to ?: 220,
                    150,
                    220
                )
                else -> null
            }
        }.filterNotNull()
        // Only the preferences load can fail, because building the rows has no failure path.
        return Result.Success(list)
    }
}
