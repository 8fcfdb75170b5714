/*
 * Shows the user's photo album inside a fragment as a Compose screen: a two-column grid with the
 * main photo, the user's own photos and other photos, a paging row, and an add-photo button. The
 * fragment renders MyAlbumViewModel.uiState, sends every UiEvent to viewModel.onEvent, and turns
 * one-shot viewModel.events into a notice, navigation to the photo viewer, or navigation to the
 * upload source screen. Three outside signals trigger a refresh of the album, and each sends
 * UiEvent.PhotosChanged: a local broadcast listened for between onStart and onStop, an undelete
 * action from a notice, and an OK activity result with request code 10007. Route opens the screen
 * with clear-top navigation and no arguments.
 */
package ru.lorrevio.client.v3.ui.album

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import javax.inject.Inject

import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor
import ru.lorrevio.client.v3.ui.account.compose.PhotoItem
import ru.lorrevio.client.v3.ui.account.compose.PhotoWithStatus
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ProgressItem
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.common.compose.utils.calculateSidePadding
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.content.source.PhotoUploadSourceFragment
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.navigation.setActivityResultListener
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class MyAlbumFragment : MvpFragment() {

    /**
     * These fields are lateinit, so reading one before injection has assigned it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun isEdgeToEdgeEnabled(): Boolean = true

    /**
     * The getter resolves the manager again on every access. It is null while the fragment has no
     * activity, and then the safe calls in onStart and onStop do nothing.
     */
    private val broadcastManager: LocalBroadcastManager?
        get() = activity?.let(LocalBroadcastManager::getInstance)

    /**
     * The intent's contents are ignored. Any broadcast that matches the filter registered in
     * onStart only tells the view model that the photo set changed.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            logTrace("On Photos uploaded! Invalidate photos.")
            viewModel.onEvent(UiEvent.PhotosChanged)
        }
    }

    /**
     * Overrides the hook so that notice action results are delivered to actionListener.
     */
    override fun getActionListener(): NoticeActionExecutor.ActionListener? = actionListener

    /**
     * Acts only when the notice id equals PHOTO_DELETED's id and the action is UNDELETE_PHOTO, and
     * ignores every other pair. A restored photo changes the album, so it goes through the same
     * PhotosChanged event as uploads and moves.
     */
    private val actionListener: NoticeActionExecutor.ActionListener = object : NoticeActionExecutor.ActionListener {
        override fun onActionResult(result: NoticeActionExecutor.ActionResultInfo) {
            val notice = result.noticeId
            var action = result.action

            val isEventOfUndeletePhoto =
                notice == NoticeId.PHOTO_DELETED.id && action.actionId == ActionId.UNDELETE_PHOTO
            if (isEventOfUndeletePhoto) {
                viewModel.onEvent(UiEvent.PhotosChanged)
            }
        }
    }

    /**
     * Resolved lazily on first access, so it is created by whichever path reaches it first (the
     * activity result listener, the receiver, the notice listener or the composed view) and is
     * reused after that.
     */
    private val viewModel: MyAlbumViewModel by lazy { extractViewModel(MyAlbumViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any result other than RESULT_OK is logged and dropped, so a cancel never refreshes
        // anything. For 10007 the fragment refreshes its own list and also publishes
        // FragmentResultCode.photoMoved with an empty bundle, which tells any listener on that key
        // about the move; 10069 is only logged.
        setActivityResultListener { requestCode, resultCode, _ ->
            if (resultCode != Activity.RESULT_OK) {
                logTrace("Result is not OK from Activity with request code: $requestCode")
                return@setActivityResultListener
            }
            when (requestCode) {
                10007 -> {
                    logTrace("Photo was moved")
                    viewModel.onEvent(UiEvent.PhotosChanged)
                    setFragmentResult(FragmentResultCode.photoMoved, Bundle.EMPTY)
                }

                10069 -> logTrace("Photo upload success.")
            }
        }
        // Tracked only on a fresh creation. After recreation savedInstanceState is non-null, so
        // the same visit is not counted twice.
        if (savedInstanceState == null) {
            analyticsManager.trackOpenScreen("My_Photos")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base view that super returns is discarded; the Compose view below becomes the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return composeView {
            Screen(
                state = viewModel.uiState.collectAsState().value,
                onEvent = viewModel::onEvent,
            )

            // Maps each one-shot event. Error shows a light network-error notice on the host
            // activity; OpenPhoto opens the viewer with the event's user id and photo id;
            // OpenPhotoUploader routes to the upload source screen.
            viewModel.events.handleEvent {
                when (it) {
                    MyAlbumViewModel.Event.Error -> {
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached when the event arrives.
                        noticeInteractor.showNetworkErrorLight(requireActivity())
                    }

                    is MyAlbumViewModel.Event.OpenPhoto ->
                        navigator.openPhotoViewer(
                            this,
                            it.userId,
                            it.photo.photoWithCenter.photoId,
                        )

                    MyAlbumViewModel.Event.OpenPhotoUploader -> {
                        // navigationRouter is nullable, so with no router the upload screen simply
                        // does not open. The four arguments are positional, and their meaning is
                        // defined by PhotoUploadSourceFragment.Route.
                        navigationRouter?.navigateTo(
                            PhotoUploadSourceFragment.Route(
                                UploadContentScenario.PHOTO_FOR_POPULARITY_ONLY,
                                false,
                                -2L,
                                true,
                            )
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun Screen(
        state: UiState,
        onEvent: (UiEvent) -> Unit,
    ) {
        Scaffold(
            topBar = {
                ToolbarWithTitle(
                    state = rememberToolbarState(),
                    title = stringResource(id = R.string.collages_constructor_my_photo),
                )
            },
            containerColor = MambaTheme.colors.background.primary,
            content = { paddingValues ->
                Column(
                    modifier = Modifier.padding(paddingValues),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Initialization shows only the full-size loader, without the button. Default
                    // gives the grid the remaining height through weight(1f) and keeps the add
                    // button below it.
                    when (state) {
                        UiState.Initialization -> FullsizeBirdLoader()

                        is UiState.Default -> {
                            AlbumPhotoList(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                list = state.list,
                                onEvent = onEvent,
                            )
                            primaryAccentButton(
                                text = stringResource(id = R.string.add_photo),
                                onClick = { onEvent(UiEvent.AddPhotoClick) },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                size = ComponentSize.LARGE,
                                enabled = true,
                            )
                        }
                    }
                }
            },
        )
    }

    @Composable
    private fun AlbumPhotoList(
        modifier: Modifier,
        list: AlbumList,
        onEvent: (UiEvent) -> Unit,
    ) {
        val sidePadding = calculateSidePadding()
        val gridState = rememberLazyGridState()
        // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
        // frame. Example: with 12 items, a last visible index of 11 gives true and 8 gives false.
        // If nothing is visible, null != 0 holds but null == 11 fails, so the result is false.
        val reachedBottom by remember {
            derivedStateOf {
                // The last item is visible and it is not the first one
                val lastVisibleItem = gridState.layoutInfo.visibleItemsInfo.lastOrNull()
                lastVisibleItem?.index != 0 &&
                    lastVisibleItem?.index == gridState.layoutInfo.totalItemsCount - 1
            }
        }
        // Keyed on reachedBottom and list, so a page that arrives while the end is still visible
        // asks for the next one.
        LaunchedEffect(reachedBottom, list) {
            // When canLoadMore is false, reaching the bottom sends nothing, so paging stops after
            // the last page.
            if (reachedBottom && list.canLoadMore) {
                onEvent(UiEvent.LoadMore)
            }
        }
        // Row order: a title across both columns, the optional main photo across both columns with
        // larger icon and padding, own photos two per row, a second title, other photos, the
        // progress row, then a spacer. The spacer is always the last item, so reachedBottom needs
        // it to be visible. The horizontal padding is 16dp plus the computed side padding.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = modifier.padding(horizontal = 16.dp + sidePadding),
            state = gridState,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            content = {
                item(span = { GridItemSpan(2) }) { Title(isMainPhoto = true) }
                if (list.mainPhoto != null) {
                    // Spanning two columns with aspectRatio(1f) makes the main photo a full-width
                    // square, for example 328dp by 328dp in a 360dp-wide grid with no extra side
                    // padding.
                    item(span = { GridItemSpan(2) }) {
                        PhotoItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1f),
                            photo = list.mainPhoto,
                            iconSize = 32.dp,
                            padding = 12.dp,
                            onEvent = onEvent,
                        )
                    }
                }
                items(
                    list.myPhotos.size,
                    key = {
                        val photo = list.myPhotos[it]
                        "${photo.photoWithCenter.photoId}_${photo.photoWithCenter.photoUrl}_${photo.overlayType}"
                    }
                ) { i ->
                    PhotoItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f),
                        photo = list.myPhotos[i],
                        iconSize = 24.dp,
                        padding = 8.dp,
                        onEvent = onEvent,
                    )
                }
                if (list.otherPhotos.isNotEmpty()) {
                    // Shown only when other photos exist, so an empty second section leaves no
                    // orphan heading. Both photo ranges are keyed by photo id, url and overlay
                    // type, so a change of url or overlay gives the item a new key and fresh
                    // state. A key that repeats anywhere in the grid makes the lazy grid throw.
                    item(span = { GridItemSpan(2) }) { Title(isMainPhoto = false) }
                }
                items(
                    list.otherPhotos.size,
                    key = {
                        val photo = list.otherPhotos[it]
                        "${photo.photoWithCenter.photoId}_${photo.photoWithCenter.photoUrl}_${photo.overlayType}"
                    },
                ) { i ->
                    PhotoItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f),
                        photo = list.otherPhotos[i],
                        iconSize = 24.dp,
                        padding = 8.dp,
                        onEvent = onEvent,
                    )
                }
                if (list.canLoadMore) {
                    // Appears only while canLoadMore is true. Scrolling past it to the trailing
                    // spacer is what fires LoadMore.
                    item(span = { GridItemSpan(2) }) { ProgressItem() }
                }
                item { Spacer(modifier = Modifier.height(16.dp)) }
            }
        )
    }

    @Composable
    private fun Title(isMainPhoto: Boolean) {
        // remember has no key, so the resource chosen on first composition stays for that slot.
        // Each call site passes a constant, so the choice never changes.
        val titleRes = remember {
            if (isMainPhoto) R.string.social_vk_album_profile else R.string.promo_unilead_category_various
        }
        val descriptionRes = remember {
            if (isMainPhoto) R.string.this_photos_are_voteable else R.string.this_photos_cannot_be_choosen_as_main
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top padding of 32dp separates each section heading from the photos above it; the
            // bottom padding of 12dp sits before its description.
            BasicText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp, bottom = 12.dp),
                style = Typography.subheading.copy(
                    color = MambaTheme.colors.text.primary
                ),
                text = stringResource(id = titleRes),
            )
            BasicText(
                modifier = Modifier
                    .fillMaxWidth(),
                style = Typography.bodySmall.copy(
                    color = MambaTheme.colors.text.primary
                ),
                text = stringResource(id = descriptionRes),
            )
        }
    }

    /**
     * Listens only while started, so a broadcast sent while the fragment is stopped never reaches
     * the receiver. The action string must match what the sender broadcasts.
     */
    override fun onStart() {
        super.onStart()
        broadcastManager?.registerReceiver(
            receiver,
            IntentFilter("ru.lorrevio.client.service.PhotoUploadService")
        )
    }

    /**
     * Unregisters before super.onStop, which pairs each registration in onStart with exactly one
     * removal.
     */
    override fun onStop() {
        broadcastManager?.unregisterReceiver(receiver)
        super.onStop()
    }

    /**
     * Carries no arguments. createFragment builds a new instance on each call, and ClearTop uses
     * FragmentTag.myAlbum as its tag.
     */
    class Route : FragmentRoute() {
        override val arguments: Nothing?
            get() = null

        override val navigationType: NavigationType.ClearTop = NavigationType.ClearTop(FragmentTag.myAlbum)

        override fun createFragment(): MyAlbumFragment = MyAlbumFragment()
    }

    /**
     * A null mainPhoto removes the main photo slot from the grid. canLoadMore controls both the
     * progress row and whether reaching the bottom sends LoadMore.
     */
    data class AlbumList(
        val mainPhoto: PhotoWithStatus?,
        val myPhotos: List<PhotoWithStatus>,
        val otherPhotos: List<PhotoWithStatus>,
        val canLoadMore: Boolean,
    )

    /**
     * The screen itself sends LoadMore and AddPhotoClick, and the fragment's refresh signals send
     * PhotosChanged. PhotoClick is not built in this file.
     */
    sealed class UiEvent {
        data object LoadMore: UiEvent()

        data object AddPhotoClick: UiEvent()

        data class PhotoClick(val photo: PhotoWithStatus): UiEvent()

        data object PhotosChanged: UiEvent()
    }

    /**
     * Initialization holds no data and shows only the loader. Default carries the full AlbumList
     * rendered by the grid.
     */
    sealed class UiState {
        data object Initialization: UiState()

        data class Default(val list: AlbumList): UiState()
    }
}
