/*
 * Lets the user pick a gender from two fixed choices, female and male, by opening a filter
 * fragment over the activity content. A click calls showGenderPicker, which wraps the title and
 * variants into a SettingsField and adds a fragment built from that field and the current value.
 * setValue stores the raw value and, for a known gender, writes "title: variant name" into the
 * label. GenderSelectWidgetState carries the value across state saves, and restoring replays
 * setValue so the label is rebuilt.
 */
package ru.lorrevio.client.v2.view.component;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.mamba.lite.R;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.model.Gender;
import ru.lorrevio.client.model.api.ISettingsVariant;
import ru.lorrevio.client.v2.formbuilder.model.v6.FieldVariant;
import ru.lorrevio.client.v2.formbuilder.model.v6.SettingsField;
import ru.lorrevio.client.v3.ui.common.FilterFragments;
import ru.lorrevio.client.v3.ui.common.VariantFragment;

import ru.lorrevio.client.navigation.FragmentNavigator;

/**
 * Open gender-select fragment to pick a value of gender.
 */
public class GenderSelectWidget extends BaseWidget {

    /**
     * Raw gender string; null means unset, and getValue then reports Gender.UNKNOWN instead.
     */
    public String value;
    public String title;
    public List<ISettingsVariant> variants;

    public GenderSelectWidget(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        icon.setImageResource(R.drawable.ic_filter_look_for);

        // The title is used both for the picker field and as the label prefix; setTitle replaces
        // it without refreshing the label text.
        title = getResources().getString(R.string.widget_settings_gender);

        // Variant values are the Gender constants' string forms, so setValue can match them
        // against value and Gender.getGender can parse them.
        variants = new ArrayList<>();
        variants.add(new FieldVariant(context.getResources().getString(R.string.girls), Gender.FEMALE.toString(), null));
        variants.add(new FieldVariant(context.getResources().getString(R.string.boys), Gender.MALE.toString(), null));
    }

    /**
     * Runs inside the navigator's supplier, so getValue is read when the fragment is built and it
     * opens on the current selection, or UNKNOWN.
     */
    private Fragment createFilterFragment(SettingsField field) {
        return FilterFragments.create(field, getValue());
    }

    @Override
    public void onWidgetClick() {
        showGenderPicker();
    }

    public final void showGenderPicker() {
        final SettingsField field = new SettingsField(title, "gender", variants);
        // Requires the widget's context to be a FragmentActivity; otherwise the cast throws
        // ClassCastException, which this method does not catch.
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentNavigator fragmentNavigator = new FragmentNavigator(fragmentManager, 2);
        // The fragment is tagged with VariantFragment's simple name and placed in
        // android.R.id.content, so it covers the activity's whole content area.
        fragmentNavigator.addNewFragment(
                VariantFragment.class.getSimpleName(),
                android.R.id.content,
                () -> createFilterFragment(field)
        );
    }

    /**
     * Never returns null.
     */
    public String getValue() {
        if (value == null) {
            return Gender.UNKNOWN.toString();
        }

        return value;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States this widget did not produce go straight to the base class.
        if (!(state instanceof GenderSelectWidgetState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        GenderSelectWidgetState savedState = (GenderSelectWidgetState) state;
        // The base state is restored first; setValue then rebuilds the label from the saved value.
        super.onRestoreInstanceState(savedState.getSuperState());
        value = savedState.selectedValue;
        setValue(value);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        GenderSelectWidgetState savedState = new GenderSelectWidgetState(superState);
        // Saved through getValue, so an unset value is stored as the UNKNOWN string and comes back
        // non-null after a restore.
        savedState.selectedValue = getValue();
        return savedState;
    }
    
    public void setTitle(String title) {
    	this.title = title;
    }
    
    /**
     * For example, setValue(Gender.MALE.toString()) sets the label to the title, ": " and the
     * "boys" string. A null or UNKNOWN value is still stored, but the label keeps whatever text it
     * had.
     */
    public void setValue(String value) {
        this.value = value;
        Gender gender = Gender.getGender(getValue());
        if(gender == null || gender == Gender.UNKNOWN) {
            return;
        }

        //Select label for value
        String agePeriodValueLabel = "";
        // The loop does not stop at a match, so the last matching variant wins; with no match the
        // label ends in ": " and an empty name.
        for (ISettingsVariant variant: variants) {
            if(variant.getValue().equals(value)){
                agePeriodValueLabel = variant.getName();
            }
        }
        label.setText(title + ": " + agePeriodValueLabel);
    }
    
    /**
     * New variants apply to the next picker and later label lookups; the current label is not
     * refreshed.
     */
    public void setVariants(List<ISettingsVariant> variants) {
    	this.variants = variants;
    }

    /**
     * Parcel fields are read in the same order they are written, after the base class's own data.
     */
    public static class GenderSelectWidgetState extends View.BaseSavedState {
        public String selectedValue;

        public GenderSelectWidgetState(Parcelable superState) {
			super(superState);
		}
        
        public GenderSelectWidgetState(Parcel in) {
            super(in);
            this.selectedValue = in.readString();
        }
        
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.selectedValue);
        }
        
        /**
         * Parcelable uses this creator to rebuild the state from a parcel during restore.
         */
        public static final Parcelable.Creator<GenderSelectWidgetState> CREATOR = new Parcelable.Creator<GenderSelectWidgetState>() {
            public GenderSelectWidgetState createFromParcel(Parcel in) {
            	return new GenderSelectWidgetState(in);
            }
     
            public GenderSelectWidgetState[] newArray(int size) {
                return new GenderSelectWidgetState[size];
            }
        };
	}
}
