package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

public object ComposableSingletonsSliderKt {
  public val sliderPreview: @Composable () -> Unit = {
    Column {
      // The three sliders show a middle value, the minimum 0 and the maximum 100 of the same
      // 0..100 range.
      Slider(sliderState = rememberSliderState(valueRange = 0..100, initialValue = 40, onValueChange =
          { })
          )
      Slider(sliderState = rememberSliderState(valueRange = 0..100, initialValue = 0, onValueChange = {
          })
          )
      Slider(sliderState = rememberSliderState(valueRange = 0..100, initialValue = 100, onValueChange
          = { }))
    }
  }
}
