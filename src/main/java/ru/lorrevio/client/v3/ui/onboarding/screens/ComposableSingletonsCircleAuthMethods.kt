/*
 * Holds two composable lambdas as static fields on a singleton object, so callers reuse one
 * instance instead of building a new lambda on each composition. lambda1 calls CircleAuthMethods
 * with a remembered state listing four sign-in methods and a navigation callback that does
 * nothing. lambda2 draws the ic_more vector as an icon tinted with the theme's primary icon
 * colour. Only lambda2 has a getter, and it returns that same field.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.onboarding.AuthMethod
import ru.lorrevio.client.v3.ui.onboarding.SignInMethod

object ComposableSingletonsCircleAuthMethodsKt {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        val signInMethods = remember {
            // remember keeps one MutableState across recompositions, so the list is built once and
            // passed on in this order: fingerprint, create profile, Google, Telegram.
            mutableStateOf(
                value = listOf(
                    SignInMethod.Fingerprint,
                    SignInMethod.CreateProfile,
                    SignInMethod.Auth(
                        authMethod = AuthMethod.Social(vendor = AuthVendor.GOOGLE)
                    ),
                    SignInMethod.Auth(
                        authMethod = AuthMethod.Social(vendor = AuthVendor.TELEGRAM)
                    )
                )
            )
        }
        CircleAuthMethods(
            navigateToSignInMethod = { },
            signInMethods = signInMethods
        )
    }

    /**
     * With contentDescription null, accessibility services get no label for this icon.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(
                id = R.drawable.ic_more
            ),
            contentDescription = null,
            tint = MambaTheme.colors.icon.primary
        )
    }

    fun getLambda2(): @Composable () -> Unit {
        return lambda2
    }
}
