/*
 * Previews Slider at three values in a column, all on a 0 to 100 range with no-op callbacks.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

public object ComposableSingletonsSliderKt {
  public val sliderPreview: @Composable () -> Unit = {
    Column {
      Slider(sliderState = rememberSliderState(range = 0..100, selectedValue = 40, onValueSelected =
          { })
          )
      // The values 0 and 100 are the range's two ends, shown next to the inner value 40.
      Slider(sliderState = rememberSliderState(range = 0..100, selectedValue = 0, onValueSelected = {
          })
          )
      Slider(sliderState = rememberSliderState(range = 0..100, selectedValue = 100, onValueSelected
          = { }))
    }
  }
}
