package ru.lorrevio.client.v2.formbuilder.view.component.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.IVariant;
import ru.lorrevio.client.v2.formbuilder.model.options.IFieldOptions;
import ru.lorrevio.client.v2.formbuilder.view.component.IFormBuilderUiFactory;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.views.VariantButton;

/**
 * This widget provide dynamically build widget for any form buttons.
 * It makes widget view based on existed buttons in the field variants.
 *
 * Responsible for view rendering and user interaction.
 * Contains a buttons that represent field variants.
 *
 * @see IField#getVariants
 * @see IVariant
 * @see FormBuilderFieldWidget
 */
public class ButtonsSingleSelectFormBuilderWidget extends FormBuilderFieldWidget {

    /**
     * Object of container related to this variantButton.
     * Buttons will be added at this group
     */
    private ViewGroup mButtonsContainer;

    /**
     * Saving selected variantButton
     */
    private VariantButton mSelectedVariantButton;

    /**
     * The buttons are built in updateLayout(), not here, because the container view exists only
     * after inflation.
     */
    public ButtonsSingleSelectFormBuilderWidget(IFormBuilderUiFactory uiFactory,  IField field,  IFieldOptions options) {
        super(uiFactory, field, options);
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();

        mButtonsContainer = findViewById(R.id.container);
    }

    @Override
    public void updateLayout() {
        super.updateLayout();

        // A null field or an empty variant list leaves the container as it is, so old buttons are
        // not cleared.
        IField field = getField();
        if (null == field) {
            return;
        }

        List<IVariant> variants = getField().getVariants();
        if (null == variants || variants.isEmpty()) {
            return;
        }
        createVariantsButtons(variants);
    }

    /**
     * Creating variant buttons for every variant
     * @param variants
     */
    private void createVariantsButtons(List<IVariant> variants) {
        // No need to crush this view because the absence of value
        if (null == mButtonsContainer) {
            return;
        }

        // Clears old buttons so a repeated updateLayout() does not duplicate variants.
        mButtonsContainer.removeAllViews();

        for (IVariant variant : variants) {
            final VariantButton button = new VariantButton(getUiFactory(), mButtonsContainer);
            button.bind(variant);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectVariant(button);
                    hideErrorText();
                }
            });
            // Selecting during creation also writes the value to the field and notifies the
            // listener. If several variants are flagged as selected, the last one wins.
            if (variant.isSelected()) {
                selectVariant(button);
            }
        }
    }

    /**
     * Variant selection in here.
     * @param button should be a VariantButton object
     */
    private void selectVariant(VariantButton button) {
        // Keeps at most one button selected. Clicking the button that is already selected
        // re-selects it and notifies again.
        if (null != mSelectedVariantButton && mSelectedVariantButton != button) {
            // Deselect the previously selected button
            mSelectedVariantButton.setSelected(false);
        }
        button.setSelected(true);
        mSelectedVariantButton = button;

        // Saving value in the field object
        getField().setStringValue(button.getVariant().getValue());

        // Notify listener about value
        notifyValueChanged();
    }
}
