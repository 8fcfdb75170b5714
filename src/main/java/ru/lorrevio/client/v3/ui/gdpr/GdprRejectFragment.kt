/*
 * Shows the consent-withdrawal screen in Compose, driven by the state and one-off effects of
 * GdprRejectViewModel. On creation it hands the already-agreed flag from its arguments to the view
 * model and listens for the password verification result, passing the entered password back to the
 * view model. Reject clicks go to the view model, and cancel goes back. The view model's effects
 * open password verification, show a light network error notice, or log the user out once the
 * rejection goes through.
 */
package ru.lorrevio.client.v3.ui.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.CollectEvent
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.password.PasswordVerificationFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class GdprRejectFragment : MvpFragment() {

    /**
     * The flag goes into both the URI and the argument bundle; onCreate reads it back only from
     * the bundle.
     */
    class Route(val alreadyAgreed: Boolean) : FragmentIntentSupportRoute() {
        override val uri get() = NavigationUri.GdprReject(alreadyAgreed)
        override val arguments: Bundle
            get() = Bundle().apply {
                CommonFragmentBundle.setAlreadyAgreed(this, alreadyAgreed)
            }
        override val navigationType = NavigationType.ClearTop(FragmentTag.GDPR_REJECT)

        override fun createFragment() = GdprRejectFragment()
    }

    val viewModel: GdprRejectViewModel by lazy {
        extractViewModel(GdprRejectViewModel::class.java)
    }

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    override fun isEdgeToEdgeEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the view is built so the first collected state already reflects the
        // flag.
        viewModel.applyAgreement(CommonFragmentBundle.getAlreadyAgreed(requireArguments()))

        // Registered in onCreate so the result from PasswordVerificationFragment reaches this
        // fragment; the bundle key must match the one that screen writes, and a missing key passes
        // null to submitPassword.
        observeFragmentResult(
            lifecycleOwner = this,
            requestKey = FragmentResultCode.PASSWORD_VERIFICATION,
            listener = { _, bundle ->
                viewModel.submitPassword(bundle.getString("password_result_key"))
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView {
            val uiState by viewModel.getStateFlow().collectAsStateWithLifecycle()

            GdprRejectScreen(
                state = uiState,
                onRejectClick = viewModel::onRejectClick,
                onCancelClick = { navigationRouter?.goBack() },
            )

            ObserveEffect()
        }
    }

    @Composable
    fun ObserveEffect() {
        CollectEvent(viewModel.getEffectFlow()) { effect ->
            when (effect) {
                GdprRejectViewModel.Effect.OpenPasswordVerification -> navigationRouter?.navigateTo(
                    PasswordVerificationFragment.Route()
                )

                GdprRejectViewModel.Effect.ShowError -> noticeInteractor.showNetworkErrorLight(requireActivity())
                // The fragment itself is handed to logOut, which needs it as the caller.
                GdprRejectViewModel.Effect.GdprRejected -> viewModel.logOut(this@GdprRejectFragment)
            }
        }
    }
}
