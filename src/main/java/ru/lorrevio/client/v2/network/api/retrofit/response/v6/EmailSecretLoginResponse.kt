/*
 * Reads an email-secret login reply and presents it through ILogin. It passes login, authSecret
 * and the mini profile through, and answers the other ILogin members with fixed values.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.v6.ProfileMini
import ru.lorrevio.client.v2.network.api.data.ILogin

class EmailSecretLoginResponse(
        @SerializedName("login")
        override val login: String?,
        @SerializedName("authSecret")
        override val authSecret: String?,
        @SerializedName("profileMini")
        private val profileMini: ProfileMini?
) : RetrofitResponseApi6(), ILogin {

    /**
     * Typed Void?, so null is the only value it can return.
     */
    override val formBuilder: Void?
        get() = null

    override val appUpdateReminderNotice: Void?
        get() = null

    override val miniProfile: ProfileMini?
        get() = profileMini

    /**
     * Needs both a non-empty login and a profile, so a login of "" together with a profile gives
     * false.
     */
    override fun isAuthorized(): Boolean =
        !login.isNullOrEmpty() && profileMini != null

    override val isNew: Boolean
        get() = false
}
