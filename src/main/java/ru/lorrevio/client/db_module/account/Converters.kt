/*
 * Room type converters that store lists, account photos and verification methods as Gson JSON
 * strings in single columns, and rebuild them on read. The list pairs go through the shared
 * listFromJson and toJson helpers using this class's Gson instance. The object pairs go through
 * wrapper classes under Serialization.
 */
package ru.lorrevio.client.db_module.account

import androidx.room.TypeConverter
import com.google.gson.Gson
import ru.lorrevio.client.db_module.listFromJson
import ru.lorrevio.client.db_module.toJson
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.graphql.account.Country
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.model.api.graphql.account.LexemeOption
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.model.api.v6.Interest
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationMethod

internal class Converters {

    private val gson = Gson()

    /**
     * nullIfEmpty is passed on to the shared helper. Interest and string lists keep its default of
     * true, while countries, lexeme options and promos pass false.
     */
    private fun <T> String?.listFromJson(clazz: Class<T>, nullIfEmpty: Boolean = true): List<T>? =
        listFromJson(gson, clazz, nullIfEmpty)

    private fun <T> List<T>.toJson(): String? =
        toJson(gson)

    @TypeConverter
    fun fromInterestsList(list: List<IInterest>?): String? =
        list?.toJson()

    /**
     * Decodes into the concrete Interest class, because Gson cannot create instances of the
     * IInterest interface.
     */
    @TypeConverter
    fun toInterestsList(listStr: String?): List<@JvmSuppressWildcards IInterest>? =
        listStr.listFromJson(Interest::class.java)

    @TypeConverter
    fun fromCountriesList(list: List<Country>?): String? =
        list?.toJson()

    /**
     * Countries and promos keep an empty list as empty (the account reads them as non-null lists),
     * where interests and strings turn it into null.
     */
    @TypeConverter
    fun toCountriesList(listStr: String?): List<Country>? =
        listStr.listFromJson(Country::class.java, nullIfEmpty = false)

    @TypeConverter
    fun fromLexemeOptionList(list: List<LexemeOption>?): String? =
        list?.toJson()

    @TypeConverter
    fun toLexemeOptionList(listStr: String?): List<LexemeOption>? =
        listStr.listFromJson(LexemeOption::class.java, nullIfEmpty = false)

    @TypeConverter
    fun fromPromoTypesList(list: List<PromoType>?): String? =
        list?.toJson()

    @TypeConverter
    fun toPromoTypesList(listStr: String?): List<PromoType>? =
        listStr.listFromJson(PromoType::class.java, nullIfEmpty = false)

    @TypeConverter
    fun fromStringList(list: List<String>?): String? =
        list?.toJson()

    @TypeConverter
    fun toStringList(listStr: String?): List<String>? =
        listStr.listFromJson(String::class.java)

    /**
     * Wraps the interface in Serialization.AccountPhotos before writing. The reader decodes into
     * that same class, so it must implement IAccountPhotos. Gson returns null for a null column.
     */
    @TypeConverter
    fun fromAccountPhotos(photos: IAccountPhotos): String? =
        gson.toJson(Serialization.AccountPhotos(photos))

    @TypeConverter
    fun toAccountPhotos(photosStr: String?): IAccountPhotos? =
        gson.fromJson(photosStr, Serialization.AccountPhotos::class.java)

    /**
     * The wrapper is built even for a null method, so a null value is stored as a JSON object
     * string and not as SQL NULL.
     */
    @TypeConverter
    fun fromVerificationMethod(verification: IVerificationMethod?): String? =
        gson.toJson(Serialization.VerificationMethod(verification))

    @TypeConverter
    fun toVerificationMethod(verificationStr: String?): IVerificationMethod? =
        gson.fromJson(verificationStr, Serialization.VerificationMethod::class.java)
}
