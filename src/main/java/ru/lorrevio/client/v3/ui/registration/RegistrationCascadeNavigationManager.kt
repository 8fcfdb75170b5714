/*
 * Runs a fixed, linear registration flow: it keeps an ordered list of steps and an index into it,
 * and on each move it puts the matching screen into one container. The list is built once in init
 * from the full nine-step sequence. HEIGHT and WEIGHT are dropped when hideHeightAndWeight is set,
 * and PARTNER is dropped when antiGayInteractor.shouldHidePartner() returns true. advance,
 * stepBack and rewindToProblem change the index and then call showCurrentStep, which maps the step
 * to an open method; the goingBack flag from the last move picks the animation. A shared 500 ms
 * throttle gates moves, and saveState/restoreState carry the index and list size across
 * recreation.
 */
package ru.lorrevio.client.v3.ui.registration

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.FragmentManager
import com.mamba.lite.R
import java.util.ArrayList
import ru.lorrevio.client.navigation.AnimMode
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor
import ru.lorrevio.client.v3.mvp.registration.model.CascadeRegistrationStep
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment
import ru.lorrevio.client.v3.ui.widget.bottomsheet.BottomSheetFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetList
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetListElement
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetOptions
import unnamed.BundleInt
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logException

/**
 * Manage navigation for cascade registration
 * Flow:
 *
 * Root --> Partner --> Goal --> Height --> Weight --> Name -->
 * --> Birth --> Registration --> Email
 *
 * For Anti-gay variant (Partner should be hidden):
 *
 * Root --> Goal --> Height --> Weight --> Name -->
 * --> Birth --> Registration --> Email
 *
 * For other user (without physical params):
 *
 * Root --> Partner --> Goal --> Name -->
 * --> Birth --> Registration --> Email
 *
 * For other and anti-gay:
 *
 * Root --> Goal --> Name -->
 * --> Birth --> Registration --> Email
 */
