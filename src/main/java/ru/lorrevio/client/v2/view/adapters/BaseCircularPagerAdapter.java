/*
 * Pager adapter that makes a list look endless. It reports MULTIPLIER times the real count and
 * maps each page position back onto a real item with a modulo.
 */
package ru.lorrevio.client.v2.view.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BaseCircularPagerAdapter<ModelClass> extends BasePagerAdapter<ModelClass> implements CircularAdapter {

    private static final int MULTIPLIER = 100;

    public BaseCircularPagerAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * With 3 items getCount is 300, so relativePosition 1 gives 151, and 151 % 3 = 1.
     */
    public int getMiddlePosition(int relativePosition) {
        return getCount()/2 + relativePosition;
    }

    @Override
    public ModelClass getItem(int position) {
        return super.getItem(getRealPosition(position));
    }

    public int getRealCount() {
        return super.getCount();
    }

    public int getRealPosition(int position) {
        // With an empty list getRealCount is 0, and this modulo throws ArithmeticException.
        return position%getRealCount();
    }

    @Override
    public int getCount() {
        return MULTIPLIER * getRealCount();
    }

}
