/*
 * Hosts a step-by-step profile field editor built in Compose, showing one field at a time with a
 * toolbar and a save button. The screen follows CascadeViewModel's uiState flow, shows a loader
 * until the state is Default, and then embeds the current field's editor as a child fragment made
 * by FieldFragmentFactory. Back presses and save taps go to the view model as UiEvent values. The
 * view model answers with Close or Error events, which close the screen with a fragment result or
 * show a network notice. Child field fragments can also ask for a save through fragment results on
 * childFragmentManager.
 */
package ru.lorrevio.client.v3.ui.cascade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentResultListener
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.profile.edit.Value
import ru.lorrevio.client.databinding.FragmentProfileFieldEditBinding
import ru.lorrevio.client.v3.ui.cascade.changefield.FieldFragmentFactory
import ru.lorrevio.client.v3.ui.cascade.changefield.FieldValueFragment
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ProgressSinus
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ProgressState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.CircleButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.CircleButtonSize
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class CascadeFragment :
    MvpFragment() {

    /**
     * Content draws behind the system bars, so the field editor uses safeDrawingPadding and the
     * save button pads for the navigation bar.
     */
    override fun isEdgeToEdgeEnabled(): Boolean = true
    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    @Inject lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var fieldFragmentFactory: FieldFragmentFactory

    var binding: FragmentProfileFieldEditBinding? = null

    val viewModel: CascadeViewModel by lazy { createViewModel() }

    /**
     * Actions the fragment sends to the view model through onUiEvent.
     */
    sealed class UiEvent {
        data object BackPressed : UiEvent()

        /**
         * Carries both the edited value and the value the field started with, so the view model
         * gets both sides of the edit.
         */
        data class SaveValueRequest(val value: Value, val initValue: Value) : UiEvent()
    }

    /**
     * Initialization shows an empty-title toolbar and a full-size loader, and Default shows the
     * field editor.
     */
    sealed class UiState {
        data object Initialization : UiState()

        data class Default(
            val completionProgress: Int,
            val isSingleSettingMode: Boolean,
            val currentFieldInfo: CascadeViewModel.FieldData,
            val saving: Boolean
        ) : UiState()
    }

    @Composable
    fun CascadeToolbar(state: UiState) {
        when (state) {
            UiState.Initialization -> {
                ToolbarWithTitle(
                    state = rememberToolbarState(),
                    title = ""
                )
            }
            is UiState.Default -> {
                // A single field being edited gets a plain toolbar, while a multi-step run also
                // shows the completion progress wave inside it.
                if (state.isSingleSettingMode) {
                    Toolbar(
                        state = rememberToolbarState()
                    )
                } else {
                    Toolbar(
                        state = rememberToolbarState(),
                        content = {
                            renderToolbarProgress(state, this)
                        },
                    )
                }
            }
        }
    }

    @Composable
    private fun renderToolbarProgress(state: UiState.Default, boxScope: BoxScope) {
        // Keyed on the percent, so a new ProgressState is built only when completionProgress
        // changes, not on every recomposition.
        val progressState = remember(state.completionProgress) {
            ProgressState(
                progressPercent = state.completionProgress,
            )
        }
        ProgressSinus(
            state = progressState,
            modifier = with(boxScope) {
                Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .align(Alignment.Center)
            }
        )
    }

    @Composable
    fun FieldNavigator(state: UiState.Default) {
        // When currentFieldInfo changes by equality, the keyed content is dropped and built again,
        // so FieldFragmentView runs afresh for the next field.
        key(state.currentFieldInfo) {
            with(fieldFragmentFactory) {
                FieldFragmentView(
                    resources = resources,
                    data = state.currentFieldInfo,
                    modifier = Modifier.fillMaxSize()
                        .safeDrawingPadding(),
                    fragmentManager = this@CascadeFragment.childFragmentManager,
                    fragmentTag = FIELD_VALUE_FRAGMENT_TAG
                )
            }
        }
    }

    @Composable
    fun Screen(scope: ColumnScope, state: UiState) {
        CascadeToolbar(state)

        when (state) {
            UiState.Initialization -> FullsizeBirdLoader()
            is UiState.Default -> {
                Box(
                    modifier = Modifier
                ) {
                    FieldNavigator(state)
                    // The field data decides whether a save button is shown. While saving, the
                    // button shows its loading state, and onSaveClicked ignores further taps.
                    if (state.currentFieldInfo.showSaveButton) {
                        CircleButton(
                            modifier = Modifier
                                .padding(16.dp)
                                .align(Alignment.BottomEnd)
                                .windowInsetsPadding(WindowInsets.navigationBars),
                            icon = R.drawable.ic_check_mw,
                            size = CircleButtonSize.L,
                            isLoading = state.saving
                        ) {
                            onSaveClicked(state)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun renderContent(scope: ColumnScope) {
        Screen(
            scope = scope,
            state = viewModel.uiState.collectAsState().value
        )

        // Back presses while the content is composed go to the view model, which decides whether
        // to step back or close.
        BackHandler { onBackPressedEvent() }

        viewModel.events.handleEvent {
            handleViewModelEvent(it)
        }
    }

    private fun onBackPressedEvent() {
        viewModel.onUiEvent(UiEvent.BackPressed)
    }

    private fun handleViewModelEvent(event: CascadeViewModel.Event) {
        when (event) {
            is CascadeViewModel.Event.Close -> {
                setFragmentResult(
                    FragmentResultCode.cascadeEditResultKey(),
                    Bundle().also {
                        // The changed fields are copied into an ArrayList so they fit into the
                        // result Bundle. The result is set before goBack so the previous screen
                        // can receive it.
                        with(EditProfileResultParams) { it.datingFields = ArrayList(event.changedFields) }
                    }
                )
                navigationRouter?.goBack()
            }
            CascadeViewModel.Event.Error -> {
                noticeInteractor.showNetworkErrorLight(requireActivity())
            }
        }
    }

    private fun createViewModel() = extractViewModel(CascadeViewModel::class.java).apply {
        // The lazy delegate runs this once per fragment instance. requireArguments throws if the
        // fragment has no arguments, so it should be created through Route, which adds the cascade
        // field.
        initIfNeeded(CommonFragmentBundle.getCascadeField(requireArguments()))
    }

    override fun navigateBack() {
        navigationRouter?.goBack()
    }

    fun requestFieldValueSave() {
        // If no child fragment has the tag, or it is not a FieldValueFragment, nothing is sent and
        // the save request is dropped.
        childFragmentManager.findFragmentByTag(FIELD_VALUE_FRAGMENT_TAG)?.also {
            if (it is FieldValueFragment<*>) {
                viewModel.onUiEvent(
                    UiEvent.SaveValueRequest(
                        value = it.currentFieldValue(),
                        initValue = it.initialFieldValue()
                    )
                )
            }
        }
    }

    private fun onSaveClicked(state: UiState) {
        // Only called from the Default branch of Screen, so the cast holds there. Returning while
        // saving keeps one tap at a time from starting another save.
        if ((state as UiState.Default).saving) {
            return
        }

        requestFieldValueSave()
    }

    private fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            FragmentResultCode.saveButtonStateKey() -> {
                binding?.progressButton?.isEnabled =
                    CommonFragmentBundle.getEnabled(result)
            }

            // A child field can start a save itself, for example from its own keyboard action,
            // taking the same path as the button.
            FragmentResultCode.saveRequestKey() -> {
                requestFieldValueSave()
            }
        }
    }

    /**
     * One listener serves both request keys and picks the branch by requestKey in
     * onFragmentResult.
     */
    private val resultListener = FragmentResultListener { requestKey, result ->
        onFragmentResult(requestKey, result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Child field fragments report save button availability and save requests
        childFragmentManager.setFragmentResultListener(
            FragmentResultCode.saveButtonStateKey(),
            this,
            resultListener
        )
        childFragmentManager.setFragmentResultListener(
            FragmentResultCode.saveRequestKey(),
            this,
            resultListener
        )
        // The dispatcher gives back presses to the most recently added enabled callback. So this
        // one, added in onCreate, handles back only when no later callback takes it.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeViewDefault {
            renderContent(this)
        }
    }

    override fun onDestroyView() {
        // The reference is dropped before super so no view object outlives the view.
        binding = null
        super.onDestroyView()
    }

    /**
     * Opens the screen starting at startField, which may be null. The same value goes into both
     * the arguments and the uri.
     */
    class Route(
        val startField: CascadeField?
    ) : FragmentIntentRoute() {

        /**
         * Opening this route clears the back stack above the fragment tagged CASCADE_LOWER.
         */
        override val navigationType = NavigationType.ClearTop(
            FragmentTag.CASCADE_LOWER
        )

        override fun createFragment(): CascadeFragment {
            return CascadeFragment()
        }

        override val arguments: Bundle get() {
            return Bundle().also {
                CommonFragmentBundle.setCascadeField(it, startField)
            }
        }

        override val uri: NavigationUri.CascadeEdit get() {
            return NavigationUri.CascadeEdit(startField)
        }
    }

    companion object {
        /**
         * Used by FieldNavigator to add the child and by requestFieldValueSave to find it, so both
         * must use this one value.
         */
        private const val FIELD_VALUE_FRAGMENT_TAG = "FIELD_VALUE_FRAGMENT_TAG"
    }
}
