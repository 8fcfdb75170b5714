/*
 * Draws the settings screen: a toolbar with a centred title, and below it either a full-size
 * loader or a row of two tabs over a lazy list of setting rows. SettingsScreen picks the body from
 * the state, SettingsTabs draws the tab row and hands the current tab's list to
 * ProfileSettingsScreen or SecuritySettingsScreen, and each row's size comes from the itemHeight
 * and itemPadding extensions. Tab and row clicks are only passed up through onTabClick and
 * onSettingClick, so the selected tab changes only when the caller supplies new state. When the
 * data sets addEasterEgg, the title counts taps and calls onEasterEggTriggered on the tenth.
 */
package ru.lorrevio.client.v3.ui.settings.list

import android.widget.Toast

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.IconParams
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemDefault
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.Tab
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarState
import ru.lorrevio.client.v3.ui.settings.list.SettingsViewModel.SettingTab
import ru.lorrevio.client.v3.ui.settings.model.SettingItem

/**
 * Used both as the toolbar's height and as the threshold in shouldSkipPaddingValues, so changing
 * it moves both.
 */
private val ToolbarHeight = 48.dp

@Composable
internal fun SettingsScreen(
    state: SettingsViewModel.State,
    onTabClick: (SettingTab) -> Unit,
    onSettingClick: (SettingItem) -> Unit,
    onEasterEggTriggered: () -> Unit
) {
    Scaffold(
        topBar = {
            Toolbar(
                state = ToolbarState(
                    visible = true,
                    showAsClose = false
                ),
                height = ToolbarHeight
            ) {
                Text(
                    text = stringResource(R.string.app_menu_settings),
                    style = Typography.titleMedium,
                    color = MambaTheme.colors.text.primary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterStart)
                        .then(if (state.asData()?.addEasterEgg == true) Modifier.easterEgg {
                            onEasterEggTriggered()
                        } else Modifier)
                )
            }
        },
        containerColor = MambaTheme.colors.background.page,
    ) { paddingValues ->
        if (paddingValues.shouldSkipPaddingValues()) return@Scaffold
        // Reached only when shouldSkipPaddingValues returned false. Otherwise the body stays empty
        // for that composition, for example when the top padding falls back to 48dp or less after
        // it once exceeded it.
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top
        ) {
            // Data shows the tab row and its list, and Loading shows a full-size loader in place
            // of the whole body.
            when (state) {
                is SettingsViewModel.State.Data -> SettingsTabs(
                    data = state,
                    onTabClick = onTabClick,
                    onSettingClick = onSettingClick
                )
                SettingsViewModel.State.Loading -> FullsizeBirdLoader()
            }
        }
    }
}

@Composable
private fun SettingsTabs(
    data: SettingsViewModel.State.Data,
    onTabClick: (SettingTab) -> Unit,
    onSettingClick: (SettingItem) -> Unit,
) {
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Remembered so the same list is reused across recompositions. Its order sets the
        // left-to-right tab order, and each tab has weight 1f, so the two tabs split the width
        // equally.
        val tabs = remember { listOf(SettingTab.Profile, SettingTab.Security) }
        tabs.forEach { tab ->
            Tab(
                modifier = Modifier.weight(1f),
                text = stringResource(tab.nameResId),
                selected = data.currentTab == tab,
                onClick = { onTabClick(tab) }
            )
        }
    }
    // Only the selected tab's list is composed. A tap only reports the tab through onTabClick, so
    // the list switches when data.currentTab changes.
    when (data.currentTab) {
        SettingTab.Profile -> ProfileSettingsScreen(data = data, onSettingClick = onSettingClick)
        SettingTab.Security -> SecuritySettingsScreen(data = data, onSettingClick = onSettingClick)
    }
}

/**
 * The listed items are 72dp tall and all others are 56dp. MessageFilter and Blocked are matched by
 * equality, not by type. Padding is added outside this height.
 */
