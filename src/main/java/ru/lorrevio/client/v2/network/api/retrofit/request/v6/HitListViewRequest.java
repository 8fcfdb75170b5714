/*
 * Body that lists visitor ids as strings under visitorAnketasIds. It can be built from a list of
 * longs, a single Long or a single string.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HitListViewRequest extends RetrofitRequestApi6 {
    @SerializedName("visitorAnketasIds")
    public List<String> mIds;

    public HitListViewRequest(List<Long> ids) {
        mIds = new ArrayList<>();

        // A null or empty list gives an empty id list. A null element becomes the text null, as in
        // [7, null] giving "7" and "null".
        if (ids != null && ! ids.isEmpty()) {
            for (Long id : ids) {
                mIds.add(String.valueOf(id));
            }
        }
    }

    /**
     * A null id is stored as the text null, not skipped.
     */
    public HitListViewRequest(Long id) {
        mIds = new ArrayList<>();
        mIds.add(String.valueOf(id));
    }

    public HitListViewRequest(String id) {
        mIds = new ArrayList<>();
        mIds.add(id);
    }
}
