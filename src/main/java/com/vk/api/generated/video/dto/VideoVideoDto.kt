/*
 * Holds one video record with many nullable fields and moves it across Android Parcels.
 * writeToParcel writes the fields one after another in a fixed order, and
 * VideoDtoCreator.createFromParcel reads them back in that same order to rebuild the object. The
 * parcel carries no field names, so these two matching sequences are the only format. Nullable
 * numbers, booleans, nested objects and lists carry a leading int, 0 for null and 1 for present.
 * Strings, the two UserId values and the untyped value rely on Parcel's own null handling, and the
 * nested enums TypeDto and LiveStatusDto travel as their constant names through their own
 * creators.
 */
package com.vk.api.generated.video.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BasePropertyExistsDto
import com.vk.dto.common.id.UserId
import unnamed.ApiFieldName
import unnamed.ArtistDto
import unnamed.GenreDto
import unnamed.LikesDto
import unnamed.ParcelBooleanWriter
import unnamed.ParcelIntWriter
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.RepostsDto
import unnamed.RestrictionDto

/**
 * Every constructor parameter is nullable and defaults to null, so any subset of fields can be set
 * and an all-default instance is valid and round-trips as a run of absent markers. Being a data
 * class, equals, hashCode and copy cover every parameter, lists included. The properties are
 * private, so code outside the class sees their values only through those generated members or by
 * parceling. A new field must be added in three places in the same relative position: here, in
 * writeToParcel, and in createFromParcel.
 */
