/*
 * Renders a settings screen where the user picks among SettingSelectableValue entries, driven
 * entirely by a State passed in from outside. SelectableSettingsScreen chooses between a loader, a
 * network-error panel with a retry button, and an animated list. ItemByType draws each list row
 * according to its type. Every tap, retry and back press is reported through the callbacks, so the
 * caller owns all state changes. The screen only reflects the next State it is given.
 */
package ru.lorrevio.client.v3.ui.settings.selectable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.component.ItemAnimationVertical
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemCheck
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemCheckbox
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemDefault
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.settings.model.SettingSelectableValue

/**
 * The branches are checked in a fixed order: isLoading wins over isError, and the list shows only
 * when both are false.
 */
@Composable
fun SelectableSettingsScreen(
    state: SelectableSettingViewModel.State,
    onSelect: (SettingSelectableValue) -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit = { }
) {
    Scaffold(
        containerColor = MambaTheme.colors.background.page,
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            ToolbarWithTitle(
                state = rememberToolbarState(),
                title = stringResource(id = state.titleResId)
            )
        }
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(scaffoldPadding)
        ) {
            // If isLoading and isError are both true, only the loader is drawn, because the first
            // matching branch is taken.
            when {
                state.isLoading -> {
                    FullsizeBirdLoader()
                }
                // The update button calls onRefresh directly. Nothing here clears isError, so the
                // panel stays until the caller sends a new State.
                state.isError -> {
                    ListInfo(
                        icon = R.drawable.crab_no_network,
                        isCompact = false,
                        title = stringResource(R.string.encounters_network_error),
                        description = stringResource(R.string.encounters_network_error_description),
                        primaryText = stringResource(R.string.button_update),
                        isPrimaryEnabled = true,
                        onPrimaryClick = onRefresh
                    )
                }
                else -> {
                    // In preview or inspection mode, visibility starts true, so rows render at
                    // once without waiting for the effect.
                    val inspectionMode = LocalInspectionMode.current
                    // Items start hidden and animate in once the list is first shown
                    val visibility = remember { mutableStateOf(inspectionMode) }
                    // Keyed on state, so the effect reruns on each new State, but it only ever
                    // sets true. The remembered flag lives inside this else branch, so going to
                    // loading or error and back resets it, and the rows animate in again.
                    LaunchedEffect(state) {
                        visibility.value = true
                    }
                    LazyColumn {
                        with(state) {
                            // The description header is added only when a resource id is set; a
                            // null id leaves just the rows.
                            if (descResId != null) {
                                // As a sticky header, the description stays pinned at the top of
                                // the list while the rows scroll beneath it.
                                stickyHeader {
                                    ItemAnimationVertical(visible = visibility.value) {
                                        Text(
                                            modifier = Modifier
                                                .padding(
                                                    start = Spacing.spacing16Compact,
                                                    end = Spacing.spacing16Compact,
                                                    top = Spacing.spacing24Compact
                                                ),
                                            textAlign = TextAlign.Center,
                                            style = Typography.bodySmall,
                                            text = stringResource(id = descResId),
                                            color = MambaTheme.colors.text.secondary
                                        )
                                    }
                                }
                            }
                            item { Spacer(modifier = Modifier.height(0.dp)) }
                            // Rows are keyed by name, so names must be unique within items. A
                            // duplicate key makes LazyColumn throw at runtime.
                            items(
                                items = items,
                                key = { item -> item.name }
                            ) { value ->
                                ItemAnimationVertical(visible = visibility.value) {
                                    // Each row gets its own animation wrapper, and all rows share
                                    // the same visibility flag.
                                    ItemByType(
                                        value = value,
                                        onSelect = onSelect
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // BackHandler is enabled by default, so with the default empty onBack the system back
        // press is consumed and does nothing.
        BackHandler(onBack = onBack)
    }
}

/**
 * Maps each value's type to a row composable. For SectionHeader and Single, the tapped value is
 * passed back unchanged. For Multiple, the callback receives the value with its selection already
 * flipped.
 */
@Composable
private fun ItemByType(
    value: SettingSelectableValue,
    onSelect: (SettingSelectableValue) -> Unit,
) {
    when (value.type) {
        SettingSelectableValue.Type.SectionHeader -> {
            val paddingModifier = Modifier.padding(top = Spacing.spacing24Compact)
            // A selected section header shows a check plus its hint text. An unselected one falls
            // back to a plain item that shows no hint.
            if (value.isSelected) {
                ListItemCheck(
                    modifier = paddingModifier,
                    text = value.name,
                    subText = value.hint,
                    enabled = value.isEnabled,
                    roundBottom = false,
                    checked = true,
                    roundTop = false,
                    onClick = {
                        onSelect(value)
                    }
                )
            } else {
                ListItemDefault(
                    modifier = paddingModifier,
                    text = value.name,
                    enabled = value.isEnabled,
                    onClick = {
                        onSelect(value)
                    }
                )
            }
        }
        // Single rows show isSelected as a check and hand back the value unchanged, leaving the
        // caller to decide how selection moves between rows.
        SettingSelectableValue.Type.Single -> {
            ListItemCheck(
                text = value.name,
                enabled = value.isEnabled,
                roundBottom = false,
                checked = value.isSelected,
                roundTop = false,
                onClick = {
                    onSelect(value)
                }
            )
        }
        // Checkbox rows report the state the user wants rather than the current one. For example,
        // tapping a row with isSelected false sends a copy with isSelected true.
        SettingSelectableValue.Type.Multiple -> {
            ListItemCheckbox(
                text = value.name,
                enabled = value.isEnabled,
                roundBottom = false,
                checked = value.isSelected,
                roundTop = false,
                onClick = {
                    onSelect(value.copy(isSelected = !value.isSelected))
                }
            )
        }
    }
}
