/*
 * Builds the view for one form block: a header group with an icon and the block name, and a
 * container holding one widget per field, created by the factory. The three-argument constructor
 * or init stores the block, options and factory before initView runs, and onViewInflated caches
 * the child views that the later methods use. updateLayout sets the icon and a ripple background
 * on the header, then fill rebuilds the field rows and applyOptions sets header visibility.
 * Without options, no field is paired horizontally and the header visibility stays as inflated.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.lorrevio.client.R;
import ru.lorrevio.client.util.MambaUiUtils;
import ru.lorrevio.client.v2.formbuilder.model.IBlock;
import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.options.IBlockOptions;
import ru.lorrevio.client.v2.formbuilder.model.options.IOptions;
import ru.lorrevio.client.v2.formbuilder.view.component.IFormBuilderUiComponentFactory;

public class BlockWidget extends FormBuilderWidget {

    private IBlock mBlock;

    private ViewGroup mFieldsContainer;

    private ImageView mIconView;
    private TextView mNameTextView;

    /**
     * Null means the block has no options; hasOptions checks this before any options lookup.
     */
    private IOptions mOptions;

    private IFormBuilderUiComponentFactory mUiComponentFactory;

    private ViewGroup mNameGroup;

    public BlockWidget(@NonNull Context context) {
        super(context);
    }

    public BlockWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockWidget(IFormBuilderUiComponentFactory uiFactory, IBlock block, IOptions options) {
        super(uiFactory);

        init(uiFactory, block, options);
    }

    /**
     * The block, options and factory are assigned before initView, so work started from it can
     * read them.
     */
    public void init(IFormBuilderUiComponentFactory uiFactory, IBlock block, IOptions options) {
        init(uiFactory);
        mBlock = block;
        mOptions = options;
        mUiComponentFactory = uiFactory;
        initView();
    }

    /**
     * The icon view is null-checked wherever it is used, so the block layout may leave it out.
     */
    @Override
    public void onViewInflated() {
        mIconView = findViewById(R.id.fb_widget_icon);
        mNameTextView = findViewById(R.id.fb_widget_main_textview);
        mFieldsContainer = findViewById(R.id.fb_widget_main_container);
        mNameGroup = findViewById(R.id.fb_widget_name_group);
    }

    @Override
    public void updateLayout() {
        super.updateLayout();

        if (null != mIconView) {
            int iconResId = getUiFactory().getFieldIconResId(mBlock.getField());
            // Only a positive resource id is applied; 0 or less keeps the icon the layout already
            // has.
            if (iconResId > 0) {
                mIconView.setImageResource(iconResId);
            }
        }

        Drawable rippleBackground = MambaUiUtils.createRippleBackground(getContext(), getUiFactory().getControlHighlightedColor());
        MambaUiUtils.setViewBackground(mNameGroup, rippleBackground);

        fill();
        applyOptions();
    }

    /**
     * SRC_IN keeps the icon's shape but replaces its colors with the given color.
     */
    public void affectColor(final int color) {
        if (null != mIconView) {
            mIconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void applyOptions() {
        // With no options, the name and icon keep the visibility they were inflated with.
        if (!hasOptions()) {
            return;
        }
        IBlockOptions blockOptions = getOptions().getBlockOptions(mBlock);
        mNameTextView.setVisibility(blockOptions.isShowName() ? VISIBLE : GONE);
        if (null != mIconView) {
            mIconView.setVisibility(blockOptions.isShowIcon() ? VISIBLE : GONE);
        }
    }

    public void fill() {
        // Clearing first lets updateLayout run again without duplicating field rows.
        mFieldsContainer.removeAllViews();

        mNameTextView.setText(mBlock.getName());

        // A null field list leaves a block with only its name and no rows.
        if (null == mBlock.getFields()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());

        ViewGroup doubleFieldContainer = null;
        ViewGroup leftContainer = null;
        ViewGroup rightContainer = null;

        // Horizontal fields are paired in order: the first goes left, the next goes right, and the
        // row is added to the block when its left side is filled, so a lone horizontal field is
        // shown too. Example: H, H, H, V gives one paired row, a row with the third H, then V.
        for (IField field : mBlock.getFields()) {
            View rowField = inflateField(field);

            if (isViewHorizontal(field)) {
                // Если это поле отображения содержит аттрибут горизонтального отображения
                if (null == doubleFieldContainer || rightContainer.getChildCount() > 0) {
                    // Если не был создан контейнер под два поля в одну строку
                    // или контейнер был заполнен горизонтальными элементами
                    // То создаем новый контейнер
                    doubleFieldContainer = (ViewGroup) inflater.inflate(R.layout.v2_field_container_double, mFieldsContainer, false);

                    leftContainer = doubleFieldContainer.findViewById(R.id.fb_field_container_left);
                    rightContainer = doubleFieldContainer.findViewById(R.id.fb_field_container_right);
                }

                if (0 == leftContainer.getChildCount()) {
                    leftContainer.addView(rowField);
                } else {
                    rightContainer.addView(rowField);
                }

                // A row is added only while it has no parent, so the second field of a pair does
                // not add the same row again, which Android would reject with an exception.
                if (null == doubleFieldContainer.getParent())
                {
                    mFieldsContainer.addView(doubleFieldContainer);
                }
            } else {
                mFieldsContainer.addView(rowField);
            }
            // Runs once per field, so the icon is tinted with the activated color only when the
            // block has at least one field.
            affectColor(getUiFactory().getIconActivatedColor());
        }
    }

    public boolean hasOptions() {
        return mOptions != null;
    }

    /**
     * With no options this returns false, so every field is added as its own full-width row.
     */
    public boolean isViewHorizontal(IField field) {
        if (!hasOptions()) {
            return false;
        }
         return getOptions().getBlockOptions(mBlock).isHorizontalField(field.getFormName());
    }

    public IOptions getOptions() {
        return mOptions;
    }

    /**
     * Field options are looked up only when block options exist; otherwise the factory receives
     * null.
     */
    public View inflateField(IField field) {

        return mUiComponentFactory.createFieldWidget(
                    field,
                    hasOptions() ? mOptions.getFieldOptions(field) : null);
    }

    /**
     * The factory supplies the layout, so one widget class can render blocks with different
     * layouts.
     */
    @Override
    public int getLayoutResId() {
        return getUiFactory().getBlockLayoutResId();
    }
}
