/*
 * Inflates a profile layout into itself and exposes setters that fill or hide its parts. Each
 * child view is looked up once and may be absent from the chosen layout, so every setter checks
 * its view for null and does nothing without it. The constructor starts with description and
 * location hidden, zero viewers, and both status badges hidden. Live and VIP status are kept
 * mutually exclusive: showing one hides the other, and showing VIP also replaces the description
 * with a premium text.
 */
package ru.lorrevio.client.v2.view.stream.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mamba.lite.R;

import ru.lorrevio.client.model.Gender;
import ru.lorrevio.client.model.api.IPhoto;
import ru.lorrevio.client.ui.widget.NameWithAgeTextView;
import ru.lorrevio.client.v2.view.stream.IconTextView;
import ru.lorrevio.client.v2.view.support.view.universal.PhotoIcon;

import unnamed.AvatarLoader;

/**
 * Shows a stream profile: photo, name with age, location, description,
 * live and VIP status and viewers count.
 */
public class ProfileView
        extends FrameLayout {

    public interface OnProfileClickListener {

    }

    public PhotoIcon photoIcon;
    public NameWithAgeTextView nameView;
    public TextView geoView;
    public TextView descriptionView;
    public View liveStatusView;
    public View vipBackground;

    public IconTextView viewersCountView;

    public ProfileView(Context context) {
        this(context, null);
    }

    public ProfileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // A layout given through styled attributes replaces stream_view_profile, so it needs the
        // same ids for the fields below to be found.
        final TypedArray a = context.obtainStyledAttributes(attrs, ru.lorrevio.client.R.styleable.ProfileView, defStyle, 0);

        // index 0: layout to inflate
        int layoutId = a.getResourceId(0,
                R.layout.stream_view_profile);

        a.recycle();

        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the whole inflated tree.
        View container = LayoutInflater.from(context).inflate(layoutId, this, true);

        photoIcon = (PhotoIcon) container.findViewById(R.id.stream_profile_photo);
        nameView = (NameWithAgeTextView) container.findViewById(R.id.stream_profile_title);
        geoView = (TextView) container.findViewById(R.id.stream_profile_geo_last_access);
        descriptionView = (TextView) container.findViewById(R.id.stream_profile_description);
        liveStatusView = container.findViewById(R.id.stream_profile_live_status);
        vipBackground = container.findViewById(R.id.stream_vip_photo_background);

        viewersCountView = (IconTextView) container.findViewById(R.id.stream_viewers_count);
        
        // These defaults only hide things: empty strings hide the text views, and passing false
        // never triggers the cross-call between live and VIP status.
        setDescription("");
        setSpaceTimeLocation("");
        setViewersCount(0);
        setLiveStatus(false);
        setVipStatus(false);

        setupClickListeners();
    }

    /**
     * Taps reach onPhotoClick and onViewersClick only for views the layout provides.
     */
    public final void setupClickListeners() {
        if (photoIcon != null) {
            photoIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPhotoClick();
                }
            });
        }

        if (viewersCountView != null) {
            viewersCountView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewersClick();
                }
            });
        }
    }

    public void setListener(OnProfileClickListener listener) {

    }

    public final void onPhotoClick() {

    }

    public final void onViewersClick() {

    }

    public void setPhoto(IPhoto photo, Gender gender) {
        if (photoIcon != null) {
            AvatarLoader.loadPhoto(getContext(), photoIcon, photo, gender);
        }
    }

    public void setAge(int age) {
        if (nameView != null) {
            nameView.setAge(age);
        }
    }

    public void setDescription(String description) {
        if (descriptionView == null) {
            return;
        }

        // Null and empty text both hide the view through TextUtils.isEmpty, so its space collapses
        // instead of showing a blank line.
        if (TextUtils.isEmpty(description)) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(description);
        }
    }

    public void setLiveStatus(boolean show) {
        if (liveStatusView == null) {
            return;
        }

        // Showing live first reveals its badge, then hides the VIP background; if the layout lacks
        // the live view, the early return leaves VIP untouched.
        liveStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            setVipStatus(false);
        }
    }

    public void setName(String name) {
        if (nameView != null) {
            nameView.setName(name);
        }
    }

    public void setSpaceTimeLocation(String spaceTimeLocation) {
        if (geoView == null) {
            return;
        }

        // Follows the same rule as setDescription: null or empty text hides the location line.
        if (TextUtils.isEmpty(spaceTimeLocation)) {
            geoView.setVisibility(View.GONE);
        } else {
            geoView.setVisibility(View.VISIBLE);
            geoView.setText(spaceTimeLocation);
        }
    }

    public void setViewersCount(int count) {
        if (viewersCountView == null) {
            return;
        }

        viewersCountView.setCount(count);
    }

    public void setVipStatus(boolean show) {
        if (vipBackground == null) {
            return;
        }

        // Hiding VIP leaves the description as it is, even when it holds the premium text.
        vipBackground.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show) {
            // Showing VIP overwrites any description with the premium string and hides the live
            // badge; the two setters cannot loop because each passes only false to the other.
            setDescription(getContext().getString(R.string.stream_premium_comment_description));
            setLiveStatus(false);
        }
    }
}
