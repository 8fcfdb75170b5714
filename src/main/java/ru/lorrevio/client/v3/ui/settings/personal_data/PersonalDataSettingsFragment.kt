/*
 * Shows the personal-data settings screen in Compose and connects its buttons to the view model,
 * navigation and notices. Profile deletion calls rejectGdpr with the alreadyAgreed flag read from
 * the fragment arguments. If the view model then emits OpenPasswordVerification, the password
 * screen opens, and its fragment result triggers rejectGdpr again, this time with the entered
 * password. Route is what creates the fragment and writes that flag into its arguments, so
 * requireArguments() has it whenever a handler runs.
 */
package ru.lorrevio.client.v3.ui.settings.personal_data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.WebViewFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.CollectEvent
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.password.PasswordVerificationFragment
import ru.lorrevio.client.v3.ui.settings.model.AboutUrls
import ru.lorrevio.client.v3.ui.settings.personal_data.compose.PersonalDataSettingsScreen
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class PersonalDataSettingsFragment : MvpFragment() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    private lateinit var fragmentNavigator: FragmentNavigator

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    /**
     * Resolved on first access, not when the fragment is constructed, so the first use comes from
     * composition or a fragment-result callback.
     */
    private val viewModel: PersonalDataSettingsViewModel by lazy {
        extractViewModel(PersonalDataSettingsViewModel::class.java)
    }

    override fun isEdgeToEdgeEnabled(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = composeView {
        // The state is collected with lifecycle awareness, so collection pauses while the fragment
        // is below STARTED and the screen recomposes on each new state.
        val state by viewModel.state.collectAsStateWithLifecycle()

        PersonalDataSettingsScreen(
            state = state,
            onProfileDeleteClick = {
                viewModel.rejectGdpr(
                    alreadyAgreed = CommonFragmentBundle.isAlreadyAgreed(requireArguments()),
                    startPoint = this
                )
            },
            onBrandLinkClick = ::openBrandLink,
            onCloseClick = ::closeFragment
        )

        // Called inside the same composition, so effects are collected only while this view is
        // composed.
        ObserveEffect()
    }

    override fun closeFragment() {
        navigateBack()
    }

    private fun openBrandLink() {
        val url = AboutUrls.getBrandUrl(brandId = 30)
        // When the URL cannot be opened externally, the same URL is shown inside the app in a
        // WebView titled with the personal settings string; if navigationRouter is null, nothing
        // opens.
        val openResult = navigator.openUrlOrFail(this, url)
        if (openResult.not()) {
            navigationRouter?.navigateTo(
                WebViewFragment.Route(
                    getString(R.string.setting_personal),
                    url
                )
            )
        }
    }

    @Composable
    private fun ObserveEffect() {
        // ShowCommonError shows a light network-error notice on the hosting activity, which
        // requireActivity() expects to be attached.
        CollectEvent(viewModel.effects) { effect ->
            when (effect) {
                PersonalDataSettingsViewModel.Effect.OpenPasswordVerification -> {
                    navigationRouter?.navigateTo(PasswordVerificationFragment.Route())
                }

                PersonalDataSettingsViewModel.Effect.ShowCommonError -> {
                    noticeInteractor.showNetworkErrorLight(requireActivity())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentNavigator = FragmentNavigator(parentFragmentManager, getContainerId())
        // Repeats the rejection with the result of the password verification screen
        observeFragmentResult(FragmentResultCode.PASSWORD_VERIFICATION, this) { _, data ->
            viewModel.rejectGdpr(
                alreadyAgreed = CommonFragmentBundle.isAlreadyAgreed(requireArguments()),
                password = data.getString("password_result_key"),
                startPoint = this
            )
        }
    }

    /**
     * Keeping alreadyAgreed in the fragment arguments rather than a field lets the flag survive
     * fragment recreation, because Android restores arguments.
     */
    class Route(private val alreadyAgreed: Boolean) : FragmentRoute() {

        /**
         * Built once per Route, so navigationType returns the same ClearTop instance on every
         * read.
         */
        private val navigation = NavigationType.ClearTop(FragmentTag.getFragmentTagW())

        override fun createFragment(): PersonalDataSettingsFragment {
            return PersonalDataSettingsFragment()
        }

        /**
         * A new Bundle is built on each read of this property.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()
            CommonFragmentBundle.putAlreadyAgreed(bundle, alreadyAgreed)
            return bundle
        }

        override val navigationType: NavigationType.ClearTop get() = navigation
    }
}
