/*
 * Shows the password-restore screen in Compose, where the user types a login and submits it, and
 * turns the view model's events into navigation or a notice. Login edits and the next button go to
 * RestorePasswordViewModel, whose phone-code, error and restore-target events, observed once the
 * view exists, lead to the phone code screen, a network error notice or the success screen.
 * Results come back two ways: a notice activity result can trigger retryPasswordReset, and a
 * successful fragment result carrying a formatted phone is passed to onPhoneFormatted. The
 * onboarding flag read from the arguments picks the background and Compose theme and is forwarded
 * to the next screens.
 */
package ru.lorrevio.client.v3.ui.restore

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.setActivityResultListener
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.notice.NoticeContainerActivity
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * Фрагмент восстановления пароля.
 * Пользователь вводит email или номер телефона для восстановления пароля.
 */
class RestorePasswordFragment : MvpFragment() {

    companion object {

        /**
         * Аргумент: Онбординговый дизайн.
         */
        private const val ARG_ONBOARDING_DESIGN = "ARG_ONBOARDING_DESIGN"

        /**
         * Class simple name, so it does not change between instances.
         */
        val tag: String = RestorePasswordFragment::class.java.simpleName

        /**
         * Without the onboarding design: the argument is stored as false.
         */
        fun newInstance(): RestorePasswordFragment = RestorePasswordFragment().apply {
            // Writes the flag explicitly as false so readOnboardingArg finds it set.
            arguments = Bundle().apply { putBoolean(ARG_ONBOARDING_DESIGN, false) }
        }
    }

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    /**
     * Created on first access, so the fragment must already be attached when extractViewModel
     * runs.
     */
    private val viewModel by lazy {
        createViewModel()
    }

    /**
     * Read once and cached; requireArguments throws if the fragment was created without an
     * arguments bundle.
     */
    private val isOnboardingDesign: Boolean by lazy {
        readOnboardingArg()
    }

    private fun readOnboardingArg(): Boolean {
        return requireArguments().getBoolean(ARG_ONBOARDING_DESIGN)
    }

    private fun createViewModel(): RestorePasswordViewModel {
        return extractViewModel(RestorePasswordViewModel::class.java)
    }

    /**
     * True exactly when the onboarding design is off.
     */
    fun applyDefaultTheme(): Boolean {
        return !isOnboardingDesign
    }

    /**
     * Only request code 10047 is handled, and within it the reset is retried only when both the
     * notice id and the action id match; any other result, and the resultCode, are ignored.
     */
    private fun handleNoticeResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            10047 -> {
                NoticeContainerActivity.parseActivityResult(data).apply {
                    if (noticeId == NoticeId.MAILRU_PASSWORD_RECOVERY && actionId == ActionId.REQUEST_MAMBA_PASSWORD) {
                        viewModel.retryPasswordReset()
                    }
                }
            }
        }
    }

    /**
     * The formatted phone is forwarded only when the bundle reports success and actually holds a
     * phone, so a failed or empty result leaves the view model untouched.
     */
    private fun handleRequestResult(requestKey: String, result: Bundle) {
        if (CommonFragmentBundle.isSuccess(result)) {
            CommonFragmentBundle.getFormattedPhone(result)?.let { viewModel.onPhoneFormatted(it) }
        }
    }

    @Composable
    private fun RestorePasswordContent() {

        val backgroundColor = if (isOnboardingDesign) {
            MambaTheme.colors.onboarding.background
        } else {
            MambaTheme.colors.background.page
        }

        // collectAsState recomposes the screen whenever uiState emits a new value.
        val state = viewModel.uiState.collectAsState()

        Column(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            RestorePasswordScreen(
                uiState = state,
                onLoginInput = { onLoginChanged(it) },
                onNextClick = { onNextClicked() },
            )
        }
    }

    /**
     * Действие: Поле логина изменено.
     */
    private fun onLoginChanged(login: String) {
        logTrace("onLoginInput")
        viewModel.updateLogin(login)
    }

    /**
     * Действие: Нажатие на кнопку перехода дальше.
     */
    private fun onNextClicked() {
        logTrace("onNextClick")
        viewModel.submitCurrentLogin()
    }

    /**
     * Навигация на экран для ввода кода из телефона.
     */
    private fun navigateToPhoneCode(params: PhoneCodeInputParams) {
        // navigationRouter is nullable, so without a router the navigation is silently skipped.
        navigationRouter?.navigateTo(
            RestorePasswordPhoneCodeFragment.Route(
                codeLength = params.codeLength,
                timer = params.timer,
                formattedPhone = params.formattedPhone,
                phoneE164 = params.e164Phone,
                useOnboardingDesign = isOnboardingDesign,
            )
        )
    }

    /**
     * Открытие нотиса.
     */
    private fun showNotice(unit: Unit) {
        // The event payload is Unit, so every error event shows the same light network error
        // notice.
        noticeInteractor.showNetworkErrorLight(requireActivity())
    }

    /**
     * Навигация на экран успешного восстановления пароля.
     */
    private fun navigateToSuccess(login: String) {
        // Any login containing '@' counts as an email, e.g. "a@b" gives true and "12345" gives
        // false; the success screen receives this as onlyLinkSended.
        val isMailruPassword = login.contains("@")

        if (navigationRouter != null) {
            // Pops the back stack to the restorePassword tag before opening the success screen.
            navigationRouter?.popAndNavigateTo(
                FragmentTag.restorePassword,
                RestorePasswordSuccessFragment.Route(
                    login = login,
                    onlyLinkSended = isMailruPassword,
                    useOnboadingDesign = isOnboardingDesign,
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before the result listeners are set up, so the view model is hooked into saved
        // state when the fragment is created.
        viewModel.registerSavedState(this)

        // Результат нотиса
        setActivityResultListener { requestCode, resultCode, data ->
            handleNoticeResult(requestCode, resultCode, data)
        }
        // Результат запроса
        observeFragmentResult(FragmentResultCode.restorePasswordPhone, this) { requestKey, result ->
            handleRequestResult(requestKey, result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes LIGHT only in the onboarding design; otherwise the theme type is null.
        return composeView(
            themeType = MambaThemeType.LIGHT.takeIf { isOnboardingDesign },
        ) {
            RestorePasswordContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are registered again when it is recreated.
        viewModel.phoneCodeEvent.observe(viewLifecycleOwner) { params ->
            navigateToPhoneCode(params)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showNotice(it)
        }
        viewModel.restoreTargetEvent.observe(viewLifecycleOwner) { login ->
            navigateToSuccess(login)
        }
    }

    /**
     * Маршрут на экран.
     */
    class Route(private val onboardingDesign: Boolean) : FragmentIntentSupportRoute() {

        override val uri: NavigationUri.RestorePassword
            get() = NavigationUri.RestorePassword
        /**
         * Clears everything above an existing restorePassword entry rather than stacking a second
         * copy.
         */
        override val navigationType = NavigationType.ClearTop(FragmentTag.restorePassword)
        /**
         * A fresh Bundle is built on every access, carrying the onboarding flag this route was
         * created with.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean(ARG_ONBOARDING_DESIGN, onboardingDesign)
            }

        override fun createFragment(): RestorePasswordFragment {
            // Builds the fragment with no arguments of its own; the flag is carried only by the
            // route's arguments property.
            return RestorePasswordFragment()
        }
    }
}
