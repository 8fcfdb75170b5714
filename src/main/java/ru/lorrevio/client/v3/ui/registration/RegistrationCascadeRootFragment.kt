/*
 * Runs the first registration step, where the user picks a gender or switches to login, social or
 * biometric sign-in. onCreate registers the notice launcher, attaches the biometric presenter and
 * listens for bottom-sheet picks. onCreateView inflates the binding, and onViewCreated wires the
 * clicks, then calls bindViewModel and cascadeViewModel.onViewReady. The vendors list feeds both
 * the fingerprint button and the sheet rows, whose integer ids handleBottomVariant maps back to an
 * action. Navigation goes through the host activity's navigation manager only when the host is
 * RegistrationCascadeActivity; with any other host or no host, those actions do nothing.
 */
package ru.lorrevio.client.v3.ui.registration

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.mamba.lite.R
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.presenter.BiometricAuthPresenter
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.view.isVisible
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v2.view.linkify
import ru.lorrevio.client.v3.mvp.login.model.AuthMethod
import ru.lorrevio.client.v3.mvp.login.model.SocialAuthorizationViewModel
import ru.lorrevio.client.v3.mvp.registration.model.RegistrationCascadeViewModel
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.widget.bottomsheet.BottomSheetFragment
import androidx.activity.result.ActivityResultLauncher
import ru.lorrevio.client.v2.domain.social.SocialUtils
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetOptions
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetListElement
import ru.lorrevio.client.databinding.FragmentV3RegistrationRootBinding
import ru.lorrevio.client.v2.view.LinkListener
import ru.lorrevio.client.v2.view.LinkInfo
import unnamed.Logger
import unnamed.OnboardingUiFactory
import ru.lorrevio.client.core_module.promocode.IPromoCode
import unnamed.RegistrationCascadeRootContract
import unnamed.RegistrationCascadeRootView
import unnamed.CascadeUiFactory
import unnamed.RestartAfterAuthInteractor

class RegistrationCascadeRootFragment : MvpSimpleFragment<RegistrationCascadeRootContract>(), RegistrationCascadeRootView {

    /**
     * These are assigned from outside before onCreate; navigator and biometricAuthPresenter are
     * read there, so leaving them unset throws UninitializedPropertyAccessException.
     */
    lateinit var onboardingUiFactory: OnboardingUiFactory
    lateinit var restartAfterAuthInteractor: RestartAfterAuthInteractor
    lateinit var navigator: Navigator
    lateinit var registrationCascadeUiFactory: CascadeUiFactory
    lateinit var biometricAuthPresenter: BiometricAuthPresenter

    /**
     * Resolved on first access, which comes no earlier than onCreate or onViewCreated, where the
     * fragment's host is available.
     */
    override val cascadeViewModel: RegistrationCascadeViewModel by lazy {
        extractViewModel(RegistrationCascadeViewModel::class.java, false)
    }
    private val socialAuthorizationViewModel: SocialAuthorizationViewModel by lazy {
        extractViewModel(SocialAuthorizationViewModel::class.java)
    }

    /**
     * Stays null until onCreate, so a notice arriving earlier is dropped by the safe call instead
     * of launched.
     */
    private var noticeSink: ActivityResultLauncher<INotice>? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every observer and click path reads it
     * through a null check for that reason.
     */
    private var binding: FragmentV3RegistrationRootBinding? = null

    companion object {
        fun createInstance() = RegistrationCascadeRootFragment()
    }

