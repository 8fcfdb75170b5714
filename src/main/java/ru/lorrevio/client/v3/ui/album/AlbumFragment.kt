/*
 * Shows a user's photo album as a two-column grid with endless scrolling, driven by three streams
 * from the album view model: load state, the photo list and the photo total. Photos go to
 * AlbumPhotoAdapter, and the total drives the toolbar title, the span sizes and the item
 * decoration. The scroll listener asks the model for the next page when it reaches the end.
 * Toolbar actions and photo clicks go to the presenter, while notice actions and activity results
 * that change the album trigger a refresh. The view model is initialised from the arguments in
 * onCreate, before any view exists.
 */
package ru.lorrevio.client.v3.ui.album

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import java.util.ArrayList
import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.view.gone
import ru.lorrevio.client.v2.view.visible
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor
import ru.lorrevio.client.v3.mvp.album.model.AlbumViewModel
import ru.lorrevio.client.v3.mvp.album.model.IAlbumViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ru.lorrevio.client.v2.utils.EndlessRecyclerViewScrollListener
import ru.lorrevio.client.v3.mvp.album.presenter.IAlbumViewPresenter
import ru.lorrevio.client.v3.mvp.album.view.IAlbumView
import ru.lorrevio.client.v3.ui.album.adapter.AlbumPhotoAdapter
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.databinding.FragmentV3AlbumBinding
import unnamed.Logger
import androidx.lifecycle.Observer

class AlbumFragment : MvpSimpleFragment<IAlbumViewPresenter>(), IAlbumView, AlbumPhotoAdapter.PhotoClickListener {
    private var binding: FragmentV3AlbumBinding? = null
    override val viewModel: IAlbumViewModel by lazy {
        extractViewModel(AlbumViewModel::class.java, false)
    }

    /**
     * There are two spans per row, so a span size of 1 is half a row and 2 is a full row.
     */
    private val layoutManager = GridLayoutManager(context, 2)

    /**
     * Its spanCount is the photo total, as in the span sizes: the last photo of an even total fills
     * its row and gets even side padding. The total observer keeps it current.
     */
    private val itemOffsetDecoration = AlbumPhotoAdapter.ItemOffsetDecoration()

