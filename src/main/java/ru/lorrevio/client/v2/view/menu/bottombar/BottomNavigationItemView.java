/*
 * A bottom-bar tab view that stacks an icon above a title and redraws both whenever its selected
 * state changes. The constructor reads styled attributes into fields, then setupView builds the
 * icon area and the title in that order. setIconRes, setSelected and setTitle all route through
 * updateIcon and updateTitleColor. In the default layout the icon sits in an inflated frame with
 * hidden counter and bullet views. In the custom layout a 42dp icon is drawn as a background,
 * plays a frame animation when selected, and then settles on the static icon.
 */
package ru.lorrevio.client.v2.view.menu.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.widgets.RippleAnimationLayout;

public class BottomNavigationItemView extends LinearLayout {

    public final String title;
    public final float textSize;
    public final boolean customLayout;

    @Nullable
    public RippleAnimationLayout rippleLayout;
    @Nullable
    public TextView counterView;
    @Nullable
    public ImageView bulletView;

    @DrawableRes
    public int iconRes;

    @DrawableRes
    public int animationRes;

    @ColorInt
    public int bulletColor;

    @ColorInt
    public int selectedColor;

    @ColorInt
    public int unselectedColor;

    /**
     * When true, the next icon redraw uses the selected color or selected icon even if the view is
     * not selected. setSelected clears it right after redrawing, so it lasts for one selection
     * change and never affects the title color.
     */
    public boolean tintSuppressed;

    public boolean iconEnabled;

    @DrawableRes
    public int selectedIconRes;
    @DrawableRes
    public int unselectedIconRes;
    @NonNull
    public ImageView iconView;
    @NonNull
    public TextView titleView;

