/*
 * Hosts VkcMigrationPasswordView in a bottom sheet dialog that opens expanded at full height. The
 * AskPasswordData must be put into the arguments through createArguments before the view is
 * created, because onViewCreated reads it back and hands it to the view. The toolbar's navigation
 * icon closes the auth flow and then dismisses the dialog.
 */
package com.vk.auth.ui.password.migrationpassword

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.utils.AuthUtils
import org.jetbrains.annotations.NotNull
import unnamed.AskPasswordData
import unnamed.AuthBottomSheetFragment
import unnamed.RId
import unnamed.RLayout
import unnamed.RStyle

class VkcMigrationPasswordBottomSheetFragment : AuthBottomSheetFragment() {

    private lateinit var askPasswordData: AskPasswordData

    @LayoutRes
    override var layoutId = RLayout.vk_ok_to_vkc_ask_password_bottomsheet

    @StyleRes
    override fun getTheme(): Int = RStyle.VkFastLoginBottomSheetTheme

    @NotNull
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Expansion runs each time the dialog is shown.
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the arguments are missing or were not built with createArguments.
        askPasswordData = arguments?.getParcelable<AskPasswordData>(EXTRA_EXTEND_TOKEN_PASSWORD_DATA)!!

        val vkAskPassView = view.findViewById<VkcMigrationPasswordView>(RId.vk_ask_pass_view)
        vkAskPassView.setAskPasswordData(askPasswordData)
        // Focus goes to the password view right after it receives its data.
        vkAskPassView.requestFocus()

        val toolbar = view.findViewById<VkAuthToolbar>(RId.toolbar)
        toolbar.setNavigationIconVisible(true)
        toolbar.setNavigationOnClickListener {
            AuthUtils.handleClose(it.context)
            dialog?.dismiss()
        }
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        // design_bottom_sheet is the container that Material's BottomSheetDialog puts content in;
        // forcing MATCH_PARENT height and STATE_EXPANDED makes the sheet fill the screen instead
        // of stopping at a peek height. Nothing happens if the container is not found.
        val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(RId.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            val layoutParams = it.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        private const val EXTRA_EXTEND_TOKEN_PASSWORD_DATA = "extra_extend_token_password_data"

        /**
         * Bundle capacity 1 matches the single entry stored.
         */
        fun createArguments(extendTokenData: AskPasswordData) = Bundle(1).apply {
            putParcelable(EXTRA_EXTEND_TOKEN_PASSWORD_DATA, extendTokenData)
        }
    }
}
