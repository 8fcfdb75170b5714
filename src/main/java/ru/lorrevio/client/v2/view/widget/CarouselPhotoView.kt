/*
 * Shows one photo at a time from a list and lets taps step through it. bindPhotos turns the photos
 * into view objects, stores the parent view used for the tilt animation, routes photo touches
 * through a gesture detector and shows the first photo. A single tap to the left of a centre zone
 * steps back and one to the right steps forward. A tap inside the zone calls the item-click
 * action. Stepping past either end tilts the parent view and brings it back. currentIndex tracks
 * the shown photo, and reset clears it together with the list.
 */
package ru.lorrevio.client.v2.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.LinkedList
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.CarouselViewBinding
import ru.lorrevio.client.model.api.ICarouselPhoto
import ru.lorrevio.client.v2.utils.Rotate3dAnimation
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.v2.view.gone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v2.view.support.utility.carouselPhotoUrl
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO
import ru.lorrevio.client.v3.ui.encounters.widget.PreCachingLayoutManager

class CarouselPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), GestureDetector.OnGestureListener {

    companion object {

        // maps photos to view objects, keeping their order
        private fun photos2Viewmodel(photos: List<ICarouselPhoto>): LinkedList<PhotoWithCenterVO> {
            val list = LinkedList<PhotoWithCenterVO>()
            photos.forEach { photo ->
                val url = photo.carouselPhotoUrl()
                // Each photo becomes one view object built from its carouselPhotoId and its
                // carousel URL, with the last two constructor arguments passed as null.
                list.add(PhotoWithCenterVO(photo.carouselPhotoId, url, null, null))
            }
            return list
        }

        /**
         * Runs when a photo fails to load: the stub container is shown and both overlays are
         * hidden. showOverlays does the exact reverse after a successful load.
         */
        private fun hideOverlays(carouselPhotoView: CarouselPhotoView) = with(carouselPhotoView) {
            binding.stubContainer.show()
            binding.overlayBottom.gone()
            binding.overlayTop.gone()
        }

        private fun showOverlays(carouselPhotoView: CarouselPhotoView) = with(carouselPhotoView) {
            binding.stubContainer.gone()
            binding.overlayBottom.show()
            binding.overlayTop.show()
        }

        /**
         * Default no-op click action, kept until setOnItemClickAction supplies another one.
         */
        private fun ignoreItemClick(position: Int) {

        }

        private fun ignoreSelection(position: Int, isNext: Boolean) {

        }

    }

    /**
     * Only read in init to set the layout manager's scrollEnabled, so changing it afterwards does
     * not reach the layout manager.
     */
    var slidable = false
    /**
     * Half-width in pixels of the centre tap zone. With a photo width of 1000 and an offset of
     * 100, taps below x=400 go back, taps above x=600 go forward and taps in between click the
     * item.
     */
    var clickOffset = 0

    /**
     * Invoked right after showPhoto with the new index and direction, before currentIndex is
     * updated.
     */
    var onPhotoSelected: (position: Int, isNext: Boolean) -> Unit =
        ::ignoreSelection
    private var itemClickAction: Function1<Int, Unit> = ::ignoreItemClick

    val hasItems: Boolean
        get() = photos.isNotEmpty()

    private var photos = LinkedList<PhotoWithCenterVO>()

    private var currentIndex = 0
    /**
     * The view that is tilted at the ends of the list; when it is null, startRotation does
     * nothing.
     */
    var parentView: View? = null

    /**
     * When it is null, taps on either side do nothing, and a centre tap reports position 0.
     */
    var layoutManager: PreCachingLayoutManager? = null

    private var gestureDetector: GestureDetectorCompat

