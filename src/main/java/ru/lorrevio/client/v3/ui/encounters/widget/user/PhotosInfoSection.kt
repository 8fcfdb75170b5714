/*
 * Shows a user's photos as a horizontal strip that keeps the chosen photo centered. Each
 * bindPhotos call builds a fresh adapter, layout manager and RecyclerView, and it must run before
 * selectedItemIndex or scrollToPhoto are used, because those read the lateinit fields. A tap in
 * the adapter goes to onPhotoSelectedListener and then scrolls that photo to the center, and
 * setting selectedItemIndex updates the adapter and scrolls as well.
 */
package ru.lorrevio.client.v3.ui.encounters.widget.user

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.ui.ItemOffsetDecoration
import ru.lorrevio.client.v3.ui.encounters.widget.user.UserInfoView.IUserInfo

class PhotosInfoSection @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AdditionalInfoSection(context, attrs, defStyleAttr) {

    protected lateinit var photosRecyclerView: RecyclerView
    private lateinit var photosAdapter: PhotosSectionAdapter
    protected lateinit var photosLayoutManager: LinearLayoutManager

    var onPhotoSelectedListener: OnPhotoSelectedListener? = null
    /**
     * Reading or writing this before bindPhotos throws, because the adapter is lateinit.
     */
    var selectedItemIndex: Int
        get() = photosAdapter.selectedIndex
        set(value) {
            photosAdapter.selectedIndex = value
            scrollToPhoto(value)
        }


    fun bindPhotos(userInfo: IUserInfo) {
        binding.run {
            // create and fill holder
            sectionContent.removeAllViews()
            // create recycler and items
            photosAdapter = PhotosSectionAdapter(
                    context = context,
                    info = userInfo
            )
            photosLayoutManager = CenteredLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            photosRecyclerView = RecyclerView(context).apply {
                layoutManager = photosLayoutManager
                adapter = photosAdapter
                addItemDecoration(ItemOffsetDecoration(context,
                        R.dimen.encounters_photo_section_items_side_padding,
                        R.dimen.encounters_photo_section_items_top_padding,
                        R.dimen.encounters_photo_section_items_side_padding,
                        R.dimen.encounters_photo_section_items_top_padding))
            }
            // add recycler to layout
            sectionContent.addView(photosRecyclerView)
            // chain selection
            photosAdapter.onItemSelectedListener = object : PhotosSectionAdapter.OnItemSelectedListener {
                // The outer listener is notified before scrolling; a null listener only skips the
                // notification.
                override fun onItemSelected(index: Int) {
                    onPhotoSelectedListener?.onPhotoSelected(index)
                    scrollToPhoto(index)
                }
            }
            // fill parameters
            setTitle(String.format(context.getString(R.string.encounters_user_info_photos_section_title, userInfo.getPhotoUrls().size.toString())))
        }
    }

    fun scrollToPhoto(index: Int) {
        photosRecyclerView.smoothScrollToPosition(index)
    }


    interface OnPhotoSelectedListener {
        fun onPhotoSelected(index: Int)
    }


    class CenteredLayoutManager(
            context: Context?,
            orientation: Int,
            reverseLayout: Boolean
    ) : LinearLayoutManager(context, orientation, reverseLayout) {

        /**
         * Uses a custom scroller so that smoothScrollToPosition centers the target instead of just
         * bringing it into view.
         */
        override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
            val smoothScroller = CenterSmoothScroller(recyclerView?.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }


    class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

        /**
         * Returns the shift that moves the view's center onto the box's center and ignores
         * snapPreference. Example: a box from 0 to 1000 and a view from 100 to 300 give 500 - 200
         * = 300.
         */
        override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
        ): Int =
                boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)


        /**
         * Time per pixel is 200 ms per inch divided by the screen dpi, so 400 dpi gives 0.5 ms per
         * pixel; without metrics it falls back to the default speed.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            return displayMetrics?.run {
                MILLISECONDS_PER_INCH / densityDpi
            } ?: super.calculateSpeedPerPixel(displayMetrics)
        }


        companion object {
            private const val MILLISECONDS_PER_INCH = 200f
        }
    }


    companion object {

        /**
         * True only for two or more URLs; zero or one URL gives false.
         */
        fun hasMultiplePhotos(info: IUserInfo): Boolean = info.getPhotoUrls().size > 1
    }
}
