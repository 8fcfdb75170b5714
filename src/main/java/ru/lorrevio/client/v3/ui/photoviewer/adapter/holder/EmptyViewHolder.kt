/*
 * Holds a list row view with no binding or behaviour of its own.
 */
package ru.lorrevio.client.v3.ui.photoviewer.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView)
