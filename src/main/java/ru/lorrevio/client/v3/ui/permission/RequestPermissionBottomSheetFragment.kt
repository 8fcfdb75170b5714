/*
 * Builds a Compose permission prompt: a centered column with an optional icon, a message, a
 * primary button that calls onSettingsClick and a secondary "not now" button that calls
 * onSecondaryButtonClick. The screen itself has no state and reports both choices only through its
 * two lambdas. A preview renders it with the camera-video text and icon on the page background.
 * Two private helpers map each PermissionServiceType to a drawable id (null for ANYONE) and to a
 * resolved string.
 */
package ru.lorrevio.client.v3.ui.permission

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors

/**
 * The vertical gaps are fixed: 32dp above, 24dp after the icon, 36dp before the buttons, 12dp
 * between the buttons and 16dp at the bottom.
 */
@Composable
fun RequestPermissionScreen(
    text: String,
    @DrawableRes icon: Int?,
    onSettingsClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit
) {
    Column(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth(),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Companion.CenterHorizontally
    ) {
        Spacer(modifier = androidx.compose.ui.Modifier.height(32.dp))
        // The icon and its 24dp spacer are drawn only when icon is non-null. With a null icon, the
        // text sits directly below the 32dp top spacer, and the column is shorter by the icon
        // height plus 24dp.
        icon?.let {
            Image(painter = painterResource(id = icon), contentDescription = "")
            Spacer(modifier = androidx.compose.ui.Modifier.height(24.dp))
        }
        // The 24dp horizontal padding and centered alignment let long messages wrap inside the
        // column width.
        Text(
            text = text,
            modifier = androidx.compose.ui.Modifier.padding(horizontal = 24.dp),
            color = MambaTheme.colors.foreground.colorDefault,
            textAlign = TextAlign.Center,
            style = Typography.bodySmall
        )
        Spacer(modifier = androidx.compose.ui.Modifier.height(36.dp))
        // The label always comes from R.string.app_menu_settings, whatever text or icon was passed
        // in.
        PrimaryAccentButton(
            onClick = onSettingsClick,
            text = stringResource(R.string.app_menu_settings),
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            isClickable = true,
        )
        Spacer(modifier = androidx.compose.ui.Modifier.height(12.dp))
        // Both buttons fill the width minus 16dp of padding on each side, so they line up with
        // each other.
        SecondaryButton(
            onClick = onSecondaryButtonClick,
            text = stringResource(R.string.not_now),
            size = ComponentSize.LARGE,
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            colors = SecondaryButtonColors.accent()
        )
        Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
    }
}

@Preview
@Composable
private fun RequestPermissionScreenPreview() {
    // MaterialTheme wraps the preview, and the Box supplies the page background colour.
    MaterialTheme {
        Box(modifier = Modifier.background(MambaTheme.colors.background.page)) {
            RequestPermissionScreen(
                text = stringResource(R.string.permissions_bottom_sheet_camera_video_title),
                icon = R.drawable.ic_camera,
                onSettingsClick = {},
                onSecondaryButtonClick = {}
            )
        }
    }
}

@Composable
private fun getPermissionIconRes(type: PermissionServiceType): Int? {
    // This when is an expression with no else branch, so it must cover every PermissionServiceType
    // value, and a new value will not compile without a branch here.
    return when (type) {
        PermissionServiceType.PHOTO_UPLOAD -> R.drawable.ic_camera
        PermissionServiceType.PHOTO_VERIFICATION -> R.drawable.ic_photo_verification
        PermissionServiceType.VOICE_CALL -> R.drawable.ic_voice
        PermissionServiceType.VIDEO_CALL -> R.drawable.ic_video
        PermissionServiceType.ANYONE -> null
    }
}

@Composable
private fun getPermissionTextRes(type: PermissionServiceType): String {
    return when (type) {
        PermissionServiceType.PHOTO_UPLOAD -> stringResource(id = R.string.permissions_bottom_sheet_camera_photo_title)
        PermissionServiceType.PHOTO_VERIFICATION -> stringResource(id = R.string.permissions_bottom_sheet_camera_verification_title)
        PermissionServiceType.VOICE_CALL -> stringResource(id = R.string.permissions_bottom_sheet_microphone_title)
        PermissionServiceType.VIDEO_CALL -> stringResource(id = R.string.permissions_bottom_sheet_camera_video_title)
        PermissionServiceType.ANYONE -> stringResource(id = R.string.intent_to_settings_dialog_description)
    }
}
