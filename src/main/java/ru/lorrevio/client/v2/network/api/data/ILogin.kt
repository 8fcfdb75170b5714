package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.model.api.IProfileMini

/**
 * Result of a sign-in: the login and the auth secret that restores the session later, and whether
 * the account was just created.
 */
interface ILogin : IResponse {
    val login: String?

    val authSecret: String?

    val isNew: Boolean

    val formBuilder: Any?

    val appUpdateReminderNotice: Any?

    val miniProfile: IProfileMini?

    fun isAuthorized(): Boolean

    fun getMessage(): String?
}
