/*
 * Gson-filled sticker response. It exposes the concrete Sticker list as ISticker through a lazily
 * built copy, along with a VIP flag.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.model.api.ISticker;
import ru.lorrevio.client.model.api.v5.chat.Sticker;
import ru.lorrevio.client.v2.network.api.data.IStickers;

import com.google.gson.annotations.SerializedName;

public class GetStickersResponse extends RetrofitResponseApi5 implements IStickers {

    @SerializedName("stickers")
    private List<Sticker> mRealStickers;
    private List<ISticker> mStickers;

    @SerializedName("isVip")
    private boolean mIsVip;

    @Override
    public List<ISticker> getStickers() {
        if (mStickers == null) {
            mStickers = new ArrayList<>();
            if (mRealStickers != null) {
                mStickers.addAll(mRealStickers);
            }
        }
        return mStickers;
    }

    @Override
    public boolean isVip() {
        return mIsVip;
    }

}
