/*
 * Shows the email verification screen from an XML layout and sends its two button taps to
 * VerificationEmailViewModel, which answers through one-shot events. The accept button and a
 * successful resend both raise resendSuccessEvent, and the fragment answers that event by
 * navigating back. An error from the resend raises alreadyVerifiedEvent, which closes the screen
 * through the injected navigator, so navigator must be injected before that event can arrive.
 * Route builds the fragment for navigation.
 */
package ru.lorrevio.client.v3.ui.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import javax.inject.Inject

import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

/**
 * Фрагмент подтверждения Email адреса.
 *
 * При нажатии на первичную кнопку пользователь возвращается назад.
 *
 * При нажатии на кнопку повторной отправки письма происходит соответствующий вызов на бэк,
 * после чего экран закрывается.
 */
class VerificationEmailFragment : MvpFragment() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * Created on first access, which is the observe call in onViewCreated, after the fragment is
     * attached.
     */
    private val viewModel: VerificationEmailViewModel by lazy {
        extractViewModel(VerificationEmailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.verification_email_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)

        view.findViewById<Button>(R.id.btn_accept).setOnClickListener {
            viewModel.confirmVerified()
        }

        view.findViewById<TextView>(R.id.btn_retry).setOnClickListener {
            viewModel.resendVerificationEmail()
        }

        // Observers tied to viewLifecycleOwner are dropped when the view is destroyed, so a
        // recreated view registers fresh ones without doubling them.
        viewModel.resendSuccessEvent.observe(viewLifecycleOwner) {
            navigateBack()
        }
        viewModel.alreadyVerifiedEvent.observe(viewLifecycleOwner) {
            navigator.closeScreen(this)
        }
    }

    override fun getTitle(): String {
        return getString(R.string.email_method_title)
    }

    class Route : FragmentRoute() {
        /**
         * The fragment takes no arguments, so the route passes none.
         */
        override val arguments: Nothing?
            get() = null

        /**
         * The clear-top navigation is keyed by the SHOW_EMAIL_VERIFICATION_SCREEN tag.
         */
        override val navigationType: NavigationType.ClearTop =
            NavigationType.ClearTop(FragmentTag.SHOW_EMAIL_VERIFICATION_SCREEN)

        override fun createFragment(): VerificationEmailFragment {
            return VerificationEmailFragment()
        }
    }

    companion object {
        val tag: String = VerificationEmailFragment::class.java.simpleName

        /**
         * Goes through Route, so the route and this factory always produce the same fragment with
         * no arguments.
         */
        fun newInstance(): VerificationEmailFragment = Route().createFragment()
    }
}
