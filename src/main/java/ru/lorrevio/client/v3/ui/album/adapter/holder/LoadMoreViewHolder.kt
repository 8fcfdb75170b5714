/*
 * Holds the inflated load-more row view; it needs no binding.
 */
package ru.lorrevio.client.v3.ui.album.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadMoreViewHolder(val view: View) : RecyclerView.ViewHolder(view)
