/*
 * Hosts a screen for picking or capturing content to upload, driven by an upload view model plus
 * separate camera and choose-content view models. Launch arguments travel as intent extras written
 * by IntentBuilder and read back through IntentParams, then are handed to the upload view model
 * once in onCreate. From then on the activity mostly reacts: LiveData observers show or hide views
 * and add, replace or pop fragments through a single FragmentNavigator, while fragment results and
 * button clicks go to the presenter. The navigator has to exist before the observers run, because
 * most of them call it.
 */
package ru.lorrevio.client.v3.ui.content

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IntegerRes
import androidx.appcompat.app.AlertDialog
import ru.lorrevio.client.model.api.StreamAccessType
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.observe
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.content.model.ICameraContentViewModel
import ru.lorrevio.client.v3.mvp.content.model.IUploadContentViewModel
import ru.lorrevio.client.v3.mvp.content.model.UploadContentMethod
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity
import com.mamba.lite.R
import unnamed.ActivityResultDispatcher
import ru.lorrevio.client.v2.navigation.ActivityScreen
import unnamed.BooleanExtraProvider
import unnamed.CameraContentViewModel
import unnamed.ChooseContentViewModel
import unnamed.EmojiValidator
import unnamed.EnumExtraProvider
import ru.lorrevio.client.navigation.FragmentNavigator
import unnamed.IntExtraProvider
import ru.lorrevio.client.util.MambaUiUtils
import unnamed.RequestContentFragment
import unnamed.RequestContentParams
import unnamed.RulesLink
import unnamed.StreamSettingsFragment
import ru.lorrevio.client.databinding.UploadContentBinding
import unnamed.UploadContentPresenter
import unnamed.UploadContentView
import ru.lorrevio.client.v3.mvp.content.viewmodel.UploadContentViewModel

