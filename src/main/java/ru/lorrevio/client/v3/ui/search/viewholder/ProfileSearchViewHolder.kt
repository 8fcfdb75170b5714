/*
 * Binds one search-result row. Binding sets a click action that reports the person to
 * clickListener, along with shared-element pairs for the avatar and the bottom overlay. It then
 * shows or hides the mismatch line. Rendering that line needs the text view's measured width. When
 * the width is still 0, rendering is deferred to a one-shot global-layout listener that removes
 * itself and renders only if a width has appeared by then. A null or empty mismatch list hides the
 * view.
 */
package ru.lorrevio.client.v3.ui.search.viewholder

import android.text.TextPaint
import android.util.Pair
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import com.mamba.lite.R
import ru.lorrevio.client.model.api.ISearchResult
import ru.lorrevio.client.ui.widget.FlexStringBuilder
import ru.lorrevio.client.v2.view.contextOf
import ru.lorrevio.client.v2.view.hideView
import ru.lorrevio.client.v2.view.setClickAction
import ru.lorrevio.client.v2.view.showView
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import unnamed.AdapterPersonClickListener
import unnamed.PersonAvatar
import unnamed.PersonViewHolder
import ru.lorrevio.client.databinding.ProfileSearchItemBinding
import androidx.core.view.ViewCompat

class ProfileSearchViewHolder(private val binding: ProfileSearchItemBinding)
    : PersonViewHolder<ISearchResult>(binding.root) {

    /**
     * Optional; if it is null, a tap runs the click action but reports nothing.
     */
    var clickListener: AdapterPersonClickListener? = null

    override fun bind(item: ISearchResult?) {
        super.bind(item)

        // A null item gets only the base binding, so this row's click action and mismatch view
        // keep whatever state they had before.
        if (item == null) {
            return
        }

        with(binding.root) {
            setClickAction {
                // Transition names are read when the click happens, not at bind time, so the pairs
                // carry the names current then.
                val avatarPair: Pair<View, String> = Pair.create(
                        binding.avatarImage,
                        ViewCompat.getTransitionName(binding.avatarImage)
                )
                val overlayPair: Pair<View, String> = Pair.create(
                        binding.bottomOverlay,
                        ViewCompat.getTransitionName(binding.bottomOverlay)
                )
                clickListener?.onPersonClicked(
                        item.anketaId,
                        PlaceCode.fromCode(item.placeCode.placeCode),
                        item.dbPosition,
                        PersonAvatar(
                                if (isAvatarAvailable(item)) item.userAvatarUrl else null,
                                item.faceCoordinate.x,
                                item.faceCoordinate.y,
                                item.userGender
                        ),
                        layoutPosition,
                        avatarPair,
                        overlayPair
                )
            }
        }

        caseMismatches(item.mismatches)
    }

    private fun caseMismatches(mismatches: List<String>?) {
        if (mismatches.isNullOrEmpty()) {
            hideView(binding.mismatches)
            return
        }

        showView(binding.mismatches)
        // Before the first layout pass, measuredWidth is 0, which leaves FlexStringBuilder no
        // width to fit the text into.
        if (binding.mismatches.measuredWidth > 0) {
            renderMismatches(binding.mismatches, mismatches)
        } else {
            // If measured width is undefined yet.
            binding.mismatches.run {
                val observer = viewTreeObserver
                observer.addOnGlobalLayoutListener(GlobalLayoutListener(observer, this, mismatches))
            }
        }
    }

    private fun renderMismatches(mismatchesView: AppCompatTextView, mismatches: List<String>) {
        // This paint is a copy of the view's paint with only the color and strikethrough changed;
        // it styles the first and last items.
        val defaultTextPaint = mismatchesView.paint
        val linkTextPaint = TextPaint(defaultTextPaint).apply {
            color = contextOf().resources.getColor(R.color.selector_text_hint_color)
            isStrikeThruText = true
        }
        // The builder is given the view's maxLines, width and paint, with the and_more_counter
        // string passed to and().
        mismatchesView.text = FlexStringBuilder(
                mismatchesView.maxLines,
                mismatchesView.measuredWidth,
                mismatchesView.paint
        )
                .and(contextOf().getString(R.string.and_more_counter))
                .smartComposition(mismatches)
                .firstItemStyle(linkTextPaint)
                .lastItemStyle(linkTextPaint)
                .build()
    }

    private inner class GlobalLayoutListener(
            private val observer: ViewTreeObserver,
            private val mismatchesView: AppCompatTextView,
            private val mismatches: List<String>
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // A ViewTreeObserver can stop being alive, and removing a listener from a dead one
            // throws IllegalStateException, so the view's current observer is used instead.
            if (observer.isAlive) {
                observer.removeOnGlobalLayoutListener(this)
            } else {
                mismatchesView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

            // If the width is still 0 after this layout pass, nothing is rendered and the listener
            // is already gone, so no later retry happens.
            if (mismatchesView.measuredWidth > 0) {
                renderMismatches(mismatchesView, mismatches)
            }
        }
    }

}
