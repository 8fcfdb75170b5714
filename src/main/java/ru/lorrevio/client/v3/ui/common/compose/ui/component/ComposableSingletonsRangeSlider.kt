/*
 * Previews RangeSlider over 0 to 1000 with 50 to 550 preselected and a no-op selection callback.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.runtime.Composable

public object ComposableSingletonsRangeSliderKt {
  public val rangeSliderPreview: @Composable () -> Unit = {
    RangeSlider(rangeSliderState = rememberRangeSliderState(range = 0..1000, selectedRange =
        50..550, onRangeSelected = { })
        )
  }
}
