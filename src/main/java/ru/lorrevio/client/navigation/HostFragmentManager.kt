/*
 * Wraps one FragmentManager and container to drive screen navigation: replaceRoot swaps the base
 * screen without a back-stack entry, the other show methods push entries, and the pop methods
 * remove them. Each pushed screen gets a level from the back-stack size before the push, and
 * applyAnimations picks its transition by that level. Commits run asynchronously, and committing
 * once isStateSaved is true throws IllegalStateException.
 */
package ru.lorrevio.client.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.utils.logTrace

class HostFragmentManager(
    val fragmentManager: FragmentManager,
    @IdRes val containerId: Int,
) {

    fun navigateTo(fragment: Fragment) = replaceFragment(null, fragment)

    /**
     * The root is level 1, gets no animation and no back-stack entry, so goBack cannot undo it.
     */
    fun replaceRoot(fragment: Fragment) {
        fragmentManager.beginTransaction()
            .replace(containerId, fragment.setScreenLevel(1))
            .setReorderingAllowed(true)
            .commit()
    }

    fun replaceFragment(backStackName: String?, fragment: Fragment) {
        // The root counts as level 1. With an empty back stack the new screen is level 2 and
        // slides up from the bottom. With one entry it is level 3 and slides in from the right.
        val currentScreenLevel = fragmentManager.backStackEntryCount + 2
        fragmentManager.beginTransaction()
            .applyAnimations(AnimMode.DEFAULT, currentScreenLevel)
            .replace(containerId, fragment.setScreenLevel(currentScreenLevel))
            .addToBackStack(backStackName)
            .setReorderingAllowed(true)
            .commit()
    }

    fun clearBackStack() {
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun executePendingTransactions() {
        fragmentManager.executePendingTransactions()
    }

    /**
     * popBackStack is asynchronous, so true only means a pop was queued. False on an empty stack
     * leaves back handling to the caller.
     */
    fun goBack(): Boolean {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }

    /**
     * Unlike replaceFragment, add keeps the previous fragment in the container beneath the new
     * one.
     */
    fun addFragment(backStackName: String?, fragment: Fragment) {
        val currentScreenLevel = fragmentManager.backStackEntryCount + 2
        fragmentManager.beginTransaction()
            .applyAnimations(AnimMode.FADE, currentScreenLevel)
            .add(containerId, fragment.setScreenLevel(currentScreenLevel))
            .addToBackStack(backStackName)
            .setReorderingAllowed(true)
            .commit()
    }

    /**
     * Flag 0 pops every entry above the named one and keeps that entry. It returns false if no
     * entry has the name.
     */
    fun popBackStackTo(backStackName: String): Boolean {
        return fragmentManager.popBackStackImmediate(backStackName, 0)
    }

    fun popBackStackInclusive(backStackName: String): Boolean {
        return fragmentManager.popBackStackImmediate(backStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun isContainerEmpty(): Boolean {
        val currentFragment = fragmentManager.findFragmentById(containerId)
        val result = currentFragment == null
        logTrace("currentFragment is null = $result")
        return result
    }

    fun isStateSaved(): Boolean {
        return fragmentManager.isStateSaved
    }

    /**
     * DialogFragment.show adds the dialog to this transaction with backStackName as its tag and
     * commits it.
     */
    fun showDialog(backStackName: String?, fragment: DialogFragment) {
        fragmentManager.beginTransaction()
            .addToBackStack(backStackName)
            .setReorderingAllowed(true)
            .apply { fragment.show(this, backStackName) }
    }

    /**
     * Sets the enter, exit, pop-enter and pop-exit animations for the given mode;
     * in the default mode they depend on the screen level of the fragment being shown.
     */
    fun FragmentTransaction.applyAnimations(animMode: AnimMode, currentScreenLevel: Int): FragmentTransaction {
        return when (animMode) {
            AnimMode.DEFAULT -> {
                // Exit and pop-enter use do_nothing_short, so the screen underneath stays put
                // while the new one slides over it.
                if (currentScreenLevel == 2) {
                    setCustomAnimations(
                        R.anim.slide_in_bottom,
                        R.anim.do_nothing_short,
                        R.anim.do_nothing_short,
                        R.anim.slide_out_bottom,
                    )
                } else if (currentScreenLevel >= 3) {
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.do_nothing_short,
                        R.anim.do_nothing_short,
                        R.anim.slide_out_right,
                    )
                } else {
                    // The callers here never reach this branch, since backStackEntryCount plus 2
                    // is at least 2.
                    this
                }
            }

            AnimMode.LEFT -> setCustomAnimations(
                R.anim.left_side_in,
                R.anim.left_side_out,
                R.anim.left_side_in,
                R.anim.left_side_out,
            )

            AnimMode.CASCADE -> setCustomAnimations(
                R.anim.right_side_in,
                R.anim.left_side_out,
                R.anim.right_side_in,
                R.anim.left_side_out,
            )

            AnimMode.FADE -> setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out,
            )

            AnimMode.NONE -> this
        }
    }
}
