/*
 * Holds a reusable composable block that renders the change-email bottom sheet with a placeholder
 * address and an empty change callback. The sheet opens by itself as soon as the block enters
 * composition.
 */
package ru.lorrevio.client.v3.ui.settings.email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState

@Suppress("LocalVariableName", "ClassName")
@OptIn(InternalComposeApi::class)
object ComposableSingletonsChangeEmailBottomSheetDialogKt {

    // Sample content: the change-email sheet shown expanded with a placeholder address
    @JvmField
    val `lambda-1` =
        composableLambdaInstance(
            key = 2013301175,
            tracked = false,
            block = @Composable {
                val state = rememberMambaBottomSheetState()
                // Keyed on Unit, this calls show() once each time the block enters composition, so
                // the sheet expands without user action and recomposition does not call it again.
                LaunchedEffect(Unit) { state.show() }
                ChangeEmailBottomSheet(
                    email = "user@mail.example",
                    state = state,
                    onChangeClick = { },
                )
            },
        )
}
