/*
 * Shows a one-off popup whose title, image, texts and button styling all come from a
 * PopupUIFactory chosen by the PopupType passed in the launch intent. The caller builds the intent
 * through Screen, and onCreate reads the type back. When the factory reports the coin rate as
 * visible, the content is drawn with Compose. Otherwise the XML layout is bound and the toolbar is
 * set up. Both the confirm and cancel paths finish the activity with RESULT_OK and a result intent
 * carrying succeed and the popup type.
 */
package ru.lorrevio.client.v3.ui.popup

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.databinding.V3PopupScreenBinding
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.extension.delegate.intent.IntentExtra
import ru.lorrevio.client.v3.extension.delegate.intent.base.Boolean
import ru.lorrevio.client.v3.extension.delegate.intent.base.Serializable
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy

class PopupActivity : MvpActivity() {

    @Suppress("VariableNaming")
    private val insetsStrategy33 = Insets.defaultStrategy()

    private lateinit var popupType: PopupType
    private lateinit var uiFactory: IPopupUIFactory

    /**
     * Navigation entry point: writes the given popup type into the launch intent so that onCreate
     * can rebuild the matching factory.
     */
    class Screen(private val popupType: PopupType) : ActivityScreen() {
        override fun getActivityClass() = PopupActivity::class.java

        override fun populateIntent(intent: Intent) {
            with(IntentOptions) { intent.popupType = popupType }
        }
    }

    object IntentOptions {
        var Intent.popupType by IntentExtra.Serializable(PopupType.PUSH_NOTIFICATIONS)
    }

    object ResultParams {
        /**
         * Absent extras read as false and null, so a caller that gets no result intent extras sees
         * an unsuccessful outcome.
         */
        var Intent.succeed by IntentExtra.Boolean(false)
        var Intent.popupResultType by IntentExtra.Serializable<PopupType?>()
    }

    override fun initToolbar() {
        super.initToolbar()
        // The title is the factory's fallback string, so uiFactory must already be assigned
        // whenever this runs.
        toolbar?.setTitle(uiFactory.getFallbackTitleRes())
    }

    override fun onPrepare() { /* intentionally left blank */ }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing intent or missing extra both resolve to PUSH_NOTIFICATIONS, so popupType is
        // always set.
        popupType = intent?.let { with(IntentOptions) { it.popupType } } ?: PopupType.PUSH_NOTIFICATIONS
        uiFactory = PopupUIFactory(popupType)

        // popupType and uiFactory are assigned above this call, so any override the base class
        // might invoke from onCreate finds them initialised.
        super.onCreate(savedInstanceState)
        // Orientation is locked to portrait only when MambaApplication.isTablet() returns false.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Only one of the two paths runs. The Compose path sets its own content and skips
        // bindViews and its toolbar setup.
        if (uiFactory.isCoinRateVisible()) {
            setupComposeContent()
        } else {
            bindViews()
        }
    }

    override fun onReleaseResources() {
    }

    override var insetsStrategy: InsetsStrategy? = insetsStrategy33

    private fun bindViews() {
        val binding = V3PopupScreenBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // With a null title resource, the layout's own title text is kept.
        uiFactory.getTitleRes()?.let { binding.popupTitle.setText(it) }
        val imageRes = uiFactory.getImageRes()
        if (imageRes != null) {
            binding.popupImage.setImageResource(imageRes)
        } else {
            binding.popupImage.setGone()
        }
        binding.description.text = getString(uiFactory.getDescriptionRes())
        binding.secondaryDescription.apply {
            // The secondary description appears only when the factory supplies a subtitle;
            // otherwise it keeps its layout visibility.
            uiFactory.getSubtitleRes()?.let {
                setText(it)
                show()
            }
        }
        binding.mainButton.apply {
            setText(uiFactory.getButtonText())
            setBackgroundResource(uiFactory.getButtonBackgroundRes())
            setOnClickListener { onOkClicked(this@PopupActivity, it) }
        }
        binding.cancelButton.setOnClickListener { onCancelClicked(this@PopupActivity, it) }
        // The cancel button gets text and is made visible only when getIconRes returns a resource.
        uiFactory.getIconRes()?.let {
            binding.cancelButton.setText(it)
            binding.cancelButton.show()
        }

        initToolbar()
    }

    @Composable
    fun composeScreen(state: PopupScreenState, activity: PopupActivity) {
        PopupScreen(state) { confirmFromCompose(activity) }
    }

    private fun confirmFromCompose(activity: PopupActivity) {
        activity.confirmAndFinish()
    }

    private fun setupComposeContent() {
        val state = PopupScreenState(
            titleRes = uiFactory.getTitleRes(),
            descriptionRes = uiFactory.getDescriptionRes(),
            imageRes = uiFactory.getImageRes(),
            mainBtnTextRes = uiFactory.getButtonText()
        )
        setContent { composeScreen(state, this) }
    }

    private fun onOkClicked(activity: PopupActivity, view: View) {
        activity.confirmAndFinish()
    }

    private fun onCancelClicked(activity: PopupActivity, view: View) {
        LogHelper.logVerbose(logTag, "Cancel clicked, set RESULT_OK")
        // Cancel still reports RESULT_OK. The caller tells it apart from confirm only by succeed
        // being false.
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                with(ResultParams) {
                    succeed = false
                    popupResultType = activity.popupType
                }
            }
        )
        finish()
    }

    /**
     * Shared by the XML main button and the Compose confirm callback, so both paths return the
     * same result.
     */
    private fun confirmAndFinish() {
        LogHelper.logVerbose(logTag, "OK clicked, set RESULT_OK")
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                with(ResultParams) {
                    succeed = true
                    popupResultType = popupType
                }
            }
        )

        finish()
    }
}
