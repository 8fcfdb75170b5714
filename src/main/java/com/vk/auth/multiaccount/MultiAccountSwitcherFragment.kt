/*
 * Shows the account switcher as a bottom sheet. The sheet closes itself on any auth result that
 * arrives while the fragment exists, and it cannot be cancelled while the switcher reports
 * blocking loading. The auth listener is added in onCreate and removed in onDestroy, so it is
 * registered exactly for the fragment's lifetime.
 */
package com.vk.auth.multiaccount

import android.os.Bundle
import android.view.View
import com.vk.auth.base.BaseBottomSheetFragment
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthSession
import unnamed.AuthResult
import unnamed.R

open class MultiAccountSwitcherFragment : BaseBottomSheetFragment() {

    protected open val layoutRes: Int = R.layout.vk_auth_multiaccount_switcher_fragment
    private val authListener = object : AuthSession {
        override fun onAuthResult(authResult: AuthResult) {
            this@MultiAccountSwitcherFragment.dismissSwitcher()
        }
    }

    private fun dismissSwitcher() {
        // Once state is saved, a plain dismiss would throw on commit, so the variant that allows
        // state loss is used instead.
        if (!parentFragmentManager.isStateSaved) {
            dismiss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AuthLib.addCallback(authListener)
    }

    override fun onDestroy() {
        super.onDestroy()

        AuthLib.removeCallback(authListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<MultiAccountSwitcherView>(R.id.switcher).apply {
            // Only BLOCKING_LOADING stops the user from dismissing the sheet; LOADING still allows
            // it.
            setStateObserver { state ->
                isCancelable = state.loadingState != MultiAccountSwitcherContract.StateLoading.BLOCKING_LOADING
            }
        }
    }

    override fun getLayoutId(): Int = layoutRes

    override fun getTheme(): Int = R.style.VkFastLoginBottomSheetTheme

    companion object
}
