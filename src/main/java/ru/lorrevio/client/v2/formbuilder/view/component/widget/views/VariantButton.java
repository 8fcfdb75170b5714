/*
 * Wraps one inflated variant view. The constructor inflates the factory's layout into the parent,
 * bind shows a variant's name and selection, and setSelected keeps the button's flag, the variant
 * model and the view's selected state in step.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.formbuilder.model.IVariant;
import ru.lorrevio.client.v2.formbuilder.view.component.IFormBuilderUiFactory;

public class VariantButton {

    private IFormBuilderUiFactory mUiFactory;
    private View mRootView;
    private IVariant mVariant;
    private boolean mIsSelected;

    TextView mTitle;

    public VariantButton(IFormBuilderUiFactory factory, ViewGroup parent) {
        mUiFactory = factory;
        // Inflated without attaching so the parent supplies layout params, then added explicitly.
        mRootView = LayoutInflater.from(mUiFactory.getContext()).inflate(mUiFactory.getVariantButtonLayoutResId(), parent, false);

        parent.addView(mRootView);

        mTitle = (TextView) mRootView.findViewById(R.id.title);
    }

    private void updateBySelected() {
        mRootView.setSelected(mIsSelected);
    }

    public void bind(IVariant variant) {
        mVariant = variant;
        mTitle.setText(mVariant.getName());
        setSelected(mVariant.isSelected());
    }

    public IVariant getVariant() {
        return mVariant;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mRootView.setOnClickListener(listener);
    }

    /**
     * Writes through to the variant, so it must not be called before bind.
     */
    public void setSelected(boolean isSelected) {
        mIsSelected = isSelected;
        mVariant.setSelected(mIsSelected);
        updateBySelected();
    }

}
