/*
 * Shows the options offered before deleting a profile: a delete button that opens reason
 * selection, and a row that toggles search visibility. The view model's loading state switches the
 * screen between content, a progress animation and an error page whose retry button asks the view
 * model to refresh. Its search visibility sets the row's title, description and click target. The
 * binding is assigned in onCreateView, so the listeners and observers set in onViewCreated depend
 * on that order.
 */
package ru.lorrevio.client.v3.ui.settings.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mamba.lite.R
import javax.inject.Inject
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.applyWindowInsets
import ru.lorrevio.client.v2.domain.settings.SearchVisibility
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.settings.model.delete.DeleteAnketaOptionsViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.settings.DisableProfileSearchVisibilityFragment
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingFragment
import ru.lorrevio.client.core_module.settings.SettingCategory
import ru.lorrevio.client.databinding.FragmentDeleteAnketaOptionsBinding
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute

class DeleteAnketaOptionsFragment : MvpFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDeleteAnketaOptionsBinding

    /**
     * Resolved on first access, which happens in onViewCreated.
     */
    private val viewModel: DeleteAnketaOptionsViewModel by lazy {
        extractViewModel(DeleteAnketaOptionsViewModel::class.java)
    }

    @Inject
    lateinit var navigator: Navigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeleteAnketaOptionsBinding.inflate(inflater, container, false)
        binding.root.applyWindowInsets()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)

        binding.deleteProfileButton.setOnClickListener {
            onSelectReasonClick()
        }

        binding.pageError.retryButton.setOnClickListener {
            onRetryClick()
        }

        // Each handled state shows one of content, progress or error and hides the other two; any
        // other state leaves the views as they were.
        viewModel.loadingState.observe(viewLifecycleOwner) { loadingState ->
            when (loadingState) {
                LoadingState.SUCCESS -> {
                    binding.llContent.show()
                    binding.pageProgress.progressAnim.hide()
                    binding.pageError.pageError.hide()
                }

                LoadingState.LOADING -> {
                    binding.llContent.hide()
                    binding.pageProgress.progressAnim.show()
                    binding.pageError.pageError.hide()
                }

                LoadingState.ERROR -> {
                    binding.llContent.hide()
                    binding.pageProgress.progressAnim.hide()
                    binding.pageError.pageError.show()
                }

                else -> Unit
            }
        }

        // Null emissions are ignored, so the previous texts and listener stay. Any value other
        // than NOBODY counts as active: NOBODY gives the enable texts and a click leading to the
        // HIDE_PROFILE setting, while any other value gives the disable texts.
        viewModel.searchVisibility.observe(viewLifecycleOwner) { searchVisibility ->
            searchVisibility ?: return@observe

            val searchActive = searchVisibility != SearchVisibility.NOBODY
            binding.searchVisibilityTitle.text = getString(if (searchActive) {
                R.string.settings_disable_profile_from_search
            } else {
                R.string.settings_enable_profile_on_search
            })
            binding.searchVisibilityDescription.text = getString(if (searchActive) {
                R.string.settings_search_disabled_description
            } else {
                R.string.settings_search_enabled_description
            })
            // The listener is replaced on each emission, so a click always uses the latest
            // searchActive.
            binding.searchVisibilityContainer.setOnClickListener { onVisibilityClick(searchActive) }
        }
    }

    private fun onSelectReasonClick() {
        // Navigation is skipped silently when no activity router is available.
        activityRouter?.navigateTo(DeleteAnketaSelectReasonFragment.FragmentFactory())
    }

    private fun onRetryClick() {
        viewModel.refresh()
    }

    /**
     * As with the reason button, nothing happens when activityRouter is null.
     */
    private fun onVisibilityClick(isSearchEnabled: Boolean) {
        val navigator = activityRouter
        if (isSearchEnabled) {
            navigator?.navigateTo(DisableProfileSearchVisibilityFragment.Factory())
        } else {
            navigator?.navigateTo(SelectableSettingFragment.Route(SettingCategory.HIDE_PROFILE))
        }
    }

    /**
     * Route with no arguments that builds a new fragment each time.
     */
    class DeleteAnketaOptionsFactory : FragmentRoute() {

        override val arguments: Bundle? get() = null

        override fun createFragment(): DeleteAnketaOptionsFragment {
            return DeleteAnketaOptionsFragment()
        }
    }
}
