/*
 * Holds a dating profile read from a JSON body, with each property bound to its JSON key by
 * SerializedName so Gson can fill it. Every property is nullable, so any key absent from the body
 * leaves its field null. Only lookFor and aboutMe override IAccountFields members; the other
 * properties are plain fields of this class.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.profile.edit.IAccountFields
import ru.lorrevio.client.model.api.v6.AgeRange
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ValueUnitModel

/**
 * Some JSON keys differ from the property names: userId fills id, and lookForAgeRange fills
 * ageRange. The list elements of datingGoals and knownLanguages may themselves be null.
 */
data class DatingProfileResponse(
    @SerializedName("userId")
    val id: Int?,
    @SerializedName("lookForAgeRange")
    val ageRange: AgeRange?,
    @SerializedName("lookFor")
    override val lookFor: List<String>?,
    @SerializedName("aboutMe")
    override val aboutMe: String?,
    @SerializedName("datingGoals")
    val datingGoals: List<String?>?,
    @SerializedName("knownLanguages")
    val knownLanguages: List<String?>?,
    @SerializedName("height")
    val height: ValueUnitModel?,
    @SerializedName("weight")
    val weight: ValueUnitModel?,
    @SerializedName("orientation")
    val orientation: String?,
    @SerializedName("children")
    val children: String?,
    @SerializedName("education")
    val education: String?,
    @SerializedName("appearance")
    val appearance: String?,
    @SerializedName("constitution")
    val constitution: String?,
    @SerializedName("alcoholAttitude")
    val alcoholAttitude: String?,
    @SerializedName("smokingAttitude")
    val smokingAttitude: String?,
    @SerializedName("homeStatus")
    val homeStatus: String?,
    @SerializedName("materialStatus")
    val materialStatus: String?
) : RetrofitResponseApi6(), IAccountFields
