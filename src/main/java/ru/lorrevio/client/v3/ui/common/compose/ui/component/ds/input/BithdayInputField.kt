/*
 * Shows a tappable birthday as three boxes for day, month and year, each under a caption, with an
 * optional error line below. The date comes from birthday, or from hintBirthday when birthday is
 * null. It is turned into padded strings once per date, and the three columns share one text
 * color, style and box modifier. Tapping anywhere only calls onDateClicked, and the field keeps no
 * date state, so the caller must pass back the new date and error.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource

import com.mamba.lite.R

import java.util.Calendar

import androidx.compose.foundation.shape.RoundedCornerShape
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Composable
fun BirthdayInputField(
    modifier: Modifier = Modifier,
    birthday: Calendar?,
    hintBirthday: Calendar,
    error: String?,
    onDateClicked: () -> Unit,
) {
    // Without a birthday the hint date is shown in the placeholder color
    val safeBirthday = birthday ?: hintBirthday
    val isHint = birthday == null
    val hasError = error != null
    // The key is compared by equality, so the strings refresh only when a Calendar with a
    // different value arrives.
    val (day, month, year) = remember(safeBirthday) {
        Triple(
            safeBirthday[Calendar.DAY_OF_MONTH].toString().toTwoDigitString(),
            (safeBirthday[Calendar.MONTH] + 1).toString().toTwoDigitString(),
            safeBirthday[Calendar.YEAR].toString()
        )
    }

    val placeholderBirthdayWeightColor = if (isHint) {
        MambaTheme.colors.foreground.muted
    } else {
        MambaTheme.colors.text.primary
    }
    val birthdayTextStyle = Typography.subheadingMedium
    val captionTextStyle = Typography.caption
    val captionColor = MambaTheme.colors.foreground.muted

    // An error takes priority over the hint state, so a missing birthday with an error still gets
    // the error border.
    val borderColor = if (hasError) {
        MambaTheme.colors.error.colorDefault
    } else if (isHint){
        MambaTheme.colors.border.muted
    } else {
        MambaTheme.colors.border.default
    }

    // Background and border come before padding, so the padding sits inside the drawn border of
    // each value box.
    val fieldShape = RoundedCornerShape(Spacing.spacing4)
    val textFillModifier = Modifier
        .background(MambaTheme.colors.background.surface2, fieldShape)
        .border(
            width = Spacing.spacing1,
            color = borderColor,
            shape = fieldShape
        )
        .padding(
            horizontal = Spacing.spacing16,
            vertical = Spacing.spacing12
        )
    // Indents captions and the error text from the start edge.
    val captionModifier = Modifier
        .padding(start = Spacing.spacing14)
    val dashModifier = Modifier
        .height(Spacing.spacing2)

    // Clip comes before clickable so the ripple follows shape16, and padding comes after it so the
    // padded margin still responds to taps.
    Column(
        modifier = modifier
            .clip(Shapes.shape16)
            .clickable(onClick = onDateClicked)
            .padding(Spacing.spacing4),
    ) {
        // Day, month and year are laid out the same way: a caption, a small gap, then the bordered
        // value box.
        Row {
            Column {
                Text(
                    modifier = captionModifier,
                    text = stringResource(id = R.string.day),
                    color = captionColor,
                    style = captionTextStyle
                )
                Spacer(dashModifier)
                Text(
                    modifier = textFillModifier,
                    text = day,
                    color = placeholderBirthdayWeightColor,
                    style = birthdayTextStyle
                )
            }
            Spacer(Modifier.size(Spacing.spacing8))
            Column {
                Text(
                    modifier = captionModifier,
                    text = stringResource(id = R.string.month),
                    color = captionColor,
                    style = captionTextStyle
                )
                Spacer(dashModifier)
                Text(
                    modifier = textFillModifier,
                    text = month,
                    color = placeholderBirthdayWeightColor,
                    style = birthdayTextStyle
                )
            }
            Spacer(Modifier.size(Spacing.spacing8))
            Column {
                Text(
                    modifier = captionModifier,
                    text = stringResource(id = R.string.year),
                    color = captionColor,
                    style = captionTextStyle
                )
                Spacer(dashModifier)
                Text(
                    modifier = textFillModifier,
                    text = year,
                    color = placeholderBirthdayWeightColor,
                    style = birthdayTextStyle
                )
            }
        }
        // The error text is drawn below the row whenever error is non-null, in the same error
        // color used for the border.
        if (error != null) {
            Spacer(dashModifier)
            Text(
                modifier = captionModifier,
                text = error,
                color = MambaTheme.colors.error.colorDefault,
                style = Typography.caption
            )
        }
    }
}

/**
 * Pads only one-character strings, so "7" becomes "07" while "12" is returned unchanged.
 */
private fun String.toTwoDigitString(): String {
    return if (this.length == 1) "0$this" else this
}
