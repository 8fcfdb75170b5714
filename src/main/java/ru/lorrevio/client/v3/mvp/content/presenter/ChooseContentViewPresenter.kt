/*
 * Fills a content-choosing view with an adapter for either the device gallery or a social photo
 * source, depending on the method selected in the view model. Once the view is bound, the
 * presenter observes the view model. Choosing a social method fetches albums through a
 * SocialPhotoEndpoint in the view model's coroutine scope and posts the flattened photos back as
 * content items. Each finished state then reaches handleContentList, which builds the matching
 * adapter and gives it to the view. Upload events go to the last created social endpoint, and the
 * gallery cursor the presenter owns is closed when it is replaced or on destroy.
 */
package ru.lorrevio.client.v3.mvp.content.presenter

import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.content.model.UploadContentMethod
import ru.lorrevio.client.v3.ui.photoupload.SocialVendor
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import unnamed.ChooseContentView
import unnamed.ContentItem
import unnamed.GalleryAdapter
import unnamed.IChooseContentViewModel
import unnamed.IChooseContentViewPresenter
import ru.lorrevio.client.v3.domain.utils.Result
import unnamed.Logger
import unnamed.PermissionUtils
import unnamed.SocialAdapter
import unnamed.SocialPhotoEndpoint
import ru.lorrevio.client.v3.domain.usecase.social.SocialPhotoEndpointsProvider

