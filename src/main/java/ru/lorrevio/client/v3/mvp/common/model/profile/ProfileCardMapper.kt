/*
 * Turns an IPublicProfile and its photos into the ordered list of ProfileItem entries that a
 * profile card renders, and wraps that list in a ProfileCardItem. createProfileCard owns a single
 * mutable list and calls private add helpers in a fixed order. Each helper appends its header,
 * SMALL or MEDIUM spacers and content to that shared list, and the caller puts a BETWEEN_SECTIONS
 * spacer after each section it placed. Which sections appear depends on what the profile fills in
 * and on the restrictions antiGayInteractor reports, and all text comes from Resources.
 * DatingGoals.icon supplies the drawable for each dating goal.
 */
package ru.lorrevio.client.v3.mvp.common.model.profile

import android.content.res.Resources

import javax.inject.Inject

import ru.lorrevio.client.R
import ru.lorrevio.client.api.ql.type.DatingGoals
import ru.lorrevio.client.api.ql.type.DatingGoals.FLIRTATIONANDDATING
import ru.lorrevio.client.api.ql.type.DatingGoals.FRIENDLYCOMMUNICATION
import ru.lorrevio.client.api.ql.type.DatingGoals.SERIOUSRELATIONSHIP
import ru.lorrevio.client.core_module.common.PhotoWithCenter
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.IPublicProfile
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.network.api.feature.Feature
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor
import ru.lorrevio.client.v3.ui.astrostar.HoroscopeViewUtils
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO
import ru.lorrevio.client.v3.ui.common.compose.component.profile.CompatibilityType
import ru.lorrevio.client.v3.ui.common.compose.component.profile.PictureShape
import ru.lorrevio.client.v3.ui.common.compose.component.profile.ProfileItem
import ru.lorrevio.client.v3.ui.common.compose.component.profile.SpacerType
import ru.lorrevio.client.v3.ui.common.compose.component.profile.SpacerType.BETWEEN_SECTIONS
import ru.lorrevio.client.v3.ui.common.compose.component.profile.SpacerType.MEDIUM
import ru.lorrevio.client.v3.ui.common.compose.component.profile.SpacerType.SMALL
import ru.lorrevio.client.v3.ui.common.compose.component.text.IconTextSize

/**
 * Holds no mutable state beyond its injected dependencies, and each createProfileCard call builds
 * a fresh list, so one instance can map many profiles.
 */
