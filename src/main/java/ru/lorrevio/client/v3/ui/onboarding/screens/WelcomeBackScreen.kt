/*
 * Draws the sign-in screen for a returning user: a logo, a heading, then an area offering the last
 * used sign-in method as a large button above a row of other methods, followed by the agreement
 * text. The screen holds no state of its own. Each tap is passed out through the navigation
 * callbacks, and the signInMethods State is handed to CircleAuthMethods without being read here.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.developerEasterEgg
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.onboarding.SignInMethod

@Composable
fun WelcomeBackScreen(
    method: SignInMethod?,
    signInMethods: State<List<SignInMethod>>,
    navigateToSignInMethod: (SignInMethod) -> Unit,
    navigateToSupport: () -> Unit,
    navigateToUrl: (String) -> Unit,
) {
    Box(modifier = Modifier.Companion.fillMaxSize(), contentAlignment = Alignment.Companion.Center) {

        Column(
            horizontalAlignment = Alignment.Companion.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(Modifier.height(Spacing.spacing64Compact))
            // The logo carries the developerEasterEgg modifier, so whatever gesture handling that
            // modifier adds sits on the logo alone.
            BrandWideLogo(modifier = Modifier.developerEasterEgg())
            Spacer(Modifier.height(Spacing.spacing32Compact))

            Text(
                modifier = Modifier.Companion.padding(horizontal = Spacing.spacing24Compact),
                text = stringResource(R.string.welcome_back),
                color = MambaTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = Typography.heading,
            )

            Spacer(Modifier.height(Spacing.spacing64Compact))
            // Weight 1 makes this box fill whatever height the outer column has left after the
            // logo, heading and fixed spacers, so the content below can spread over that space.
            Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                Column(
                    modifier = Modifier.padding(horizontal = Spacing.spacing16Compact), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Together with the weight 3 spacer further down, this splits the free height
                    // 1 to 3. For example, 400 dp of free height puts 100 dp above the label and
                    // 300 dp between the circles and the agreement.
                    Spacer(Modifier.weight(1f))

                    Text(
                        text = stringResource(R.string.last_signin_method),
                        color = MambaTheme.colors.text.primary,
                        textAlign = TextAlign.Center,
                        style = Typography.textSmall,
                    )
                    Spacer(Modifier.height(Spacing.spacing16Compact))

                    // With no previous method, the large button and its gap are skipped, and the
                    // label is followed directly by the method circles.
                    if (method != null) {
                        primaryAccentButton(
                            onClick = { navigateToSignInMethod(method) },
                            modifier = Modifier.fillMaxWidth(),
                            size = ComponentSize.LARGE,
                            text = method.getTitle(),
                            icon = method.getIconRes(),
                            true,
                        )

                        Spacer(Modifier.height(Spacing.spacing24Compact))
                    }

                    // The method already shown as the large button is passed as except, and the
                    // remaining choices use the same navigation callback.
                    CircleAuthMethods(
                        navigateToSignInMethod = navigateToSignInMethod,
                        signInMethods = signInMethods,
                        except = method,
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )

                    Spacer(Modifier.weight(3f))
                    OnboardingAgreement(navigateToSupport = navigateToSupport)

                    // Reserves the navigation bar height at the bottom so the agreement text stays
                    // above the system bar.
                    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
                }
            }
        }
    }
}
