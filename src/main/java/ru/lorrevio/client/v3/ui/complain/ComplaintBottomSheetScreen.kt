/*
 * Renders a bottom-sheet picker of complaint reasons from a ComplaintViewState. While the state is
 * Initializing it shows only a centred loader. In Default it shows a title, a lazy list of
 * reasons, and confirm and cancel buttons laid over the bottom of that list. Tapping a row only
 * reports the chosen ComplaintVO to the caller. The checked row and whether confirm is enabled are
 * both read back from choosenComplaintId in the next state, so the caller owns the selection.
 */
package ru.lorrevio.client.v3.ui.complain

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.BirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemCheck
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton

@Composable
internal fun ComplaintBottomSheetScreen(
    state: ComplaintViewState,
    onComplaintChosen: (ComplaintViewState.ComplaintVO) -> Unit,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        when (state) {
            // Initializing is matched by equality and Default by type. The loader box has a fixed
            // 150dp height so the sheet keeps some size before any reasons arrive.
            ComplaintViewState.Initializing -> {
                Box(
                    modifier = Modifier
                        .height(150.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    BirdLoader(Modifier.height(40.dp))
                }
            }
            is ComplaintViewState.Default -> {
                BasicText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp, bottom = 12.dp)
                        .padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.choose_a_reason),
                    style = Typography.titleMedium.copy(
                        color = MambaTheme.colors.text.primary,
                        textAlign = TextAlign.Center
                    )
                )
                // The Box stacks the button column over the list. Because the column is aligned to
                // the bottom and drawn after the list, it covers the list's lower part.
                Box {
                    // The interop connection passes this list's nested scrolling on to an
                    // enclosing Android View parent, so the sheet and the list can share drag
                    // gestures.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .nestedScroll(rememberNestedScrollInteropConnection()),
                        contentPadding = PaddingValues(
                            top = Spacing.spacing24Compact,
                            bottom = Spacing.spacing12Compact
                        )
                    ) {
                        buildComplaintList(state, onComplaintChosen)
                    }

                    Column(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Both buttons share this size so they match each other.
                        val size = ComponentSize.LARGE
                        // Confirm is disabled until a reason is chosen. It shows a loading state
                        // while isSending is true.
                        primaryAccentButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(Spacing.spacing16Compact),
                            size = size,
                            text = stringResource(id = state.buttonTextRes),
                            onClick = onConfirmClick,
                            enabled = state.choosenComplaintId != null,
                            isLoading = state.isSending
                        )
                        SecondaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                            text = stringResource(id = R.string.button_cancel),
                            size = size,
                            onClick = onDismissClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Adds one row per complaint, then a trailing spacer, to the lazy list.
 */
private fun LazyListScope.buildComplaintList(
    state: ComplaintViewState.Default,
    onComplaintChosen: (ComplaintViewState.ComplaintVO) -> Unit
) {
    // Rows are keyed by complaint id, so ids must be unique within complaints. LazyColumn rejects
    // duplicate keys. Every row uses the same composable, so a constant content type lets any row
    // be reused for any other.
    items(
        count = state.complaints.size,
        key = { index -> state.complaints[index].id },
        contentType = { 1 }
    ) { index -> ComplaintItem(state, onComplaintChosen, index) }
    // The 136dp spacer lets the last reasons scroll up clear of the buttons that sit over the
    // list.
    item {
        Spacer(modifier = Modifier.height(136.dp))
    }
}

/**
 * Draws a single reason as a square-cornered check row. It is checked when its id equals the
 * selected id.
 */
@Composable
private fun LazyItemScope.ComplaintItem(
    state: ComplaintViewState.Default,
    onComplaintChosen: (ComplaintViewState.ComplaintVO) -> Unit,
    index: Int
) {
    val item = state.complaints[index]
    // The explicit null check keeps every row unchecked while nothing is selected.
    val isChosen = state.choosenComplaintId != null && item.id == state.choosenComplaintId
    ListItemCheck(
        modifier = Modifier.fillMaxWidth(),
        text = item.name,
        size = ComponentSize.MEDIUM,
        roundBottom = false,
        checked = isChosen,
        roundTop = false,
        onClick = remember(onComplaintChosen, item) {
            { onComplaintChosen(item) }
        }
    )
}
