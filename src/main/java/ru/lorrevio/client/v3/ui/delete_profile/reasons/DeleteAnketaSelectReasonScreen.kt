/*
 * Renders the screen where a user picks one reason for deleting their profile, then confirms or
 * cancels. The screen holds no selection of its own: it draws `state.reasons` as a checkable list
 * and marks the entry equal to `state.selectedReason`. Taps are only reported through
 * `onReasonSelected`, so the checkmark moves only when the caller passes in a new state. The
 * "next" button stays disabled until a reason is selected, and both buttons just forward their
 * clicks.
 */
package ru.lorrevio.client.v3.ui.delete_profile.reasons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemCheck
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteAnketaSelectReasonScreen(
    state: DeleteAnketaSelectReasonViewModel.State,
    onReasonSelected: (DeleteReason) -> Unit,
    onNextClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // The Scaffold is inset by the system bars, and its content is padded again by the Scaffold's
    // inner paddings, so the list starts below the top app bar.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        stringResource(id = R.string.setting_delete_menu_title)
                    )
                }
            )
        },
        containerColor = MambaTheme.colors.background.primary
    ) { innerPaddings ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(innerPaddings)
        ) {
            // The list and the button column share one Box, and the buttons are aligned to the
            // bottom edge, drawn over the same area.
            LazyColumn(
                modifier = Modifier.padding(top = 24.dp)
            ) {
                // Each enum value is its own item key, and LazyColumn requires unique keys, so
                // every reason may appear at most once in `state.reasons`.
                items(
                    items = state.reasons,
                    key = { it }
                ) { item ->
                    ListItemCheck(
                        text = item.title,
                        checked = item == state.selectedReason,
                        roundTop = false,
                        roundBottom = false,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onReasonSelected.invoke(item) }
                    )
                }
            }

            // `state` is a plain parameter, not snapshot state, so `derivedStateOf` would not see
            // a new selection by itself. Keying `remember` on the selected ordinal, or -1 when
            // nothing is selected, rebuilds the value whenever the selection changes. Going from
            // null (-1) to any reason changes the key, and the result becomes true.
            val hasSelectedReason by remember(state.selectedReason?.ordinal ?: -1) {
                derivedStateOf {
                    state.selectedReason != null
                }
            }

            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // `enabled` follows `hasSelectedReason`, so `onNextClick` can fire only after the
                // caller's state holds a selection.
                primaryAccentButton(
                    onClick = onNextClick,
                    enabled = hasSelectedReason,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    size = ComponentSize.LARGE,
                    text = stringResource(id = R.string.setting_delete_reason_next_btn_text)
                )
                Spacer(Modifier.height(12.dp))
                SecondaryButton(
                    text = stringResource(id = R.string.setting_delete_reason_cancel_btn_text),
                    size = ComponentSize.LARGE,
                    colors = SecondaryButtonColors.accent(),
                    onClick = onCancelClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )
            }
        }
    }
}

/**
 * The `when` is used as an expression over the enum, so it must be exhaustive. Adding a
 * `DeleteReason` constant will not compile until it is mapped to a string resource here.
 */
private val DeleteReason.title: String
    @Composable get() = stringResource(id = when (this) {
        DeleteReason.DELETE_REASON_PAY_PROBLEM -> R.string.delete_reason_pay_problem
        DeleteReason.DELETE_REASON_NOT_LIKE -> R.string.delete_reason_not_like
        DeleteReason.DELETE_REASON_COUPLE_APPEARED -> R.string.delete_reason_couple_appeared
        DeleteReason.DELETE_REASON_TECHNICAL_PROBLEMS -> R.string.delete_reason_technical_problems
        DeleteReason.DELETE_REASON_NEED_REST -> R.string.delete_reason_need_rest
    })
