/*
 * Builds a display-ready dating profile from one encounters query result, turning each enum-valued
 * field into readable text looked up in the glossary. Every property is computed once at
 * construction. Most lookups go through chooseLexeme, which picks a gendered form by the gender
 * passed to the constructor and falls back to the neutral lexeme. Scalar fields such as height,
 * weight and aboutMe pass through unchanged.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.encounters

import ru.lorrevio.client.api.ql.EncountersQuery
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.LookFor
import ru.lorrevio.client.model.api.IAgeRange
import ru.lorrevio.client.model.api.graphql.IDatingProfile
import ru.lorrevio.client.model.api.v6.AgeRange
import ru.lorrevio.client.model.api.graphql.encounters.DatingGoalInfo

class EncountersDatingProfileAdapter(
    private val data: EncountersQuery.Dating,
    private val glossary: EncountersQuery.Glossary,
    private val gender: Gender
) : IDatingProfile {
    /**
     * Maps requested partner genders to the app's own Gender; any LookFor value other than F or M
     * becomes null and is dropped by lookFor.
     */
    private val LookFor.toGender: ru.lorrevio.client.model.Gender?
        get() = when (this) {
            LookFor.F -> ru.lorrevio.client.model.Gender.FEMALE
            LookFor.M -> ru.lorrevio.client.model.Gender.MALE
            else -> null
        }

    /**
     * Matches the raw enum string against glossary entries and takes the first equal one. The
     * result is null when the field is absent, no entry matches, or chooseLexeme finds no text.
     * The single-valued fields below repeat this pattern.
     */
    override val alcohol: String? =
        data.alcohol?.rawValue?.let { value ->
            glossary.datingProfile.alcohol
                .firstOrNull { it.value == value }
                ?.let {
                    chooseLexeme(it.maleLexeme, it.femaleLexeme, it.lexeme)
                }
        }

    override val appearance: String? =
        data.appearance?.rawValue?.let { value ->
            glossary.datingProfile.appearance
                .firstOrNull { it.value == value }
                ?.let {
                    chooseLexeme(it.maleLexeme, it.femaleLexeme, it.lexeme)
                }
        }

    override val aboutMe: String = data.aboutMe

    override val children: String? =
        data.children?.rawValue?.let { value ->
            glossary.datingProfile.children
                .firstOrNull { it.value == value }
                ?.let {
                    chooseLexeme(it.maleLexeme, it.femaleLexeme, it.lexeme)
                }
        }

    override val constitution: String? =
        data.constitution?.rawValue?.let { value ->
            glossary.datingProfile.constitution
            .firstOrNull { it.value == value }
            ?.let {
                    chooseLexeme(it.maleLexeme, it.femaleLexeme, it.lexeme)
                }
        }

    /**
     * Pairs each goal with its lexeme. Goals with no glossary entry or no usable lexeme are
     * skipped, so the list can be shorter than the input but keeps its order. It is null only when
     * the field itself is null.
     */
    override val datingGoals: List<DatingGoalInfo>? =
        data.datingGoals?.mapNotNull { datingGoal ->
            glossary.datingProfile.datingGoals
                .firstOrNull { it.value == datingGoal.rawValue }
                ?.let {
                    chooseLexeme(it.maleLexeme, it.femaleLexeme, it.lexeme)
                }?.let { DatingGoalInfo(lexeme = it, goal = datingGoal) }
        }

    override val education: String? =
        data.education?.rawValue?.let { value ->
            glossary.datingProfile.education
            .firstOrNull { it.value == value }
            ?.let {
                    chooseLexeme(it.maleLexeme, it.femaleLexeme, it.lexeme)
                }
        }

    override val height: Int? = data.height

    override val homeStatus: String? =
        data.homeStatus?.rawValue?.let { value ->
            glossary.datingProfile.homeStatus
                .firstOrNull { it.value == value }
                ?.let {
                    chooseLexeme(it.maleLexeme, it.femaleLexeme, it.lexeme)
                }
        }

    /**
     * Languages are plain strings here, so they are compared directly with glossary values rather
     * than through rawValue; unmatched languages are dropped.
     */
    override val knownLanguages: List<String>? =
        data.knownLanguages?.mapNotNull { knownLanguage ->
            glossary.datingProfile.knownLanguages
                .firstOrNull { it.value == knownLanguage }
                ?.let {
                    chooseLexeme(it.maleLexeme, it.femaleLexeme, it.lexeme)
                }
        }

    override val lookFor: List<ru.lorrevio.client.model.Gender> =
        data.lookFor.mapNotNull { it.toGender }

    /**
     * Copies both bounds into the app's AgeRange without checking that from is not above to.
     */
    override val lookForAge: IAgeRange =
        AgeRange(data.lookForAge.from, data.lookForAge.to)

    override val materialStatus: String? =
        data.materialStatus?.rawValue?.let { value ->
            glossary.datingProfile.materialStatus
                .firstOrNull { it.value == value }
                ?.let {
                    chooseLexeme(it.maleLexeme, it.femaleLexeme, it.lexeme)
                }
        }

    /**
     * Unlike the other fields, orientation always uses the neutral lexeme and ignores gender.
     */
    override val orientation: String? =
        data.orientation?.rawValue?.let { value ->
            glossary.datingProfile.orientation
                .firstOrNull { it.value == value }
                ?.lexeme
        }

    override val smoking: String? =
        data.smoking?.rawValue?.let { value ->
            glossary.datingProfile.smoking
                .firstOrNull { it.value == value }
                ?.let {
                    chooseLexeme(it.maleLexeme, it.femaleLexeme, it.lexeme)
                }
        }

    override val weight: Int? = data.weight

    /**
     * Prefers the gendered form and falls back to the neutral one. For example, with gender M, a
     * null male form and a non-null lexeme, the result is the lexeme. Any gender other than M or F
     * always gets the lexeme, even when gendered forms exist. This is called during property
     * initialization, which works because gender is a constructor property and is set first.
     */
    private fun chooseLexeme(maleLexeme: String?, femaleLexeme: String?, lexeme: String?): String? {
        return when (gender) {
            Gender.M -> maleLexeme ?: lexeme
            Gender.F -> femaleLexeme ?: lexeme
            else -> lexeme
        }
    }
}