data class VideoVideoDto(
    @ApiFieldName("access_key")
    private val accessKey: String? = null,
    @ApiFieldName("adding_date")
    private val addingDate: Int? = null,
    @ApiFieldName("ads_info")
    private val adsInfo: VideoAdsInfoDto? = null,
    @ApiFieldName("can_comment")
    private val canComment: BaseBoolIntDto? = null,
    @ApiFieldName("can_edit")
    private val canEdit: BaseBoolIntDto? = null,
    @ApiFieldName("can_delete")
    private val canDelete: BaseBoolIntDto? = null,
    @ApiFieldName("can_like")
    private val canLike: BaseBoolIntDto? = null,
    @ApiFieldName("can_repost")
    private val canRepost: Int? = null,
    @ApiFieldName("can_subscribe")
    private val canSubscribe: BaseBoolIntDto? = null,
    @ApiFieldName("can_add_to_faves")
    private val canAddToFaves: BaseBoolIntDto? = null,
    @ApiFieldName("can_add")
    private val canAdd: BaseBoolIntDto? = null,
    @ApiFieldName("can_attach_link")
    private val canAttachLink: BaseBoolIntDto? = null,
    @ApiFieldName("can_play_in_background")
    private val canPlayInBackground: BaseBoolIntDto? = null,
    @ApiFieldName("can_download")
    private val canDownload: Int? = null,
    @ApiFieldName("is_private")
    private val isPrivate: BaseBoolIntDto? = null,
    @ApiFieldName("comments")
    private val comments: Int? = null,
    @ApiFieldName("date")
    private val date: Int? = null,
    @ApiFieldName("description")
    private val description: String? = null,
    @ApiFieldName("duration")
    private val duration: Int? = null,
    @ApiFieldName("image")
    private val image: List<VideoVideoImageDto>? = null,
    @ApiFieldName("first_frame")
    private val firstFrame: List<VideoVideoImageDto>? = null,
    @ApiFieldName("width")
    private val width: Int? = null,
    @ApiFieldName("height")
    private val height: Int? = null,
    @ApiFieldName("id")
    private val id: Int? = null,
    @ApiFieldName("owner_id")
    private val ownerId: UserId? = null,
    @ApiFieldName("user_id")
    private val userId: UserId? = null,
    @ApiFieldName("is_author")
    private val isAuthor: Boolean? = null,
    @ApiFieldName("ov_id")
    private val ovId: String? = null,
    @ApiFieldName("title")
    private val title: String? = null,
    @ApiFieldName("is_favorite")
    private val isFavorite: Boolean? = null,
    @ApiFieldName("no_autoplay")
    private val noAutoplay: BasePropertyExistsDto? = null,
    @ApiFieldName("player")
    private val player: String? = null,
    @ApiFieldName("processing")
    private val processing: BasePropertyExistsDto? = null,
    @ApiFieldName("converting")
    private val converting: BaseBoolIntDto? = null,
    @ApiFieldName("restriction")
    private val restriction: RestrictionDto? = null,
    @ApiFieldName("added")
    private val added: BaseBoolIntDto? = null,
    @ApiFieldName("is_subscribed")
    private val isSubscribed: BaseBoolIntDto? = null,
    @ApiFieldName("track_code")
    private val trackCode: String? = null,
    @ApiFieldName("repeat")
    private val repeat: BasePropertyExistsDto? = null,
    @ApiFieldName("partner_text")
    private val partnerText: String? = null,
    @ApiFieldName("type")
    private val type: TypeDto? = null,
    @ApiFieldName("views")
    private val views: Int? = null,
    @ApiFieldName("local_views")
    private val localViews: Int? = null,
    @ApiFieldName("content_restricted")
    private val contentRestricted: Int? = null,
    @ApiFieldName("content_restricted_message")
    private val contentRestrictedMessage: String? = null,
    @ApiFieldName("album_id")
    private val albumId: Int? = null,
    @ApiFieldName("context")
    private val context: String? = null,
    @ApiFieldName("balance")
    private val balance: Int? = null,
    @ApiFieldName("live_status")
    private val liveStatus: LiveStatusDto? = null,
    @ApiFieldName("live")
    private val live: BasePropertyExistsDto? = null,
    @ApiFieldName("upcoming")
    private val upcoming: BasePropertyExistsDto? = null,
    @ApiFieldName("live_start_time")
    private val liveStartTime: Int? = null,
    @ApiFieldName("live_notify")
    private val liveNotify: BaseBoolIntDto? = null,
    @ApiFieldName("spectators")
    private val spectators: Int? = null,
    @ApiFieldName("platform")
    private val platform: String? = null,
    @ApiFieldName("likes")
    private val likes: LikesDto? = null,
    @ApiFieldName("reposts")
    private val reposts: RepostsDto? = null,
    @ApiFieldName("moderation_status")
    private val moderationStatus: Int? = null,
    @ApiFieldName("need_mute")
    private val needMute: BasePropertyExistsDto? = null,
    @ApiFieldName("is_united_video")
    private val isUnitedVideo: BaseBoolIntDto? = null,
    @ApiFieldName("uma_video_release_id")
    private val umaVideoReleaseId: Int? = null,
    @ApiFieldName("uma_track_id")
    private val umaTrackId: Int? = null,
    @ApiFieldName("uma_audio_release_id")
    private val umaAudioReleaseId: Int? = null,
    @ApiFieldName("uma_region_restrictions")
    private val umaRegionRestrictions: Any? = null,
    @ApiFieldName("ov_provider_id")
    private val ovProviderId: Int? = null,
    @ApiFieldName("random_tag")
    private val randomTag: String? = null,
    @ApiFieldName("uv_stats_place")
    private val uvStatsPlace: String? = null,
    @ApiFieldName("server")
    private val server: Int? = null,
    @ApiFieldName("is_mobile_live")
    private val isMobileLive: Boolean? = null,
    @ApiFieldName("is_spherical")
    private val isSpherical: Boolean? = null,
    @ApiFieldName("is_explicit")
    private val isExplicit: BaseBoolIntDto? = null,
    @ApiFieldName("main_artists")
    private val mainArtists: List<ArtistDto>? = null,
    @ApiFieldName("featured_artists")
    private val featuredArtists: List<ArtistDto>? = null,
    @ApiFieldName("subtitle")
    private val subtitle: String? = null,
    @ApiFieldName("release_date")
    private val releaseDate: Int? = null,
    @ApiFieldName("genres")
    private val genres: List<GenreDto>? = null,
    @ApiFieldName("total_views")
    private val totalViews: Int? = null,
    @ApiFieldName("legal_region")
    private val legalRegion: String? = null,
    @ApiFieldName("legal_owner")
    private val legalOwner: Int? = null,
    @ApiFieldName("official")
    private val official: BaseBoolIntDto? = null,
    @ApiFieldName("keywords")
    private val keywords: String? = null,
    @ApiFieldName("original_platform")
    private val originalPlatform: String? = null,
    @ApiFieldName("puid22")
    private val puid22: Int? = null,
    @ApiFieldName("puid40")
    private val puid40: Int? = null,
    @ApiFieldName("puid6")
    private val puid6: Int? = null,
    @ApiFieldName("eid1")
    private val eid1: Int? = null,
    @ApiFieldName("slot")
    private val slot: Int? = null,
    @ApiFieldName("min_age")
    private val minAge: Int? = null,
    @ApiFieldName("pl")
    private val pl: Int? = null,
    @ApiFieldName("puid45")
    private val puid45: Int? = null,
    @ApiFieldName("puid41")
    private val puid41: Int? = null,
    @ApiFieldName("expired")
    private val expired: Int? = null,
    @ApiFieldName("cat_id")
    private val catId: Int? = null
) : Parcelable {
  // Writes each property in constructor order, and that order is a contract with
  // VideoDtoCreator.createFromParcel, which reads with no field names and no length prefix. If one
  // field is written in a different position, skipped, or given a different marker than the reader
  // expects, every later field is read from the wrong bytes. The flags argument is passed
  // unchanged to each nested writeToParcel.
  override fun writeToParcel(out: Parcel, flags: Int) {
    // Strings get no presence int, because writeString records null itself and readString on the
    // other side returns null for it.
    out.writeString(accessKey)
    // Nullable Int pattern: the reader takes one int as a flag and, only if it is nonzero, a
    // second int as the value. So duration = 125 must come back as the ints 1 then 125, and null
    // as the single int 0. The 1 passed to ParcelIntWriter.write is that present flag.
    if (addingDate == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, addingDate)
    }
    // Nested Parcelable pattern: 0 alone for null, otherwise 1 followed by the object's own
    // writeToParcel output. The reader checks the flag and then hands the parcel to that type's
    // CREATOR, so the nested type's write and read must agree with each other as well.
    if (adsInfo == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      adsInfo.writeToParcel(out, flags)
    }
    if (canComment == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      canComment.writeToParcel(out, flags)
    }
    if (canEdit == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      canEdit.writeToParcel(out, flags)
    }
    if (canDelete == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      canDelete.writeToParcel(out, flags)
    }
    if (canLike == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      canLike.writeToParcel(out, flags)
    }
    // canRepost is a plain Int here, unlike the BaseBoolIntDto permission fields around it, so it
    // uses the int pattern. Changing its type means changing both this block and its line in
    // createFromParcel together.
    if (canRepost == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, canRepost)
    }
    if (canSubscribe == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      canSubscribe.writeToParcel(out, flags)
    }
    if (canAddToFaves == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      canAddToFaves.writeToParcel(out, flags)
    }
    if (canAdd == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      canAdd.writeToParcel(out, flags)
    }
    if (canAttachLink == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      canAttachLink.writeToParcel(out, flags)
    }
    if (canPlayInBackground == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      canPlayInBackground.writeToParcel(out, flags)
    }
    // canDownload is also a plain Int and follows the same int pattern as canRepost.
    if (canDownload == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, canDownload)
    }
    if (isPrivate == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      isPrivate.writeToParcel(out, flags)
    }
    if (comments == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, comments)
    }
    if (date == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, date)
    }
    // The description string sits between the date and duration int blocks, so moving it on one
    // side only shifts both neighbours out of place on the other side.
    out.writeString(description)
    if (duration == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, duration)
    }
    // List pattern: 0 for null; otherwise ParcelListWriter.write is called with the present flag
    // and the list, and the iterator it returns drives the writing of each element. The reader
    // expects the flag, then an int element count, then the elements in order. An empty list
    // therefore differs from null on the wire and comes back as an empty list, not null.
    if (image == null) {
      out.writeInt(0)
    } else {
      // The cast is there because the returned iterator is consumed as untyped. Each element must
      // really be a VideoVideoImageDto, because the reader rebuilds every element with
      // VideoVideoImageDto.CREATOR.
      val iterator = ParcelListWriter.write(out, 1, image)
      while (iterator.hasNext()) {
        (iterator.next() as VideoVideoImageDto).writeToParcel(out, flags)
      }
    }
    if (firstFrame == null) {
      out.writeInt(0)
    } else {
      val iterator = ParcelListWriter.write(out, 1, firstFrame)
      while (iterator.hasNext()) {
        (iterator.next() as VideoVideoImageDto).writeToParcel(out, flags)
      }
    }
    if (width == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, width)
    }
    if (height == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, height)
    }
    if (id == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, id)
    }
    // UserId goes through writeParcelable, which stores the class name and handles null without a
    // separate flag. The reader uses this class's class loader to resolve it and casts the result
    // back to UserId?.
    out.writeParcelable(ownerId, flags)
    out.writeParcelable(userId, flags)
    if (isAuthor == null) {
      out.writeInt(0)
    } else {
      // Nullable Boolean pattern: the reader takes a flag int and then an int it turns into true
      // when nonzero. So isAuthor = false must come back as 1 then 0, which is distinct from null,
      // written as 0 alone.
      ParcelBooleanWriter.write(out, 1, isAuthor)
    }
    out.writeString(ovId)
    out.writeString(title)
    if (isFavorite == null) {
      out.writeInt(0)
    } else {
      ParcelBooleanWriter.write(out, 1, isFavorite)
    }
    if (noAutoplay == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      noAutoplay.writeToParcel(out, flags)
    }
    out.writeString(player)
    if (processing == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      processing.writeToParcel(out, flags)
    }
    if (converting == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      converting.writeToParcel(out, flags)
    }
    if (restriction == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      restriction.writeToParcel(out, flags)
    }
    if (added == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      added.writeToParcel(out, flags)
    }
    if (isSubscribed == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      isSubscribed.writeToParcel(out, flags)
    }
    out.writeString(trackCode)
    if (repeat == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      repeat.writeToParcel(out, flags)
    }
    out.writeString(partnerText)
    // type is a nested enum, so after the flag its writeToParcel emits the constant name.
    // TypeDto.CREATOR then reads that name back.
    if (type == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      type.writeToParcel(out, flags)
    }
    if (views == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, views)
    }
    if (localViews == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, localViews)
    }
    if (contentRestricted == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, contentRestricted)
    }
    out.writeString(contentRestrictedMessage)
    if (albumId == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, albumId)
    }
    out.writeString(context)
    if (balance == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, balance)
    }
    // liveStatus follows the same enum path as type, through LiveStatusDto's own writer and
    // creator.
    if (liveStatus == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      liveStatus.writeToParcel(out, flags)
    }
    if (live == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      live.writeToParcel(out, flags)
    }
    if (upcoming == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      upcoming.writeToParcel(out, flags)
    }
    if (liveStartTime == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, liveStartTime)
    }
    if (liveNotify == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      liveNotify.writeToParcel(out, flags)
    }
    if (spectators == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, spectators)
    }
    out.writeString(platform)
    if (likes == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      likes.writeToParcel(out, flags)
    }
    if (reposts == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      reposts.writeToParcel(out, flags)
    }
    if (moderationStatus == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, moderationStatus)
    }
    if (needMute == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      needMute.writeToParcel(out, flags)
    }
    if (isUnitedVideo == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      isUnitedVideo.writeToParcel(out, flags)
    }
    if (umaVideoReleaseId == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, umaVideoReleaseId)
    }
    if (umaTrackId == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, umaTrackId)
    }
    if (umaAudioReleaseId == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, umaAudioReleaseId)
    }
    // writeValue stores a type tag before the value, and readValue uses it with this class's class
    // loader to rebuild the object. Whatever umaRegionRestrictions holds must therefore be a kind
    // of value Parcel can write; otherwise Parcel throws at this call.
    out.writeValue(umaRegionRestrictions)
    if (ovProviderId == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, ovProviderId)
    }
    out.writeString(randomTag)
    out.writeString(uvStatsPlace)
    if (server == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, server)
    }
    if (isMobileLive == null) {
      out.writeInt(0)
    } else {
      ParcelBooleanWriter.write(out, 1, isMobileLive)
    }
    if (isSpherical == null) {
      out.writeInt(0)
    } else {
      ParcelBooleanWriter.write(out, 1, isSpherical)
    }
    if (isExplicit == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      isExplicit.writeToParcel(out, flags)
    }
    // mainArtists uses the list pattern, and every element is rebuilt on reading with
    // ArtistDto.CREATOR.
    if (mainArtists == null) {
      out.writeInt(0)
    } else {
      val iterator = ParcelListWriter.write(out, 1, mainArtists)
      while (iterator.hasNext()) {
        (iterator.next() as ArtistDto).writeToParcel(out, flags)
      }
    }
    // featuredArtists is written exactly like mainArtists. Its block must stay right after that
    // one, because the reader takes them in this order.
    if (featuredArtists == null) {
      out.writeInt(0)
    } else {
      val iterator = ParcelListWriter.write(out, 1, featuredArtists)
      while (iterator.hasNext()) {
        (iterator.next() as ArtistDto).writeToParcel(out, flags)
      }
    }
    out.writeString(subtitle)
    if (releaseDate == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, releaseDate)
    }
    // genres uses the list pattern with GenreDto elements. It sits between the releaseDate and
    // totalViews int blocks in both directions.
    if (genres == null) {
      out.writeInt(0)
    } else {
      val iterator = ParcelListWriter.write(out, 1, genres)
      while (iterator.hasNext()) {
        (iterator.next() as GenreDto).writeToParcel(out, flags)
      }
    }
    if (totalViews == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, totalViews)
    }
    out.writeString(legalRegion)
    if (legalOwner == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, legalOwner)
    }
    if (official == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      official.writeToParcel(out, flags)
    }
    out.writeString(keywords)
    out.writeString(originalPlatform)
    if (puid22 == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, puid22)
    }
    if (puid40 == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, puid40)
    }
    if (puid6 == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, puid6)
    }
    if (eid1 == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, eid1)
    }
    if (slot == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, slot)
    }
    if (minAge == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, minAge)
    }
    if (pl == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, pl)
    }
    if (puid45 == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, puid45)
    }
    if (puid41 == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, puid41)
    }
    if (expired == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, expired)
    }
    // catId is the last value written. Fields added at the end here must also be read at the end
    // of createFromParcel, after catId.
    if (catId == null) {
      out.writeInt(0)
    } else {
      ParcelIntWriter.write(out, 1, catId)
    }
  }

  // Returns 0 because no field holds a file descriptor, so the parcel needs no special content
  // flags.
  override fun describeContents(): Int = 0

  // Closed set of video kinds. Each constant carries the API string in value, but parceling uses
  // the constant name instead of value, for example MUSIC_VIDEO rather than music_video. Renaming
  // a constant therefore changes what is written and what valueOf accepts when reading.
  public enum class TypeDto(
    private val `value`: String
  ) : Parcelable {
    @ApiFieldName("video")
    VIDEO("video"),
    @ApiFieldName("music_video")
    MUSIC_VIDEO("music_video"),
    @ApiFieldName("movie")
    MOVIE("movie"),
    @ApiFieldName("live")
    LIVE("live"),
    @ApiFieldName("short_video")
    SHORT_VIDEO("short_video"),
    ;

    /**
     * Returns 0 because the enum carries only its name and no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      // Writes only the name. For SHORT_VIDEO the parcel holds the string SHORT_VIDEO, and the
      // private value is never written.
      out.writeString(this.name)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<TypeDto> = TypeDtoCreator()
    }

    class TypeDtoCreator : Parcelable.Creator<TypeDto> {
      /**
       * Reads the name written by writeToParcel and maps it back with valueOf. A null string makes
       * the !! throw NullPointerException, and a name matching no constant makes valueOf throw
       * IllegalArgumentException.
       */
      override fun createFromParcel(parcel: Parcel): TypeDto =
          TypeDto.valueOf(parcel.readString()!!)

      /**
       * Creates an empty array of the requested size, as Parcelable.Creator requires, with every
       * slot null.
       */
      override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
    }
  }

  // Lifecycle states of a live broadcast, parceled the same way as TypeDto: by constant name, read
  // back with valueOf.
  public enum class LiveStatusDto(
    private val `value`: String
  ) : Parcelable {
    @ApiFieldName("waiting")
    WAITING("waiting"),
    @ApiFieldName("started")
    STARTED("started"),
    @ApiFieldName("finished")
    FINISHED("finished"),
    @ApiFieldName("failed")
    FAILED("failed"),
    @ApiFieldName("upcoming")
    UPCOMING("upcoming"),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      // Writes the constant name, for example STARTED, not the lowercase value.
      out.writeString(this.name)
    }

    public companion object {
      /**
       * Static CREATOR field that Parcel finds for LiveStatusDto, including when liveStatus is
       * read inside VideoVideoDto.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<LiveStatusDto> = LiveStatusDtoCreator()
    }

    class LiveStatusDtoCreator : Parcelable.Creator<LiveStatusDto> {
      /**
       * A missing string throws through !!, and an unknown name throws through valueOf, as with
       * TypeDto.
       */
      override fun createFromParcel(parcel: Parcel): LiveStatusDto =
          LiveStatusDto.valueOf(parcel.readString()!!)

      override fun newArray(size: Int): Array<LiveStatusDto?> = arrayOfNulls(size)
    }
  }

  public companion object {
    /**
     * Static creator that Parcel and parcel-based callers use to rebuild VideoVideoDto. It is a
     * single shared VideoDtoCreator, which keeps no state.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<VideoVideoDto> = VideoDtoCreator()
  }

  // Mirrors writeToParcel field by field. It is the only code that knows the parcel layout on the
  // reading side, so the two must change together.
  class VideoDtoCreator : Parcelable.Creator<VideoVideoDto> {
    /**
     * Kotlin evaluates named arguments in the order they are written at the call site, not in
     * parameter order. That written order is therefore the read order, and it must match the write
     * order in writeToParcel. Each if (parcel.readInt() == 0) consumes the presence flag before
     * the value, so swapping two lines here misreads every field after them even though the names
     * still bind correctly.
     */
    override fun createFromParcel(parcel: Parcel): VideoVideoDto = VideoVideoDto(
      accessKey = parcel.readString(),
      addingDate = if (parcel.readInt() == 0) null else parcel.readInt(),
      adsInfo = if (parcel.readInt() == 0) null else VideoAdsInfoDto.CREATOR.createFromParcel(parcel),
      canComment = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      canEdit = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      canDelete = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      canLike = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      canRepost = if (parcel.readInt() == 0) null else parcel.readInt(),
      canSubscribe = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      canAddToFaves = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      canAdd = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      canAttachLink = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      canPlayInBackground = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      canDownload = if (parcel.readInt() == 0) null else parcel.readInt(),
      isPrivate = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      comments = if (parcel.readInt() == 0) null else parcel.readInt(),
      date = if (parcel.readInt() == 0) null else parcel.readInt(),
      description = parcel.readString(),
      duration = if (parcel.readInt() == 0) null else parcel.readInt(),
      image = if (parcel.readInt() == 0) null else {
        // After a nonzero flag comes the element count that ParcelListWriter wrote. It also serves
        // as the initial capacity of the list.
        val _size = parcel.readInt()
        val _list = ArrayList<VideoVideoImageDto>(_size)
        var _i = 0
        // ParcelListReader.read receives the creator, the parcel, the list being filled, the
        // current index and the constant 1, and its return value becomes the next index. The loop
        // ends only when that index equals _size. A count of 0 skips the loop and yields an empty
        // list, not null.
        while (_i != _size) {
          _i = ParcelListReader.read(VideoVideoImageDto.CREATOR, parcel, _list, _i, 1)
        }
        // The filled ArrayList becomes the block's value and is stored as the
        // List<VideoVideoImageDto> field.
        _list
      },
      firstFrame = if (parcel.readInt() == 0) null else {
        // firstFrame repeats the image list layout: a count after the flag, then
        // VideoVideoImageDto elements.
        val _size = parcel.readInt()
        val _list = ArrayList<VideoVideoImageDto>(_size)
        var _i = 0
        while (_i != _size) {
          _i = ParcelListReader.read(VideoVideoImageDto.CREATOR, parcel, _list, _i, 1)
        }
        _list
      },
      width = if (parcel.readInt() == 0) null else parcel.readInt(),
      height = if (parcel.readInt() == 0) null else parcel.readInt(),
      id = if (parcel.readInt() == 0) null else parcel.readInt(),
      ownerId = parcel.readParcelable(VideoVideoDto::class.java.classLoader) as UserId?,
      userId = parcel.readParcelable(VideoVideoDto::class.java.classLoader) as UserId?,
      isAuthor = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      ovId = parcel.readString(),
      title = parcel.readString(),
      isFavorite = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      noAutoplay = if (parcel.readInt() == 0) null else BasePropertyExistsDto.CREATOR.createFromParcel(parcel),
      player = parcel.readString(),
      processing = if (parcel.readInt() == 0) null else BasePropertyExistsDto.CREATOR.createFromParcel(parcel),
      converting = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      restriction = if (parcel.readInt() == 0) null else RestrictionDto.CREATOR.createFromParcel(parcel),
      added = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      isSubscribed = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      trackCode = parcel.readString(),
      repeat = if (parcel.readInt() == 0) null else BasePropertyExistsDto.CREATOR.createFromParcel(parcel),
      partnerText = parcel.readString(),
      type = if (parcel.readInt() == 0) null else TypeDto.CREATOR.createFromParcel(parcel),
      views = if (parcel.readInt() == 0) null else parcel.readInt(),
      localViews = if (parcel.readInt() == 0) null else parcel.readInt(),
      contentRestricted = if (parcel.readInt() == 0) null else parcel.readInt(),
      contentRestrictedMessage = parcel.readString(),
      albumId = if (parcel.readInt() == 0) null else parcel.readInt(),
      context = parcel.readString(),
      balance = if (parcel.readInt() == 0) null else parcel.readInt(),
      liveStatus = if (parcel.readInt() == 0) null else LiveStatusDto.CREATOR.createFromParcel(parcel),
      live = if (parcel.readInt() == 0) null else BasePropertyExistsDto.CREATOR.createFromParcel(parcel),
      upcoming = if (parcel.readInt() == 0) null else BasePropertyExistsDto.CREATOR.createFromParcel(parcel),
      liveStartTime = if (parcel.readInt() == 0) null else parcel.readInt(),
      liveNotify = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      spectators = if (parcel.readInt() == 0) null else parcel.readInt(),
      platform = parcel.readString(),
      likes = if (parcel.readInt() == 0) null else LikesDto.CREATOR.createFromParcel(parcel),
      reposts = if (parcel.readInt() == 0) null else RepostsDto.CREATOR.createFromParcel(parcel),
      moderationStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
      needMute = if (parcel.readInt() == 0) null else BasePropertyExistsDto.CREATOR.createFromParcel(parcel),
      isUnitedVideo = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      umaVideoReleaseId = if (parcel.readInt() == 0) null else parcel.readInt(),
      umaTrackId = if (parcel.readInt() == 0) null else parcel.readInt(),
      umaAudioReleaseId = if (parcel.readInt() == 0) null else parcel.readInt(),
      umaRegionRestrictions = parcel.readValue(VideoVideoDto::class.java.classLoader) as Any?,
      ovProviderId = if (parcel.readInt() == 0) null else parcel.readInt(),
      randomTag = parcel.readString(),
      uvStatsPlace = parcel.readString(),
      server = if (parcel.readInt() == 0) null else parcel.readInt(),
      isMobileLive = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      isSpherical = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      isExplicit = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      mainArtists = if (parcel.readInt() == 0) null else {
        // mainArtists is read with the same count-then-elements loop, using ArtistDto.CREATOR for
        // each element.
        val _size = parcel.readInt()
        val _list = ArrayList<ArtistDto>(_size)
        var _i = 0
        while (_i != _size) {
          _i = ParcelListReader.read(ArtistDto.CREATOR, parcel, _list, _i, 1)
        }
        _list
      },
      featuredArtists = if (parcel.readInt() == 0) null else {
        // featuredArtists is read right after mainArtists, matching the write side.
        val _size = parcel.readInt()
        val _list = ArrayList<ArtistDto>(_size)
        var _i = 0
        while (_i != _size) {
          _i = ParcelListReader.read(ArtistDto.CREATOR, parcel, _list, _i, 1)
        }
        _list
      },
      subtitle = parcel.readString(),
      releaseDate = if (parcel.readInt() == 0) null else parcel.readInt(),
      genres = if (parcel.readInt() == 0) null else {
        // genres follows the list layout with GenreDto.CREATOR, read after releaseDate and before
        // totalViews.
        val _size = parcel.readInt()
        val _list = ArrayList<GenreDto>(_size)
        var _i = 0
        while (_i != _size) {
          _i = ParcelListReader.read(GenreDto.CREATOR, parcel, _list, _i, 1)
        }
        _list
      },
      totalViews = if (parcel.readInt() == 0) null else parcel.readInt(),
      legalRegion = parcel.readString(),
      legalOwner = if (parcel.readInt() == 0) null else parcel.readInt(),
      official = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
      keywords = parcel.readString(),
      originalPlatform = parcel.readString(),
      puid22 = if (parcel.readInt() == 0) null else parcel.readInt(),
      puid40 = if (parcel.readInt() == 0) null else parcel.readInt(),
      puid6 = if (parcel.readInt() == 0) null else parcel.readInt(),
      eid1 = if (parcel.readInt() == 0) null else parcel.readInt(),
      slot = if (parcel.readInt() == 0) null else parcel.readInt(),
      minAge = if (parcel.readInt() == 0) null else parcel.readInt(),
      pl = if (parcel.readInt() == 0) null else parcel.readInt(),
      puid45 = if (parcel.readInt() == 0) null else parcel.readInt(),
      puid41 = if (parcel.readInt() == 0) null else parcel.readInt(),
      expired = if (parcel.readInt() == 0) null else parcel.readInt(),
      catId = if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    /**
     * Creates an empty array of the requested size, with every slot null, for Parcel code that
     * reads arrays of VideoVideoDto.
     */
    override fun newArray(size: Int): Array<VideoVideoDto?> = arrayOfNulls(size)
  }
}
