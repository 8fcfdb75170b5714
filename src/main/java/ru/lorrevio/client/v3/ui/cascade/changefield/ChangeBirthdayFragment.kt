/*
 * Hosts the Compose birthday-change screen, passes the user's date input and confirm taps to
 * ChangeBirthdayViewModel, and carries out the events that view model emits. A confirmation goes
 * out and back: the view model emits a Notice event, the fragment launches it through
 * noticeLauncher, and the notice result comes back to onNoticeResult. There, a CONFIRM on the
 * birthdate-change notice calls submitPendingDate. When the view model reports a successful
 * change, the fragment sends the new age field as an edit-profile fragment result and then
 * navigates back.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import java.time.LocalDate
import java.util.Date
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.ui.cascade.EditProfileResultParams
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.notice.NoticeActivityResult
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class ChangeBirthdayFragment : MvpFragment() {
    @Inject
    internal lateinit var noticeInteractor: NoticeInteractor
    @Inject
    internal lateinit var navigator: Navigator

    /**
     * Stays null until onCreate runs. Any Notice event handled while it is null is dropped by the
     * safe call.
     */
    private var noticeLauncher: ActivityResultLauncher<INotice>? = null
    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    sealed class UiState {
        data object Init : UiState()
        data class Normal(
            val changeAllowedDate: Date?,
            val currentBirthday: LocalDate,
            val saveBtnEnabled: Boolean,
            val saving: Boolean
        ) : UiState()
    }

    class Route : FragmentRoute() {
        /**
         * The route takes no arguments and reuses a single ClearTop navigation type tagged with
         * the birthday screen's tag.
         */
        private val clearTopType = NavigationType.ClearTop(FragmentTag.EditProfileChangeBirthday)

        override val arguments: Nothing? get() = null
        override fun createFragment() = ChangeBirthdayFragment()
        override val navigationType get() = clearTopType
    }

    /**
     * Resolved on first access, which comes from Content or onNoticeResult.
     */
    private val viewModel by lazy { extractViewModel(ChangeBirthdayViewModel::class.java) }

    fun isFullScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so it exists before Content can handle any Notice event. Results
        // from it are routed to onNoticeResult.
        noticeLauncher = navigator.createNoticeLauncher(this) { onNoticeResult(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            Content()
        }

    @Composable
    private fun Content() {
        val uiState by viewModel.uiStateFlow.collectAsState()
        // Keyed on viewModel so the same function references are passed to ChangeBirthdayScreen
        // across recompositions.
        val askToConfirm = remember(viewModel) { viewModel::showConfirmNotice }
        val onBirthdayInput = remember(viewModel) { viewModel::onDateInputChanged }
        val eventFlow = viewModel.eventFlow
        ChangeBirthdayScreen(uiState, askToConfirm, onBirthdayInput)
        // Dispatches each event the view model emits to the matching navigation, notice or result
        // action.
        eventFlow.handleEvent { event ->
            when (event) {
                // Does nothing if navigationRouter is null.
                ChangeBirthdayViewModel.Event.CloseScreen -> navigationRouter?.goBack()
                is ChangeBirthdayViewModel.Event.Notice -> noticeLauncher?.launch(event.notice)
                ChangeBirthdayViewModel.Event.NetworkError -> noticeInteractor.showNetworkErrorLight(requireActivity())
                is ChangeBirthdayViewModel.Event.SuccessChange -> {
                    // The result is sent before goBack so that the screen underneath receives the
                    // updated age field.
                    sendFragmentResult(FragmentResultCode.EditProfileResult,
                        Bundle().apply { with(EditProfileResultParams) { datingField = event.ageField } }
                    )
                    navigationRouter?.goBack()
                }
            }
        }
    }

    private fun onNoticeResult(result: NoticeActivityResult?) {
        // A null result gives a null noticeId and falls to the else branch, so cancelled or
        // unrelated notices are ignored.
        when (result?.noticeId) {
            NoticeId.DATING_PROFILE_CONFIRM_BIRTHDATE_CHANGE -> {
                when (result?.actionId) {
                    ActionId.CONFIRM -> {
                        // Only CONFIRM submits the pending date. Any other action leaves it
                        // unsubmitted.
                        viewModel.submitPendingDate()
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }
}