class ChooseContentViewPresenter(
    view: ChooseContentView,
    private val context: Context,
    private val socialPhotoEndpointsProvider: SocialPhotoEndpointsProvider,
    private val noticeInteractor: NoticeInteractor,
    private val navigator: Navigator
) : BaseLifecyclePresenter<ChooseContentView>(view), IChooseContentViewPresenter {

    /**
     * Cursor behind the current gallery adapter. closeCursor closes it when a new one replaces it
     * and on destroy.
     */
    private var cursor: Cursor? = null
    /**
     * Holds the endpoint of the most recently initialised social method, and startUpload sends
     * uploads to it.
     */
    private var socialEndpoint: SocialPhotoEndpoint? = null

    override fun onBindView() {
        // Observers are registered only for an attached view, because they read view.viewModel and
        // call into the view.
        if (!isAttached()) {
            return
        }
        observeViewModel()
    }

    private fun closeCursor() {
        // An already closed cursor is not closed again, and clearing the field makes a later call,
        // such as on destroy, do nothing.
        cursor?.takeIf { it.isClosed.not() }?.close()
        cursor = null
    }

    /**
     * Returns null, so the view keeps its adapter, when read storage permission is missing, there
     * is no host activity, or no cursor can be created.
     */
    private fun createGalleryAdapter(): RecyclerView.Adapter<*>? {
        Logger.d(this, "Create gallery adapter")
        // The previous cursor is closed only once a new one exists, so on an early return the
        // view's current adapter can still read it.
        if (!PermissionUtils.isGranted(context, PermissionUtils.READ_STORAGE)) {
            return null
        }

        val activity = view.hostActivity ?: return null

        val newCursor = GalleryAdapter.createCursor(activity) ?: return null
        closeCursor()
        cursor = newCursor
        // The adapter shares uploadState with the progress and uploading observers in
        // observeViewModel.
        return GalleryAdapter(context, viewModel.uploadState, newCursor)
    }

    private fun createSocialEndpoint(method: UploadContentMethod): SocialPhotoEndpoint? {
        Logger.d(this, "Create social endpoint with $method")
        // A method with no vendor returns null before the provider is asked for an endpoint.
        return (vendorFor(method) ?: return null).let { socialPhotoEndpointsProvider.createEndpoint(it) }
    }

    private fun vendorFor(method: UploadContentMethod): SocialVendor? {
        return when (method) {
            UploadContentMethod.PHOTO_VK -> SocialVendor.VK
            UploadContentMethod.PHOTO_OK -> SocialVendor.OK
            else -> null
        }
    }

    private fun initSocialEndpoint(method: UploadContentMethod): SocialPhotoEndpoint? {
        Logger.d(this, "Init social endpoint with $method")
        // The field is overwritten only when an endpoint was created, so a failed creation keeps
        // the previous endpoint.
        return createSocialEndpoint(method)?.also { socialEndpoint = it }
    }

    private fun observeViewModel() {
        // Null emissions are dropped here and in the next two observers, while the progress and
        // uploading observers fall back to 0 and false.
        viewModel.state.observe { loadResult -> loadResult?.let { handleContentList(it) } }
        viewModel.selectedMethod.observe { method -> method?.let { onUploadContentMethodChanged(it) } }
        viewModel.uploadEvent.observe { event -> event?.let { startUpload(it) } }
        viewModel.uploadState.progress.observe { view.setProgress(it ?: 0) }
        viewModel.uploadState.isUploading.observe { viewModel.setLoadingVisible(it ?: false) }
    }

    private fun onUploadContentMethodChanged(method: UploadContentMethod) {
        Logger.d(this, "On upload content method changed to $method")

        when (method) {
            UploadContentMethod.PHOTO_GALLERY -> {
                // The gallery adapter reads the cursor rather than this list, so only an empty
                // list is posted.
                viewModel.setContentItems(emptyList())
            }
            UploadContentMethod.PHOTO_VK,
            UploadContentMethod.PHOTO_OK -> {
                // Albums are fetched only for a method the view model does not yet report as
                // loaded.
                if (!viewModel.isMethodLoaded(method)) {
                    initSocialEndpoint(method)
                    viewModel.scope.launch {
                        // With no endpoint the result is null and falls to the else branch, which
                        // shows an error.
                        when (val result = socialEndpoint?.albumsWithPhotos()) {
                            SocialPhotoEndpoint.Result.Cancelled -> {
                                Logger.d(
                                    this,
                                    "socialEndpoint#albumsWithPhotos -> onCancel"
                                )
                                viewModel.onMethodCancelled(method)
                            }
                            is SocialPhotoEndpoint.Result.Success -> {
                                // Photos from all albums are flattened into one list in album
                                // order. A success without albums is shown as an error.
                                result.albums?.let { albums ->
                                    Logger.d(
                                        this,
                                        "socialEndpoint#albumsWithPhotos -> onFinish. There is ${albums.size} albums"
                                    )
                                    viewModel.setContentItems(albums.flatMap { it.photos }.map {
                                        ContentItem(
                                            it.id,
                                            Uri.parse(it.hugePhotoUrl),
                                            Uri.parse(it.squarePhotoUrl)
                                        )
                                    })
                                } ?: run {
                                    viewModel.showError()
                                }
                            }
                            else -> {
                                // Only explicit errors are logged. Any other result, including
                                // null, shows the error without a log entry.
                                if (result is SocialPhotoEndpoint.Result.Error) {
                                    Logger.e(
                                        this,
                                        "socialEndpoint#albumsWithPhotos -> onError: $result"
                                    )
                                }
                                viewModel.showError()
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun handleContentList(result: Result<List<ContentItem>>) {
        // Loading results are ignored, so the current adapter stays until data or an error
        // arrives.
        if (result.isLoading()) return

        if (result.isError()) {
            Logger.e(this, "Error while loading content list")

            view.hostActivity?.let { noticeInteractor.showErrorNotice(it) }

            return
        }

        // The adapter is chosen by the method selected when the result arrives. With no selection,
        // no adapter is set.
        val method = viewModel.selectedMethod.value ?: return

        when (method) {
            UploadContentMethod.PHOTO_GALLERY -> {
                // A null gallery adapter leaves the view's current adapter in place.
                createGalleryAdapter()
            }
            UploadContentMethod.PHOTO_VK,
            UploadContentMethod.PHOTO_OK -> {
                // A non-empty list is not reported. Null data gives an empty adapter without this
                // report.
                if (result.data?.isEmpty() == true) {
                    viewModel.onEmptySocialContent()
                }
                createSocialAdapter(result.data ?: emptyList())
            }
            else -> null
        }?.let { view.setAdapter(it) }
    }

    override fun onBackPressed() {
        navigator.goBack(view)
    }

    /**
     * The gallery cursor is released when the observed lifecycle is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        closeCursor()
    }

    private fun createSocialAdapter(items: List<ContentItem>): SocialAdapter {
        return SocialAdapter(items, viewModel.uploadState)
    }

    /**
     * Taken from the view on every access rather than cached.
     */
    private val viewModel get() = view.viewModel

    private fun startUpload(event: IChooseContentViewModel.UploadEvent) {
        // With no social endpoint, for example when only the gallery was used, the upload event
        // does nothing.
        socialEndpoint?.upload(view.hostActivity, event.method, event.scenario, event.flag)
    }
}
