/*
 * Builds the Compose screen that lists the user's verification methods, giving each row a title,
 * icon and status text picked from the method's type and status. The list comes from a State owned
 * by the caller, the caller is asked to refresh it on each resume, and clicks go back through
 * onMethodClick. An unverified row of type 4, 5 or 7 doesn't report its click directly: it stores
 * its type in pendingMethod and fills a bottom sheet, and only that sheet's action button passes
 * the type on with isVerified false. The top-level helpers map a method to string and drawable
 * resources, and the waiting and cancel lookups fall back to getFoulTitleRes.
 */
package ru.lorrevio.client.v3.ui.verification

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.currentStateAsState
import androidx.lifecycle.compose.LocalLifecycleOwner
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.verification.MessengerVerificationVendor
import ru.lorrevio.client.core_module.verification.VerificationMethod
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullSizeBirdLoaderAnim
import ru.lorrevio.client.v3.ui.common.compose.ui.component.IconParams
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemDefault
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize

@Composable
fun VerificationScreen(
    uiState: State<VerificationUiState>,
    onBackClicked: () -> Unit,
    refreshMethodList: () -> Unit,
    onMethodClick: (Int, Boolean) -> Unit,
) {
    // Reading value here subscribes this composable to uiState, so each new VerificationUiState
    // recomposes the whole screen.
    val state = uiState.value
    // With no enabled flag this intercepts every back press while the screen is composed, so
    // leaving the screen depends on onBackClicked.
    BackHandler { onBackClicked() }

    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    // Reload the methods each time the screen comes back to the foreground
    LaunchedEffect(lifecycleState) {
        // The effect restarts on each lifecycle change, but only RESUMED refreshes, and that
        // includes the first composition if the owner is already resumed.
        if (lifecycleState == Lifecycle.State.RESUMED) {
            refreshMethodList()
        }
    }

    val context = LocalContext.current
    // Plain remember keeps the sheet state only while this composable stays in composition.
    val bottomSheetState = remember { MessageWithActionBtnBottomSheetState() }
    // Messenger method whose tutorial sheet is shown, confirmed by the sheet's action button
    var pendingMethod by rememberSaveable { mutableStateOf<Int?>(null) }

    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.settings_list_verification_title),
            modifier = Modifier.padding(horizontal = 22.dp),
            color = MambaTheme.colors.text.primary,
            style = Typography.heading,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.verification_methods_desc),
            modifier = Modifier.padding(horizontal = 22.dp),
            color = MambaTheme.colors.text.primary,
            style = Typography.bodyMedium,
        )
        Spacer(Modifier.height(24.dp))
        // The list is passed as content to the loader, whose visibility follows isRefreshing.
        FullSizeBirdLoaderAnim(visible = state.isRefreshing) {
            LazyColumn {
                // Rows are keyed by type, so the list must not hold two methods of the same type,
                // because LazyColumn rejects duplicate keys.
                items(state.verificationMethods.size, key = { state.verificationMethods[it].type }) { index ->
                    val method = state.verificationMethods[index]
                    // A type with no title resource still gets a row, with an empty title.
                    val title = getMethodTitleRes(method)?.let { stringResource(it) } ?: ""
                    // For example, type 2 with status 3 goes through getWaitingTitleRes to
                    // photo_method_waiting, and type 9 with status 2 gives
                    // yandex_method_title_foul. Any status other than 1 to 4 shows no description.
                    val descriptionRes = when (method.status) {
                        1 -> R.string.verification_accepted
                        2 -> getFoulTitleRes(method)
                        3 -> getWaitingTitleRes(method)
                        4 -> getCancelTitleRes(method)
                        else -> null
                    }
                    val isVerified = method.status == 1
                    val description = if (descriptionRes != null) stringResource(descriptionRes) else null
                    // For statuses 2 and 4 the description moves from the subText slot to the hint
                    // slot.
                    val isError = method.status == 2 || method.status == 4
                    ListItemDefault(
                        modifier = Modifier.fillMaxWidth(),
                        text = title,
                        subText = if (isError) null else description,
                        hint = if (isError) description else null,
                        size = ComponentSize.LARGE,
                        params = IconParams(getMethodIconRes(method)),
                        onClick = {
                            val type = method.type
                            // Messenger methods open a tutorial sheet first
                            if (type != 4 && type != 5 && type != 7) {
                                // Rows that are not messenger rows report the click at once,
                                // including verified ones, which pass isVerified as true.
                                onMethodClick(method.type, isVerified)
                            } else if (!isVerified) {
                                // A verified messenger row ignores the click. If no vendor matches
                                // the type, no sheet is shown and pendingMethod keeps its old
                                // value.
                                val vendor = MessengerVerificationVendor.fromVerificationMethodType(method.type)
                                if (vendor != null) {
                                    pendingMethod = method.type
                                    bottomSheetState.setMessage(MessageWithAction.fromVerificationVendor(context, vendor))
                                }
                            }
                        },
                    )
                }
            }
        }
    }

    MessageWithActionBtnBottomSheet(bottomSheetState) {
        val methodType = pendingMethod
        // pendingMethod is cleared before the callback, so a second press of the action button
        // sends nothing.
        pendingMethod = null
        if (methodType != null) {
            onMethodClick(methodType, false)
        }
    }
}

