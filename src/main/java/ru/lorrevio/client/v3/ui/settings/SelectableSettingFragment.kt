/*
 * Shows the choices for one settings category and writes the user's picks back through a view
 * model. The nested route puts the category into the arguments. onCreate hands those arguments to
 * the view model, registers back handling and listens for the result of the do-not-disturb time
 * screen. onViewCreated observes the view model's state and values and installs a multi-choice or
 * single-choice adapter. Item clicks go through selectValue, except the do-not-disturb PERIOD
 * choice, which first opens the time screen. The back press or the finish state sends a
 * settings-changed result and leaves the screen.
 */
package ru.lorrevio.client.v3.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import javax.inject.Inject
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.model.api.graphql.settings.DndMode
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.applyWindowInsets
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.mvp.settings.model.SelectableSettingContract
import ru.lorrevio.client.v3.mvp.settings.model.SelectableSettingViewModel
import ru.lorrevio.client.v3.mvp.settings.model.SelectableSettingViewModel.SelectableSettingState
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.settings.adapter.ChoiceSettingsAdapter
import ru.lorrevio.client.v3.ui.settings.adapter.MultiChoiceAdapter
import ru.lorrevio.client.v3.ui.settings.adapter.SettingCategory
import ru.lorrevio.client.v3.ui.settings.model.SettingDisableReason
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace
import ru.lorrevio.client.v3.ui.settings.adapter.SingleChoiceAdapter
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.FragmentResultCode
import unnamed.FragmentResults
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.FragmentSelectableSettingBinding

class SelectableSettingFragment : MvpFragment() {

    /**
     * Route for this screen; the arguments getter builds a new Bundle on every read, holding only
     * the category.
     */
    class SelectableSettingScreen(private val settingCategory: SettingCategory) : FragmentRoute() {

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                SelectableSettingViewModel.putSettingCategory(bundle, settingCategory)
                return bundle
            }

        override fun createFragment(): SelectableSettingFragment {
            return SelectableSettingFragment()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * does nothing while there is no view.
     */
    private var binding: FragmentSelectableSettingBinding? = null
    /**
     * Created in onViewCreated; value updates that arrive while it is null are dropped by the safe
     * call.
     */
    private var adapter: ChoiceSettingsAdapter? = null
    /**
     * Resolved on first access; initialize in onCreate must run before the state and values are
     * observed.
     */
    private val viewModel: SelectableSettingContract by lazy {
        extractViewModel(SelectableSettingViewModel::class.java)
    }
    /**
     * Source tag passed to the VIP showcase when a selection is cleared.
     */
    private val coubstatFromEvent = CoubstatFromEvent(CoubstatEventSource.SETTINGS)
    @Inject
    lateinit var scopes: Scopes

    @Inject
    lateinit var accountGateway: AccountGateway

    @Inject
    lateinit var navigator: Navigator

    /**
     * Sends the settings-changed result only when the view model reports enabled, the same flag
     * that picks the multi-choice adapter; navigation back happens in either case.
     */
    fun onBackPressed() {
        if (viewModel.isEnabled()) {
            val args = Bundle()
            FragmentResults.sendResult(this, FragmentResultCode.settingsChangedKey(), args)
        }
        navigationRouter?.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed and intercepts back only while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed()
        })
        // Skipped if no context is attached, which would leave the view model uninitialized.
        context?.let {
            viewModel.initialize(arguments, it)
        }

