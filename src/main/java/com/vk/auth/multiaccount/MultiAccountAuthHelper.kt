/*
 * Starts the auth screen for a given set of user IDs. It also signs up a session picked in the
 * switcher by converting it to an auth result, then telling every registered auth callback once
 * sign-up completes.
 */
package com.vk.auth.multiaccount

import android.content.Context
import android.content.Intent
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthLib
import com.vk.dto.common.id.UserId
import io.reactivex.rxjava3.core.Observable
import unnamed.MultiAccountUsers
import unnamed.Session.SessionAccount
import unnamed.convert

class MultiAccountAuthHelper(private val context: Context) {

    /**
     * Запустить авторизацию на вход в аккаунты под конкретными ID
     */
    fun startAuthForUsers(usersInMultiAccount: List<UserId>) {
        // The chosen IDs travel inside the intent, wrapped as MultiAccountUsers, to the activity
        // class supplied by the bridge.
        val intent = DefaultAuthActivity.withUsers(
            Intent(context, AuthLibBridge.activityClass),
            MultiAccountUsers(usersInMultiAccount)
        )
        context.startActivity(intent)
    }

    /**
     * Зарегистрировать профиль, выбранный в Switcher'е
     */
    fun signUpSession(session: SessionAccount): Observable<*> {
        val authResult = session.convert()
        return AuthLibBridge.getAuthModel().signUp(authResult).doOnComplete {
            // This runs only on completion, not on error, so callbacks never hear of a sign-up
            // that failed.
            AuthLib.forEachCallback { it.onAuthResult(authResult) }
        }
    }
}
