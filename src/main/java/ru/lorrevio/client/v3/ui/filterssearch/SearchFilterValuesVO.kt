/*
 * Holds one complete set of search filter parameters as an immutable, Parcelable implementation of
 * SearchFilterValues. Instances are made only through the nested Builder. The Builder either
 * copies an existing SearchFilterValues or starts from defaults, and build() snapshots its fields
 * into the value object. For Android parceling, writeToParcel writes the fields as a fixed
 * sequence: strings, ints, booleans encoded as ints, string lists, then interestIds as a count
 * followed by a long array. The Parcel constructor reads that same sequence back into a fresh
 * Builder, so the read and write orders must always match field for field.
 */
package ru.lorrevio.client.v3.ui.filterssearch

import android.os.Parcel
import android.os.Parcelable
import ru.lorrevio.client.core_module.entities.SearchFilterValues

/**
 * Value object содержит параметры фильтра поиска
 */
class SearchFilterValuesVO(builder: Builder) : SearchFilterValues, Parcelable {

    /**
     * The companion is named CREATOR because that is the static field Android's Parcelable
     * machinery looks up to rebuild instances. createFromParcel hands the parcel to the secondary
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<SearchFilterValuesVO> {

        override fun createFromParcel(parcel: Parcel) = SearchFilterValuesVO(parcel)

        /**
         * As the Creator contract requires, this returns an array of the requested size with every
         * slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<SearchFilterValuesVO>(size)
    }

    /**
     * Each property is read once from the Builder at construction, so reassigning a Builder var
     * later does not change an already built instance. List properties hold the same list
     * reference the Builder held.
     */
    override val myGender: String? = builder.myGender
    override val lookFor: String? = builder.lookFor
    override val ageFrom: Int = builder.ageFrom
    override val ageTo: Int = builder.ageTo
    override val country: Int = builder.country
    override val region: Int = builder.region
    override val city: Int = builder.city
    override val metro: Int = builder.metro
    override val target: List<String>? = builder.target
    override val sign: List<String>? = builder.sign
    override val whoAreNear: Boolean = builder.whoAreNear
    /**
     * This is the only String property that is non-null. The Parcel constructor substitutes an
     * empty string when the parcel holds null here.
     */
    override val withPhotoExtended: String = builder.withPhotoExtended
    override val withCompatibleSign: Boolean = builder.withCompatibleSign
    override val periodType: String? = builder.periodType
    override val period: String? = builder.period
    override val replyRate: Int = builder.replyRate
    override val children: List<String>? = builder.children
    override val weightFrom: Int = builder.weightFrom
    override val weightTo: Int = builder.weightTo
    override val weightUnit: String? = builder.weightUnit
    override val heightFrom: Int = builder.heightFrom
    override val heightTo: Int = builder.heightTo
    override val heightUnit: String? = builder.heightUnit
    override val education: List<String>? = builder.education
    override val constitution: List<String>? = builder.constitution
    override val orientation: List<String>? = builder.orientation
    override val race: List<String>? = builder.race
    override val lang: List<String>? = builder.lang
    override val smoke: List<String>? = builder.smoke
    override val drink: List<String>? = builder.drink
    override val circumstance: List<String>? = builder.circumstance
    override val home: List<String>? = builder.home
    override val sexOften: List<String>? = builder.sexOften
    override val sexRole: List<String>? = builder.sexRole
    override val sexPenis: List<String>? = builder.sexPenis
    override val sexBreast: List<String>? = builder.sexBreast
    override val sponsor: List<String>? = builder.sponsor
    override val sexExitation: List<String>? = builder.sexExitation
    override val sexPriority: List<String>? = builder.sexPriority
    override val limit: Int = builder.limit
    override val offset: Int = builder.offset
    override val navChanged: Int = builder.navChanged
    override val navOid: Int = builder.navOid
    override val extended: Boolean = builder.extended
    override val restored: Boolean = builder.restored
    override val location: String? = builder.location
    override val interestIds: List<Long>? = builder.interestIds

