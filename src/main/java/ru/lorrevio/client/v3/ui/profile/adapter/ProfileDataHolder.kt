/*
 * Turns the loaded profile, album, gift and other data into an ordered list of display blocks for
 * an adapter to render by position. Every field is immutable, and each with* call builds a new
 * holder, so the constructor and init are the only path that produces the block list. The block
 * list starts as a fixed template, and removeEmptyBlocks prunes the sections whose data is
 * missing. Position-based queries such as getItemViewType, getDatingField, getPhotoAt and the
 * divider checks then all index into that pruned list.
 */
package ru.lorrevio.client.v3.ui.profile.adapter

import ru.lorrevio.client.model.api.IHoroscopeSign
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.DatingFieldType
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.model.api.graphql.gifts.IVipPresent
import ru.lorrevio.client.model.api.graphql.profile.IEnemyProfile
import ru.lorrevio.client.v2.network.api.data.IOmniAlbumList
import ru.lorrevio.client.v2.network.api.data.IProfileGift
import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto
import unnamed.ProfileMainPhotoInfo

class ProfileDataHolder(
        val ready: Boolean,
        val profile: IEnemyProfile?,
        val datingFields: List<DatingField>,
        val gifts: List<IProfileGift>,
        val vipPresent: IVipPresent?,
        val totalPhotosCount: Int,
        val interests: List<IInterest>?,
        val horoscopeSign: IHoroscopeSign?,
        val travelData: IVisitedCountries?,
        val showActionsBlock: Boolean,
        val mainPhoto: IOmniAlbumPhoto?,
        val inlinePhotos: List<IOmniAlbumPhoto>,
        val morePhoto: IOmniAlbumPhoto?,
        val morePhotoCount: Int,
        val profileMainPhoto: ProfileMainPhotoInfo?,
        val profilePromos: List<PromoType>,
        val mtsTestAvailable: Boolean
) {

    /**
     * Fixed template of block markers, mixing several enum types and DatingFieldType entries.
     * Order here is display order, and each photo, countries and promos marker is immediately
     * followed by a SPACE_BLOCK, which removeEmptyBlocks relies on when it drops that divider
     * together with its block.
     */
    private var blocks: List<Any> = listOf<Any>(
            MainInfoType.MAIN_PHOTO_BLOCK,
            DividerType.SPACE_BLOCK,
            GiftType.GIFT_BLOCK,
            DividerType.SPACE_BLOCK,
            DatingFieldType.LOOK_FOR,
            DatingFieldType.LOOK_FOR_AGE,
            DatingFieldType.AGE,
            DatingFieldType.DATING_GOALS,
            DividerType.SPACE_BLOCK,
            PhotosType.PHOTO_1,
            DividerType.SPACE_BLOCK,
            InterestType.INTEREST_BLOCK,
            PromosType.PROMOS_BLOCK,
            DividerType.SPACE_BLOCK,
            PhotosType.PHOTO_2,
            DividerType.SPACE_BLOCK,
            DatingFieldType.MATERIAL_STATUS,
            DatingFieldType.HOME_STATUS,
            DatingFieldType.CHILDREN,
            DatingFieldType.EDUCATION,
            DatingFieldType.KNOWN_LANGUAGES,
            DatingFieldType.SMOKING_ATTITUDE,
            DatingFieldType.ALCOHOL_ATTITUDE,
            DividerType.SPACE_BLOCK,
            PhotosType.PHOTO_3,
            DividerType.SPACE_BLOCK,
            VisitedCountriesType.COUNTRIES_BLOCK,
            DividerType.SPACE_BLOCK,
            DatingFieldType.APPEARANCE,
            DatingFieldType.CONSTITUTION,
            DatingFieldType.HEIGHT,
            DatingFieldType.WEIGHT,
            DatingFieldType.ORIENTATION,
            HoroscopeType.HOROSCOPE_BLOCK,
            DividerType.SPACE_BLOCK,
            PhotosType.MORE_PHOTO,
            DividerType.SPACE_BLOCK,
            ActionType.ACTION_BLOCK,
            DividerType.SPACE_BLOCK,
            ShareType.SHARE_BLOCK,
            DividerType.SPACE_BLOCK
    )

    @Suppress("EnumEntryName")
    enum class MainInfoType {
        MAIN_PHOTO_BLOCK;
    }

    @Suppress("EnumEntryName")
    enum class DividerType {
        SPACE_BLOCK;
    }

    @Suppress("EnumEntryName")
    enum class GiftType {
        GIFT_BLOCK;
    }

    @Suppress("EnumEntryName")
    enum class InterestType {
        INTEREST_BLOCK;
    }

    @Suppress("EnumEntryName")
    enum class HoroscopeType {
        HOROSCOPE_BLOCK;
    }

    @Suppress("EnumEntryName")
    enum class VisitedCountriesType {
        COUNTRIES_BLOCK;
    }

    @Suppress("EnumEntryName")
    enum class PromosType {
        PROMOS_BLOCK;
    }

    @Suppress("EnumEntryName")
    enum class PhotosType {
        PHOTO_1, PHOTO_2, PHOTO_3, MORE_PHOTO;
    }

    @Suppress("EnumEntryName")
    enum class ActionType {
        ACTION_BLOCK;
    }

    @Suppress("EnumEntryName")
    enum class ShareType {
        SHARE_BLOCK;
    }


    /**
     * Empty holder with ready false and no profile, so itemCount is 0 until data is supplied
     * through the with* copies.
     */
    constructor() : this(
            false, null, emptyList(), emptyList(), null, 0, emptyList(), null, null, false,
            null, emptyList(), null, 0, null, emptyList(), false)

    /**
     * Runs once per instance, after the primary constructor has assigned every property, so the
     * pruning sees the final data.
     */
    init {
        removeEmptyBlocks()
    }

    /**
     * Each with* method copies every field except the one passed in. Because the result is a new
     * instance, its init prunes the blocks again against the new data.
     */
    fun withInterests(interests: List<IInterest>?): ProfileDataHolder {
        return ProfileDataHolder(ready, profile, datingFields, gifts, vipPresent, totalPhotosCount, interests, horoscopeSign, travelData, showActionsBlock, mainPhoto, inlinePhotos, morePhoto, morePhotoCount, profileMainPhoto, profilePromos, mtsTestAvailable)
    }

    fun withMtsTestAvailable(mtsTestAvailable: Boolean): ProfileDataHolder {
        return ProfileDataHolder(ready, profile, datingFields, gifts, vipPresent, totalPhotosCount, interests, horoscopeSign, travelData, showActionsBlock, mainPhoto, inlinePhotos, morePhoto, morePhotoCount, profileMainPhoto, profilePromos, mtsTestAvailable)
    }

    fun withTravelData(travelData: IVisitedCountries): ProfileDataHolder {
        return ProfileDataHolder(ready, profile, datingFields, gifts, vipPresent, totalPhotosCount, interests, horoscopeSign, travelData, showActionsBlock, mainPhoto, inlinePhotos, morePhoto, morePhotoCount, profileMainPhoto, profilePromos, mtsTestAvailable)
    }

    /**
     * Splits the album into a main photo, up to three portrait inline photos, and a "more" photo.
     * For example, with 6 photos where one is main and 4 of the other 5 are portrait, the first 3
     * portrait photos become inline, the first leftover becomes morePhoto, and the remaining count
     * is 6 - 1 - 3 = 2.
     */
    fun withOmniAlbum(omniAlbum: IOmniAlbumList?): ProfileDataHolder {
        val allPhotos = omniAlbum?.photos?.toMutableList() ?: mutableListOf()
        // The server total, when present, can exceed the photos actually returned, and the
        // remaining count is based on this total.
        val totalPhotosCount = omniAlbum?.totalPhotos ?: allPhotos.size
        val mainPhoto = allPhotos.firstOrNull { it.main }
        // Only the first photo flagged main is taken out, so it is excluded from the inline and
        // more selections.
        if (null != mainPhoto) allPhotos.remove(mainPhoto)

        // Inline photos are at most 3 portrait photos, in order,
        // distributed between fixed data sections.
        val inlinePhotos = allPhotos.filter { it.portrait }.take(3)
        allPhotos.removeAll(inlinePhotos)

        // The first of the remaining photos goes to the "more photo" block.
        val morePhoto = allPhotos.firstOrNull()
        // If the album reports totalPhotos = 10 but returns fewer photos, one main and 3 inline
        // still give 10 - 1 - 3 = 6 remaining.
        val remainingPhotosCount = totalPhotosCount - (if (null == mainPhoto) 0 else 1) - inlinePhotos.size
        return ProfileDataHolder(ready, profile, datingFields, gifts, vipPresent, totalPhotosCount, interests, horoscopeSign, travelData, showActionsBlock, mainPhoto, inlinePhotos, morePhoto, remainingPhotosCount, profileMainPhoto, profilePromos, mtsTestAvailable)
    }

    fun withProfile(profile: IEnemyProfile, datingFields: List<DatingField>): ProfileDataHolder {
        return ProfileDataHolder(ready, profile, datingFields, gifts, vipPresent, totalPhotosCount, interests, horoscopeSign, travelData, showActionsBlock, mainPhoto, inlinePhotos, morePhoto, morePhotoCount, profileMainPhoto, profilePromos, mtsTestAvailable)
    }

    fun withProfileMainPhoto(profileMainPhoto: ProfileMainPhotoInfo): ProfileDataHolder {
        return ProfileDataHolder(ready, profile, datingFields, gifts, vipPresent, totalPhotosCount, interests, horoscopeSign, travelData, showActionsBlock, mainPhoto, inlinePhotos, morePhoto, morePhotoCount, profileMainPhoto, profilePromos, mtsTestAvailable)
    }

    fun withProfilePromos(profilePromos: List<PromoType>): ProfileDataHolder {
        return ProfileDataHolder(ready, profile, datingFields, gifts, vipPresent, totalPhotosCount, interests, horoscopeSign, travelData, showActionsBlock, mainPhoto, inlinePhotos, morePhoto, morePhotoCount, profileMainPhoto, profilePromos, mtsTestAvailable)
    }

    fun withReady(ready: Boolean): ProfileDataHolder {
        return ProfileDataHolder(ready, profile, datingFields, gifts, vipPresent, totalPhotosCount, interests, horoscopeSign, travelData, showActionsBlock, mainPhoto, inlinePhotos, morePhoto, morePhotoCount, profileMainPhoto, profilePromos, mtsTestAvailable)
    }

    fun withShowActionsBlock(showActionsBlock: Boolean): ProfileDataHolder {
        return ProfileDataHolder(ready, profile, datingFields, gifts, vipPresent, totalPhotosCount, interests, horoscopeSign, travelData, showActionsBlock, mainPhoto, inlinePhotos, morePhoto, morePhotoCount, profileMainPhoto, profilePromos, mtsTestAvailable)
    }

    fun withVipPresent(vipPresent: IVipPresent?): ProfileDataHolder {
        return ProfileDataHolder(ready, profile, datingFields, gifts, vipPresent, totalPhotosCount, interests, horoscopeSign, travelData, showActionsBlock, mainPhoto, inlinePhotos, morePhoto, morePhotoCount, profileMainPhoto, profilePromos, mtsTestAvailable)
    }

    /**
     * The block at this position must be a DatingFieldType, or the cast throws. Pruning keeps only
     * the types that have a matching field, so first then finds one. If several fields share a
     * type, the earliest is returned.
     */
    fun getDatingField(position: Int): DatingField {
        val type = blocks[position] as DatingFieldType
        return datingFields.first { it.type == type }
    }

    /**
     * Collects the blocks to drop while iterating the original template. For photo, countries and
     * promos blocks it also removes the following divider at once from the working copy, so no
     * doubled spacers remain.
     */
    private fun removeEmptyBlocks() {
        val emptyBlocks = mutableListOf<Any>()
        val blocksWithoutEmpty = this.blocks.toMutableList()

        blocks.forEach { block ->
            when (block) {
                is DatingFieldType -> {
                    // Any field of this type keeps the block, and getDatingField later picks the
                    // first one.
                    if (datingFields.findLast { it.type == block } == null) {
                        emptyBlocks.add(block)
                    }
                }
                is PhotosType -> {
                    when (block) {
                        PhotosType.MORE_PHOTO -> {
                            if (morePhoto == null) {
                                emptyBlocks.add(block)
                                // The divider after MORE_PHOTO is removed by index here. The
                                // marker itself is dropped later through emptyBlocks.
                                blocksWithoutEmpty.removeAt(blocksWithoutEmpty.indexOf(block) + 1)
                            }
                        }
                        else -> {
                            // Enum ordinal gives the inline slot: PHOTO_1 to 0, PHOTO_2 to 1,
                            // PHOTO_3 to 2.
                            val photoIndex = PhotosType.values().indexOf(block)

                            // With 2 inline photos, PHOTO_3 (slot 2) needs 3, so it and its
                            // following divider are dropped while PHOTO_1 and PHOTO_2 stay.
                            if (inlinePhotos.size < photoIndex + 1) {
                                emptyBlocks.add(block)
                                blocksWithoutEmpty.removeAt(blocksWithoutEmpty.indexOf(block) + 1)
                            }
                        }
                    }
                }
                is InterestType -> {
                    // A null interests list keeps the block, and only an empty list removes it.
                    if (interests?.isEmpty() == true) {
                        emptyBlocks.add(block)
                    }
                }
                is HoroscopeType -> {
                    if (horoscopeSign == null) {
                        emptyBlocks.add(block)
                    }
                }
                is VisitedCountriesType -> {
                    // Checks the countries carried by the profile, not travelData. A null profile
                    // or null visited data evaluates to false, so the block is kept.
                    val isEmpty = profile?.getVisitedCountries()?.countries?.isEmpty() ?: false

                    if (isEmpty) {
                        emptyBlocks.add(block)
                        blocksWithoutEmpty.removeAt(blocksWithoutEmpty.indexOf(block) + 1)
                    }
                }
                is PromosType -> {
                    if (profilePromos.isEmpty()) {
                        emptyBlocks.add(block)
                        blocksWithoutEmpty.removeAt(blocksWithoutEmpty.indexOf(block) + 1)
                    }
                }
            }
        }

        // Removing by value clears the empty markers. Each removed divider already went by index,
        // so the other SPACE_BLOCK entries are untouched.
        blocksWithoutEmpty.removeAll(emptyBlocks)

        this.blocks = blocksWithoutEmpty
    }

    /**
     * The full list shows only when a profile is present and ready. Otherwise a single item is
     * exposed if the main photo info exists, and zero items if it does not.
     */
    val itemCount: Int
        get() = if (profile != null && ready) blocks.size else if (profileMainPhoto != null) 1 else 0

    val interestsList: List<IInterest>?
        get() = interests

    val promos: List<PromoType>
        get() = profilePromos

    val remainingPhotoCount: Int
        get() {
            return morePhotoCount
        }

    /**
     * Maps the block at a position to a view type number. Every DatingFieldType falls to the else
     * branch and shares type 2.
     */
    fun getItemViewType(position: Int): Int {
        return when (blocks[position]) {
            MainInfoType.MAIN_PHOTO_BLOCK -> 1
            // The gift block switches between two view types depending on whether any gift or a
            // VIP present is available.
            GiftType.GIFT_BLOCK -> if (hasGifts()) 4 else 3
            PhotosType.PHOTO_1, PhotosType.PHOTO_2, PhotosType.PHOTO_3 -> 5
            PhotosType.MORE_PHOTO -> 6
            InterestType.INTEREST_BLOCK -> 7
            HoroscopeType.HOROSCOPE_BLOCK -> 8
            VisitedCountriesType.COUNTRIES_BLOCK -> 9
            ShareType.SHARE_BLOCK -> 10
            DividerType.SPACE_BLOCK -> 11
            ActionType.ACTION_BLOCK -> 12
            PromosType.PROMOS_BLOCK -> 13
            else -> 2
        }
    }

    /**
     * Returns -1 if the gift block is absent, which cannot happen with the current template
     * because the gift block is never pruned.
     */
    val giftBlockPosition: Int
        get() = blocks.indexOf(GiftType.GIFT_BLOCK)

    fun hasGifts() = gifts.isNotEmpty() || vipPresent != null

    /**
     * Translates an adapter position into an inline photo by counting the photo blocks placed
     * before it. This works because each PhotosType value appears once, so indexOf gives its own
     * position.
     */
    fun getPhotoAt(position: Int): IOmniAlbumPhoto? {
        // the block at this position must be a photo block
        if (blocks.getOrNull(position) !is PhotosType)
            return null

        // then get count of previous photos
        var photoIndex = 0
        // For example, if PHOTO_2 sits at position 14 and PHOTO_1 at 9, only PHOTO_1 counts, so
        // the index is 1. Pruning leaves a PHOTO_n block only when inlinePhotos has an entry for
        // that index.
        blocks.forEach { block ->
            if (block is PhotosType && blocks.indexOf(block) < position)
                ++photoIndex
        }

        // then find that photo in the data
        return inlinePhotos[photoIndex]
    }

    /**
     * Position 0 always needs a divider before it. Otherwise one is needed only when the previous
     * block is not already a spacer.
     */
    fun needsDividerBefore(position: Int): Boolean {
        if (position <= 0) return true
        return blocks[position - 1] != DividerType.SPACE_BLOCK
    }

    /**
     * The last position always needs a divider after it. Otherwise one is needed only when the
     * next block is not a spacer.
     */
    fun needsDividerAfter(position: Int): Boolean {
        if (position >= blocks.size - 1) return true
        return blocks[position + 1] != DividerType.SPACE_BLOCK
    }

    /**
     * Gift changes also decide, through hasGifts, which view type the gift block reports.
     */
    fun withGifts(gifts: List<IProfileGift>): ProfileDataHolder {
        return ProfileDataHolder(ready, profile, datingFields, gifts, vipPresent, totalPhotosCount, interests, horoscopeSign, travelData, showActionsBlock, mainPhoto, inlinePhotos, morePhoto, morePhotoCount, profileMainPhoto, profilePromos, mtsTestAvailable)
    }

    fun withHoroscopeSign(horoscopeSign: IHoroscopeSign?): ProfileDataHolder {
        return ProfileDataHolder(ready, profile, datingFields, gifts, vipPresent, totalPhotosCount, interests, horoscopeSign, travelData, showActionsBlock, mainPhoto, inlinePhotos, morePhoto, morePhotoCount, profileMainPhoto, profilePromos, mtsTestAvailable)
    }
}
