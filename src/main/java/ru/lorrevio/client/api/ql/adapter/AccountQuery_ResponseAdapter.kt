/*
 * Converts the JSON response of AccountQuery into its nested result classes and back again. Data
 * is the entry point. Its fromJson walks the root keys with selectName and hands each value to the
 * adapter of the matching child, down through My, Ui, SystemSettings and their descendants, and
 * each toJson writes the same keys back in names-list order. Every object adapter keeps a fixed
 * names list whose positions must match the branch numbers of its when block. Children opened
 * through obj(true) get a buffered reader, so their adapter can rewind and let a fragment adapter
 * read the same object a second time.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.adapter.DateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import java.util.Date
import ru.lorrevio.client.api.ql.AccountQuery
import ru.lorrevio.client.api.ql.fragment.GiftFormatsFragmentImpl_ResponseAdapter
import ru.lorrevio.client.api.ql.fragment.GiftImageFragmentImpl_ResponseAdapter
import ru.lorrevio.client.api.ql.fragment.InterestFragmentImpl_ResponseAdapter
import ru.lorrevio.client.api.ql.fragment.PhotosFragmentImpl_ResponseAdapter
import ru.lorrevio.client.api.ql.fragment.TravelFragmentImpl_ResponseAdapter
import ru.lorrevio.client.api.ql.type.AlcoholAttitude
import ru.lorrevio.client.api.ql.type.AvailablePromoServices
import ru.lorrevio.client.api.ql.type.Children
import ru.lorrevio.client.api.ql.type.GooglePlayVipSubscriptionStatus
import ru.lorrevio.client.api.ql.type.MyPhotoVerificationRequestStatus
import ru.lorrevio.client.api.ql.type.PopularityRank
import ru.lorrevio.client.api.ql.type.SmokingAttitude
import ru.lorrevio.client.api.ql.type.adapter.AlcoholAttitude_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Appearance_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.AvailablePromoServices_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Children_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Constitution_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.DatingGoals_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Education_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.GooglePlayVipSubscriptionStatus_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.HomeStatus_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.LookFor_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.MaterialStatus_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.MyPhotoVerificationRequestStatus_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Orientation_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.PopularityRank_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.SmokingAttitude_ResponseAdapter

/**
 * Holds one stateless adapter object per selection set. Their only fields are the fixed names
 * lists, so the adapters can be called again for every response without reset, as long as each
 * call gets its own reader or writer.
 */
object AccountQuery_ResponseAdapter {
    /**
     * Root adapter with three required children. It never calls beginObject or endObject itself,
     * so the reader must already be inside the root object when fromJson starts.
     */
    object Data : Adapter<AccountQuery.Data> {
        /**
         * Collects the three children in whatever order their keys arrive, then rejects any that
         * never appeared. For example, a response holding only my and ui ends the loop normally
         * and then throws through missingField for systemSettings.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Data {
            // The locals start as null so that, after the loop, a null means the key was never
            // seen.
            var _my: AccountQuery.My? = null
            var _ui: AccountQuery.Ui? = null
            var _systemSettings: AccountQuery.SystemSettings? = null
            // selectName returns the position of the next recognised key in dataResponseNames, and
            // -1 once the object has no more keys; -1 falls into the else branch and ends the
            // loop. A key that appears twice simply overwrites the earlier value in the local.
            while(true) {
                when(reader.selectName(dataResponseNames)) {
                    // My is opened without buffering because nothing at this level rewinds. The
                    // children of My that do rewind open themselves with obj(true) one level down.
                    0 -> _my = My.obj().fromJson(reader, customScalarAdapters)
                    // Ui is opened with obj(true) so that Ui.fromJson can call rewind and let
                    // GiftFormatsFragment read the same object again.
                    1 -> _ui = Ui.obj(true).fromJson(reader, customScalarAdapters)
                    2 -> _systemSettings = SystemSettings.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField ends parsing with an exception naming the absent key, so a Data value
            // is only ever built when all three children were present.
            return AccountQuery.Data(
                my = _my ?: missingField(reader, "my"),
                ui = _ui ?: missingField(reader, "ui"),
                systemSettings = _systemSettings ?: missingField(reader, "systemSettings")
            )
        }

        /**
         * Writes the three keys in the order of dataResponseNames but opens no object of its own.
         * The caller must have begun the enclosing object before this call and must end it
         * afterwards.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Data
        ) {
            writer.name("my")
            My.obj().toJson(writer, customScalarAdapters, value.my)
            writer.name("ui")
            // Uses the same buffered obj(true) wrapper as the read side, keeping the Ui path
            // symmetric between reading and writing.
            Ui.obj(true).toJson(writer, customScalarAdapters, value.ui)
            writer.name("systemSettings")
            SystemSettings.obj().toJson(writer, customScalarAdapters, value.systemSettings)
        }

        /**
         * The order is the contract with fromJson. Index 0 must stay my, 1 ui and 2
         * systemSettings, or values would land in the wrong local.
         */
        val dataResponseNames: List<String> = listOf("my", "ui", "systemSettings")
    }

