/*
 * Holds one audio track record as received from an API and moves it across Android parcels,
 * together with three nested enums and the creators that rebuild each type. writeToParcel writes
 * the fields in a fixed sequence, and AudioAudioDtoCreator.createFromParcel reads them back in
 * that same sequence. Any field that is added, removed or moved must therefore change on both
 * sides at once. Most nullable non-string fields are preceded by an int flag, 0 for null and
 * nonzero for present. Strings and the two Any? fields are written without a flag, because
 * writeString and writeValue record null themselves. The nested enums cross the parcel by constant
 * name only.
 */
package com.vk.api.generated.audio.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.dto.common.id.UserId
import unnamed.AlbumDto
import unnamed.ArtistDto
import unnamed.AudioVoiceAssistantDto
import unnamed.ParcelBooleanWriter
import unnamed.ParcelFloatListWriter
import unnamed.ParcelIntWriter
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.PodcastInfoDto

/**
 * All fields are private vals. The five fields from artist to duration are non-nullable and always
 * present; every other field may be null. Nulls are encoded differently per field type in
 * writeToParcel. The ApiFieldName values give the external key for each field, independent of the
 * Kotlin name.
 */
public data class AudioAudioDto(
    @unnamed.ApiFieldName("artist")
    private val artist: String,
    @unnamed.ApiFieldName("id")
    private val id: Int,
    @unnamed.ApiFieldName("owner_id")
    private val ownerId: UserId,
    @unnamed.ApiFieldName("title")
    private val title: String,
    @unnamed.ApiFieldName("duration")
    private val duration: Int,
    @unnamed.ApiFieldName("access_key")
    private val accessKey: String?,
    @unnamed.ApiFieldName("ads")
    private val ads: AudioAdsDto?,
    @unnamed.ApiFieldName("is_explicit")
    private val isExplicit: Boolean?,
    @unnamed.ApiFieldName("is_focus_track")
    private val isFocusTrack: Boolean?,
    @unnamed.ApiFieldName("is_licensed")
    private val isLicensed: Boolean?,
    @unnamed.ApiFieldName("track_code")
    private val trackCode: String?,
    @unnamed.ApiFieldName("url")
    private val url: String?,
    @unnamed.ApiFieldName("date")
    private val date: Int?,
    @unnamed.ApiFieldName("album_id")
    private val albumId: Int?,
    @unnamed.ApiFieldName("has_lyrics")
    private val hasLyrics: Boolean?,
    @unnamed.ApiFieldName("genre_id")
    private val genreId: GenreIdDto?,
    @unnamed.ApiFieldName("no_search")
    private val noSearch: BaseBoolIntDto?,
    @unnamed.ApiFieldName("album")
    private val album: AlbumDto?,
    @unnamed.ApiFieldName("release_id")
    private val releaseId: Int?,
    @unnamed.ApiFieldName("track_id")
    private val trackId: Int?,
    @unnamed.ApiFieldName("region_restrictions")
    private val regionRestrictions: Any?,
    @unnamed.ApiFieldName("mstcp_type")
    private val mstcpType: MstcpTypeDto?,
    @unnamed.ApiFieldName("track_genre_id")
    private val trackGenreId: TrackGenreIdDto?,
    @unnamed.ApiFieldName("itunes_preview")
    private val itunesPreview: Any?,
    @unnamed.ApiFieldName("content_restricted")
    private val contentRestricted: AudioRestrictionDto?,
    @unnamed.ApiFieldName("main_artists")
    private val mainArtists: List<ArtistDto>?,
    @unnamed.ApiFieldName("featured_artists")
    private val featuredArtists: List<ArtistDto>?,
    @unnamed.ApiFieldName("subtitle")
    private val subtitle: String?,
    @unnamed.ApiFieldName("album_part_number")
    private val albumPartNumber: Int?,
    @unnamed.ApiFieldName("performer")
    private val performer: String?,
    @unnamed.ApiFieldName("podcast_info")
    private val podcastInfo: PodcastInfoDto?,
    @unnamed.ApiFieldName("audio_chart_info")
    private val audioChartInfo: AudioChartInfoDto?,
    @unnamed.ApiFieldName("original_sound_video_id")
    private val originalSoundVideoId: String?,
    @unnamed.ApiFieldName("short_videos_allowed")
    private val shortVideosAllowed: Boolean?,
    @unnamed.ApiFieldName("stories_allowed")
    private val storiesAllowed: Boolean?,
    @unnamed.ApiFieldName("stories_cover_allowed")
    private val storiesCoverAllowed: Boolean?,
    @unnamed.ApiFieldName("dmca_blocked")
    private val dmcaBlocked: Boolean?,
    @unnamed.ApiFieldName("kws_skip")
    private val kwsSkip: List<List<Float>>?,
    @unnamed.ApiFieldName("audio_voice_assistant")
    private val audioVoiceAssistant: AudioVoiceAssistantDto?,
    @unnamed.ApiFieldName("is_official")
    private val isOfficial: Boolean?
) : Parcelable {
    // Each branch below must match, step for step, the expression for the same field in
    // AudioAudioDtoCreator. A skipped or extra int shifts every later read.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Non-nullable fields need no presence flag. ownerId is written as a nested parcelable,
        // and the creator reads it with this class's class loader.
        out.writeString(artist)
        out.writeInt(id)
        out.writeParcelable(ownerId, flags)
        out.writeString(title)
        out.writeInt(duration)
        // accessKey is nullable but goes straight to writeString, since a parcel string carries
        // its own null marker.
        out.writeString(accessKey)
        // Nested parcelable objects get flag 1 followed by their own bytes. The creator calls the
        // matching CREATOR only when the flag is nonzero, so the nested data must directly follow
        // the flag.
        if (ads == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ads.writeToParcel(out, flags)
        }

        // Boolean fields write a single 0 for null. Otherwise the creator expects a nonzero flag
        // followed by an int that is nonzero for true. So false reads back as false, not as null,
        // and null reads back as null.
        if (isExplicit == null) {
            out.writeInt(0)
        } else {
            ParcelBooleanWriter.write(out, 1, isExplicit)
        }

        if (isFocusTrack == null) {
            out.writeInt(0)
        } else {
            ParcelBooleanWriter.write(out, 1, isFocusTrack)
        }

        if (isLicensed == null) {
            out.writeInt(0)
        } else {
            ParcelBooleanWriter.write(out, 1, isLicensed)
        }

        out.writeString(trackCode)
        out.writeString(url)
        // Int fields use the same flag-then-value layout. The flag is what separates a date of 0
        // from a missing date: 0 alone means null, while a nonzero flag then 0 means the value 0.
        if (date == null) {
            out.writeInt(0)
        } else {
            ParcelIntWriter.write(out, 1, date)
        }

        if (albumId == null) {
            out.writeInt(0)
        } else {
            ParcelIntWriter.write(out, 1, albumId)
        }

        if (hasLyrics == null) {
            out.writeInt(0)
        } else {
            ParcelBooleanWriter.write(out, 1, hasLyrics)
        }

        if (genreId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            genreId.writeToParcel(out, flags)
        }

        if (noSearch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            noSearch.writeToParcel(out, flags)
        }

        if (album == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            album.writeToParcel(out, flags)
        }

        if (releaseId == null) {
            out.writeInt(0)
        } else {
            ParcelIntWriter.write(out, 1, releaseId)
        }

        if (trackId == null) {
            out.writeInt(0)
        } else {
            ParcelIntWriter.write(out, 1, trackId)
        }

        // writeValue stores a type tag with the value, including null, so regionRestrictions needs
        // no separate flag. The creator restores it with readValue using this class's class
        // loader.
        out.writeValue(regionRestrictions)
        if (mstcpType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mstcpType.writeToParcel(out, flags)
        }

        if (trackGenreId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            trackGenreId.writeToParcel(out, flags)
        }

        // itunesPreview follows the same writeValue/readValue pairing as regionRestrictions, so
        // any runtime type placed here must be one that writeValue accepts.
        out.writeValue(itunesPreview)
        if (contentRestricted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentRestricted.writeToParcel(out, flags)
        }

        // A null list writes only 0. For a present list, the creator expects a nonzero flag, then
        // the element count, then each element's bytes in order.
        if (mainArtists == null) {
            out.writeInt(0)
        } else {
            // The loop writes each artist after the header written by ParcelListWriter, matching
            // the per-element reads in the creator.
            for (item in ParcelListWriter.write(out, 1, mainArtists)) {
                item.writeToParcel(out, flags)
            }

        }

        if (featuredArtists == null) {
            out.writeInt(0)
        } else {
            for (item in ParcelListWriter.write(out, 1, featuredArtists)) {
                item.writeToParcel(out, flags)
            }

        }

        out.writeString(subtitle)
        if (albumPartNumber == null) {
            out.writeInt(0)
        } else {
            ParcelIntWriter.write(out, 1, albumPartNumber)
        }

        out.writeString(performer)
        if (podcastInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            podcastInfo.writeToParcel(out, flags)
        }

        if (audioChartInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            audioChartInfo.writeToParcel(out, flags)
        }

        out.writeString(originalSoundVideoId)
        if (shortVideosAllowed == null) {
            out.writeInt(0)
        } else {
            ParcelBooleanWriter.write(out, 1, shortVideosAllowed)
        }

        if (storiesAllowed == null) {
            out.writeInt(0)
        } else {
            ParcelBooleanWriter.write(out, 1, storiesAllowed)
        }

        if (storiesCoverAllowed == null) {
            out.writeInt(0)
        } else {
            ParcelBooleanWriter.write(out, 1, storiesCoverAllowed)
        }

        if (dmcaBlocked == null) {
            out.writeInt(0)
        } else {
            ParcelBooleanWriter.write(out, 1, dmcaBlocked)
        }

        // kwsSkip is a list of float lists. For the list [[1.0, 2.5]], the creator consumes a
        // nonzero flag, an outer count of 1, an inner count of 2, and then the floats 1.0 and 2.5.
        if (kwsSkip == null) {
            out.writeInt(0)
        } else {
            for (item in ParcelListWriter.write(out, 1, kwsSkip)) {
                // Each inner list must contribute its own count before its floats, because the
                // creator sizes every inner list from an int read first.
                for (subItem in ParcelFloatListWriter.begin(item, out)) {
                    out.writeFloat(subItem)
                }

            }

        }

        if (audioVoiceAssistant == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            audioVoiceAssistant.writeToParcel(out, flags)
        }

        if (isOfficial == null) {
            out.writeInt(0)
        } else {
            ParcelBooleanWriter.write(out, 1, isOfficial)
        }

    }

    // Returns 0, so no special contents such as file descriptors are reported for this object.
    override fun describeContents(): Int = 0

    // Marks the track's copy type. The ApiFieldName strings match the numeric codes, 0 through 2.
    public enum class MstcpTypeDto(
        private val code: Int
    ) : Parcelable {
        @unnamed.ApiFieldName("0")
        UGC(0),

        @unnamed.ApiFieldName("1")
        MASTER_COPY(1),

        @unnamed.ApiFieldName("2")
        COPY_OF_MASTER_COPY(2);

        override fun describeContents(): Int = 0

        /**
         * Only the constant name is written, not code. Renaming a constant therefore breaks
         * reading parcels written before the rename.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        public class MstcpTypeDtoCreator : Parcelable.Creator<MstcpTypeDto> {
            /**
             * valueOf throws IllegalArgumentException when the string read is not one of this
             * enum's constant names.
             */
            override fun createFromParcel(parcel: Parcel): MstcpTypeDto =
                valueOf(parcel.readString())

            override fun newArray(size: Int): Array<MstcpTypeDto?> = arrayOfNulls(size)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<MstcpTypeDto> = MstcpTypeDtoCreator()
        }
    }

    // Lists track genres by numeric code; the declaration order is not numeric, for example 5
    // precedes 4. Code 8 is named DUBSTEP_AND_TRAP here but DUBSTEP in GenreIdDto. Because only
    // names are parceled, values cannot be read through the other enum's creator for that code.
    // This enum has 18 constants and lacks codes 12, 18 and 19, which GenreIdDto defines.
    public enum class TrackGenreIdDto(
        private val code: Int
    ) : Parcelable {
        @unnamed.ApiFieldName("1")
        ROCK(1),

        @unnamed.ApiFieldName("2")
        POP(2),

        @unnamed.ApiFieldName("3")
        RAP_AND_HIP_HOP(3),

        @unnamed.ApiFieldName("5")
        HOUSE_AND_DANCE(5),

        @unnamed.ApiFieldName("6")
        INSTRUMENTAL(6),

        @unnamed.ApiFieldName("4")
        EASY_LISTENING(4),

        @unnamed.ApiFieldName("7")
        METAL(7),

        @unnamed.ApiFieldName("8")
        DUBSTEP_AND_TRAP(8),

        @unnamed.ApiFieldName("10")
        DRUM_AND_BASS(10),

        @unnamed.ApiFieldName("11")
        TRANCE(11),

        @unnamed.ApiFieldName("13")
        ETHNIC(13),

        @unnamed.ApiFieldName("14")
        ACOUSTIC_AND_VOCAL(14),

        @unnamed.ApiFieldName("15")
        REGGAE(15),

        @unnamed.ApiFieldName("16")
        CLASSICAL(16),

        @unnamed.ApiFieldName("17")
        INDIE_POP(17),

        @unnamed.ApiFieldName("21")
        ALTERNATIVE(21),

        @unnamed.ApiFieldName("22")
        ELECTROPOP_AND_DISCO(22),

        @unnamed.ApiFieldName("1001")
        JAZZ_AND_BLUES(1001);

        override fun describeContents(): Int = 0

        /**
         * Like the other enums, this writes the name, so reading depends on valueOf finding an
         * identical constant name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        public class TrackGenreIdDtoCreator : Parcelable.Creator<TrackGenreIdDto> {
            override fun createFromParcel(parcel: Parcel): TrackGenreIdDto =
                valueOf(parcel.readString())

            override fun newArray(size: Int): Array<TrackGenreIdDto?> = arrayOfNulls(size)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<TrackGenreIdDto> = TrackGenreIdDtoCreator()
        }
    }

    // Genre enum with 21 constants. Beyond the codes in TrackGenreIdDto, it adds CHANSON 12, OTHER
    // 18 and SPEECH 19.
    public enum class GenreIdDto(
        private val code: Int
    ) : Parcelable {
        @unnamed.ApiFieldName("1")
        ROCK(1),

        @unnamed.ApiFieldName("2")
        POP(2),

        @unnamed.ApiFieldName("3")
        RAP_AND_HIP_HOP(3),

        @unnamed.ApiFieldName("4")
        EASY_LISTENING(4),

        @unnamed.ApiFieldName("5")
        HOUSE_AND_DANCE(5),

        @unnamed.ApiFieldName("6")
        INSTRUMENTAL(6),

        @unnamed.ApiFieldName("7")
        METAL(7),

        @unnamed.ApiFieldName("21")
        ALTERNATIVE(21),

        @unnamed.ApiFieldName("8")
        DUBSTEP(8),

        @unnamed.ApiFieldName("1001")
        JAZZ_AND_BLUES(1001),

        @unnamed.ApiFieldName("10")
        DRUM_AND_BASS(10),

        @unnamed.ApiFieldName("11")
        TRANCE(11),

        @unnamed.ApiFieldName("12")
        CHANSON(12),

        @unnamed.ApiFieldName("13")
        ETHNIC(13),

        @unnamed.ApiFieldName("14")
        ACOUSTIC_AND_VOCAL(14),

        @unnamed.ApiFieldName("15")
        REGGAE(15),

        @unnamed.ApiFieldName("16")
        CLASSICAL(16),

        @unnamed.ApiFieldName("17")
        INDIE_POP(17),

        @unnamed.ApiFieldName("19")
        SPEECH(19),

        @unnamed.ApiFieldName("22")
        ELECTROPOP_AND_DISCO(22),

        @unnamed.ApiFieldName("18")
        OTHER(18);

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        /**
         * The creator restores a constant from its written name, as in the other nested enums.
         */
        public class GenreIdDtoCreator : Parcelable.Creator<GenreIdDto> {
            override fun createFromParcel(parcel: Parcel): GenreIdDto =
                valueOf(parcel.readString())

            override fun newArray(size: Int): Array<GenreIdDto?> = arrayOfNulls(size)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<GenreIdDto> = GenreIdDtoCreator()
        }
    }


    // Rebuilds an AudioAudioDto by reading each field in writeToParcel's order. Named arguments
    // keep the mapping readable, but the evaluation order of these arguments is what consumes the
    // parcel.
    public class AudioAudioDtoCreator : Parcelable.Creator<AudioAudioDto> {
        override fun createFromParcel(parcel: Parcel): AudioAudioDto = AudioAudioDto(
            artist = parcel.readString(),
            id = parcel.readInt(),
            ownerId = parcel.readParcelable(AudioAudioDto::class.java.classLoader),
            title = parcel.readString(),
            duration = parcel.readInt(),
            accessKey = parcel.readString(),
            ads = if (parcel.readInt() != 0) AudioAdsDto.CREATOR.createFromParcel(parcel) else null,
            isExplicit = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            isFocusTrack = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            isLicensed = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            trackCode = parcel.readString(),
            url = parcel.readString(),
            date = if (parcel.readInt() != 0) parcel.readInt() else null,
            albumId = if (parcel.readInt() != 0) parcel.readInt() else null,
            hasLyrics = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            genreId = if (parcel.readInt() != 0) GenreIdDto.CREATOR.createFromParcel(parcel) else null,
            noSearch = if (parcel.readInt() != 0) BaseBoolIntDto.CREATOR.createFromParcel(parcel) else null,
            album = if (parcel.readInt() != 0) AlbumDto.CREATOR.createFromParcel(parcel) else null,
            releaseId = if (parcel.readInt() != 0) parcel.readInt() else null,
            trackId = if (parcel.readInt() != 0) parcel.readInt() else null,
            regionRestrictions = parcel.readValue(AudioAudioDto::class.java.classLoader),
            mstcpType = if (parcel.readInt() != 0) MstcpTypeDto.CREATOR.createFromParcel(parcel) else null,
            trackGenreId = if (parcel.readInt() != 0) TrackGenreIdDto.CREATOR.createFromParcel(parcel) else null,
            itunesPreview = parcel.readValue(AudioAudioDto::class.java.classLoader),
            contentRestricted = if (parcel.readInt() != 0) AudioRestrictionDto.CREATOR.createFromParcel(parcel) else null,
            mainArtists = if (parcel.readInt() != 0) {
                // tmp is the element count written after the presence flag. ArrayList is pre-sized
                // with it.
                val tmp = parcel.readInt()
                val list = ArrayList<ArtistDto>(tmp)
                var i = 0
                // ParcelListReader.read returns the next index, and the loop stops once that index
                // equals the count. A count of 0 skips the loop and yields an empty list, which
                // stays distinct from null.
                while (i != tmp) {
                    i = ParcelListReader.read(ArtistDto.CREATOR, parcel, list, i, 1)
                }
                list
            } else null,
            featuredArtists = if (parcel.readInt() != 0) {
                val tmp = parcel.readInt()
                val list = ArrayList<ArtistDto>(tmp)
                var i = 0
                while (i != tmp) {
                    i = ParcelListReader.read(ArtistDto.CREATOR, parcel, list, i, 1)
                }
                list
            } else null,
            subtitle = parcel.readString(),
            albumPartNumber = if (parcel.readInt() != 0) parcel.readInt() else null,
            performer = parcel.readString(),
            podcastInfo = if (parcel.readInt() != 0) PodcastInfoDto.CREATOR.createFromParcel(parcel) else null,
            audioChartInfo = if (parcel.readInt() != 0) AudioChartInfoDto.CREATOR.createFromParcel(parcel) else null,
            originalSoundVideoId = parcel.readString(),
            shortVideosAllowed = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            storiesAllowed = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            storiesCoverAllowed = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            dmcaBlocked = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            kwsSkip = if (parcel.readInt() != 0) {
                // Reads the outer count, then for each entry an inner count and that many floats.
                // This produces one ArrayList per inner list.
                val tmp = parcel.readInt()
                ArrayList<List<Float>>(tmp).apply {
                    repeat(tmp) {
                        // This inner tmp shadows the outer count only within the repeat body, so
                        // the outer repeat still runs the original number of times.
                        val tmp = parcel.readInt()
                        add(ArrayList<Float>(tmp).apply { repeat(tmp) { add(parcel.readFloat()) } })
                    }
                }
            } else null,
            audioVoiceAssistant = if (parcel.readInt() != 0) AudioVoiceAssistantDto.CREATOR.createFromParcel(parcel) else null,
            isOfficial = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<AudioAudioDto?> = arrayOfNulls(size)
    }

    // @JvmField exposes CREATOR as a static field, which is where Android's parcel reading looks
    // up a Parcelable's creator.
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AudioAudioDto> = AudioAudioDtoCreator()
    }

}
