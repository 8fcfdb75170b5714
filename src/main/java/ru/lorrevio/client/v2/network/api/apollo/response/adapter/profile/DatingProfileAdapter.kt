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

/**
 * Presents the query's user as a dating profile, resolving stored option keys into display labels
 * from the glossary.
 */
class DatingProfileAdapter(private val user: ProfileQuery.User?,
                           glossary: ProfileQuery.Glossary) : IDatingProfile {

    /**
     * The lookups below search only the dating section of the glossary.
     */
    private val datingGlossary = glossary.datingProfile

    /**
     * Built once on first access. Later changes to the glossary or the user are not reflected.
     */
    override val fields: List<DatingField> by lazy {
        // A null user yields an empty list. Otherwise the list always holds all sixteen fields in
        // this fixed order, whatever their values.
        user?.let { user ->
            listOf(AboutMeField(user.datingProfile.aboutMe, aboutMeRejected),
                    LookForField(user.datingProfile.lookFors.mapNotNull { purpose ->
                        datingGlossary.lookForOptions.find { it.key == purpose.value }?.let {
                            // find takes the first glossary option with this key, so duplicate
                            // keys in the glossary resolve to the earliest entry.
                            val key = it.key
                            // Any gender other than M, including a null gender, gets the female
                            // label. The same rule applies to every label choice below.
                            val value = if (user.gender == Gender.M) it.maleLabel else it.femaleLabel
                            // Unlike the other list fields, look-for entries are dropped when
                            // either the glossary key or the chosen label is null or empty, so the
                            // list never holds a blank option.
                            if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) LexemeOption(key, value) else null
                        }
                    }),
                    LookForAgeField(AgeRange(user.datingProfile.ageRange.minAge, user.datingProfile.ageRange.maxAge)),
                    DatingGoalsField(user.datingProfile.goals?.mapNotNull { goal ->
                        datingGlossary.goalOptions.find { it.key == goal.value }?.let {
                            // Goals whose value has no glossary match, or whose chosen label is
                            // null, are left out. If the profile has no goals at all, the field
                            // gets null rather than an empty list.
                            if (user.gender == Gender.M) it.maleLabel else it.femaleLabel
                        }
                    }),
                    MaterialStatusField(user.datingProfile.materialStatus?.value?.let { status ->
                            datingGlossary.materialStatusOptions.find { it.key == status }
                        }?.let {
                            // A status with no matching glossary key, or a missing status, reaches
                            // the field as null rather than being skipped, so the field is always
                            // present in the list.
                            if (user.gender == Gender.M) it.maleLabel else it.femaleLabel
                        }),
                    HomeStatusField(user.datingProfile.homeStatus?.value?.let { status ->
                        datingGlossary.homeStatusOptions.find { it.key == status }
                    }?.let {
                        if (user.gender == Gender.M) it.maleLabel else it.femaleLabel
                    }),
                    ChildrenField(user.datingProfile.children?.value?.let { childrenAttitude ->
                        datingGlossary.childrenOptions.find { it.key == childrenAttitude }
                    }?.let {
                        if (user.gender == Gender.M) it.maleLabel else it.femaleLabel
                    }),
                    EducationField(user.datingProfile.education?.value?.let { education ->
                        datingGlossary.educationOptions.find { it.key == education }
                    }?.let {
                        if (user.gender == Gender.M) it.maleLabel else it.femaleLabel
                    }),
                    KnownLanguagesField(user.datingProfile.languages?.mapNotNull { language ->
                        datingGlossary.languageOptions.find { it.key == language }?.let {
                            // Languages are matched directly against the key, not through a value
                            // wrapper as the other fields are.
                            if (user.gender == Gender.M) it.maleLabel else it.femaleLabel
                        }
                    }),
                    SmokingAttitudeField(user.datingProfile.smokingAttitude?.value?.let { attitude ->
                        datingGlossary.smokingOptions.find { it.key == attitude }
                    }?.let {
                        if (user.gender == Gender.M) it.maleLabel else it.femaleLabel
                    }),
                    AlcoholAttitudeField(user.datingProfile.alcoholAttitude?.value?.let { attitude ->
                        datingGlossary.alcoholOptions.find { it.key == attitude }
                    }?.let {
                        if (user.gender == Gender.M) it.maleLabel else it.femaleLabel
                    }),
                    AppearanceField(user.datingProfile.appearance?.value?.let { appearance ->
                        datingGlossary.appearanceOptions.find { it.key == appearance }
                    }?.let {
                        if (user.gender == Gender.M) it.maleLabel else it.femaleLabel
                    }),
                    ConstitutionField(user.datingProfile.constitution?.value?.let { constitution ->
                        datingGlossary.constitutionOptions.find { it.key == constitution }
                    }?.let {
                        if (user.gender == Gender.M) it.maleLabel else it.femaleLabel
                    }),
                    HeightField(user.datingProfile.height),
                    WeightField(user.datingProfile.weight),
                    OrientationField(user.datingProfile.orientation?.value?.let { orientation ->
                        datingGlossary.orientationOptions.find { it.key == orientation }
                    }?.let {
                        if (user.gender == Gender.M) it.maleLabel else it.femaleLabel
                    })
            )
        }.orEmpty()
    }

    /**
     * Always false, so the about-me field is never marked as rejected.
     */
    override val aboutMeRejected: Boolean
        get() = false
}
