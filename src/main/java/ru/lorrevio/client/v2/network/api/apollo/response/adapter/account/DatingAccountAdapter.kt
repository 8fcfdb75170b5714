/*
 * Turns the signed-in user's account query result into a dating profile by pairing each stored raw
 * value with its display lexeme from the glossary. Single-choice answers such as material status
 * or smoking are looked up by value in the matching glossary list. A value with no entry leaves
 * that field null. Multi-choice answers such as look-for, dating goals and languages are mapped
 * the same way, but unmatched items are dropped. Interests are wrapped in InterestAdapter and
 * turned into tag items. The glossary is used only while the field list is being built.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.AccountQuery
import ru.lorrevio.client.model.api.graphql.account.AboutMeField
import ru.lorrevio.client.model.api.graphql.account.AgeField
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
import ru.lorrevio.client.model.api.graphql.account.InterestsField
import ru.lorrevio.client.model.api.graphql.account.KnownLanguagesField
import ru.lorrevio.client.model.api.graphql.account.LexemeOption
import ru.lorrevio.client.model.api.graphql.account.LocationField
import ru.lorrevio.client.model.api.graphql.account.LookForAgeField
import ru.lorrevio.client.model.api.graphql.account.LookForField
import ru.lorrevio.client.model.api.graphql.account.MaterialStatusField
import ru.lorrevio.client.model.api.graphql.account.NameField
import ru.lorrevio.client.model.api.graphql.account.OrientationField
import ru.lorrevio.client.model.api.graphql.account.SmokingAttitudeField
import ru.lorrevio.client.model.api.graphql.account.WeightField
import ru.lorrevio.client.v3.ui.tags.compose.TagsList
import ru.lorrevio.client.v3.ui.tags.compose.toTagItems

/**
 * Only the account result is stored; from the glossary just its datingProfile part is kept, so
 * nothing else in the glossary is reachable after construction.
 */
class DatingAccountAdapter(private val my: AccountQuery.My, glossary: AccountQuery.Glossary) : IDatingProfile {

    /**
     * Used by most lookups below; LookForAgeField reads my.dating directly, which is the same
     * object.
     */
    private val datingProfile = my.dating
    /**
     * Each list here holds entries with a value and a lexeme, and entries may be null. The lookups
     * skip null entries through the safe call and take the first entry whose value matches.
     */
    private val datingGlossary = glossary.datingProfile

    /**
     * Read from the moderation block on every call, but the field list captures it once when it is
     * first built.
     */
    override val aboutMeRejected: Boolean
        get() = my.moderation.aboutMeRejected

    // Raw profile values are resolved to their titles from the glossary, built once on first access
    override val fields: List<DatingField> by lazy {
        // List order is the order of the profile fields. Nullable multi-choice sources stay null
        // instead of becoming empty lists. For example, lookFor ["a", "b"] against a glossary that
        // only has "a" yields a single LexemeOption for "a". Single-choice fields compare
        // rawValue, while knownLanguages items are compared as they are. Interests pass the same
        // tag list twice to TagsList, along with a separate total from interestsCount, which may
        // differ from the number of loaded nodes.
        listOf(
            NameField(my.profile.name),
            AgeField(my.profile.age),
            LocationField(my.profile.location.city.name),
            AboutMeField(datingProfile.aboutMe, aboutMeRejected),
            LookForField(datingProfile.lookFor.map { lf ->
                datingGlossary.lookFor.firstOrNull { it?.value == lf.rawValue }?.lexeme?.let { LexemeOption(lf.rawValue, it) }
            }.filterNotNull()),
            LookForAgeField(AgeRange(my.dating.lookForAge.from, my.dating.lookForAge.to)),
            DatingGoalsField(datingProfile.datingGoals?.map { goal ->
                datingGlossary.datingGoals.firstOrNull { it?.value == goal.rawValue }?.lexeme
            }?.filterNotNull()),
            InterestsField(my.interests.interests
                    .nodes
                    .filterNotNull()
                    .map { InterestAdapter(it.interestFragment) }
                    .toTagItems()
                    .let { TagsList(false, it, it) },
                    my.interests.interestsCount),
            MaterialStatusField(datingProfile.materialStatus?.rawValue?.let { materialStatus ->
                datingGlossary.materialStatus.firstOrNull { it?.value == materialStatus }?.lexeme
            }),
            HomeStatusField(datingProfile.homeStatus?.rawValue?.let { homeStatus ->
                datingGlossary.homeStatus.firstOrNull { it?.value == homeStatus }?.lexeme
            }),
            ChildrenField(datingProfile.children?.rawValue?.let { defaultChildren ->
                datingGlossary.kids.firstOrNull { it?.value == defaultChildren }?.lexeme
            }),
            EducationField(datingProfile.education?.rawValue?.let { education ->
                datingGlossary.education.firstOrNull { it?.value == education }?.lexeme
            }),
            KnownLanguagesField(datingProfile.knownLanguages?.map { lang ->
                datingGlossary.knownLanguages.firstOrNull { it?.value == lang }?.lexeme
            }?.filterNotNull()),
            SmokingAttitudeField(datingProfile.smoking?.rawValue?.let { smokingAttitude ->
                datingGlossary.smoking.firstOrNull { it?.value == smokingAttitude }?.lexeme
            }),
            AlcoholAttitudeField(datingProfile.alcohol?.rawValue?.let { alcohol ->
                datingGlossary.alcohol.firstOrNull { it?.value == alcohol }?.lexeme
            }),
            AppearanceField(datingProfile.appearance?.rawValue?.let { appearance ->
                datingGlossary.appearance.firstOrNull { it?.value == appearance }?.lexeme
            }),
            ConstitutionField(datingProfile.constitution?.rawValue?.let { constitution ->
                datingGlossary.constitution.firstOrNull { it?.value == constitution }?.lexeme
            }),
            HeightField(datingProfile.height),
            WeightField(datingProfile.weight),
            OrientationField(datingProfile.orientation?.rawValue?.let { orientation ->
                datingGlossary.orientation.find { it?.value == orientation }?.lexeme
            })
        )
    }
}
