/*
 * Parcelable contract pairing a complaint's string id with its text.
 */
package ru.lorrevio.client.model.api;

import android.os.Parcelable;

public interface IStreamComplaint extends Parcelable {
    String getId();

    String getText();

}
