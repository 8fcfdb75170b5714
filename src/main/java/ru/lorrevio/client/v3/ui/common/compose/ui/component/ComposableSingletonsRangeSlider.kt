package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.runtime.Composable

public object ComposableSingletonsRangeSliderKt {
  public val rangeSliderPreview: @Composable () -> Unit = {
    RangeSlider(rangeSliderState = rememberRangeSliderState(valueRange = 0..1000, initialValue =
        50..550, onValueChange = { })
        )
  }
}
