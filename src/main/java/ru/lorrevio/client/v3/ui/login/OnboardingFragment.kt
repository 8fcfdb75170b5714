/*
 * Shows the sign-in onboarding screen. It offers one primary auth method on a large button and the
 * remaining methods in a bottom-sheet menu. The view model's vendors list drives the UI:
 * onAuthMethodsChanged drops messenger methods that no installed app can open, binds the first
 * remaining method to the main button, and passes the rest to the menu and next buttons.
 * Bottom-sheet picks come back as a fragment result carrying an integer id, which
 * handleBottomVariant maps to an action. Observers are tied to viewLifecycleOwner, and binding is
 * nulled in onDestroyView, so view access goes through binding?.
 */
package ru.lorrevio.client.v3.ui.login

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.mamba.lite.R

import javax.inject.Inject

import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.presenter.BiometricAuthPresenter
import ru.lorrevio.client.util.autotest.maintenance.replace_id.ReplaceIdEnvironment
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.view.linkify
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.setVisible
import ru.lorrevio.client.v3.mvp.login.model.AuthMethod
import ru.lorrevio.client.v3.mvp.login.model.SocialAuthorizationViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.widget.bottomsheet.BottomSheetFragment

import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.Constants
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetList
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetListElement
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetOptions
import ru.lorrevio.client.FragmentResultCode
import androidx.core.content.ContextCompat
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.databinding.FragmentOnboardingBinding
import ru.lorrevio.client.v2.view.LinkListener
import unnamed.Logger
import unnamed.OnboardingUiFactory
import unnamed.ReplaceViewIdInteractorFactory
import unnamed.RestartAfterAuthInteractor
import androidx.activity.result.ActivityResultLauncher
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.v2.view.LinkInfo

/**
 * Navigation goes through OnboardingActivity.navigationManager; when hosted by any other activity,
 * getNavigationManager returns null and those navigation calls do nothing.
 */
