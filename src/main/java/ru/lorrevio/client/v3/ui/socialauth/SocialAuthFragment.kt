/*
 * Runs a social OAuth sign-in for one vendor inside a transparent dialog and hands the outcome
 * back to the caller as a fragment result, closing itself each time it reports. The Route puts the
 * vendor and the onboarding-design flag into the arguments, and onCreate reads them back to build
 * a presenter through the injected factory. Activity results reach the presenter both through a
 * navigation listener and through the onActivityResult override, and authorization starts in
 * onResume. While the presenter works, the screen shows only a fullscreen loader, and the outcome
 * is carried in the SocialAuthResult bundle.
 */
package ru.lorrevio.client.v3.ui.socialauth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.domain.auth.SocialAuthorizePresenter
import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForAuthFactory
import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullscreenShadowBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.navigation.setActivityResultListener
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult

class SocialAuthFragment : MvpFragment() {

    class Route(
        private val oauthVendor: OauthVendor,
        private val useOnboardingDesign: Boolean,
    ) : FragmentRoute() {
        override val navigationType = NavigationType.TransparentDialog(FragmentTag.socialAuth)

        override fun createFragment(): SocialAuthFragment = SocialAuthFragment()

        /**
         * The bundle is rebuilt from the constructor values on each access, and the
         * CommonFragmentBundle getters in this fragment read the same keys back.
         */
        override val arguments: Bundle
            get() = with(CommonFragmentBundle) {
                Bundle().apply {
                    setOauthVendor(oauthVendor)
                    setUseOnboardingDesign(useOnboardingDesign)
                }
            }
    }

    /**
     * This must be injected before onCreate calls createPresenter, otherwise the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var socialAuthPresenterFactory: SocialAuthorizePresenterForAuthFactory

    /**
     * Each outcome closes the dialog first and then sends the result code ok, so the caller has to
     * tell success, cancel and failure apart by the bundle contents rather than by the code.
     */
    private val callback = object : SocialAuthorizePresenter.Callback {
        override fun onSuccess(result: SocialAuthResult) {
            activityRouter?.goBack()
            sendFragmentResult(
                resultCode = FragmentResultCode.ok,
                bundle = result.toBundle()
            )
        }

        override fun onCancel() {
            activityRouter?.goBack()
            sendFragmentResult(
                resultCode = FragmentResultCode.ok,
                bundle = SocialAuthResult.Cancel.toBundle()
            )
        }

        override fun onFail() {
            activityRouter?.goBack()
            sendFragmentResult(
                resultCode = FragmentResultCode.ok,
                bundle = SocialAuthResult.UknownError.toBundle()
            )
        }
    }

    /**
     * This stays null when the vendor is missing or the factory returns null, and the safe calls
     * in onActivityResult and onResume then do nothing.
     */
    private var presenter: SocialAuthorizePresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val oauhVendor = with(CommonFragmentBundle) { requireArguments().getOauthVendor() }
        // Without a vendor no presenter can be built, so the fragment closes and reports the error
        // code with UknownError, which is the only paths besides a null presenter that use that
        // code.
        if (oauhVendor == null) {
            activityRouter?.goBack()
            sendFragmentResult(resultCode = FragmentResultCode.error, bundle = SocialAuthResult.UknownError.toBundle())
            return
        }
        presenter =
            socialAuthPresenterFactory.createPresenter(
                oauthVendor = oauhVendor,
                fragment = this,
                stateRegistryOwner = savedStateRegistryOwner,
                lifecycleOwner = this,
                onboardingDesign = with(CommonFragmentBundle) { requireArguments().getUseOnboardingDesign() },
                callback = callback
            )

        // The factory's return type allows null, and this case is handled like a missing vendor.
        if (presenter == null) {
            activityRouter?.goBack()
            sendFragmentResult(resultCode = FragmentResultCode.error, bundle = SocialAuthResult.UknownError.toBundle())
            return
        }

        // The result listener is registered only after a presenter exists, and it passes this
        // fragment along so the presenter can act on it.
        setActivityResultListener { requestCode, resultCode, data ->
            presenter?.onActivityResult(this, requestCode, resultCode, data)
        }
    }

    // результат также форвардим в презентер через наследование
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The onboarding design selects the LIGHT theme, and otherwise null is passed so
        // composeView applies its own default.
        return composeView(themeType = if (with(CommonFragmentBundle) { requireArguments().getUseOnboardingDesign() }) MambaThemeType.LIGHT else null) {
            FullscreenShadowBirdLoader()
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume rather than only the first one, and the fragment is handed to
        // the presenter on each call.
        presenter?.authorize(this)
    }
}
