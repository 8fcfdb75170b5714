/*
 * Declares a RecyclerView holder that adds nothing to its itemView.
 */
package ru.lorrevio.client.v2.view.adapters.event.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
