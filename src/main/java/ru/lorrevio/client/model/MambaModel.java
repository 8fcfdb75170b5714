/*
 * Combines JSON extraction with Parcelable for models that need both.
 */
package ru.lorrevio.client.model;

import android.os.Parcelable;

public interface MambaModel extends JsonExtractable, Parcelable {
}
