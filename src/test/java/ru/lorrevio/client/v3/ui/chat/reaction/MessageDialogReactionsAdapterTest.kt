/*
 * Checks that one reactions adapter first shows the view model's first-row items and then, after
 * submitItems, its grid items. The view model is built from a Bundle carrying three reactions, and
 * both item lists come from that model. The same adapter and RecyclerView are reused across both
 * checks, so the second assertion sees the adapter updating the list it already shows. Each check
 * forces a measure and layout, then reads the reaction text of every cell by adapter position.
 */
package ru.lorrevio.client.v3.ui.chat.reaction

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.entities.chat.Reaction
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionItem

/** The message reactions dialog: "more" replaces the first row with the whole grid, as the dialog wires it. */
@RunWith(AndroidJUnit4::class)
class MessageDialogReactionsAdapterTest {

    @Test
    fun moreShowsTheCentredGridInPlaceOfTheFirstRow() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val model = MessageActionsViewModel()
        // The options are written into the Bundle inside the BundleOptions scope, and init reads
        // them before firstRowItems and gridItems are taken below.
        model.init(Bundle().apply {
            with(MessageActionsViewModel.BundleOptions) {
                options = MessageActionsDialogOptions(
                    listOf("A", "B", "C").mapIndexed { i, s -> ReactionItem(i, s, Reaction.ReactionType.SYMBOL) }
                )
            }
        })
        val adapter = MessageDialogReactionsAdapter(context, model.firstRowItems) {}
        val list = RecyclerView(context).apply {
            // Six spans match the six cells expected after "more": three reactions, one filler
            // before them and two after.
            layoutManager = GridLayoutManager(context, 6)
            // With no item animator, submitted items are bound in the next layout pass instead of
            // being animated in.
            itemAnimator = null
            this.adapter = adapter
        }
        // The reaction of each cell, "" for a filler.
        fun shown(): List<String> {
            // A detached RecyclerView creates no view holders until it is measured and laid out,
            // and findViewHolderForAdapterPosition would return null without this; a 600-pixel
            // square leaves room for every cell.
            val spec = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)
            list.measure(spec, spec)
            list.layout(0, 0, 600, 600)
            return (0 until adapter.itemCount).map {
                val value: TextView? = list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById(R.id.reaction_value)
                // A filler cell gives an empty string, whether it lacks the reaction_value view or
                // shows no text.
                value?.text?.toString().orEmpty()
            }
        }
        assertEquals(listOf("A", "B", "C"), shown())

        // Expected grid for A, B, C: ["", "A", "B", "C", "", ""].
        adapter.submitItems(model.gridItems)

        assertEquals(listOf("", "A", "B", "C", "", ""), shown())
    }
}