private fun SettingItem.itemHeight() = when (this) {
    is SettingItem.Email,
    is SettingItem.PhotoVerification,
    is SettingItem.MainPhoto,
    is SettingItem.Biometric,
    is SettingItem.HideProfile,
    is SettingItem.HidePhotos,
    SettingItem.MessageFilter,
    is SettingItem.Calls,
    SettingItem.Blocked,
    is SettingItem.HideAge,
    is SettingItem.HideOnline,
    is SettingItem.HideVisits -> 72.dp
    else -> 56.dp
}

/**
 * MainPhoto and Support get 24dp above and below, and the second group gets 24dp below only.
 * Padding is applied before height in the modifier chain, so it adds to the row's size: MainPhoto
 * takes 24+72+24 = 120dp, Support 24+56+24 = 104dp, and PromoCode 56+24 = 80dp.
 */
private fun SettingItem.itemPadding() = when (this) {
    is SettingItem.MainPhoto,
    is SettingItem.Support -> PaddingValues(vertical = 24.dp)
    is SettingItem.Biometric,
    is SettingItem.PromoCode,
    is SettingItem.LogOut,
    is SettingItem.Blocked -> PaddingValues(bottom = 24.dp)
    else -> PaddingValues(0.dp)
}

// Once the top padding has been larger than the toolbar, smaller paddings are skipped.
@Composable
private fun PaddingValues.shouldSkipPaddingValues(): Boolean {
    // rememberSaveable keeps the flag through saved-state restoration. Nothing here sets it back
    // to false.
    val skip = rememberSaveable { mutableStateOf(false) }
    return when {
        // Example: top padding of 100dp sets the flag and returns false. A later 48dp then returns
        // true. A 40dp padding before the flag was ever set returns false.
        this.calculateTopPadding() <= ToolbarHeight && skip.value -> true
        this.calculateTopPadding() > ToolbarHeight -> {
            skip.value = true
            false
        }

        else -> false
    }
}

@Composable
private fun ProfileSettingsScreen(
    data: SettingsViewModel.State.Data,
    onSettingClick: (SettingItem) -> Unit
) {
    // Rows are keyed by category, so each category must appear only once in profileSettings;
    // LazyColumn rejects duplicate keys.
    LazyColumn() {
        items(
            items = data.profileSettings,
            key = { it.category }
        ) { item ->
            val modifier = Modifier
                .fillMaxWidth()
                .padding(item.itemPadding())
                .height(item.itemHeight())
            val title = stringResource(item.name)
            val subtitle = item.hint
            // Only DeleteProfile passes a colour; every other row passes null.
            val textColor = if (item is SettingItem.DeleteProfile) MambaTheme.colors.error.colorDefault else null
            ListItemDefault(
                modifier = modifier,
                text = title,
                subText = subtitle,
                color = textColor,
                size = ComponentSize.MEDIUM,
                params = IconParams(
                    iconRes = item.leftIconResId,
                    showBackground = false
                ),
                iconRes = item.rightIconResId,
                showDot = item.showIndicator,
                onClick = { onSettingClick(item) }
            )
        }
    }
}

