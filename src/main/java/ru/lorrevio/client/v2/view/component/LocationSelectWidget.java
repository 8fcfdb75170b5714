/*
 * Shows the chosen search location and opens a GeoSelectFragment to change it. A picked variant
 * flows from onVariantPicked to setVariant to applyLocation, which updates the location key,
 * display name, near-me flag, change flag and label together. A variant whose key equals
 * FILTER_NEAR's value switches to near-me and leaves the stored key and name untouched. The key,
 * name and flag are saved and restored through LocationSelectWidgetState.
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

import ru.lorrevio.client.model.coubstat.CoubstatEventSource;
import ru.lorrevio.client.v2.formbuilder.model.IVariant;
import ru.lorrevio.client.v2.view.search.settings.SearchFiltersEnum;
import ru.lorrevio.client.v3.ui.settings.GeoSelectFragment;

import unnamed.Logger;
import ru.lorrevio.client.navigation.FragmentNavigator;

/**
 * Open location fragment
 */
public class LocationSelectWidget extends BaseWidget {

    /**
     * Tag for the log entry written when the context cannot supply a fragment manager.
     */
    public String logTag = LocationSelectWidget.class.getSimpleName();

    /**
     * When true, the label shows the near_me string instead of locationString.
     */
    public boolean nearMe;

    /**
     * Display name and key of the last concrete location; picking near-me keeps both, because
     * applyLocation then receives a null key.
     */
    public String locationString;
    public String value;

    /**
     * Обновлялось ли значение виджета
     */
    public boolean locationChanged = false;

    public LocationSelectWidget(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        icon.setImageResource(R.drawable.ic_filter_location);
    }

    public boolean isNearMe() {
        return nearMe;
    }

    public String getLocationString() {
        return locationString;
    }

    public String getValue() {
        return value;
    }

    /**
     * A null variant is ignored and the fragment stays open; otherwise the selection is applied
     * and the navigator is asked to pop its back stack.
     */
    private void onVariantPicked(FragmentNavigator navigator, IVariant variant) {
        if(variant != null) {
            setVariant(variant);
            navigator.popBackStack(0);
        }
    }

    /**
     * Example: with nearMe false and locationString "Paris", applying a different name with nearMe
     * false sets locationChanged to true. A null locationString counts only flag changes, and each
     * call overwrites the previous result. With a null key the stored name and key stay, yet a
     * non-near-me label still shows the argument name.
     */
    public void applyLocation(String locationValue, String locationString, boolean nearMe) {
        boolean isChanged = (this.nearMe != nearMe) || (this.locationString != null && !this.locationString.equals(locationString));
        locationChanged = isChanged;
        if (locationValue != null) {
            this.locationString = locationString;
            this.value = locationValue;
        }
        this.nearMe = nearMe;
        label.setText((this.nearMe ? context.getString(R.string.near_me) : locationString));
    }

    /**
     * Returns the same instance typed as Fragment, for the navigator's supplier.
     */
    public static Fragment asFragment(GeoSelectFragment fragment) {
        return fragment;
    }

    private void setVariant(IVariant mSelectedVariant) {
        String locationValue = mSelectedVariant.getKey();
        // FILTER_NEAR's value marks the near-me variant; its key is replaced by null so the
        // previous concrete location survives.
        boolean nearMe = locationValue.equals(SearchFiltersEnum.FILTER_NEAR.getValue());
        applyLocation(nearMe ? null : locationValue, mSelectedVariant.getName(), nearMe);
    }

    @Override
    public void onWidgetClick() {
        showGeoSelector();
    }

    public final void showGeoSelector() {
        try {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            FragmentNavigator fragmentNavigator = new FragmentNavigator(fragmentManager, 1);
            // The fragment gets the title, current key and near-me flag so it can show the current
            // selection.
            GeoSelectFragment fragment = GeoSelectFragment.newInstance(
                    context.getString(R.string.widget_settings_location), getValue(), isNearMe(), CoubstatEventSource.ENCOUNTERS_FILTERS);
            // The listener captures this navigator, so a pick pops the same navigator that added
            // the fragment.
            fragment.setVariantClickListener(variant -> onVariantPicked(fragmentNavigator, variant));
            // The supplier returns the fragment already built above, so its listener is set before
            // it is shown.
            fragmentNavigator.addNewFragment(
                    GeoSelectFragment.Companion.getTag(),
                    android.R.id.content,
                    () -> asFragment(fragment)
            );
        } catch (ClassCastException e) {
            // On a context that is not a FragmentActivity, nothing is shown; the failure is only
            // logged and printed.
            Logger.error(logTag, "Can't get the fragment manager with context");
            e.printStackTrace();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States this widget did not produce go straight to the base class.
        if (!(state instanceof LocationSelectWidgetState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        LocationSelectWidgetState savedState = (LocationSelectWidgetState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        locationString = savedState.savedLocation;
        value = savedState.savedValue;
        nearMe = savedState.savedNearMe;
        // The fields already equal the arguments, so this call rebuilds the label and leaves
        // locationChanged false.
        applyLocation(value, locationString, nearMe);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        LocationSelectWidgetState savedState = new LocationSelectWidgetState(superState);
        savedState.savedLocation = locationString;
        savedState.savedValue = value;
        savedState.savedNearMe = nearMe;
        return savedState;
    }
    
    /**
     * The two strings and the flag are read in the order written; the boolean travels as one byte.
     */
    public static class LocationSelectWidgetState extends View.BaseSavedState {
        public String savedLocation;
        public String savedValue;
        public boolean savedNearMe;

        public LocationSelectWidgetState(Parcelable superState) {
            super(superState);
        }
        
        public LocationSelectWidgetState(Parcel in) {
            super(in);
            this.savedLocation = in.readString();
            this.savedValue = in.readString();
            // Any nonzero byte reads as true.
            this.savedNearMe = in.readByte() != 0;
        }
        
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.savedLocation);
            out.writeString(this.savedValue);
            out.writeByte((byte) (this.savedNearMe ? 1 : 0));
        }
        
        /**
         * Parcelable uses this creator to rebuild the state from a parcel during restore.
         */
        public static final Creator<LocationSelectWidgetState> CREATOR = new Creator<LocationSelectWidgetState>() {
            public LocationSelectWidgetState createFromParcel(Parcel in) {
                return new LocationSelectWidgetState(in);
            }
     
            public LocationSelectWidgetState[] newArray(int size) {
                return new LocationSelectWidgetState[size];
            }
        };
	}
}
