/*
 * Keeps a collapse progress between 0 and 1 for the contact list header and derives three Dp
 * offsets from it. All values live in Compose state, so anything that reads them recomposes. As a
 * NestedScrollConnection, it moves progress by each vertical pre-scroll delta and then recomputes
 * the offsets. The public setters write values directly; setProgress does not refresh the offsets
 * until updateLayout runs.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
class ContactListScrollingState constructor(
    val hasGeneralSubheader: Boolean,
    val hasHorizontalContacts: Boolean,
    private val density: Density,
) : NestedScrollConnection {

    /**
     * Stored as the raw dp number, not pixels, and fixed for the life of the state.
     */
    private val totalHeaderHeight: Float
    private val progress: MutableFloatState
    private val topOffset: MutableState<Dp>
    private val headerOffset: MutableState<Dp>
    private val collapsedHeight: MutableState<Dp>

    init {
        val sizes = ContactListSizes
        // With the subheader the height is 2 × spacingTiny + spacingMedium, and without it the
        // height is 0.
        val generalListHeight = if (hasGeneralSubheader) {
            sizes.spacingTiny * 2 + sizes.spacingMedium
        } else {
            0.dp
        }
        val horizontalContactsHeight = if (hasHorizontalContacts) {
            sizes.totalHeight
        } else {
            0.dp
        }
        totalHeaderHeight = (generalListHeight + horizontalContactsHeight).value

        // Progress starts at 1, and the three initial offsets below are overwritten at once by
        // updateLayout.
        progress = mutableFloatStateOf(1f)
        topOffset = mutableStateOf(sizes.heightShort + sizes.shimmerHeightDelta)
        headerOffset = mutableStateOf(Dp(0f))
        collapsedHeight = mutableStateOf(sizes.spacingTight)

        // Runs last because it reads progress and writes all three states, so they must already be
        // assigned.
        updateLayout()
    }

    /**
     * Returns the dp value as a Float, not pixels; the other getters work the same way.
     */
    fun getTopOffset(): Float {
        return topOffset.value.value
    }

    fun getCollapsedHeight(): Float {
        return collapsedHeight.value.value
    }

    // Collapses the header while scrolling over 80dp; the scroll itself is not consumed.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (hasHorizontalContacts) {
            // For example, at density 2 the divisor is 160 px, so a 40 px upward scroll (y = -40)
            // moves progress from 1 to 0.75, and the result is clamped to the range 0 to 1.
            val multiplier = with(density) { 80.dp.toPx() }
            val nextProgress = progress.floatValue + available.y / multiplier
            progress.floatValue = when {
                nextProgress < 0f -> 0f
                nextProgress > 1f -> 1f
                else -> nextProgress
            }
        } else {
            // Without horizontal contacts, progress stays pinned at 1.
            progress.floatValue = 1f
        }
        updateLayout()
        return Offset.Zero
    }

    fun getProgress(): Float {
        return progress.floatValue
    }

    fun getHeaderOffset(): Float {
        return headerOffset.value.value
    }

    fun getTotalHeaderHeight(): Float {
        return totalHeaderHeight
    }

    /**
     * At progress 1 the values are topOffset = heightShort + shimmerHeightDelta, headerOffset = 0
     * and collapsedHeight = spacingTight + spacingDelta. At progress 0 they are heightShort,
     * rowPaddingTop and spacingTight.
     */
    fun updateLayout() {
        val sizes = ContactListSizes
        setTopOffset(sizes.heightShort + sizes.shimmerHeightDelta * getProgress())
        setHeaderOffset(sizes.rowPaddingTop * (1f - getProgress()))
        setCollapsedHeight(sizes.spacingTight + sizes.spacingDelta * getProgress())
    }

    fun setTopOffset(value: Dp) {
        topOffset.value = value
    }

    fun setCollapsedHeight(value: Dp) {
        collapsedHeight.value = value
    }

    /**
     * Only stores the value; call updateLayout afterwards to update the offsets.
     */
    fun setProgress(value: Float) {
        progress.floatValue = value
    }

    fun setHeaderOffset(value: Dp) {
        headerOffset.value = value
    }
}