@StringRes
fun getCancelTitleRes(method: VerificationMethod): Int? = when (method.type) {
    2,
    11 -> R.string.photo_method_title_cancel

    else -> getFoulTitleRes(method)
}

@StringRes
fun getFoulTitleRes(method: VerificationMethod): Int? = when (method.type) {
    0 -> R.string.phone_method_title_foul
    1 -> R.string.common_method_title_foul
    2,
    11,
    -> when (method.status) {
        3 -> R.string.photo_method_waiting
        4 -> R.string.photo_method_title_cancel
        else -> R.string.error_title_no_exclamation
    }

    3 -> R.string.common_method_title_foul
    4 -> R.string.common_method_title_foul
    5 -> R.string.common_method_title_foul
    6 -> R.string.common_method_title_foul
    7 -> R.string.common_method_title_foul
    8 -> R.string.common_method_title_foul
    9 -> R.string.yandex_method_title_foul
    10 -> R.string.common_method_title_foul
    12 -> R.string.common_method_title_foul
    else -> null
}

@StringRes
fun getWaitingTitleRes(method: VerificationMethod): Int? = when (method.type) {
    2,
    11 -> R.string.photo_method_waiting

    else -> getFoulTitleRes(method)
}

@StringRes
fun getMethodTitleRes(method: VerificationMethod): Int? = when (method.type) {
    0 -> R.string.phone_method_title
    1 -> R.string.facebook_method_title
    2,
    11,
    -> R.string.photo_method_title

    3 -> R.string.vk_method_title
    4 -> R.string.telegram_method_title
    5 -> R.string.viber_method_title
    6 -> R.string.email_method_title
    7 -> R.string.whatsapp_method_title
    8 -> R.string.apple_method_title
    9 -> R.string.yandex_method_title
    10 -> R.string.vk_connect_method_title
    12 -> R.string.vk_connect_method_title
    else -> null
}


@DrawableRes
fun getMethodIconRes(method: VerificationMethod): Int? = when (method.type) {
    0 -> ru.lorrevio.client.R.drawable.ic_phone_black
    1 -> ru.lorrevio.client.R.drawable.ic_fb_black
    2,
    11,
    -> ru.lorrevio.client.R.drawable.ic_verification_black

    3 -> ru.lorrevio.client.R.drawable.ic_vk_black
    4 -> ru.lorrevio.client.R.drawable.ic_tg_black
    5 -> ru.lorrevio.client.R.drawable.ic_viber_black
    6 -> ru.lorrevio.client.R.drawable.ic_email_black
    7 -> ru.lorrevio.client.R.drawable.ic_whatsapp_black
    8 -> ru.lorrevio.client.R.drawable.ic_apple_black
    9 -> ru.lorrevio.client.R.drawable.ic_yandex_black
    10 -> ru.lorrevio.client.R.drawable.ic_vk_black
    12 -> ru.lorrevio.client.R.drawable.ic_vk_black
    else -> null
}
