/*
 * Hosts the support form as a Compose screen. The view model's state is collected into the screen,
 * and each input callback is forwarded to the matching view model setter. onCreate reads the
 * hide-fields flag from the arguments and builds the photo picker, whose callback hands the picked
 * image to the view model. onViewCreated subscribes to the view model's one-off events to show
 * notices or toasts, and it leaves the screen after a successful send. Both flags are read through
 * requireArguments, so the fragment must be created with an arguments bundle.
 */
package ru.lorrevio.client.v3.ui.support_form

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.interactors.PickUpPhotoPresenter
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * Фрагмент формы для отправки пользователем по интеракту на сервак
 */
class SupportFormFragment : MvpFragment() {

    /**
     * Navigation entry for the form that carries both flags into the fragment's arguments and into
     * its navigation URI.
     */
    class Route(
        private val onboardingDesign: Boolean,
        private val needToHideFieldsValue: Boolean,
    ) : FragmentIntentSupportRoute() {

        override val navigationType = NavigationType.ClearTop(FragmentTag.fragmentTagLowerS)

        /**
         * The getter builds a fresh Bundle on every access, so it always reflects the two
         * constructor flags.
         */
        override val arguments get() = Bundle().apply {
            CommonFragmentBundle.setUseOnboardingDesign(this, onboardingDesign)
            CommonFragmentBundle.setNeedToHideFieldsValue(this, needToHideFieldsValue)
        }

        override val uri: NavigationUri.SupportForm
            get() = NavigationUri.SupportForm(onboardingDesign, needToHideFieldsValue)

        override fun createFragment(): SupportFormFragment = SupportFormFragment()

    }

    companion object {
        /**
         * Only the hide-fields flag is put into the bundle here, unlike Route.arguments.
         */
        fun newInstance(needToHideFieldsValue: Boolean): SupportFormFragment = SupportFormFragment().apply {
            arguments = Bundle().apply { CommonFragmentBundle.setNeedToHideFieldsValue(this, needToHideFieldsValue) }
        }
    }

    /**
     * The view model is resolved on first access, which happens in onCreate through initFields.
     */
    private val viewModel: SupportFormViewModel by lazy { extractViewModel(SupportFormViewModel::class.java) }

    /**
     * Мы хотим отобразить edge to edge только если эта форма не в рамках онбординга
     */
    override fun isEdgeToEdgeEnabled(): Boolean {
        return !CommonFragmentBundle.getUseOnboardingDesign(requireArguments())
    }

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var navigator: Navigator

    private var descriptionLength = 0
    private var buttonRadius = 0

    @Inject
    lateinit var noticeInteractor: NoticeInteractor
    private lateinit var pickUpPhotoPresenter: PickUpPhotoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        descriptionLength = resources.getInteger(R.integer.support_form_description_length)
        buttonRadius = resources.getDimensionPixelSize(R.dimen.universal_rounded_btn_strong_radius)
        // This runs on every onCreate, so a recreated fragment passes the flag to the view model
        // again.
        viewModel.initFields(CommonFragmentBundle.getNeedToHideFieldsValue(requireArguments()))
        // The presenter is built here rather than at declaration because requireContext needs an
        // attached fragment. pickUpPhotoCallback is a property initializer, so it already exists
        // at this point.
        pickUpPhotoPresenter = PickUpPhotoPresenter(
            requireContext(),
            navigator,
            analyticsController,
            this,
            this,
            pickUpPhotoCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView(themeType = if(CommonFragmentBundle.getUseOnboardingDesign(requireArguments())) MambaThemeType.LIGHT else null) {
        // The screen recomposes each time viewModel.state emits a new SupportFormUiState.
        val uiState = viewModel.state.collectAsState()
        SupportFormScreen(
            uiState = uiState,
            onNameInput = { viewModel.setName(it) },
            onLoginInput = { viewModel.setLogin(it) },
            onEmailInput = { viewModel.setEmail(it) },
            onDescriptionInput = { viewModel.setDescription(it) },
            onRemoveImageClick = {
                this@SupportFormFragment.logTrace("onRemoveImageClick")
                viewModel.clearImage()
            },
            onPickupPhotoClick = {
                this@SupportFormFragment.logTrace("onPickupPhotoClick")
                pickUpPhotoPresenter.pickPhoto()
            },
            onSendClick = {
                this@SupportFormFragment.logTrace("onSendClick")
                viewModel.send(requireContext())
            },
        )
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // An image the view model rejects produces a notice that restates the image
            // requirements.
            imageErrorEvent.observe(viewLifecycleOwner) {
                noticeInteractor.showNoticeOfTypeRes(
                    requireActivity(),
                    R.string.support_form_attach_photo_error_title,
                    R.string.support_form_image_requirements
                )
            }
            // On success a short toast is shown and the screen goes back. The safe call skips
            // navigation when there is no navigationRouter.
            successEvent.observe(viewLifecycleOwner) {
                Toast.makeText(activity, R.string.support_form_request_send_success, Toast.LENGTH_SHORT).show()
                navigationRouter?.goBack()
            }
            // Like the other events, this observer is bound to viewLifecycleOwner, so its
            // lifetime matches the view's.
            cancelEvent.observe(viewLifecycleOwner) {
                Toast.makeText(activity, getString(R.string.support_form_to_many_error), Toast.LENGTH_LONG)
                    .show()
            }
            // Any other send failure is shown as a light network-error notice.
            errorEvent.observe(viewLifecycleOwner) {
                noticeInteractor.showNetworkErrorLight(requireActivity())
            }
        }
    }

    private val pickUpPhotoCallback = object : PickUpPhotoPresenter.Callback {

        // The picked URI is passed on together with a context, so the view model can read the
        // image and report a rejection through imageErrorEvent.
        override fun onPhotoPicked(photoUri: Uri) {
            viewModel.attachImage(requireContext(), photoUri)
        }

        // Cancelling the picker and denying permission both leave the form unchanged.
        override fun onPickCancelled() {
            /* NO_OP */
        }

        override fun onPermissionDenied() {
            /* NO_OP */
        }
    }
}
