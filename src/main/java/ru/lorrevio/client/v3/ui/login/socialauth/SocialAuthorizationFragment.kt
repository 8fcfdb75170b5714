/*
 * Shows the login screen's row of authorization methods, made of social vendors and a fingerprint
 * entry, and passes the chosen one to SocialAuthorizationViewModel. The view model's LiveData
 * streams drive everything: the vendor list is filtered by installed apps, then laid out as icons
 * sized from the container's measured width. Methods that don't fit go behind a "more" icon that
 * opens a picker dialog. Biometric, restart and notice events from the view model and presenter
 * are forwarded to their collaborators. onCreate must run before any view code, because it creates
 * replaceViewIdInteractor, which icon building needs.
 */
package ru.lorrevio.client.v3.ui.login.socialauth

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView

import com.mamba.lite.R

import javax.inject.Inject

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.presenter.BiometricAuthPresenter
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.view.findView
import ru.lorrevio.client.v3.mvp.login.model.AuthMethod
import ru.lorrevio.client.v3.mvp.login.model.SocialAuthorizationViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.login.OnboardingActivity
import ru.lorrevio.client.v3.ui.login.OnboardingNavigationManager

import androidx.activity.result.ActivityResultLauncher
import ru.lorrevio.client.Constants
import ru.lorrevio.client.v2.domain.social.SocialUtils
import unnamed.getVendorIcon
import ru.lorrevio.client.databinding.FragmentSocialAuthorizationBinding
import unnamed.ReplaceViewIdInteractor
import unnamed.ReplaceViewIdInteractorFactory
import androidx.core.content.res.ResourcesCompat
import unnamed.RestartAfterAuthInteractor
import unnamed.VendorViewId
import androidx.core.view.ViewCompat

class SocialAuthorizationFragment : MvpFragment() {

    /**
     * Lives only between onCreateView and onDestroyView; code that may run after the view is gone
     * reads it through a null check.
     */
    private var binding: FragmentSocialAuthorizationBinding? = null

    val viewModel: SocialAuthorizationViewModel by lazy {
        extractViewModel(SocialAuthorizationViewModel::class.java)
    }

    @Inject
    lateinit var biometricAuthPresenter: BiometricAuthPresenter

    @Inject
    lateinit var restartAfterAuthInteractor: RestartAfterAuthInteractor

    @Inject
    lateinit var navigator: Navigator

    /**
     * Null whenever the host is not an OnboardingActivity, so vendor selection then does nothing.
     */
    val onboardingNavigationManager: OnboardingNavigationManager? get() {
        val hostActivity = activity

        return if (hostActivity is OnboardingActivity) {
            hostActivity.navigationManager
        } else {
            null
        }
    }

    @Inject
    lateinit var replaceViewIdInteractorFactory: ReplaceViewIdInteractorFactory

    private lateinit var replaceViewIdInteractor: ReplaceViewIdInteractor

    private var noticeLauncher: ActivityResultLauncher<INotice>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle gives false for both flags, even though newInstance defaults
        // the second one to true.
        val isReadyForDialog = arguments?.getBoolean("ARG_READY_FOR_FINGERPRINT_DIALOG") ?: false
        val shouldShowDialogOnStart = arguments?.getBoolean("SHOW_FINGERPRINT_DIALOG_ON_START") ?: false

        // When the external-messenger notice closes with no action, clicking the "more" icon
        // reopens the other-methods picker; if no "more" icon is shown, findView gives null and
        // nothing happens.
        noticeLauncher = navigator.createNoticeLauncher(this) {
            if (it?.noticeId == NoticeId.EXTERNAL_MESSENGER_OPEN && it?.actionId == ActionId.NONE) {
                findView<View>(R.id.social_auth_more)?.performClick()
            }
        }

