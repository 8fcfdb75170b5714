/*
 * Parcelable view of a list of stream complaint types, returned as IStreamComplaint items.
 */
package ru.lorrevio.client.v2.network.api.data;

import android.os.Parcelable;

import java.util.List;

import ru.lorrevio.client.model.api.IStreamComplaint;

public interface IStreamComplaints extends Parcelable {

    List<IStreamComplaint> getComplaints();
}
