/*
 * Holds a feature flag row, which FeaturesAdapter binds by looking up its views.
 */
package ru.lorrevio.client.v3.ui.settings.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class FeaturesItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
