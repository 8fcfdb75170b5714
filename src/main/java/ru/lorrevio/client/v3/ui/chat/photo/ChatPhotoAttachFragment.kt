/*
 * Hosts a Compose screen for picking photos to attach to a chat. The Route packs the recipient id
 * and the support-chat and crop flags into the arguments. onViewCreated builds the navigator,
 * hands those arguments to the view model and subscribes to upload-finished notices. Screen
 * callbacks go to the view model, and its effects come back through onEffect: they either open the
 * photo upload source screen or return the chosen photos as a fragment result and navigate back.
 * The photo list also reloads on a local broadcast, which is received only between onStart and
 * onStop.
 */
package ru.lorrevio.client.v3.ui.chat.photo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logError
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeListener
import ru.lorrevio.client.v3.ui.chat.photo.ChatPhotoAttachViewModel.BundleOptions
import ru.lorrevio.client.v3.ui.chat.photo.ChatPhotoAttachViewModel.Effect
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.CollectEvent
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.content.source.PhotoUploadSourceFragment
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute

class ChatPhotoAttachFragment : MvpFragment() {

    class Route(
        private val recipientId: Long,
        private val supportChat: Boolean,
        private val cropRequired: Boolean,
    ) : FragmentRoute() {

        init {
            logError("Create screen for attach photo. RecipientId #$recipientId")
        }

        override fun createFragment(): Fragment {
            return ChatPhotoAttachFragment()
        }

        /**
         * A new Bundle is built on every read, and its values are written through the
         * BundleOptions.Args extension properties.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                with(BundleOptions.Args) {
                    // The labelled receivers keep the Bundle property and the Route's own field
                    // apart, since both are named recipientId.
                    this@apply.recipientId = this@Route.recipientId
                    this@apply.isSupportChat = supportChat
                    this@apply.isCropRequired = cropRequired
                }
            }
        }
    }

    @Inject
    lateinit var apiNoticeListener: ApiNoticeListener
    /**
     * Assigned in onViewCreated rather than injected, so openAddPhoto works only once the view has
     * been created.
     */
    lateinit var fragmentNavigator: FragmentNavigator

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    /**
     * Lazy, so the view model is first fetched by whichever runs first: composition, a broadcast
     * or a notice.
     */
    private val viewModel by lazy { extractViewModel(ChatPhotoAttachViewModel::class.java) }

    // Reloads the photo list when the upload service reports finished uploads
    private val photoUploadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogHelper.logInfo(logTag, "On Photos uploaded! Invalidate photos.")
            viewModel.refreshAllPhotos()
        }
    }

    override fun isEdgeToEdgeEnabled(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        Content()
    }

    @Composable
    private fun Content() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Inside with(viewModel) the method references bind to the view model, while back is
        // qualified so that it goes to the fragment.
        with(viewModel) {
            ChatPhotoUploadSelectorScreen(
                state = state,
                onPhotoClick = ::onPhotoClick,
                onAddClick = ::openAddPhoto,
                onDeleteClick = ::deleteSelectedPhotos,
                onSendClick = ::sendSelected,
                onRefreshClick = ::refreshAllPhotos,
                onBackClick = this@ChatPhotoAttachFragment::closeFragment,
                onLoadMore = ::loadMorePhotos,
            )
        }

        // Effects are one-shot events, handled outside the state flow so that recomposition does
        // not replay them.
        CollectEvent(viewModel.effects) { onEffect(it) }
    }

    override fun closeFragment() {
        navigateBack()
    }

    private fun setupNotices() {
        // Arguments go to the view model before the notice subscription, so a notice-driven
        // refresh runs with the recipient already set.
        viewModel.handleArguments(arguments)
        // The fragment is passed as owner, which ties the subscription to this screen.
        apiNoticeListener.subscribeToNotices(
            owner = this,
            noticeIdList = listOf(NoticeId.PHOTO_UPLOAD_FINISHED),
            listener = ::onPhotoUploadFinished
        )
    }

    /**
     * Only PHOTO_UPLOAD_FINISHED is subscribed, so the id is not examined.
     */
    private fun onPhotoUploadFinished(@Suppress("UNUSED_PARAMETER") noticeId: NoticeId) {
        viewModel.refreshAllPhotos()
    }

    private fun onEffect(effect: ChatPhotoAttachViewModel.Effect) {
        when (effect) {
            is Effect.SendSelected -> sendSelectedPhotos(effect)
            is Effect.OpenAddPhoto -> openAddPhoto(effect)
        }
    }

    private fun openAddPhoto(effect: Effect.OpenAddPhoto) {
        // Every option for the upload source screen comes from the effect, and it is added under a
        // fixed tag.
        fragmentNavigator.addFragment(
            PhotoUploadSourceFragment.Route(
                uploadScenario = effect.uploadScenario,
                isSupportContent = effect.isSupportChat,
                albumId = effect.albumId,
                isCropRequired = effect.isCropRequired,
                shouldExitToChat = effect.shouldExitToChat,
            ).buildFragment(),
            FragmentTag.getPhotoUploadSourceTag()
        )
    }

    private fun sendSelectedPhotos(effect: Effect.SendSelected) {
        val bundle = Bundle()
        with(BundleOptions.Result) {
            bundle.albumId = effect.albumId
            // The selected photos become a Parcelable array so that the Bundle can carry them.
            bundle.photoIds = effect.selectedPhotos.toTypedArray<Parcelable>()
        }
        // The result is sent before navigateBack, so the caller receives it as this screen closes.
        sendFragmentResult(FragmentResultCode.getAttachPhotosResultCode(), bundle)
        navigateBack()
    }

    override fun onStart() {
        super.onStart()
        // Registered on start and unregistered on stop, so broadcasts sent while the screen is
        // stopped are not received.
        broadcastManager.registerReceiver(
            photoUploadReceiver,
            IntentFilter("ru.lorrevio.client.service.PhotoUploadService")
        )
    }

    override fun onStop() {
        super.onStop()
        broadcastManager.unregisterReceiver(photoUploadReceiver)
    }

    /**
     * Looked up on each access through requireContext, which throws if the fragment is detached.
     */
    private val broadcastManager: LocalBroadcastManager
        get() = LocalBroadcastManager.getInstance(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh navigator is built each time a view is created, bound to the parent manager and
        // this screen's container.
        fragmentNavigator = FragmentNavigator(parentFragmentManager, getContainerId())
        setupNotices()
    }
}