class ProfileCardMapper @Inject constructor(
    private val resources: Resources,
    private val antiGayInteractor: AntiGayInteractor,
    private val systemSettingsController: SystemSettingsController,
) {

    /**
     * mainPhoto fills the header picture and the location thumbnail. extraPhotos is read by
     * position: entries 0 to 2 are placed between sections, entry 3 becomes the cover of the
     * more-photos tile, and later entries are ignored. photosCount is used only to work out how
     * many photos remain beyond the four shown on the card.
     */
    fun createProfileCard(
        profile: IPublicProfile, mainPhoto: PhotoWithCenter?, extraPhotos: List<PhotoWithCenter>,
        photosCount: Int, requestForCommunication: String?, userServiceType: UserServiceType,
        mainPhotoLiked: Boolean = false, mainPhotoVotable: Boolean = true
    ): ProfileCardItem {
        // Every helper appends to this one list, so the order of the calls below is the order of
        // items on the card.
        val profileItems = mutableListOf<ProfileItem>()

        // The header picture is added even when mainPhoto is null, in which case its
        // photoWithCenter is null.
        addPicture(
            list = profileItems,
            profile = profile,
            photoToShow = mainPhoto,
            shape = PictureShape.BIG_HEADER
        )
        addSpacer(profileItems, BETWEEN_SECTIONS)
        addDatingGoals(profileItems, profile)
        addSpacer(profileItems, BETWEEN_SECTIONS)
        // Location comes right after the goals and uses the same main photo as its image.
        addLocation(profileItems, profile, mainPhoto)
        addSpacer(profileItems, BETWEEN_SECTIONS)

        // Optional sections are added only when their text or list is non-empty, and the trailing
        // spacer is inside the same branch, so a skipped section leaves no extra spacer behind.
        if (profile.dating.aboutMe.isNotEmpty()) {
            addAbout(profileItems, profile)
            addSpacer(profileItems, BETWEEN_SECTIONS)
        }

        profile.dating.education?.takeIf { it.isNotEmpty() }?.let {
            addEducation(profileItems, profile)
            addSpacer(profileItems, BETWEEN_SECTIONS)
        }

        // getOrNull returns null past the end of the list: with two extra photos, indexes 2 and 3
        // give null and those slots are skipped.
        extraPhotos.getOrNull(0)?.let {
            addPicture(
                list = profileItems,
                profile = profile,
                photoToShow = it,
                shape = PictureShape.NORMAL1
            )
            addSpacer(profileItems, BETWEEN_SECTIONS)
        }

        if (profile.interests.isNotEmpty()) {
            createInterestsBlock(profileItems, profile)
            addSpacer(profileItems, BETWEEN_SECTIONS)
        }

        profile.dating.knownLanguages?.takeIf { it.isNotEmpty() }?.let {
            addLanguages(profileItems, profile)
            addSpacer(profileItems, BETWEEN_SECTIONS)
        }

        if (profile.travelAtlas.isNotEmpty()) {
            addTravel(profileItems, profile)
            addSpacer(profileItems, BETWEEN_SECTIONS)
        }

        extraPhotos.getOrNull(1)?.let {
            addPicture(
                list = profileItems,
                profile = profile,
                photoToShow = it,
                shape = PictureShape.NORMAL2
            )
            addSpacer(profileItems, BETWEEN_SECTIONS)
        }

        // addLifestyle may append nothing, so comparing the list size before and after decides
        // whether a separating spacer is needed.
        val countBeforeLifestyle = profileItems.size
        addLifestyle(profileItems, profile)
        if (profileItems.size > countBeforeLifestyle) {
            addSpacer(profileItems, BETWEEN_SECTIONS)
        }

        extraPhotos.getOrNull(2)?.let {
            addPicture(
                list = profileItems,
                profile = profile,
                photoToShow = it,
                shape = PictureShape.NORMAL3
            )
            addSpacer(profileItems, BETWEEN_SECTIONS)
        }

        // Same size check as for lifestyle, since addAppearance may also produce no items.
        val countBeforeAppearance = profileItems.size
        addAppearance(profileItems, profile)
        if (profileItems.size > countBeforeAppearance) {
            addSpacer(profileItems, BETWEEN_SECTIONS)
        }

        // The fourth extra photo is only handed over; addMorePhotos decides from photosCount
        // whether a tile is added at all.
        extraPhotos.getOrNull(3)?.let {
            addMorePhotos(
                list = profileItems,
                photosCount = photosCount,
                profile = profile,
                photoToShow = it
            )
            addSpacer(profileItems, BETWEEN_SECTIONS)
        }

        // The compatibility footer is always the last item and gets no spacer after it.
        addCompatibility(profileItems, profile)

        return ProfileCardItem(
            userId = profile.id,
            name = profile.name,
            age = profile.age,
            online = profile.online == true,
            verified = profile.verifiedPhotos,
            photoId = mainPhoto?.photoId,
            anketaComponents = profileItems,
            requestForCommunication = requestForCommunication,
            userServiceType = userServiceType,
            mainPhotoLiked = mainPhotoLiked,
            mainPhotoVotable = mainPhotoVotable
        )
    }

    /**
     * All pictures share one blur rule: an incognito profile is blurred unless favoriteByThem is
     * true. Only the BIG_HEADER shape gets a gradient.
     */
    private fun addPicture(
        list: MutableList<ProfileItem>, profile: IPublicProfile, photoToShow: PhotoWithCenter?,
        shape: PictureShape
    ) {
        list.add(
            ProfileItem.PictureItem(
                userId = profile.id,
                photoWithCenter = photoToShow?.let { PhotoWithCenterVO(it) },
                shape = shape,
                blur = profile.incognito && !profile.favoriteByThem,
                gradient = shape == PictureShape.BIG_HEADER
            )
        )
    }

    private fun addSpacer(list: MutableList<ProfileItem>, type: SpacerType) {
        list.add(ProfileItem.SpacerItem(type))
    }

    /**
     * Builds the goals section: a header, the looking-for sentence, then one icon line per dating
     * goal, with SMALL spacers between goals but none after the last. The header and sentence are
     * always added; the goal lines are skipped when datingGoals is null or by the early return
     * below.
     */
    private fun addDatingGoals(list: MutableList<ProfileItem>, profile: IPublicProfile) {
        addSectionHeader(
            list = list,
            title = resources.getString(R.string.target_block_title)
        )
        addSpacer(list, SMALL)
        list.add(ProfileItem.LargeTextItem(createLookForString(profile)))

        // Goals are not shown for same-gender searches while the restriction is on
        val isForSame = profile.dating.lookFor.contains(profile.gender)
        if (antiGayInteractor.getGoalsRestriction().isHidden() && isForSame) return

        profile.dating.datingGoals?.let { datingGoals ->
            addSpacer(list, MEDIUM)
            datingGoals.forEachIndexed { index, value ->
                list.add(
                    ProfileItem.IconWithTextItem(
                        icon = value.goal.icon(),
                        text = value.lexeme,
                        size = IconTextSize.S
                    )
                )
                if (index != datingGoals.lastIndex) {
                    addSpacer(list, SMALL)
                }
            }
        }
    }

    /**
     * Builds the looking-for sentence from up to two genders and an age range. lookFor is ordered
     * by the index that getGenderIndexes returns for each entry, and each gender becomes a
     * lowercased nominative lexeme.
     */
    private fun createLookForString(profile: IPublicProfile): String {
        val messageArgs = mutableListOf<String>()

        val sortOrder = antiGayInteractor.getGenderIndexes(profile.gender)
        val ordered = profile.dating.lookFor.sortedBy { sortOrder[it] }

        val sexList = ordered.map { lookFor ->
            antiGayInteractor.getLookForLexeme(profile.gender, lookFor, nominativeCase = true)
                .lowercase()
        }

        // lookFor must hold at least one entry, because the first lexeme is read without a check.
        messageArgs += sexList[0]

        // With two or more genders, the multiple template gets the first two lexemes and any
        // further ones are dropped; with one gender, the single template is used. Either way the
        // age text is added as the last argument.
        val textRes = when (sexList.size > 1) {
            true -> {
                messageArgs += sexList[1]
                R.string.profile_looking_for_block_text_multiple
            }

            false -> R.string.profile_looking_for_block_text_single
        }

        with(profile.dating.lookForAge) {
            // Equal bounds give one plural phrase: from = to = 25 formats plurals_years with 25.
            // Otherwise, from = 18 and to = 30 put 18 and the plurals_years_to form of 30 into the
            // range string.
            val ageList = when (from == to) {
                true -> formatYears(from)
                false -> resources.getString(
                    R.string.profile_looking_for_block_age_range,
                    from,
                    formatYearsTo(to)
                )
            }

            messageArgs += ageList
        }

        // The spread passes the collected arguments as varargs in order, lexemes first and age
        // text last, which must match the placeholders of the chosen template.
        return resources.getString(textRes, *messageArgs.toTypedArray())
    }

    /**
     * The location text joins the location name and region with a comma and a space, and the blur
     * rule matches the one used for pictures.
     */
    private fun addLocation(
        list: MutableList<ProfileItem>,
        profile: IPublicProfile,
        mainPhoto: PhotoWithCenter?
    ) {
        list += ProfileItem.LocationItem(
            imageUrl = mainPhoto?.photoUrl,
            distance = profile.distance,
            location = "${profile.locationName}, ${profile.locationRegion}",
            blur = profile.incognito && !profile.favoriteByThem,
        )
    }

    /**
     * Collects one line for each non-null field in a fixed order (finance, home, children,
     * alcohol, smoking, then orientation) and interleaves SMALL spacers. The header is added only
     * when at least one line exists, so a profile with none of these fields adds nothing to the
     * list.
     */
    private fun addLifestyle(list: MutableList<ProfileItem>, profile: IPublicProfile) {
        val lifestyleList = mutableListOf<ProfileItem>()

        profile.dating.materialStatus?.let {
            lifestyleList += ProfileItem.IconWithTextItem(
                icon = R.drawable.ic_finance_24dp,
                text = it,
                size = IconTextSize.M,
            )
        }
        profile.dating.homeStatus?.let {
            lifestyleList += ProfileItem.IconWithTextItem(
                icon = R.drawable.ic_house_24dp,
                text = it,
                size = IconTextSize.M,
            )
        }
        profile.dating.children?.let {
            lifestyleList += ProfileItem.IconWithTextItem(
                icon = R.drawable.ic_children_24dp,
                text = it,
                size = IconTextSize.M,
            )
        }
        profile.dating.alcohol?.let {
            lifestyleList += ProfileItem.IconWithTextItem(
                icon = R.drawable.ic_alcohol_24dp,
                text = it,
                size = IconTextSize.M,
            )
        }
        profile.dating.smoking?.let {
            lifestyleList += ProfileItem.IconWithTextItem(
                icon = R.drawable.ic_smoking_24dp,
                text = it,
                size = IconTextSize.M,
            )
        }
        var orientationItem: ProfileItem? = null
        // Orientation is included only while the orientation restriction is not hidden.
        if (!antiGayInteractor.getOrientationRestriction().isHidden()) {
            profile.dating.orientation?.let {
                orientationItem = ProfileItem.IconWithTextItem(
                    icon = R.drawable.ic_heart_24dp,
                    text = it,
                    size = IconTextSize.M,
                )
                orientationItem?.let { lifestyleList += it }
            }
        }

        val lifestyleWithSpacers = mutableListOf<ProfileItem>()
        // A spacer follows each item except the last, so three items give item, spacer, item,
        // spacer, item.
        lifestyleList.forEachIndexed { index, item ->
            lifestyleWithSpacers += item
            if (index != lifestyleList.lastIndex) {
                lifestyleWithSpacers += ProfileItem.SpacerItem(SMALL)
            }
        }
        if (lifestyleWithSpacers.isNotEmpty()) {
            addSectionHeader(
                list = list,
                title = resources.getString(R.string.profile_lifestyle)
            )
            addSpacer(list, SMALL)
            list.addAll(lifestyleWithSpacers)
        }
    }

    private fun addTravel(list: MutableList<ProfileItem>, profile: IPublicProfile) {
        addSectionHeader(list, resources.getString(R.string.profile_travel))
        addSpacer(list, SMALL)
        list += ProfileItem.CountriesItem(profile.travelAtlas)
    }

    /**
     * getQuantityString picks the plural form for the count and also substitutes the count as the
     * format argument, so the number appears in the text.
     */
    private fun formatYears(yearsCount: Int): String {
        return resources.getQuantityString(
            R.plurals.plurals_years,
            yearsCount,
            yearsCount
        )
    }

    /**
     * Same as formatYears, but uses the plurals_years_to set for the upper bound of an age range.
     */
    private fun formatYearsTo(yearsCount: Int): String {
        return resources.getQuantityString(
            R.plurals.plurals_years_to,
            yearsCount,
            yearsCount
        )
    }

    private fun addSectionHeader(list: MutableList<ProfileItem>, title: String) {
        list += ProfileItem.SectionHeaderItem(title)
    }

    private fun createInterestsBlock(list: MutableList<ProfileItem>, profile: IPublicProfile) {
        addSectionHeader(list, resources.getString(R.string.profile_interests))
        addSpacer(list, SMALL)
        // Matched interests come first. The sort is stable, so the incoming order is kept within
        // the matched and unmatched groups, and a null matched counts as unmatched.
        list += ProfileItem.TagsItem(profile.interests.sortedByDescending { it.matched == true })
    }

    private fun addLanguages(list: MutableList<ProfileItem>, profile: IPublicProfile) {
        addSectionHeader(list, resources.getString(R.string.account_dating_languages))
        addSpacer(list, SMALL)
        // Languages are joined with a comma and a space, e.g. English and French give "English,
        // French".
        list += ProfileItem.LargeTextItem(
            profile.dating.knownLanguages?.joinToString(", ") ?: ""
        )
    }

    private fun addEducation(list: MutableList<ProfileItem>, profile: IPublicProfile) {
        addSectionHeader(list, resources.getString(R.string.account_dating_education))
        addSpacer(list, SMALL)
        list += ProfileItem.LargeTextItem(profile.dating.education ?: "")
    }

    /**
     * Builds the appearance section the same way as lifestyle: appearance with a man icon for
     * Gender.MALE and a woman icon for any other gender, then constitution, height, weight and
     * zodiac sign. The header, titled with account_dating_ethnicity, is added only when at least
     * one item was found.
     */
    private fun addAppearance(list: MutableList<ProfileItem>, profile: IPublicProfile) {
        val appearanceList = mutableListOf<ProfileItem>()
        var appearanceItem: ProfileItem? = null

        profile.dating.appearance?.let {
            val iconRes = if (profile.gender == Gender.MALE) {
                R.drawable.ic_man_24dp
            } else {
                R.drawable.ic_woman_24dp
            }
            appearanceItem = ProfileItem.IconWithTextItem(
                icon = iconRes,
                text = it,
                size = IconTextSize.M
            )
        }
        appearanceItem?.let { appearanceList += it }

        profile.dating.constitution?.let {
            appearanceList += ProfileItem.IconWithTextItem(
                icon = R.drawable.ic_physique_24dp,
                text = it,
                size = IconTextSize.M
            )
        }
        // The stored height is divided by 10 before formatting; for an integer value 1805, integer
        // division truncates to 180.
        profile.dating.height?.let {
            appearanceList += ProfileItem.IconWithTextItem(
                icon = R.drawable.ic_height_24dp,
                text = resources.getString(R.string.profile_height, it / 10),
                size = IconTextSize.M
            )
        }
        // The stored weight is divided by 1000 before formatting; for an integer value 72500 this
        // gives 72.
        profile.dating.weight?.let {
            appearanceList += ProfileItem.IconWithTextItem(
                icon = R.drawable.ic_weight_24dp,
                text = resources.getString(R.string.profile_weight, it / 1000),
                size = IconTextSize.M
            )
        }
        profile.zodiacSign?.let {
            // 0 means the sign has no title resource
            HoroscopeViewUtils.getTitleRes(it).takeIf { res -> res != 0 }?.let { titleRes ->
                appearanceList += ProfileItem.IconWithTextItem(
                    icon = R.drawable.ic_horoscope_profile,
                    text = resources.getString(titleRes),
                    size = IconTextSize.M
                )
            }
        }

        val appearanceWithSpacers = mutableListOf<ProfileItem>()
        // Same interleaving as lifestyle: items are separated by SMALL spacers, with none after
        // the last.
        appearanceList.forEachIndexed { index, item ->
            if (index != appearanceList.lastIndex) {
                appearanceWithSpacers += item
                appearanceWithSpacers += ProfileItem.SpacerItem(SMALL)
            } else {
                appearanceWithSpacers += item
            }
        }
        if (appearanceWithSpacers.isNotEmpty()) {
            addSectionHeader(
                list = list,
                title = resources.getString(R.string.account_dating_ethnicity)
            )
            addSpacer(list, SMALL)
            list.addAll(appearanceWithSpacers)
        }
    }

    private fun addMorePhotos(
        list: MutableList<ProfileItem>,
        photosCount: Int,
        profile: IPublicProfile,
        photoToShow: PhotoWithCenter
    ) {
        // The main photo and three extra photos are already on the card
        val morePhotosCount = photosCount - 4
        // For photosCount 7 the tile shows 3; with 4 or fewer photos no tile is added.
        if (morePhotosCount <= 0) return
        list.add(
            ProfileItem.MorePhotosItem(
                userId = profile.id,
                photoWithCenter = PhotoWithCenterVO(photoToShow),
                amount = morePhotosCount,
                blur = profile.incognito && !profile.favoriteByThem
            )
        )
    }

    /**
     * The about section carries its header text inside the AboutItem itself, not in a separate
     * SectionHeaderItem.
     */
    private fun addAbout(list: MutableList<ProfileItem>, profile: IPublicProfile) {
        list += ProfileItem.AboutItem(
            text = profile.dating.aboutMe,
            header = resources.getString(R.string.profile_about)
        )
    }

    /**
     * Maps the score to a size bucket, e.g. 65 gives M and 85 gives L, while values outside 0 to
     * 100 fall back to XS. The number is passed only for non-XS buckets, so a score of 20 gives XS
     * with a null value. The last argument tells the footer whether the AI_COMPATIBILITY feature
     * is enabled.
     */
    private fun addCompatibility(list: MutableList<ProfileItem>, profile: IPublicProfile) {
        val compatibilityType = when (profile.compatibility) {
            in 0..29 -> CompatibilityType.XS
            in 30..49 -> CompatibilityType.S
            in 50..79 -> CompatibilityType.M
            in 80..100 -> CompatibilityType.L
            else -> CompatibilityType.XS
        }

        list += ProfileItem.FooterItem(
            compatibilityType,
            if (compatibilityType == CompatibilityType.XS) null else profile.compatibility,
            profile.id,
            systemSettingsController.isFeatureEnabled(Feature.AI_COMPATIBILITY)
        )
    }
}

/**
 * Maps each listed dating goal to its drawable; any other value of the enum gets the question-mark
 * icon.
 */
fun DatingGoals.icon(): Int {
    return when (this) {
        FLIRTATIONANDDATING -> R.drawable.ic_lips_24dp
        SERIOUSRELATIONSHIP -> R.drawable.ic_heart_24dp
        FRIENDLYCOMMUNICATION -> R.drawable.ic_chat_24dp
        else -> R.drawable.ic_eye_question_24dp
    }
}
