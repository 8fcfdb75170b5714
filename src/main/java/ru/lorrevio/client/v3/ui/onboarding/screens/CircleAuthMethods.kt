/*
 * Shows a row of up to three round sign-in shortcuts and a "more" button that opens a bottom sheet
 * of sign-in methods, and maps each sign-in method to an icon and a title. Tapping a circle or
 * choosing an item in the sheet passes that method to the caller's navigation callback. The "more"
 * button only launches the sheet's show() in a coroutine scope tied to this composition. The row
 * and the sheet share one remembered sheet state, so the sheet must be composed next to the row
 * for the button to open it.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.ReadOnlyComposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.domain.social.SocialUtils
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.CircleButton
import androidx.compose.ui.platform.testTag
import ru.lorrevio.client.v3.ui.onboarding.AuthMethod
import ru.lorrevio.client.v3.ui.onboarding.SignInMethod

@Composable
internal fun CircleAuthMethods(
    navigateToSignInMethod: (SignInMethod) -> Unit,
    signInMethods: State<List<SignInMethod>>,
    modifier: Modifier = Modifier,
    except: SignInMethod? = null,
) {
    // Reading value here makes this composable recompose when a new list arrives, and the
    // remembered circle subset is then rebuilt.
    val methods = signInMethods.value
    val bottomSheetState = rememberMambaBottomSheetState()
    val scope = rememberCoroutineScope()

    // At most three methods other than [except] get a circle button
    val circledMethods =
        remember(methods, except) { methods.filter { it != except }.take(3) }

    // The keys match those of circledMethods, so the captured subset is never stale.
    // circledMethods is always drawn from methods, so the intersection is non-empty exactly when
    // at least one circle exists. For example, [Email] with except = Email gives no circles and no
    // button, while [Email, Google] with the same except gives one circle and the button.
    val commonMethods = remember(except, methods) {
        derivedStateOf { hasCommonMethods(methods, circledMethods) }
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        circledMethods.forEach { circledMethod ->
            CircleButton(
                icon = circledMethod.getIconRes(),
                onClick = { dispatchMethod(navigateToSignInMethod, circledMethod) }
            )
        }

        // The button appears whenever any circle is shown, even if every method already has its
        // own circle.
        if (isShowMoreVisible(commonMethods)) {
            IconButton(
                onClick = { expandBottomSheet(scope, bottomSheetState) },
                modifier = Modifier.testTag("auth_show_more_dots_icon"),
            ) {
                Icon(
                    imageVector = Icons.Default.MoreHoriz,
                    contentDescription = "More"
                )
            }
        }
    }

    // The sheet receives the unfiltered State, so the method in except and the circled methods are
    // passed to it as well.
    SignInMethodsListBottomSheet(
        sheetState = bottomSheetState,
        signInMethods = signInMethods,
        onMethodChoosen = { selectMethod(navigateToSignInMethod, it) }
    )
}

private fun selectMethod(
    navigateToSignInMethod: (SignInMethod) -> Unit,
    method: SignInMethod,
) {
    navigateToSignInMethod(method)
}

private fun expandBottomSheet(
    scope: CoroutineScope,
    bottomSheetState: MambaBottomSheetState,
) {
    // The launch uses the scope from rememberCoroutineScope, so the animation is cancelled if this
    // row leaves composition.
    scope.launch {
        bottomSheetState.show()
    }
}

/**
 * intersect builds a set, so order and duplicates in either list do not affect the result.
 */
private fun hasCommonMethods(
    methods: List<SignInMethod>,
    circledMethods: List<SignInMethod>,
): Boolean = methods.intersect(circledMethods).isNotEmpty()

private fun isShowMoreVisible(commonMethods: State<Boolean>): Boolean = commonMethods.value


private fun dispatchMethod(
    navigateToSignInMethod: (SignInMethod) -> Unit,
    circledMethod: SignInMethod
) {
    navigateToSignInMethod.invoke(circledMethod)
}

/**
 * Both whens are used as values, so adding a SignInMethod, AuthMethod or AuthVendor case without a
 * branch fails to compile rather than falling through. Both VK vendors share one icon.
 */
internal fun SignInMethod.getIconRes(): Int {
    return when (this) {
        SignInMethod.CreateProfile -> R.drawable.ic_plus_big_tall
        SignInMethod.Fingerprint -> R.drawable.ic_fingerprint_black
        is SignInMethod.Auth -> {
            when (val authMethod = this.authMethod) {
                AuthMethod.Email -> R.drawable.ic_email_black
                is AuthMethod.Social -> {
                    when (authMethod.vendor) {
                        AuthVendor.VK_ID, AuthVendor.VK_CONNECT -> R.drawable.ic_vk_black
                        AuthVendor.MAILRU -> R.drawable.ic_mailru_black
                        AuthVendor.GOOGLE -> R.drawable.ic_google_black
                        AuthVendor.TELEGRAM -> R.drawable.ic_tg_black
                        AuthVendor.VIBER -> R.drawable.ic_viber_black
                        AuthVendor.WHATSAPP -> R.drawable.ic_whatsapp_black
                        AuthVendor.YANDEX -> R.drawable.ic_yandex_black
                        AuthVendor.ODNOKLASSNIKI -> R.drawable.ic_ok_black
                        AuthVendor.FACEBOOK -> R.drawable.ic_fb_black
                        AuthVendor.INSTAGRAM -> R.drawable.ic_instagram_black
                    }
                }
            }
        }
    }
}

@ReadOnlyComposable
@Composable
internal fun SignInMethod.getTitle(): String {
    return when (this) {
        SignInMethod.CreateProfile -> stringResource(R.string.create_profile)
        SignInMethod.Fingerprint -> stringResource(R.string.enable_fingerprint_dialog_title)
        is SignInMethod.Auth -> {
            when (val authMethod = this.authMethod) {
                AuthMethod.Email -> stringResource(R.string.email_and_password)
                is AuthMethod.Social -> {
                    SocialUtils.getSocialNetworkName(
                        authMethod.vendor,
                    )
                }
            }
        }
    }
}
