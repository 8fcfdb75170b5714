/*
 * Display and input settings for one form field, built through the nested Builder and exposed
 * through IFieldOptions getters. Visibility, the underline shown with a value and the default
 * value restriction start as true; other flags start false, the ints at zero and references at
 * null. Input type and hint line count each come with a flag that only their setter raises, so a
 * reader can tell an explicit zero from an unset value. Options may hand one instance to many
 * fields, which then share its validator and listener.
 */
package ru.lorrevio.client.v2.formbuilder.model.options;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;

import ru.lorrevio.client.v2.formbuilder.model.options.validation.IValidator;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.FormBuilderFieldWidget;

public class FieldOptions implements IFieldOptions {

    public static class Builder {

        /**
         * Fields are visible unless setVisibility(false) is called.
         */
        private boolean isVisible = true;
        private boolean showName;
        private boolean showDesc;
        private boolean showIcon;
        private boolean fullWidth;
        private boolean expandableSelector;
        private boolean focused;
        private IValidator validator;
        private int textInputType;
        private boolean shouldChangeInputType;
        private SimpleDateFormat format;
        private String dateDecorateString;
        private int hintMaxLines;
        private FormBuilderFieldWidget.OnValueChangeListener onValueChangeListener;
        private boolean shouldChangeHintMaxLines;
        private boolean shouldShowNameInMainText;
        /**
         * True by default, unlike the other display flags.
         */
        private boolean shouldShowUnderLineWithValue = true;
        private boolean alwaysShowName;
        /**
         * Also true by default; only setApplyDefaultValueRestriction(false) turns it off.
         */
        private boolean applyDefaultValueRestriction = true;

        public Builder setVisibility(boolean isVisible) {
            this.isVisible = isVisible;
            return this;
        }

        public Builder setShowName(boolean showName){
            this.showName = showName;
            return this;
        }

        public Builder setShowIcon(boolean showIcon){
            this.showIcon = showIcon;
            return this;
        }

        public Builder setShowDesc(boolean showDesc){
            this.showDesc = showDesc;
            return this;
        }

        public Builder setFullWidth(boolean fullWidth){
            this.fullWidth = fullWidth;
            return this;
        }

        public Builder setExpandableSelector(boolean expandable){
            this.expandableSelector = expandable;
            return this;
        }

        public Builder setFocused(boolean isFocused){
            this.focused = isFocused;
            return this;
        }

        /**
         * Unlike the other boolean setters its name has no set prefix; it controls the value
         * shouldShowUnderlineWhenHasValue returns.
         */
        public Builder shouldShowUnderLineWithValue(boolean shouldShowUnderLineWithValue) {
            this.shouldShowUnderLineWithValue = shouldShowUnderLineWithValue;
            return this;
        }

        /**
         * Replaces any earlier validator; null leaves the field without one.
         */
        public Builder setValidator(IValidator validator){
            this.validator = validator;
            return this;
        }

        /**
         * Raises shouldChangeInputType together with the value, even for 0, and no setter lowers
         * it again, so the flag stays true for later builds from this builder.
         */
        public Builder setInputType(int inputType) {
            this.textInputType = inputType;
            this.shouldChangeInputType = true;
            return this;
        }

        /**
         * Both values may be null and are stored as given, replacing any earlier pair; the
         * SimpleDateFormat instance is held by reference, not copied.
         */
        public Builder setDateFormat(@Nullable SimpleDateFormat format, @Nullable String dateDecorateString){
            this.format = format;
            this.dateDecorateString = dateDecorateString;
            return this;
        }

        /**
         * Like setInputType, this marks shouldChangeHintMaxLines so that a requested 0 differs
         * from the unset default of 0.
         */
        public Builder setHintMaxLines(int maxLines){
            this.hintMaxLines = maxLines;
            shouldChangeHintMaxLines = true;
            return this;
        }

        /**
         * Replaces any earlier listener; passing null leaves the field without one.
         */
        public Builder setOnValueChangeListener(FormBuilderFieldWidget.OnValueChangeListener listener) {
            this.onValueChangeListener = listener;
            return this;
        }

        public Builder shouldShowNameInMainText(boolean shouldShowNameInMainText) {
            this.shouldShowNameInMainText = shouldShowNameInMainText;
            return this;
        }

        public Builder setAlwaysShowName(boolean alwaysShowName) {
            this.alwaysShowName = alwaysShowName;
            return this;
        }