    /**
     * Adapter for the account's own record. Eleven children are required, while
     * completenessPercentage and teamo may be absent or null.
     */
    object My : Adapter<AccountQuery.My> {
        /**
         * Dispatches up to thirteen keys to their adapters. After the loop, the eleven required
         * values go through missingField, while completenessPercentage and teamo pass through as
         * read, so an absent key and an explicit null both end up as null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.My {
            var _hitList: AccountQuery.HitList? = null
            var _profile: AccountQuery.Profile? = null
            // balance is read with the non-null DoubleAdapter, so after the loop a null in this
            // local can only mean that the balance key was absent.
            var _balance: kotlin.Double? = null
            var _vipInfo: AccountQuery.VipInfo? = null
            var _verification: AccountQuery.Verification? = null
            var _moderation: AccountQuery.Moderation? = null
            var _travelAtlas: AccountQuery.TravelAtlas? = null
            var _gifts: AccountQuery.Gifts? = null
            var _photos: AccountQuery.Photos1? = null
            var _interests: AccountQuery.Interests? = null
            var _dating: AccountQuery.Dating? = null
            var _completenessPercentage: kotlin.Int? = null
            var _teamo: AccountQuery.Teamo? = null
            while(true) {
                when(reader.selectName(myResponseNames)) {
                    // Each object child uses obj(), which begins the nested JSON object, runs the
                    // child adapter inside it and ends the object, so the child adapters never
                    // handle braces themselves.
                    0 -> _hitList = HitList.obj().fromJson(reader, customScalarAdapters)
                    1 -> _profile = Profile.obj().fromJson(reader, customScalarAdapters)
                    2 -> _balance = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _vipInfo = VipInfo.obj().fromJson(reader, customScalarAdapters)
                    4 -> _verification = Verification.obj().fromJson(reader, customScalarAdapters)
                    5 -> _moderation = Moderation.obj().fromJson(reader, customScalarAdapters)
                    // TravelAtlas and Photos1 below are opened buffered because both rewind inside
                    // their own fromJson to parse a fragment from the same object.
                    6 -> _travelAtlas = TravelAtlas.obj(true).fromJson(reader, customScalarAdapters)
                    7 -> _gifts = Gifts.obj().fromJson(reader, customScalarAdapters)
                    8 -> _photos = Photos1.obj(true).fromJson(reader, customScalarAdapters)
                    9 -> _interests = Interests.obj().fromJson(reader, customScalarAdapters)
                    10 -> _dating = Dating.obj().fromJson(reader, customScalarAdapters)
                    // NullableIntAdapter maps a JSON null to null, and the later constructor call
                    // applies no missingField to this value, so both null and absence are
                    // accepted.
                    11 -> _completenessPercentage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() sits outside obj(), so a JSON null is returned as null before any
                    // object is opened. For example, "teamo": null yields teamo = null rather than
                    // a parse error.
                    12 -> _teamo = Teamo.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each required value is unwrapped with ?: so it either holds the parsed value or
            // throws. For example, a response lacking dating fails here by naming dating, even
            // when all twelve other keys were present.
            return AccountQuery.My(
                hitList = _hitList ?: missingField(reader, "hitList"),
                profile = _profile ?: missingField(reader, "profile"),
                balance = _balance ?: missingField(reader, "balance"),
                vipInfo = _vipInfo ?: missingField(reader, "vipInfo"),
                verification = _verification ?: missingField(reader, "verification"),
                moderation = _moderation ?: missingField(reader, "moderation"),
                travelAtlas = _travelAtlas ?: missingField(reader, "travelAtlas"),
                gifts = _gifts ?: missingField(reader, "gifts"),
                photos = _photos ?: missingField(reader, "photos"),
                interests = _interests ?: missingField(reader, "interests"),
                dating = _dating ?: missingField(reader, "dating"),
                completenessPercentage = _completenessPercentage,
                teamo = _teamo
            )
        }

        /**
         * Writes every one of the thirteen keys, including completenessPercentage and teamo when
         * they are null. The nullable wrappers emit a JSON null for those, so the written object
         * always carries all keys.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.My
        ) {
            writer.name("hitList")
            HitList.obj().toJson(writer, customScalarAdapters, value.hitList)
            writer.name("profile")
            Profile.obj().toJson(writer, customScalarAdapters, value.profile)
            writer.name("balance")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.balance)
            writer.name("vipInfo")
            VipInfo.obj().toJson(writer, customScalarAdapters, value.vipInfo)
            writer.name("verification")
            Verification.obj().toJson(writer, customScalarAdapters, value.verification)
            writer.name("moderation")
            Moderation.obj().toJson(writer, customScalarAdapters, value.moderation)
            writer.name("travelAtlas")
            TravelAtlas.obj(true).toJson(writer, customScalarAdapters, value.travelAtlas)
            writer.name("gifts")
            Gifts.obj().toJson(writer, customScalarAdapters, value.gifts)
            writer.name("photos")
            Photos1.obj(true).toJson(writer, customScalarAdapters, value.photos)
            writer.name("interests")
            Interests.obj().toJson(writer, customScalarAdapters, value.interests)
            writer.name("dating")
            Dating.obj().toJson(writer, customScalarAdapters, value.dating)
            writer.name("completenessPercentage")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.completenessPercentage)
            writer.name("teamo")
            Teamo.obj().nullable().toJson(writer, customScalarAdapters, value.teamo)
        }

        /**
         * Thirteen names, whose positions must equal the branch numbers in fromJson: for example,
         * index 11 for completenessPercentage and 12 for teamo.
         */
        val myResponseNames: List<String> = listOf("hitList", "profile", "balance", "vipInfo", "verification",
                "moderation", "travelAtlas", "gifts", "photos", "interests", "dating", "completenessPercentage",
                "teamo")
    }

