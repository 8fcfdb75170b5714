/*
 * Holds the title row view, which ChoiceSettingsAdapter fills with text.
 */
package ru.lorrevio.client.v3.ui.settings.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ChoiceSettingsTitleViewHolder(view: View) : RecyclerView.ViewHolder(view)
