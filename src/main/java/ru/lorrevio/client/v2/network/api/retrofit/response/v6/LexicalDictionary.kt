/*
 * Pairs a profile category with its selectable options. Gson maps the "name" string onto Type
 * through each constant's SerializedName, and a string that matches none of them gives a null name
 * instead of an error.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

data class LexicalDictionary(
    @SerializedName("name")
    val name: Type?,

    @SerializedName("options")
    val options: List<LexicalOption>?
) {

    /**
     * typeName repeats each constant's SerializedName value so code can get the wire string
     * directly; here all twelve pairs match, and renaming one without the other would make them
     * disagree.
     */
    enum class Type(val typeName: String) {
        @SerializedName("lookFor")
        LOOK_FOR("lookFor"),
        @SerializedName("datingGoals")
        DATING_GOALS("datingGoals"),
        @SerializedName("knownLanguages")
        KNOWN_LANGUAGES("knownLanguages"),
        @SerializedName("orientation")
        ORIENTATION("orientation"),
        @SerializedName("children")
        CHILDREN("children"),
        @SerializedName("education")
        EDUCATION("education"),
        @SerializedName("appearance")
        APPEARANCE("appearance"),
        @SerializedName("constitution")
        CONSTITUTION("constitution"),
        @SerializedName("alcoholAttitude")
        ALCOHOL_ATTITUDE("alcoholAttitude"),
        @SerializedName("smokingAttitude")
        SMOKING_ATTITUDE("smokingAttitude"),
        @SerializedName("materialStatus")
        MATERIAL_STATUS("materialStatus"),
        @SerializedName("homeStatus")
        HOME_STATUS("homeStatus");
    }
}
