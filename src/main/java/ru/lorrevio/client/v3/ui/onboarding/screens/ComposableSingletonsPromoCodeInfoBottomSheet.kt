/*
 * Supplies the body of a promo code information sheet and a standalone rendering of that sheet.
 * lambda1 runs in a ColumnScope and lays out a centred subheading and a centred small-text note,
 * spaced by 32, 36 and 16 dp spacers. lambda2 hands PromoCodeInfoBottomSheet a new sheet state and
 * never calls show on it. getLambda1 returns the stored lambda1 instance.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState

object ComposableSingletonsPromoCodeInfoBottomSheetKt {

    /**
     * The second text applies fillMaxWidth before padding, so it spans the full width and its 24
     * dp inset comes out of that width; on a 360 dp column the text gets 360 − 48 = 312 dp.
     */
    @JvmField
    val lambda1: @Composable ColumnScope.() -> Unit = {
        Spacer(
            modifier = Modifier.Companion.height(height = 32.dp)
        )
        Text(
            text = stringResource(
                id = R.string.setting_promo_code
            ),
            modifier = Modifier.Companion.fillMaxWidth(),
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Companion.Center,
            style = Typography.subheading
        )
        Spacer(
            modifier = Modifier.Companion.height(height = 36.dp)
        )
        Text(
            text = stringResource(
                id = R.string.promo_code_active_only_for_new_users
            ),
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(
                    horizontal = 24.dp
                ),
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Companion.Center,
            style = Typography.textSmall
        )
        Spacer(
            modifier = Modifier.Companion.height(height = 16.dp)
        )
    }

    /**
     * Nothing here opens the sheet, so whether it appears depends on the initial value of the
     * state from rememberMambaBottomSheetState.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        PromoCodeInfoBottomSheet(
            sheetState = rememberMambaBottomSheetState()
        )
    }

    /**
     * Returns the stored field, so every caller shares one lambda1 instance.
     */
    fun getLambda1(): @Composable ColumnScope.() -> Unit {
        return lambda1
    }
}