class OnboardingFragment : MvpFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var biometricAuthPresenter: BiometricAuthPresenter

    @Inject
    lateinit var restartAfterAuthInteractor: RestartAfterAuthInteractor

    @Inject
    lateinit var onboardingUiFactory: OnboardingUiFactory

    @Inject
    lateinit var replaceViewIdInteractorFactory: ReplaceViewIdInteractorFactory

    /**
     * Resolved on first access, which happens in onCreate through onFragmentCreated.
     */
    private val viewModel: SocialAuthorizationViewModel by lazy {
        extractViewModel(SocialAuthorizationViewModel::class.java)
    }

    /**
     * Created in onCreate; until then noticeChannel events are skipped by the ?. call.
     */
    private var noticeLauncher: ActivityResultLauncher<INotice>? = null
    /**
     * Built in onCreate only when the fragment has an activity; while it is null,
     * showBottomMenuFragment shows nothing.
     */
    private var bottomSheetManager: FragmentNavigator? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentOnboardingBinding? = null

    /**
     * Called from onViewCreated. Every observer is bound to viewLifecycleOwner, so observers are
     * removed with the view and registered again when the view is recreated, without piling up.
     */
    private fun bindViewModel() {
        with(viewModel) {
            vendors.observe(viewLifecycleOwner, ::onAuthMethodsChanged)
            biometricPromptEvent.observe(viewLifecycleOwner, ::onBiometricAuthRequested)
            closeEvent.observe(viewLifecycleOwner, ::restartAfterAuth)
            noticeChannel.observe(viewLifecycleOwner) {
                noticeLauncher?.launch(it)
            }
            selectedVendor.observe(viewLifecycleOwner, ::navigateToVendorAuth)
            mobileVipEvent.observe(viewLifecycleOwner) {
                navigator.openMobileVip(false, this@OnboardingFragment)
            }
            // A true value means biometrics are not supported, which shows the
            // recommended-technologies text; false hides it.
            biometricState.observe(viewLifecycleOwner) { isBiometricNotSupported ->
                binding?.recommendedTechnologiesText?.setVisible(!isBiometricNotSupported)
            }
        }

        // A successful biometric sign-in restarts the same way closeEvent does in
        // restartAfterAuth.
        biometricAuthPresenter.authSuccessEvent.observe(viewLifecycleOwner) {
            restartAfterAuthInteractor.restart(this)
        }
    }

    /**
     * Example: filtered methods [A, B, C] put A on the main button and give [B, C] to both the
     * menu and next buttons. An empty list binds no main button and leaves the menu with only its
     * fixed -1 entry.
     */
    private fun onAuthMethodsChanged(vendors: List<AuthMethod>?) {
        if (vendors == null) return

        val availableVendors = filterAvailableMethods(vendors)

        // drop(1) runs on the filtered list, so the menu never repeats the method already shown on
        // the main button.
        setupMenuButton(availableVendors.drop(1))
        availableVendors.firstOrNull()?.let { bindSelectedMethod(it) }
        setupNextButton(availableVendors.drop(1))
    }

    /**
     * The Unit parameter exists only so this matches the observer signature as a method reference.
     */
    private fun onBiometricAuthRequested(unit: Unit) = biometricAuthPresenter.authenticate()

    private fun navigateToVendorAuth(authVendor: AuthVendor?) {
        getNavigationManager()?.openAuthorization(true, authVendor)
    }

    // Messenger methods are kept only when some installed app can open their URL
    private fun filterAvailableMethods(authMethods: List<AuthMethod>): java.util.ArrayList<AuthMethod> {
        // One ACTION_VIEW intent is reused, and its data is overwritten with each messenger's URL
        // before resolving.
        val browseIntent = Intent(Intent.ACTION_VIEW)
        // With no attached activity this is null, so all three messengers are dropped while every
        // other method is kept.
        val packageManager = activity?.packageManager
        val excludedMessengers = arrayOf(
            AuthVendor.WHATSAPP.stringRepresentation,
            AuthVendor.TELEGRAM.stringRepresentation,
            AuthVendor.VIBER.stringRepresentation
        )
        val filteredMethods = java.util.ArrayList<AuthMethod>()
        authMethods.forEach { authVendor ->
            if (authVendor is AuthMethod.Vendor) {
                // Matching uses vendorInfo.name against the string forms of WHATSAPP, TELEGRAM and
                // VIBER.
                if (authVendor.vendorInfo.name in excludedMessengers) {
                    browseIntent.data = Uri.parse(authVendor.vendorInfo.url)
                    // resolveActivity returns null when no installed app handles the URL, and then
                    // the method is left out.
                    if (packageManager != null && browseIntent.resolveActivity(packageManager) != null) {
                        filteredMethods.add(authVendor)
                    }
                } else {
                    filteredMethods.add(authVendor)
                }
            } else {
                filteredMethods.add(authVendor)
            }
        }
        return filteredMethods
    }

    /**
     * Reads the current vendors value on each call; null is treated as an empty list.
     */
    private fun getAvailableMethods(): java.util.ArrayList<AuthMethod> {
        return filterAvailableMethods(this.viewModel.vendors.value.orEmpty())
    }

    /**
     * Recomputes the menu items from the current vendors, with the primary method dropped. Unlike
     * setupMenuButton, it adds no fixed -1 entry, and Biometric methods are skipped.
     */
    private fun buildBottomMenuItems(): java.util.ArrayList<BottomSheetListElement> {
        val data = getAvailableMethods().drop(1)
        val authDataList = java.util.ArrayList<BottomSheetListElement>()
        data.forEach { authVendor ->
            if (authVendor is AuthMethod.Vendor) {
                val vendorId = getVendorId(authVendor)
                val title = onboardingUiFactory.getButtonMethodName(authVendor)
                val textColor = resources.getColor(R.color.universal_clickable_text_color)
                val icon = onboardingUiFactory.getMenuIcon(authVendor)
                authDataList.add(BottomSheetListElement(vendorId, title, true, textColor, icon))
            }
        }
        return authDataList
    }

    /**
     * These ids double as bottom-sheet result codes for handleBottomVariant: Biometric gives 0, a
     * Vendor with a null vendor gives -100 (a no-op), and null gives -1 (other methods).
     */
    private fun getVendorId(authMethod: AuthMethod?): Int {
        return when (authMethod) {
            is AuthMethod.Biometric -> 0
            is AuthMethod.Vendor -> authMethod.vendorInfo.vendor?.id ?: -100
            else -> -1
        }
    }

    private fun getNavigationManager(): OnboardingNavigationManager? = if (activity is OnboardingActivity) {
        (activity as OnboardingActivity).navigationManager
    } else {
        null
    }

    /**
     * The first entry always has id -1 and is built by passing null to the factory. The element
     * list is captured at setup time, and the click listener is replaced on every vendors change.
     */
    private fun setupMenuButton(vendors: List<AuthMethod>?) {
        val authDataList = java.util.ArrayList<BottomSheetListElement>()
        authDataList.add(
            BottomSheetListElement(
                -1,
                onboardingUiFactory.getButtonMethodName(null),
                true,
                resources.getColor(R.color.universal_clickable_text_color),
                onboardingUiFactory.getMenuIcon(null)
            )
        )
        // Only Vendor entries are added; a Biometric method among the rest does not reach the
        // menu.
        vendors.orEmpty().forEach { authVendor ->
            if (authVendor is AuthMethod.Vendor) {
                val vendorId = getVendorId(authVendor)
                val title = onboardingUiFactory.getButtonMethodName(authVendor)
                val textColor = resources.getColor(R.color.universal_clickable_text_color)
                val icon = onboardingUiFactory.getMenuIcon(authVendor)
                authDataList.add(BottomSheetListElement(vendorId, title, true, textColor, icon))
            }
        }

        // If the view is gone, the list is built but never attached.
        binding?.menuButton?.setOnClickListener {
            onMenuClicked(authDataList)
        }
    }

    private fun onMenuClicked(menuElements: java.util.ArrayList<BottomSheetListElement>) =
        showBottomMenuFragment(menuElements,
            BottomSheetOptions(true))

    /**
     * Builds the same vendor items as the menu button but without the -1 entry, and enables the
     * next button.
     */
    private fun setupNextButton(vendors: List<AuthMethod>?) {

        binding?.let {
            it.nextButton.isEnabled = true

            val authDataList = java.util.ArrayList<BottomSheetListElement>()

            vendors.orEmpty().forEach { authVendor ->
                if (authVendor is AuthMethod.Vendor) {
                    val vendorId = getVendorId(authVendor)
                    val title = onboardingUiFactory.getButtonMethodName(authVendor)
                    val textColor = resources.getColor(R.color.universal_clickable_text_color)
                    val icon = onboardingUiFactory.getMenuIcon(authVendor)
                    authDataList.add(BottomSheetListElement(vendorId, title, true, textColor, icon))
                }
            }

            it.nextButton.setOnClickListener {
                onNextMenuClicked(authDataList)
            }
        }
    }

    private fun onNextMenuClicked(menuElements: java.util.ArrayList<BottomSheetListElement>) =
        showBottomMenuFragment(menuElements,
            BottomSheetOptions(true))

    /**
     * A click on the main button goes straight to viewModel.onAuthMethodSelected rather than
     * through id mapping, so Biometric works here too.
     */
    private fun bindSelectedMethod(authMethod: AuthMethod) {
        binding?.let {
            it.authMethodButton.apply {
                this.isEnabled = true
                setOnClickListener { onAuthMethodClicked(authMethod) }
                background = onboardingUiFactory.getButtonBackground(authMethod)
            }

            it.authMethodIcon.setImageDrawable(onboardingUiFactory.getButtonIcon(authMethod))

            it.authMethodText.apply {
                // The factory supplies a format string, and the method name is inserted as its
                // argument.
                text = getString(
                    onboardingUiFactory.getButtonTextRes(authMethod),
                    onboardingUiFactory.getButtonMethodName(authMethod)
                )
                setTextColor(onboardingUiFactory.getButtonTextColor(authMethod))
            }
        }

    }

    private fun onAuthMethodClicked(authMethod: AuthMethod) = viewModel.onAuthMethodSelected(authMethod)

    /**
     * The dialog uses a fixed tag. The user's pick comes back through the fragment result
     * registered in onCreate and lands in onBottomSheetResult.
     */
    private fun showBottomMenuFragment(
        mutableList: List<BottomSheetListElement>,
        options: BottomSheetOptions,
    ) {
        bottomSheetManager?.showDialog("BottomSheetFragmentTag") {
            BottomSheetFragment.newInstance(
                BottomSheetList(
                    mutableList,
                    options
                )
            )
        }
    }

    /**
     * This screen has no toolbar.
     */
    override fun initToolbar(root: View) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.apply {
            // The dialog navigator uses the activity's fragment manager and this fragment's
            // container id.
            bottomSheetManager =
                FragmentNavigator(supportFragmentManager, this@OnboardingFragment.getContainerId())
        }

        noticeLauncher = navigator.createNoticeLauncher(this) {
            // When an external-messenger notice closes with no action, the bottom menu is reopened
            // from the current vendors.
            if (it?.noticeId == NoticeId.EXTERNAL_MESSENGER_OPEN && it?.actionId == ActionId.NONE) showBottomMenu()
        }

        // A null bundle means a first open rather than a restore, so the screen is tracked only
        // once.
        if (savedInstanceState == null) {
            analyticsManager.trackOpenScreen("Authorisation")
        }

        viewModel.onFragmentCreated(true, true, savedInstanceState, this)
        biometricAuthPresenter.attach(this)
        // Registered once per fragment instance, so bottom-sheet results survive view recreation.
        this.observeFragmentResult(FragmentResultCode.selectedKey(), this, ::onBottomSheetResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The view model writes its state so that onFragmentCreated can read it back from
     * savedInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData delivers values only once the lifecycle is started, so the handlers that touch
        // binding run after the rest of this method has set up the views.
        bindViewModel()

        binding?.let {

            MambaUiUtils.fitContent(it.root, it.contentContainer)

            // On tablets the content container wraps its content instead of using the layout's
            // height.
            if (MambaApplication.isTablet()) {
                it.contentContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // The fade plays only on a first open; after a restore the progress view is hidden at
            // once.
            if (savedInstanceState == null) {
                animateProgress()
            } else {
                it.progressAnim.hide()
            }

            it.closeButton.setOnClickListener {
                onCloseClicked()
            }
            // Spans need LinkMovementMethod to receive taps. The ?. is there because the binding
            // exposes this view as nullable, meaning some layout variants lack it.
            it.recommendedTechnologiesText?.movementMethod = LinkMovementMethod.getInstance()
            it.recommendedTechnologiesText?.text = getString(R.string.recommended_technologies_alert).linkify(
                object : LinkListener {
                    override fun onLinkClick(pos: Int) {
                        navigator.openRecommendedTechnologies(this@OnboardingFragment)
                    }
                },
                LinkInfo(
                    getString(R.string.recommended_technologies_alert_link)
                )
            )
            it.skipButton?.setOnClickListener { onSkipClicked() }
            it.promoButton.setOnClickListener {
                onPromoClicked()
            }

            setupPromoImages()
        }
    }

    private fun onBottomSheetResult(
        key: String,
        bundle: Bundle,
    ) {
        // A missing result or type is logged and otherwise ignored.
        val result = with(BottomSheetFragment.BundleResult) { bundle.resultListItem }
        Logger.debug(this, "Bottom variant type ${result?.type}")
        result?.type?.let { handleBottomVariant(it) }
    }

    private fun onCloseClicked() {
        // Non-Mamba brands call viewModel.signInWithMailRu. Mamba opens the authorization screen
        // without a vendor.
        if (!Constants.BRAND.isMamba()) {
            viewModel.signInWithMailRu()
        } else {
            getNavigationManager()?.openAuthorization(false, null)
        }
    }

    private fun onSkipClicked() {
        // Past the intro, straight to the registration cascade.
        getNavigationManager()?.showRegistration(false, null)
    }

    private fun onPromoClicked() {
        navigator.openPromo(this)
    }

    private fun showBottomMenu() = showBottomMenuFragment(buildBottomMenuItems(),
        BottomSheetOptions(true))

    /**
     * Example: variant 5 searches the unfiltered vendors value for a Vendor whose vendor id is 5
     * and selects it. If none matches, nothing happens.
     */
    private fun handleBottomVariant(variant: Int) {
        when (variant) {
            // -100 needs no action
            -100 -> Unit
            -1 -> getNavigationManager()?.openOtherMethods()
            // Id 0 is the Biometric code from getVendorId.
            0 -> biometricAuthPresenter.authenticate()
            else ->
                viewModel.vendors.value
                    .orEmpty()
                    .find {
                        when (it) {
                            is AuthMethod.Vendor -> it.vendorInfo.vendor?.id == variant
                            // Biometric never matches here because its id is handled by the 0
                            // branch.
                            AuthMethod.Biometric -> false
                        }
                    }
                    ?.let(viewModel::onAuthMethodSelected)
        }
    }

    /**
     * Fades progressAnim from alpha 1 to 0 over 800 ms; the view keeps its place in the layout at
     * alpha 0.
     */
    private fun animateProgress() {
        binding?.let {
            val animator = ObjectAnimator.ofFloat(it.progressAnim, "alpha", 1f, 0f)
            animator.duration = 800
            AnimatorSet().run {
                play(animator)
                start()
            }
        }
    }

    private fun setupPromoImages() {
        binding?.let { binding ->

            context?.let {
                // SRC_IN on the Mamba logo replaces its colors with the color resource while
                // keeping its shape.
                if (Constants.BRAND.isMamba()) {

                    binding.logo.setImageDrawable(
                        ContextCompat.getDrawable(it, R.drawable.logo_blue))

                    binding.girl.setImageDrawable(
                        ContextCompat.getDrawable(it, R.drawable.mamba_girl))

                    binding.logo.setColorFilter(
                        ContextCompat.getColor(
                            it,
                            R.color.onboarding_universal_background_layer_color
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    binding.logo.setImageDrawable(
                        ContextCompat.getDrawable(it, R.drawable.logo_mail))
                    binding.girl.setImageDrawable(
                        ContextCompat.getDrawable(it, R.drawable.mailru_girl))
                }
            }


            // A one-shot layout listener. After the first layout, the girl image is hidden on
            // phones if it overlaps the promo view. It removes itself at the end so the check runs
            // once, and it holds the local binding, not the field.
            binding.girl.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (isOverlapping(binding.promo, binding.girl) && !MambaApplication.isTablet()) {
                        binding.girl.hide()
                    }

                    binding.girl.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Compares the two views' on-screen rectangles with strict inequalities, so touching edges do
     * not count. Example: view1 spans x 0..100 and view2 spans x 100..200; 100 > 100 is false, so
     * they do not overlap.
     */
    private fun isOverlapping(view1: View, view2: View): Boolean {
        val location1 = IntArray(2)
        val location2 = IntArray(2)

        view1.getLocationOnScreen(location1)
        view2.getLocationOnScreen(location2)

        val view1Left = location1[0]
        val view1Top = location1[1]
        val view1Right = view1Left + view1.width
        val view1Bottom = view1Top + view1.height

        val view2Left = location2[0]
        val view2Top = location2[1]
        val view2Right = view2Left + view2.width
        val view2Bottom = view2Top + view2.height

        return view1Left < view2Right &&
                view1Right > view2Left &&
                view1Top < view2Bottom &&
                view1Bottom > view2Top
    }

    /**
     * Bound to closeEvent. The Unit parameter only fits the observer signature.
     */
    private fun restartAfterAuth(result: Unit) {
        restartAfterAuthInteractor.restart(this)
    }

    companion object {
        /**
         * Takes no arguments; the fragment's state comes from the view model and
         * savedInstanceState.
         */
        fun newInstance() = OnboardingFragment()
    }
}
