package ru.lorrevio.client.v2.view.adapters;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base view holder that binds a model item to its view.
 */
public abstract class BaseGenericViewHolder<DataItem> extends RecyclerView.ViewHolder {

    /**
     * Subclasses bind data in bind(), which receives the adapter position and a model that may be
     * null.
     */
    public BaseGenericViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Bind data item to view.
     * Provide position of the item
     */
    public abstract void bind(int position, @Nullable DataItem model);

}
