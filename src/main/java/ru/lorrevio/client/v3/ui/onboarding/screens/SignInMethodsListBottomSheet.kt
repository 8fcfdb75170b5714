/*
 * Shows sign-in methods in a bottom sheet, and when a row is tapped it reports the chosen method
 * to the caller and then hides the sheet. The public composable reads the method list and makes a
 * coroutine scope tied to its composition. It passes both, with the sheet state, to SheetContent,
 * which draws a title and a spacer above a scrolling list. addMethodItems fills that list with a
 * leading item, one row per method and a trailing item.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.IconParams
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheet
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemDefault
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.onboarding.SignInMethod

@Composable
internal fun SignInMethodsListBottomSheet(
    sheetState: MambaBottomSheetState,
    signInMethods: State<List<SignInMethod>>,
    onMethodChoosen: (SignInMethod) -> Unit
) {
    // Reading the State's value here subscribes this composable to it, so a new method list
    // recomposes the sheet.
    val list = signInMethods.value
    // hide() on the sheet state is launched from this scope, so the click handler needs a scope;
    // the scope's coroutines end when this composable leaves composition.
    val coroutineScope = rememberCoroutineScope()

    MambaBottomSheet(
        state = sheetState
    ) {
        SheetContent(
            list = list,
            onMethodChoosen = onMethodChoosen,
            coroutineScope = coroutineScope,
            sheetState = sheetState
        )
    }
}

@Composable
private fun ColumnScope.SheetContent(
    list: List<SignInMethod>,
    onMethodChoosen: (SignInMethod) -> Unit,
    coroutineScope: CoroutineScope,
    sheetState: MambaBottomSheetState
) {
    // The title sits outside the LazyColumn, so it stays in place while the method rows scroll.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.spacing24Compact, bottom = Spacing.spacing12Compact),
        text = stringResource(R.string.sign_in),
        color = MambaTheme.colors.text.primary,
        style = Typography.subheading,
        textAlign = TextAlign.Center
    )

    Spacer(
        modifier = Modifier.height(Spacing.spacing12Compact)
    )

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = rememberLazyListState()
    ) {
        addMethodItems(list, onMethodChoosen, coroutineScope, sheetState)
    }
}

/***
 * Add list items related to sign in methods
 *
 */
private fun LazyListScope.addMethodItems(
    list: List<SignInMethod>,
    onMethodChoosen: (SignInMethod) -> Unit,
    coroutineScope: CoroutineScope,
    sheetState: MambaBottomSheetState
) {
    //spacing item
    // Leading spacer is a list item, so it scrolls away with the methods rather than staying
    // fixed under the title.
    item(content = ComposableSingletonsSignInMethodsListBottomSheetKt.lambda1)

    //method item
    items(list) { method ->
        val iconParams = remember(method) {
            // Keyed by method, so the icon parameters are built again only when that row's method
            // changes, not on every recomposition.
            IconParams(
                iconRes = method.getIconRes(),
                showBackground = true
            )
        }

        // Each row spans the sheet width with horizontal padding, and the icon is drawn with a
        // background.
        ListItemDefault(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing8Compact),
            text = method.getTitle(),
            size = ComponentSize.MEDIUM,
            params = iconParams,
            onClick = {
                onMethodChoosen(method)
                coroutineScope.launch {
                    // hide() is launched after onMethodChoosen returns, so the caller gets the
                    // choice before the sheet starts to close.
                    sheetState.hide()
                }
            }
        )
    }

    //footer item
    item(content = ComposableSingletonsSignInMethodsListBottomSheetKt.lambda2)
}