class UploadContentActivity :
    MvpSimpleActivity<UploadContentPresenter>(),
    UploadContentView {

    /**
     * Extension properties that store each launch argument as an intent extra. The last delegate
     * argument is the value read back when the extra is absent, and these defaults match
     * IntentBuilder's, so a bare intent and a default builder open the same screen.
     */
    object IntentParams {
        var Intent.albumId: Int by IntExtraProvider(null, null, -2)
        var Intent.targetUploadMethod: UploadContentMethod by EnumExtraProvider(null, null, UploadContentMethod.DEFAULT)
        var Intent.canClose: Boolean by BooleanExtraProvider(null, null, true)
        var Intent.scenario: UploadContentScenario by EnumExtraProvider(null, null, UploadContentScenario.getDefault())
        var Intent.isSupportContent: Boolean by BooleanExtraProvider(null, null, false)
    }

    /**
     * Each view model is created lazily through createViewModel on first access, so none exists
     * until a getter, observer or click first reads it.
     */
    override val viewModel: IUploadContentViewModel by lazy {
        createViewModel(UploadContentViewModel::class.java)
    }

    private val cameraViewModel: CameraContentViewModel by lazy {
        createViewModel(CameraContentViewModel::class.java)
    }

    private val chooseContentViewModel: ChooseContentViewModel by lazy {
        createViewModel(ChooseContentViewModel::class.java)
    }

    /**
     * Exposes the private camera view model under the interface type the view contract asks for;
     * every call returns the same lazily created instance.
     */
    override val cameraContentViewModel: ICameraContentViewModel
        get() = cameraViewModel

    /**
     * Activity results are routed to the choose-content view model, which serves as the
     * dispatcher.
     */
    override val activityResultDispatcher: ActivityResultDispatcher
        get() = chooseContentViewModel

    lateinit var binding: UploadContentBinding
    private lateinit var fragmentNavigator: FragmentNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UploadContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created before any fragment work and before observeViewModel, because hideForeground,
        // the show and pop helpers and openStreamSettings all go through this navigator.
        fragmentNavigator = FragmentNavigator(
            fragmentManager = supportFragmentManager,
            containerId = fragmentContainerId
        )
        // The navigation fragment is added once under its tag; the isSelectionEnabled observer
        // later toggles whether it is visible.
        fragmentNavigator.addFragment(
            tag = UploadContentNavigationFragment.TAG,
            fragmentReplacerViewId = R.id.navigation_fragment
        ) {
            UploadContentNavigationFragment.newInstance()
        }

        // Handles the result of the request fragment. The link id that showPermissionRequest
        // attaches to its rules links opens the rules. Any other code, including the main button
        // press, counts as a content access request.
        supportFragmentManager.setFragmentResultListener(
            RequestContentFragment.resultKey,
            lifecycleOwner
        ) { _, result ->
            val resultCode =
                RequestContentFragment.ResultParser.extract(result)
            // 1000 is the id of the rules link
            if (resultCode == 1000) {
                presenter.onRulesLinkClick()
            } else {
                presenter.onContentAccessRequested()
            }
        }
        // If the result carries no access type, PUBLIC is used, so the presenter always receives a
        // value.
        supportFragmentManager.setFragmentResultListener(
            StreamSettingsFragment.resultKey,
            lifecycleOwner
        ) { _, result ->
            presenter.onStreamAccessTypeSelected(StreamSettingsFragment.ResultParser.extract(result) ?: StreamAccessType.PUBLIC)
        }

        // initViews runs before observeViewModel, so the stream description already has its
        // initial text before any diamondsSettings update rebuilds it.
        initViews()
        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded after the base call with every request code; any filtering by
        // code is left to the dispatcher.
        activityResultDispatcher.dispatch(ActivityResultDispatcher.ActivityResult(requestCode, resultCode, data))
    }

    private fun initViews() {
        binding.backButton.setOnClickListener { handleBackPress() }
        binding.takePhoto.setOnClickListener { cameraContentViewModel.onCameraClosed() }
        binding.settingsButton.setOnClickListener { presenter.onSettingsClick() }
        binding.closeButton.setOnClickListener { hideForeground() }
        // Built from whatever diamondsSettings holds right now; if no rates are present, the
        // exchange part stays empty until the diamondsSettings observer rebuilds the text.
        binding.streamDescription.text = buildStreamDescription()
    }

    /**
     * Also called by the isUploading observer every time it reports anything other than true,
     * including when no foreground fragment is shown.
     */
    private fun hideForeground() {
        binding.foregroundContainer.hide()
        fragmentNavigator.removeFragment(
            fragmentReplacerViewId = R.id.foreground_fragment
        )
    }

    private fun showForeground() {
        binding.foregroundContainer.show()
    }

    /**
     * The order of the checks matters. During an upload, back only hides the overlay and keeps the
     * activity open; otherwise a closable screen finishes, and a non-closable one asks about
     * logging out. For example, canClose=false with no upload running shows the logout dialog.
     */
    private fun handleBackPress() {
        when {
            viewModel.isUploading.value == true -> hideForeground()
            with(IntentParams) { intent.canClose } -> finish()
            else -> showLogoutDialog()
        }
    }

    /**
     * Only the positive button reaches the presenter; the negative button or a cancel just closes
     * the dialog and leaves the screen as it is.
     */
    private fun showLogoutDialog() {
        MambaUiUtils.hideKeyboard(this)
        AlertDialog
            .Builder(this)
            .setTitle(getString(R.string.logout_dialog_title))
            .setMessage(getString(R.string.logout_dialog_message))
            .setPositiveButton(getString(R.string.logout_confirm_positive_dialog_btn)) { dialog, which ->
                presenter.onLogoutConfirmed()
            }
            .setNegativeButton(R.string.logout_confirm_negative_dialog_btn) { dialog, which -> dialog.dismiss() }
            .setCancelable(true)
            .create()
            .show()
    }

    /**
     * System back follows the same rules as the on-screen back button.
     */
    override fun onBackPressed() = handleBackPress()

    /**
     * Wrapped in run with a trailing Unit so the expression body has the type Unit.
     */
    private fun observeViewModel() = viewModel.run {
        with(IntentParams) {
            // Sends the launch arguments to the view model before any observer is attached, using
            // the IntentParams defaults for any extras that are absent.
            onContentItemClicked(
                intent.albumId,
                intent.targetUploadMethod,
                intent.scenario,
                intent.isSupportContent
            )
        }
        // In this and the other Boolean observers, null is treated like false: only an explicit
        // true shows the view.
        this@UploadContentActivity.observe(isSelectionEnabled) { isEnable ->
            if (isEnable == true) {
                binding.navigationFragment.show()
            } else {
                binding.navigationFragment.hide()
            }
        }

        this@UploadContentActivity.observe(isCameraAvailable) { isAvailable ->
            if (isAvailable == true) {
                binding.takePhoto.show()
            } else {
                binding.takePhoto.hide()
            }
        }

        // Camera-enabled state controls the stream description text, not a camera control.
        this@UploadContentActivity.observe(isCameraEnabled) { isEnabled ->
            if (isEnabled == true) {
                binding.streamDescription.show()
            } else {
                binding.streamDescription.hide()
            }
        }

        this@UploadContentActivity.observe(isStreamEnabled) { isEnabled ->
            if (isEnabled == true) {
                binding.settingsButton.show()
            } else {
                binding.settingsButton.hide()
            }
        }

        // The emitted value is ignored, because buildStreamDescription reads
        // diamondsSettings.value itself.
        this@UploadContentActivity.observe(diamondsSettings) {
            binding.streamDescription.text = buildStreamDescription()
        }

        // Any view type other than CAMERA, including null, pops the camera fragment.
        this@UploadContentActivity.observe(viewType) { viewType ->
            if (viewType == IUploadContentViewModel.ViewType.CAMERA) {
                showCameraFragment()
            } else {
                popCameraFragment()
            }
        }

        // PERMISSIONS and CONTENT_SELECTION share the information_fragment slot, so at most one of
        // their fragments stays. PERMISSIONS shows the request and pops the chooser;
        // CONTENT_SELECTION pops the request and shows the chooser; any other type pops both. When
        // methodChangeEvent has no selected method, or the type is NONE, both are popped, since
        // neither screen can be built without a method.
        this@UploadContentActivity.observe(currentViewType) { viewType ->
            val currentUploadMethod = viewModel.methodChangeEvent.value?.selectedMethod
            if (currentUploadMethod != null
                && viewType != IUploadContentViewModel.ViewType.NONE) {
                when (viewType) {
                    IUploadContentViewModel.ViewType.PERMISSIONS -> showPermissionRequest(currentUploadMethod)
                    else -> popRequestContentFragment()
                }
                when (viewType) {
                    IUploadContentViewModel.ViewType.CONTENT_SELECTION -> showChooseContentFragment(currentUploadMethod)
                    else -> popChooseContentFragment()
                }
            } else {
                popRequestContentFragment()
                popChooseContentFragment()
            }
        }

        // Null events are skipped; each event reapplies the camera settings for its selected
        // method.
        this@UploadContentActivity.observe(methodChangeEvent) { event ->
            event?.let {
                applyUploadMethod(event.selectedMethod)
            }
        }

        // The foreground overlay follows isUploading; a back press during an upload also hides it,
        // as handled in handleBackPress.
        this@UploadContentActivity.observe(isUploading) { isUploading ->
            if (isUploading == true) {
                showForeground()
            } else {
                hideForeground()
            }
        }

        // Any emission of selectedItems closes the activity, whatever its value.
        this@UploadContentActivity.observe(selectedItems) {
            finish()
        }

        Unit
    }

    /**
     * Follows the pattern text, non-breaking space, emoji, ordinary space, three times over. The
     * non-breaking space keeps each emoji on the same line as the words before it. An emoji that
     * fails validation leaves only the spaces. The diamond exchange sentence is appended directly
     * after the last emoji, with no separator.
     */
    private fun buildStreamDescription(): CharSequence {
        val space = getString(R.string.unbreakable_space)
        return StringBuilder()
            .append(getString(R.string.stream_description_1))
            .append(space)
            .append(getEmojiString(R.integer.emoji_heart))
            .append(" ")
            .append(getString(R.string.stream_description_2))
            .append(space)
            .append(getEmojiString(R.integer.emoji_rocket))
            .append(" ")
            .append(getString(R.string.stream_description_3))
            .append(space)
            .append(getEmojiString(R.integer.emoji_snowman))
            .append(streamDescription)
    }

    /**
     * Empty when diamondsSettings has no value or no rates; otherwise the coin rate and then the
     * cash rate fill the format string, in that order.
     */
    private val streamDescription: String
        get() = viewModel.diamondsSettings.value?.rates?.let {
            getString(
                R.string.diamond_exchange_description_short,
                it.diamondToCoinWithdrawalRate,
                it.diamondToCashWithdrawalRate
            )
        }.orEmpty()

    @Suppress("SameParameterValue")
    private fun getEmojiString(@IntegerRes emojiIntRes: Int): String {
        val emojiValidator = EmojiValidator()
        val emojiString = String(Character.toChars(resources.getInteger(emojiIntRes)))
        return if (emojiValidator.isValid(emojiString)) emojiString else ""
    }

    private fun applyUploadMethod(method: UploadContentMethod) {
        when (method) {
            // Photo camera turns the flash on; stream turns it off and switches to the front
            // camera; every other method leaves the camera settings unchanged.
            UploadContentMethod.PHOTO_CAMERA -> { cameraContentViewModel.setFlashEnabled(true) }
            UploadContentMethod.STREAM -> {
                cameraContentViewModel.setFlashEnabled(false)
                cameraContentViewModel.setCameraType(ICameraContentViewModel.CameraType.FRONT)
            }
            else -> { }
        }
    }

    /**
     * Added rather than replaced, in the full-screen slot under its tag; popFragment finds it by
     * that same tag once viewType leaves CAMERA.
     */
    private fun showCameraFragment() {
        fragmentNavigator.addFragment(
            tag = CameraContentFragment.TAG,
            fragmentReplacerViewId = R.id.full_screen_fragment
        ) {
            CameraContentFragment.newInstance()
        }
    }

    private fun popCameraFragment() {
        fragmentNavigator.popFragment(CameraContentFragment.TAG)
    }

    /**
     * Replaces whatever is in the information slot, and takes the scenario from the view model
     * rather than from the intent.
     */
    private fun showChooseContentFragment(method: UploadContentMethod) {
        fragmentNavigator.replaceFragment(
            fragment = ChooseContentFragment.newInstance(method, scenario = viewModel.scenario),
            tag = ChooseContentFragment.TAG,
            fragmentReplacerViewId = R.id.information_fragment
        )
    }

    private fun popChooseContentFragment() {
        fragmentNavigator.popFragment(ChooseContentFragment.TAG)
    }

    /**
     * Chooses the permission screen texts by method and, for the gallery, by scenario.
     * requestTypeId is the method's ordinal, so reordering UploadContentMethod changes these ids.
     * Neither when expression has an else branch, so adding a method or scenario will not compile
     * until a branch is added here.
     */
    private fun showPermissionRequest(uploadMethod: UploadContentMethod) {
        val params = when (uploadMethod) {
            // The three upload-photo scenarios include a rules link whose id comes back through
            // the request result listener in onCreate; the attach scenario has no link.
            UploadContentMethod.PHOTO_GALLERY -> {
                when (viewModel.scenario) {
                    UploadContentScenario.PHOTO_FOR_ENCOUNTERS -> {
                        RequestContentParams(
                            requestTypeId = uploadMethod.ordinal,
                            title = getString(R.string.encounters_tips_title_upload_photo),
                            description = getString(R.string.encounters_tips_description_upload_photo),
                            buttonIcon = R.drawable.ic_upload_photos,
                            buttonText = getString(R.string.button_upload),
                            links = listOf(RulesLink(getString(R.string.photo_upload_rules_link), 1000))
                        )
                    }

                    UploadContentScenario.PHOTO_FOR_POPULARITY,
                    UploadContentScenario.PHOTO_FOR_POPULARITY_ONLY -> {
                        RequestContentParams(
                            requestTypeId = uploadMethod.ordinal,
                            title = getString(R.string.photo_upload_more_title),
                            description = getString(R.string.photo_upload_more_description),
                            buttonIcon = R.drawable.ic_upload_photos,
                            buttonText = getString(R.string.button_upload),
                            links = listOf(RulesLink(getString(R.string.photo_upload_rules_link), 1000))
                        )
                    }

                    UploadContentScenario.PHOTO_FOR_SERVICES -> {
                        RequestContentParams(
                            requestTypeId = uploadMethod.ordinal,
                            title = getString(R.string.photo_upload_let_title),
                            description = getString(R.string.photo_upload_more_text_service),
                            buttonIcon = R.drawable.ic_upload_photos,
                            buttonText = getString(R.string.button_upload),
                            links = listOf(RulesLink(getString(R.string.photo_upload_rules_link), 1000))
                        )
                    }

                    UploadContentScenario.PHOTO_FOR_ATTACH -> {
                        RequestContentParams(
                            requestTypeId = uploadMethod.ordinal,
                            title = getString(R.string.upload_content_permission_gallery_title),
                            description = getString(R.string.upload_content_permission_gallery_description),
                            buttonIcon = R.drawable.ic_unlock_big,
                            buttonText = getString(R.string.upload_content_permission_access)
                        )
                    }
                }
            }

            UploadContentMethod.STREAM -> {
                RequestContentParams(
                    requestTypeId = uploadMethod.ordinal,
                    title = getString(R.string.upload_content_permission_stream_title),
                    description = getString(R.string.upload_content_permission_stream_description),
                    buttonIcon = R.drawable.ic_unlock_big,
                    buttonText = getString(R.string.upload_content_permission_stream_access)
                )
            }

            UploadContentMethod.PHOTO_CAMERA -> {
                RequestContentParams(
                    requestTypeId = uploadMethod.ordinal,
                    title = getString(R.string.upload_content_permission_camera_title),
                    description = getString(R.string.upload_content_permission_camera_description),
                    buttonIcon = R.drawable.ic_unlock_big,
                    buttonText = getString(R.string.upload_content_permission_access)
                )
            }

            // The else branch cannot be reached here; the provider name is formatted into the
            // description string.
            UploadContentMethod.PHOTO_VK, UploadContentMethod.PHOTO_OK -> {
                val provider = when (uploadMethod) {
                    UploadContentMethod.PHOTO_VK -> getString(R.string.social_network_name_vkontakte)
                    UploadContentMethod.PHOTO_OK -> getString(R.string.social_network_name_ok)
                    else -> null
                }
                val requestTypeId = uploadMethod.ordinal
                RequestContentParams(
                    requestTypeId = requestTypeId,
                    title = getString(R.string.upload_content_permission_social_title),
                    description = getString(R.string.upload_content_permission_social_description, provider),
                    buttonIcon = R.drawable.ic_unlock_big,
                    buttonText = getString(R.string.upload_content_permission_access)
                )
            }
        }

        with(fragmentNavigator) {
            replaceFragment(
                fragment = RequestContentFragment.newInstance(params),
                tag = RequestContentFragment.TAG,
                fragmentReplacerViewId = R.id.information_fragment
            )
        }
    }

    private fun popRequestContentFragment() {
        with(fragmentNavigator) {
            popFragment(RequestContentFragment.TAG)
        }
    }

    /**
     * Added as a new fragment in android.R.id.content, on top of the whole layout. The chosen
     * access type returns through the StreamSettingsFragment result listener registered in
     * onCreate.
     */
    override fun openStreamSettings(selectedType: StreamAccessType) {
        fragmentNavigator.addNewFragment(
            tag = StreamSettingsFragment.TAG,
            containerId = android.R.id.content
        ) {
            StreamSettingsFragment.newInstance(selectedType)
        }
    }

    /**
     * Describes one launch of this screen; fillIntent writes each field into the intent through
     * IntentParams, using defaults that match the extras' fallback values.
     */
    class IntentBuilder(
        val targetUploadMethod: UploadContentMethod = UploadContentMethod.DEFAULT,
        val uploadScenario: UploadContentScenario = UploadContentScenario.getDefault(),
        val albumId: Int = -2,
        val isSupportContent: Boolean = false,
        val canClose: Boolean = true,
        val clearTop: Boolean = true,
    ) : ActivityScreen() {
        override fun getActivityClass(): Class<out Activity> {
            return UploadContentActivity::class.java
        }

        override fun fillIntent(intent: Intent) {
            with(IntentParams) {
                intent.albumId = albumId
                intent.canClose = canClose
                intent.targetUploadMethod = targetUploadMethod
                intent.scenario = uploadScenario
                intent.isSupportContent = isSupportContent
            }
            // With clearTop, if an instance of this activity is already in the task, the
            // activities above it are cleared rather than a new copy being stacked on top.
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    companion object

}
