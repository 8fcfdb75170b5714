/*
 * Displays a looping pager of ShowcasePromo blocks with optional auto-scrolling. setPromos
 * installs a circular adapter, moves the pager to the requested promo and creates a
 * CircularPagerScroller. pause, resume and setScrollEnabled act on that scroller and do nothing
 * before setPromos has run. When any promo is text-only, this class never starts, pauses or
 * restarts auto-scroll.
 */
package ru.lorrevio.client.v3.ui.topup

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.WidgetPromoCarouselLayoutBinding
import ru.lorrevio.client.v2.view.adapters.BaseCircularPagerAdapter
import ru.lorrevio.client.v2.view.component.CircularPagerScroller
import ru.lorrevio.client.v2.view.showcase.ShowcasePromo
import ru.lorrevio.client.v2.view.widget.CenteredImageSpan

class PromoCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int= 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetPromoCarouselLayoutBinding =
        WidgetPromoCarouselLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var scroller: CircularPagerScroller? = null
    private var promos: List<ShowcasePromo>? = null

    fun setScrollEnabled(enabled: Boolean) {
        scroller?.autoScrollEnabled = enabled
    }

    /**
     * A text-only promo means the list carries an attention message, and that turns off
     * auto-scroll.
     */
    private fun hasAttentionPromo(): Boolean = promos?.firstOrNull { it.textOnly } != null

    fun pause() {
        if (hasAttentionPromo()) return

        scroller?.pause()
    }

    fun resume() {
        if (hasAttentionPromo()) return

        scroller?.restart()
    }

    fun setPromos(promos: List<ShowcasePromo>, scopes: Scopes, startIndex: Int, startPromoInterval: Int = 0) {
        this.promos = promos

        val adapter = PromoBlocksAdapter(context)
        adapter.setItems(promos)

        // Keeps every promo page alive off-screen instead of recreating it during paging.
        binding.viewPager.offscreenPageLimit = promos.size
        binding.viewPager.adapter = adapter

        // Starts at the position the circular adapter maps startIndex to.
        binding.viewPager.currentItem = adapter.getMiddlePosition(startIndex)
        scroller =
            if (startPromoInterval > 0) {
                CircularPagerScroller(binding.viewPager, scopes, 1, startPromoInterval)
            } else {
                CircularPagerScroller(binding.viewPager, scopes)
            }
        if (!hasAttentionPromo()) {
            scroller?.restart()
        }
    }

    private class PromoBlocksAdapter(context: Context) : BaseCircularPagerAdapter<ShowcasePromo>(context) {
        override fun bindView(promo: ShowcasePromo?, position: Int, view: View?) {
            if (promo == null || view == null) return

            if (promo.textOnly) {
                val customTextView = view.findViewById<TextView>(R.id.custom_text)
                // The two leading spaces give the icon a character to replace and leave a gap
                // before the text; the image span covers only index 0.
                val text = "  ${promo.customText}"
                val spannable = SpannableStringBuilder(text)
                spannable.setSpan(CenteredImageSpan(context, R.drawable.ic_attention_active), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                customTextView.text = spannable
            } else {
                // promo.type is used directly as the drawable resource id for the block image.
                view.findViewById<ImageView>(R.id.image).setImageResource(promo.type)
                view.findViewById<TextView>(R.id.description).text = promo.description
            }
        }

        override fun getLayoutResId(item: ShowcasePromo?): Int {
            // Text-only promos get the custom-text layout that bindView fills through custom_text;
            // all others get the image-and-description layout.
            return if (item?.textOnly == true) R.layout.universal_showcase_promo_block_custom else R.layout.universal_showcase_promo_block
        }
    }
}
