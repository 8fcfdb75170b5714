/*
 * Holds a fragment's saved instance state as observable Compose state; null means the fragment
 * starts without saved state.
 */
package ru.lorrevio.client.v3.ui.common.compose.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment

@Stable
class FragmentState(
    var state: MutableState<Fragment.SavedState?> =
        mutableStateOf(null)
)
