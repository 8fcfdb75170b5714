package ru.lorrevio.client.v3.ui.widget.cardstackview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView of a card stack, laid out by a [CardStackLayoutManager].
 */
class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Swipes the top card away as the layout manager's swipe animation setting says.
     */
    fun swipe() {
        (layoutManager as? CardStackLayoutManager)?.swipe()
    }

    /**
     * The stack does not fling: a released card is either swiped away or put back by the layout
     * manager once the scroll goes idle.
     */
    override fun fling(velocityX: Int, velocityY: Int): Boolean = false
}
