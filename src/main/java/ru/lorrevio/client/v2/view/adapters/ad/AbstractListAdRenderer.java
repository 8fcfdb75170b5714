/*
 * Abstract base for list ad renderers that supply ad view types, with a nested view holder type
 * for native ads.
 */
package ru.lorrevio.client.v2.view.adapters.ad;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListAdRenderer implements IAdViewTypeProvider {

    public static class NativeAdsViewHolder extends RecyclerView.ViewHolder {

        protected NativeAdsViewHolder() {
            super(null);
        }
    }

}
