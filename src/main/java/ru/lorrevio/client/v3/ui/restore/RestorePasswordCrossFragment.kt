/*
 * Shows a password-restore step with a resend action and a text containing two tappable links,
 * driven by RestorePasswordViewModel. The binding exists only between onCreateView and
 * onDestroyView, and every UI helper goes through binding?.apply, so calls made outside that
 * window do nothing. onViewCreated subscribes to screenState, and each emitted state passes
 * through onScreenStateChanged into applyScreenState, which swaps between the progress animation
 * and the content group. Tapping the action button picks which resend call to make from the
 * ScreenType stored in the fragment arguments.
 */
package ru.lorrevio.client.v3.ui.restore

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mamba.lite.R
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.setTextWithLinks
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.restore.model.RestorePasswordViewModel
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.databinding.FragmentV3RestoreCrossEmailBinding
import ru.lorrevio.client.v3.mvp.restore.presenter.RestorePasswordCrossFragmentPresenter
import unnamed.RestorePasswordStepView

class RestorePasswordCrossFragment : MvpSimpleFragment<RestorePasswordCrossFragmentPresenter>(), RestorePasswordStepView {

    companion object {
        @JvmStatic
        private val TAG = RestorePasswordCrossFragment::class.java.simpleName

        /**
         * Key built from RestorePasswordSuccessFragment.TAG plus a suffix; onActionClicked reads
         * the ScreenType from the arguments under exactly this key.
         */
        @JvmStatic
        private val TYPE_ARG_KEY = RestorePasswordSuccessFragment.TAG + "_type"
    }

    private var binding : FragmentV3RestoreCrossEmailBinding? = null

    /**
     * Public and lazy: extractViewModel runs the first time the property is read, which is in
     * observeViewModel during onViewCreated.
     */
    val viewModel: RestorePasswordViewModel by lazy {
        extractViewModel(RestorePasswordViewModel::class.java, false)
    }

    override fun getTitle(): String = getString(R.string.restore_password)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentV3RestoreCrossEmailBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        initToolbar(view)
        binding?.apply {
            actionButton.setOnClickListener(::onActionClicked)
            val linksArray = arrayOf(
                R.string.restore_cross_link1,
                R.string.restore_cross_link2
            )
            // setTextWithLinks gets the resource ids of the link phrases and calls back with the
            // tapped id, which the when turns into a URL opened through ACTION_VIEW.
            crossText.setTextWithLinks(getString(R.string.restore_cross_text), linksArray, { id ->
                val url = when (id) {
                    R.string.restore_cross_link1 -> "https://dating-portal.example/rating/"
                    R.string.restore_cross_link2 -> "https://touch.mail.ru/passremind"
                    else -> ""
                }
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // activity is null once the fragment is detached, and then the tap starts nothing.
                activity?.startActivity(browserIntent)
            })
        }
    }

    private fun onActionClicked(view: View) {
        // Only an explicit EMAIL value resends the email; missing arguments or any other
        // ScreenType fall through to resendPhoneCode.
        if(arguments?.getSerializable(TYPE_ARG_KEY) == RestorePasswordViewModel.ScreenType.EMAIL) {
            viewModel.resendEmailRestore()
        } else {
            viewModel.resendPhoneCode()
        }
    }

    private fun observeViewModel() {
        viewModel.screenState.observe(asLifecycle(), this::onScreenStateChanged)
    }

    private fun onScreenStateChanged(screenState: RestorePasswordViewModel.ScreenState?) {
        applyScreenState(screenState)
    }

    private fun showProgress() {
        binding?.apply {
            // Content is hidden while loading; both hide paths show it again.
            crossContentGroup.hide()
            pageProgress.progressAnim.show()
        }
    }

    private fun hideProgress() {
        binding?.apply {
            pageProgress?.progressAnim?.hide()
            crossContentGroup.show()
        }
    }

    private fun hideProgressForError() {
        binding?.apply {
            pageProgress?.progressAnim?.hide()
            crossContentGroup.show()
        }
    }

    private fun applyScreenState(state: RestorePasswordViewModel.ScreenState?) {
        // A null value from the LiveData is ignored, so the current visibility stays as it is.
        if (state == null) return
        when(state) {
            RestorePasswordViewModel.ScreenState.LOADING -> showProgress()
            // Example: LOADING then FORMAT_ERROR first hides the content and starts the animation,
            // then stops the animation and shows the content again.
            RestorePasswordViewModel.ScreenState.FORMAT_ERROR -> hideProgressForError()
            else -> hideProgress()
        }
    }

}