    /**
     * A result of 0 declares that the parcelled contents carry no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * A Parcel stores no field names, so this reads values back purely by position. Each
     * assignment overrides a Builder(null) default in exactly the order writeToParcel wrote them.
     * Inserting or reordering a field on only one side shifts every later read onto the wrong
     * value.
     */
    constructor(parcel: Parcel) : this(Builder(null).apply {
        myGender = parcel.readString()
        lookFor = parcel.readString()
        withPhotoExtended = parcel.readString() ?: ""
        location = parcel.readString()
        periodType = parcel.readString()
        period = parcel.readString()
        weightUnit = parcel.readString()
        heightUnit = parcel.readString()
        ageFrom = parcel.readInt()
        ageTo = parcel.readInt()
        heightFrom = parcel.readInt()
        heightTo = parcel.readInt()
        weightFrom = parcel.readInt()
        weightTo = parcel.readInt()
        country = parcel.readInt()
        region = parcel.readInt()
        city = parcel.readInt()
        metro = parcel.readInt()
        replyRate = parcel.readInt()
        limit = parcel.readInt()
        offset = parcel.readInt()
        navChanged = parcel.readInt()
        navOid = parcel.readInt()
        // Booleans travel as ints. Only 1 becomes true, and any other stored value becomes false.
        whoAreNear = parcel.readInt() == 1
        withCompatibleSign = parcel.readInt() == 1
        extended = parcel.readInt() == 1
        restored = parcel.readInt() == 1
        // createStringArrayList gives back null when writeStringList was given null, so nullable
        // lists survive the round trip as null rather than empty.
        target = parcel.createStringArrayList()
        sign = parcel.createStringArrayList()
        children = parcel.createStringArrayList()
        education = parcel.createStringArrayList()
        constitution = parcel.createStringArrayList()
        orientation = parcel.createStringArrayList()
        race = parcel.createStringArrayList()
        lang = parcel.createStringArrayList()
        smoke = parcel.createStringArrayList()
        drink = parcel.createStringArrayList()
        circumstance = parcel.createStringArrayList()
        home = parcel.createStringArrayList()
        sexOften = parcel.createStringArrayList()
        sexRole = parcel.createStringArrayList()
        sexPenis = parcel.createStringArrayList()
        sexBreast = parcel.createStringArrayList()
        sponsor = parcel.createStringArrayList()
        sexExitation = parcel.createStringArrayList()
        sexPriority = parcel.createStringArrayList()
        // interestIds is framed as a count, followed by a long array only when the count is
        // positive. For example, ids [5, 9] are written as 2 and then the array. On reading, the
        // array is sized from the count, and readLongArray checks it against the length
        // writeLongArray stored. A count of 0 yields an empty list, so a null interestIds comes
        // back as an empty list.
        val interestIdsSize = parcel.readInt()
        if (interestIdsSize > 0) {
            interestIds = LongArray(interestIdsSize).apply {
                parcel.readLongArray(this)
            }.toList()
        } else {
            interestIds = emptyList()
        }
    })

