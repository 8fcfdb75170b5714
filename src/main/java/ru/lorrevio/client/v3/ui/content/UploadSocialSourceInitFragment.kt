/*
 * Runs social-network authorization for a chosen SocialUploadSource in a transparent dialog, then
 * reports success or failure under FragmentResultCode.uploadSourceInit together with the source.
 * Route stores the source in the arguments. onCreate builds a SocialAuthorizePresenter through the
 * injected factory and sends activity results to it along two paths. onResume asks the presenter
 * to authorize. The presenter's callback navigates back and sends the result, and a cancel is
 * reported as a failure.
 */
package ru.lorrevio.client.v3.ui.content

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.databinding.FragmentProgressShadeBinding
import ru.lorrevio.client.domain.auth.SocialAuthorizePresenter
import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForPhotosFactory
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.content.model.SocialUploadSource
import ru.lorrevio.client.v3.ui.content.shared.Arguments
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.navigation.setActivityResultListener
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult

class UploadSocialSourceInitFragment : MvpFragment() {

    @Inject
    lateinit var socialAuthorizePresenterFactory: SocialAuthorizePresenterForPhotosFactory

    /**
     * Created in onCreate. Every call goes through ?., so anything that arrives before creation is
     * silently dropped.
     */
    private var presenter: SocialAuthorizePresenter? = null

    /**
     * Read from the arguments on every access, so it throws if the fragment has no arguments
     * bundle.
     */
    private val socialUploadSource : SocialUploadSource
        get() = with(Arguments) { requireArguments().socialSource }

    private var progressBinding: FragmentProgressShadeBinding? = null

    class Route(
        private val source: SocialUploadSource
    ) : FragmentRoute() {

        /**
         * Created once per Route, so navigationType returns the same instance each time, while
         * arguments builds a new Bundle on every access.
         */
        private val dialogType = NavigationType.TransparentDialog(FragmentTag.uploadSocialSourceInit)

        override val arguments: Bundle
            get() = Bundle().apply {
                with(Arguments) {
                    socialSource = source
                }
            }

        override val navigationType: NavigationType.TransparentDialog
            get() = dialogType

        override fun createFragment(): UploadSocialSourceInitFragment {
            return UploadSocialSourceInitFragment()
        }
    }

    /**
     * A cancel goes through onFail, so the receiver sees initSuccess false for both cancel and
     * failure and cannot tell them apart.
     */
    private val callback = object : SocialAuthorizePresenter.Callback {
        override fun onCancel() {
            onFail()
        }
        override fun onFail() {
            // There is no popOrFinish fallback here. When the router is null, the result is still
            // sent, but this fragment does not leave the screen by itself.
            navigationRouter?.goBack()
            sendFragmentResult(
                resultCode = FragmentResultCode.uploadSourceInit,
                bundle = Bundle().apply {
                    with(Arguments) {
                        initSuccess = false
                        uploadSource = socialUploadSource.toUploadSource()
                    }
                }
            )
        }
        // The SocialAuthResult is not passed on. The bundle carries only initSuccess true and the
        // source.
        override fun onSuccess(result: SocialAuthResult) {
            navigationRouter?.goBack()
            sendFragmentResult(
                resultCode = FragmentResultCode.uploadSourceInit,
                bundle = Bundle().apply {
                    with(Arguments) {
                        initSuccess = true
                        uploadSource = socialUploadSource.toUploadSource()
                    }
                }
            )
        }
    }

    /**
     * Results that reach the fragment directly are forwarded to the presenter, as are those
     * delivered through the listener set in onCreate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = socialAuthorizePresenterFactory.createPresenter(
            fragment = this,
            source = socialUploadSource,
            stateRegistryOwner = savedStateRegistryOwner,
            lifecycleOwner = this,
            callback = callback
        )
        // A second route for activity results. Both routes call the same presenter method with
        // this fragment.
        setActivityResultListener { requestCode, resultCode, data ->
            presenter?.onActivityResult(this, requestCode, resultCode, data)
        }
        // With no navigation router, back presses pop the parent fragment manager's back stack.
        // The callback lasts as long as this fragment's lifecycle.
        if (navigationRouter == null) {
            requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentProgressShadeBinding.inflate(
            inflater,
            container,
            false
        ).also { progressBinding = it }.root
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including when the fragment returns to the foreground after
        // another screen closes. Only the presenter's callbacks close this dialog.
        presenter?.authorize(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // progressBinding is set in onCreateView, which runs before this, so the progress bar
        // stays visible while authorization is in progress.
        progressBinding?.progressL?.progressBar?.visibility = View.VISIBLE
    }
}