@Composable
private fun SecuritySettingsScreen(
    data: SettingsViewModel.State.Data,
    onSettingClick: (SettingItem) -> Unit
) {
    // Keyed on the list instance, so both filters rerun when a new list arrives. Together they
    // split securitySettings by isVip, and each item lands in exactly one part.
    val visibleSettings = remember(data.securitySettings) {
        derivedStateOf { data.securitySettings.filter { !it.isVip } }
    }
    val hiddenSettings = remember(data.securitySettings) {
        derivedStateOf { data.securitySettings.filter { it.isVip } }
    }
    LazyColumn(
        modifier = Modifier.padding(top = 12.dp)
    ) {
        // A fixed item placed before the non-VIP rows.
        item(content = ComposableSingletonsSettingsScreen.lambda_Main_LazyItemScope)
        items(
            items = visibleSettings.value,
            key = { it.category }
        ) { item ->
            val modifier = Modifier
                .fillMaxWidth()
                .padding(item.itemPadding())
                .height(item.itemHeight())
            val title = stringResource(item.name)
            val subtitle = item.hint
            // Only HideProfile and PhotoVerification can get a hint, and only when showRedHint is
            // set. The hint is the same item.hint text that is already passed as the subtitle.
            val hintRes: String? = when {
                item is SettingItem.HideProfile && item.showRedHint -> item.hint
                item is SettingItem.PhotoVerification && item.showRedHint -> item.hint
                else -> null
            }
            ListItemDefault(
                modifier = modifier,
                text = title,
                subText = subtitle,
                hint = hintRes,
                size = ComponentSize.MEDIUM,
                params = IconParams(
                    iconRes = item.leftIconResId,
                    showBackground = false
                ),
                iconRes = item.rightIconResId,
                onClick = { onSettingClick(item) }
            )
        }
        // A second fixed item before the VIP rows. It is emitted even when hiddenSettings is
        // empty.
        item(content = ComposableSingletonsSettingsScreen.lambda_VipSecurity_LazyItemScope)
        items(
            items = hiddenSettings.value,
            key = { it.category }
        ) { item ->
            val modifier = Modifier
                .fillMaxWidth()
                .padding(item.itemPadding())
                .height(item.itemHeight())
            val title = stringResource(item.name)
            val subtitle = item.hint
            // VIP rows pass neither a hint nor an indicator dot.
            ListItemDefault(
                modifier = modifier,
                text = title,
                subText = subtitle,
                size = ComponentSize.MEDIUM,
                params = IconParams(
                    iconRes = item.leftIconResId,
                    showBackground = false
                ),
                iconRes = item.rightIconResId,
                onClick = { onSettingClick(item) }
            )
        }
    }
}

// Counts taps; the count is reset 8 seconds after the first one, and reaching totalTaps calls onTriggered.
@Composable
private fun Modifier.easterEgg(
    onTriggered: () -> Unit
): Modifier = composed {
    // Captured for building toasts inside the tap callback.
    val context = LocalContext.current
    // The counter and the job are kept per modified title, so each use of the modifier counts its
    // own taps.
    var counter by remember { mutableIntStateOf(0) }
    var easterEggJob by remember { mutableStateOf<Job?>(null) }
    var easterEggToast by remember { mutableStateOf<Toast?>(null) }
    val scope = rememberCoroutineScope()
    val totalTaps = 10
    // The key is Unit, so the gesture block starts once and keeps running across recompositions.
    // It reads counter through the state delegate, so it always sees the current count.
    pointerInput(Unit) {
        detectTapGestures(
            onTap = { _ ->
                if (counter == 0) {
                    easterEggJob?.cancel()
                    easterEggJob = scope.launch {
                        delay(8000)
                        counter = 0
                    }
                }
                counter++
                if (counter in 5..<totalTaps) {
                    // Cancels the previous toast so the countdown messages replace each other
                    // instead of queueing.
                    easterEggToast?.cancel()
                    easterEggToast = Toast.makeText(
                        context,
                        context.getString(R.string.developer_mode_open_rule, totalTaps - counter),
                        Toast.LENGTH_SHORT
                    )
                    easterEggToast?.show()
                }
                if (counter == totalTaps) {
                    // Stops the pending reset, clears the count so the next tap starts a fresh
                    // sequence, and swaps the countdown toast for the final message before calling
                    // onTriggered.
                    easterEggJob?.cancel()
                    counter = 0
                    easterEggToast?.cancel()
                    easterEggToast = Toast.makeText(
                        context,
                        context.getString(R.string.developer_mode_open),
                        Toast.LENGTH_SHORT
                    )
                    easterEggToast?.show()
                    onTriggered()
                }
            }
        )
    }
}
