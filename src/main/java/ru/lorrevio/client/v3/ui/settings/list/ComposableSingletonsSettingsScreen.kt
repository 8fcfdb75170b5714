/*
 * Holds ready-made composable content for the settings list. There are two header blocks meant to
 * run as LazyColumn items, and two parameterless blocks that build a SettingsViewModel.State.Data
 * from fixed sample items and render SettingsScreen with it. Because the lambdas are vals of an
 * object, each one is created once and the same instance is returned on every read. Both headers
 * use the same 16dp start, end and bottom padding, so the main category and the VIP security
 * section line up; the security header also places an icon in a Row. The sample blocks pass three
 * empty lambdas to SettingsScreen, so every callback does nothing there. The profile sample passes
 * its items as the second positional argument, while the security sample uses the named
 * securitySettings parameter.
 */
package ru.lorrevio.client.v3.ui.settings.list

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.HeaderText
import ru.lorrevio.client.v3.ui.settings.model.SettingItem
import ru.lorrevio.client.v3.ui.verification.PhotoVerification

// Composable lambdas of the settings screen that capture nothing and are shared as single instances
object ComposableSingletonsSettingsScreen {
    // Header of the main settings category
    val lambda_Main_LazyItemScope: @Composable LazyItemScope.() -> Unit = {
        HeaderText(
            Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            stringResource(R.string.settings_category_main),
        )
    }

    // Header of the VIP security section with a lock icon
    val lambda_VipSecurity_LazyItemScope: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 8dp end padding keeps a gap between the title and the lock icon, and the Row
            // centres both vertically, so text and icon stay aligned whatever the title length.
            HeaderText(
                Modifier.padding(end = 8.dp),
                stringResource(R.string.settings_list_vip_security_title),
            )
            // The arguments are positional: vector, content description, modifier and tint.
            // Accessibility services read the literal "lock_icon", because it is not taken from
            // string resources and so is not translated; the tint comes from the theme's primary
            // icon colour.
            Icon(
                ImageVector.vectorResource(R.drawable.ic_block_on_24dp),
                "lock_icon",
                Modifier.size(20.dp),
                MambaTheme.colors.icon.primary,
            )
        }
    }

    // Preview content: the profile tab filled with sample items
    val lambda_SettingsList_BottomSheetColumnScope: @Composable () -> Unit = {
        val data = SettingsViewModel.State.Data(
            SettingsViewModel.SettingTab.Profile,
            listOf(
                SettingItem.Email("preview.user@mail.example", true, true),
                SettingItem.Password,
                SettingItem.PhotoVerification(
                    "Не подтверждено",
                    PhotoVerification.Action.PhotoVerification,
                    false,
                ),
                SettingItem.MainPhoto("Автоматически"),
                SettingItem.Biometric("Использовать"),
                SettingItem.Notifications,
                SettingItem.Payments,
                SettingItem.Agreement,
                SettingItem.AboutCompany,
                SettingItem.Datebook,
                SettingItem.Support(true),
                SettingItem.LogOut,
                SettingItem.DeleteProfile,
            ),
        )
        SettingsScreen(data, {}, {}, {})
    }

    // Preview content: the security tab filled with sample items
    val lambda_Security_BottomSheetColumnScope: @Composable () -> Unit = {
        val data = SettingsViewModel.State.Data(
            SettingsViewModel.SettingTab.Security,
            securitySettings = listOf(
                SettingItem.HideProfile(
                    "Профиль скрыт от всех",
                    true
                ),
                SettingItem.HidePhotos("Скрыты"),
                SettingItem.MessageFilter,
                SettingItem.Calls("Не беспокоить с 19:00 до 9:00"),
                SettingItem.Blocked,
                SettingItem.HideAge("Скрыт"),
                SettingItem.HideOnline("Скрыт"),
                SettingItem.HideVisits("Включён"),
            ),
        )
        SettingsScreen(data, {}, {}, {})
    }
}
