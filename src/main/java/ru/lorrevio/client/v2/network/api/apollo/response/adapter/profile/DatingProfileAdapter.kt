/*
 * Builds the dating section of a profile by turning a fetched ProfileQuery user into a fixed-order
 * list of DatingField entries. Most answers are resolved against the glossary's datingProfile
 * lists: the code finds the entry whose value equals the answer's rawValue, then picks the male or
 * female lexeme by the user's gender. The list is built lazily on first read of fields and then
 * reused. A null user gives an empty list.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.profile

import ru.lorrevio.client.api.ql.ProfileQuery
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.model.api.graphql.account.AboutMeField
import ru.lorrevio.client.model.api.v6.AgeRange
import ru.lorrevio.client.model.api.graphql.account.AlcoholAttitudeField
import ru.lorrevio.client.model.api.graphql.account.AppearanceField
import ru.lorrevio.client.model.api.graphql.account.ChildrenField
import ru.lorrevio.client.model.api.graphql.account.ConstitutionField
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.DatingGoalsField
import ru.lorrevio.client.model.api.graphql.account.EducationField
import ru.lorrevio.client.model.api.graphql.account.HeightField
import ru.lorrevio.client.model.api.graphql.account.HomeStatusField
import ru.lorrevio.client.model.api.graphql.account.IDatingProfile
import ru.lorrevio.client.model.api.graphql.account.KnownLanguagesField
import ru.lorrevio.client.model.api.graphql.account.LexemeOption
import ru.lorrevio.client.model.api.graphql.account.LookForAgeField
import ru.lorrevio.client.model.api.graphql.account.LookForField
import ru.lorrevio.client.model.api.graphql.account.MaterialStatusField
import ru.lorrevio.client.model.api.graphql.account.OrientationField
import ru.lorrevio.client.model.api.graphql.account.SmokingAttitudeField
import ru.lorrevio.client.model.api.graphql.account.WeightField

class DatingProfileAdapter(private val user: ProfileQuery.User?,
                           glossary: ProfileQuery.Glossary) : IDatingProfile {

    /**
     * Only the datingProfile section of the glossary is kept, and every lookup in fields reads
     * from it.
     */
    private val datingGlossary = glossary.datingProfile

    /**
     * The field order in this list is fixed by the listOf call below. Thanks to lazy, the list is
     * built once, and later reads return the same list.
     */
    override val fields: List<DatingField> by lazy {
        // With a null user the let block is skipped and orEmpty turns the null into an empty list,
        // so callers never see null.
        user?.let { user ->
            listOf(AboutMeField(user.dating.aboutMe, aboutMeRejected),
                    LookForField(user.dating.lookFor.mapNotNull { purpose ->
                        datingGlossary.lookFor.find { it.value == purpose.rawValue }?.let {
                            // The key is taken from the glossary entry. It equals the user's
                            // rawValue because find matched on value.
                            val key = it.value
                            // Only Gender.M selects maleLexeme, and any other gender value falls
                            // back to femaleLexeme. The same rule is repeated for every lookup
                            // below.
                            val value = if (user.gender == Gender.M) it.maleLexeme else it.femaleLexeme
                            // Unlike the other list fields, an entry is dropped when its key or
                            // lexeme is null or empty. For example, three purposes where one has
                            // no glossary match and one has an empty lexeme yield a single
                            // LookForField option.
                            if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) LexemeOption(key, value) else null
                        }
                    }),
                    LookForAgeField(AgeRange(user.dating.lookForAge.from, user.dating.lookForAge.to)),
                    DatingGoalsField(user.dating.datingGoals?.mapNotNull { goal ->
                        datingGlossary.datingGoals.find { it.value == goal.rawValue }?.let {
                            // Goals with no glossary match or a null lexeme are dropped by
                            // mapNotNull. A null datingGoals list passes null to DatingGoalsField,
                            // not an empty list.
                            if (user.gender == Gender.M) it.maleLexeme else it.femaleLexeme
                        }
                    }),
                    MaterialStatusField(user.dating.materialStatus?.rawValue?.let { status ->
                            datingGlossary.materialStatus.find { it.value == status }
                        }?.let {
                            // For single-value fields, a null answer, an answer with no glossary
                            // match or a null lexeme all pass null to the field.
                            if (user.gender == Gender.M) it.maleLexeme else it.femaleLexeme
                        }),
                    HomeStatusField(user.dating.homeStatus?.rawValue?.let { status ->
                        datingGlossary.homeStatus.find { it.value == status }
                    }?.let {
                        if (user.gender == Gender.M) it.maleLexeme else it.femaleLexeme
                    }),
                    ChildrenField(user.dating.children?.rawValue?.let { childrenAttitude ->
                        datingGlossary.kids.find { it.value == childrenAttitude }
                    }?.let {
                        if (user.gender == Gender.M) it.maleLexeme else it.femaleLexeme
                    }),
                    EducationField(user.dating.education?.rawValue?.let { education ->
                        datingGlossary.education.find { it.value == education }
                    }?.let {
                        if (user.gender == Gender.M) it.maleLexeme else it.femaleLexeme
                    }),
                    KnownLanguagesField(user.dating.knownLanguages?.mapNotNull { language ->
                        datingGlossary.knownLanguages.find { it.value == language }?.let {
                            if (user.gender == Gender.M) it.maleLexeme else it.femaleLexeme
                        }
                    }),
                    SmokingAttitudeField(user.dating.smoking?.rawValue?.let { attitude ->
                        datingGlossary.smoking.find { it.value == attitude }
                    }?.let {
                        if (user.gender == Gender.M) it.maleLexeme else it.femaleLexeme
                    }),
                    AlcoholAttitudeField(user.dating.alcohol?.rawValue?.let { attitude ->
                        datingGlossary.alcohol.find { it.value == attitude }
                    }?.let {
                        if (user.gender == Gender.M) it.maleLexeme else it.femaleLexeme
                    }),
                    AppearanceField(user.dating.appearance?.rawValue?.let { appearance ->
                        datingGlossary.appearance.find { it.value == appearance }
                    }?.let {
                        if (user.gender == Gender.M) it.maleLexeme else it.femaleLexeme
                    }),
                    ConstitutionField(user.dating.constitution?.rawValue?.let { constitution ->
                        datingGlossary.constitution.find { it.value == constitution }
                    }?.let {
                        if (user.gender == Gender.M) it.maleLexeme else it.femaleLexeme
                    }),
                    HeightField(user.dating.height),
                    WeightField(user.dating.weight),
                    OrientationField(user.dating.orientation?.rawValue?.let { orientation ->
                        datingGlossary.orientation.find { it.value == orientation }
                    }?.let {
                        if (user.gender == Gender.M) it.maleLexeme else it.femaleLexeme
                    })
            )
        }.orEmpty()
    }

    /**
     * Always false, so AboutMeField in fields is always built with the rejected flag unset.
     */
    override val aboutMeRejected: Boolean
        get() = false
}