    /**
     * The sequence of writes here is the wire layout the Parcel constructor relies on. It must
     * stay in step with the reads there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(myGender)
        writeString(lookFor)
        writeString(withPhotoExtended)
        writeString(location)
        writeString(periodType)
        writeString(period)
        writeString(weightUnit)
        writeString(heightUnit)
        writeInt(ageFrom)
        writeInt(ageTo)
        writeInt(heightFrom)
        writeInt(heightTo)
        writeInt(weightFrom)
        writeInt(weightTo)
        writeInt(country)
        writeInt(region)
        writeInt(city)
        writeInt(metro)
        writeInt(replyRate)
        writeInt(limit)
        writeInt(offset)
        writeInt(navChanged)
        writeInt(navOid)
        // true is written as 1 and false as 0, matching the == 1 checks on the read side.
        writeInt(if (whoAreNear) 1 else 0)
        writeInt(if (withCompatibleSign) 1 else 0)
        writeInt(if (extended) 1 else 0)
        writeInt(if (restored) 1 else 0)
        writeStringList(target)
        writeStringList(sign)
        writeStringList(children)
        writeStringList(education)
        writeStringList(constitution)
        writeStringList(orientation)
        writeStringList(race)
        writeStringList(lang)
        writeStringList(smoke)
        writeStringList(drink)
        writeStringList(circumstance)
        writeStringList(home)
        writeStringList(sexOften)
        writeStringList(sexRole)
        writeStringList(sexPenis)
        writeStringList(sexBreast)
        writeStringList(sponsor)
        writeStringList(sexExitation)
        writeStringList(sexPriority)
        // Both a null list and an empty list write a count of 0.
        writeInt(interestIds?.size ?: 0)
        // Elvis binds tighter than the comparison, so this tests (size ?: 0) > 0. The array is
        // written only when a positive count was written just above.
        if (interestIds?.size ?: 0 > 0) {
            writeLongArray(interestIds?.toLongArray())
        }
    }


    /**
     * The Builder is a mutable staging area. Passing existing values copies each field from them.
     * Passing null gives null for nullable fields, 0 for Ints, false for Booleans and an empty
     * string for withPhotoExtended.
     */
    class Builder(values: SearchFilterValues?) {

        var myGender: String? = values?.myGender
        var lookFor: String? = values?.lookFor
        var ageFrom: Int = values?.ageFrom ?: 0
        var ageTo: Int = values?.ageTo ?: 0
        var country: Int = values?.country ?: 0
        var region: Int = values?.region ?: 0
        var city: Int = values?.city ?: 0
        var metro: Int = values?.metro ?: 0
        var target: List<String>? = values?.target
        var sign: List<String>? = values?.sign
        var whoAreNear: Boolean = values?.whoAreNear ?: false
        var withPhotoExtended: String = values?.withPhotoExtended ?: ""
        var withCompatibleSign: Boolean = values?.withCompatibleSign ?: false
        var periodType: String? = values?.periodType
        var period: String? = values?.period
        var replyRate: Int = values?.replyRate ?: 0
        var children: List<String>? = values?.children
        var weightFrom: Int = values?.weightFrom ?: 0
        var weightTo: Int = values?.weightTo ?: 0
        var weightUnit: String? = values?.weightUnit
        var heightFrom: Int = values?.heightFrom ?: 0
        var heightTo: Int = values?.heightTo ?: 0
        var heightUnit: String? = values?.heightUnit
        var education: List<String>? = values?.education
        var constitution: List<String>? = values?.constitution
        var orientation: List<String>? = values?.orientation
        var race: List<String>? = values?.race
        var lang: List<String>? = values?.lang
        var smoke: List<String>? = values?.smoke
        var drink: List<String>? = values?.drink
        var circumstance: List<String>? = values?.circumstance
        var home: List<String>? = values?.home
        var sexOften: List<String>? = values?.sexOften
        var sexRole: List<String>? = values?.sexRole
        var sexPenis: List<String>? = values?.sexPenis
        var sexBreast: List<String>? = values?.sexBreast
        var sponsor: List<String>? = values?.sponsor
        var sexExitation: List<String>? = values?.sexExitation
        var sexPriority: List<String>? = values?.sexPriority
        var limit: Int = values?.limit ?: 0
        var offset: Int = values?.offset ?: 0
        var navChanged: Int = values?.navChanged ?: 0
        var navOid: Int = values?.navOid ?: 0
        var extended: Boolean = values?.extended ?: false
        var restored: Boolean = values?.restored ?: false
        var location: String? = values?.location
        var interestIds: List<Long>? = values?.interestIds

        /**
         * Each call creates a new snapshot, so the same Builder can be changed further and built
         * again.
         */
        fun build() = SearchFilterValuesVO(this)

    }
}
