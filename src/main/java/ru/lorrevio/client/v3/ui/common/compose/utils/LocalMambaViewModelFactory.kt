/*
 * Wraps a composition local that holds an optional ViewModelProvider.Factory and reads null when
 * nothing provides one. The current property reads it during composition, and provides builds the
 * value for CompositionLocalProvider.
 */
package ru.lorrevio.client.v3.ui.common.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelProvider

internal object LocalMambaViewModelFactory {

    private val localFactory: ProvidableCompositionLocal<ViewModelProvider.Factory?> =
        compositionLocalOf { null }

    val current: ViewModelProvider.Factory?
        @Composable
        @ReadOnlyComposable
        get() = localFactory.current

    infix fun provides(viewModelStoreOwner: ViewModelProvider.Factory) = localFactory.provides(viewModelStoreOwner)
}
