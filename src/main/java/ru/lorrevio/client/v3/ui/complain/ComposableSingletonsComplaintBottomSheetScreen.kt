/*
 * Provides two composable lambdas as shared values: a fixed-height spacer for use as a lazy list
 * item, and a preview that renders the complaint bottom sheet with five sample complaints. The
 * preview keeps the selected complaint id in a remembered MutableIntState. It reads that id into
 * the view state on each composition, and the chosen-complaint callback writes the tapped
 * complaint's id back, so the sheet recomposes with the new selection.
 */
package ru.lorrevio.client.v3.ui.complain

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Lambda that emits the spacer inside a LazyItemScope, so it can be passed directly as a lazy list
 * item's content.
 */
internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = { SpacerItem() }

internal val complaintBottomSheetPreview: @Composable () -> Unit = {
    ComplaintBottomSheetContent()
}

@Composable
private fun ComplaintBottomSheetContent() = Column(
    modifier = Modifier.background(MambaTheme.colors.background.surface1),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Starts at 0, which matches none of the sample ids 101–105.
    val selectedValueState = remember { mutableIntStateOf(0) }

    ComplaintBottomSheetScreen(
        state = ComplaintViewState.Default(
            complaints = listOf(
                ComplaintViewState.ComplaintVO("Заблокировать", false, 101),
                ComplaintViewState.ComplaintVO("Непристойное поведение", true, 102),
                ComplaintViewState.ComplaintVO("Обман, вымогательство", true, 103),
                ComplaintViewState.ComplaintVO("Чужие фото", true, 104),
                ComplaintViewState.ComplaintVO("Оскорбления, угрозы", true, 105),
            ),
            choosenComplaintId = getSelectedValue(selectedValueState),
            buttonTextRes = R.string.button_complain,
            isSending = false
        ),
        onComplaintChosen = { onComplaintSelected(selectedValueState, it) },
        onConfirmClick = { onComplaintSubmit() },
        onDismissClick = { onComplaintCancel() }
    )
}

/**
 * Reading intValue during composition subscribes the caller to the state, so a later write
 * recomposes the preview.
 */
private fun getSelectedValue(state: MutableIntState) = state.intValue

private fun setSelectedValue(state: MutableIntState, value: Int) { state.intValue = value }

/**
 * Stores only the id of the tapped complaint, not the whole ComplaintVO.
 */
private fun onComplaintSelected(state: MutableIntState, it: ComplaintViewState.ComplaintVO) { setSelectedValue(state, it.id) }

private fun onComplaintCancel() {
}

private fun onComplaintSubmit() {
}

@Composable
private fun LazyItemScope.SpacerItem() { Spacer(modifier = Modifier.height(145.dp)) }
