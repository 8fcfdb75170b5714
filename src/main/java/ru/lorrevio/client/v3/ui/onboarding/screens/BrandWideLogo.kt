/*
 * Draws the current brand's wide logo as a fixed-size, untinted icon.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.Constants
import ru.lorrevio.client.R

/**
 * Wide logo of the current brand.
 */
@Composable
fun BrandWideLogo(modifier: Modifier = Modifier) {
    // remember keeps the drawable id chosen on first composition, so the brand checks are not
    // rerun on recomposition.
    val iconId = remember {
        // Checks run in order and the first match wins; any other brand falls back to the unfilled
        // logo.
        when {
            Constants.BRAND.isF3() -> R.drawable.ic_f3_logo
            Constants.BRAND.isMamba() -> R.drawable.ic_mamba_logo
            Constants.BRAND.isWamba() -> R.drawable.ic_wamba_logo
            else -> R.drawable.ic_mailru_unfilled_logo
        }
    }
    // Color.Unspecified keeps the drawable's own colours, and the 198 dp size is applied after the
    // caller's modifier.
    Icon(
        painter = painterResource(id = iconId),
        contentDescription = "brand logo",
        modifier = modifier.size(198.dp),
        tint = Color.Unspecified
    )

}
