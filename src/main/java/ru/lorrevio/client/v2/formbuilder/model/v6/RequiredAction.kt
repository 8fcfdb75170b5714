/*
 * Actions a user may be required to take. When parsing, Gson matches the SerializedName strings,
 * not the constant names.
 */
package ru.lorrevio.client.v2.formbuilder.model.v6

import com.google.gson.annotations.SerializedName

enum class RequiredAction {
    @SerializedName("activateVip")
    ACTIVATE_VIP,
    @SerializedName("registerOrLogin")
    REGISTER_OR_LOGIN,
    @SerializedName("fillDatingProfileFieldOrActivateVip")
    FILL_DATING_FIELD_OR_ACTIVATE_VIP,
    @SerializedName("verifyPhotoOrActivateVip")
    VERIFY_PHOTO_OR_ACTIVATE_VIP
}
