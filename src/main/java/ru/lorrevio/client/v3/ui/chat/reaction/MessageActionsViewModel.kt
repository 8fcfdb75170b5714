/*
 * Turns dialog options read from a Bundle into reaction lists for a six-column grid. init wraps
 * each reaction as a grid item, keeps the first six as a row and centers the last incomplete row
 * with empty cells.
 */
package ru.lorrevio.client.v3.ui.chat.reaction

import android.os.Bundle
import javax.inject.Inject
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionGridItem

@Deprecated("")
class MessageActionsViewModel @Inject constructor(

) : BaseViewModel() {

    val eventLiveData = NoDataEventLiveData()

    var options: MessageActionsDialogOptions? = null
        private set

    var firstRowItems: List<ReactionGridItem> = emptyList()
        private set

    var gridItems: List<ReactionGridItem> = emptyList()
        private set

    /**
     * A null Bundle returns at once, leaving options null and both lists empty.
     */
    fun init(arguments: Bundle?) {
        if (arguments == null) return

        val options = with(BundleOptions) { arguments.options }
        this.options = options

        val items = options?.reactions?.map<_, ReactionGridItem> { ReactionGridItem.Reaction(it) } ?: emptyList()
        gridItems = items
        // The first row is taken before padding, so it never holds filler cells.
        firstRowItems = items.take(6)

        // Pad the incomplete last row (6 columns) with empty cells so its reactions stay centered
        val rowSize = items.size % 6

        if (rowSize > 0) {

            val fillerSize = 6 - rowSize

            // For 8 reactions, rowSize is 2 and fillerSize is 4, giving two fillers before and two
            // after. An odd filler count puts the extra one at the end.
            val startFillerSize = fillerSize / 2

            val endFillerSize = fillerSize - startFillerSize

            val lastRowRangeStart = items.size - rowSize

            gridItems = items.toMutableList().apply {
                repeat(startFillerSize) {
                    // Inserting at the same index again pushes the last-row reactions right, so
                    // with 8 items they end at positions 8 and 9 of the 12-cell list.
                    add(lastRowRangeStart, ReactionGridItem.Empty)
                }

                repeat(endFillerSize) {
                    add(ReactionGridItem.Empty)
                }
            }
        }
    }

    object BundleOptions {

        var Bundle.options by BundleExtra.Parcelable<MessageActionsDialogOptions>()
    }
}
