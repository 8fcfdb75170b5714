/*
 * A parcelable group of interests with its own title and count.
 */
package ru.lorrevio.client.v2.network.api.data;

import android.os.Parcelable;

import java.util.List;

public interface IInterestsItem extends Parcelable {

    String getTitle();

    int getCount();

    List<IInterest> getInterests();

}