    private fun bindViewModel() {
        // The emitted list is ignored; bindFingerprintButton reads vendors.value again, so it
        // always works on the latest list.
        socialAuthorizationViewModel.vendors.observe(viewLifecycleOwner) {
            bindFingerprintButton()
        }

        socialAuthorizationViewModel.biometricPromptEvent.observe(viewLifecycleOwner) {
            biometricAuthPresenter.authenticate()
        }

        // Only the notice is skipped when the fragment is detached.
        socialAuthorizationViewModel.selectedVendor.observe(viewLifecycleOwner) { vendor ->
            val activity = activity ?: return@observe
            val title = SocialUtils.getSocialNetworkName(vendor)
            getNavigationManager()?.showNoAccountNotice(activity, title)
        }

        socialAuthorizationViewModel.closeEvent.observe(viewLifecycleOwner) {
            restartAfterAuthInteractor.restart(this)
        }

        // The launched notice's outcome comes back through the callback registered in onCreate,
        // which may reopen the auth sheet.
        socialAuthorizationViewModel.noticeChannel.observe(viewLifecycleOwner,
                Observer<INotice> { notice ->
                    this@RegistrationCascadeRootFragment.noticeSink?.launch(notice)
                })

        // A true value hides the EULA agreement text and false shows it.
        socialAuthorizationViewModel.biometricState.observe(viewLifecycleOwner,
                Observer<Boolean> { hide ->
                    binding?.tvEulaAgreement?.isVisible(!hide)
                })

        biometricAuthPresenter.successEvent.observe(viewLifecycleOwner, Observer<Unit> {
            restartAfterAuthInteractor.restart(this)
        })

        with(cascadeViewModel) {
            promoCodeResultData.observe(viewLifecycleOwner, Observer<IPromoCode?> { result ->
                val contentBinding = binding ?: return@Observer

                // Only the first result builds a promo-code view; later emissions, including after
                // rotation within the same view, find a child and are ignored. The cast assumes
                // the fragment's root view is a ViewGroup.
                if (contentBinding.promoCodeContainer.childCount == 0) {
                    val promoCodeUi = registrationCascadeUiFactory.createView(view as ViewGroup, result)
                    contentBinding.promoCodeContainer.addView(promoCodeUi)
                }
            })

            redirectionUrlData.observe(viewLifecycleOwner, Observer<String> { url ->
                getNavigationManager()?.openStartPoint(this@RegistrationCascadeRootFragment, url, null, null, false)
            })

            // Restores the radio selection from stored state; a null gender or any value besides
            // MALE or FEMALE leaves both buttons as they are.
            genderData.observe(viewLifecycleOwner, Observer<Gender> { gender ->
                if (gender == null) {
                    return@Observer
                }
                binding?.let {
                    when (gender) {
                        Gender.MALE -> it.genderMale.isChecked = true
                        Gender.FEMALE -> it.genderFemale.isChecked = true
                        else -> {
                        }
                    }
                }
            })

            vipPromptEvent.observe(viewLifecycleOwner, Observer<Unit> {
                navigator.openMobileVip(false, this@RegistrationCascadeRootFragment)
            })
        }
    }

    /**
     * Messenger vendors (WhatsApp, Telegram, Viber) are kept only if some installed activity can
     * handle ACTION_VIEW on their url; all other methods pass through in their original order. For
     * example, [Telegram with no app, X, Biometric] becomes [X, Biometric]. Without an attached
     * activity the package manager is null, so every messenger vendor is dropped.
     */
    private fun filterAvailableMethods(methods: List<AuthMethod>): ArrayList<AuthMethod> {
        val intent = Intent(Intent.ACTION_VIEW)
        val packageManager: PackageManager? = activity?.packageManager

        val exceptionVendors = arrayOf(AuthVendor.WHATSAPP.stringRepresentation, AuthVendor.TELEGRAM.stringRepresentation, AuthVendor.VIBER.stringRepresentation)
        val result = ArrayList<AuthMethod>()

        for (method in methods) {
            if (method is AuthMethod.Vendor) {
                // Matching is by the vendor's name string against each AuthVendor's
                // stringRepresentation, not by the enum value.
                if (exceptionVendors.contains(method.vendorInfo.name)) {
                    intent.data = Uri.parse(method.vendorInfo.url)
                    if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                        result.add(method)
                    }
                } else {
                    result.add(method)
                }
            } else {
                result.add(method)
            }
        }

