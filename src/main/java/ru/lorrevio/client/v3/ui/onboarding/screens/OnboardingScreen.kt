/*
 * Lays out the onboarding screen: logo, headline, a create-profile button, a sign-in button and an
 * agreement block near the bottom, with a sign-in method bottom sheet drawn over them. The
 * create-profile button calls its callback directly, but the sign-in button only opens the sheet.
 * Choosing a method inside the sheet is what reaches navigateToSignInMethod. The sheet state and
 * the coroutine scope are remembered for this composition and shared by the button and the sheet,
 * so the button opens the same sheet that is rendered after the Box.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.developerEasterEgg
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryWhiteButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState
import ru.lorrevio.client.v3.ui.onboarding.SignInMethod

@Composable
fun OnboardingScreen(
    signInMethods: State<List<SignInMethod>>,
    onNavigateToGenderClick: () -> Unit,
    navigateToSignInMethod: (method: SignInMethod) -> Unit,
    navigateToSupport: () -> Unit,
) {
    // Created here rather than inside the sheet so the sign-in button and
    // SignInMethodsListBottomSheet work on one state object; showing it from the button changes
    // what the sheet renders.
    val signInMethodsBottomSheetState = rememberMambaBottomSheetState()
    // show() is a suspending call, so click handlers launch it in this scope, which belongs to
    // this composition and is cancelled when the screen leaves it.
    val coroutineScope = rememberCoroutineScope()
    // safeDrawingPadding keeps all content clear of system bars and display cutouts, and the
    // centre alignment places the column in the remaining area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(Spacing.spacing64Compact))
            BrandWideLogo(
                modifier = Modifier.developerEasterEgg()
            )
            Spacer(modifier = Modifier.height(Spacing.spacing32Compact))
            Text(
                text = stringResource(id = R.string.your_new_encounters),
                modifier = Modifier.padding(horizontal = Spacing.spacing24Compact),
                color = MambaTheme.colors.text.primary,
                style = Typography.heading,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(Spacing.spacing40Compact))
            // weight(1f) gives this inner column all the height left after the logo, headline and
            // fixed spacers, and the weighted spacers inside it share that height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Together with the weight(3f) spacer below, this splits the leftover height 1 to
                // 3. For example, with 400 units free, 100 go above the buttons and 300 go between
                // the buttons and the agreement.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    modifier = Modifier.padding(horizontal = Spacing.spacing16Compact),
                    horizontalAlignment = Alignment.Start
                ) {
                    primaryAccentButton(
                        onClick = { onNavigateToGenderClick.invoke() },
                        modifier = Modifier.fillMaxWidth(),
                        size = ComponentSize.LARGE,
                        text = stringResource(R.string.create_profile),
                        icon = null,
                        enabled = true,
                    )
                    Spacer(modifier = Modifier.height(Spacing.spacing12Compact))
                    // Does not navigate by itself. It launches show() on the shared sheet state,
                    // and navigation waits until a method is picked in the sheet.
                    PrimaryWhiteButton(
                        onClick = {
                            coroutineScope.showSignInMethodsSheet(
                                signInMethodsBottomSheetState
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = Spacing.spacing6Compact
                            ),
                        size = ComponentSize.LARGE,
                        text = stringResource(R.string.sign_in),
                        icon = null,
                        isAlternate = false,
                        isEnabled = true,
                    )
                }
                Spacer(modifier = Modifier.weight(3f))

                OnboardingAgreement(
                    navigateToSupport = navigateToSupport,
                )
                // Reserves space equal to the navigation bar height below the agreement.
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            }
        }
    }
    // Declared after the Box so it is composed over the layout. signInMethods is passed on as a
    // State without being read here, so its value is read inside the sheet.
    SignInMethodsListBottomSheet(
        sheetState = signInMethodsBottomSheetState,
        signInMethods = signInMethods,
        onMethodChoosen = navigateToSignInMethod,
    )
}

/**
 * Returns the launched Job, which the click handler discards, so each click starts another show()
 * call.
 */
private fun CoroutineScope.showSignInMethodsSheet(
    bottomSheetState: MambaBottomSheetState
) = launch { bottomSheetState.show() }
