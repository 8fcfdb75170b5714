/*
 * A vertical bar: a 1dp divider line above a container whose item views are inflated from the
 * layout in menuResId. Styled attributes read once in the constructor set the look and the
 * starting selection. bindItemClicks gives each BottomNavigationItemView child a click handler
 * that either reports a reselect, or stores the child's index in selectedIndex, notifies the
 * select listener and calls updateSelection. selectedIndex is a child index in itemContainer while
 * listeners receive view ids, and the index survives recreation through SavedState.
 */
package ru.lorrevio.client.v2.view.menu.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.BottomNavigation;
import unnamed.DensityUtils;
import unnamed.OnItemReselectListener;
import unnamed.OnItemSelectedListener;
import ru.lorrevio.client.R;

public class BottomNavigationView extends LinearLayout implements BottomNavigation {

    public final int dividerMarginStart;
    public final int dividerMarginEnd;

    public final int dividerColor;

    public int selectedIndex;

    public final int menuResId;

    public LinearLayout itemContainer;

    public OnItemSelectedListener selectListener;
    public OnItemReselectListener reselectListener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int defaultColor = Color.parseColor("#e5e5e5");

        // Attributes are read by position in the BottomNavigationView styleable array, so these
        // indexes must follow its order. Defaults are divider color #e5e5e5, margins 0, and -1 for
        // selectedIndex and menuResId, meaning nothing selected and no items inflated.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationView, 0,0);

        dividerColor = typedArray.getColor(1, defaultColor);
        dividerMarginStart = typedArray.getDimensionPixelSize(2,0);
        dividerMarginEnd = typedArray.getDimensionPixelSize(3,0);

        selectedIndex = typedArray.getInteger(5, -1);

        menuResId = typedArray.getResourceId(4, -1);

        typedArray.recycle();

        // Runs after the fields are set because addDivider and addItemContainer read dividerColor,
        // the margins, menuResId and selectedIndex.
        initView();
    }

    @Override
    public void selectItem(int id) {
        // The argument goes on as a child index into itemContainer, not as a view id;
        // selectItem(2) selects the third child, unlike findItemView, which looks up by view id.
        updateSelection(id, false);
    }

    @Override
    public BottomNavigationItemView findItemView(int id) {
        return (BottomNavigationItemView) itemContainer.findViewById(id);
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        selectListener = listener;
    }

    @Override
    public void setOnItemReselectListener(OnItemReselectListener listener) {
        reselectListener = listener;

    }

    /**
     * Добавляем разделитель - линию и контейнер для иконок навигации
     */
    public final void initView(){
        setOrientation(LinearLayout.VERTICAL);
        addDivider();
        addItemContainer();
    }

    public final void deselectAll(){
        // The loop runs one past the last child; getChildAt returns null there and the null check
        // skips it.
        for (int i = 0; i <= itemContainer.getChildCount(); i++) {
            View view = itemContainer.getChildAt(i);
            if(view == null){
                continue;
            }
            // skip not BottomNavigationItemView types
            if(!(view instanceof BottomNavigationItemView)){
                continue;
            }

            if(view.isSelected()){
                view.setSelected(false);
            }
        }
    }

    public final void addDivider(){
        View view = new View(getContext());
        // Full width and one density-independent pixel tall, inset by the styled start and end
        // margins; index 0 keeps it above the items.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), 1.0F));
        layoutParams.setMargins(dividerMarginStart,0,dividerMarginEnd,0);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(dividerColor);
        addView(view, 0);
    }

    public final void addItemContainer () {
        itemContainer = new LinearLayout(getContext());

        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.gravity = Gravity.CENTER;
        itemContainer.setLayoutParams(containerParams);

        itemContainer.setGravity(Gravity.CENTER);
        itemContainer.setMinimumHeight(DensityUtils.dpToPx(getContext(), 50.0F));

        // With the styled default of -1, the container stays empty and no click handlers are
        // bound.
        if(menuResId != -1) {
            inflate(getContext(), menuResId, itemContainer);
            bindItemClicks();
        }

        addView(itemContainer, 1);
    }

    public final void bindItemClicks(){
        if (itemContainer == null) {
            return;
        }
        for (int index = 0; index <= itemContainer.getChildCount(); index++) {
            final View child = itemContainer.getChildAt(index);
            if (!(child instanceof BottomNavigationItemView)) {
                continue;
            }
            // Captured per child, so the handler stores the clicked child's index, which
            // updateSelection and onSaveInstanceState expect.
            final int position = index;
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the item already selected reports a reselect and leaves
                    // selectedIndex and the selection unchanged.
                    if(view.isSelected()){
                        if(reselectListener != null){
                            reselectListener.onItemReselected(view.getId());
                        }
                        return;
                    }
                    selectedIndex = position;
                    if(selectListener != null){
                        selectListener.onItemSelected(view.getId());
                    }
                    updateSelection(selectedIndex, true);
                }
            });
        }
        // Applies the starting selection from the styled attribute; with the default -1,
        // getChildAt returns null and every item stays deselected.
        selectItem(selectedIndex);
    }

    public final void updateSelection(int position, boolean force) {
        // Clearing first keeps at most one item selected, and an index that does not hit an item
        // view ends with none selected.
        deselectAll();
        final View selectedView = itemContainer.getChildAt(position);
        if(selectedView == null){
            return;
        }
        if(!(selectedView instanceof BottomNavigationItemView)){
            return;
        }
        final BottomNavigationItemView itemView = (BottomNavigationItemView) selectedView;
        // When force is true, as on a tap, an item whose isActive() returns true is not marked
        // selected by this call.
        if(itemView.isActive() && force){
            return;
        }
        selectedView.setSelected(true);

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        selectedIndex = savedState.selectedIndex;
        // Reapplies the saved index so the selected item comes back after recreation.
        selectItem(selectedIndex);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());

        savedState.selectedIndex = selectedIndex;

        return savedState;
    }

    public static class SavedState extends BaseSavedState {
        public int selectedIndex;

        public SavedState(Parcel in) {
            super(in);

            // Read after the superclass data, in the same order writeToParcel writes them.
            selectedIndex = in.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(selectedIndex);
        }

        /**
         * The Parcelable contract needs this static CREATOR to rebuild SavedState from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }


}
