/*
 * Pairs an AppGroup with an install flag, an install description and a push checkbox state, built
 * either from JSON through fromJson or from a Serializer stream through CREATOR. serializeTo
 * writes the four fields in a fixed order that createFromSerializer reads back in the same order,
 * so the two must change together. The checkbox state travels as its string value and is mapped
 * back through fromValue on both paths, so an unrecognised value becomes DISABLE instead of
 * failing.
 */
package com.vk.superapp.api.dto.app

import com.vk.core.serialize.Serializer

import org.json.JSONObject

import unnamed.AppGroup

data class AppsGroupsContainer(
    val group: AppGroup,
    val isCanInstall: Boolean,
    val installDescription: String,
    val pushCheckboxState: CheckboxState
) : Serializer.StreamParcelable {

    enum class CheckboxState(val value: String) {
        AVAILABLE("available"),
        DISABLE("disabled"),
        HIDDEN("hidden");

        companion object {
            // Unknown or missing values fall back to DISABLE
            fun fromValue(value: String?): CheckboxState =
                values().firstOrNull { it.value == value }
                    ?: DISABLE
        }
    }

    override fun serializeTo(s: Serializer) {
        s.writeParcelable(group)
        s.writeBoolean(isCanInstall)
        s.writeString(installDescription)
        s.writeString(pushCheckboxState.value)
    }

    companion object {

        /**
         * getJSONObject, getBoolean and getString throw JSONException on missing keys; only the
         * checkbox state tolerates absence.
         */
        fun fromJson(json: JSONObject) = AppsGroupsContainer(
            group = AppGroup.CREATOR.parse(json.getJSONObject("group")),
            isCanInstall = json.getBoolean("can_install"),
            installDescription = json.getString("install_description"),
            pushCheckboxState = CheckboxState.fromValue(
                json.optString("send_push_checkbox_state")
            )
        )

        @JvmField
        val CREATOR: Serializer.Creator<AppsGroupsContainer> =
            object : Serializer.Creator<AppsGroupsContainer>() {
                override fun createFromSerializer(s: Serializer): AppsGroupsContainer {
                    // AppGroup's class loader is passed so the nested parcelable can be rebuilt.
                    val group = s.readParcelable(AppGroup::class.java.classLoader)!! as AppGroup
                    val isCanInstall = s.readBoolean()
                    val installDescription = s.readString()!!
                    val pushCheckboxState = CheckboxState.fromValue(s.readString())
                    return AppsGroupsContainer(
                        group = group,
                        isCanInstall = isCanInstall,
                        installDescription = installDescription,
                        pushCheckboxState = pushCheckboxState
                    )
                }

                override fun newArray(size: Int): Array<AppsGroupsContainer?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
