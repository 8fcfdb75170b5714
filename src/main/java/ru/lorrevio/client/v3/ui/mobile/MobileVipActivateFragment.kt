/*
 * Shows a screen that offers VIP activation, in one of two modes picked by an authorized flag: an
 * authorized user can activate through the view model, while any other user is sent back to
 * authorize. Route writes the flag into a Bundle through BundleOptions, and isAuthorized reads it
 * back once. onViewCreated sets up the toolbar and the views first, then subscribes to view model
 * events. Their handlers toggle a progress overlay, show a network error notice or navigate back.
 * binding must be assigned in onCreateView before initUI runs, or the button and description stay
 * unset.
 */
package ru.lorrevio.client.v3.ui.mobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.databinding.FragmentMobileVipActivateBinding
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Boolean
import ru.lorrevio.client.v3.mvp.mobile.MobileVipActivateViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class MobileVipActivateFragment : MvpFragment() {

    companion object {
        fun newInstance(): MobileVipActivateFragment {
            return MobileVipActivateFragment()
        }
    }

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    val viewModel: MobileVipActivateViewModel by lazy {
        extractViewModel(MobileVipActivateViewModel::class.java)
    }

    // Without arguments the user is treated as authorized
    val isAuthorized: Boolean by lazy {
        // The value is cached by lazy, so arguments changed after the first read are not seen.
        arguments?.let { with(BundleOptions) { it.authorized } } ?: true
    }

    var navigationEnabled = false

    /**
     * Assigned in onCreateView; every use goes through a null-safe call.
     */
    var binding: FragmentMobileVipActivateBinding? = null

    override fun releaseResources() = Unit

    override fun attachPresenter() = Unit

    override fun isViewReady(): Boolean {
        return navigationEnabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMobileVipActivateBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        initUI()

        // Observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        binding?.let {

            with(viewModel) {
                activateSuccessEvent.observe(viewLifecycleOwner) { onCodeActivated(it) }
                loading.observe(viewLifecycleOwner) { onLoadingChanged(it) }
                activateErrorEvent.observe(viewLifecycleOwner) { onCheckError(it) }
                savedCodeErrorEvent.observe(viewLifecycleOwner) { onCodeUnavailable(it) }
                savedCodeOkEvent.observe(viewLifecycleOwner) { onCodeAvailable(it) }
            }
        }
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        toolbar?.apply {
            setNavigationIcon(R.drawable.universal_ic_close_blue)
            // The toolbar close icon goes through cancel, not close, so an authorized user's
            // dismissal is reported to the view model.
            setNavigationOnClickListener { cancel() }
        }
    }

    private fun initUI() {
        binding?.let { b ->

            with(b.activateBtn) {
                // The same flag picks both label and action: activate when authorized, otherwise
                // just leave the screen.
                setText(if(isAuthorized) R.string.showcase_buy_vip_button_title else R.string.authorize)
                setOnClickListener {
                    if(isAuthorized) {
                        viewModel.activate()
                    }
                    else{
                        close()
                    }
                }
            }

            b.noticeDescription.text = getString(if(isAuthorized) R.string.mobile_vip_activation_description else R.string.authorize_for_vip_please)

        }
    }

    private fun onCodeActivated(it: Unit){
        logTraceGroup("MOBILE_VIP", "On code activated!")
        close()
    }

    private fun onLoadingChanged(b: Boolean?) {
        // A null value counts as not loading, so the content is shown and the progress bar hidden.
        if (b == true) {
            binding?.progressLl?.progressBar?.visibility = View.VISIBLE
            binding?.content?.visibility = View.GONE
        } else {
            binding?.progressLl?.progressBar?.visibility = View.GONE
            binding?.content?.visibility = View.VISIBLE
        }
    }

    private fun onCheckError(it: Unit){
        logDebugGroup("MOBILE_VIP", "Error while checking code")
        // requireActivity throws if the fragment is no longer attached to an activity.
        noticeInteractor.showNetworkErrorLight(requireActivity())
    }

    private fun onCodeUnavailable(it: Unit){
        logTraceGroup("MOBILE_VIP", "On code unavailable")
        close()
    }

    private fun onCodeAvailable(it: Unit) {
        logTraceGroup("MOBILE_VIP", "On code available")
        // Only an unauthorized user reports the suggestion as shown.
        if(!isAuthorized) {
            viewModel.onSuggestionShown()
        }
    }

    /**
     * Unlike close, this first tells the view model that activation was closed, but only for an
     * authorized user.
     */
    private fun cancel(){
        if(isAuthorized) {
            logTraceGroup("MOBILE_VIP", "Cancel request")
            viewModel.onActivationClosed()
        }
        navigateBack()
    }

    private fun close() {
        logTraceGroup("MOBILE_VIP", "Close request")
        navigateBack()
    }

    object BundleOptions {
        /**
         * The same delegated Bundle property is written by Route and read by isAuthorized.
         */
        var Bundle.authorized by BundleExtra.Boolean(null, null, true)
    }

    class Route(
        val authorized: Boolean
    ) : FragmentIntentRoute() {

        /**
         * A fresh Bundle is built on every read, carrying the authorized value passed to the
         * constructor.
         */
        override val arguments: Bundle?
            get() {
                val bundle = Bundle()
                with(BundleOptions) { bundle.authorized = this@Route.authorized }
                return bundle
            }

        /**
         * The flag is also carried in the navigation URI, alongside the Bundle arguments.
         */
        override val uri get() = NavigationUri.MobileVipActivation(authorized)

        override fun createFragment(): MobileVipActivateFragment {
            return newInstance()
        }
    }
}
