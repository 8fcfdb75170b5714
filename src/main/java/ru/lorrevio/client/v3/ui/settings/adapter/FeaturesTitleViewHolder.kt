/*
 * Holds the features header row, whose title FeaturesAdapter writes.
 */
package ru.lorrevio.client.v3.ui.settings.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class FeaturesTitleViewHolder(view: View) : RecyclerView.ViewHolder(view)
