/*
 * A purchasable tariff. Gson fills coins, chosen flag, price, currency, profit, description,
 * product id and volume from annotated keys. Type, price in micros and a SKU JSON string carry no
 * SerializedName annotation and have their own setters. The class is Parcelable and writes and
 * reads all eleven fields in one fixed order, so a tariff can be passed between Android
 * components.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Tariff implements Parcelable {

    @SerializedName("coins")
    private int mCoins;
    @SerializedName("chosen")
    private boolean mIsChosen;
    @SerializedName("price")
    private String mPrice;
    @SerializedName("currency")
    private String mCurrency;
    @SerializedName("profit")
    private String mProfit;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("productId")
    private String mProductId;
    @SerializedName("volume")
    private int mVolume;

    private String mType;

    @Nullable
    private String mPriceMicros; /*< Цена в микро-единицах */

    @Nullable
    private String mSkuJson;

    /**
     * Leaves every field at its default so that Gson or the setters can fill it.
     */
    public Tariff() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, byte, five strings, int,
     * three strings. Adding, removing or reordering a field on only one side shifts every later
     * read and corrupts the rebuilt tariff.
     */
    public Tariff(Parcel in) {
        mCoins = in.readInt();
        // The boolean travels as a byte. writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        mIsChosen = in.readByte() != 0;
        mPrice = in.readString();
        mCurrency = in.readString();
        mProfit = in.readString();
        mDescription = in.readString();
        mProductId = in.readString();
        mVolume = in.readInt();
        mType = in.readString();
        mPriceMicros = in.readString();
        mSkuJson = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Tariff objects and arrays from
     * a Parcel.
     */
    public static final Creator<Tariff> CREATOR = new Creator<Tariff>() {
        @Override
        public Tariff createFromParcel(Parcel in) {
            return new Tariff(in);
        }

        @Override
        public Tariff[] newArray(int size) {
            return new Tariff[size];
        }
    };

    public int getCoins() {
        return mCoins;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getPrice() {
        return mPrice;
    }

    @Nullable
    public String getPriceMicros() {
        return mPriceMicros;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getProfit() {
        return mProfit;
    }

    @Nullable
    public String getSkuJson() {
        return mSkuJson;
    }

    public String getType() {
        return mType;
    }

    public boolean isChosen() {
        return mIsChosen;
    }

    public int getVolume() {
        return mVolume;
    }

    public void setChosen(boolean chosen) {
        mIsChosen = chosen;
    }

    public void setCoins(int coins) {
        mCoins = coins;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public void setPriceMicros(String priceMicros) {
        mPriceMicros = priceMicros;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public void setSkuJson(String skuJson) {
        mSkuJson = skuJson;
    }

    public void setType(final String type) {
        mType = type;
    }

    @Override
    public String toString() {
        return "Tariff{" +
                "mCoins=" + mCoins +
                ", mIsChosen=" + mIsChosen +
                ", mPrice='" + mPrice + '\'' +
                ", mCurrency='" + mCurrency + '\'' +
                ", mProfit='" + mProfit + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mProductId='" + mProductId + '\'' +
                ", mVolume=" + mVolume +
                ", mType='" + mType + '\'' +
                ", mPriceMicros='" + mPriceMicros + '\'' +
                ", mSkuJson='" + mSkuJson + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor above.
        dest.writeInt(mCoins);
        dest.writeByte((byte) (mIsChosen ? 1 : 0));
        dest.writeString(mPrice);
        dest.writeString(mCurrency);
        dest.writeString(mProfit);
        dest.writeString(mDescription);
        dest.writeString(mProductId);
        dest.writeInt(mVolume);
        dest.writeString(mType);
        dest.writeString(mPriceMicros);
        dest.writeString(mSkuJson);
    }
}
