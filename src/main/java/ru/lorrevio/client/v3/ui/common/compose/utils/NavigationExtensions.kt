/*
 * Makes the given factory the value that LocalMambaViewModelFactory.current returns for every
 * composable inside content.
 */
package ru.lorrevio.client.v3.ui.common.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider

@Composable
fun WrapWithViewModelFactory(viewModelFactory: ViewModelProvider.Factory, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalMambaViewModelFactory provides viewModelFactory,
    ) { content() }
}
