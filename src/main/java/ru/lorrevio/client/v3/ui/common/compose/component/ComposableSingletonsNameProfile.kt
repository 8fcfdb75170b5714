/*
 * Stacks seven NameProfile rows in a Column on the page background, separated by 1 dp full-width
 * dividers. The rows vary name length, count (36, 0 or null), isVerified, isVip and
 * nameProfileStyle across NORMAL1, NORMAL2 and MINI, so each style can be checked with short
 * names, multi-word long names and an unbroken long word. Every row receives the same color value.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
internal fun NameProfileVariants() {
    // goldColor is read once from the theme's border.muted token and passed to all seven rows; the
    // dividers read the same token directly.
    val goldColor = MambaTheme.colors.border.muted
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MambaTheme.colors.background.page)
    ) {
        Column {
            NameProfile(
                name = "One Two Three Four Five",
                count = 36,
                isVerified = true,
                isVip = true,
                color = goldColor,
                nameProfileStyle = NameProfileStyle.NORMAL1
            )
            // Each divider is a Spacer 1 dp high whose background draws the line; without the
            // background it would be an invisible gap.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(MambaTheme.colors.border.muted)
            )
            // Pairs NORMAL2 with an eleven-word name and both isVerified and isVip on.
            NameProfile(
                name = "One Two Three Four Fiveee Six Seven Eight Nine Ten Eleven",
                count = 36,
                isVerified = true,
                isVip = true,
                color = goldColor,
                nameProfileStyle = NameProfileStyle.NORMAL2,
            )
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(MambaTheme.colors.border.muted)
            )
            // The first word is one long run with no spaces, so it cannot break at a space; count
            // is 0 here, which is distinct from the null cases below.
            NameProfile(
                name = "Oneoneoneoneoneoneoneoneoneoneone Two Three Four Fiveee Six Seven Eight Nine Ten Eleven",
                count = 0,
                isVerified = false,
                isVip = false,
                color = goldColor,
                nameProfileStyle = NameProfileStyle.NORMAL2
            )
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(MambaTheme.colors.border.muted)
            )
            // Uses MINI with isVip true but isVerified false, the reverse of the NORMAL1 row after
            // it.
            NameProfile(
                name = "One Two Three Four",
                count = 36,
                isVerified = false,
                isVip = true,
                color = goldColor,
                nameProfileStyle = NameProfileStyle.MINI
            )
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(MambaTheme.colors.border.muted)
            )
            // count is null here, unlike the 0 above, so no value is passed at all.
            NameProfile(
                name = "One Two Three Four",
                count = null,
                isVerified = true,
                isVip = false,
                color = goldColor,
                nameProfileStyle = NameProfileStyle.NORMAL1
            )
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(MambaTheme.colors.border.muted)
            )
            NameProfile(
                name = "One Two Three Four",
                count = null,
                isVerified = false,
                isVip = false,
                color = goldColor,
                nameProfileStyle = NameProfileStyle.MINI
            )
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(MambaTheme.colors.border.muted)
            )
            // Uses MINI with the long eleven-word name and every flag on.
            NameProfile(
                name = "One Two Three Four Five Six Seven Eight Nine Ten Eleven",
                count = 36,
                isVerified = true,
                isVip = true,
                color = goldColor,
                nameProfileStyle = NameProfileStyle.MINI
            )
        }
    }
}
