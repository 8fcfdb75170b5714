/*
 * Holds the no-cards error layout's root view; it binds no data and keeps no state.
 */
package ru.lorrevio.client.v3.ui.contacts.request.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.databinding.V3ErrorNoCardsErrorBinding

class ErrorCardEmptyResultViewHolder(binding: V3ErrorNoCardsErrorBinding)
    : RecyclerView.ViewHolder(binding.root)
