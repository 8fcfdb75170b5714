/*
 * Applies per-screen UI settings for the onboarding flow whenever the navigation back stack
 * changes. Small route tables give a header offset, a progress percentage and toolbar, wave and
 * FAB visibility for each screen. rememberOnboardingNavController watches the current back stack
 * entry and compares the new route with the last one it saw to find the direction of travel. It
 * then writes the results into the background, wave, toolbar and FAB state objects that the caller
 * owns. Each table is a `when` with no `else`, so adding an OnboardingRoute constant fails to
 * compile until every table handles it.
 */
package ru.lorrevio.client.v3.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import ru.lorrevio.client.ui.presenter.BiometricAuthPresenter
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ProgressState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.wave.FloatingDrawable
import ru.lorrevio.client.v3.ui.common.compose.ui.component.wave.WavesAnimState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.wave.WavesState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.wave.createFloatingObject
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRouter
import ru.lorrevio.client.v3.ui.onboarding.screens.OnboardingBackgroundState
import ru.lorrevio.client.v3.ui.onboarding.screens.OnboardingFabState
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarState

/**
 * Wave offset per route: the three screens without a toolbar get 104 and every other route gets 0.
 */
private fun routeHeaderHeight(route: OnboardingRoute): Float =
    when (route) {
        OnboardingRoute.PROMOCODE, OnboardingRoute.WELCOME_BACK, OnboardingRoute.ONBOARDING -> 104f
        OnboardingRoute.LOGIN, OnboardingRoute.REG_GENDER, OnboardingRoute.REG_NAME,
        OnboardingRoute.REG_BIRTHDAY, OnboardingRoute.REG_PURPOSE, OnboardingRoute.REG_EMAIL,
        OnboardingRoute.VERIFICATION_SOURCE -> 0f
    }

/**
 * Toolbar progress through the registration steps, as a percentage; for example REG_BIRTHDAY gives
 * 30. A null hides the progress bar.
 */
internal fun routeProgress(route: OnboardingRoute): Int? =
    when (route) {
        OnboardingRoute.PROMOCODE, OnboardingRoute.WELCOME_BACK, OnboardingRoute.ONBOARDING,
        OnboardingRoute.LOGIN, OnboardingRoute.VERIFICATION_SOURCE -> null
        OnboardingRoute.REG_GENDER -> 0
        OnboardingRoute.REG_NAME -> 10
        OnboardingRoute.REG_BIRTHDAY -> 30
        OnboardingRoute.REG_PURPOSE -> 60
        OnboardingRoute.REG_EMAIL -> 100
    }

internal fun isToolbarVisibleRoute(route: OnboardingRoute): Boolean =
    when (route) {
        OnboardingRoute.PROMOCODE, OnboardingRoute.WELCOME_BACK, OnboardingRoute.ONBOARDING -> false
        OnboardingRoute.LOGIN, OnboardingRoute.REG_GENDER, OnboardingRoute.REG_NAME,
        OnboardingRoute.REG_BIRTHDAY, OnboardingRoute.REG_PURPOSE, OnboardingRoute.REG_EMAIL,
        OnboardingRoute.VERIFICATION_SOURCE -> true
    }

/**
 * The wave, with its floating letters, is shown only on the name and birthday screens.
 */
private fun requiresLetterAnimation(route: OnboardingRoute): Boolean =
    when (route) {
        OnboardingRoute.REG_NAME, OnboardingRoute.REG_BIRTHDAY -> true
        OnboardingRoute.PROMOCODE, OnboardingRoute.WELCOME_BACK, OnboardingRoute.ONBOARDING,
        OnboardingRoute.LOGIN, OnboardingRoute.REG_GENDER, OnboardingRoute.REG_PURPOSE,
        OnboardingRoute.REG_EMAIL, OnboardingRoute.VERIFICATION_SOURCE -> false
    }

/**
 * Decides whether the FAB is visible. It currently matches requiresLetterAnimation but is kept
 * separate, so the two can change independently.
 */