        // A click on PERIOD never selects it directly; it opens the time screen instead, and this
        // listener finishes the selection once that screen sends its result.
        FragmentResults.listenResult(
            this, FragmentResultCode.dndTimeSelectedKey(),
            this
        ) { _, _ ->
            viewModel.selectValue(DndMode.PERIOD.ordinal, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        return FragmentSelectableSettingBinding.inflate(inflater, container, false).let {
            binding = it
            it.root.applyWindowInsets()
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers registered here deliver only once the view lifecycle reaches STARTED, after
        // this method returns, so the adapter created below already exists for the first values.
        bindViewModel()

        binding?.apply {
            settingsList.layoutManager = LinearLayoutManager(context)
            // Plays item_animation_vertical on each added row; returning true from
            // canReuseUpdatedViewHolder rebinds changed rows in place instead of cross-fading a
            // copy.
            settingsList.itemAnimator = object : DefaultItemAnimator() {
                override fun onAddStarting(item: RecyclerView.ViewHolder?) {
                    super.onAddStarting(item)

                    val animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_vertical)
                    item?.itemView?.startAnimation(animation)
                }

                override fun canReuseUpdatedViewHolder(
                    viewHolder: RecyclerView.ViewHolder,
                    payloads: MutableList<Any>
                ): Boolean {
                    return true
                }
            }
            adapter = createAdapter()
            settingsList.adapter = adapter
        }
    }

    private fun bindViewModel() {
        viewModel.getState().observe(viewLifecycleOwner) { state -> applyState(state) }

        // Null entries are removed before the update, and a null list becomes empty; title and
        // description are whatever those LiveData hold at that moment and may be null.
        viewModel.getValues().observe(viewLifecycleOwner) { newValues ->
            adapter?.updateData(
                newValues.orEmpty().filterNotNull(),
                viewModel.getTitle().value,
                viewModel.getDescription().value
            )
        }

    }


    private fun hideProgressOnError() {
        binding?.progressLayout?.progressBar?.hide()
    }

    private fun hideProgressOnIdle() {
        binding?.progressLayout?.progressBar?.hide()
    }

    private fun showProgress() {
        binding?.progressLayout?.progressBar?.show()
    }

    /**
     * Both adapters share one click listener; only the multi-choice adapter also gets the tooltip
     * callback.
     */
    private fun createAdapter(): ChoiceSettingsAdapter {
        val itemClickListener = object : ChoiceSettingsAdapter.ChoiceSettingsItemClickListener {
            override fun onItemSelected(value: Int, isSelected: Boolean) {
                selectValue(value, isSelected)
            }

            // Clearing a selection leads to the VIP showcase, tagged by category: for example,
            // HIDE_AGE gives MYPROFILE_HIDEAGE_VIP with ADVANCED_FILTERS, and HIDE_VISITS gives
            // MYPROFILE_HIDEVISIT_VIP with INCOGNITO_FILTERS.
            override fun onSelectionCleared() {
                val caller = when (viewModel.settingCategory) {
                    SettingCategory.HIDE_VISITS -> SalesCaller.MYPROFILE_HIDEVISIT_VIP
                    SettingCategory.HIDE_ONLINE -> SalesCaller.MYPROFILE_HIDEONLINE_VIP
                    SettingCategory.HIDE_AGE -> SalesCaller.MYPROFILE_HIDEAGE_VIP
                    else -> SalesCaller.MYPROFILE_SETTINGS_UNKNOWN_VIP
                }

                val openedFrom = when (viewModel.settingCategory) {
                    SettingCategory.HIDE_VISITS, SettingCategory.HIDE_ONLINE -> VipOpeningPlace.INCOGNITO_FILTERS
                    else -> VipOpeningPlace.ADVANCED_FILTERS
                }
                navigator.openVipShowcase(
                    this@SelectableSettingFragment,
                    openedFrom,
                    coubstatFromEvent,
                    caller = caller
                )
            }

        }
        // The enabled flag is read once when the view is created; a later change does not swap the
        // adapter.
        return if (viewModel.isEnabled()) {
            MultiChoiceAdapter(
                LayoutInflater.from(context),
                scopes,
                accountGateway,
                itemClickListener,
                ::openTooltipAction
            )
        } else {
            SingleChoiceAdapter(
                LayoutInflater.from(context),
                scopes,
                accountGateway,
                itemClickListener
            )
        }
    }

    private fun selectValue(value: Int, isSelected: Boolean) {
        // For the DND category the value must be a valid DndMode ordinal, otherwise the array
        // lookup throws.
        if (viewModel.settingCategory == SettingCategory.DND && DndMode.values()[value] == DndMode.PERIOD) {
            openDndTimeSettings()
        } else {
            viewModel.selectValue(value, isSelected)
        }
    }

    private fun openTooltipAction(disableReason: SettingDisableReason) {
        // Only NEED_PHOTO_VERIFICATION leads anywhere; any other reason is ignored.
        when (disableReason) {
            SettingDisableReason.NEED_PHOTO_VERIFICATION -> navigator.openPhotoVerification(this, null)
            else -> { /* do nothing */ }
        }
    }

    private fun openDndTimeSettings() {
        navigationRouter?.navigateTo(DndTimeSettingFragment.Screen())
    }

    // Code of the current setting category passed to the navigator
    private fun categoryCode(): Int {
        return when (viewModel.settingCategory) {
            SettingCategory.HIDE_ONLINE -> 6
            SettingCategory.HIDE_AGE -> 0
            else -> 5
        }
    }

    /**
     * A null or unlisted state changes nothing.
     */
    private fun applyState(state: SelectableSettingState?) {
        when (state) {
            SelectableSettingState.STATE_IDLE -> {
                hideProgressOnIdle()
            }
            SelectableSettingState.STATE_LOADING -> {
                showProgress()
            }
            SelectableSettingState.STATE_ERROR -> {
                hideProgressOnError()
            }
            SelectableSettingState.STATE_FINISH -> {
                // Unlike onBackPressed, the finish state sends the result without checking the
                // enabled flag.
                FragmentResults.sendResult(this, FragmentResultCode.settingsChangedKey(), Bundle())
                navigationRouter?.goBack()
            }
            else -> { /* do nothing */
            }
        }
    }
}
