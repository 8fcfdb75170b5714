/*
 * Shows a horizontal band of selectable themes and switches between progress, error and content
 * views according to the view model's loading state. Theme data arrives through themesState: each
 * emission first applies its loading state and then, if data is present, rebuilds the adapter and
 * shows either the save button or the VIP button. Separately, selectedThemeId drives the highlight
 * and scroll in that adapter. A close event posts an empty result and pops back to the settings
 * screen. All view work goes through a nullable binding, so these methods do nothing while no view
 * exists.
 */
package ru.lorrevio.client.v3.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.setActivityResultListener
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult
import unnamed.AccountThemeAdapter
import unnamed.AccountThemeViewModel
import ru.lorrevio.client.databinding.FragmentV3AccountThemeBinding
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import unnamed.IAccountThemeViewModel
import unnamed.ResultKeys
import unnamed.ScreenConfig
import unnamed.Screens
import ru.lorrevio.client.ui.adapter.HorizontalSpaceItemDecoration

class AccountThemeFragment : MvpFragment() {

    /**
     * Must be assigned before the VIP button is clicked; reading it while unset throws.
     */
    lateinit var navigator: Navigator

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through binding?.run,
     * so calls outside that window are no-ops.
     */
    private var binding: FragmentV3AccountThemeBinding? = null
    private val viewModel: IAccountThemeViewModel by lazy {
        extractViewModel(AccountThemeViewModel::class.java)
    }

    /**
     * An empty list returns early and leaves the buttons and the current adapter unchanged.
     * Otherwise a fresh adapter replaces any earlier one on every call.
     */
    fun bindThemes(themes: List<IAccountThemeViewModel.Theme>, isVipUser: Boolean) {
        if (themes.isEmpty()) return

        binding?.run {
            if (isVipUser) {
                sendButton.show()
                vipButton.hide()
            } else {
                sendButton.hide()
                vipButton.show()
            }

            // measuredWidth is 0 before the first layout pass, e.g. for state cached across a view
            // recreation, so the screen width stands in then.
            (rvThemePickerBand.measuredWidth.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels).let { width ->
                val adapter = AccountThemeAdapter(themes, width, isVipUser) { id ->
                    viewModel.onThemeClick(id)
                }
                rvThemePickerBand.adapter = adapter
            }
        }
    }

    /**
     * Acts only once bindThemes has installed an AccountThemeAdapter; before that it does nothing.
     * The scroll index comes from the view model's current theme list, not from the adapter. For
     * example, with theme ids [5, 8, 12] and themeId 8 the index is 1. A null or unknown id gives
     * -1, so the selection updates but nothing scrolls.
     */
    fun selectTheme(themeId: Int?) {
        binding?.run {
            val adapter = rvThemePickerBand.adapter
            (adapter as? AccountThemeAdapter)?.run {
                updateSelection(themeId)
                val indexForAvatarsList = viewModel.themesState.value?.data?.themes
                    ?.indexOfFirst { it.id == themeId } ?: -1
                if (indexForAvatarsList < 0) return
                // Posting defers the scroll to the view's message queue, after the current frame's
                // pending work.
                rvThemePickerBand.post {
                    rvThemePickerBand.scrollToPosition(indexForAvatarsList)
                }
            }
        }
    }

    /**
     * LOADING and ERROR hide both action buttons. SUCCESS leaves them as they are, because
     * bindThemes picks which one is visible. Any other state leaves every view untouched.
     */
    fun applyLoadingState(state: LoadingState) {
        binding?.run {
            when (state) {
                LoadingState.LOADING -> {
                    contentContainer.hide()
                    pageProgress.progressAnim.show()
                    pageError.pageError.hide()
                    vipButton.hide()
                    sendButton.hide()
                }

                LoadingState.SUCCESS -> {
                    contentContainer.show()
                    pageProgress.progressAnim.hide()
                    pageError.pageError.hide()
                }

                LoadingState.ERROR -> {
                    contentContainer.hide()
                    pageProgress.progressAnim.hide()
                    pageError.pageError.show()
                    vipButton.hide()
                    sendButton.hide()
                }

                else -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // resultCode and data are ignored, so any result for the matching request code triggers a
        // reload.
        setActivityResultListener { requestCode, resultCode, data ->
            // Reload the themes once the screen opened with request code 10002 returns
            if (requestCode == 10002) {
                viewModel.reload()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored before the root is returned, so onViewCreated can already use it.
        return FragmentV3AccountThemeBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected while the fragment instance
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)

        binding?.run {

            sendButton.setOnClickListener {
                viewModel.saveTheme()
            }

            vipButton.setOnClickListener {
                navigator.openVipShowcase(
                    this@AccountThemeFragment,
                    salesCaller = SalesCaller.APPBACKGROUND_VIP
                )
            }

            pageError.btnRetry.setOnClickListener {
                viewModel.reload()
            }

            // Runs once per created view, and a destroyed view is never reused, so the decoration
            // is not stacked twice on the same list.
            rvThemePickerBand.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val itemOffset = resources.getDimensionPixelSize(R.dimen.universal_photo_item_margin)
            rvThemePickerBand.addItemDecoration(HorizontalSpaceItemDecoration(itemOffset))
        }

        // Observers are tied to viewLifecycleOwner and stop with the view. When an emission
        // carries no data, for example during loading or after an error, only the loading state is
        // applied.
        viewModel.themesState.observe(viewLifecycleOwner) { result ->
            applyLoadingState(result.state)
            val data = result.data ?: return@observe
            bindThemes(data.themes, data.isVip)
        }
        viewModel.selectedThemeId.observe(viewLifecycleOwner) { selectedThemeId ->
            selectTheme(selectedThemeId)
        }

        // The result is posted even when navigatorFragmentManagerHolder is null; in that case the
        // screen is simply not popped.
        viewModel.closeScreenEvent.observe(viewLifecycleOwner, Observer<Unit> {
            setFragmentResult(
                ResultKeys.accountThemeChanged(),
                Bundle()
            )
            navigatorFragmentManagerHolder?.run {
                popTo(requireActivity(), Screens.settings())
            }
        })
    }

    /**
     * Builds this screen without parameters and registers it under the accountTheme screen key.
     */
    class AccountThemeFactory :
        FragmentRoute<Nothing?>() {
        override fun getParams(): Nothing? = null
        override fun createFragment(): AccountThemeFragment = AccountThemeFragment()
        override val config: ScreenConfig.Simple = ScreenConfig.Simple(Screens.accountTheme())
    }
}
