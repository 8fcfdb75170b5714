// Stand-in for Mail.ru's sign-in SDK (a sign-in service, not rebuilt, no registry serves it): there is no
// sign-in to start, so a login does nothing.
package ru.mail.auth.sdk

import android.app.Activity

class MailRuAuthSdk private constructor() {

    fun startLogin(activity: Activity, extras: Map<String, Any?>) = Unit

    companion object {
        private val instance = MailRuAuthSdk()

        fun getInstance(): MailRuAuthSdk = instance
    }
}
