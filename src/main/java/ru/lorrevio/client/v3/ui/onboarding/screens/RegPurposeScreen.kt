/*
 * Renders the onboarding step where the user picks a goal: a heading that embeds the entered name,
 * a subtitle, and one large button per GoalValues entry. The caller supplies the state as a
 * Compose State and a callback. Each button passes its own goal to onPurposeChoosen, and the
 * screen keeps no selection of its own. The two extension functions below map each goal to the
 * icon and title string its button shows.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryWhiteButton
import ru.lorrevio.client.v3.ui.onboarding.GoalValues

@Composable
fun RegPurposeScreen(
    uiState: State<RegPurposeUiState>,
    onPurposeChoosen: (GoalValues) -> Unit
) {
    // Reading value here, during composition, subscribes the screen to this State, so a new
    // nameInput recomposes the heading.
    val state = uiState.value
    Column(
        modifier = Modifier
            .fillMaxSize()
            // window insets padding
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(Spacing.spacing32Compact))

        Text(
            modifier = Modifier.padding(horizontal = Spacing.spacing22),
            text = stringResource(R.string.name_what_we_will_look_for, state.nameInput),
            color = MambaTheme.colors.text.primary,
            style = Typography.heading
        )

        Spacer(modifier = Modifier.size(16.dp))

        Text(
            modifier = Modifier.padding(horizontal = Spacing.spacing22),
            text = stringResource(R.string.will_show_you_with_same_purpose_if_remind_can_change),
            color = MambaTheme.colors.text.primary,
            style = Typography.titleSmall
        )

        Spacer(modifier = Modifier.size(Spacing.spacing24Compact))

        // values() yields entries in declaration order, so the buttons appear top to bottom in
        // that order. Each button is followed by its own spacer, so a gap also trails the last
        // one.
        for (goal in GoalValues.values()) {

            PrimaryWhiteButton(
                onClick = { onPurposeChoosen(goal) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.spacing16Compact),
                size = ComponentSize.LARGE,
                text = stringResource(id = goal.getGoalTitle()),
                icon = goal.getGoalIcon()
            )

            Spacer(modifier = Modifier.size(Spacing.spacing12Compact))
        }
    }
}

/**
 * The when has no else branch, so adding a GoalValues entry stops compilation until that entry
 * gets an icon here. The same holds for getGoalTitle below.
 */
@DrawableRes
fun GoalValues.getGoalIcon(): Int {
    return when (this) {
        GoalValues.COMMUNICATION -> R.drawable.ic_chat_24dp
        GoalValues.FLIRT -> R.drawable.ic_lips_black
        GoalValues.RELATIONSHIP -> R.drawable.ic_heart_black
        GoalValues.UNDECIDED -> R.drawable.ic_eye_question_black
    }
}

@StringRes
fun GoalValues.getGoalTitle(): Int {
    return when (this) {
        GoalValues.COMMUNICATION -> R.string.goal_communication
        GoalValues.FLIRT -> R.string.goal_flirt
        GoalValues.RELATIONSHIP -> R.string.goal_relations
        GoalValues.UNDECIDED -> R.string.goal_undecided
    }
}
