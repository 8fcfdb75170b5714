/*
 * A PopupWindow that lists message actions in a RecyclerView. Tapping an action reports it to the
 * caller and closes the popup. show() hands the items to the adapter. It then measures the content
 * within the screen width minus the side offsets. MessagePopupMenuPositionCalculator uses that
 * size to choose between a drop-down relative to the anchor and an absolute location on the root
 * view.
 */
package edna.chatcenter.ui.visual.views.popup_menu

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import edna.chatcenter.ui.R
import edna.chatcenter.ui.databinding.EccViewMessagePopupMenuBinding
import edna.chatcenter.ui.visual.adapters.message_popup_menu.MessagePopupMenuAdapter
import edna.chatcenter.ui.visual.uiStyle.getFlows

import kotlin.math.abs

internal class MessagePopupMenuView(
    layoutInflater: LayoutInflater,
    onMenuItemClickListener: (PopupMenuItem) -> Unit,
) : PopupWindow() {

    /**
     * The binding root becomes the popup's content view, and its list holds the menu items.
     */
    private val binding: EccViewMessagePopupMenuBinding =
        EccViewMessagePopupMenuBinding.inflate(layoutInflater)

    private val context: Context = layoutInflater.context
    private val resources = context.resources
    private val displayMetrics = resources.displayMetrics

    private val adapter: MessagePopupMenuAdapter

    init {
        // The listener runs before dismiss, so the caller receives the item while the popup is
        // still showing.
        adapter = MessagePopupMenuAdapter { item ->
            onMenuItemClickListener(item)
            dismiss()
        }

        initPopupWindow()

        initMenuItemList()
    }

    // initialisation.

    private fun initMenuItemList() {
        binding.list.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = this@MessagePopupMenuView.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun initPopupWindow() {
        contentView = binding.root

        // WRAP_CONTENT is only a starting value, because measureContentView replaces the width
        // with the measured one before each show.
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        elevation = resources.getDimension(R.dimen.ecc_dropdown_elevation)

        // Touches outside close the popup, and being focusable lets it receive key events such as
        // back, while INPUT_METHOD_NOT_NEEDED stops the focus from bringing up the soft keyboard.
        isOutsideTouchable = true
        isFocusable = true
        inputMethodMode = INPUT_METHOD_NOT_NEEDED

        val uiStyle = context.getFlows().chatFlow.messagePopupMenuStyle
        // The background color comes from the chat flow's popup menu style, with a corner radius
        // taken from dimension resources.
        val backgroundDrawable: GradientDrawable = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, uiStyle.backgroundColor))
            cornerRadius = resources.getDimension(R.dimen.ecc_dropdown_radius)
        }
        setBackgroundDrawable(backgroundDrawable)
    }

    private fun measureContentView(offsetX: Int) {
        // Example: a screen width of 1080 and an offsetX of 16 limit the content to 1048 pixels.
        // The height is left unspecified, so the list measures its full height.
        val maxWidth = displayMetrics.widthPixels - abs(offsetX) * 2
        contentView?.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.UNSPECIFIED
        )
        width = contentView?.measuredWidth ?: 0
    }

    private fun showPopupWindow(
        anchorView: View,
        gravity: Int,
    ) {
        val offsetX = resources.getDimensionPixelOffset(
            R.dimen.ecc_dropdown_horizontal_offset
        )

        // Measuring must come before calculate, which reads the measured width and height.
        measureContentView(offsetX)

        val anchorLocation = IntArray(2)
        // Screen coordinates are used so they can be compared with the display metrics.
        anchorView.getLocationOnScreen(anchorLocation)

        val position = MessagePopupMenuPositionCalculator.calculate(
            anchorX = anchorLocation[0],
            anchorY = anchorLocation[1],
            anchorWidth = anchorView.width,
            anchorHeight = anchorView.height,

            contentWidth = contentView?.measuredWidth ?: 0,
            contentHeight = contentView?.measuredHeight ?: 0,
            screenWidth = displayMetrics.widthPixels,
            screenHeight = displayMetrics.heightPixels,

            offsetX = offsetX,
            aboveMarginBottom = resources.getDimensionPixelOffset(R.dimen.ecc_margin_half)
        )

        // DropDown offsets are applied relative to the anchor with the caller's gravity.
        // AtLocation uses the anchor's root view and TOP or START, so x and y are taken as
        // absolute coordinates from the top-left corner.
        when (position) {
            is PopupMenuPosition.DropDown -> {
                showAsDropDown(
                    anchorView,
                    position.offsetX,
                    position.offsetY,
                    gravity
                )
            }

            is PopupMenuPosition.AtLocation -> showAtLocation(
                anchorView.rootView,
                Gravity.TOP or Gravity.START,
                position.x,
                position.y
            )
        }
    }

    private fun submitMenuItems(menuItems: List<PopupMenuItem>) {
        adapter.submit(menuItems)
    }

    // common.

    fun dismissSafe() {
        // dismiss is called only while the popup is showing, so this can be called at any time.
        if (isShowing) dismiss()
    }

    fun show(
        menuItems: List<PopupMenuItem>,
        anchorView: View,
        gravity: Int = Gravity.END
    ) {
        // Items are handed to the adapter before the popup is measured and shown.
        submitMenuItems(menuItems)
        showPopupWindow(anchorView, gravity)
    }

}
