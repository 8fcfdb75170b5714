/*
 * Feeds the sharing sheet's list with one row per sharing method, followed by a single cancel row.
 * The whole list is replaced through submitItems. Sharing rows report clicks through the callback
 * they are given, and the cancel row calls onCancelClick.
 */
package ru.lorrevio.client.v3.ui.sharing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.ItemSharingMethodBinding
import ru.lorrevio.client.v2.network.api.data.ISharingInfo

class SharingAdapter(
    context: Context,
    private val onCancelClick: () -> Unit,
    private val onSharingUrlClick: (sharingInfo: ISharingInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater

    private var items: List<ISharingInfo> = listOf()

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * The cancel row counts only when there is something to share: 3 items give 4 rows, and an
     * empty list gives 0 rows with no cancel row.
     */
    override fun getItemCount(): Int {
        val itemsCount = items.size
        return if (itemsCount > 0) {
            itemsCount + 1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position items.size is one past the last item, which is the extra row getItemCount adds;
        // with 3 items, position 3 is the cancel row.
        return if (position == items.size) {
            ITEM_VIEW_TYPE_CANCEL
        } else {
            ITEM_VIEW_TYPE_SHARING_VALUE
        }
    }

    fun submitItems(value: List<ISharingInfo>) {
        items = value
        // Redraws every row, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cancel row has nothing to bind, so only sharing rows are handled here.
        when (getItemViewType(position)) {
            ITEM_VIEW_TYPE_SHARING_VALUE -> {
                val sharingViewHolder = holder as SharingItemViewHolder
                val item: ISharingInfo = items[position]
                sharingViewHolder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_SHARING_VALUE -> {
                SharingItemViewHolder(
                    binding = ItemSharingMethodBinding.inflate(inflater, parent, false),
                    onSharingUrlClick = onSharingUrlClick
                )
            }

            ITEM_VIEW_TYPE_CANCEL -> {
                val itemView: View =
                    inflater.inflate(R.layout.item_sharing_cancel, parent, false)
                object : RecyclerView.ViewHolder(itemView) {
                }.apply {
                    // Set once when the holder is made; the cancel row never changes, so nothing
                    // needs rebinding.
                    itemView.setOnClickListener {
                        onCancelClick()
                    }
                }
            }

            else -> {
                object : RecyclerView.ViewHolder(View(parent.context)) {
                }
            }
        }
    }
}

private const val ITEM_VIEW_TYPE_CANCEL = 0
private const val ITEM_VIEW_TYPE_SHARING_VALUE = 1
