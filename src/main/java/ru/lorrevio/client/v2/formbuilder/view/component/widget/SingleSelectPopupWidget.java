/*
 * Shows a single-choice field as a drop-down list in a popup anchored under the widget's main
 * container. populateDialog hides the soft keyboard, builds the list with the selected variant
 * first, and shows the popup. A click on an item marks that variant selected and the rest
 * unselected, writes its key into the field, and closes the popup. updateLayout and the click path
 * both refresh the icon from the field's stored value. mPopup holds the popup that is showing so
 * that the click handler and onDetachedFromWindow can close it.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.IVariant;
import ru.lorrevio.client.v2.formbuilder.model.options.IFieldOptions;
import ru.lorrevio.client.v2.formbuilder.view.component.IFormBuilderUiFactory;

public class SingleSelectPopupWidget extends SelectWidgetSingleLine {


    /**
     * Set on each populateDialog call and cleared by dismissPopup; null when no popup is open.
     */
    private PopupWindow mPopup;

    public SingleSelectPopupWidget(final IFormBuilderUiFactory uiFactory, final IField field, final IFieldOptions options) {
        super(uiFactory, field, options);
    }

    @Override
    public void updateLayout() {
        super.updateLayout();

        if (getField() == null) {
            return;
        }
        updateIcon();
    }

    /**
     * Only a popup that is still showing is dismissed and released. Dismissing fires the popup's
     * dismiss listener, which calls onDialogClosed.
     */
    private void dismissPopup() {
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
            mPopup = null;
        }
    }

    /**
     * The icon is looked up by the field's stored value, which is the chosen variant's key. A
     * negative id means no icon, and the current icon is then left as it is.
     */
    private void updateIcon() {
        if (!TextUtils.isEmpty(getField().getStringValue())) {
            final int resId = getUiFactory().getFieldIconResId(getField().getStringValue());
            if (resId >= 0) {
                setIcon(resId);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closes an open popup so that it does not outlive the view it is anchored to.
        dismissPopup();
    }

    @Override
    public void populateDialog() {

        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is hidden first so that it doesn't cover the drop-down.
            imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
        }

        super.populateDialog();

        //Getting variants
        final List<String> variants = new ArrayList<>();
        // Selected variants are inserted at the front and the others appended. For example, A, B
        // (selected), C gives [B, A, C]. If more than one variant is selected, the last one ends
        // up first.
        for (IVariant var : getField().getVariants()) {
            if (var.isSelected()) {
                variants.add(0, var.getName());
            } else {
                variants.add(var.getName());
            }
        }

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.v2_item_text, variants);
        ListView listView = (ListView) inflater.inflate(R.layout.v2_list_view, null, false);
        listView.setAdapter(adapter);

        // The popup matches the main text's width, falling back to the name text's width while the
        // main text has not been laid out.
        TextView viewForWidth = (mMainTextView.getWidth() == 0) ? mNameTextView : mMainTextView;
        // The last argument makes the popup focusable, so it takes touches and back presses until
        // it is dismissed.
        mPopup = new PopupWindow(listView, viewForWidth.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setOutsideTouchable(true);
        mPopup.setBackgroundDrawable(new ColorDrawable(getUiFactory().getPrimaryInverseColor()));
        mPopup.setElevation(6.0f);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's position indexes the reordered list, so the clicked name is mapped
                // back to a variant by comparing names.
                String varName = variants.get(position);

                //Looping variants and checking if name of clicked view matches
                for (IVariant var : getField().getVariants()) {
                    // Each variant with a matching name is selected and written to the field, so
                    // with duplicate names the last match's key is the one stored.
                    if (var.getName().equals(varName)) {
                        var.setSelected(true);
                        getField().setStringValue(var.getKey());
                        notifyValueChanged();
                        onDialogResult(var.getName());

                        dismissPopup();
                        updateIcon();
                    } else {
                        var.setSelected(false);
                    }
                }
            }
        });

        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onDialogClosed();
            }
        });

        // Shifts the popup 16dp to the left of the container's left edge.
        float offset = -TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16,
                getResources().getDisplayMetrics()
        );

        float mainContHeight = mMainContainer.getHeight();
        float iconHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24,
                getResources().getDisplayMetrics()
        );
        float paddingLefEdge = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16,
                getResources().getDisplayMetrics()
        );

        // The popup is pulled up from the container's bottom by the container height minus 24dp
        // plus 16dp. For example, at density 1 with a 56px container this gives 56 - 24 + 16 = 48,
        // so the popup starts 8px below the container's top.
        float verticalOffset = mainContHeight - iconHeight + paddingLefEdge;
        mPopup.showAsDropDown(mMainContainer, (int) offset, (int) -verticalOffset);

    }
}
