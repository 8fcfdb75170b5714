/*
 * Extends IProfile with contact, promo, photo, dating, VIP and visit details, nearly all nullable.
 * The nested Builder reads every value from a source profile once, in its constructor, and build()
 * returns an anonymous IEnemyProfile serving those stored values. A built profile does not follow
 * later changes in the source, but objects such as promos and profilePhotos are shared references,
 * not copies.
 */
package ru.lorrevio.client.model.api.graphql.profile

import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.IProfile
import ru.lorrevio.client.model.api.graphql.account.IDatingProfile
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.model.api.graphql.gifts.IVipPresent

interface IEnemyProfile: IProfile {

    fun getContactId(): Int?
    fun getPromos(): List<PromoType>
    fun getTeamoPoints(): Int?
    fun getProfilePhotos(): IProfilePhotos?
    fun getDatingProfile(): IDatingProfile?
    fun getDeleted(): Boolean?
    fun getOnlineDescription(): String?
    fun getVipPresent(): IVipPresent?
    fun isInFavorite(): Boolean?
    fun isWinkedByMe(): Boolean?
    fun isIgnoredByHim(): Boolean?
    fun isVip(): Boolean?
    fun isContact(): Boolean?
    fun getVisitedCountries(): IVisitedCountries?
    fun isBirthdayToday(): Boolean?


    class Builder(profile: IEnemyProfile) {

        // IProfile members are read once here, at construction; each build() reuses these values
        // rather than asking the source again.
        val userId: Long = profile.userId
        val name: String? = profile.name
        val age: Int? = profile.age
        val isOnline: Boolean? = profile.isOnline
        val isPhotosVerified: Boolean? = profile.isPhotosVerified
        val locationName: String? = profile.locationName
        val gender: Gender = profile.gender

        // Each interface getter runs exactly once, here in declaration order; among these only
        // promos is declared non-null.
        val contactId: Int? = profile.getContactId()
        val promos: List<PromoType> = profile.getPromos()
        val teamoPoints: Int? = profile.getTeamoPoints()
        val profilePhotos: IProfilePhotos? = profile.getProfilePhotos()
        val datingProfile: IDatingProfile? = profile.getDatingProfile()
        val deleted: Boolean? = profile.getDeleted()
        val onlineDescription: String? = profile.getOnlineDescription()
        val vipPresent: IVipPresent? = profile.getVipPresent()
        val isInFavorite: Boolean? = profile.isInFavorite()
        val isWinkedByMe: Boolean? = profile.isWinkedByMe()
        val isIgnoredByHim: Boolean? = profile.isIgnoredByHim()
        val isVip: Boolean? = profile.isVip()
        val isContact: Boolean? = profile.isContact()
        val visitedCountries: IVisitedCountries? = profile.getVisitedCountries()
        val isBirthdayToday: Boolean? = profile.isBirthdayToday()

        // Every call makes a new object, yet all objects built from one Builder return identical
        // values and share the same referenced objects.
        fun build(): IEnemyProfile = object : IEnemyProfile {

            // this@Builder is required because these overrides reuse the builder's names;
            // unqualified, the name would resolve to the object's own property being initialized.
            override val userId: Long = this@Builder.userId
            override val name: String? = this@Builder.name
            override val age: Int? = this@Builder.age
            override val isOnline: Boolean? = this@Builder.isOnline
            override val isPhotosVerified: Boolean? = this@Builder.isPhotosVerified
            override val locationName: String? = this@Builder.locationName
            override val gender: Gender = this@Builder.gender

            // No qualifier is needed here: contactId and similar names exist only on the builder,
            // since the interface declares getter functions, not properties.
            override fun getContactId(): Int? = contactId
            override fun getPromos(): List<PromoType> = promos
            override fun getTeamoPoints(): Int? = teamoPoints
            override fun getProfilePhotos(): IProfilePhotos? = profilePhotos
            override fun getDatingProfile(): IDatingProfile? = datingProfile
            override fun getDeleted(): Boolean? = deleted
            override fun getOnlineDescription(): String? = onlineDescription
            override fun getVipPresent(): IVipPresent? = vipPresent
            // The override shares the property's name, so the qualifier states that the builder's
            // stored value is returned.
            override fun isInFavorite(): Boolean? = this@Builder.isInFavorite
            override fun isWinkedByMe(): Boolean? = this@Builder.isWinkedByMe
            override fun isIgnoredByHim(): Boolean? = this@Builder.isIgnoredByHim
            override fun isVip(): Boolean? = this@Builder.isVip
            override fun isContact(): Boolean? = this@Builder.isContact
            override fun getVisitedCountries(): IVisitedCountries? = visitedCountries
            override fun isBirthdayToday(): Boolean? = this@Builder.isBirthdayToday
        }

    }

}
