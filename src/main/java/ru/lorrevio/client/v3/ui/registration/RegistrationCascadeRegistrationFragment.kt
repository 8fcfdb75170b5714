/*
 * Hosts the email step of the registration cascade, where a user types an email to finish signing
 * up or picks a social or biometric sign-in method instead. The view model and fragment-result
 * subscriptions are made in onCreate. The views are wired in onViewCreated and the keyboard
 * observer in onActivityCreated. The email watcher keeps the submit button usable only while the
 * text is a valid address. The list of social methods is filtered to installed messenger apps,
 * laid out to fit the row's measured width, and any methods that do not fit go into a "More"
 * bottom sheet. The id of the chosen sheet item comes back through selectMethodByVendor.
 */
package ru.lorrevio.client.v3.ui.registration

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import com.mamba.lite.R
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.roundToInt
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.doOnApplyWindowInsets
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.view.dpToPx
import ru.lorrevio.client.v2.view.getFormattedString
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.login.model.AuthMethod
import ru.lorrevio.client.v3.mvp.login.model.SocialAuthorizationViewModel
import ru.lorrevio.client.v3.mvp.registration.model.PartnerValues
import ru.lorrevio.client.v3.mvp.registration.model.RegistrationCascadeViewModel
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.verification.KeyboardTriggerBehavior
import ru.lorrevio.client.v3.ui.widget.bottomsheet.BottomSheetFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import androidx.activity.result.ActivityResultLauncher
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetOptions
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetListElement
import unnamed.CascadeUiFactory
import ru.lorrevio.client.util.MambaUiUtils
import unnamed.OnboardingUiFactory
import ru.lorrevio.client.databinding.FragmentV3RegistrationBinding
import unnamed.RegistrationCascadeRegistrationView
import unnamed.RegistrationCascadeRegistrationContract
import unnamed.ReplaceViewIdInteractor
import unnamed.ReplaceViewIdInteractorFactory
import unnamed.RestartAfterAuthInteractor
import unnamed.VendorViewId
import unnamed.getDarkVendorIcon
import unnamed.getVendorIcon
import unnamed.isDarkTheme
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logDebugGroup

