package com.vk.auth.ui.checkaccess

import com.vk.auth.main.AuthSession

/**
 * Passed to AuthLib.removeSession when the sheet is closed by the user; it closes the session
 * being removed.
 */
internal object AuthCloseAction : (AuthSession) -> Unit {

    override fun invoke(it: AuthSession) {
        it.close()
    }
}
