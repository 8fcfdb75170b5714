/*
 * Renders the onboarding birthday step: a heading built from the entered name, a note, and a date
 * input backed by a local InputDateState. That state is seeded from the UI state and kept in step
 * with later birthday changes. Every change to the input is sent out through onDateInput. The
 * shared FAB and the input's done action both submit the current date through onNextClick. The FAB
 * is set up only while the onboarding route is the birthday route.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputDateGroup
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputDateState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputDateValue
import ru.lorrevio.client.v3.ui.onboarding.OnboardingRoute

@Composable
internal fun RegBirthdayScreen(
    uiState: State<RegBirthdayUiState>,
    onboardingFabState: OnboardingFabState,
    onDateInput: (InputDateValue) -> Unit,
    onNextClick: (input: InputDateValue) -> Unit,
) {
    val state = uiState.value
    // With no remember keys, the state is built once from the first birthdayInput and hintDate, so
    // later hintDate changes never reach it; birthdayInput changes arrive only through the effect
    // below.
    val dateState = remember { InputDateState(initialDate = state.birthdayInput, hintDate = state.hintDate) }

    // Keyed on the upstream birthday, so each new value coming from the UI state is pushed into
    // the local input state.
    LaunchedEffect(state.birthdayInput) {
        dateState.updateIfNotEqual(state.birthdayInput)
    }

    // The shared FAB is configured only while this route is current; other routes return early so
    // they don't overwrite it. It is shown not loading and enabled, so the user can proceed.
    LaunchedEffect(onboardingFabState.routeState.value) {
        if (onboardingFabState.routeState.value != OnboardingRoute.REG_BIRTHDAY) return@LaunchedEffect
        onboardingFabState.isVisible.value = true
        onboardingFabState.isLoading.value = false
        onboardingFabState.isEnabled.value = true
        // The lambda reads dateState when tapped, so it submits whatever date is entered at that
        // moment rather than the date present when the FAB was configured.
        onboardingFabState.onFabClick = {
            onNextClick.notifyDateValue(dateState)
        }
    }

    Box {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                modifier = Modifier
                    .padding(horizontal = 22.dp),
                text = stringResource(id = R.string.name_choose_your_birthday, state.nameInput),
                style = Typography.heading,
                color = MambaTheme.colors.text.primary
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier
                    .padding(horizontal = 22.dp),
                text = stringResource(id = R.string.use_real_birthday_you_cannot_change_it_later),
                style = Typography.titleSmall,
                color = MambaTheme.colors.text.primary
            )
            Spacer(modifier = Modifier.height(8.dp))
            InputDateGroup(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.spacing16Compact),
                state = dateState,
                error = state.error,
                onDoneClick = {
                    onNextClick.notifyDateValue(dateState)
                }
            )
        }
    }
    // Keyed on dateState.value, so each edit reports the converted date upstream. It also runs
    // once on first composition, reporting the seeded date.
    LaunchedEffect(dateState.value) {
        onDateInput(dateState.getDateValue())
    }
}

/**
 * Shared by the FAB click and the done action so both convert the state with getDateValue and
 * invoke the callback the same way.
 */
private fun ((input: InputDateValue) -> Unit).notifyDateValue(
    dateState: InputDateState,
) {
    return invoke(dateState.getDateValue())
}