        viewModel.onFragmentCreated(
            isReadyForDialog,
            shouldShowDialogOnStart,
            savedInstanceState,
            this,
        )
        // Must be set here, before onViewCreated, because showAuthMethods and MethodsAdapter use
        // this lateinit field.
        replaceViewIdInteractor = replaceViewIdInteractorFactory.create()
        biometricAuthPresenter.bind(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentSocialAuthorizationBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dataBinding = binding ?: return
        // The double negation is the same as isMamba(): only that brand shows both terms texts and
        // centers the methods row.
        if (!!Constants.BRAND.isMamba()) {
            dataBinding.apply {
                with(termsTextView) {
                    visibility = View.VISIBLE
                }
                with(termsTextView2) {
                    visibility = View.VISIBLE
                }
                val lp = authMethodsContainer.layoutParams as LinearLayout.LayoutParams
                lp.gravity = Gravity.CENTER_HORIZONTAL
                authMethodsContainer.layoutParams = lp
            }
        }
        dataBinding.layoutTitle.setOnClickListener(this::onNavigateClick)
        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again with a fresh binding.
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            updateProgressVisibility(dataBinding, state)
        }
        viewModel.vendors.observe(viewLifecycleOwner) { methods ->
            onMethodsChanged(dataBinding, methods)
        }
        viewModel.biometricPromptEvent.observe(viewLifecycleOwner, this::onBiometricAuthRequested)
        viewModel.closeEvent.observe(viewLifecycleOwner, this::onRestartAfterAuthRequested)
        viewModel.selectedVendor.observe(viewLifecycleOwner, this::onAuthVendorSelected)
        viewModel.noticeChannel.observe(viewLifecycleOwner) { notice -> noticeLauncher?.launch(notice) }

