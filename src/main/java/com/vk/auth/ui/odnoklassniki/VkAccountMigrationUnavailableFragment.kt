/*
 * Screen shown when account linking is unavailable, offering back navigation and a link to the
 * client support service. The locale is applied in onCreate and again in each back-click handler
 * before leaving. The layout is inflated with a themed inflater, and the views are wired in
 * onViewCreated. The toolbar navigation icon and the try-another-number button both simply go back
 * through the activity.
 */
package com.vk.auth.ui.odnoklassniki

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.utils.AuthUtils
import unnamed.AuthPictureProvider
import unnamed.R
import unnamed.SuperAppApi
import unnamed.ThemedInflater

class VkAccountMigrationUnavailableFragment : Fragment() {

    /**
     * lateinit fields are assigned in onViewCreated, so reading them before then throws.
     */
    private lateinit var supportButton: View
    private lateinit var tryAnotherPhoneButton: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AuthUtils.applyLocale(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ThemedInflater.themed(inflater).inflate(
            R.layout.vk_auth_linking_account_unavailable_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This lookup is nullable, but the layout must still contain R.id.toolbar, since the
        // non-null lookup below would otherwise fail.
        val toolbar: VkAuthToolbar? = view.findViewById(R.id.toolbar)
        toolbar?.setPicture(AuthPictureProvider.createPicture(requireContext()))
        supportButton = view.findViewById(R.id.support_button)
        tryAnotherPhoneButton = view.findViewById(R.id.try_another_number_text_view)
        val subTitle: TextView = view.findViewById(R.id.subtitle_text_view)
        // The subtitle is the failure string formatted with the friends string as its argument.
        subTitle.text = getString(
            R.string.vk_account_linking_failed,
            getString(R.string.vk_account_linking_friends)
        )
        val navigationToolbar: VkAuthToolbar = view.findViewById(R.id.toolbar)
        navigationToolbar.setNavigationIconVisible(visible = true)
        navigationToolbar.setNavigationOnClickListener {
            AuthUtils.applyLocale(it.context)
            requireActivity().onBackPressed()
        }
        tryAnotherPhoneButton.setOnClickListener {
            AuthUtils.applyLocale(it.context)
            requireActivity().onBackPressed()
        }
        supportButton.setOnClickListener {
            val supportServiceLink = VkClientAuthLib.legalInfo.clientSupportServiceLink
            // When legal info has no support link, checkNotNull throws IllegalStateException with
            // this message, so the link must be configured before this button is used.
            checkNotNull(supportServiceLink) { "init VkClientLegalInfo with clientSupportServiceLink" }
            val uri = Uri.parse(supportServiceLink)
            SuperAppApi.linksBridge().openUri(requireContext(), uri)
        }
    }
}
