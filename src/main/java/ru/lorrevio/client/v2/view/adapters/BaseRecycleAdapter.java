/*
 * RecyclerView adapter base that holds a model list. When showLoadingFooter is set, it reports one
 * extra item at the end with view type 1. Only that footer type gets a holder here, through
 * createLoadingViewHolder. Every other type returns null, so a subclass that shows data rows must
 * override onCreateViewHolder.
 */
package ru.lorrevio.client.v2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter that can show an extra loading footer item after the data items.
 */
public abstract class BaseRecycleAdapter<ModelClass, ViewHolderClass extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<ViewHolderClass> {
    public final String tag = this.getClass().getSimpleName();
    public List<ModelClass> items;

    public final LayoutInflater inflater;
    public final Context context;

    public OnMoreLoadingListener loadingListener;

    public boolean showLoadingFooter = false;

    public BaseRecycleAdapter(@NonNull Context context, List<ModelClass> items) {
        this.context = context;
        this.items = items;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and also hides the footer.
        if (this.items == null) {
            return 0;
        } else return this.showLoadingFooter ? this.items.size() + 1 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 items and the footer on, the count is 11 and position 10 is type 1. onLoadMore
        // runs each time this type is queried, so it can fire more than once for the same footer.
        if (this.showLoadingFooter && position == this.getItemCount() - 1) {
            if (loadingListener != null) {
                loadingListener.onLoadMore();
            }
            return 1;
        }
        return 0;
    }

    @Override
    public ViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return this.createLoadingViewHolder(parent);
        }
        return null;
    }

    abstract public ViewHolderClass createLoadingViewHolder(ViewGroup parent);

    public interface OnMoreLoadingListener {
        void onLoadMore();
    }
}
