/*
 * Shows the account lock screen and drives its exits. onCreate reads the lock type and error code
 * from the arguments into LockUserViewModel. The Compose content then collects the view model's UI
 * state, routes three clicks to the name editor, support form and GDPR reject screens, and turns
 * back presses into a logout sheet. The screen closes on closeEvent, which unlocks the error code
 * and goes back; an edit-profile result for the name field triggers it through notifyClose. Route
 * and newInstance build the argument bundle that onCreate expects.
 */
package ru.lorrevio.client.v3.ui.lockuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.model.api.graphql.account.DatingFieldType
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker
import ru.lorrevio.client.v3.ui.cascade.EditProfileResultParams
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeNameFragment
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault
import ru.lorrevio.client.v3.ui.gdpr.GdprRejectFragment
import ru.lorrevio.client.v3.ui.logout.LogoutBottomSheet
import ru.lorrevio.client.v3.ui.logout.LogoutDialogCase
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.support_form.SupportFormFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class LockUserFragment : MvpFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Lazy, so the view model is first fetched in onCreate, before onCreateView composes anything
     * that reads it.
     */
    val viewModel: LockUserViewModel by lazy {
        extractViewModel(LockUserViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeViewDefault {
            val scope = rememberCoroutineScope()
            val logoutBottomSheetState = rememberMambaBottomSheetState()
            // Back press opens the logout sheet instead of leaving the screen
            BackHandler {
                // BackHandler's callback is a plain function, so show() is started in the
                // composition's coroutine scope.
                scope.launch {
                    logoutBottomSheetState.show()
                }
            }
            Toolbar(state = rememberToolbarState(false, true))
            // Each emission of uiStateFlow recomposes LockUserScreen with the new state.
            val uiState = viewModel.uiStateFlow.collectAsState()
            // The three lambdas are passed by position: profile edit, support, then GDPR reject.
            LockUserScreen(
                uiState,
                {
                    this@LockUserFragment.logTrace("onProfileEditClick")
                    // If navigationRouter is null the click does nothing; the name editor's result
                    // comes back through the editProfile observer registered in onCreate.
                    navigationRouter?.navigateTo(ChangeNameFragment.Route(false))
                },
                {
                    this@LockUserFragment.logTrace("onSupportClick")
                    navigationRouter?.navigateTo(SupportFormFragment.Route(false, false))
                },
                {
                    navigationRouter?.navigateTo(GdprRejectFragment.Route(true))
                }
            )
            LogoutBottomSheet(
                logoutBottomSheetState,
                LogoutDialogCase.BLOCKING_NOTICE,
                {
                    this@LockUserFragment.logTrace("onSignoutClick")
                    viewModel.logout(this@LockUserFragment)
                },
                {
                    this@LockUserFragment.logTrace("onCancelClick")
                }
            )
        }
    }

    override fun isEdgeToEdgeEnabled(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each error event shows the light network-error notice against the host activity.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            noticeInteractor.showNetworkErrorLight(requireActivity())
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            // The lock is released under the same error code that onCreate passed to the view
            // model, before the screen is popped.
            ApiErrorLocker.unlock(viewModel.errorCode)
            navigationRouter?.goBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, and the !! throws if the lock
        // type is missing; Route.arguments always writes both values.
        viewModel.updateLockType(
            CommonFragmentBundle.getLockType(requireArguments())!!,
            CommonFragmentBundle.getErrorCode(requireArguments())
        )
        observeFragmentResult(FragmentResultCode.editProfile, this) { _, result ->
            if (with(EditProfileResultParams) { result.datingField }?.type == DatingFieldType.NAME) {
                viewModel.notifyClose()
            }
        }
    }

    companion object {
        val TAG: String = LockUserFragment::class.java.simpleName

        /**
         * [lockType] is the ordinal of a [LockType]; the arguments are the ones [Route] builds.
         */
        fun newInstance(lockType: Int, errorCode: Int): LockUserFragment {
            // The ordinal maps straight into LockType.values(), so 0 is the first constant, and an
            // out-of-range value throws.
            val route = Route(LockType.values()[lockType], errorCode)
            // Arguments are set here because createFragment returns a bare instance.
            return route.createFragment().apply { arguments = route.arguments }
        }
    }

    class Route(
        val lockType: LockType,
        val errorCode: Int
    ) : FragmentIntentSupportRoute() {

        /**
         * Navigation clears the stack down to the fragment tagged lockUser.
         */
        override val navigationType = NavigationType.ClearTop(FragmentTag.lockUser)

        /**
         * A new Bundle is built on each read, holding the lock type and error code.
         */
        override val arguments get(): Bundle {
            val bundle = Bundle()
            CommonFragmentBundle.putLockType(bundle, lockType)
            CommonFragmentBundle.putErrorCode(bundle, errorCode)
            return bundle
        }

        override fun createFragment(): LockUserFragment {
            return LockUserFragment()
        }

        /**
         * The deep-link URI carries the same two values as the bundle.
         */
        override val uri: NavigationUri
            get() = NavigationUri.LockUser(lockType, errorCode)
    }
}