private fun isTextInputRoute(route: OnboardingRoute): Boolean =
    when (route) {
        OnboardingRoute.REG_NAME, OnboardingRoute.REG_BIRTHDAY -> true
        OnboardingRoute.PROMOCODE, OnboardingRoute.WELCOME_BACK, OnboardingRoute.ONBOARDING,
        OnboardingRoute.LOGIN, OnboardingRoute.REG_GENDER, OnboardingRoute.REG_PURPOSE,
        OnboardingRoute.REG_EMAIL, OnboardingRoute.VERIFICATION_SOURCE -> false
    }

/**
 * Builds the NavHostController and, for every change of the current entry, pushes that route's
 * settings into the given shared states. It returns a navigation controller that is created once
 * and kept across recompositions.
 */
@Composable
internal fun rememberOnboardingNavController(
    onboardingBackgroundState: OnboardingBackgroundState,
    waveState: WavesState,
    inputNameLetters: FloatingDrawable.Letter,
    inputBirthdayLetters: FloatingDrawable.Letter,
    toolbarState: ToolbarState,
    toolbarProgressState: ProgressState,
    toolbarProgressVisible: MutableState<Boolean>,
    fabState: OnboardingFabState,
    router: FragmentRouter?,
    viewModel: OnboardingViewModel,
    presenter: BiometricAuthPresenter?,
    startDestination: OnboardingRoute,
): OnboardingNavigationController {
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    // The starting value is ONBOARDING, not startDestination, so the direction of the first entry
    // is judged against ONBOARDING.
    val currentRouteState = remember { mutableStateOf(OnboardingRoute.ONBOARDING) }

    // Keyed on the entry, so the effect reruns each time the current destination changes. The body
    // never suspends, so each run finishes in one pass.
    LaunchedEffect(backStackEntry) {
        // There is no entry before the graph is set. A route string that fromRoute does not
        // recognise leaves every state untouched.
        val entry = backStackEntry ?: return@LaunchedEffect
        val route = OnboardingRoute.fromRoute(entry.destination.route) ?: return@LaunchedEffect

        val currentRoute = currentRouteState.value
        // The direction must be read before currentRouteState is overwritten; otherwise the route
        // would be compared with itself.
        val isMovingForward = currentRoute.isBefore(route)
        currentRouteState.value = route

        onboardingBackgroundState.navigate(route, isMovingForward)

        waveState.animState.value = if (isMovingForward) {
            WavesAnimState.DASH_FORWARD
        } else {
            WavesAnimState.DASH_BACKWARDS
        }
        waveState.isVisible.value = requiresLetterAnimation(route)
        waveState.offset.floatValue = routeHeaderHeight(route)
        // The object comes from the start only when moving forward, so letters play backwards
        // when popping back to a name or birthday screen.
        waveState.floatingObject.value = route.createFloatingObject(
            inputNameLetters = inputNameLetters,
            inputBirthdayLetters = inputBirthdayLetters,
            comingFromStart = isMovingForward,
        )

        val routeHasToolbar = isToolbarVisibleRoute(route)
        val routeProgress = routeProgress(route)
        toolbarState.visible = routeHasToolbar
        // Progress is written only when the value is non-null, so a hidden bar keeps its last
        // value. For example, going from REG_EMAIL (100) to LOGIN hides the bar but leaves it at
        // 100.
        toolbarProgressVisible.value = routeProgress != null
        routeProgress?.let { toolbarProgressState.progress = it }
        // The toolbar shows a close action only on VERIFICATION_SOURCE.
        toolbarState.showAsClose = route == OnboardingRoute.VERIFICATION_SOURCE

        fabState.routeState.value = route
        // The FAB receives the route even when it is hidden.
        fabState.isVisible.value = isTextInputRoute(route)
    }

    // The key-less remember keeps the first router, viewModel, presenter and startDestination.
    // Values passed in on later recompositions are not used.
    return remember {
        OnboardingNavigationController(
            navHostController = navController,
            router = router,
            viewModel = viewModel,
            biometricAuthPresenter = presenter,
            startDestination = startDestination,
        )
    }
}