    private val binding = CarouselViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        gestureDetector = GestureDetectorCompat(context, this)
        attrs?.let { attrs ->
            context.obtainStyledAttributes(attrs, R.styleable.CarouselPhotoView).apply {
                // clickOffset keeps its default of 0 unless slideable or clickOffset is set in XML.
                if (hasValue(R.styleable.CarouselPhotoView_slideable)) {
                    // slideable means user should be able to scroll RecyclerView
                    slidable = getBoolean(R.styleable.CarouselPhotoView_slideable, false)
                    // offset from the center, the bigger the value is, the wider the center area
                    clickOffset = getInt(R.styleable.CarouselPhotoView_clickOffset, 100)
                }
                // Read again so that clickOffset can be set without slideable; when both
                // attributes are present, the same value is read twice.
                if (hasValue(R.styleable.CarouselPhotoView_clickOffset)) {
                    clickOffset = getInt(R.styleable.CarouselPhotoView_clickOffset, 100)
                }
                recycle()
            }
        }
        // Built after the attributes are read, so scrollEnabled picks up the slideable value from
        // XML.
        layoutManager = PreCachingLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
            layoutSpace = MambaUiUtils.getScreenHeight(context)
            scrollEnabled = slidable
        }
    }

    fun setOnItemClickAction(onItemClickAction: (Int) -> Unit) {
        itemClickAction = onItemClickAction
    }

    /**
     * Clears the list, index, images and overlays, but leaves parentView, the touch listener and
     * the page indicator as they are.
     */
    fun reset() {
        photos.clear()
        currentIndex = 0
        binding.photos.clearImages()
        binding.overlayBottom.gone()
        binding.overlayTop.gone()
    }

    /**
     * The position must be inside the bound list. The indicator updates at once, and the overlays
     * change only when the load reports ready or failed.
     */
    fun showPhoto(position: Int) {
        if (hasItems) {
            binding.pagesIndicator.currentPage = position
            val item = photos[position]
            binding.photos.loadImage(
                item.photoUrl,
                item.faceXPercent,
                item.faceYPercent,
                onReady = {
                    showOverlays(this)
                },
                onFailed = {
                    hideOverlays(this)
                })
        }
    }

    /**
     * Example with 3 photos: at index 2 a forward step plays the bounce instead, and at index 1 it
     * shows photo 2 and then sets currentIndex to 2.
     */
    private fun moveToNeighbor(toNext: Boolean) {
        layoutManager?.let { layoutManager ->
            if (toNext) {
                if (currentIndex < photos.size - 1) {
                    showPhoto(currentIndex + 1)
                    onPhotoSelected.invoke(currentIndex + 1, true)
                    ++currentIndex
                } else {
                    playSwipeAnimation(true)
                }
            } else {
                if (currentIndex > 0) {
                    showPhoto(currentIndex - 1)
                    onPhotoSelected.invoke(currentIndex - 1, false)
                    --currentIndex
                } else {
                    playSwipeAnimation(false)
                }
            }
        }
    }

    /**
     * The view tilts to plus or minus 2 degrees in 100 ms, and the end listener then rotates it
     * back to 0, so one bounce takes two chained animations.
     */
    fun playSwipeAnimation(toRightSide: Boolean) {
        val toDegrees = if (toRightSide) 2.0f else -2.0f
        startRotation(parentView, 0.0f, toDegrees, object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                startRotation(parentView, toDegrees, 0.0f, null)
            }

            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
    }

    /**
     * Returning true is required; otherwise the gesture detector stops delivering the rest of the
     * gesture, including onSingleTapUp.
     */
    override fun onDown(event: MotionEvent) = true

    override fun onShowPress(event: MotionEvent) {
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        if (event.x < scaledWidthHalf()) {
            moveToNeighbor(false)
        } else if (event.x > binding.photos.width / 2 + clickOffset) {
            moveToNeighbor(true)
        } else {
            // Reports the layout manager's first visible position, not currentIndex, falling back
            // to 0 when there is no layout manager.
            itemClickAction.invoke(layoutManager?.findFirstVisibleItemPosition() ?: 0)
        }
        return true
    }

    private fun scaledWidthHalf() = binding.photos.width / 2 - clickOffset

    /**
     * Scroll and fling are not consumed here, so those touches fall through to the FrameLayout
     * handling in the touch listener.
     */
    override fun onScroll(downEvent: MotionEvent?, event: MotionEvent, distanceX: Float, distanceY: Float) = false

    override fun onLongPress(event: MotionEvent) {
    }

    override fun onFling(downEvent: MotionEvent?, event: MotionEvent, velocityX: Float, velocityY: Float) = false

    /**
     * currentIndex is left unchanged here, while showPhoto(0) displays the first photo; reset is
     * what sets the index back to 0.
     */
    fun bindPhotos(carouselPhotos: List<ICarouselPhoto>, parentView: View) {
        this.photos = photos2Viewmodel(carouselPhotos)
        this.parentView = parentView
        binding.photos.setOnTouchListener { _, event ->
            if (!gestureDetector.onTouchEvent(event)) {
                // Events the detector does not consume go to this view's FrameLayout onTouchEvent.
                super.onTouchEvent(event)
            } else {
                true
            }
        }
        showPhoto(0)
    }

    private fun startRotation(
        view: View?,
        fromDegrees: Float,
        toDegrees: Float,
        listener: Animation.AnimationListener?
    ) {
        // Both rotations pivot on the centre of the view. fillAfter keeps the tilted pose in place
        // until the return rotation starts.
        if (view != null) {
            val centerX = view.width / 2.0f
            val centerY = view.height / 2.0f

            // Creating 3D animation
            var rotation = Rotate3dAnimation(
                fromDegrees,
                toDegrees,
                centerX,
                centerY,
                0.0f,
                true
            )
            rotation.duration = 100
            rotation.fillAfter = true
            rotation.interpolator = AccelerateInterpolator()
            rotation.setAnimationListener(listener)

            // launching an animation
            view.startAnimation(rotation)
        }
    }
}
