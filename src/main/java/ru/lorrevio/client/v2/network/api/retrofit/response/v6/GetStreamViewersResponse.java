/*
 * Holds stream viewers and a total count read by Gson, and presents the viewers as
 * IStreamUserProfileFull items through a list built once and cached.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.model.api.IStreamUserProfileFull;
import ru.lorrevio.client.model.api.v6.stream.StreamUserProfileFull;
import ru.lorrevio.client.v2.network.api.data.stream.IStreamViewers;

import com.google.gson.annotations.SerializedName;

public class GetStreamViewersResponse extends RetrofitResponseApi6 implements IStreamViewers {

    @SerializedName("total")
    private int mTotal;

    @SerializedName("items")
    private List<StreamUserProfileFull> mViewers;

    private List<IStreamUserProfileFull> mViewersReadOnly;

    public GetStreamViewersResponse() {
    }

    @Override
    public int getTotal() {

        return mTotal;
    }

    @Override
    public List<IStreamUserProfileFull> getViewers() {

        // Built on the first call only; a null mViewers, as when the items key is absent, gives an
        // empty list, and later changes to mViewers are not seen.
        if (mViewersReadOnly == null) {
            mViewersReadOnly = new ArrayList<>();
            if (mViewers != null) {
                mViewersReadOnly.addAll(mViewers);
            }
        }
        return mViewersReadOnly;
    }
}
