/*
 * Holds one set of people-search filters both as a Gson-mapped JSON body and as an implementation
 * of the shared SearchFilterValues interface. The data class's primary constructor receives the
 * parsed values, and each SerializedName annotation pins the JSON key, so renaming a Kotlin
 * property does not change the wire format. The secondary constructor turns any other
 * SearchFilterValues into this type, for example before it is serialized. The isAllLocation check
 * reads the proximity flag and the four numeric place ids to tell whether the search has no place
 * limit.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.search

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.entities.SearchFilterValues

/**
 * Most JSON keys equal the property names, but four do not: "sexExcitation" fills sexExitation,
 * "isExtended" fills extended, "isRestored" fills restored and "interests" fills interestIds.
 * Being a data class, equals, hashCode and copy cover all properties in this primary constructor,
 * so any new filter added here joins equality checks at once. A new property also needs a matching
 * SearchFilterValues member and a line in the secondary constructor.
 */
data class SearchFilterValuesImpl(

    @SerializedName("myGender")
    override val myGender: String?,
    @SerializedName("lookFor")
    override val lookFor: String?,
    @SerializedName("ageFrom")
    override val ageFrom: Int,
    @SerializedName("ageTo")
    override val ageTo: Int,
    @SerializedName("country")
    override val country: Int,
    @SerializedName("region")
    override val region: Int,
    @SerializedName("city")
    override val city: Int,
    @SerializedName("metro")
    override val metro: Int,
    @SerializedName("target")
    override val target: List<String>?,
    @SerializedName("sign")
    override val sign: List<String>?,
    @SerializedName("whoAreNear")
    override val whoAreNear: Boolean,
    @SerializedName("withPhotoExtended")
    override val withPhotoExtended: String,
    @SerializedName("withCompatibleSign")
    override val withCompatibleSign: Boolean,
    @SerializedName("periodType")
    override val periodType: String?,
    @SerializedName("period")
    override val period: String?,
    @SerializedName("replyRate")
    override val replyRate: Int,
    @SerializedName("children")
    override val children: List<String>?,
    @SerializedName("weightFrom")
    override val weightFrom: Int,
    @SerializedName("weightTo")
    override val weightTo: Int,
    @SerializedName("weightUnit")
    override val weightUnit: String?,
    @SerializedName("heightFrom")
    override val heightFrom: Int,
    @SerializedName("heightTo")
    override val heightTo: Int,
    @SerializedName("heightUnit")
    override val heightUnit: String?,
    @SerializedName("education")
    override val education: List<String>?,
    @SerializedName("constitution")
    override val constitution: List<String>?,
    @SerializedName("orientation")
    override val orientation: List<String>?,
    @SerializedName("race")
    override val race: List<String>?,
    @SerializedName("lang")
    override val lang: List<String>?,
    @SerializedName("smoke")
    override val smoke: List<String>?,
    @SerializedName("drink")
    override val drink: List<String>?,
    @SerializedName("circumstance")
    override val circumstance: List<String>?,
    @SerializedName("home")
    override val home: List<String>?,
    @SerializedName("sexOften")
    override val sexOften: List<String>?,
    @SerializedName("sexRole")
    override val sexRole: List<String>?,
    @SerializedName("sexPenis")
    override val sexPenis: List<String>?,
    @SerializedName("sexBreast")
    override val sexBreast: List<String>?,
    @SerializedName("sponsor")
    override val sponsor: List<String>?,
    @SerializedName("sexExcitation")
    override val sexExitation: List<String>?,
    @SerializedName("sexPriority")
    override val sexPriority: List<String>?,
    @SerializedName("limit")
    override val limit: Int,
    @SerializedName("offset")
    override val offset: Int,
    @SerializedName("navChanged")
    override val navChanged: Int,
    @SerializedName("navOid")
    override val navOid: Int,
    @SerializedName("isExtended")
    override val extended: Boolean,
    @SerializedName("isRestored")
    override val restored: Boolean,
    @SerializedName("location")
    override val location: String?,
    @SerializedName("interests")
    override val interestIds: List<Long>?
) : SearchFilterValues {

    // Builds the value property by property from the interface getters and passes them to the
    // primary constructor by name, so the argument order does not matter. Any field added to the
    // primary constructor must also be added here, or this constructor stops compiling. Two filter
    // objects built from equal getter values then compare equal through the data class equals.
    constructor(filters: SearchFilterValues) : this(
        myGender = filters.myGender,
        lookFor = filters.lookFor,
        ageFrom = filters.ageFrom,
        ageTo = filters.ageTo,
        country = filters.country,
        region = filters.region,
        city = filters.city,
        metro = filters.metro,
        target = filters.target,
        sign = filters.sign,
        whoAreNear = filters.whoAreNear,
        withPhotoExtended = filters.withPhotoExtended,
        withCompatibleSign = filters.withCompatibleSign,
        periodType = filters.periodType,
        period = filters.period,
        replyRate = filters.replyRate,
        children = filters.children,
        weightFrom = filters.weightFrom,
        weightTo = filters.weightTo,
        weightUnit = filters.weightUnit,
        heightFrom = filters.heightFrom,
        heightTo = filters.heightTo,
        heightUnit = filters.heightUnit,
        education = filters.education,
        constitution = filters.constitution,
        orientation = filters.orientation,
        race = filters.race,
        lang = filters.lang,
        smoke = filters.smoke,
        drink = filters.drink,
        circumstance = filters.circumstance,
        home = filters.home,
        sexOften = filters.sexOften,
        sexRole = filters.sexRole,
        sexPenis = filters.sexPenis,
        sexBreast = filters.sexBreast,
        sponsor = filters.sponsor,
        sexExitation = filters.sexExitation,
        sexPriority = filters.sexPriority,
        limit = filters.limit,
        offset = filters.offset,
        navChanged = filters.navChanged,
        navOid = filters.navOid,
        extended = filters.extended,
        restored = filters.restored,
        location = filters.location,
        interestIds = filters.interestIds
    )

    // The result is true only when proximity search is off and country, region, city and metro are
    // all zero. For example, with whoAreNear false and city 5 it returns false, and with
    // whoAreNear true and every id 0 it also returns false. The location string is not read by
    // this check.
    fun isAllLocation() = !whoAreNear && country == 0 && region == 0 && city == 0 && metro == 0
}
