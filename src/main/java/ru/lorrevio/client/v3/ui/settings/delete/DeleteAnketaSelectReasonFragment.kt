/*
 * Shows a list with one item per DeleteReason constant and records the picked one in
 * selectedReason, which enables the continue button. Continue either opens the
 * WriteLoveStoryFragment screen, for the couple-appeared reason, or hands the reason to the view
 * model. View model events then drive what happens next: going back to the deletion exit tag,
 * opening the completed screen, showing an error notice, or asking for confirmation in a dialog.
 * Only the dialog's positive button calls removeAccountAccountDirectClick. The binding exists only
 * between onCreateView and onDestroyView, so every use goes through a null-safe call.
 */
package ru.lorrevio.client.v3.ui.settings.delete

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import javax.inject.Inject

import com.mamba.lite.R

import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.applyWindowInsets
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason
import ru.lorrevio.client.v3.mvp.settings.model.delete.DeleteAnketaSelectReasonViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.settings.adapter.ChoiceSettingsAdapter
import ru.lorrevio.client.v3.ui.settings.adapter.SingleChoiceAdapter
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.databinding.FragmentDeleteAnketaSelectReasonBinding
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.v3.ui.delete_profile.completed.DeleteAnketaCompleteFragment
import unnamed.SettingItem

class DeleteAnketaSelectReasonFragment : MvpFragment() {

    @Inject
    lateinit var scopes: Scopes

    @Inject
    lateinit var accountGateway: AccountGateway

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var navigator: Navigator

    /**
     * Stays null until an item is tapped. While null, the continue button is disabled and
     * onContinueClick returns early. It lives on the fragment instance, not the view, so it
     * outlives onDestroyView.
     */
    private var selectedReason: DeleteReason? = null

    private var binding: FragmentDeleteAnketaSelectReasonBinding? = null
    private val viewModel by lazy {
        extractViewModel(DeleteAnketaSelectReasonViewModel::class.java)
    }

    /**
     * The when has no else branch, so every DeleteReason constant needs a title here or this will
     * not compile.
     */
    private fun getTitle(reason: DeleteReason): Int {
        return when (reason) {
            DeleteReason.DELETE_REASON_COUPLE_APPEARED -> R.string.delete_reason_couple_appeared
            DeleteReason.DELETE_REASON_NEED_REST -> R.string.delete_reason_need_rest
            DeleteReason.DELETE_REASON_NOT_LIKE -> R.string.delete_reason_not_like
            DeleteReason.DELETE_REASON_PAY_PROBLEM -> R.string.delete_reason_pay_problem
            DeleteReason.DELETE_REASON_TECHNICAL_PROBLEMS -> R.string.delete_reason_technical_problems
        }
    }

    /**
     * Only the couple-appeared reason goes to its own screen, carrying the reason. Every other
     * reason goes to the view model, whose events are handled in onViewCreated.
     */
    private fun onContinueClick(@Suppress("UNUSED_PARAMETER") v: View) {
        val reason = selectedReason ?: return
        when (reason) {
            DeleteReason.DELETE_REASON_COUPLE_APPEARED -> navigationRouter?.navigateTo(WriteLoveStoryFragment.WriteLoveStoryScreen(reason))
            else -> viewModel.onDeleteClick(reason)
        }
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") v: View) {
        navigationRouter?.backToOrExit(FragmentTag.deleteProfileExit)
    }

    override fun closeFragment() {
        navigationRouter?.backToOrExit(FragmentTag.deleteProfileExit)
    }

    private fun buildReasonItems(): List<SettingItem> {
        val list = mutableListOf<SettingItem>()
        // Each item's value is reason.ordinal, and onItemSelected maps it back with
        // values()[value]. Both sides use the same array, so an item with value 2 resolves to
        // values()[2].
        for (reason in DeleteReason.values()) {
            list.add(
                SettingItem(
                    getString(getTitle(reason)),
                    reason == selectedReason,
                    reason.ordinal,
                )
            )
        }
        return list
    }

    private fun updateContinueEnabled() {
        // If there is no binding yet, or it is gone, the safe calls make this do nothing.
        binding?.continueButton?.isEnabled = selectedReason != null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentDeleteAnketaSelectReasonBinding.inflate(inflater, container, false).let {
            binding = it
            it.root.applyWindowInsets()
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held. Later binding?. calls
        // then become no-ops.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)

        // This runs before the list is built. On a fresh view the button starts disabled; on a
        // recreated view it is re-enabled if selectedReason survived.
        updateContinueEnabled()

        binding?.let { ui ->
            val rv = ui.reasonsList
            val layoutInflater = LayoutInflater.from(context)
            val adapter = SingleChoiceAdapter(
                layoutInflater,
                scopes,
                accountGateway,
                object : ChoiceSettingsAdapter.ChoiceSettingsItemClickListener {

                    override fun onItemSelected(value: Int, isSelected: Boolean) {
                        // The same selection handler sets the reason and refreshes the button, so
                        // the two cannot fall out of step.
                        selectedReason = DeleteReason.values()[value]
                        updateContinueEnabled()
                    }

                    override fun onSelectionCleared() {
                        // не сбрасываем выбор
                    }
                })
            adapter.updateData(buildReasonItems(), getString(R.string.delete_reason_list_title), null)
            rv.adapter = adapter

            ui.continueButton.setOnClickListener {
                onContinueClick(it)
            }

            ui.cancelButton.setOnClickListener {
                onCancelClick(it)
            }
        }

        // A successful email request leaves the deletion flow through the same exit tag as cancel.
        viewModel.emailRequestSuccessEvent.observe(viewLifecycleOwner) {
            navigationRouter?.backToOrExit(FragmentTag.deleteProfileExit)
        }

        viewModel.removeAccountSuccessEvent.observe(viewLifecycleOwner) {
            // Account removal opens the profile deleted screen.
            navigationRouter?.navigateTo(DeleteAnketaCompleteFragment.Route())
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            noticeInteractor.showErrorNotice(requireActivity())
        }

        // Each emitted reason opens a new confirmation dialog. The reason from the event, not the
        // selectedReason field, is what confirmDelete sends.
        viewModel.selectedReason.observe(viewLifecycleOwner) {
            showDeleteConfirmation(it)
        }
    }

    private fun dismissDialog(di: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        di.dismiss()
    }

    /**
     * The dialog is dismissed before the removal request starts. The result arrives later through
     * removeAccountSuccessEvent or errorEvent.
     */
    private fun confirmDelete(reason: DeleteReason, di: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        di.dismiss()
        viewModel.removeAccountAccountDirectClick(reason)
    }

    /**
     * The dialog can be cancelled. Cancelling, or pressing the negative button, only closes it and
     * leaves the selection as it was.
     */
    private fun showDeleteConfirmation(reason: DeleteReason) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.settings_remove_profile)
            .setMessage(R.string.after_remove_all_your_contacts_may_be_removed)
            .setNegativeButton(R.string.enter_code_screen_cancel_button, ::dismissDialog)
            .setPositiveButton(R.string.button_delete) { di, which -> confirmDelete(reason, di, which) }
            .setCancelable(true)
            .show()
    }

    /**
     * Builds a new fragment with no arguments. All of its state comes from injection and from what
     * the user picks.
     */
    class FragmentFactory : FragmentRoute() {

        override val arguments: Bundle? get() = null

        override fun createFragment(): DeleteAnketaSelectReasonFragment {
            return DeleteAnketaSelectReasonFragment()
        }

    }
}