        public Builder setApplyDefaultValueRestriction(boolean applyDefaultValueRestriction) {
            this.applyDefaultValueRestriction = applyDefaultValueRestriction;
            return this;
        }

        /**
         * Each call creates a new instance from the current builder values. Validator, listener
         * and date format are passed by reference, so instances built while they are unchanged
         * share them.
         */
        public FieldOptions build(){
            return new FieldOptions(this);
        }
    }

    /**
     * Public, and also exposed through isVisible.
     */
    public final boolean isVisible;
    private final boolean showName;
    private final boolean showDesc;
    private final boolean showIcon;
    private final boolean fullWidth;
    private final boolean expandableSelector;
    private final boolean focused;
    private final IValidator validator;
    private final int textInputType;
    private final boolean shouldChangeInputType;
    private SimpleDateFormat dateFormat;
    private String dateDecorateString;
    private int hintMaxLines;
    private boolean shouldChangeHintMaxLines;
    private FormBuilderFieldWidget.OnValueChangeListener onValueChangeListener;
    private boolean shouldShowNameInMainText;
    private final boolean shouldShowUnderLineWithValue;
    private boolean alwaysShowName;
    private boolean applyDefaultValueRestriction;

    /**
     * Copies every builder value once; later builder changes do not reach this instance.
     */
    private FieldOptions(Builder builder){
        isVisible = builder.isVisible;
        showName = builder.showName;
        showDesc = builder.showDesc;
        showIcon = builder.showIcon;
        fullWidth = builder.fullWidth;
        expandableSelector = builder.expandableSelector;
        focused = builder.focused;
        validator = builder.validator;
        textInputType = builder.textInputType;
        shouldChangeInputType = builder.shouldChangeInputType;
        shouldShowUnderLineWithValue = builder.shouldShowUnderLineWithValue;
        alwaysShowName = builder.alwaysShowName;
        dateFormat = builder.format;
        dateDecorateString = builder.dateDecorateString;
        hintMaxLines = builder.hintMaxLines;
        shouldChangeHintMaxLines = builder.shouldChangeHintMaxLines;
        shouldShowNameInMainText = builder.shouldShowNameInMainText;
        onValueChangeListener = builder.onValueChangeListener;
        applyDefaultValueRestriction = builder.applyDefaultValueRestriction;
    }

    @Override
    public boolean isShowDesc() {
        return showDesc;
    }

    @Override
    public boolean isShowIcon() {
        return showIcon;
    }

    @Override
    public boolean isShowName() {
        return showName;
    }

    @Override
    public boolean isFocused() {
        return focused;
    }

    @Override
    public IValidator getValidator() {
        // Null when setValidator was never called.
        return validator;
    }

    @Override
    public int getTextInputType() {
        // Zero when setInputType was never called; shouldChangeInputType distinguishes that from
        // an explicit zero.
        return textInputType;
    }

    @Override
    public boolean shouldChangeInputType() {
        return shouldChangeInputType;
    }

    @Nullable
    @Override
    public SimpleDateFormat getDateFormat() {
        // Null unless setDateFormat supplied a format.
        return dateFormat;
    }

    @Nullable
    @Override
    public String getDateDecorateString() {
        return dateDecorateString;
    }

    @Override
    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public int getHintMaxLines() {
        // Zero unless setHintMaxLines ran; check shouldChangeHintMaxLines before using it.
        return hintMaxLines;
    }

    @Override
    public boolean shouldChangeHintMaxLines() {
        return shouldChangeHintMaxLines;
    }

    @Override
    public FormBuilderFieldWidget.OnValueChangeListener getOnValueChangeListener() {
        // May be null when no listener was set.
        return onValueChangeListener;
    }

    @Override
    public boolean shouldShowNameInMainText() {
        // False by default; set through the builder's shouldShowNameInMainText.
        return shouldShowNameInMainText;
    }

    @Override
    public boolean shouldShowUnderlineWhenHasValue() {
        // Backed by the builder's shouldShowUnderLineWithValue setter, which defaults to true.
        return shouldShowUnderLineWithValue;
    }

    @Override
    public boolean alwaysShowName() {
        // False unless setAlwaysShowName(true) was called.
        return alwaysShowName;
    }

    @Override
    public boolean applyDefaultRestrictions() {
        return applyDefaultValueRestriction;
    }
}
