/*
 * Runs a messenger-based verification step: the view model supplies a confirmation URL, which this
 * fragment opens in an external app, and it reports loading, error and success states that this
 * fragment draws or turns into navigation calls. The vendor goes in through the arguments bundle
 * in newInstance and is decoded in onCreate, where the view model is initialised together with any
 * saved state. The browser result comes back through onActivityResult to the view model. Observers
 * are attached in onViewCreated. The view binding exists only between onCreateView and
 * onDestroyView, so every view update goes through the nullable binding.
 */
package ru.lorrevio.client.v3.ui.verification

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.mamba.lite.R
import javax.inject.Inject
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.verification.MessengerVerificationVendor
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.verification.model.VerificationMessengerViewModel
import ru.lorrevio.client.v3.mvp.verification.model.VerificationNavigationViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.databinding.VerificationMessengerFragmentBinding
import unnamed.ResultState

class VerificationMessengerFragment : MvpFragment() {

    companion object {
        val TAG: String = VerificationMessengerFragment::class.java.simpleName

        val tag: String
            get() = TAG

        /**
         * The vendor is stored as its enum ordinal and turned back into a constant with values()
         * in onCreate, so the stored number stays tied to the declaration order of
         * MessengerVerificationVendor.
         */
        fun newInstance(vendor: MessengerVerificationVendor): VerificationMessengerFragment {
            val fragment = VerificationMessengerFragment()
            fragment.arguments = Bundle().apply {
                putInt("ARG_VENDOR", vendor.ordinal)
            }

            return fragment
        }
    }

    private val navigationViewModel by lazy {
        extractViewModel(VerificationNavigationViewModel::class.java, false)
    }

    private val viewModel by lazy {
        extractViewModel(VerificationMessengerViewModel::class.java)
    }

    private var binding: VerificationMessengerFragmentBinding? = null

    @Inject
    lateinit var navigator: Navigator

    /**
     * The check asks the package manager whether any activity can take ACTION_VIEW for this URI.
     * If the fragment has no activity or no app matches, it shows a toast and closes the flow
     * rather than starting the intent. Otherwise the request code carries the result back through
     * onActivityResult to the view model.
     */
    private fun openUrl(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        val packageManager: PackageManager? = activity?.packageManager
        if (packageManager != null && browserIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(browserIntent, 10038)
        } else {
            Toast.makeText(
                    activity,
                    resources.getString(R.string.no_app_to_handle_error),
                    Toast.LENGTH_LONG
            ).show()
            navigationViewModel.onDismiss()
        }
    }

    private fun handleLoadingState(loadingState: ResultState<VerificationMessengerViewModel.ErrorType>?) {
        // Null emissions are ignored. After onDestroyView the binding is null, so the run block is
        // skipped and no view is touched.
        loadingState ?: return

        binding?.run {

            when (loadingState.state) {
                LoadingState.LOADING -> {
                    pageProgress.progressAnim.show()
                    pageError.pageError.hide()
                }
                LoadingState.ERROR -> {
                    pageProgress.progressAnim.hide()
                    pageError.pageError.show()

                    // Only FAILED_BOT closes the flow. Any other error type leaves the error page
                    // visible with its retry button.
                    if (loadingState.errorType == VerificationMessengerViewModel.ErrorType.FAILED_BOT) {
                        navigationViewModel.onDismiss()
                    }
                }
                LoadingState.SUCCESS -> {
                    // On success the flow is dismissed and the password dialog hidden, without
                    // touching the progress or error views.
                    navigationViewModel.onDismiss()
                    navigationViewModel.hidePasswordDialog()
                }
                else -> Unit
            }
        }
    }

    private fun openNotice(notice: INotice) {
        navigator.openNoticeForm(this, notice)
    }

    fun setupViews() = Unit

    fun setupViewModel() = Unit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, or a missing key, the index falls back to 0, which is the first
        // declared vendor.
        viewModel.init(
                _vendor = MessengerVerificationVendor.values()[arguments?.getInt("ARG_VENDOR", 0)
                        ?: 0],
                savedState = savedInstanceState
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VerificationMessengerFragmentBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so it is non-null here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected while the fragment itself stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The error page is shared layout, so its text is set here to the confirmation-URL failure
        // message.
        binding?.pageError?.errorText?.text = getString(R.string.telegram_confirmation_url_receive_error)
        binding?.pageError?.retryButton?.setOnClickListener { onRetryClicked(it) }

        viewModel.errorState.observe(asLifecycle()) { handleLoadingState(it) }
        viewModel.confirmationUrlEvent.observe(asLifecycle()) { openUrl(it) }
        viewModel.noticeState.observe(asLifecycle()) { openNotice(notice = it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    private fun onRetryClicked(v: View) {
        // Restarting should lead to a new LOADING state, which hides the error page and shows
        // progress again.
        viewModel.restart()
    }
}
