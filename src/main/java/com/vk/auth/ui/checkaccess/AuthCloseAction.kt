package com.vk.auth.ui.checkaccess

import com.vk.auth.main.AuthSession

/**
 * Passed to AuthLib.forEachCallback when the sheet is closed by the user; it closes each
 * registered session.
 */
internal object AuthCloseAction : (AuthSession) -> Unit {

    override fun invoke(it: AuthSession) {
        it.close()
    }
}