        biometricAuthPresenter.authorizedEvent().observe(viewLifecycleOwner) {
            restartAfterAuthInteractor.restart(this)
        }
    }

    fun onNavigateClick(view: View) {
        navigateBack()
    }

    private fun updateProgressVisibility(dataBinding: FragmentSocialAuthorizationBinding, state: LoadingState?) {
        state ?: return
        // The progress indicator is shown only in the LOADING state; every other state hides it.
        dataBinding.progress.visibility = if (state == LoadingState.LOADING) View.VISIBLE else View.GONE
    }

    /**
     * Icon sizes are computed from the container's measured width, so a container that is not
     * measured yet (width 0) postpones drawing to the next global layout pass.
     */
    private fun onMethodsChanged(dataBinding: FragmentSocialAuthorizationBinding, methods: List<AuthMethod>?) {
        methods ?: return
        val filteredMethods = filterAvailableMethods(methods.toList())

        if (dataBinding.authMethodsContainer.measuredWidth > 0) {
            showAuthMethods(filteredMethods)
            return
        }

        val container = dataBinding.authMethodsContainer

        // Declared before it is assigned so that the lambda can pass itself on and be removed
        // after its first call.
        lateinit var listener: ViewTreeObserver.OnGlobalLayoutListener
        listener = ViewTreeObserver.OnGlobalLayoutListener {
            onMethodsLaidOut(container, listener, this, filteredMethods)
        }
        container.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun onMethodsLaidOut(
        methodsContainer: LinearLayout,
        globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener,
        fragment: SocialAuthorizationFragment,
        checkedMethods: ArrayList<AuthMethod>
    ) {
        // Removed first so that later layout passes don't rebuild the row again.
        methodsContainer.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)

        // Skips drawing if the view was detached while waiting for layout.
        if (ViewCompat.isAttachedToWindow(methodsContainer)) {
            fragment.showAuthMethods(checkedMethods)
        }
    }

    private fun onBiometricAuthRequested(ignored: Unit) {
        biometricAuthPresenter.showBiometricPrompt()
    }

    private fun onRestartAfterAuthRequested(ignored: Unit) {
        restartAfterAuthInteractor.restart(this)
    }

    private fun onAuthVendorSelected(vendor: AuthVendor?) {
        onboardingNavigationManager?.showRegistration(true, vendor)
    }

    /**
     * Rebuilds the row from scratch each time. Without a binding or with an empty list it leaves
     * the container empty.
     */
    fun showAuthMethods(authMethods: List<AuthMethod>) {
        val container = binding?.authMethodsContainer ?: return
        container.removeAllViews()

        if (authMethods.isEmpty()) {
            return
        }

        val displayMetrics = requireContext().resources.displayMetrics
        val density = displayMetrics.density

        val containerWidth = container.measuredWidth

        val idealCount = 3
        // Sizes are in dp, converted to pixels; at density 2 an icon is 120 px, and the gap is 12
        // px (or 32 px for Mamba).
        val idealIconSize = (60 * density)
        val idealPadding = ((if (!Constants.BRAND.isMamba()) 6 else 16) * density)

        // Mamba shows every method with no "more" icon. Other brands grow room from 2 and count
        // one extra slot while methods remain. Example at density 2, width 400, 5 methods: room 2
        // needs 3 slots, 384 px, which fits; room 3 needs 4 slots, 516 px, which overflows, so the
        // loop stops with room 3. With exactly 3 methods and width 300, room 2 overflows (384 px),
        // and the third method takes the "more" slot, so room becomes 3.
        val itemsRoom = if (!Constants.BRAND.isMamba()) {
            // determine how many items we can show (max 3)
            val size = authMethods.size
            var room: Int
            if (size >= 2) {
                room = 2
                while (true) {
                    val itemsCount = room + (if (authMethods.size > room) 1 else 0)
                    val width = itemsCount * (idealIconSize) + (idealPadding) * (itemsCount - 1)
                    if (width > containerWidth) {
                        // the last method takes the place of the "more" icon
                        if (room + 1 == authMethods.size) {
                            room += 1
                        }
                        break
                    }
                    if (room == size) {
                        break
                    }
                    room++
                }
            } else {
                room = 1
            }
            // Caps the visible icons at three even when more would fit.
            room.coerceAtMost(idealCount)
        } else {
            authMethods.size
        }

        // Shrinks icons when the slots don't fit. In the 5-method, 400 px example: 4 slots, so
        // min(120, (400 - 36) / 4) = 91 px.
        val itemsCount = itemsRoom + (if (authMethods.size > itemsRoom) 1 else 0)
        val itemWidth = minOf(
            idealIconSize,
            (containerWidth - (itemsCount - 1) * idealPadding) / itemsCount
        )

        // The first icon actually added gets no leading gap; a method whose drawable is null is
        // skipped and still uses up its index.
        var first = true
        for (i in 0 until itemsRoom) {
            val method = authMethods[i]
            val isSocial = method is AuthMethod.Vendor
            val methodIcon = when {
                isSocial -> getVendorIcon(
                    method.vendorInfo.vendor,
                    requireContext()
                )

                else -> ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_fingerprint,
                    null
                )
            }
            if (methodIcon != null) {
                val icon = createMethodIcon(itemWidth.toInt(), !first, idealPadding.toInt(), methodIcon)
                if (isSocial) {
                    // Vendor icons get ids from the interactor, and the fingerprint gets a fixed
                    // id; the picker adapter assigns the same ids.
                    replaceViewIdInteractor.replaceId(icon, VendorViewId(method.vendorInfo.vendor))
                } else {
                    icon.id = R.id.auth_fingerprint
                }
                container.addView(icon)
                icon.setOnClickListener {
                    onMethodClicked(method, it)
                }
                first = false
            }
        }

        if (itemsRoom < authMethods.size) {
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.universal_ic_more,
                null
            )?.let { methodIcon ->
                val icon = createMethodIcon(itemWidth.toInt(), true, idealPadding.toInt(), methodIcon)
                icon.id = R.id.social_auth_more
                container.addView(icon)
                // Holds exactly the methods not shown as icons, so the picker lists only the
                // hidden ones.
                val rest = authMethods.subList(itemsRoom, authMethods.size)
                icon.setOnClickListener {
                    onMoreMethodsClicked(rest, it)
                }
            }
        }
    }

    /**
     * Messenger vendors (WhatsApp, Telegram, Viber), matched by vendorInfo.name, are kept only if
     * some installed activity can open their vendorInfo.url. With no activity attached the package
     * manager is null, so those vendors are dropped. All other methods pass through unchanged, in
     * the same order.
     */
    fun filterAvailableMethods(authMethods: List<AuthMethod>): ArrayList<AuthMethod> {

        // One intent is reused, and its data is overwritten for each messenger vendor checked.
        val intent = Intent(Intent.ACTION_VIEW)
        val manager = activity?.packageManager
        val socialNetProtected = arrayOf(
            AuthVendor.WHATSAPP.stringRepresentation,
            AuthVendor.TELEGRAM.stringRepresentation,
            AuthVendor.VIBER.stringRepresentation
        )


        val availableMethods = arrayListOf<AuthMethod>()
        for (method in authMethods) {
            if (method is AuthMethod.Vendor) {
                if (socialNetProtected.contains(method.vendorInfo.name)) {
                    intent.data = Uri.parse(method.vendorInfo.url)
                    if (manager != null && intent.resolveActivity(manager) != null) {
                        availableMethods.add(method)
                    }
                } else {
                    availableMethods.add(method)
                }
            } else {
                availableMethods.add(method)
            }
        }
        return availableMethods
    }

    private fun onMethodClicked(method: AuthMethod, view: View) {
        viewModel.onAuthMethodSelected(method)
    }

    /**
     * With padding, the view widens by the gap and places the gap at the start edge (right side in
     * RTL), so the image area stays itemWidth square.
     */
    fun createMethodIcon(itemWidth: Int, withPadding: Boolean, idealPadding: Int, methodIcon: Drawable): AppCompatImageView {
        return AppCompatImageView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                if (withPadding) itemWidth + idealPadding else itemWidth,
                itemWidth
            )
            setImageDrawable(methodIcon)
            if (withPadding) {
                ViewCompat.setPaddingRelative(
                    this, idealPadding, 0, 0, 0
                )
            }
        }
    }

    private fun onMoreMethodsClicked(methods: List<AuthMethod>, view: View) {
        showOtherMethodsDialog(methods)
    }

    /**
     * The adapter is built from the same list, so the dialog's clicked position indexes it
     * directly in onOtherMethodSelected.
     */
    fun showOtherMethodsDialog(list: List<AuthMethod>) {
        with(AlertDialog.Builder(requireActivity(), R.style.UniversalDialogSingleSelectStyle)) {
            setTitle(R.string.onboarding_other_auth_methods)
            setNegativeButton(R.string.cancel, null)
            setAdapter(
                MethodsAdapter(list),
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    onOtherMethodSelected(list, dialog, which)
                }
            )
            show()
        }
    }

    private fun onOtherMethodSelected(otherMethods: List<AuthMethod>, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        viewModel.onAuthMethodSelected(otherMethods[which])
    }

    /**
     * Builds its labels in the constructor through requireContext, so it can only be created while
     * the fragment is attached. A vendor uses its network name when vendor is non-null, otherwise
     * vendorInfo.name; any other method gets the fingerprint label.
     */
    inner class MethodsAdapter(private val methods: List<AuthMethod>) : ArrayAdapter<CharSequence>(
        requireContext(),
        R.layout.dialog_single_text_select_item,
        methods.map { method ->
            when (method) {
                is AuthMethod.Vendor -> method.vendorInfo.vendor?.let { SocialUtils.getSocialNetworkName(it) } ?: method.vendorInfo.name
                else -> getString(R.string.settings_main_fingerprint)
            }
        }.toTypedArray()
    ) {

        // Ids are set again on every call because rows may be recycled for a different method.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val method = methods[position]
            if (method is AuthMethod.Vendor) {
                replaceViewIdInteractor.replaceId(view, VendorViewId(method.vendorInfo.vendor))
            } else {
                view.id = R.id.auth_fingerprint
            }
            return view
        }
    }

    /**
     * The argument keys must match the ones read in onCreate.
     */
    companion object FACTORY {
        fun newInstance(
            isReadyForFingerPrint: Boolean,
            shouldShowDialogOnStart: Boolean = true
        ) = SocialAuthorizationFragment().apply {
            arguments = Bundle().apply {
                putBoolean("ARG_READY_FOR_FINGERPRINT_DIALOG", isReadyForFingerPrint)
                putBoolean("SHOW_FINGERPRINT_DIALOG_ON_START", shouldShowDialogOnStart)
            }
        }

    }
}