        return result
    }

    /**
     * A vendors value that has not been set yet yields an empty list, so callers never see null.
     */
    private fun getAvailableMethods(): ArrayList<AuthMethod> {
        val listMethods = socialAuthorizationViewModel.vendors.value ?: emptyList()
        val filtredVariants = listMethods.toMutableList()
        return filterAvailableMethods(filtredVariants)
    }

    /**
     * Row ids encode what a pick means: -1 for the header, otherwise whatever
     * getAuthMethodVendorId returns. Only Vendor methods get rows, so a Biometric entry in the
     * list adds nothing to the sheet.
     */
    private fun buildBottomSheetItems(): ArrayList<BottomSheetListElement> {
        val listVariants = getAvailableMethods()
        val result = ArrayList<BottomSheetListElement>()
        val noAccountHeaderTitle = onboardingUiFactory.getButtonMethodName(null)
        val colorId = resources.getColor(R.color.universal_clickable_text_color)
        val badge = onboardingUiFactory.getMenuIcon(null)
        // -1 is the header item without an auth method
        result.add(BottomSheetListElement(-1, noAccountHeaderTitle, true, colorId, badge))
        listVariants.forEach {
            if (it is AuthMethod.Vendor) {
                val vendorId = getAuthMethodVendorId(it)
                val vendorTitle = onboardingUiFactory.getButtonMethodName(it)
                val textColorId = resources.getColor(R.color.universal_clickable_text_color)
                val zeroAuthBadge = onboardingUiFactory.getMenuIcon(it)
                result.add(BottomSheetListElement(vendorId, vendorTitle, true, textColorId, zeroAuthBadge))
            }
        }
        return result
    }

    /**
     * handleBottomVariant decodes these values: the vendor's id, -100 when the vendor is null, 0
     * for Biometric and -1 otherwise. A real vendor id equal to 0, -1 or -100 would be routed to
     * those special branches instead.
     */
    private fun getAuthMethodVendorId(authMethod: AuthMethod): Int {
        return when (authMethod) {
            is AuthMethod.Vendor -> authMethod.vendorInfo.vendor?.id ?: -100
            is AuthMethod.Biometric -> 0
            else -> -1
        }
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity, which turns every
     * navigation call here into a no-op.
     */
    private fun getNavigationManager(): RegistrationCascadeNavigationManager? {
        val activityResult = activity

        if (activityResult is RegistrationCascadeActivity) {
            return activityResult.navigationManager
        }

        return null
    }

    private fun showAuthMethodsSheet() {
        getNavigationManager()?.openLoginVariantsSheet(buildBottomSheetItems(), BottomSheetOptions(true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only an EXTERNAL_MESSENGER_OPEN notice that returns with ActionId.NONE reopens the
        // auth-methods sheet; any other notice or action is ignored.
        noticeSink = navigator.createNoticeLauncher(this) { notice ->
            if (notice?.noticeId == NoticeId.EXTERNAL_MESSENGER_OPEN && notice?.actionId == ActionId.NONE) {
                showAuthMethodsSheet()
            }
        }

        biometricAuthPresenter.attach(this)
        socialAuthorizationViewModel.onFragmentCreated(true, true, savedInstanceState, this)

        // The sheet reports the chosen row's id as its type, which handleBottomVariant turns into
        // an action; a bundle without a list item does nothing.
        observeFragmentResult(FragmentResultCode.selectedKey(), this) { _, bundle ->
            val result = with(BottomSheetFragment.BundleResult) { bundle.resultListItem }
            Logger.log(this@RegistrationCascadeRootFragment, "Bottom variant type ${result?.type}")
            result?.let {
                handleBottomVariant(it.type)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The binding is kept so observers and click handlers can reach views until onDestroyView
        // clears it.
        return FragmentV3RegistrationRootBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops late LiveData or click callbacks from touching views
        // that have been destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.logoImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_mamba_unfilled_logo))
            binding.appBarLayout.setNavigationOnClickListener {
                navigateBack()
            }
            binding.genderMale.setOnClickListener { onMaleSelected() }
            binding.genderFemale.setOnClickListener { onFemaleSelected() }
            binding.tvHaveAccount.setOnClickListener {
                getNavigationManager()?.openLoginScreen()
            }

            binding.tvEulaAgreement.movementMethod = LinkMovementMethod.getInstance()
            // Any link in the text opens the recommended-technologies screen; spanIndex is not
            // checked, so every span leads to the same screen.
            binding.tvEulaAgreement.text = getString(R.string.recommended_technologies_alert).linkify(
                    object : LinkListener {
                        override fun onLinkClick(spanIndex: Int) {
                            navigator.openRecommendedTechnologies(this@RegistrationCascadeRootFragment)
                        }

                    },
                    LinkInfo(getString(R.string.recommended_technologies_alert_link))
            )
        }

        // Observers are attached only after the binding and listeners exist, and onViewReady is
        // called last so values it emits find the views ready.
        bindViewModel()
        cascadeViewModel.onViewReady()
    }

    private fun bindFingerprintButton() {
        binding?.let { binding ->
            val availableMethods = getAvailableMethods()
            // The button is shown only when the last available method is Biometric. Nothing here
            // hides it again once shown, and the click listener on otherAuthMethods is set again
            // on every vendors emission.
            if (availableMethods.isNotEmpty() && availableMethods.last() is AuthMethod.Biometric) {
                binding.fingerprintButton.show()
                binding.fingerprintButton.setOnClickListener {
                    biometricAuthPresenter.authenticate()
                }
            }
            binding.otherAuthMethods.setOnClickListener {
                showAuthMethodsSheet()
            }
        }
    }

    /**
     * For example, an id of 5 looks for a Vendor whose vendor id is 5 in the unfiltered vendors
     * list. When no method matches or the list is null, nothing happens.
     */
    private fun handleBottomVariant(vendorId: Int) {
        when (vendorId) {
            // header item
            -1 -> {
                getNavigationManager()?.openLoginScreen()
            }

            // biometric item
            0 -> {
                biometricAuthPresenter.authenticate()
            }

            // ignored variant
            -100 -> {
            }

            else -> {
                val variants = socialAuthorizationViewModel.vendors.value
                variants?.firstOrNull { variant ->
                    when (variant) {
                        is AuthMethod.Vendor -> {
                            variant.vendorInfo.vendor?.id == vendorId
                        }
                        AuthMethod.Biometric -> {
                            false
                        }
                    }
                }?.let { method ->
                    socialAuthorizationViewModel.onAuthMethodSelected(method)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored, whatever their request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // request code of the screen that returns the chosen auth vendor
        if (requestCode == 10069) {
            val activity = activity ?: return
            // The attention label is the fallback title when the result carries no vendor extra or
            // the extra is not an AuthVendor.
            var vendorName = getString(R.string.attention_label)

            val vendor = data?.getSerializableExtra("RESULT_AUTH_VENDOR")

            if (vendor is AuthVendor) {
                vendorName = SocialUtils.getSocialNetworkName(vendor)
            }

            getNavigationManager()?.showNoAccountNotice(activity, vendorName)
        }
    }

    /**
     * The gender is stored before advancing so the next cascade step can read it; onFemaleSelected
     * differs only in the value.
     */
    private fun onMaleSelected() {
        cascadeViewModel.setGender(Gender.MALE)
        Logger.i(logTag, "User gender is MALE")
        getNavigationManager()?.advance()
    }

    private fun onFemaleSelected() {
        cascadeViewModel.setGender(Gender.FEMALE)
        Logger.i(logTag, "User gender is FEMALE")
        getNavigationManager()?.advance()
    }
}