    /**
     * Loading is switched off before asking for the next page, so further scrolling does not
     * request it again. The photo observer turns it back on only while the model reports more
     * photos.
     */
    private val scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            setLoadingEnabled(false)
            viewModel.loadMore()
        }
    }

    private val noticeActionListener = object : NoticeActionExecutor.ActionListener {
        override fun onActionResult(result: NoticeActionExecutor.ActionResultInfo) {
            // Only the undelete action on a photo-deleted notice reloads the album, and other
            // notice results are ignored here.
            if (result.noticeId == NoticeId.PHOTO_DELETED.id &&
                    result.action.actionId == ActionId.UNDELETE_PHOTO) {
                viewModel.refresh()
            }
        }
    }

    private var adapter: AlbumPhotoAdapter? = null

    private fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add_photo) {
            presenter.openUpload()
            return true
        }
        return false
    }

    private fun onNavigationClick(view: View) {
        closeScreen()
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        val toolbar: Toolbar? = getToolbar()
        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.menu_album)
            toolbar.setOnMenuItemClickListener {
                onMenuItemClick(it)
            }
            toolbar.setNavigationOnClickListener {
                onNavigationClick(it)
            }
        }
    }

    override fun getBroadcastManager(): LocalBroadcastManager? {
        val activity: FragmentActivity? = activity
        // A detached fragment has no activity, so no broadcast manager is returned then.
        return when (activity) {
            null -> null
            else -> LocalBroadcastManager.getInstance(activity)
        }
    }

    override fun onPendingClick() {
        viewModel.subscribePendingNotice()
    }

    private fun observeViewModel() {
        viewModel.getStateData().observe(
                asLifecycle(),
                object : Observer<AlbumViewModel.AlbumState?> {
                    override fun onChanged(state: AlbumViewModel.AlbumState?) {
                        showState(state)
                    }
                }
        )
        viewModel.getPhotosData().observe(
                asLifecycle(),
                object : Observer<ArrayList<IOmniAlbumPhoto>?> {
                    override fun onChanged(photoList: ArrayList<IOmniAlbumPhoto>?) {
                        // A null list is ignored, which keeps the photos already shown.
                        if (photoList != null) {
                            showPhotos(photoList)
                            scrollListener.setLoadingEnabled(viewModel.hasNewPhotos())
                        }
                    }
                }
        )
        viewModel.getTotalPhotosData().observe(
                asLifecycle(),
                object : Observer<Int> {
                    override fun onChanged(totalCount: Int) {
                        updateToolbarTitle(totalCount)
                        // The span sizes read the total from the model on each call. RecyclerView
                        // keeps decoration insets between layouts, though, so they are invalidated
                        // to be recomputed with the new total.
                        itemOffsetDecoration.spanCount = totalCount
                        binding?.recyclerView?.invalidateItemDecorations()
                    }
                }
        )
    }

    override fun onRejectedClick() {
        viewModel.subscribeRejectedNotice()
    }

    override fun onUnderReviewClick() {
        viewModel.subscribeModerationNotice()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is only logged, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            Logger.debug(this, "Result is not OK from Activity with request code: $requestCode")
            return
        }
        when (requestCode) {
            // After request 10007 the album is reloaded and the same data is passed on as this
            // activity's result, so whoever opened the album also sees RESULT_OK.
            10007 -> {
                Logger.debug(this, "Photo was moved")
                viewModel.refresh()
                activity?.setResult(Activity.RESULT_OK, data)
            }
            // Request 10069 only logs, and the list is not refreshed here.
            10069 ->
                Logger.debug(this, "Photo upload success.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView, so the model receives its arguments (the anketa id put
        // there by newInstance) before any observer attaches.
        viewModel.init(arguments)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FragmentV3AlbumBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view be freed while the fragment lives on. The observers
        // and showState go through binding?. and do nothing until a new view is made.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before setupRecycler. The adapter?. in showPhotos turns a photo
        // list that arrives before the adapter exists into a no-op.
        observeViewModel()
        initToolbar(view)
        setupRecycler()
    }

    private fun setupRecycler() {
        adapter = AlbumPhotoAdapter(context).apply {
            photoClickListener = this@AlbumFragment
        }

        // The first item, items of view type 0 and the last item of an even total take the whole row;
        // with two items in total every item does
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Take items whose view type is not 0. With a total of 5, position 0 spans 2 and
                // positions 1 to 4 span 1 each, giving rows of 1, 2 and 2 items. With a total of
                // 4, position 3 is the last of an even total and spans 2, giving rows of 1, 2 and
                // 1.
                return if (position != 0 &&
                        viewModel.getTotalPhotos() != 2) {
                    if (adapter?.getItemViewType(position) != 0 &&
                            (position != viewModel.getTotalPhotos() - 1 ||
                                    viewModel.getTotalPhotos() % 2 != 0)) {
                        1
                    } else {
                        2
                    }
                } else {
                    2
                }
            }
        }

        binding?.recyclerView?.apply {
            setLayoutManager(this@AlbumFragment.layoutManager)
            // The decoration takes the photo total, and follows it as the total changes.
            addItemDecoration(itemOffsetDecoration.apply { spanCount = viewModel.getTotalPhotos() })

            setAdapter(this@AlbumFragment.adapter)
            addOnScrollListener(scrollListener)
        }
    }

    private fun showPhotos(photoList: List<IOmniAlbumPhoto>) {
        adapter?.setPhotos(photoList, viewModel.hasNewPhotos())
    }

    override fun onPhotoClick(photoId: Long) {
        presenter.openPhoto(photoId)
    }

    private fun showState(state: AlbumViewModel.AlbumState?) {
        binding?.apply {
            // Loading hides the photo block behind the progress animation, error and idle both
            // show the block, and any other state leaves both as they are.
            when (state) {
                AlbumViewModel.AlbumState.STATE_LOADING -> {
                    pageProgressAnim.progressAnim.visible()
                    photoBlock.gone()
                }
                AlbumViewModel.AlbumState.STATE_ERROR,
                AlbumViewModel.AlbumState.STATE_IDLE -> {
                    pageProgressAnim.progressAnim.gone()
                    photoBlock.visible()
                }
                else -> {
                }
            }
        }
    }

    override fun getActionListener(): NoticeActionExecutor.ActionListener? {
        return noticeActionListener
    }

    private fun updateToolbarTitle(totalCount: Int) {
        val toolbar: Toolbar? = getToolbar()
        toolbar?.let {
            // The total is formatted into the album_title string, so the title follows each change
            // of the total.
            it.title = getString(R.string.album_title, totalCount)
        }
    }

    private fun closeScreen() {
        activity?.finish()
    }

    companion object {
        private val TAG = AlbumFragment::class.java.simpleName

        fun newInstance(anketaId: Int): AlbumFragment {
            val args = Bundle()
            // The id is stored with AlbumViewModel's helper, and onCreate hands these arguments to
            // viewModel.init.
            AlbumViewModel.setAnketaId(args, anketaId)

            val album = AlbumFragment()
            album.arguments = args
            return album
        }

        /**
         * This is the tag under which AlbumActivity adds this fragment and looks it up.
         */
        fun getTag(): String {
            return AlbumFragment.TAG
        }
    }
}
