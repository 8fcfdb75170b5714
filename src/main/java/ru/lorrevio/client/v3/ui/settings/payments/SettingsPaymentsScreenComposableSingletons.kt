/*
 * Supplies two reusable composable lambdas for the payment settings screen. One draws a toolbar
 * titled from a string resource. The other is a lazy-list item lambda that draws a padded section
 * header.
 */
package ru.lorrevio.client.v3.ui.settings.payments

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.ui.component.HeaderText
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

object SettingsPaymentsScreenComposableSingletons {
    val toolbarLambda: @Composable () -> Unit = @Composable {
        ToolbarPreview()
    }
    
    /**
     * The index is ignored, so every item built with this lambda shows the same header; the
     * LazyItemScope receiver is what allows calling the scope extension StickyHeaderPreview.
     */
    val stickyHeaderLambda: @Composable LazyItemScope.(Int) -> Unit = @Composable { index ->
        StickyHeaderPreview()
    }
    
    @Composable
    private fun ToolbarPreview() {
        ToolbarWithTitle(
            state = rememberToolbarState(),
            title = stringResource(id = R.string.setting_payment)
        )
    }
    
    @Composable
    private fun LazyItemScope.StickyHeaderPreview() {
        // Padding is 16.dp on start, end and bottom only, so the header sits flush with whatever
        // is above it.
        HeaderText(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
            text = stringResource(id = R.string.settings_payment_types_title)
        )
    }
}
