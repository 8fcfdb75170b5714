/*
 * Opens each astrostar screen through a FragmentNavigator, one level above the level the host
 * passes in. The submit and terms screens are pushed with a cascade animation. Both popup variants
 * go through addMainFragment under the same tag. Each fragment is built lazily inside the lambda
 * handed to the navigator, and goBack returns the navigator's back-stack result to the caller.
 */
package ru.lorrevio.client.v3.ui.astrostar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.lorrevio.client.navigation.AnimMode
import ru.lorrevio.client.navigation.FragmentNavigator

class AstrostarNavigationManager(fragmentManager: FragmentManager, screenLevel: Int) {

    /**
     * The navigator works at the host's level plus one, so for a host level of 2 it works at level
     * 3.
     */
    val navigator = FragmentNavigator(fragmentManager, screenLevel + 1)

    /**
     * The default of -1 is used when no user id is supplied.
     */
    fun openSubmitScreen(userId: Long = -1) {
        navigator.addNewFragment(AstrostarSubmitFragment.getTag(), animMode = AnimMode.CASCADE) {
            createSubmitFragment(userId)
        }
    }

    fun openTermsScreen()
    {
        navigator.addNewFragment(AstrostarTermsFragment.TAG,
                                animMode = AnimMode.CASCADE) {
            createTermsFragment()
        }
    }

    fun openCompatibilityPopup(userId: Long)
    {
        navigator.addMainFragment(AstrostarPopupFragment.getTag()) {
            createCompatibilityFragment(userId)
        }
    }

    fun openPopup() {
        navigator.addMainFragment(AstrostarPopupFragment.getTag()) {
            createPopupFragment()
        }
    }

    /**
     * AstrostarPopupActivity finishes itself when this returns false.
     */
    fun goBack() = navigator.popBackStack()

    private fun createSubmitFragment(userId: Long): Fragment {
        return AstrostarSubmitFragment.newInstance(userId)
    }

    private fun createTermsFragment(): Fragment {
        return AstrostarTermsFragment.newInstance()
    }

    private fun createCompatibilityFragment(userId: Long): Fragment {
        return AstrostarCompatibilityPopupFragment.newInstance(userId)
    }

    private fun createPopupFragment(): Fragment {
        return AstrostarPopupFragment.newInstance()
    }
}
