/*
 * Lists the account fields that can appear in a cascade, each carrying the name used on the wire,
 * and Gson reads and writes each constant under that same name via @SerializedName. A constant can
 * be matched against a DatingField through its type's toCascadeField conversion, or looked up from
 * a string through StringMatcher.
 */
package ru.lorrevio.client.v3.ui.cascade

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.toCascadeField
import unnamed.StringMatcher

enum class CascadeField private constructor(val fieldName: String) {
    @SerializedName("datingGoals") DATING_GOALS("datingGoals"),
    @SerializedName("knownLanguages") KNOWN_LANGUAGES("knownLanguages"),
    @SerializedName("height") HEIGHT("height"),
    @SerializedName("weight") WEIGHT("weight"),
    @SerializedName("orientation") ORIENTATION("orientation"),
    @SerializedName("children") CHILDREN("children"),
    @SerializedName("education") EDUCATION("education"),
    @SerializedName("appearance") APPEARANCE("appearance"),
    @SerializedName("constitution") CONSTITUTION("constitution"),
    @SerializedName("alcoholAttitude") ALCOHOL_ATTITUDE("alcoholAttitude"),
    @SerializedName("smokingAttitude") SMOKING_ATTITUDE("smokingAttitude"),
    @SerializedName("homeStatus") HOME_STATUS("homeStatus"),
    @SerializedName("materialStatus") MATERIAL_STATUS("materialStatus");

    /**
     * True when the account field is this cascade field.
     */
    fun matches(field: DatingField): Boolean = field.type.toCascadeField() == this

    companion object {
        fun fromName(name: String): CascadeField? {
            // Returns the first constant in declaration order whose fieldName StringMatcher
            // accepts, or null when none match.
            return CascadeField.values().find { StringMatcher.matches(it.fieldName, name) }
        }
    }
}