class RegistrationCascadeNavigationManager(
    fragmentManager: FragmentManager,
    private var navigator: Navigator,
    private var noticeInteractor: NoticeInteractor,
    private val antiGayInteractor: AntiGayInteractor,
    private val hideHeightAndWeight: Boolean,
    private val containerId: Int
) {

    /**
     * Read only when the step being shown is EMAIL, where preRegistration is passed to the email
     * screen; null options count as false.
     */
    class NavigationOptions(
        val preRegistration: Boolean
    )

    /**
     * Every screen change in this class goes through this navigator, with containerId as the
     * target container.
     */
    private val fragmentNavigator: FragmentNavigator = FragmentNavigator(fragmentManager, 1)
    /**
     * Position in steps of the screen on display; advance and stepBack keep it between 0 and
     * steps.size - 1.
     */
    private var stepIndex = 0
    /**
     * Assigned once in init, and its order is the flow order; isCurrentStep uses indexOf, so each
     * step appears at most once.
     */
    private var steps: List<CascadeRegistrationStep>
    /**
     * Uptime in milliseconds of the last move that passed the throttle; elapsedRealtime is not
     * affected by wall-clock changes.
     */
    private var lastActionTime: Long = 0
    /**
     * Direction of the latest move: true after stepBack, false after advance; each step screen
     * uses it to choose AnimMode.LEFT or AnimMode.CASCADE.
     */
    private var goingBack = false

    init {
        // With both filters applied, six steps remain: ROOT, GOAL, NAME, BIRTHDAY, REGISTRATION,
        // EMAIL; hiding only height and weight leaves seven.
        val initialSteps: MutableList<CascadeRegistrationStep> =
            arrayListOf(
                CascadeRegistrationStep.ROOT,
                CascadeRegistrationStep.PARTNER,
                CascadeRegistrationStep.GOAL,
                CascadeRegistrationStep.HEIGHT,
                CascadeRegistrationStep.WEIGHT,
                CascadeRegistrationStep.NAME,
                CascadeRegistrationStep.BIRTHDAY,
                CascadeRegistrationStep.REGISTRATION,
                CascadeRegistrationStep.EMAIL
            )

        if (hideHeightAndWeight) {
            initialSteps.remove(CascadeRegistrationStep.HEIGHT)
            initialSteps.remove(CascadeRegistrationStep.WEIGHT)
        }

        // shouldHidePartner is called again for the log below, and the list keeps the result of
        // this first call.
        if (antiGayInteractor.shouldHidePartner()) {
            initialSteps.remove(CascadeRegistrationStep.PARTNER)
        }
        steps = initialSteps

        logDebug(TAG_REG_CASCADE, "Init. Should hide Physical params: $hideHeightAndWeight")
        logDebug(TAG_REG_CASCADE, "Init. Should hide Partner target: ${antiGayInteractor.shouldHidePartner()}")
        logDebug(TAG_REG_CASCADE, "Flow size: ${steps.size}")
    }

    /**
     * Прейти к следующему шагу
     * @param options параметры навигации
     */
    fun advance(options: NavigationOptions? = null) {
        // isThrottled records the time whenever it returns false, so a call that then stops at the
        // last step still starts a new 500 ms window.
        if (isThrottled()) {
            return
        }
        // stepIndex is never moved past the last step.
        if (stepIndex >= steps.size - 1) {
            return
        }
        if (stepIndex != steps.size) {
            stepIndex++
        }
        // Forward moves clear goingBack so the next screen enters with the CASCADE animation.
        goingBack = false
        showCurrentStep(options)
    }

    /**
     * Прейти к предыдущему шагу
     * @param ignoreTimeRestrictions игнорировать требование минимального времени
     * между последовательными переходами
     * @param options параметры навигации
     */
    fun stepBack(
        ignoreTimeRestrictions: Boolean = false,
        options: NavigationOptions? = null
    ): Boolean {
        // Returns true only after a move; when ignoreTimeRestrictions is true the throttle is not
        // checked and lastActionTime is not updated.
        if (!ignoreTimeRestrictions && isThrottled()) {
            return false
        }
        // At the first step nothing is shown again and false tells the caller that no step-back
        // happened.
        if (stepIndex == 0) {
            return false
        }
        stepIndex--
        goingBack = true
        showCurrentStep(options)
        return true
    }

    /**
     * Uses the throttled defaults and drops the Boolean result.
     */
    fun goBack() {
        stepBack()
    }

    /**
     * Перемотать до ошибки валидации
     */
    fun rewindToProblem(problem: String) {
        // "name" maps to NAME, "birth" to BIRTHDAY, and any other string to REGISTRATION.
        val stepWithProblem = when (problem) {

            PROBLEM_NAME -> CascadeRegistrationStep.NAME

            PROBLEM_BIRTH -> CascadeRegistrationStep.BIRTHDAY

            else -> CascadeRegistrationStep.REGISTRATION
        }

        // Steps from the first through the current one, walked from the end with one unthrottled
        // stepBack per step until the target is reached. Example: in the nine-step flow at index 7
        // (REGISTRATION) with "name", the walk visits REGISTRATION and BIRTHDAY, steps back twice
        // and stops on index 5, NAME; each step back shows its screen on the way. If the target is
        // not in this range, the walk ends on ROOT.
        val currentFlow = steps.subList(0, stepIndex + 1)

        for (step in currentFlow.reversed()) {
            if (step == stepWithProblem) {
                break
            }
            stepBack(true)
        }
    }


    /**
     * Перейти на экран классического входа
     */
    fun openLoginScreen() {
        // The login screen is shown outside the step list, and stepIndex is left as it is.
        // The onboarding screen holds the app's sign-in form.
        val loginRoute = OnboardingFragment.Route(null, false)
        // The route's arguments are copied onto the new fragment before it is added under
        // LOGIN_TAG.
        val loginFragment = loginRoute.createFragment().apply { arguments = loginRoute.arguments }
        fragmentNavigator.addFragment(loginFragment, LOGIN_TAG, containerId)
    }

    /**
     * Перейти на другой экран старта
     */
    fun openStartPoint(
        startPoint: NavigationStartPoint,
        url: String,
        subLocationTarget: String?,
        userTarget: String?,
        anonymousFlow: Boolean
    ) {
        // Only startPoint and url are passed on; the other parameters are not read here.
        navigator.openUrlOrFail(startPoint, url)
    }

    /**
     * Shows the root screen through openRoot; stepIndex and goingBack are not changed by this
     * call.
     */
    fun restart() {
        openRoot()
    }

    fun isCurrentStep(step: CascadeRegistrationStep): Boolean {
        // indexOf gives -1 for a step removed from this flow, which never equals stepIndex, so
        // such steps always yield false.
        return (steps.indexOf(step)) == stepIndex
    }

    private fun isThrottled(): Boolean {
        // Example: last accepted at 10000 ms, a call at 10300 gives 300 < 500 and is rejected
        // without touching lastActionTime; a call at 10600 is accepted and becomes the new
        // reference.
        if ((SystemClock.elapsedRealtime() - lastActionTime) < NAVIGATION_THROTTLE_TIME) {
            return true
        }
        lastActionTime = SystemClock.elapsedRealtime()
        return false
    }

    fun popBackStack(): Boolean {
        return fragmentNavigator.popBackStack()
    }

    private fun showCurrentStep(options: NavigationOptions? = null) {
        // Indexing throws if stepIndex is outside steps.
        val currentStep: CascadeRegistrationStep = steps[stepIndex]
        when (currentStep) {
            CascadeRegistrationStep.ROOT -> openRoot()
            CascadeRegistrationStep.PARTNER -> openPartnerScreen()
            CascadeRegistrationStep.GOAL -> openGoalScreen()
            CascadeRegistrationStep.HEIGHT -> openHeightScreen()
            CascadeRegistrationStep.WEIGHT -> openWeightScreen()
            CascadeRegistrationStep.NAME -> openNameScreen()
            CascadeRegistrationStep.BIRTHDAY -> openBirthScreen()
            CascadeRegistrationStep.REGISTRATION -> openRegistrationScreen()
            CascadeRegistrationStep.EMAIL -> openEmailScreen(
                options?.preRegistration
                    ?: false
            )
            else -> Unit
        }
    }

    private fun openRoot() {
        // The root screen is added through addMainFragment with a factory lambda, while every
        // other step replaces the container content.
        fragmentNavigator.addMainFragment(ROOT_TAG, containerId) {
            RegistrationCascadeRootFragment.createInstance()
        }
    }

    fun openLoginVariantsSheet(
        menuElements: ArrayList<BottomSheetListElement>,
        bottomSheetOptions: BottomSheetOptions
    ) {
        // The sheet is built from the caller's elements and options and shown under SHEET_TAG.
        fragmentNavigator.showDialog(SHEET_TAG) {
            BottomSheetFragment.newInstance(
                BottomSheetList(menuElements, bottomSheetOptions)
            )
        }
    }

    fun showNoAccountNotice(activity: Activity, title: String) {
        // The message comes from a string resource; the title is the caller's.
        val message = activity.getString(R.string.no_account_registred)
        noticeInteractor.showNoticeOfType(activity, title, message)
    }

    private fun openRegistrationScreen() {
        // Each step screen replaces the container content under its own tag, with the animation
        // taken from goingBack.
        fragmentNavigator.replaceFragment(
            RegistrationCascadeRegistrationFragment.createFragment(),
            REGISTRATION_TAG,
            containerId,
            animMode = if (goingBack) AnimMode.LEFT else AnimMode.CASCADE
        )
    }

    private fun openNameScreen() {
        fragmentNavigator.replaceFragment(
            RegistrationCascadeNameFragment.newInstance(),
            NAME_TAG,
            containerId,
            animMode = if (goingBack) AnimMode.LEFT else AnimMode.CASCADE
        )
    }

    private fun openBirthScreen() {
        fragmentNavigator.replaceFragment(
            RegistrationCascadeBirthFragment.newInstance(),
            BIRTH_TAG,
            containerId,
            animMode = if (goingBack) AnimMode.LEFT else AnimMode.CASCADE
        )
    }

    private fun openEmailScreen(preRegistration: Boolean) {
        fragmentNavigator.replaceFragment(
            RegistrationCascadeEmailFragment.newInstance(preRegistration),
            EMAIL_TAG,
            containerId,
            animMode = if (goingBack) AnimMode.LEFT else AnimMode.CASCADE
        )
    }

    private fun openGoalScreen() {
        // GOAL, HEIGHT, WEIGHT and PARTNER share one fragment class, which receives the step it
        // should show.
        fragmentNavigator.replaceFragment(
            RegistrationCascadeSearchParametersFragment.instance(CascadeRegistrationStep.GOAL),
            GOAL_TAG,
            containerId,
            animMode = if (goingBack) AnimMode.LEFT else AnimMode.CASCADE
        )
    }

    private fun openHeightScreen() {
        fragmentNavigator.replaceFragment(
            RegistrationCascadeSearchParametersFragment.instance(CascadeRegistrationStep.HEIGHT),
            HEIGHT_TAG,
            containerId,
            animMode = if (goingBack) AnimMode.LEFT else AnimMode.CASCADE
        )
    }

    private fun openWeightScreen() {
        fragmentNavigator.replaceFragment(
            RegistrationCascadeSearchParametersFragment.instance(CascadeRegistrationStep.WEIGHT),
            WEIGHT_TAG,
            containerId,
            animMode = if (goingBack) AnimMode.LEFT else AnimMode.CASCADE
        )
    }

    private fun openPartnerScreen() {
        fragmentNavigator.replaceFragment(
            RegistrationCascadeSearchParametersFragment.instance(CascadeRegistrationStep.PARTNER),
            PARTNER_TAG,
            containerId,
            animMode = if (goingBack) AnimMode.LEFT else AnimMode.CASCADE
        )
    }

    fun saveState(outState: Bundle) {
        // The index and size are written under the EXTRA keys and again through the
        // BundleStepState properties; restoreState reads only the properties.
        outState.putInt(EXTRA_CURRENT_STEP, stepIndex)
        outState.putInt(EXTRA_CURRENT_STEP_IN_TOTAL, steps.size)

        with(BundleStepState) {
            BundleStepState.logDebugGroup(TAG_REG_CASCADE, "onSave: $stepIndex / ${steps.size}")
            outState.currStep = stepIndex
            outState.totalSteps = steps.size
        }
    }

    fun restoreState(savedInstanceState: Bundle?) {
        // A null bundle leaves stepIndex and the shown screen unchanged.
        if (savedInstanceState != null) {
            with(BundleStepState) {
                val currStep: Int = savedInstanceState.currStep
                val totalSteps: Int = savedInstanceState.totalSteps
                BundleStepState.logDebugGroup(TAG_REG_CASCADE, "onRestore: $currStep / $totalSteps")

                // A size mismatch means the step list differs from the saved one. Example: saved 3
                // of 9, now 7 steps because height and weight are hidden; index 3 would name a
                // different step, so the flow restarts at index 0.
                if (totalSteps != steps.size) {
                    BundleStepState.logDebugGroup(
                        TAG_REG_CASCADE,
                        "Don't use saved state, because size of flow changed: $totalSteps --> ${steps.size}"
                    )

                    BundleStepState.logException(
                        IllegalStateException("Onboarding size changed")
                    )

                    stepIndex = 0
                    showCurrentStep()
                    return
                }

                BundleStepState.logDebugGroup(TAG_REG_CASCADE, "Restore with current params")
                // currStep is used as read, with no range check beyond the size match.
                stepIndex = currStep
                showCurrentStep()
            }
        }
    }

    /**
     * Step position stored as Bundle extension properties
     */
    object BundleStepState {
        /**
         * Keys missing from the bundle read as 0; a total of 0 never matches steps.size, which is
         * at least six, so such a bundle takes the reset path.
         */
        var Bundle.currStep: Int by BundleInt(default = 0)
        var Bundle.totalSteps: Int by BundleInt(default = 0)
    }

    companion object {
        private const val TAG_REG_CASCADE = "ONBOARDING"
        /**
         * Minimum gap in milliseconds between moves accepted by isThrottled.
         */
        private const val NAVIGATION_THROTTLE_TIME = 500L

        /**
         * Strings matched by rewindToProblem to choose the target step.
         */
        private const val PROBLEM_NAME = "name"
        private const val PROBLEM_BIRTH = "birth"

        private const val EXTRA_CURRENT_STEP = "CURRENT_STEP_BUNDLE_EXTRA"
        private const val EXTRA_CURRENT_STEP_IN_TOTAL = "CURRENT_STEP_IN_TOTAL"

        /**
         * Fragment tags, one per screen, passed to the navigator with each fragment.
         */
        private const val LOGIN_TAG = "ru.lorrevio.client.v3.ui.registration.LOGIN_TAG"
        private const val ROOT_TAG = "ru.lorrevio.client.v3.ui.registration.ROOT_TAG"
        private const val PARTNER_TAG = "ru.lorrevio.client.v3.ui.registration.PARTNER_TAG"
        private const val GOAL_TAG = "ru.lorrevio.client.v3.ui.registration.GOAL_TAG"
        private const val HEIGHT_TAG = "ru.lorrevio.client.v3.ui.registration.HEIGHT_TAG"
        private const val WEIGHT_TAG = "ru.lorrevio.client.v3.ui.registration.WEIGHT_TAG"
        private const val NAME_TAG = "ru.lorrevio.client.v3.ui.registration.NAME_TAG"
        private const val BIRTH_TAG = "ru.lorrevio.client.v3.ui.registration.BIRTH_TAG"
        private const val REGISTRATION_TAG = "ru.lorrevio.client.v3.ui.registration.REGISTRATION_TAG"
        private const val EMAIL_TAG = "ru.lorrevio.client.v3.ui.registration.EMAIL_TAG"
        private const val SHEET_TAG = "BottomSheetFragmentTag"
    }
}