    public BottomNavigationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray attributes = context.obtainStyledAttributes(
                attrs, R.styleable.BottomNavigationItemView, 0, 0
        );
        // Resource attributes default to -1 to mark them unset. updateIcon skips an unset iconRes,
        // and getIcon uses the selected/unselected pair only when both are set.
        iconRes = attributes.getResourceId(R.styleable.BottomNavigationItemView_bbv_icon, -1);
        animationRes = attributes.getResourceId(R.styleable.BottomNavigationItemView_bbv_animation_background, -1);
        customLayout = attributes.getBoolean(R.styleable.BottomNavigationItemView_bbv_useCustomLayout, false);
        selectedColor = attributes.getColor(R.styleable.BottomNavigationItemView_bbv_selected_color, -3355444);
        unselectedColor = attributes.getColor(R.styleable.BottomNavigationItemView_bbv_unselected_color, -3355444);
        bulletColor = attributes.getColor(R.styleable.BottomNavigationItemView_bbv_bullet_color, -65536);
        title = attributes.getString(R.styleable.BottomNavigationItemView_bbv_title);
        textSize = attributes.getDimension(R.styleable.BottomNavigationItemView_bbv_textSize, 10);
        iconEnabled = attributes.getBoolean(R.styleable.BottomNavigationItemView_bbv_icon_enabled, true);
        selectedIconRes = attributes.getResourceId(R.styleable.BottomNavigationItemView_bbv_selected_icon, -1);
        unselectedIconRes = attributes.getResourceId(R.styleable.BottomNavigationItemView_bbv_unselected_icon, -1);
        // Every attribute is copied into a field before recycling, because setupView and later
        // redraws read the fields, not the TypedArray.
        attributes.recycle();
        setupView();
    }

    /**
     * Icon views are added before the title, so the vertical layout places the title below them.
     */
    public final void setupView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        initIconViews();
        initTitleView();
    }

    /**
     * Sets iconView and, in the default layout, the ripple, counter and bullet views, then applies
     * iconRes. The default frame matches the item's size, while the custom icon is a fixed square.
     */
    public final void initIconViews() {
        if (!isCustomLayout()) {
            FrameLayout frameLayout = new FrameLayout(getContext());
            LinearLayout.LayoutParams frameLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayoutParams.gravity = Gravity.CENTER;
            frameLayout.setLayoutParams(frameLayoutParams);

            // Inflating with a parent attaches the layout to frameLayout and returns that parent,
            // so the lookups below search the inflated content.
            View counterLayout = inflate(getContext(), R.layout.view_navigation_menu_item_counter, frameLayout);
            rippleLayout = (RippleAnimationLayout) counterLayout.findViewById(R.id.ripple_layout);

            counterView = (TextView) counterLayout.findViewById(R.id.counter);
            // The counter and bullet both start hidden.
            counterView.setVisibility(GONE);

            iconView = (ImageView) counterLayout.findViewById(R.id.icon);

            bulletView = (ImageView) counterLayout.findViewById(R.id.bullet);
            bulletView.setVisibility(GONE);
            bulletView.setImageDrawable(getBulletDrawable());

            addView(frameLayout);
        } else {
            iconView = new ImageView(getContext());
            final float sizeInDp = 42.0F;
            // 42dp is converted to pixels for the current screen density, and the result sizes
            // both sides of the icon view.
            final int sizePx = ViewDimensUtil.dpToPx(getContext(), sizeInDp);
            LayoutParams counterLayoutParams = new LayoutParams(sizePx, sizePx);

            iconView.setLayoutParams(counterLayoutParams);

            addView(iconView);
        }
        setIconRes(iconRes);
    }

    public final void initTitleView() {
        titleView = new TextView(getContext());
        final LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(layoutParams);
        titleView.setTextSize(textSize);

        addView(titleView);

        setTitle(title);
    }

    /**
     * An oval filled with bulletColor. It is built once with the default layout, so changing
     * bulletColor later does not recolor it.
     */
    @NonNull
    private GradientDrawable getBulletDrawable() {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(bulletColor);
        return gradientDrawable;
    }

    public boolean isCustomLayout() {
        return customLayout;
    }

    /**
     * Does nothing while iconRes is -1. The custom layout paints the icon as iconView's
     * background, and the default layout as its image.
     */
    public final void updateIcon() {
        if (iconRes != -1) {
            if (isCustomLayout()) {
                updateBackground();
            } else {
                iconView.setImageDrawable(getIcon());
            }
        }
    }

    /**
     * A selected view plays animationRes first; an unselected one shows the static icon at once.
     */
    public final void updateBackground() {
        if (isSelected()) {
            applyAnimatedBackground();
        } else {
            ViewCompat.setBackground(iconView, getIcon());
        }
    }

    /**
     * Only an AnimationDrawable background is started and watched. Any other background stays as
     * set and is never swapped for the static icon.
     */
    public final void applyAnimatedBackground() {
        iconView.setBackgroundResource(animationRes);
        final Drawable backgroundDrawable = iconView.getBackground();
        if (backgroundDrawable instanceof AnimationDrawable) {
            final AnimationDrawable animationDrawable = (AnimationDrawable) backgroundDrawable;
            animationDrawable.start();
            scheduleBackgroundUpdate(animationDrawable);
        }
    }

    /**
     * Checks every 310 ms (155 × 2). Once the current frame is the last frame, the static icon
     * replaces the animation; otherwise it posts itself again. The Handler binds to the calling
     * thread's looper.
     */
    public final void scheduleBackgroundUpdate(final AnimationDrawable animationDrawable) {
        final int oneFrameDuration = 155;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animationDrawable.getCurrent() == animationDrawable.getFrame(animationDrawable.getNumberOfFrames() - 1)) {
                    ViewCompat.setBackground(iconView, getIcon());
                } else {
                    scheduleBackgroundUpdate(animationDrawable);
                }
            }
        }, oneFrameDuration * 2);
    }

    /**
     * Uses the explicit selected/unselected icon pair when both are set, and otherwise tints the
     * single iconRes.
     */
    private Drawable getIcon() {
        if (unselectedIconRes != -1 && selectedIconRes != -1) {
            return getCustomIcon();
        } else {
            return getTintedDrawable(iconRes);
        }
    }

    private Drawable getCustomIcon() {
        // tintSuppressed picks the selected icon, just as a selected view does.
        @DrawableRes final int res = isSelected() || tintSuppressed ? selectedIconRes : unselectedIconRes;
        return AppCompatResources.getDrawable(getContext(), res);
    }

    public final Drawable getTintedDrawable(@DrawableRes int iconRes) {
        // mutate gives this drawable its own state, so the tint does not spread to other uses of
        // the same resource. SRC_IN keeps the icon's shape and fills it with one color.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), iconRes).mutate());
        DrawableCompat.setTint(drawable, isSelected() || tintSuppressed ? selectedColor : unselectedColor);
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * An empty title is skipped, so a hidden title keeps its previous color.
     */
    public final void updateTitleColor() {
        if (!TextUtils.isEmpty(titleView.getText())) {
            titleView.setTextColor(isSelected() ? selectedColor : unselectedColor);
        }
    }

    public void setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;

        updateIcon();
    }

    /**
     * The icon is redrawn while tintSuppressed still has its value, and only then is the flag
     * cleared.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateIcon();
        updateTitleColor();
        tintSuppressed = false;
    }

    /**
     * A null or empty title, or any custom layout, hides the title view. Text is set only when the
     * title is shown, so hiding it leaves the previous text in place.
     */
    public void setTitle(@NonNull String title) {
        if (!TextUtils.isEmpty(title) && !isCustomLayout()) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
        updateTitleColor();
    }
}
