/*
 * Works out, once per instance, how the dating profile screens restrict same-gender options, and
 * rewrites the look for field to match. At construction it reads two feature flags from
 * SystemSettingsController and fixes a GayRestrictions set with one level for each of four areas.
 * Callers then read these levels. When lookFor is REPLACED, sortLookForFields swaps each look for
 * lexeme for a resource string picked by getLookForLexeme, then orders the options with
 * getGenderIndexes so the other gender comes first. Resources supplies every string shown.
 */
package ru.lorrevio.client.v3.domain.interactors

import javax.inject.Inject
import android.content.res.Resources
import com.mamba.lite.R
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.LexemeOption
import ru.lorrevio.client.model.api.graphql.account.LookForField
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.network.api.feature.Feature
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor.GayRestriction.HIDDEN
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor.GayRestriction.NO_RESTRICTIONS
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor.GayRestriction.REPLACED

/**
 * Feature settings are read only when restrictions is initialized, so flag changes after
 * construction do not reach this instance.
 */
class AntiGayInteractor @Inject constructor(
    private val systemSettingsController: SystemSettingsController,
    private val resources: Resources
) {

    /**
     * REPLACED and HIDDEN are the only levels the helper methods test for; NO_RESTRICTIONS means
     * the area is left as it is.
     */
    enum class GayRestriction {
        NO_RESTRICTIONS, REPLACED, HIDDEN;

        fun isHidden(): Boolean = this == HIDDEN

        fun isReplaced(): Boolean = this == REPLACED
    }

    /**
     * Every area defaults to NO_RESTRICTIONS, so DEFAULT restricts nothing.
     */
    data class GayRestrictions(
        val onboarding: GayRestriction = NO_RESTRICTIONS,
        val lookFor: GayRestriction = NO_RESTRICTIONS,
        val goals: GayRestriction = NO_RESTRICTIONS,
        val orientation: GayRestriction = NO_RESTRICTIONS
    ) {
        companion object {
            val DEFAULT = GayRestrictions()
        }
    }

    /**
     * This runs during construction, after the constructor properties are assigned, which
     * resolveRestrictions needs in order to read the settings controller.
     */
    private val restrictions = resolveRestrictions()

    /**
     * This flag is checked again on each call, unlike restrictions, so it can return true even
     * when GAY_RESTRICTIONS took precedence in resolveRestrictions.
     */
    fun isGoalsFeatureEnabled(): Boolean =
        systemSettingsController.isFeatureEnabled(Feature.GAY_RESTRICTIONS_WITH_GOALS)

    fun getGoalsRestriction(): GayRestriction = restrictions.goals

    fun getLookForRestriction(): GayRestriction = restrictions.lookFor

    fun getOrientationRestriction(): GayRestriction = restrictions.orientation

    /** Whether the onboarding is restricted at all (the partner gender then follows the user's own). */
    val isEnabled: Boolean
        get() = restrictions.onboarding != NO_RESTRICTIONS

    /** Whether the onboarding hides the partner gender choice. */
    fun shouldHidePartner(): Boolean = restrictions.onboarding.isHidden()

    /**
     * Title of the look for filter: the replaced wording when lookFor is replaced, else the plain one.
     */
    fun getLookForTitle(): String = resources.getString(
        if (getLookForRestriction().isReplaced()) R.string.account_dating_look_for_i_am else R.string.widget_settings_gender
    )

    /**
     * Replaces look for lexemes and sorts them by gender priority if lookFor replacement is enabled
     * @param userGender gender of the user's profile
     */
    fun sortLookForFields(
        userGender: Gender,
        datingFields: List<DatingField>
    ): List<DatingField> {
        // When lookFor is NO_RESTRICTIONS or HIDDEN, the list is returned unchanged.
        if (getLookForRestriction().isReplaced().not()) return datingFields
        val lookForIndex = datingFields.indexOfFirst { it is LookForField }

        // A list with no LookForField is returned untouched.
        if (lookForIndex < 0) return datingFields

        // For example, a MALE user gets FEMALE→0, MALE→1, UNKNOWN→2, so the female option sorts
        // first.
        val genderIndexes = getGenderIndexes(userGender)

        // When lexemes is null, sortedField is null and the slot becomes LookForField(null).
        val sortedField = (datingFields[lookForIndex] as LookForField)
            .lexemes
            ?.map {
                // Each option keeps its value and gets the nominative wording; its existing lexeme
                // survives only for genders other than MALE and FEMALE.
                LexemeOption(
                    it.value,
                    getLookForLexeme(
                        userGender,
                        Gender.getGender(it.value),
                        it.lexeme,
                        true
                    )
                )
            }
            // lower index == higher priority
            ?.sortedWith(compareBy<LexemeOption> { genderIndexes[Gender.getGender(it.value)] })

        // The list is copied, so the caller's list is not modified; only the look for slot
        // changes.
        return datingFields.toMutableList().apply {
            set(lookForIndex, LookForField(sortedField))
        }
    }

    /**
     * Returns the look for lexeme for [optionsGender] depending on whether it matches [userGender]
     */
    fun getLookForLexeme(
        userGender: Gender,
        optionsGender: Gender,
        defaultLexeme: String = "",
        nominativeCase: Boolean = false
    ): String {
        // Example: a FEMALE user with a MALE option and nominativeCase true gets
        // account_dating_look_for_male. A same-gender option gets one of the _not_gay strings
        // instead.
        val sameGender = optionsGender == userGender
        var lexeme = defaultLexeme

        // Any gender other than MALE or FEMALE keeps defaultLexeme, which is an empty string when
        // no value is passed.
        when (optionsGender) {
            Gender.MALE -> {
                lexeme = if (sameGender.not()) {
                    if (nominativeCase) {
                        resources.getString(R.string.account_dating_look_for_male)
                    } else {
                        resources.getString(R.string.account_dating_look_for_friend_male)
                    }
                } else {
                    if (nominativeCase) {
                        resources.getString(R.string.account_dating_look_for_male_not_gay)
                    } else {
                        resources.getString(R.string.account_dating_look_for_friend_male_not_gay)
                    }
                }
            }
            Gender.FEMALE -> {
                lexeme = if (sameGender) {
                    if (nominativeCase) {
                        resources.getString(R.string.account_dating_look_for_female_not_gay)
                    } else {
                        resources.getString(R.string.account_dating_look_for_friend_female_not_gay)
                    }
                } else {
                    if (nominativeCase) {
                        resources.getString(R.string.account_dating_look_for_female)
                    } else {
                        resources.getString(R.string.account_dating_look_for_friend_female)
                    }
                }
            }
            else -> Unit
        }

        return lexeme
    }

    /**
     * Return map for sort order of genders
     * @param targetGender - the gender opposite to [targetGender] gets the first index
     */
    fun getGenderIndexes(targetGender: Gender): Map<Gender, Int> {
        // Every gender except MALE, UNKNOWN included, gets MALE first. UNKNOWN is always last.
        val genders = when (targetGender) {
            Gender.MALE -> listOf(Gender.FEMALE, Gender.MALE, Gender.UNKNOWN)
            else -> listOf(Gender.MALE, Gender.FEMALE, Gender.UNKNOWN)
        }

        // Each gender maps to its position; for FEMALE this gives MALE→0, FEMALE→1, UNKNOWN→2.
        return genders.mapIndexed { index, gender -> gender to index }.toMap()
    }

    /**
     * Resolve preferences
     */
    private fun resolveRestrictions(): GayRestrictions {
        // If both flags are enabled, GAY_RESTRICTIONS wins and the goals variant is ignored.
        return when {
            systemSettingsController.isFeatureEnabled(Feature.GAY_RESTRICTIONS) -> {
                loadRestrictions()
            }

            systemSettingsController.isFeatureEnabled(Feature.GAY_RESTRICTIONS_WITH_GOALS) -> {
                defaultRestrictionsWithGoals()
            }

            else -> {
                GayRestrictions.DEFAULT
            }
        }
    }

    /**
     * Resolve restrictions from the system settings value
     */
    private fun loadRestrictions(): GayRestrictions {
        // A missing setting value falls back to no restrictions.
        val value = systemSettingsController.findFeatureValue(Feature.GAY_RESTRICTIONS) ?: return GayRestrictions.DEFAULT

        // 0 means no restrictions, 1 replaces the onboarding and lookFor wording, and any other
        // number hides them. Orientation is hidden for every nonzero value, and goals are never
        // restricted on this path.
        return when (value.toInt()) {
            0 -> GayRestrictions.DEFAULT
            1 -> GayRestrictions(
                onboarding = REPLACED,
                lookFor = REPLACED,
                goals = NO_RESTRICTIONS,
                orientation = HIDDEN
            )
            else -> GayRestrictions(
                onboarding = HIDDEN,
                lookFor = HIDDEN,
                goals = NO_RESTRICTIONS,
                orientation = HIDDEN
            )
        }
    }

    /**
     * This is the only configuration that restricts goals; it also replaces, rather than hides,
     * the look for wording.
     */
    private fun defaultRestrictionsWithGoals(): GayRestrictions =
        GayRestrictions(
            onboarding = HIDDEN,
            lookFor = REPLACED,
            goals = HIDDEN,
            orientation = HIDDEN
        )
}
