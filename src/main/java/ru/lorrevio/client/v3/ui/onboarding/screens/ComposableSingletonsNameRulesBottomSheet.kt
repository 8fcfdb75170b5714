/*
 * Supplies the body of a sheet listing rules for a name, plus a standalone rendering of that
 * sheet. lambda1 runs in a ColumnScope and lays out a centred subheading, a centred explanatory
 * line and four numbered restriction strings, separated by 32, 32 and 16 dp spacers. lambda2
 * creates a sheet state, opens it from a LaunchedEffect once it enters composition, and passes it
 * to NameRulesBottomSheet. getLambda1 returns the stored lambda1 instance.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.TextListItem

object ComposableSingletonsNameRulesBottomSheetKt {

    @JvmField
    val lambda1: @Composable ColumnScope.() -> Unit = {
        Spacer(
            modifier = Modifier.Companion.height(height = 32.dp)
        )
        Text(
            text = stringResource(
                id = R.string.stream_create_rules_toolbar_title
            ),
            modifier = Modifier.Companion.fillMaxWidth(),
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Companion.Center,
            style = Typography.subheading
        )
        Spacer(
            modifier = Modifier.Companion.height(height = 32.dp)
        )
        Text(
            text = stringResource(
                id = R.string.your_name_cannot_containt
            ),
            modifier = Modifier.Companion.fillMaxWidth(),
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Companion.Center,
            style = Typography.bodyLarge
        )
        Spacer(
            modifier = Modifier.Companion.height(height = 16.dp)
        )
        val context = LocalContext.current
        val items = remember {
            // The strings are read through the Context and kept by a remember with no keys, so the
            // list is not rebuilt while this stays in composition, even if the resources would now
            // resolve differently.
            listOf(
                context.getString(R.string.name_restriction_1),
                context.getString(R.string.name_restriction_2),
                context.getString(R.string.name_restriction_3),
                context.getString(R.string.name_restriction_4)
            )
        }
        for (index in items.indices) {
            val item = items.get(index = index)
            // count is the one-based position: index 0 shows as 1, and the last of the four
            // entries, index 3, shows as 4.
            TextListItem(
                count = index + 1,
                text = item,
                modifier = Modifier.Companion.padding(
                    horizontal = 24.dp,
                    vertical = 8.dp
                )
            )
        }
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        val sheetState = rememberMambaBottomSheetState()
        // Opens the sheet right away so its content is visible
        LaunchedEffect(Unit) {
            // With the key Unit, the effect starts once on entering composition and is not
            // restarted on recomposition; show runs inside the effect's coroutine.
            sheetState.show()
        }
        NameRulesBottomSheet(sheetState)
    }

    /**
     * Returns the stored field, so every caller receives the same instance.
     */
    fun getLambda1(): @Composable ColumnScope.() -> Unit {
        return lambda1
    }
}