class RegistrationCascadeRegistrationFragment :
    MvpSimpleFragment<RegistrationCascadeRegistrationContract>(),
    RegistrationCascadeRegistrationView {

    // region Обсервеер на изменение поведения клавиатуры
    private var keyboardTriggerBehavior: KeyboardTriggerBehavior? = null
    /**
     * Hides the promo block while the keyboard is open. When the keyboard closes, the block is
     * shown again only if it would not overlap the social-network caption. Any other status is
     * ignored.
     */
    private val keyboardStatusObserver = Observer<KeyboardTriggerBehavior.Status> { status ->
        when (status) {
            KeyboardTriggerBehavior.Status.OPEN -> hidePromoContainer()
            KeyboardTriggerBehavior.Status.CLOSED -> showPromoWhenKeyboardClosed()
            else -> Unit
        }
    }
    // endregion

    private lateinit var replaceViewIdInteractor: ReplaceViewIdInteractor
    /**
     * Created in onCreate and used by the noticeChannel observer. The safe call makes any notice
     * that arrives before creation do nothing.
     */
    private var noticeHandler: ActivityResultLauncher<INotice>? = null

    @Inject
    lateinit var onboardingUiFactory: OnboardingUiFactory

    @Inject
    lateinit var replaceViewIdInteractorFactory: ReplaceViewIdInteractorFactory

    @Inject
    lateinit var restartAfterAuthInteractor: RestartAfterAuthInteractor

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var registrationCascadeUiFactory: CascadeUiFactory

    /**
     * Set in onCreateView and cleared in onDestroyView. Every later access goes through binding?,
     * so callbacks that arrive while there is no view simply do nothing.
     */
    private var binding: FragmentV3RegistrationBinding? = null

    fun initViews() {}

    fun initListeners() {}

    /**
     * Both view models are fetched lazily on first use. That first use happens in bindViewModel
     * during onCreate.
     */
    val cascadeViewModel: RegistrationCascadeViewModel by lazy {
        extractViewModel(RegistrationCascadeViewModel::class.java, false)
    }
    private val socialAuthorizationViewModel: SocialAuthorizationViewModel by lazy {
        extractViewModel(SocialAuthorizationViewModel::class.java, false)
    }

    /**
     * This is null whenever the host activity is not a RegistrationCascadeActivity. Every back,
     * advance, rewind and sheet call below then becomes a no-op.
     */
    private val navigationManager: RegistrationCascadeNavigationManager?
        get() = (activity as? RegistrationCascadeActivity)?.navigationManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must stay non-null from here until onDestroyView, because the non-null
        // assertion on the next line depends on it.
        binding = FragmentV3RegistrationBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Recomputed on every inset change. When the IME has a bottom inset, the caption loses its
        // top padding and the submit button is detached from social_text. When the keyboard
        // closes, both are restored.
        binding?.root?.doOnApplyWindowInsets { _, insets ->
            val imeInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            logDebugGroup("SOFTINPUT", "$this On Changed. IME INSETS: $imeInset")
            // При открытой клавиатуре убираем отступ и привязку кнопки к тексту соцсетей
            val topPadding: Int
            val anchorId: Int
            // Setting the anchor to -1 equals ConstraintLayout's UNSET, which drops the
            // bottom-to-top constraint entirely.
            if (imeInset > 0) {
                topPadding = 0
                anchorId = -1
            } else {
                topPadding = dpToPx(40)
                anchorId = R.id.social_text
            }
            // Only the top padding changes here. The caption's left, right and bottom padding are
            // kept as they are.
            binding?.partnersFoundText?.let {
                it.setPadding(it.paddingLeft, topPadding, it.paddingRight, it.paddingBottom)
            }
            // The layout params are assigned back to the button so that the changed constraint
            // triggers a new layout pass.
            binding?.submitButton?.let { button ->
                val params = button.layoutParams as ConstraintLayout.LayoutParams
                params.bottomToTop = anchorId
                button.layoutParams = params
            }
            insets
        }
        initToolbar(view)
        // On a fresh start the submit button begins disabled until the watcher sees a valid email.
        // After recreation this call is skipped.
        if (savedInstanceState == null) {
            disableSubmit()
        }
        binding?.run {
            skipButton.setOnClickListener { onSkipClicked() }

            // Следим за изменениями имейла
            emailInput.addTextChangedListener(object : TextWatcher {
                // Runs on each edit and on setText from emailData. Null or empty text gives
                // empty_error. Trimmed text that does not match Patterns.EMAIL_ADDRESS gives
                // email_error. Any other text clears the error, and both error paths also toggle
                // the submit button.
                override fun onTextChanged(string: CharSequence?, start: Int, before: Int, count: Int) {
                    // Reading resources throws when the fragment is not attached, so late text
                    // events are dropped here.
                    if (!isAdded) return

                    if (string == null || string.isEmpty()) {
                        showEmailError(resources.getString(R.string.empty_error))
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(string.trim()).matches()) {
                        showEmailError(resources.getString(R.string.email_error))
                    } else {
                        clearEmailError()
                    }
                }

                override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(editable: Editable?) {}
            })

            otherRegistrationButton.setOnClickListener { onNavigatorClicked() }
            submitButton.setOnClickListener { onEmailSubmitted() }
        }
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        getToolbar()?.apply {
            setNavigationIcon(R.drawable.universal_ic_back)
            // The keyboard is hidden first, using the email field's window token, before the
            // cascade goes back a step.
            setNavigationOnClickListener {
                binding?.let { MambaUiUtils.hideKeyboard(context, it.emailInput.windowToken) }
                navigationManager?.goBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        noticeHandler = navigator.createNoticeLauncher(this) { }

        // Runs before initIfNeeded, so the subscriptions already exist when onFragmentCreated is
        // called on the social view model.
        bindViewModel()

        // Инициализация данных и обсерверов там, где потребуется
        initIfNeeded(savedInstanceState)

        replaceViewIdInteractor = replaceViewIdInteractorFactory.create()

        // Receives the item chosen in the login-variants bottom sheet opened by the "More" button.
        // The item's type holds the value built by getMethodType, or -1 for the sheet's first
        // entry.
        observeFragmentResult(FragmentResultCode.selectedKey(), this) { _, bundle ->
            val model = with(BottomSheetFragment.BundleResult) { bundle.resultListItem }

            logDebug("Bottom variant type ${model?.type}")

            model?.type?.also {
                selectMethodByVendor(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here ends all view access. The observers below check it before
        // touching views.
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // region Обсервеер поведения клавиатуры
        activity?.run {
            // The behavior is created with the activity and observed with viewLifecycleOwner, so
            // status updates stop when the view is destroyed.
            keyboardTriggerBehavior = KeyboardTriggerBehavior(this).apply {
                observe(
                    viewLifecycleOwner,
                    keyboardStatusObserver
                )
            }
        }
        // endregion
    }

    /**
     * Инициализация данных и подписок.
     * @param savedInstanceState
     */
    private fun initIfNeeded(savedInstanceState: Bundle?) {
        // The two false flags and this fragment are passed through to the view model unchanged,
        // along with the saved state.
        socialAuthorizationViewModel.onFragmentCreated(
            false,
            false,
            savedInstanceState,
            this
        )
    }

    private fun bindViewModel() {
        with(socialAuthorizationViewModel) {
            // Every new method list is filtered for installed messenger apps first and then laid
            // out again from scratch.
            vendors.observe(
                asLifecycle(),
                { methods -> renderAuthButtons(filterAvailableMethods(methods.toMutableList())) }
            )
            // Both a close event and a successful registration end in the same restart through
            // restartAfterAuthInteractor.
            closeEvent.observe(
                asLifecycle(),
                { restartAfterAuthInteractor.restart(this@RegistrationCascadeRegistrationFragment) }
            )
            // The value emitted is not used. Any vendor selection simply starts registration in
            // the cascade view model.
            selectedVendor.observe(
                asLifecycle(),
                {
                    cascadeViewModel.startRegistration()
                }
            )
            noticeChannel.observe(asLifecycle(), {
                noticeHandler?.launch(it)
            })
        }

        with(cascadeViewModel) {
            promoCodeResultData.observe(
                asLifecycle(),
                {
                    val b = binding ?: return@observe
                    // The promo view is added only once. Later emissions are ignored while the
                    // container already has a child, so repeated results do not stack views.
                    if (b.promoContainer.childCount == 0) {
                        b.promoContainer.addView(registrationCascadeUiFactory.createView(view as ViewGroup, it))
                        // A one-shot listener that checks, after the first layout, whether the new
                        // promo overlaps the social caption and hides the promo if it does.
                        b.promoContainer.viewTreeObserver.addOnGlobalLayoutListener(PromoLayoutListener(b, this@RegistrationCascadeRegistrationFragment))
                    }
                }
            )
            matchResultData.observe(asLifecycle()) { found ->
                val count = found.count
                // A count of zero or less leaves the caption text unchanged. A partner value
                // outside the three listed ones also leaves it as it is.
                if (count > 0) {
                    when (found.partnerValues) {
                        PartnerValues.WITH_WOMEN -> {
                            binding?.partnersFoundText?.text = resources.getFormattedString(
                                R.string.female_found,
                                "count" to count
                            )

                        }

                        PartnerValues.WITH_MEN -> {
                            binding?.partnersFoundText?.text = resources.getFormattedString(
                                R.string.male_found,
                                "count" to count
                            )

                        }

                        PartnerValues.WITH_OTHER -> {
                            binding?.partnersFoundText?.text = resources.getFormattedString(
                                R.string.other_found,
                                "count" to count
                            )

                        }

                        else -> Unit
                    }
                }
            }
            registrationSuccessEvent.observe(asLifecycle()) { restartAfterAuthInteractor.restart(this@RegistrationCascadeRegistrationFragment) }
            // Shows a generic error notice and re-enables submit. This is one of two places in
            // this code that hide the progress shown by onEmailSubmitted.
            registrationErrorEvent.observe(
                asLifecycle(),
                {
                    noticeInteractor.showNoticeOfTypeRes(
                        requireActivity(),
                        R.string.error_title,
                        R.string.payment_error_occurred_message
                    )
                    hideProgressAndEnable()
                }
            )
            // The pair's first item names the failing step and is passed to rewindToProblem, or ""
            // when it is null. The second item is the message, and the generic payment error text
            // is used when it is null.
            fieldErrorData.observe(asLifecycle()) {
                noticeInteractor.showNoticeWithTitleRes(requireActivity(), R.string.error_title, it.second ?: getString(R.string.payment_error_occurred_message))
                navigationManager?.rewindToProblem(it.first ?: "")
                hideProgressAndEnable()
            }
            redirectionUrlData.observe(asLifecycle()) {
                navigationManager?.openStartPoint(this@RegistrationCascadeRegistrationFragment, it, null, null, false)
            }
            // Moves the cascade forward with NavigationOptions(true). This only happens while the
            // fragment still has an activity.
            emailEmptyEvent.observe(asLifecycle()) {
                if (activity != null) navigationManager?.advance(RegistrationCascadeNavigationManager.NavigationOptions(true))
            }
            // Writes the stored email into the field. A null value becomes an empty string, and
            // the watcher then reports empty_error.
            emailData.observe(asLifecycle()) {
                binding?.emailInput?.setText(it ?: "")
            }
        }
    }

    // region Свич активити
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for SOCIAL_ACCOUNT_EMAIL_REQUEST starts registration. Other codes and
        // cancellations are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                SOCIAL_ACCOUNT_EMAIL_REQUEST -> cascadeViewModel.startRegistration()
            }
        }
    }
    // endregion

    private fun onSkipClicked() {
        presenter.onStartClick()
    }

    /**
     * Progress is shown and submit disabled before the request. Only the error observers restore
     * them, while success restarts through restartAfterAuthInteractor.
     */
    private fun onEmailSubmitted() {
        showProgress()
        // The email is trimmed, so surrounding spaces that passed the watcher's check are not
        // sent.
        cascadeViewModel.setEmail(binding?.emailInput?.text.toString().trim())
        cascadeViewModel.startRegistration()
    }

    fun onAuthMethodClicked(authMethod: AuthMethod) {
        socialAuthorizationViewModel.onAuthMethodSelected(authMethod)
    }

    private fun onNavigatorClicked() {
        navigator.openRegistration(this)
    }

    // region Инициализация
    private fun filterAvailableMethods(methods: List<AuthMethod>): ArrayList<AuthMethod> {
        // One ACTION_VIEW intent is reused for each messenger. Its data is replaced with that
        // vendor's url before each lookup.
        val intent = Intent(Intent.ACTION_VIEW)
        val packageManager: PackageManager? = activity?.packageManager
        // Мессенджеры показываем, только если есть приложение для их ссылки
        val messengers = arrayOf(
            AuthVendor.WHATSAPP.stringRepresentation,
            AuthVendor.TELEGRAM.stringRepresentation,
            AuthVendor.VIBER.stringRepresentation
        )
        val result = ArrayList<AuthMethod>()
        for (method in methods) {
            // WhatsApp, Telegram and Viber entries stay only if some activity can open their url.
            // Every other vendor and biometric method is kept as is, and the input order is
            // preserved.
            if (method is AuthMethod.Vendor && method.vendorInfo.name in messengers) {
                intent.data = Uri.parse(method.vendorInfo.url)
                // With no activity there is no package manager, so all messenger entries are
                // dropped.
                if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                    result.add(method)
                }
            } else {
                result.add(method)
            }
        }
        return result
    }

    /**
     * Clears the row, then puts as many icons as fit in the measured width into it, followed by a
     * "More" button when some methods are left over. It calls itself again once the row has been
     * laid out, if it had not been yet.
     */
    private fun renderAuthButtons(methods: List<AuthMethod>) {
        binding?.run {
            socialButtonsContainer.removeAllViews()
            // An empty list leaves the row empty, and no "More" button is added.
            if (methods.isEmpty()) return

            // Until the container has been laid out its width is unknown, so rendering waits for
            // the first layout pass.
            if (!ViewCompat.isLaidOut(socialButtonsContainer)) {
                val container = socialButtonsContainer
                container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        renderAuthButtons(methods)
                    }
                })
                return
            }

            // All sizes are in pixels. The icon is 40dp and the gap is 16dp, both scaled by
            // density.
            val density = requireContext().resources.displayMetrics.density
            val containerWidth = socialButtonsContainer.measuredWidth
            val iconSize = 40 * density
            val margin = 16 * density
            val size = methods.size

            // Кнопка «Ещё» учитывается как два слота
            var visibleCount: Int
            // Starting from two icons, each pass checks whether the icons, plus two slots for
            // "More" when methods remain, fit the row. For example, with width 300px, density 1
            // and 6 methods: 2 icons need 208, 3 need 264, and 4 need 320, which is more than 300,
            // so 4 icons are shown.
            if (2 <= size) {
                visibleCount = 2
                while (true) {
                    val slots = (if (methods.size > visibleCount) 2 else 0) + visibleCount
                    // The width is (slots-1) gaps plus slots icons. For 4 icons and "More" that is
                    // 5*16 + 6*40 = 320.
                    if ((slots - 1) * margin + slots * iconSize > containerWidth) {
                        // When only one method would go into "More", it is shown instead of the
                        // button. For example, with 5 methods at 300px, reaching 4 does not fit,
                        // so the count becomes 5 and all methods are shown without "More".
                        if (visibleCount + 1 == methods.size) {
                            visibleCount++
                        }
                        break
                    }
                    if (visibleCount == size) break
                    visibleCount++
                }
            } else {
                visibleCount = 1
            }
            // No matter how wide the row is, at most five icons are shown directly. The rest go
            // under "More".
            if (visibleCount > 5) {
                visibleCount = 5
            }

            // Recomputed after the cap. In the 5-method example there is no "More", so slots is 5
            // and the item is min((300-64)/5, 40) = 40px.
            val slots = (if (methods.size <= visibleCount) 0 else 2) + visibleCount
            // The icon shrinks below 40dp when the slots do not fit the container. With the
            // numbers above: (300 - 5*16) / 6 ≈ 36.7px. containerWidth is the measured width,
            // taken after the container has been laid out.
            val itemSize = min((containerWidth - (slots - 1) * margin) / slots, iconSize)
            // Only the first icon that is actually added goes without a leading gap. An icon whose
            // drawable is null is skipped, yet it still counts toward visibleCount.
            var isFirst = true
            for (index in 0 until visibleCount) {
                val method = methods[index]
                val drawable = if (method is AuthMethod.Vendor) {
                    if (isDarkTheme()) {
                        getDarkVendorIcon(method.vendorInfo.vendor, requireContext())
                    } else {
                        getVendorIcon(method.vendorInfo.vendor, requireContext())
                    }
                } else {
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_fingerprint, null)
                }
                // Vendor icons get ids through replaceViewIdInteractor from VendorViewId. The
                // biometric icon uses auth_fingerprint. Each click passes its own method to
                // onAuthMethodClicked.
                if (drawable != null) {
                    val icon = createVendorIcon(itemSize.toInt(), !isFirst, margin.toInt(), drawable)
                    if (method is AuthMethod.Vendor) {
                        replaceViewIdInteractor.replaceId(icon, VendorViewId(method.vendorInfo.vendor))
                    } else {
                        icon.id = R.id.auth_fingerprint
                    }
                    socialButtonsContainer.addView(icon)
                    icon.setOnClickListener { onAuthMethodClicked(method) }
                    isFirst = false
                }
            }

            // The sheet gets the methods from visibleCount to the end, which are exactly the ones
            // not drawn as icons.
            if (visibleCount < methods.size) {
                val more = createMoreButton(itemSize.toInt(), true, margin.toInt())
                more.id = R.id.social_auth_more
                socialButtonsContainer.addView(more)
                addMoreMenu(methods.subList(visibleCount, methods.size), more)
            }
        }
    }

    /**
     * Non-first icons are made wider by the gap and padded at the start, so the gap is inside the
     * view. For example, itemSize 36 and margin 16 give a 52x36 view with 16px of start padding.
     */
    private fun createVendorIcon(
        iconSize: Int,
        withPadding: Boolean,
        startPadding: Int,
        drawable: Drawable
    ) = AppCompatImageView(requireContext()).apply {
        val size = when {
            withPadding -> iconSize + startPadding
            else -> iconSize
        }
        layoutParams = LinearLayout.LayoutParams(size, iconSize)
        setImageDrawable(drawable)
        if (withPadding) {
            ViewCompat.setPaddingRelative(this, startPadding, 0, 0, 0)
        }
    }

    /**
     * The label is 1.5 icons wide plus the gap when padded. For example, itemSize 36 and margin 16
     * give 54+16 = 70px, and the height is the icon size.
     */
    private fun createMoreButton(
        iconSize: Int,
        withPadding: Boolean,
        startPadding: Int
    ) = TextView(requireContext()).apply {
        val width = when {
            withPadding -> iconSize * 1.5 + startPadding
            else -> iconSize * 1.5
        }
        layoutParams = LinearLayout.LayoutParams(width.roundToInt(), iconSize)
        setTextColor(ContextCompat.getColor(context, R.color.dark_sky_blue))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.huge_hint_text_size))
        setText(R.string.more)
        gravity = android.view.Gravity.CENTER
        if (withPadding) {
            ViewCompat.setPaddingRelative(this, startPadding, 0, 0, 0)
        }
    }

    /**
     * Builds the sheet's options once and opens them on each click of "More". The first option
     * always has type -1, which makes selectMethodByVendor open the login screen.
     */
    private fun addMoreMenu(items: List<AuthMethod>?, more: View) {
        val optionList = ArrayList<BottomSheetListElement>()
        optionList.add(
            BottomSheetListElement(
                -1,
                onboardingUiFactory.getButtonMethodName(null),
                true,
                resources.getColor(R.color.universal_clickable_text_color),
                onboardingUiFactory.getMenuIcon(null)
            )
        )

        if (items != null) {
            for (method in items) {
                // Only vendor methods are added to the sheet. A biometric method that falls into
                // the overflow does not appear there.
                if (method !is AuthMethod.Vendor) continue
                val item = BottomSheetListElement(
                    getMethodType(method),
                    onboardingUiFactory.getButtonMethodName(method),
                    true,
                    resources.getColor(R.color.universal_clickable_text_color),
                    onboardingUiFactory.getMenuIcon(method)
                )
                optionList.add(item)
            }
        }

        more.setOnClickListener {
            navigationManager?.openLoginVariantsSheet(optionList, BottomSheetOptions(true))
        }
    }

    /**
     * Gives a vendor's id, or -100 when the vendor is null. selectMethodByVendor treats -100 as
     * "do nothing".
     */
    private fun getMethodType(authMethod: AuthMethod) = when (authMethod) {
        is AuthMethod.Vendor -> authMethod.vendorInfo.vendor?.id ?: -100
        is AuthMethod.Biometric -> 0
        else -> -1
    }

    private fun selectMethodByVendor(vendorType: Int) {
        // Decides what a sheet result does. -100 is ignored, -1 opens the login screen, and any
        // other value selects the first vendor in the current list with that id. It does nothing
        // when the list is null or has no match.
        when (vendorType) {
            -100 -> Unit
            -1 -> {
                navigationManager?.openLoginScreen()
            }
            else -> {
                socialAuthorizationViewModel.vendors.value
                    ?.find { authMethod ->
                        when (authMethod) {
                            is AuthMethod.Vendor -> {
                                authMethod.vendorInfo.vendor?.id == vendorType
                            }
                            AuthMethod.Biometric -> {
                                false
                            }
                        }
                    }
                    ?.also { socialAuthorizationViewModel.onAuthMethodSelected(it) }
            }
        }
    }

    /**
     * Disabling the button also dims its icon and text to text_white_opacity60. enableSubmit turns
     * them back to white.
     */
    private fun disableSubmit() {
        binding?.run {
            submitButton.isEnabled = false
            submitIcon.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.text_white_opacity60),
                PorterDuff.Mode.MULTIPLY
            )
            submitText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_white_opacity60))
        }
    }

    private fun enableSubmit() {
        binding?.run {
            submitButton.isEnabled = true
            submitIcon.setColorFilter(
                ContextCompat.getColor(requireContext(), android.R.color.white),
                PorterDuff.Mode.MULTIPLY
            )
            submitText.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        }
    }

    /**
     * Each validation error also disables submit. Clearing the error enables it again.
     */
    private fun showEmailError(string: String) {
        binding?.run {
            emailInputLayout.error = string
        }
        disableSubmit()
    }

    private fun clearEmailError() {
        binding?.run {
            emailInputLayout.error = null
        }
        enableSubmit()
    }

    /**
     * Pairs with showProgress. The spinner is hidden and submit re-enabled, whatever the current
     * email text is.
     */
    private fun hideProgressAndEnable() {
        binding?.progress?.progressBar?.hide()
        enableSubmit()
    }

    private fun showProgress() {
        binding?.progress?.progressBar?.visibility = View.VISIBLE
        disableSubmit()
    }

    private fun showPromoWhenKeyboardClosed() {
        // The promo is shown again only when it would not overlap social_text, using the same test
        // as PromoLayoutListener.
        binding?.let { b ->
            if (!areViewsOverlapping(b.promoContainer, b.socialText)) {
                b.promoContainer.show()
            }
        }
    }

    private fun hidePromoContainer() {
        binding?.promoContainer?.hide()
    }

    /**
     * Holds the binding from the moment of registration. On the first layout pass after the promo
     * is added, it removes itself and hides the promo if it overlaps the caption.
     */
    private class PromoLayoutListener(
        private val binding: FragmentV3RegistrationBinding,
        private val fragment: RegistrationCascadeRegistrationFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed before the check, so the overlap test runs once and not on every later
            // layout.
            binding.promoContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (fragment.areViewsOverlapping(binding.promoContainer, binding.socialText)) {
                binding.promoContainer.hide()
            }
        }
    }

    /**
     * A rectangle-intersection test in screen coordinates. The first view's bottom edge is pushed
     * down by universal_side_double_padding, so a view that ends just above the second still
     * counts as overlapping.
     */
    private fun areViewsOverlapping(firstView: View, secondView: View): Boolean {
        val coordinates1 = IntArray(2)
        val coordinates2 = IntArray(2)

        // Запас по вертикали для нижней границы первой вью
        val indent = resources.getDimensionPixelSize(R.dimen.universal_side_double_padding)

        firstView.getLocationOnScreen(coordinates1)
        secondView.getLocationOnScreen(coordinates2)

        // All four comparisons are strict. Edges that only touch do not overlap, apart from the
        // extra margin added to the first view's bottom.
        return coordinates1[0] < coordinates2[0] + secondView.width &&
                coordinates1[0] + firstView.width > coordinates2[0] &&
                coordinates1[1] < coordinates2[1] + secondView.height &&
                coordinates1[1] + firstView.height + indent > coordinates2[1]
    }

    // endregion

    companion object {
        /**
         * This is the request code that onActivityResult matches before starting registration.
         */
        private const val SOCIAL_ACCOUNT_EMAIL_REQUEST = 10069

        fun createFragment() = RegistrationCascadeRegistrationFragment()
    }
}
