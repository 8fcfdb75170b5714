/*
 * Renders the first onboarding step, where the user picks a gender from two full-width buttons
 * under a heading and a subtitle. The screen keeps no state. Each button forwards a fixed Gender
 * value to onGenderChoose through a small private helper. What happens after the choice is left
 * entirely to the caller.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.lorrevio.client.R
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryWhiteButton

/**
 * Unlike RegEmailScreen, this column applies safeDrawingPadding itself, which keeps its content
 * clear of the system bars and display cutouts. The expression body simply returns Column's Unit.
 */
@Composable
fun RegGenderScreen(
    onGenderChoose: (Gender) -> Unit
) = Column(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(Spacing.spacing32Compact))
        Text(
            text = stringResource(id = R.string.hello_lets_get_acquainted),
            modifier = Modifier.padding(horizontal = Spacing.spacing22),
            color = MambaTheme.colors.text.primary,
            style = Typography.heading
        )
        Spacer(modifier = Modifier.height(Spacing.spacing16Compact))
        Text(
            text = stringResource(id = R.string.tell_about_yourself_its_help),
            modifier = Modifier.padding(horizontal = Spacing.spacing22),
            color = MambaTheme.colors.text.primary,
            style = Typography.titleSmall
        )
        Spacer(modifier = Modifier.height(Spacing.spacing24Compact))
        // The lambda is built during composition but calls selectMale only when clicked, so
        // onGenderChoose receives Gender.MALE once per tap.
        PrimaryWhiteButton(
            onClick = { selectMale(onGenderChoose) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing16Compact),
            size = ComponentSize.LARGE,
            text = stringResource(id = R.string.im_a_man),
            icon = R.drawable.ic_man_black
        )
        Spacer(modifier = Modifier.height(Spacing.spacing12Compact))
        // This button follows the same pattern as the one above but passes Gender.FEMALE. Nothing
        // records a selection, so tapping both buttons calls onGenderChoose twice with different
        // values.
        PrimaryWhiteButton(
            onClick = { selectFemale(onGenderChoose) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing16Compact),
            size = ComponentSize.LARGE,
            text = stringResource(id = R.string.im_a_woman_young),
            icon = R.drawable.ic_woman_black
        )
    }

/**
 * Adapts the one-argument callback to the button's no-argument onClick by fixing the value to
 * Gender.MALE.
 */
private fun selectMale(onGenderChoose: (Gender) -> Unit) {
    onGenderChoose(Gender.MALE)
}

/**
 * Counterpart of selectMale, fixing the value to Gender.FEMALE.
 */
private fun selectFemale(onGenderChoose: (Gender) -> Unit) {
    onGenderChoose(Gender.FEMALE)
}
