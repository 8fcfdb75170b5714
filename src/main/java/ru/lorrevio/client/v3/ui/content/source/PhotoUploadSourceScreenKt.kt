/*
 * Builds the screen where the user picks where a photo should come from: a toolbar with back and
 * rules actions, a scenario-dependent illustration and description, and one clickable row per
 * upload source. The caller owns all navigation, and the screen keeps no state of its own. It only
 * forwards close, rules and the chosen source through its callbacks. The scenario drives two
 * parallel branches, the picture in PageImage and the text in descForScenario: PHOTO_FOR_ATTACH
 * gets its own case and every other scenario shares the second. Each UploadSource entry is turned
 * into an icon and a title resource by two private extensions.
 */
package ru.lorrevio.client.v3.ui.content.source

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.IconParams
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemDefault
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.utils.clickableRipple
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.content.model.UploadSource
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Composable
fun PhotoUploadSourceScreen(
    scenario: UploadContentScenario,
    onCloseClick: () -> Unit,
    onRulesClick: () -> Unit,
    onSourceClick: (UploadSource) -> Unit
) {
    // Scaffold hands its inner padding to the content lambda, and applying it to the list keeps
    // the first item below the top bar instead of underneath it.
    Scaffold(
        containerColor = MambaTheme.colors.surface.primary,
        topBar = {
            Toolbar(
                state = rememberToolbarState(),
                onBackClick = onCloseClick,
                content = {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickableRipple(onClick = onRulesClick),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_question_in_bllack_circle),
                            contentDescription = "photo_upload_rules_icon",
                            tint = MambaTheme.colors.icon.primary
                        )
                    }
                }
            )
        },
        content = { padding ->
            LazyColumn(
                modifier = Modifier.padding(padding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                item {
                    PageImage(
                        scenario = scenario
                    )
                }

                item {
                    TitleItem()
                }

                item {
                    // The description is centred and padded on the start, top and end only. Its
                    // string comes from descForScenario, so it follows the same scenario split as
                    // the picture.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = Spacing.spacing16Compact,
                                top = Spacing.spacing16Compact,
                                end = Spacing.spacing16Compact
                            ),
                        text = scenario.descForScenario(),
                        style = Typography.textSmall,
                        color = MambaTheme.colors.text.primary,
                        textAlign = TextAlign.Center
                    )
                }

                item {
                    SpacerItem()
                }

                // entries returns the constants in declaration order, so rows appear in that
                // order. A new constant adds a row here automatically but must also be mapped in
                // sourceIconRes and sourceTitleRes, whose when expressions have no else branch.
                val sources = UploadSource.entries

                items(
                    items = sources
                ) {
                    // Keyed on the entry so the IconParams object is reused across recompositions
                    // and rebuilt only when the source in this slot changes. showBackground is
                    // true for every row.
                    val iconParams = remember(it) {
                        IconParams(
                            iconRes = it.sourceIconRes(),
                            showBackground = true
                        )
                    }
                    // Only the resource id is remembered. stringResource below resolves it on
                    // every composition, so configuration changes such as locale still update the
                    // title.
                    val titleRes = remember(it) { it.sourceTitleRes() }
                    // Every row has a fixed 80 dp height and LARGE size, and the trailing lambda
                    // is the row's click handler.
                    ListItemDefault(
                        params = iconParams,
                        text = stringResource(id = titleRes),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(80.dp),
                        size = ComponentSize.LARGE
                    ) {
                        // Passes the tapped entry back unchanged, leaving the caller to open that
                        // source.
                        onSourceClick(it)
                    }
                }
            }
        }
    )
}

/**
 * Both branches draw into a 200 dp square with the same vertical padding, so the list below starts
 * at the same offset whichever scenario is shown.
 */
@Composable
private fun PageImage(scenario: UploadContentScenario) {

    // Because of the else branch, any scenario other than PHOTO_FOR_ATTACH, including ones added
    // later, gets the animation without a compile error.
    when (scenario) {
        UploadContentScenario.PHOTO_FOR_ATTACH -> {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_upload_new_photo),
                contentDescription = "photo_upload_icon",
                modifier = Modifier
                    .padding(vertical = Spacing.spacing24Compact)
                    .size(200.dp)
            )
        }

        else -> {
            // The file is read from the app's assets. Until it has loaded, the delegated
            // composition is null and the animation draws nothing while still taking up its 200 dp
            // box.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.Asset("lottie/photo_upload_flamingo.json")
            )
            // IterateForever loops for as long as this item stays composed. Crop scales the
            // animation to fill the square, trimming whatever overflows.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .padding(vertical = Spacing.spacing24Compact)
                    .size(200.dp),
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.Crop
            )
        }
    }


}

@Composable
private fun LazyItemScope.TitleItem() {

}

@Composable
private fun LazyItemScope.SpacerItem() {

}

/**
 * The when covers each constant without else, so every UploadSource must map to a drawable here.
 */
private fun UploadSource.sourceIconRes(): Int {
    return when (this) {
        UploadSource.OK -> R.drawable.ic_ok_black
        UploadSource.VK -> R.drawable.ic_vk_black
        UploadSource.GALLERY -> R.drawable.ic_image
        UploadSource.CAMERA -> R.drawable.ic_camera
    }
}

/**
 * This is the same exhaustive mapping for row titles. The ids returned are resolved by
 * stringResource in the list.
 */
private fun UploadSource.sourceTitleRes(): Int {
    return when (this) {
        UploadSource.OK -> R.string.social_network_name_ok
        UploadSource.VK -> R.string.vk_method_title
        UploadSource.GALLERY -> R.string.chat_attach_photo_panel_gallery_title
        UploadSource.CAMERA -> R.string.chat_attach_photo_panel_camera_title
    }
}

/**
 * This is composable because stringResource reads the current configuration. PHOTO_FOR_ATTACH gets
 * the chat description, and every other scenario gets the profile one.
 */
@Composable
private fun UploadContentScenario.descForScenario(): String {
    return when (this) {
        UploadContentScenario.PHOTO_FOR_ATTACH -> {
            stringResource(id = R.string.photo_upload_desc_for_chat)
        }

        else -> {
            stringResource(id = R.string.photo_upload_desc_for_profile)
        }
    }
}
