/*
 * Confirms the permanent removal of contact chats in a Compose bottom sheet dialog. Route builds
 * the arguments bundle holding the contact creds, declares a transparent dialog navigation type
 * and creates the fragment. ScreenBody reads the creds back from those arguments and picks
 * singular or plural warning text from their count. On delete, the same creds go into a new result
 * bundle, the confirmRemoveContacts result code is sent, and the sheet is dismissed. Cancel only
 * dismisses, so no result is sent.
 */
package ru.lorrevio.client.v3.ui.contacts

import android.os.Bundle

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.core_module.contacts.ContactCreds
import ru.lorrevio.client.v3.ui.common.compose.BaseComposeBottomSheetDialogFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

/**
 * BottomSheet - suggests to confirm the permanent removal of the specified contacts chats
 * and returns [FragmentResultCode.confirmRemoveContacts] on confirm.
 *
 * As an input requires [CommonFragmentBundle.getContactCreds] in arguments.
 * If there are several contacts, the plural warning text is shown.
 *
 * @see [ConfirmRemoveContactsBottomSheet.Route]
 */
class ConfirmRemoveContactsBottomSheet : BaseComposeBottomSheetDialogFragment() {


    @Composable
    override fun ScreenBody() {

        BasicText(
            text = stringResource(id = R.string.remove_forever_question),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp, bottom = 12.dp)
                .padding(horizontal = 16.dp),
            style = Typography.subheading.copy(
                color = MambaTheme.colors.text.primary,
                textAlign = TextAlign.Center
            ),
        )

        // The arguments are read once and kept across recompositions. The value can be null, which
        // is why the size check below uses safe calls.
        val creds = remember { CommonFragmentBundle.getContactCreds(requireArguments()) }
        // A null list, an empty list or a single entry gives false; for example, three creds give
        // 3 > 1 and so true.
        val isMultiple = remember(creds) {
            creds?.size?.let { it > 1 } ?: false
        }

        BasicText(
            text = stringResource(
                id = if (isMultiple) {
                    R.string.you_cannot_restore_a_chats
                } else {
                    R.string.you_cannot_restore_a_chat
                }
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp, bottom = 12.dp)
                .padding(horizontal = 16.dp),
            style = Typography.bodySmall.copy(
                color = MambaTheme.colors.text.primary,
                textAlign = TextAlign.Center
            )
        )

        PrimaryAccentButton(
            onClick = { onDeleteConfirmed() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            size = ComponentSize.LARGE,
            text = stringResource(id = R.string.button_delete),
            isEnabled = true
        )

        SecondaryButton(
            text = stringResource(id = R.string.cancel),
            size = ComponentSize.LARGE,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            colors = SecondaryButtonColors.accent(),
            onClick = { onCancelClicked() },
        )

        // Adds space equal to the navigation bar height so the buttons sit above the system bar.
        Spacer(
            modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)
        )

    }

    /**
     * Runs outside composition, so it reads the creds again from the arguments instead of using
     * the remembered value.
     */
    private fun onDeleteConfirmed() {
        val result = FragmentResultCode.confirmRemoveContacts

        val data = Bundle().apply {
            // The creds are copied into a fresh Bundle, so the result does not share the
            // fragment's arguments bundle.
            CommonFragmentBundle.setContactCreds(this, CommonFragmentBundle.getContactCreds(requireArguments()))
        }

        // The result is sent before dismiss(), while the fragment is still attached.
        sendFragmentResult(result, data)

        dismiss()

    }


    /**
     * Closes the sheet without sending a result, so a caller listening for confirmRemoveContacts
     * gets nothing.
     */
    private fun onCancelClicked() {
        dismiss()
    }


    /**
     * @param creds list of [ContactCreds] for confirm removing
     */
    class Route(
        val creds: List<ContactCreds>
    ) : FragmentRoute() {

        /**
         * Each access builds a new Bundle. ArrayList(creds) creates a new ArrayList from the given
         * list before it is stored.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                CommonFragmentBundle.setContactCreds(
                    this,
                    ArrayList(creds)
                )
            }

        /**
         * Opens as a transparent dialog. The back stack entry is named with the
         * confirmRemoveContactsBottomSheet tag.
         */
        override val navigationType = NavigationType.TransparentDialog(
            backStackName = FragmentTag.confirmRemoveContactsBottomSheet
        )

        /**
         * Returns a new instance on every call.
         */
        override fun createFragment(): ConfirmRemoveContactsBottomSheet {
            return ConfirmRemoveContactsBottomSheet()
        }

    }

}
