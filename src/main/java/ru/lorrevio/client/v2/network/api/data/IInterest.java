/*
 * A parcelable interest with a numeric id, a title and a selected flag that can be changed.
 */
package ru.lorrevio.client.v2.network.api.data;

import android.os.Parcelable;

public interface IInterest extends Parcelable {

    boolean isSelected();

    void setSelected(boolean selected);

    long getId();

    String getTitle();

}
