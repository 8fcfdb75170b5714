/*
 * Shared base for form-builder input widgets: it binds one field model and its options to a layout
 * chosen by the UI factory for the field's input type. init stores the field, options and
 * validator, then runs the base initView, which inflates the layout, calls onViewInflated to look
 * up the shared child views and calls updateLayout to show the name, hint and error from the
 * field. applyOptions runs at the end of updateLayout, so option settings override those earlier
 * visibility choices. Validity is held in a flag, and mListener is told whenever that flag flips.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.lorrevio.client.R;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.options.IFieldOptions;
import ru.lorrevio.client.v2.formbuilder.model.options.validation.IValidator;
import ru.lorrevio.client.v2.formbuilder.view.component.IFormBuilderUiFactory;

public abstract class FormBuilderFieldWidget extends FormBuilderWidget {

    /**
     * Receives validity changes from setIsValueValid, with this widget as the argument.
     */
    protected OnInputValueUpdatedListener mListener;

    /**
     * Validator
     */
    private IValidator mValidator;

    private IFieldOptions mOptions;

    /**
     * Starts true, so a first setIsValueValid(true) call notifies no one.
     */
    protected boolean mValueIsValid = true;

    private IField  mField;

    protected TextView mNameTextView;
    protected TextView mHintTextView;
    protected TextView mMainTextView;
    protected TextView mErrorTextView;
    private ImageView mIconView;
    protected View mErrorContainer;

    /**
     * Set and cleared by the attach and detach callbacks below, and returned by the
     * isAttachedToWindow override instead of the platform's own state.
     */
    private boolean mAttachedToWindow = false;

    private static final String TAG = "FormBuilderWidget";

    /**
     * Assigned only in applyOptions from the options, so notifyValueChanged does nothing until
     * updateLayout has run with options present.
     */
    @Nullable
    private OnValueChangeListener mOnValueChangeListener;

    /**
     * Context-only constructors skip init, so the widget has no factory, field or layout until
     * init is called.
     */
    public FormBuilderFieldWidget(@NonNull Context context) {
        super(context);
    }

    public FormBuilderFieldWidget(@NonNull Context context,
                                  @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs the full setup at once: the base constructor stores the factory, then init binds the
     * field and builds the view.
     */
    public FormBuilderFieldWidget(final IFormBuilderUiFactory uiFactory,
                                  final IField field,
                                  final IFieldOptions options) {
        super(uiFactory);
        init(uiFactory, field, options);
    }

    /**
     * Null when the widget has no options or the options supply no validator.
     */
    public IValidator getValidator() {
        return mValidator;
    }

    /**
     * Passes the field model rather than the widget to the listener.
     */
    public void notifyValueChanged() {

        if(mOnValueChangeListener != null) {
            mOnValueChangeListener.onChanged(mField);
        }
    }

    public boolean shouldBeValidated() {

        return null != mValidator;
    }

    /**
     * With no validator every value counts as valid, e.g. validate(null) returns true.
     */
    public boolean validate(final Object value) {

        if(null != mValidator) {
            return mValidator.validate(value);
        }
        return true;
    }

    public void setOnValueChangedListener(final OnInputValueUpdatedListener listener) {
        mListener = listener;
    }

    /**
     * Установить падается ли валидация
     */
    public void setIsValueValid(final boolean isValid) {
        // Notifies only on a real change: true then false fires once with false, and a repeated
        // false call fires nothing.
        if(mValueIsValid != isValid) {
            mValueIsValid = isValid;
            if(null != mListener) {
                mListener.onValueValidStateChanged(this, isValid);
            }
        }
    }

    /**
     * Если значение начало выходить за ограничения валидации, это вернется FALSE.
     * Иногда можно не закрывать возможность ввода символов и подсказать в UI,
     * что значение не удовлетворяет условиям.
     * Виджет должен сам обработать обновление внешнего вида.
     */
    public boolean getIsValueValid() {

        return mValueIsValid;
    }

    @Override
    public int getLayoutResId() {

        // Reads mField, so the field must be set before initView runs; init assigns it first for
        // this reason.
        return getUiFactory().getFieldLayoutResId(mField.getInputType());
    }

    public void init(final IFormBuilderUiFactory uiFactory,
                     final IField field,
                     final IFieldOptions options) {

        // Must run first because it creates the inflater that initView uses.
        init(uiFactory);
        mField = field;
        mOptions= options;
        // With null options the validator stays null, so shouldBeValidated returns false.
        if(mOptions != null) {
            mValidator = options.getValidator();
        }
        // Runs after the field and options are stored, because layout choice and updateLayout both
        // read them.
        initView();
        setEnabled(mField.isEnabled());
    }

    @Override
    public boolean isAttachedToWindow() {
        return mAttachedToWindow;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttachedToWindow = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttachedToWindow = false;
    }

    @Override
    public void onViewInflated() {
        // Any of these ids may be absent from a given layout, leaving the view null; that is why
        // each show and hide method checks for null.
        mMainTextView = findViewById(R.id.fb_widget_main_textview);
        mNameTextView = findViewById(R.id.fb_widget_name_textview);
        mHintTextView = findViewById(R.id.fb_widget_hint_textview);
        mErrorTextView = findViewById(R.id.fb_widget_error_textview);
        mIconView = findViewById(R.id.fb_widget_icon);
        mErrorContainer = findViewById(R.id.fb_widget_error_container);
    }

    @CallSuper
    @Override
    public void updateLayout() {
        super.updateLayout();
        // Returns early when no field is bound, leaving only the base-class work done.
        if(null == mField) {
            return;
        }
        LogHelper.logInfo(TAG, "Populating: " + this.getClass().getSimpleName());
        // Отображаем имя поля, если есть
        if (!TextUtils.isEmpty(mField.getName())) {
            showNameText(mField.getName());
        } else {
            hideNameText();
        }
        // Отображаем описание под полем, если есть
        if (!TextUtils.isEmpty(mField.getDescription())) {
            showHintText();
        } else {
            hideHintText();
        }
        // Отображаем ошибку, если есть
        if (mField.hasError()) {
            // The no-argument form rechecks hasError and then shows the field's error text.
            showErrorText();
        } else {
            // Если ошибки не было, убираем текст ошибки
            hideErrorText();
        }

        // Runs last, so the visibility choices from the options replace the ones made above.
        applyOptions();
    }

    public void showNameText(final String text) {

        if(null == mNameTextView) {
            return;
        }
        if(mNameTextView.getVisibility() != View.VISIBLE) {
            mNameTextView.setVisibility(VISIBLE);
        }
        mNameTextView.setText(text);
    }

    public void setIcon(@DrawableRes int icon) {

        if(null != mIconView) {
            mIconView.setImageResource(icon);
        }
    }

    public void hideErrorText() {

        // Resets the icon tint to the primary color while the error is being cleared.
        affectColor(getUiFactory().getIconPrimaryColor());

        if(null != mErrorContainer) {
            mErrorContainer.setVisibility(View.GONE);
            mErrorTextView.setText(null);
        }
    }

    public void showErrorText() {
        if(!mField.hasError()) {
            return;
        }
        showErrorText(mField.getError());
    }


    public void showErrorText(final String text) {

        // Tints the icon with the error color and then hides the hint, so the hint and the error
        // are not shown together.
        affectColor(getUiFactory().getErrorColor());

        if(null != mErrorContainer) {
            mErrorContainer.setVisibility(View.VISIBLE);
            mErrorTextView.setText(text);
        }
        hideHintText();
    }

    public void hideMainText() {

        if(null == mMainTextView) {
            return;
        }

        mMainTextView.setVisibility(GONE);
    }

    public void showMainText(final String text) {
        if(null == mMainTextView) {
            return;
        }

        if(mMainTextView.getVisibility() != VISIBLE) {
            mMainTextView.setVisibility(View.VISIBLE);
        }

        mMainTextView.setText(text);
    }

    public void hideHintText() {

        if(null == mHintTextView) {
            return;
        }

        mHintTextView.setVisibility(GONE);
    }

    public void hideNameText() {

        if(null == mNameTextView) {
            return;
        }

        mNameTextView.setVisibility(View.GONE);
    }

    public void showHintText() {

        // Skips fields with an empty description, leaving the hint's current visibility unchanged.
        if(TextUtils.isEmpty(mField.getDescription())) {
            return;
        }

        showHintText(mField.getDescription());
    }

    public void showHintText(final String text) {

        if(null == mHintTextView) {
            return;
        }

        mHintTextView.setVisibility(View.VISIBLE);
        mHintTextView.setText(text);
    }

    public void affectColor(final @ColorInt int color) {

        if(null != mIconView) {
            // SRC_IN paints the icon's visible pixels in the given color and keeps its shape.
            mIconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public IField getField() {

        return mField;
    }

    public boolean hasOptions() {
        return mOptions != null;
    }

    public IFieldOptions getOptions() {
        return mOptions;
    }

    public void applyOptions() {
        if(!hasOptions()) {
            return;
        }

        mOnValueChangeListener = mOptions.getOnValueChangeListener();

        // A hidden widget returns here, so none of the remaining options are applied.
        if(!mOptions.isVisible()) {
            setVisibility(GONE);

            return;
        }

        if(null != mNameTextView) {
            mNameTextView.setVisibility(mOptions.isShowName() ? VISIBLE : GONE);
        }

        if(null != mHintTextView) {
            // The hint shows only when three things hold: showDesc is on, the field has no error
            // and its description is not empty. For example, a field with an error keeps its hint
            // hidden even with showDesc on.
            mHintTextView.setVisibility(
                    mOptions.isShowDesc() &&
                            !getField().hasError() &&
                            !TextUtils.isEmpty(getField().getDescription()) ? VISIBLE : GONE
            );

            if(mOptions.shouldChangeHintMaxLines()) {
                mHintTextView.setMaxLines(mOptions.getHintMaxLines());
            }
        }

        if(null != mIconView) {
            mIconView.setVisibility(mOptions.isShowIcon() ? VISIBLE : GONE);
        }

        if(null != mNameTextView) {
            // Runs after the isShowName setting above and replaces it, so the name's final
            // visibility depends only on shouldShowNameInMainText.
            mNameTextView.setVisibility(!mOptions.shouldShowNameInMainText() ? VISIBLE : GONE);
        }

        if(null != mMainTextView) {
            // When the name goes into the main text, it is shown as that view's hint.
            if(mOptions.shouldShowNameInMainText() && !TextUtils.isEmpty(getField().getName())) {
                mMainTextView.setHint(getField().getName());
            }
        }
    }

    public interface OnValueChangeListener {

        void onChanged(IField field);
    }

    public interface OnInputValueUpdatedListener
            <W extends FormBuilderFieldWidget>{

        void onValueChanged(W widget);

        /**
         * Входное значение начало или перестало проходить валидацию
         */
        void onValueValidStateChanged(W widget, boolean isValid);
    }
}
