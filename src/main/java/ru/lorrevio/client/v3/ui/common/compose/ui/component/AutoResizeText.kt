package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
fun AutoResizeText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    align: TextAlign? = null
) {
    BoxWithConstraints(modifier) {
        // remember is keyed on text and style, so the size starts again from the style when they change.
        var textSize by remember(text, style) {
            mutableStateOf(style.fontSize)
        }

        // Shrink the font by 10% on every layout pass that overflows
        val onTextLayout: (TextLayoutResult) -> Unit = { textLayoutResult ->
            if (textLayoutResult.didOverflowWidth || textLayoutResult.didOverflowHeight) {
                // Each shrink changes state, which triggers a new layout pass. This repeats until
                // the text fits, for example 20sp, then 18sp, then 16.2sp.
                textSize = textSize * 0.9
            }
        }

        // Text fills the box so that overflow is judged against the box's constraints, not the
        // text's own size.
        Text(
            text = text,
            modifier = Modifier.fillMaxSize(),
            textAlign = align,
            onTextLayout = onTextLayout,
            style = style.copy(fontSize = textSize)
        )
    }
}
