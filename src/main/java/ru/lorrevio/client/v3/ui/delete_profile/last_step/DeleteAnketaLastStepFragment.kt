/*
 * Hosts the last step of profile deletion in a fragment. The Route packs the chosen reason as its
 * ordinal, and onCreate restores it and hands it to the view model. The Compose screen renders the
 * view model's state. Delete taps go to the view model and cancel backs out of the flow. One-off
 * effects from the view model either show an error notice or open the completion screen.
 */
package ru.lorrevio.client.v3.ui.delete_profile.last_step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.delete_profile.completed.DeleteAnketaCompleteFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

public class DeleteAnketaLastStepFragment public constructor() : MvpFragment() {
  @Inject
  public lateinit var navigator: Navigator

  @Inject
  public lateinit var noticeInteractor: NoticeInteractor

  /**
   * The view model is created on first access, so it is looked up only once per fragment instance.
   */
  private val viewModel: DeleteAnketaLastStepViewModel by lazy {
    extractViewModel(DeleteAnketaLastStepViewModel::class.java)
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): ComposeView = composeView(content = {
    val state by viewModel.state.collectAsStateWithLifecycle()
    DeleteAnketaLastStepScreen(
      state = state,
      onDeleteClick = viewModel::confirmDeletion,
      onCancelClick = ::closeFragment
    )
  })

  /**
   * This is also bound as the screen's cancel callback, and it does nothing when navigationRouter
   * is null.
   */
  public override fun closeFragment() {
    navigationRouter?.backToOrExit(FragmentTag.DELETE_ANKETA_EXIT)
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Reads the ordinal written by Route.arguments. A missing key yields 0 and so the first entry,
    // while an out-of-range ordinal throws.
    val deleteReason: DeleteReason = DeleteReason.entries[requireArguments().getInt("arg_delete_reason_ordinal")]
    viewModel.setDeleteReason(deleteReason)
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewLifecycleOwner.lifecycleScope.launch {
      // Effects are collected only while the view is at least STARTED. Collection is cancelled on
      // stop and restarted on the next start, so no notice or navigation fires while the view is
      // in the background.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.effects.collect { effect ->
            when (effect) {
              DeleteAnketaLastStepViewModel.Effect.Error ->
                noticeInteractor.showErrorNotice(requireActivity())
              DeleteAnketaLastStepViewModel.Effect.SuccessRemoval ->
                navigationRouter?.navigateTo(DeleteAnketaCompleteFragment.Route())
            }
          }
        }
      }
    }
  }

  public companion object {
  }

  public class Route public constructor(
    public val deleteReason: DeleteReason
  ) : FragmentRoute() {
    public override val arguments: Bundle
      get() = bundleOf("arg_delete_reason_ordinal" to deleteReason.ordinal)

    public override val navigationType: NavigationType.ClearTop =
        NavigationType.ClearTop(FragmentTag.DELETE_ANKETA_CLEAR_TOP)

    public override fun createFragment(): DeleteAnketaLastStepFragment = DeleteAnketaLastStepFragment()
  }
}
