/*
 * Turns the dating section of a profile query result into display text by looking each enum-coded
 * field up in the glossary that came with the same result. All of the work happens once, in the
 * constructor. For each coded field it takes the raw value, finds the first glossary entry with an
 * equal value, and asks chooseLexeme for the wording that fits the profile owner's gender. Free
 * text, height and weight are copied as they are. lookFor is mapped to the app's own Gender, and
 * the age bounds are wrapped in AgeRange, so every property is fixed once the object is built.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.profile

import ru.lorrevio.client.api.ql.ProfileQuery
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.LookFor
import ru.lorrevio.client.model.api.IAgeRange
import ru.lorrevio.client.model.api.graphql.IDatingProfile
import ru.lorrevio.client.model.api.v6.AgeRange
import ru.lorrevio.client.model.api.graphql.encounters.DatingGoalInfo

class ProfileDatingProfileAdapter : IDatingProfile {

    override val alcohol: String?
    override val appearance: String?
    override val children: String?
    override val constitution: String?
    override val datingGoals: List<DatingGoalInfo>?
    override val education: String?
    override val homeStatus: String?
    override val knownLanguages: List<String>?
    override val materialStatus: String?
    override val smoking: String?
    override val aboutMe: String
    override val height: Int?
    override val lookFor: List<ru.lorrevio.client.model.Gender>
    override val lookForAge: IAgeRange
    override val orientation: String?
    override val weight: Int?


    private val data: ProfileQuery.Dating
    private val glossary: ProfileQuery.Glossary
    private val gender: ru.lorrevio.client.api.ql.type.Gender

    constructor(data: ProfileQuery.Dating, glossary: ProfileQuery.Glossary, gender: ru.lorrevio.client.api.ql.type.Gender) : super() {
        this.data = data
        this.glossary = glossary
        this.gender = gender

        // A missing field, a code with no glossary entry and an entry with no usable wording all
        // give null, so the caller cannot tell these cases apart. For example, if alcohol matches
        // an entry whose maleLexeme is null and the gender is M, the neutral lexeme is used
        // instead.
        alcohol = data.alcohol?.rawValue?.let { value ->
            glossary.datingProfile.alcohol
                    .firstOrNull { g -> g.value == value }
                    ?.let { g -> chooseLexeme(g.maleLexeme, g.femaleLexeme, g.lexeme) }
        }
        appearance = data.appearance?.rawValue?.let { value ->
            glossary.datingProfile.appearance
                    .firstOrNull { g -> g.value == value }
                    ?.let { g -> chooseLexeme(g.maleLexeme, g.femaleLexeme, g.lexeme) }
        }
        children = data.children?.rawValue?.let { value ->
            glossary.datingProfile.kids
                    .firstOrNull { g -> g.value == value }
                    ?.let { g -> chooseLexeme(g.maleLexeme, g.femaleLexeme, g.lexeme) }
        }
        constitution = data.constitution?.rawValue?.let { value ->
            glossary.datingProfile.constitution
                    .firstOrNull { g -> g.value == value }
                    ?.let { g -> chooseLexeme(g.maleLexeme, g.femaleLexeme, g.lexeme) }
        }
        // Unlike the single-value fields, a goal with no glossary match or no wording is dropped
        // from the list, not turned into null. The list itself is null only when the query gave no
        // goals.
        datingGoals = data.datingGoals?.mapNotNull {
            val other = glossary.datingProfile.datingGoals
                    .firstOrNull { g -> g.value == it.rawValue }

            val text = other?.let {
                chooseLexeme(other.maleLexeme,
                             other.femaleLexeme,
                             other.lexeme)
            }

            // Here it is the goal enum from the outer mapNotNull, because the inner let names its
            // entry other. Each kept goal pairs its display text with that original value.
            return@mapNotNull if (other == null || text == null) null
            else DatingGoalInfo(text, it)
        }
        education = data.education?.rawValue?.let { value ->
            glossary.datingProfile.education
                    .firstOrNull { g -> g.value == value }
                    ?.let { g -> chooseLexeme(g.maleLexeme, g.femaleLexeme, g.lexeme) }
        }
        homeStatus = data.homeStatus?.rawValue?.let { value ->
            glossary.datingProfile.homeStatus
                    .firstOrNull { g -> g.value == value }
                    ?.let { g -> chooseLexeme(g.maleLexeme, g.femaleLexeme, g.lexeme) }
        }
        // Languages arrive as plain strings and are compared directly, without rawValue. Unmatched
        // languages are dropped, so the list can be shorter than the input.
        knownLanguages = data.knownLanguages?.mapNotNull { language ->
            glossary.datingProfile.knownLanguages
                    .firstOrNull { g -> g.value == language }
                    ?.let { g -> chooseLexeme(g.maleLexeme, g.femaleLexeme, g.lexeme) }
        }
        materialStatus = data.materialStatus?.rawValue?.let { value ->
            glossary.datingProfile.materialStatus
                    .firstOrNull { g -> g.value == value }
                    ?.let { g -> chooseLexeme(g.maleLexeme, g.femaleLexeme, g.lexeme) }
        }
        smoking = data.smoking?.rawValue?.let { value ->
            glossary.datingProfile.smoking
                    .firstOrNull { g -> g.value == value }
                    ?.let { g -> chooseLexeme(g.maleLexeme, g.femaleLexeme, g.lexeme) }
        }
        aboutMe = data.aboutMe
        height = data.height
        // Only F and M survive the mapping. Any other LookFor value is discarded, so the list can
        // be empty even when the query sent values.
        lookFor = data.lookFor.mapNotNull {
            when (it) {
                LookFor.F -> ru.lorrevio.client.model.Gender.FEMALE
                LookFor.M -> ru.lorrevio.client.model.Gender.MALE
                else -> null
            }
        }
        // The from and to bounds are passed through unchanged, with no check on their order.
        lookForAge = data.lookForAge.let { AgeRange(it.from, it.to) }
        orientation = data.orientation?.rawValue?.let { value ->
            glossary.datingProfile.orientation
                    .firstOrNull { g -> g.value == value }
                    ?.let { g -> chooseLexeme(g.maleLexeme, g.femaleLexeme, g.lexeme) }
        }
        weight = data.weight
    }

    // Picks the gender-specific wording, falling back to the neutral one
    private fun chooseLexeme(male: String?, female: String?, default: String?): String? =
            when (gender) {
                // Gender is the query's own type here. With gender F, female "a" and default "b",
                // the result is "a". With female null, it falls back to "b". Any gender other than
                // M or F always gets the neutral wording.
                Gender.M -> male ?: default
                Gender.F -> female ?: default
                else -> default
            }
}