    /**
     * Wraps a single required popularity object. The nesting mirrors the response shape and adds
     * no logic.
     */
    object HitList : Adapter<AccountQuery.HitList> {
        /**
         * With an empty object {}, selectName returns -1 at once, the loop ends and missingField
         * throws for popularity.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.HitList {
            var _popularity: AccountQuery.Popularity? = null
            while(true) {
                when(reader.selectName(hitListResponseNames)) {
                    0 -> _popularity = Popularity.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.HitList(
                popularity = _popularity ?: missingField(reader, "popularity")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.HitList
        ) {
            writer.name("popularity")
            Popularity.obj().toJson(writer, customScalarAdapters, value.popularity)
        }

        val hitListResponseNames: List<String> = listOf("popularity")
    }

    /**
     * Holds the rank enum, which PopularityRank_ResponseAdapter decodes. The key is required.
     */
    object Popularity : Adapter<AccountQuery.Popularity> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Popularity {
            var _rank: PopularityRank? = null
            while(true) {
                when(reader.selectName(popularityResponseNames)) {
                    // The enum adapter turns the JSON value into a PopularityRank; how an
                    // unrecognised value is mapped is decided inside that adapter, not here.
                    0 -> _rank = PopularityRank_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Popularity(
                rank = _rank ?: missingField(reader, "rank")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Popularity
        ) {
            writer.name("rank")
            // Writes the rank back through the same enum adapter that read it, so one mapping
            // serves both directions.
            PopularityRank_ResponseAdapter.toJson(writer, customScalarAdapters, value.rank)
        }

        val popularityResponseNames: List<String> = listOf("rank")
    }

    /**
     * Reads name, age and location, all required. Name and age use the non-null scalar adapters,
     * and location is a nested object.
     */
    object Profile : Adapter<AccountQuery.Profile> {
        /**
         * Keys may arrive in any order. For example, {"age":30,"name":"x","location":{...}} fills
         * the locals through branches 1, 0 and 2, in that order, and yields Profile(name = "x",
         * age = 30, location).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Profile {
            var _name: kotlin.String? = null
            var _age: kotlin.Int? = null
            var _location: AccountQuery.Location? = null
            while(true) {
                when(reader.selectName(profileResponseNames)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _age = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _location = Location.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Profile(
                name = _name ?: missingField(reader, "name"),
                age = _age ?: missingField(reader, "age"),
                location = _location ?: missingField(reader, "location")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Profile
        ) {
            // The output order follows profileResponseNames rather than the order the keys arrived
            // in, so a re-serialised object may list its keys differently from the original
            // response.
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("age")
            IntAdapter.toJson(writer, customScalarAdapters, value.age)
            writer.name("location")
            Location.obj().toJson(writer, customScalarAdapters, value.location)
        }

        val profileResponseNames: List<String> = listOf("name", "age", "location")
    }

    /**
     * Reads the location as a required display name plus a required city object.
     */
    object Location : Adapter<AccountQuery.Location> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Location {
            var _name: kotlin.String? = null
            var _city: AccountQuery.City? = null
            while(true) {
                when(reader.selectName(locationResponseNames)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _city = City.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Location(
                name = _name ?: missingField(reader, "name"),
                city = _city ?: missingField(reader, "city")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Location
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("city")
            City.obj().toJson(writer, customScalarAdapters, value.city)
        }

        val locationResponseNames: List<String> = listOf("name", "city")
    }

    /**
     * Innermost level of the location chain. A caller reaches the city name through
     * profile.location.city.name.
     */
    object City : Adapter<AccountQuery.City> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.City {
            var _name: kotlin.String? = null
            while(true) {
                when(reader.selectName(cityResponseNames)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.City(
                name = _name ?: missingField(reader, "name")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.City
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        /**
         * A one-entry list, so every key other than name returns nothing from selectName and is
         * passed over without being stored.
         */
        val cityResponseNames: List<String> = listOf("name")
    }

    /**
     * Reads the VIP state. active is required, while presentVip and subscriptionWithRenewingIssue
     * may each be null or absent.
     */
    object VipInfo : Adapter<AccountQuery.VipInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.VipInfo {
            var _active: kotlin.Boolean? = null
            var _presentVip: AccountQuery.PresentVip? = null
            var _subscriptionWithRenewingIssue: AccountQuery.SubscriptionWithRenewingIssue? = null
            while(true) {
                when(reader.selectName(vipInfoResponseNames)) {
                    0 -> _active = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() wraps obj(), so "presentVip": null is accepted as null without
                    // opening an object.
                    1 -> _presentVip = PresentVip.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Opened with obj(true) inside nullable(), so that when the value is an object
                    // its adapter can rewind to apply the typename condition. A null value never
                    // reaches obj.
                    2 -> _subscriptionWithRenewingIssue = SubscriptionWithRenewingIssue.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only active is checked. For example, {"active":false} builds VipInfo(active = false,
            // presentVip = null, subscriptionWithRenewingIssue = null) without error.
            return AccountQuery.VipInfo(
                active = _active ?: missingField(reader, "active"),
                presentVip = _presentVip,
                subscriptionWithRenewingIssue = _subscriptionWithRenewingIssue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.VipInfo
        ) {
            writer.name("active")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
            writer.name("presentVip")
            PresentVip.obj().nullable().toJson(writer, customScalarAdapters, value.presentVip)
            writer.name("subscriptionWithRenewingIssue")
            // Uses the same wrapper chain as fromJson, so a null subscription is written as JSON
            // null under its key.
            SubscriptionWithRenewingIssue.obj(true).nullable().toJson(writer,
                    customScalarAdapters, value.subscriptionWithRenewingIssue)
        }

        /**
         * Three names, matching branches 0 to 2 of the loop above.
         */
        val vipInfoResponseNames: List<String> = listOf("active", "presentVip", "subscriptionWithRenewingIssue")
    }

    /**
     * Carries a required hidden flag and an optional presenter object.
     */
    object PresentVip : Adapter<AccountQuery.PresentVip> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.PresentVip {
            var _hidden: kotlin.Boolean? = null
            var _presenter: AccountQuery.Presenter? = null
            while(true) {
                when(reader.selectName(presentVipResponseNames)) {
                    0 -> _hidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _presenter = Presenter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // presenter is not checked, so {"hidden":true} alone is enough to build a PresentVip
            // with presenter = null.
            return AccountQuery.PresentVip(
                hidden = _hidden ?: missingField(reader, "hidden"),
                presenter = _presenter
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.PresentVip
        ) {
            writer.name("hidden")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
            writer.name("presenter")
            Presenter.obj().nullable().toJson(writer, customScalarAdapters, value.presenter)
        }

        val presentVipResponseNames: List<String> = listOf("hidden", "presenter")
    }

    /**
     * Requires a photos object. This Photos type is separate from Photos1, which My reads under
     * its own photos key.
     */
    object Presenter : Adapter<AccountQuery.Presenter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Presenter {
            var _photos: AccountQuery.Photos? = null
            while(true) {
                when(reader.selectName(presenterResponseNames)) {
                    0 -> _photos = Photos.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Presenter(
                photos = _photos ?: missingField(reader, "photos")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Presenter
        ) {
            writer.name("photos")
            Photos.obj().toJson(writer, customScalarAdapters, value.photos)
        }

        val presenterResponseNames: List<String> = listOf("photos")
    }

    /**
     * Holds one optional default photo. Absence and null both give default = null, so an empty
     * object {} is valid here.
     */
    object Photos : Adapter<AccountQuery.Photos> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Photos {
            var _default: AccountQuery.Default? = null
            while(true) {
                when(reader.selectName(photosResponseNames)) {
                    // nullable() lets "default": null pass without opening an object; a non-null
                    // value must be an object that carries urls.
                    0 -> _default = Default.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Photos(
                default = _default
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Photos
        ) {
            writer.name("default")
            Default.obj().nullable().toJson(writer, customScalarAdapters, value.default)
        }

        val photosResponseNames: List<String> = listOf("default")
    }

    /**
     * One photo entry whose urls object is required.
     */
    object Default : Adapter<AccountQuery.Default> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Default {
            var _urls: AccountQuery.Urls? = null
            while(true) {
                when(reader.selectName(defaultResponseNames)) {
                    0 -> _urls = Urls.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Default(
                urls = _urls ?: missingField(reader, "urls")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Default
        ) {
            writer.name("urls")
            Urls.obj().toJson(writer, customScalarAdapters, value.urls)
        }

        val defaultResponseNames: List<String> = listOf("urls")
    }

    /**
     * Only squareSmall is selected from the urls object. Any other URL keys present in the
     * response are not in the names list, so none of them is stored.
     */
    object Urls : Adapter<AccountQuery.Urls> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Urls {
            var _squareSmall: kotlin.String? = null
            while(true) {
                when(reader.selectName(urlsResponseNames)) {
                    0 -> _squareSmall = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A urls object without squareSmall throws here, even if other URL keys were present.
            return AccountQuery.Urls(
                squareSmall = _squareSmall ?: missingField(reader, "squareSmall")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Urls
        ) {
            writer.name("squareSmall")
            StringAdapter.toJson(writer, customScalarAdapters, value.squareSmall)
        }

        val urlsResponseNames: List<String> = listOf("squareSmall")
    }

    /**
     * Reads an object whose extra status field depends on its runtime type. __typename and
     * expiresAt are read first, and only when the type condition holds is the object read again as
     * OnGooglePlayVipSubscription.
     */
    object SubscriptionWithRenewingIssue : Adapter<AccountQuery.SubscriptionWithRenewingIssue> {
        /**
         * Needs a rewindable reader, which VipInfo supplies through obj(true). The first pass
         * records __typename and expiresAt and passes over status; the second pass, after rewind,
         * reads only status.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.SubscriptionWithRenewingIssue {
            // __typename must be known before the condition can be evaluated, which is why it is
            // checked with checkNotNull right after the loop rather than later with missingField.
            var _typename: kotlin.String? = null
            // DateAdapter converts the scalar into java.util.Date on reading and back on writing.
            var _expiresAt: Date? = null
            var _onGooglePlayVipSubscription: AccountQuery.OnGooglePlayVipSubscription? = null
            while(true) {
                when(reader.selectName(subscriptionWithRenewingIssueResponseNames)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _expiresAt = DateAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws IllegalStateException with the message below when the key never appeared;
            // after this check, _typename is smart-cast to String for the condition and the
            // constructor.
            checkNotNull(_typename) {
                "__typename was not found"
            }
            // The inline fragment is read only when the typename matches
            if(possibleTypes("GooglePlayVipSubscription").evaluate(customScalarAdapters.falseVariables, _typename,
                      customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // rewind moves back to the first key of this object, so the fragment adapter can
                // run its own selectName loop over it. For a matching typename the object is
                // therefore scanned twice, once with each names list.
                reader.rewind()
                // Called directly rather than through obj(), because the object is already open
                // and must not be begun a second time.
                _onGooglePlayVipSubscription = OnGooglePlayVipSubscription.fromJson(reader, customScalarAdapters)
            }
            // expiresAt is checked only now, after the optional second pass. For a non-matching
            // typename, onGooglePlayVipSubscription stays null.
            return AccountQuery.SubscriptionWithRenewingIssue(
                __typename = _typename,
                expiresAt = _expiresAt ?: missingField(reader, "expiresAt"),
                onGooglePlayVipSubscription = _onGooglePlayVipSubscription
            )
        }

        /**
         * Writes __typename and expiresAt, then the fragment's status into the same object when
         * present. The output is therefore flat rather than nested under a fragment key.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.SubscriptionWithRenewingIssue
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("expiresAt")
            DateAdapter.toJson(writer, customScalarAdapters, value.expiresAt)
            // A null fragment writes nothing extra, leaving only __typename and expiresAt in the
            // object.
            if(value.onGooglePlayVipSubscription != null) {
                OnGooglePlayVipSubscription.toJson(writer, customScalarAdapters,
                      value.onGooglePlayVipSubscription)
            }
        }

        /**
         * status is not listed here; it is read only through OnGooglePlayVipSubscription's own
         * names list during the second pass.
         */
        val subscriptionWithRenewingIssueResponseNames: List<String> = listOf("__typename", "expiresAt")
    }

    /**
     * Reads the status enum from the same object after SubscriptionWithRenewingIssue has rewound
     * it. __typename and expiresAt are not in this names list, so they are not stored again.
     */
    object OnGooglePlayVipSubscription : Adapter<AccountQuery.OnGooglePlayVipSubscription> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.OnGooglePlayVipSubscription {
            var _status: GooglePlayVipSubscriptionStatus? = null
            while(true) {
                when(reader.selectName(onGooglePlayVipSubscriptionResponseNames)) {
                    0 -> _status = GooglePlayVipSubscriptionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws for status when the typename matched the condition but the object carries no
            // status key.
            return AccountQuery.OnGooglePlayVipSubscription(
                status = _status ?: missingField(reader, "status")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.OnGooglePlayVipSubscription
        ) {
            // Writes only the status name and value; the enclosing object and its __typename come
            // from SubscriptionWithRenewingIssue.toJson.
            writer.name("status")
            GooglePlayVipSubscriptionStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
                  value.status)
        }

        val onGooglePlayVipSubscriptionResponseNames: List<String> = listOf("status")
    }

    /**
     * Reads three required values: two verification booleans and the photo verification request
     * status enum.
     */
    object Verification : Adapter<AccountQuery.Verification> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.Verification {
            var _accountVerified: kotlin.Boolean? = null
            var _photosVerified: kotlin.Boolean? = null
            var _photoVerificationRequestStatus: MyPhotoVerificationRequestStatus? = null
            while(true) {
                when(reader.selectName(verificationResponseNames)) {
                    0 -> _accountVerified = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _photosVerified = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // The enum adapter is not wrapped in nullable(), so this key must hold a value
                    // the adapter accepts.
                    2 -> _photoVerificationRequestStatus = MyPhotoVerificationRequestStatus_ResponseAdapter.fromJson(reader,
                          customScalarAdapters)
                    else -> break
                }
            }
            // photoVerificationRequestStatus is required as well, so its absence throws the same
            // way as a missing boolean.
            return AccountQuery.Verification(
                accountVerified = _accountVerified ?: missingField(reader, "accountVerified"),
                photosVerified = _photosVerified ?: missingField(reader, "photosVerified"),
                photoVerificationRequestStatus = _photoVerificationRequestStatus
                        ?: missingField(reader, "photoVerificationRequestStatus")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Verification
        ) {
            writer.name("accountVerified")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.accountVerified)
            writer.name("photosVerified")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.photosVerified)
            writer.name("photoVerificationRequestStatus")
            MyPhotoVerificationRequestStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
                  value.photoVerificationRequestStatus)
        }

        val verificationResponseNames: List<String> = listOf("accountVerified", "photosVerified",
                "photoVerificationRequestStatus")
    }

    /**
     * Reads a single required boolean under aboutMeRejected.
     */
    object Moderation : Adapter<AccountQuery.Moderation> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Moderation {
            var _aboutMeRejected: kotlin.Boolean? = null
            while(true) {
                when(reader.selectName(moderationResponseNames)) {
                    0 -> _aboutMeRejected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Moderation(
                aboutMeRejected = _aboutMeRejected ?: missingField(reader, "aboutMeRejected")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Moderation
        ) {
            writer.name("aboutMeRejected")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.aboutMeRejected)
        }

        val moderationResponseNames: List<String> = listOf("aboutMeRejected")
    }

    /**
     * Parses one object twice. The first pass only captures __typename; then, after rewind,
     * TravelFragment reads its own fields from the same object.
     */
    object TravelAtlas : Adapter<AccountQuery.TravelAtlas> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.TravelAtlas {
            var _typename: kotlin.String? = null
            while(true) {
                when(reader.selectName(travelAtlasResponseNames)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Relies on the buffered reader that My opens with obj(true) for travelAtlas. After
            // the rewind, the next selectName starts again from the first key.
            reader.rewind()
            // The fragment adapter is called without obj() because the reader is still inside the
            // already opened object.
            val travelFragment = TravelFragmentImpl_ResponseAdapter.TravelFragment.fromJson(reader, customScalarAdapters)
            // The fragment is read before __typename is checked, so a parse error inside
            // TravelFragment surfaces before a missing __typename would.
            return AccountQuery.TravelAtlas(
                __typename = _typename ?: missingField(reader, "__typename"),
                travelFragment = travelFragment
            )
        }

        /**
         * The fragment writes its fields into the current object right after __typename, so no key
         * is written for the fragment itself.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.TravelAtlas
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TravelFragmentImpl_ResponseAdapter.TravelFragment.toJson(writer, customScalarAdapters,
                  value.travelFragment)
        }

        /**
         * Contains only __typename, so every other key is passed over in the first pass and left
         * for the fragment.
         */
        val travelAtlasResponseNames: List<String> = listOf("__typename")
    }

    /**
     * Pairs the gift connection with giftsCount. Both are required, and the count is taken as sent
     * rather than derived from the list size.
     */
    object Gifts : Adapter<AccountQuery.Gifts> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Gifts {
            var _gifts: AccountQuery.Gifts1? = null
            var _giftsCount: kotlin.Int? = null
            while(true) {
                when(reader.selectName(giftsResponseNames)) {
                    0 -> _gifts = Gifts1.obj().fromJson(reader, customScalarAdapters)
                    1 -> _giftsCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, {"gifts":{"nodes":[]},"giftsCount":4} builds Gifts with an empty node
            // list and giftsCount 4, because the two values are never compared.
            return AccountQuery.Gifts(
                gifts = _gifts ?: missingField(reader, "gifts"),
                giftsCount = _giftsCount ?: missingField(reader, "giftsCount")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Gifts
        ) {
            writer.name("gifts")
            Gifts1.obj().toJson(writer, customScalarAdapters, value.gifts)
            writer.name("giftsCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.giftsCount)
        }

        val giftsResponseNames: List<String> = listOf("gifts", "giftsCount")
    }

    /**
     * Holds the list of gift nodes under a required nodes key.
     */
    object Gifts1 : Adapter<AccountQuery.Gifts1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Gifts1 {
            var _nodes: List<AccountQuery.Node>? = null
            while(true) {
                when(reader.selectName(gifts1ResponseNames)) {
                    // list() reads a JSON array element by element. Each element is opened with
                    // obj(true) because Node rewinds to parse GiftImageFragment. An empty array
                    // yields an empty list, while an absent key throws after the loop.
                    0 -> _nodes = Node.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Gifts1(
                nodes = _nodes ?: missingField(reader, "nodes")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Gifts1
        ) {
            writer.name("nodes")
            // Each element is written as its own object through the same buffered wrapper that
            // reads it.
            Node.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.nodes)
        }

        val gifts1ResponseNames: List<String> = listOf("nodes")
    }

    /**
     * A gift entry. It captures __typename, then rewinds so GiftImageFragment can read the same
     * object.
     */
    object Node : Adapter<AccountQuery.Node> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Node {
            var _typename: kotlin.String? = null
            while(true) {
                when(reader.selectName(nodeResponseNames)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Possible only because Gifts1 opens each element through obj(true); the fragment's
            // loop starts again at the element's first key.
            reader.rewind()
            val giftImageFragment = GiftImageFragmentImpl_ResponseAdapter.GiftImageFragment.fromJson(reader,
                  customScalarAdapters)
            return AccountQuery.Node(
                __typename = _typename ?: missingField(reader, "__typename"),
                giftImageFragment = giftImageFragment
            )
        }

        /**
         * The gift fields from the fragment follow __typename directly inside the element object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Node
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            GiftImageFragmentImpl_ResponseAdapter.GiftImageFragment.toJson(writer, customScalarAdapters,
                  value.giftImageFragment)
        }

        val nodeResponseNames: List<String> = listOf("__typename")
    }

    /**
     * The account's photos under My. It captures __typename, then rewinds so PhotosFragment can
     * read the same object.
     */
    object Photos1 : Adapter<AccountQuery.Photos1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Photos1 {
            var _typename: kotlin.String? = null
            while(true) {
                when(reader.selectName(photos1ResponseNames)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // My opens this object with obj(true), which makes this rewind possible; all photo
            // fields are then read by the fragment.
            reader.rewind()
            val photosFragment = PhotosFragmentImpl_ResponseAdapter.PhotosFragment.fromJson(reader, customScalarAdapters)
            // As with TravelAtlas, the fragment is parsed before the __typename check runs.
            return AccountQuery.Photos1(
                __typename = _typename ?: missingField(reader, "__typename"),
                photosFragment = photosFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Photos1
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's keys are written into the same object after __typename, giving a flat
            // object.
            PhotosFragmentImpl_ResponseAdapter.PhotosFragment.toJson(writer, customScalarAdapters,
                  value.photosFragment)
        }

        val photos1ResponseNames: List<String> = listOf("__typename")
    }

    /**
     * Pairs the interest connection with a required interestsCount, which is taken as sent and not
     * compared with the node list.
     */
    object Interests : Adapter<AccountQuery.Interests> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.Interests {
            var _interests: AccountQuery.Interests1? = null
            var _interestsCount: kotlin.Int? = null
            while(true) {
                when(reader.selectName(interestsResponseNames)) {
                    0 -> _interests = Interests1.obj().fromJson(reader, customScalarAdapters)
                    1 -> _interestsCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Interests(
                interests = _interests ?: missingField(reader, "interests"),
                interestsCount = _interestsCount ?: missingField(reader, "interestsCount")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Interests
        ) {
            writer.name("interests")
            Interests1.obj().toJson(writer, customScalarAdapters, value.interests)
            writer.name("interestsCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.interestsCount)
        }

        val interestsResponseNames: List<String> = listOf("interests", "interestsCount")
    }

    /**
     * Holds the interest nodes under a required nodes key, each element opened buffered.
     */
    object Interests1 : Adapter<AccountQuery.Interests1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.Interests1 {
            var _nodes: List<AccountQuery.Node1>? = null
            while(true) {
                when(reader.selectName(interests1ResponseNames)) {
                    // As in Gifts1, obj(true) buffers each element so Node1 can rewind for
                    // InterestFragment. An empty array yields an empty list.
                    0 -> _nodes = Node1.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Interests1(
                nodes = _nodes ?: missingField(reader, "nodes")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Interests1
        ) {
            writer.name("nodes")
            Node1.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.nodes)
        }

        val interests1ResponseNames: List<String> = listOf("nodes")
    }

    /**
     * An interest entry. It captures __typename, then lets InterestFragment read the same object
     * after rewind.
     */
    object Node1 : Adapter<AccountQuery.Node1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Node1 {
            var _typename: kotlin.String? = null
            while(true) {
                when(reader.selectName(node1ResponseNames)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds to the first key of the current element only, not of the whole array.
            reader.rewind()
            val interestFragment = InterestFragmentImpl_ResponseAdapter.InterestFragment.fromJson(reader,
                  customScalarAdapters)
            return AccountQuery.Node1(
                __typename = _typename ?: missingField(reader, "__typename"),
                interestFragment = interestFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Node1
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            InterestFragmentImpl_ResponseAdapter.InterestFragment.toJson(writer, customScalarAdapters,
                  value.interestFragment)
        }

        val node1ResponseNames: List<String> = listOf("__typename")
    }

    /**
     * Reads the account's dating preferences: seventeen keys, of which only aboutMe, lookFor,
     * lookForAge and lookForAgeRangeMaxLength are required. The rest become null when they are
     * absent or null.
     */
    object Dating : Adapter<AccountQuery.Dating> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Dating {
            var _alcohol: AlcoholAttitude? = null
            var _aboutMe: kotlin.String? = null
            // Several enum types are written fully qualified because nested adapter objects in
            // this file, such as Appearance and LookFor, share their simple names and would
            // otherwise be chosen instead of the enum types.
            var _appearance: ru.lorrevio.client.api.ql.type.Appearance? = null
            var _children: Children? = null
            var _constitution: ru.lorrevio.client.api.ql.type.Constitution? = null
            var _datingGoals: List<ru.lorrevio.client.api.ql.type.DatingGoals>? = null
            var _education: ru.lorrevio.client.api.ql.type.Education? = null
            var _height: kotlin.Int? = null
            var _homeStatus: ru.lorrevio.client.api.ql.type.HomeStatus? = null
            // Typed as a list of Any? and read with NullableAnyAdapter, so each element keeps
            // whatever JSON shape arrives (string, number, map or null) with no conversion to a
            // model class.
            var _knownLanguages: List<kotlin.Any?>? = null
            var _lookFor: List<ru.lorrevio.client.api.ql.type.LookFor>? = null
            var _lookForAge: AccountQuery.LookForAge? = null
            var _materialStatus: ru.lorrevio.client.api.ql.type.MaterialStatus? = null
            var _orientation: ru.lorrevio.client.api.ql.type.Orientation? = null
            var _smoking: SmokingAttitude? = null
            var _weight: kotlin.Int? = null
            var _lookForAgeRangeMaxLength: kotlin.Int? = null
            while(true) {
                when(reader.selectName(datingResponseNames)) {
                    // Most enum fields are wrapped in nullable(), so a JSON null yields null
                    // before the enum adapter is reached.
                    0 -> _alcohol = AlcoholAttitude_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> _aboutMe = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _appearance = Appearance_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    3 -> _children = Children_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> _constitution = Constitution_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // list() sits inside nullable(). The whole array may be null, but each element
                    // goes straight to the non-null enum adapter.
                    5 -> _datingGoals = DatingGoals_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    6 -> _education = Education_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    7 -> _height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _homeStatus = HomeStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // Here both the array and its elements accept null, because NullableAnyAdapter
                    // itself accepts null elements.
                    9 -> _knownLanguages = NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    // lookFor has no nullable() wrapper. The array must be present and non-null,
                    // and its absence is caught by missingField after the loop.
                    10 -> _lookFor = LookFor_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
                    // lookForAge is a required nested object with its own from and to bounds, read
                    // by LookForAge below.
                    11 -> _lookForAge = LookForAge.obj().fromJson(reader, customScalarAdapters)
                    12 -> _materialStatus = MaterialStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    13 -> _orientation = Orientation_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    14 -> _smoking = SmokingAttitude_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    15 -> _weight = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // Read with the non-null IntAdapter and required below, unlike height and
                    // weight, which are optional.
                    16 -> _lookForAgeRangeMaxLength = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, a response carrying only aboutMe, lookFor, lookForAge and
            // lookForAgeRangeMaxLength builds a Dating whose other thirteen fields are all null.
            return AccountQuery.Dating(
                alcohol = _alcohol,
                aboutMe = _aboutMe ?: missingField(reader, "aboutMe"),
                appearance = _appearance,
                children = _children,
                constitution = _constitution,
                datingGoals = _datingGoals,
                education = _education,
                height = _height,
                homeStatus = _homeStatus,
                knownLanguages = _knownLanguages,
                lookFor = _lookFor ?: missingField(reader, "lookFor"),
                lookForAge = _lookForAge ?: missingField(reader, "lookForAge"),
                materialStatus = _materialStatus,
                orientation = _orientation,
                smoking = _smoking,
                weight = _weight,
                lookForAgeRangeMaxLength = _lookForAgeRangeMaxLength ?: missingField(reader, "lookForAgeRangeMaxLength")
            )
        }

        /**
         * Writes all seventeen keys in names-list order and emits JSON null for empty optional
         * values, so an object written here and read back has every key present.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Dating
        ) {
            writer.name("alcohol")
            AlcoholAttitude_ResponseAdapter.nullable().toJson(writer,
                  customScalarAdapters, value.alcohol)
            writer.name("aboutMe")
            StringAdapter.toJson(writer, customScalarAdapters, value.aboutMe)
            writer.name("appearance")
            Appearance_ResponseAdapter.nullable().toJson(writer,
                  customScalarAdapters, value.appearance)
            writer.name("children")
            Children_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                  value.children)
            writer.name("constitution")
            Constitution_ResponseAdapter.nullable().toJson(writer,
                  customScalarAdapters, value.constitution)
            writer.name("datingGoals")
            DatingGoals_ResponseAdapter.list().nullable().toJson(writer,
                  customScalarAdapters, value.datingGoals)
            writer.name("education")
            Education_ResponseAdapter.nullable().toJson(writer,
                  customScalarAdapters, value.education)
            writer.name("height")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
            writer.name("homeStatus")
            HomeStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                  value.homeStatus)
            // The Any? elements are written back through NullableAnyAdapter in whatever shape they
            // were read.
            writer.name("knownLanguages")
            NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters,
                  value.knownLanguages)
            writer.name("lookFor")
            // Written without a nullable wrapper, matching the required non-null list on the read
            // side.
            LookFor_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.lookFor)
            writer.name("lookForAge")
            LookForAge.obj().toJson(writer, customScalarAdapters, value.lookForAge)
            writer.name("materialStatus")
            MaterialStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                  value.materialStatus)
            writer.name("orientation")
            Orientation_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                  value.orientation)
            writer.name("smoking")
            SmokingAttitude_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                  value.smoking)
            writer.name("weight")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.weight)
            writer.name("lookForAgeRangeMaxLength")
            IntAdapter.toJson(writer, customScalarAdapters, value.lookForAgeRangeMaxLength)
        }

        /**
         * Seventeen names. Inserting one in the middle would shift every later branch index in
         * fromJson.
         */
        val datingResponseNames: List<String> = listOf("alcohol", "aboutMe", "appearance", "children",
                "constitution", "datingGoals", "education", "height", "homeStatus", "knownLanguages", "lookFor",
                "lookForAge", "materialStatus", "orientation", "smoking", "weight", "lookForAgeRangeMaxLength")
    }

    /**
     * Holds the age range bounds as two required Ints, stored as given with no check that from
     * does not exceed to. For example, {"from":25,"to":35} yields LookForAge(from = 25, to = 35).
     */
    object LookForAge : Adapter<AccountQuery.LookForAge> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.LookForAge {
            var _from: kotlin.Int? = null
            var _to: kotlin.Int? = null
            while(true) {
                when(reader.selectName(lookForAgeResponseNames)) {
                    0 -> _from = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _to = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.LookForAge(
                from = _from ?: missingField(reader, "from"),
                to = _to ?: missingField(reader, "to")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.LookForAge
        ) {
            writer.name("from")
            IntAdapter.toJson(writer, customScalarAdapters, value.from)
            writer.name("to")
            IntAdapter.toJson(writer, customScalarAdapters, value.to)
        }

        /**
         * The order of from at 0 and to at 1 must match the two branches above.
         */
        val lookForAgeResponseNames: List<String> = listOf("from", "to")
    }

    /**
     * A value and lexeme pair used as the elements of DatingProfile's homeStatus list. Both
     * strings are optional, so {} yields HomeStatus(value = null, lexeme = null). It differs from
     * the HomeStatus enum that Dating reads through HomeStatus_ResponseAdapter.
     */
    object HomeStatus : Adapter<AccountQuery.HomeStatus> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.HomeStatus {
            var _value: kotlin.String? = null
            var _lexeme: kotlin.String? = null
            while(true) {
                when(reader.selectName(homeStatusResponseNames)) {
                    0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Neither field goes through missingField, so this constructor call never throws for
            // an absent key.
            return AccountQuery.HomeStatus(
                value = _value,
                lexeme = _lexeme
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.HomeStatus
        ) {
            // Null strings are written as JSON null, so both keys are always present in the
            // output.
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("lexeme")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
        }

        val homeStatusResponseNames: List<String> = listOf("value", "lexeme")
    }

    /**
     * Pair element of DatingProfile's lookFor list, with both strings optional. It is separate
     * from the LookFor enum list that Dating reads.
     */
    object LookFor : Adapter<AccountQuery.LookFor> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.LookFor {
            var _value: kotlin.String? = null
            var _lexeme: kotlin.String? = null
            while(true) {
                when(reader.selectName(lookForResponseNames)) {
                    0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.LookFor(
                value = _value,
                lexeme = _lexeme
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.LookFor
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("lexeme")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
        }

        val lookForResponseNames: List<String> = listOf("value", "lexeme")
    }

    /**
     * Pair element of DatingProfile's materialStatus list; value and lexeme may each be null or
     * absent.
     */
    object MaterialStatus : Adapter<AccountQuery.MaterialStatus> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.MaterialStatus {
            var _value: kotlin.String? = null
            var _lexeme: kotlin.String? = null
            while(true) {
                when(reader.selectName(materialStatusResponseNames)) {
                    0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.MaterialStatus(
                value = _value,
                lexeme = _lexeme
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.MaterialStatus
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("lexeme")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
        }

        val materialStatusResponseNames: List<String> = listOf("value", "lexeme")
    }

    /**
     * Pair element of DatingProfile's alcohol list. Dating's own alcohol key is read as the
     * AlcoholAttitude enum instead.
     */
    object Alcohol : Adapter<AccountQuery.Alcohol> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Alcohol {
            var _value: kotlin.String? = null
            var _lexeme: kotlin.String? = null
            while(true) {
                when(reader.selectName(alcoholResponseNames)) {
                    0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Alcohol(
                value = _value,
                lexeme = _lexeme
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Alcohol
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("lexeme")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
        }

        val alcoholResponseNames: List<String> = listOf("value", "lexeme")
    }

    /**
     * Pair element of DatingProfile's appearance list, with both strings optional.
     */
    object Appearance : Adapter<AccountQuery.Appearance> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.Appearance {
            var _value: kotlin.String? = null
            var _lexeme: kotlin.String? = null
            while(true) {
                when(reader.selectName(appearanceResponseNames)) {
                    0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Appearance(
                value = _value,
                lexeme = _lexeme
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Appearance
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("lexeme")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
        }

        val appearanceResponseNames: List<String> = listOf("value", "lexeme")
    }

    /**
     * Pair element of DatingProfile's constitution list, with both strings optional.
     */
    object Constitution : Adapter<AccountQuery.Constitution> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.Constitution {
            var _value: kotlin.String? = null
            var _lexeme: kotlin.String? = null
            while(true) {
                when(reader.selectName(constitutionResponseNames)) {
                    0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Constitution(
                value = _value,
                lexeme = _lexeme
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Constitution
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("lexeme")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
        }

        val constitutionResponseNames: List<String> = listOf("value", "lexeme")
    }

    /**
     * Pair element of DatingProfile's education list, with both strings optional.
     */
    object Education : Adapter<AccountQuery.Education> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.Education {
            var _value: kotlin.String? = null
            var _lexeme: kotlin.String? = null
            while(true) {
                when(reader.selectName(educationResponseNames)) {
                    0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Education(
                value = _value,
                lexeme = _lexeme
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Education
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("lexeme")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
        }

        val educationResponseNames: List<String> = listOf("value", "lexeme")
    }

    /**
     * Pair element of DatingProfile's smoking list. Dating's smoking key is read as the
     * SmokingAttitude enum instead.
     */
    object Smoking : Adapter<AccountQuery.Smoking> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Smoking {
            var _value: kotlin.String? = null
            var _lexeme: kotlin.String? = null
            while(true) {
                when(reader.selectName(smokingResponseNames)) {
                    0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Smoking(
                value = _value,
                lexeme = _lexeme
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Smoking
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("lexeme")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
        }

        val smokingResponseNames: List<String> = listOf("value", "lexeme")
    }

    /**
     * Pair element of DatingProfile's knownLanguages list. Dating reads its own knownLanguages as
     * untyped Any? values, not with this adapter.
     */
    object KnownLanguage : Adapter<AccountQuery.KnownLanguage> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.KnownLanguage {
            var _value: kotlin.String? = null
            var _lexeme: kotlin.String? = null
            while(true) {
                when(reader.selectName(knownLanguageResponseNames)) {
                    0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.KnownLanguage(
                value = _value,
                lexeme = _lexeme
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.KnownLanguage
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("lexeme")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
        }

        val knownLanguageResponseNames: List<String> = listOf("value", "lexeme")
    }

    /**
     * Pair element of DatingProfile's orientation list, with both strings optional.
     */
    object Orientation : Adapter<AccountQuery.Orientation> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.Orientation {
            var _value: kotlin.String? = null
            var _lexeme: kotlin.String? = null
            while(true) {
                when(reader.selectName(orientationResponseNames)) {
                    0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Orientation(
                value = _value,
                lexeme = _lexeme
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Orientation
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("lexeme")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
        }

        val orientationResponseNames: List<String> = listOf("value", "lexeme")
    }

    /**
     * Pair element of DatingProfile's datingGoals list, with both strings optional.
     */
    object DatingGoal : Adapter<AccountQuery.DatingGoal> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.DatingGoal {
            var _value: kotlin.String? = null
            var _lexeme: kotlin.String? = null
            while(true) {
                when(reader.selectName(datingGoalResponseNames)) {
                    0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.DatingGoal(
                value = _value,
                lexeme = _lexeme
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.DatingGoal
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("lexeme")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
        }

        val datingGoalResponseNames: List<String> = listOf("value", "lexeme")
    }

    /**
     * Pair element of DatingProfile's kids list. Dating's corresponding key is children, read as
     * the Children enum.
     */
    object Kid : Adapter<AccountQuery.Kid> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Kid {
            var _value: kotlin.String? = null
            var _lexeme: kotlin.String? = null
            while(true) {
                when(reader.selectName(kidResponseNames)) {
                    0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Kid(
                value = _value,
                lexeme = _lexeme
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Kid
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("lexeme")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
        }

        val kidResponseNames: List<String> = listOf("value", "lexeme")
    }

    /**
     * Optional block holding an optional list of survey results; each element must be an object
     * with a required points Int.
     */
    object Teamo : Adapter<AccountQuery.Teamo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Teamo {
            var _surveyResults: List<AccountQuery.SurveyResult>? = null
            while(true) {
                when(reader.selectName(teamoResponseNames)) {
                    // list() is applied before nullable(), so a null array gives null and an empty
                    // array gives an empty list. The elements themselves are objects that may not
                    // be null.
                    0 -> _surveyResults = SurveyResult.obj().list().nullable().fromJson(reader,
                          customScalarAdapters)
                    else -> break
                }
            }
            // surveyResults is not checked with missingField, so {} builds Teamo(surveyResults =
            // null).
            return AccountQuery.Teamo(
                surveyResults = _surveyResults
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Teamo
        ) {
            writer.name("surveyResults")
            SurveyResult.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                  value.surveyResults)
        }

        val teamoResponseNames: List<String> = listOf("surveyResults")
    }

    /**
     * One survey entry whose points value is required.
     */
    object SurveyResult : Adapter<AccountQuery.SurveyResult> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.SurveyResult {
            var _points: kotlin.Int? = null
            while(true) {
                when(reader.selectName(surveyResultResponseNames)) {
                    // IntAdapter yields a non-null Int, so the later missingField check can only
                    // fire for an absent key.
                    0 -> _points = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.SurveyResult(
                points = _points ?: missingField(reader, "points")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.SurveyResult
        ) {
            writer.name("points")
            IntAdapter.toJson(writer, customScalarAdapters, value.points)
        }

        val surveyResultResponseNames: List<String> = listOf("points")
    }

    /**
     * Reads __typename and glossary, then rewinds so GiftFormatsFragment can parse the same
     * object. Data opens it with obj(true) to make that rewind possible.
     */
    object Ui : Adapter<AccountQuery.Ui> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Ui {
            var _typename: kotlin.String? = null
            var _glossary: AccountQuery.Glossary? = null
            while(true) {
                when(reader.selectName(uiResponseNames)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _glossary = Glossary.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // After the rewind, the fragment's loop meets __typename and glossary again; they are
            // not in its own list, so only its own keys are stored.
            reader.rewind()
            val giftFormatsFragment = GiftFormatsFragmentImpl_ResponseAdapter.GiftFormatsFragment.fromJson(reader,
                  customScalarAdapters)
            // giftFormatsFragment needs no check here, because the fragment adapter either returns
            // a value or throws.
            return AccountQuery.Ui(
                __typename = _typename ?: missingField(reader, "__typename"),
                glossary = _glossary ?: missingField(reader, "glossary"),
                giftFormatsFragment = giftFormatsFragment
            )
        }

        /**
         * Writes __typename, then glossary, then the fragment's fields into the same object, so
         * the fragment adds keys beside them rather than a nested object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Ui
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("glossary")
            Glossary.obj().toJson(writer, customScalarAdapters, value.glossary)
            GiftFormatsFragmentImpl_ResponseAdapter.GiftFormatsFragment.toJson(writer, customScalarAdapters,
                  value.giftFormatsFragment)
        }

        val uiResponseNames: List<String> = listOf("__typename", "glossary")
    }

    /**
     * Wraps the required datingProfile object, which carries the option lists the profile values
     * are drawn from.
     */
    object Glossary : Adapter<AccountQuery.Glossary> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Glossary {
            var _datingProfile: AccountQuery.DatingProfile? = null
            while(true) {
                when(reader.selectName(glossaryResponseNames)) {
                    0 -> _datingProfile = DatingProfile.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.Glossary(
                datingProfile = _datingProfile ?: missingField(reader, "datingProfile")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Glossary
        ) {
            writer.name("datingProfile")
            DatingProfile.obj().toJson(writer, customScalarAdapters, value.datingProfile)
        }

        val glossaryResponseNames: List<String> = listOf("datingProfile")
    }

    /**
     * Reads twelve lists of value and lexeme pairs, one per profile attribute. All twelve keys are
     * required, and an empty array is accepted as an empty list.
     */
    object DatingProfile : Adapter<AccountQuery.DatingProfile> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.DatingProfile {
            var _alcohol: List<AccountQuery.Alcohol>? = null
            var _appearance: List<AccountQuery.Appearance>? = null
            var _kids: List<AccountQuery.Kid>? = null
            var _constitution: List<AccountQuery.Constitution>? = null
            var _datingGoals: List<AccountQuery.DatingGoal>? = null
            var _education: List<AccountQuery.Education>? = null
            var _homeStatus: List<AccountQuery.HomeStatus>? = null
            var _knownLanguages: List<AccountQuery.KnownLanguage>? = null
            var _lookFor: List<AccountQuery.LookFor>? = null
            var _materialStatus: List<AccountQuery.MaterialStatus>? = null
            var _orientation: List<AccountQuery.Orientation>? = null
            var _smoking: List<AccountQuery.Smoking>? = null
            while(true) {
                when(reader.selectName(datingProfileResponseNames)) {
                    // Each list uses obj() without buffering, because the pair objects carry no
                    // fragments to rewind for.
                    0 -> _alcohol = Alcohol.obj().list().fromJson(reader, customScalarAdapters)
                    1 -> _appearance = Appearance.obj().list().fromJson(reader, customScalarAdapters)
                    // The key kids is read with the Kid adapter, while Dating uses children for
                    // its corresponding enum.
                    2 -> _kids = Kid.obj().list().fromJson(reader, customScalarAdapters)
                    3 -> _constitution = Constitution.obj().list().fromJson(reader, customScalarAdapters)
                    4 -> _datingGoals = DatingGoal.obj().list().fromJson(reader, customScalarAdapters)
                    5 -> _education = Education.obj().list().fromJson(reader, customScalarAdapters)
                    6 -> _homeStatus = HomeStatus.obj().list().fromJson(reader, customScalarAdapters)
                    7 -> _knownLanguages = KnownLanguage.obj().list().fromJson(reader, customScalarAdapters)
                    8 -> _lookFor = LookFor.obj().list().fromJson(reader, customScalarAdapters)
                    9 -> _materialStatus = MaterialStatus.obj().list().fromJson(reader, customScalarAdapters)
                    10 -> _orientation = Orientation.obj().list().fromJson(reader, customScalarAdapters)
                    11 -> _smoking = Smoking.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Twelve required checks. For example, a datingProfile lacking only smoking still
            // throws, naming smoking, after every other list was read.
            return AccountQuery.DatingProfile(
                alcohol = _alcohol ?: missingField(reader, "alcohol"),
                appearance = _appearance ?: missingField(reader, "appearance"),
                kids = _kids ?: missingField(reader, "kids"),
                constitution = _constitution ?: missingField(reader, "constitution"),
                datingGoals = _datingGoals ?: missingField(reader, "datingGoals"),
                education = _education ?: missingField(reader, "education"),
                homeStatus = _homeStatus ?: missingField(reader, "homeStatus"),
                knownLanguages = _knownLanguages ?: missingField(reader, "knownLanguages"),
                lookFor = _lookFor ?: missingField(reader, "lookFor"),
                materialStatus = _materialStatus ?: missingField(reader, "materialStatus"),
                orientation = _orientation ?: missingField(reader, "orientation"),
                smoking = _smoking ?: missingField(reader, "smoking")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.DatingProfile
        ) {
            writer.name("alcohol")
            // Each element is written as its own object with both value and lexeme keys.
            Alcohol.obj().nullable().list().toJson(writer, customScalarAdapters, value.alcohol)
            writer.name("appearance")
            Appearance.obj().nullable().list().toJson(writer, customScalarAdapters, value.appearance)
            writer.name("kids")
            Kid.obj().nullable().list().toJson(writer, customScalarAdapters, value.kids)
            writer.name("constitution")
            Constitution.obj().nullable().list().toJson(writer, customScalarAdapters, value.constitution)
            writer.name("datingGoals")
            DatingGoal.obj().nullable().list().toJson(writer, customScalarAdapters, value.datingGoals)
            writer.name("education")
            Education.obj().nullable().list().toJson(writer, customScalarAdapters, value.education)
            writer.name("homeStatus")
            HomeStatus.obj().nullable().list().toJson(writer, customScalarAdapters, value.homeStatus)
            writer.name("knownLanguages")
            KnownLanguage.obj().nullable().list().toJson(writer, customScalarAdapters, value.knownLanguages)
            writer.name("lookFor")
            LookFor.obj().nullable().list().toJson(writer, customScalarAdapters, value.lookFor)
            writer.name("materialStatus")
            MaterialStatus.obj().nullable().list().toJson(writer, customScalarAdapters, value.materialStatus)
            writer.name("orientation")
            Orientation.obj().nullable().list().toJson(writer, customScalarAdapters, value.orientation)
            writer.name("smoking")
            Smoking.obj().nullable().list().toJson(writer, customScalarAdapters, value.smoking)
        }

        /**
         * These names differ from Dating's in places: kids instead of children, and no entries for
         * aboutMe, height, weight or the lookForAge fields.
         */
        val datingProfileResponseNames: List<String> = listOf("alcohol", "appearance", "kids", "constitution",
                "datingGoals", "education", "homeStatus", "knownLanguages", "lookFor", "materialStatus", "orientation",
                "smoking")
    }

    /**
     * Holds the list of available promo service enums under SystemSettings. The array and each of
     * its elements are required.
     */
    object PromoServices : Adapter<AccountQuery.PromoServices> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.PromoServices {
            var _available: List<AvailablePromoServices>? = null
            while(true) {
                when(reader.selectName(promoServicesResponseNames)) {
                    // list() without nullable() means a null array or a null element is not
                    // accepted here, while an empty array gives an empty list.
                    0 -> _available = AvailablePromoServices_ResponseAdapter.list().fromJson(reader,
                          customScalarAdapters)
                    else -> break
                }
            }
            return AccountQuery.PromoServices(
                available = _available ?: missingField(reader, "available")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.PromoServices
        ) {
            writer.name("available")
            // Written with the same list wrapper as the read side, with each enum value converted
            // back by AvailablePromoServices_ResponseAdapter.
            AvailablePromoServices_ResponseAdapter.list().toJson(writer,
                  customScalarAdapters, value.available)
        }

        val promoServicesResponseNames: List<String> = listOf("available")
    }

    /**
     * Last branch under Data. Only promoServices is selected, and it is required.
     */
    object SystemSettings : Adapter<AccountQuery.SystemSettings> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AccountQuery.SystemSettings {
            var _promoServices: AccountQuery.PromoServices? = null
            while(true) {
                when(reader.selectName(systemSettingsResponseNames)) {
                    0 -> _promoServices = PromoServices.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A systemSettings object without promoServices throws here, which in turn stops Data
            // from being built.
            return AccountQuery.SystemSettings(
                promoServices = _promoServices ?: missingField(reader, "promoServices")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.SystemSettings
        ) {
            writer.name("promoServices")
            PromoServices.obj().toJson(writer, customScalarAdapters, value.promoServices)
        }

        val systemSettingsResponseNames: List<String> = listOf("promoServices")
    }
}
