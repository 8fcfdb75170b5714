/*
 * Shows a bottom sheet listing actions to pick from and reports the chosen one back to the caller
 * as a fragment result. newInstance builds the action list from canBlock and stores it in the
 * arguments as a Parcelable array. ScreenBody reads that array back and renders one row per
 * action. A tap calls setResult, which posts the chosen Action under MORE_ACTIONS_RESULT and
 * closes the dialog.
 */
package ru.lorrevio.client.v3.ui.encounters

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.extension.delegate.bundle.base.ParcelableArray
import ru.lorrevio.client.v3.ui.common.compose.BaseComposeBottomSheetDialogFragment
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemDefault
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult

class MoreActionsBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            canBlock: Boolean,
        ): MoreActionsBottomSheetFragment {
            val fragment = MoreActionsBottomSheetFragment()
            val args = Bundle().apply {
                with(BundleOptions) {
                    // The list is built here and kept in the arguments, so a recreated fragment
                    // shows the same rows; for example, canBlock = true stores SHARE, BLOCK,
                    // Complaint(true).
                    actions = Action.actionsFor(canBlock).toTypedArray()
                }
            }
            fragment.arguments = args
            return fragment
        }
    }

    @Composable
    override fun ScreenBody() {
        // Without passed actions the default set (no blocking) is shown
        val actions = arguments?.let { args ->
            with(BundleOptions) { args.actions }?.map { action ->
                action as Action
            }
        } ?: Action.actionsFor(false)
        MoreActionsBottomSheetScreen(
            actions = actions,
            onActionSelected = ::setResult
        )
    }

    @Composable
    fun MoreActionsBottomSheetScreen(
        actions: List<Action>,
        onActionSelected: (action: Action) -> Unit,
    ) {

        Column {
            Spacer(modifier = Modifier.size(24.dp))

            actions.forEach { action ->
                // The action icon sits at the end of the row, tinted like the default arrow
                ListItemDefault(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    text = stringResource(action.titleTxt),
                    size = ComponentSize.MEDIUM,
                    iconRes = action.iconResId,
                    onClick = { onActionSelected(action) }
                )
            }

            Spacer(modifier = Modifier.size(24.dp))
        }
    }

    /**
     * The listener for MORE_ACTIONS_RESULT reads the choice back through
     * BundleResult.selectedItem.
     */
    fun setResult(result: Action) {
        val resultCode = FragmentResultCode.MORE_ACTIONS_RESULT
        val resultBundle = Bundle().apply {
            with(BundleResult) {
                selectedItem = result
            }
        }
        setFragmentResult(resultCode, resultBundle)
        // The result is posted before dismissing, so it is set before the sheet closes.
        dialog?.dismiss()
    }

    object BundleOptions {
        /**
         * The delegate reads and writes the array in the receiver bundle; a null read makes
         * ScreenBody fall back to the default list.
         */
        var Bundle.actions: Array<Parcelable>? by BundleExtra.ParcelableArray()
    }

    object BundleResult {
        var Bundle.selectedItem: Action? by BundleExtra.Parcelable()
    }

    /**
     * Being Parcelable lets an Action travel both in the arguments array and in the result bundle.
     */
    @Immutable
    @Parcelize
    sealed class Action(
        @StringRes val titleTxt: Int,
        @DrawableRes val iconResId: Int,
    ) : Parcelable {
        @Parcelize
        data object BLOCK : Action(R.string.profile_material_user_block_button, R.drawable.ic_block_on_24dp)

        /**
         * The title depends on canBlock, so Complaint(true) uses complaint_and_block and
         * Complaint(false) uses button_complain, with the same icon in both cases.
         */
        @Parcelize
        data class Complaint(val canBlock: Boolean) : Action(
            if (canBlock) R.string.complaint_and_block else R.string.button_complain,
            R.drawable.ic_danger_circle_20dp
        )

        @Parcelize
        data object SHARE : Action(R.string.share, R.drawable.ic_share_20dp)

        companion object {
            /**
             * Order is fixed with SHARE first and Complaint last, and BLOCK appears only in
             * between; actionsFor(false) gives SHARE, Complaint(false).
             */
            fun actionsFor(canBlock: Boolean): List<Action> = buildList {
                add(SHARE)
                if (canBlock) {
                    add(BLOCK)
                }
                add(Complaint(canBlock))
            }
        }
    }
}
