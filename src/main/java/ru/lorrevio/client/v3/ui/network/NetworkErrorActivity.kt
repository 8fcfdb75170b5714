/*
 * Shows a full-screen blocking popup for either a lost connection or an SSL failure, depending on
 * the error type stored in the launching intent. onCreate maps that type to a PopupType and builds
 * the PopupUIFactory that fills the toolbar and content. It then subscribes to the view model's
 * loading and connection streams. Retry clicks and the back key both pass the error type to the
 * view model. A SUCCESS loading state unlocks ApiErrorLocker with that type's code and closes the
 * screen. NetworkErrorScreen launches this activity by writing the error type into the intent.
 */
package ru.lorrevio.client.v3.ui.network

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.network.model.NetworkErrorViewModel
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v3.ui.network.NetworkErrorActivity.ErrorTypeStore.errorType
import ru.lorrevio.client.v3.ui.popup.PopupUIFactory
import ru.lorrevio.client.v3.ui.popup.PopupType
import ru.lorrevio.client.databinding.ActivityNetworkErrorBinding
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker
import ru.lorrevio.client.v3.extension.delegate.intent.IntentExtra
import ru.lorrevio.client.v3.extension.delegate.intent.base.Serializable
import unnamed.Logger
import unnamed.NetworkErrorViewModelContract

/**
 * Has two possible error types - related to network connection or ssl errors,
 * depending on error type proper popup content will be shown
 */
class NetworkErrorActivity : MvpActivity() {

    lateinit var binding: ActivityNetworkErrorBinding

    /**
     * Built in onCreate before initToolbar and bindContent, both of which read it; any access
     * before that assignment throws.
     */
    private lateinit var uiFactory: PopupUIFactory

    private val viewModel: NetworkErrorViewModelContract by lazy {
        createViewModel(NetworkErrorViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNetworkErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Phones are locked to portrait, while tablets keep free rotation.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val errorType = intent.errorType
        // The when is exhaustive over ErrorType, so a new enum value needs a branch here and
        // another in onNetworkRestored.
        val popupType = when(errorType) {
            ErrorType.ERROR_TYPE_NETWORK -> PopupType.NETWORK_CONNECTION_LOST
            ErrorType.ERROR_TYPE_SSL -> PopupType.NETWORK_SSL_ERROR
        }
        uiFactory = PopupUIFactory(popupType)

        initToolbar()

        bindContent()

        observeViewModel()
    }

    override fun initToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.apply {
            // Clearing the navigation icon leaves no up arrow, so the toolbar offers no way out of
            // this screen.
            navigationIcon = null
            setTitle(uiFactory.getFallbackTitleRes())
        }
    }

    /**
     * Back does not close the screen; it triggers the same retry as the popup button.
     */
    override fun onBackPressed() {
        retryRequest()
    }

    private fun handleConnectionState(isConnected: Boolean?) {
        // Null connection values are dropped before they reach the view model.
        isConnected?.also {
            viewModel.onConnectionChanged(it, intent.errorType)
        }
    }

    private fun bindContent() {
        // Title and image are optional per popup type, and the title view is only shown when the
        // factory supplies a title.
        uiFactory.getTitleRes()?.also {
            binding.popupTitle.setText(it)
            binding.popupTitle.show()
        }
        uiFactory.getImageRes()?.also {
            binding.popupImage.setImageResource(it)
        }
        binding.popupDescription.setText(uiFactory.getDescriptionRes())
        binding.popupButton.also {
            it.setOnClickListener { retryRequest() }
            it.setText(uiFactory.getButtonText())
            it.setBackgroundResource(uiFactory.getButtonBackgroundRes())
        }
    }

    private fun observeViewModel() {
        viewModel.getLoadingState()
            .observe(this) { state ->
                Logger.debug(binding, "Loading state changed to $state")
                val progressBar = binding.pageProgress.progressAnim
                when(state) {
                    LoadingState.LOADING -> progressBar.show()
                    // SUCCESS does not hide the progress bar because the activity finishes; every
                    // other non-loading state hides it.
                    LoadingState.SUCCESS -> onNetworkRestored()
                    else -> progressBar.hide()
                }
            }

        viewModel.getConnectionLiveData(intent.errorType)
            .observe(this) { handleConnectionState(it) }
    }

    private fun onNetworkRestored() {
        Logger.debug(this, "On Network connected")
        Logger.debug(ErrorTypeStore, "Notify ApiErrorLocker")
        // Each error type releases ApiErrorLocker with its own code before closing: -3 for network
        // and -6 for SSL.
        when (intent.errorType) {
            ErrorType.ERROR_TYPE_NETWORK -> ApiErrorLocker.unlock(-3)
            ErrorType.ERROR_TYPE_SSL -> ApiErrorLocker.unlock(-6)
        }
        finish()
    }

    private fun retryRequest() {
        viewModel.onRetry(intent.errorType)
    }

    object ErrorTypeStore {

        var Intent.errorType by IntentExtra.Serializable(ErrorType.ERROR_TYPE_NETWORK)
    }

    enum class ErrorType {
        ERROR_TYPE_NETWORK,
        ERROR_TYPE_SSL
    }

    /**
     * Command class for navigating action from code
     */
    class NetworkErrorScreen(
        private val isConnectionLost: Boolean
    ) : ActivityScreen() {

        override fun populateIntent(intent: Intent) {
            intent.errorType = if (isConnectionLost) ErrorType.ERROR_TYPE_NETWORK else ErrorType.ERROR_TYPE_SSL
            // If this screen is already in the task, CLEAR_TOP closes the activities above it
            // rather than stacking a second error screen on top.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
        }

        override fun getActivityClass(): Class<out Activity> = NetworkErrorActivity::class.java
    }

    companion object
}
