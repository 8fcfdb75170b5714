/*
 * Stores and reads a fragment's screen level as an int in its arguments Bundle, creating the
 * Bundle when absent.
 */
@file:JvmName("FragmentNavigatorKt")

package ru.lorrevio.client.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

fun Fragment.hasScreenLevel(): Boolean {
    return arguments?.containsKey(SCREEN_LEVEL_KEY) ?: false
}

fun Fragment.getScreenLevel(): Int {
    // Returns 1 when there are no arguments or no stored level.
    return arguments?.getInt(SCREEN_LEVEL_KEY, 1) ?: 1
}

fun Bundle.withScreenLevel(screenLevel: Int): Bundle {
    putInt(SCREEN_LEVEL_KEY, screenLevel)
    return this
}

fun Fragment.setScreenLevel(screenLevel: Int): Fragment {
    arguments = (arguments ?: Bundle()).withScreenLevel(screenLevel)
    return this
}

private const val SCREEN_LEVEL_KEY = "screen_level_key"
