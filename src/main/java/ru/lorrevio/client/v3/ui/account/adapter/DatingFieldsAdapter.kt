/*
 * Displays a profile's dating fields in a RecyclerView and picks a holder and layout for each row
 * from its view type. Callers pass a new field list to updateItems. ListUpdater then builds the
 * next DatingFieldsState from the current one, diffs the two through DatingFieldsListCallback, and
 * installs the result with applyHolder. After that, onListUpdated is invoked. The items field is
 * the single state that counting, view typing and binding all read, and only applyHolder replaces
 * it. SpacingItemDecoration is nested here and adds vertical offsets for the top and bottom view
 * types.
 */
package ru.lorrevio.client.v3.ui.account.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.AboutMeField
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.InterestsField
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.v2.view.dpToPx
import ru.lorrevio.client.v3.ui.account.adapter.holder.dating_fields.AboutMeFieldViewHolder
import ru.lorrevio.client.v3.ui.account.adapter.holder.dating_fields.InterestsFieldViewHolder
import ru.lorrevio.client.v3.ui.account.adapter.holder.dating_fields.SimpleFieldViewHolder
import ru.lorrevio.client.databinding.ItemAccountDatingFieldAboutMeBinding
import unnamed.DatingFieldUiFactory
import unnamed.DatingFieldsDiffCallback
import unnamed.DatingFieldsState
import ru.lorrevio.client.databinding.ItemAccountDatingFieldInterestsBinding
import unnamed.Logger
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.ItemProfileShareBinding
import unnamed.ShareFieldViewHolder
import unnamed.emptyFieldList

class DatingFieldsAdapter(
    private val uiFactory: DatingFieldUiFactory,
    scopes: Scopes,
    private val editClickListener: (DatingField) -> Unit,
    private val onShareClick: () -> Unit,
    rejectReasonClickListener: () -> Unit,
    onListUpdated: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val onRejectReasonClick = rejectReasonClickListener
    /**
     * The updater gets this adapter and the callback below, so it can read and swap items and
     * report changes to the RecyclerView.
     */
    private val listUpdater =
        ListUpdater(scopes, this, DatingFieldsListCallback(), onListUpdated)

    /**
     * Starts empty, so getItemCount is zero until the first scheduled update has been applied.
     */
    private var items = DatingFieldsState(emptyFieldList())

    fun updateItems(newItems: List<DatingField>) {
        // The transform runs on whatever state is current when the update executes, not on a copy
        // captured at this call.
        listUpdater.scheduleUpdate { it.withItems(newItems) }
    }

    override fun getItemCount(): Int = items.size()

    override fun getItemViewType(position: Int): Int {
        return items.getViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the current count is logged and skipped rather than indexed.
        if (position >= itemCount) {
            Logger.e(
                this,
                "Failed to bind $holder with position $position. Index out of bounds, list size: $itemCount."
            )
            return
        }

        // A null field leaves the holder unbound.
        val field = items.getField(position) ?: return
        when (holder) {
            is SimpleFieldViewHolder -> {
                holder.bind(field)
            }
            is AboutMeFieldViewHolder -> {
                // This cast relies on the holder created for view type 4 always receiving an
                // AboutMeField from the same position.
                holder.bind(field as AboutMeField)
            }
            is InterestsFieldViewHolder -> {
                // Likewise, view type 5 must map to an InterestsField, or this cast throws.
                holder.bind(field as InterestsField)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Only types 3 through 6 get dedicated holders. Every other type, including
            // VIEW_TYPE_TOP and VIEW_TYPE_BOTTOM, falls to the default field layout.
            3 -> {
                SimpleFieldViewHolder(
                    inflater.inflate(R.layout.item_account_dating_field_name, parent, false),
                    uiFactory,
                    editClickListener
                )
            }
            5 -> {
                InterestsFieldViewHolder(
                    ItemAccountDatingFieldInterestsBinding.inflate(inflater, parent, false),
                    uiFactory,
                    editClickListener
                )
            }
            4 -> {
                AboutMeFieldViewHolder(
                    ItemAccountDatingFieldAboutMeBinding.inflate(inflater, parent, false),
                    uiFactory,
                    editClickListener,
                    onRejectReasonClick
                )
            }
            // The share row holds only the click callback. onBindViewHolder has no branch for it,
            // so it is never bound to a field.
            6 -> {
                ShareFieldViewHolder(
                    ItemProfileShareBinding.inflate(inflater, parent, false).apply {
                        // Replaces only the top padding with 16 dp and keeps the inflated left,
                        // right and bottom padding.
                        root.setPadding(
                            root.paddingLeft,
                            dpToPx(16),
                            root.paddingRight,
                            root.paddingBottom
                        )
                    },
                    onShareClick
                )
            }
            else -> {
                SimpleFieldViewHolder(
                    inflater.inflate(R.layout.item_account_dating_field, parent, false),
                    uiFactory,
                    editClickListener
                )
            }
        }
    }

    companion object {

        /**
         * These constants are read only by SpacingItemDecoration, to choose which offset to apply.
         */
        private const val VIEW_TYPE_TOP = 1
        private const val VIEW_TYPE_BOTTOM = 2
    }

    class SpacingItemDecoration(private val topOffset: Int,
        private val bottomOffset: Int) : RecyclerView.ItemDecoration() {

        /**
         * Constructor with resId identifiers.
         */
        constructor(context: Context, itemOffsetIdTop: Int,
            itemOffsetIdBottom: Int) : this(
            context.resources.getDimension(itemOffsetIdTop).toInt(),
            context.resources.getDimension(itemOffsetIdBottom).toInt()
        )

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // If the RecyclerView has no adapter, viewType is null and the else branch gives zero
            // offsets.
            val viewType = parent.adapter?.getItemViewType(position)
            when (viewType) {
                VIEW_TYPE_TOP -> {
                    // Each row gets either top or bottom spacing, never both. The set call also
                    // clears anything super put into outRect.
                    outRect.set(0, topOffset, 0, 0)
                }
                VIEW_TYPE_BOTTOM -> {
                    outRect.set(0, 0, 0, bottomOffset)
                }
                else -> {
                    outRect.set(0, 0, 0, 0)
                }
            }
        }
    }


    inner class DatingFieldsListCallback : ListUpdater.Callback<DatingFieldsState> {
        override fun createDiffCallback(oldHolder: DatingFieldsState,
            newHolder: DatingFieldsState): DiffUtil.Callback = DatingFieldsDiffCallback(newHolder, oldHolder)

        override fun getCurrentHolder() = items

        override fun applyHolder(newHolder: DatingFieldsState) {
            // Assigned here by ListUpdater, which is the one place the adapter's state changes.
            items = newHolder
        }

    }
}
