/*
 * Generic ViewPager adapter that keeps a list of models and builds one view per page.
 * instantiateItem takes the model, inflates the layout that getLayoutResId picks through
 * createView, lets the subclass fill it in bindView and adds it to the container. That view is
 * returned as the page key, which is why isViewFromObject compares views and destroyItem removes
 * the object as a view. setItems replaces the list and notifies the pager.
 */
package ru.lorrevio.client.v2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Collections;
import java.util.List;

public abstract class BasePagerAdapter<ModelClass> extends PagerAdapter {

    /**
     * Starts as an immutable empty list, so getCount returns 0 until setItems is called.
     */
    public @NonNull
    List<ModelClass> items = Collections.emptyList();
    public @NonNull
    final LayoutInflater inflater;
    public final @NonNull
    Context context;

    public BasePagerAdapter(@NonNull Context context) {
        this.context = context;
        // The inflater is built once from the constructor's context and reused for every page.
        inflater = LayoutInflater.from(context);
    }

    @LayoutRes
    public abstract int getLayoutResId(ModelClass modelItem);

    public abstract void bindView(ModelClass modelItem, int position, View view);

    public View createView(ViewGroup container, ModelClass modelItem) {
        return inflater.inflate(getLayoutResId(modelItem), container, false);
    }
    
    public @NonNull
    Context getContext() {
        return context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This cast holds because instantiateItem returns the page view itself as the key.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Compares models with the page object, which is the view from instantiateItem, so this
        // normally returns POSITION_NONE and the page is recreated.
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).equals(object)) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    public ModelClass getItem(int position) {
        return items.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ModelClass modelItem = getItem(position);

        View result = createView(container, modelItem);
        // createView can be overridden, so a subclass that returns null fails here, before
        // bindView receives the view.
        if (result == null) {
            throw new IllegalStateException("newView result must not be null.");
        }

        bindView(modelItem, position, result);
        // Index 0 places the new page at the front of the container's child list.
        container.addView(result, 0);

        return result;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public void setItems(List<ModelClass> items) {
        // The given list is stored as it is, not copied, so later changes to it need another
        // notify call.
        this.items = items;
        notifyDataSetChanged();
    }
}
