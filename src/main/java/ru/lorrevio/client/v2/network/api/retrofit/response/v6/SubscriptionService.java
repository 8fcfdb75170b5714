/*
 * One subscription entry from the server. Gson fills service, type, days and an optional
 * cancellation instruction, while the renewing state is a client-side field that starts as
 * UNDEFINED and changes only through setRenewingState. isCancelable decides from the type string
 * alone. equals and hashCode use service, type and cancellation instruction, and ignore days and
 * the renewing state.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import ru.lorrevio.client.v2.network.api.data.ISubscriptionService;

public class SubscriptionService implements ISubscriptionService {
    @SerializedName("service")
    private String mService;
    @SerializedName("type")
    private String mType;
    @SerializedName("days")
    private Integer mDays;
    @SerializedName("cancellationInstruction")
    @Nullable
    private String mCancellationInstruction;

    /**
     * The initializer runs when the object is built through the implicit no-argument constructor,
     * so a fresh entry reports UNDEFINED.
     */
    private RenewingState mRenewingState = RenewingState.UNDEFINED;

    @Nullable
    public String getCancellationInstruction() {
        return mCancellationInstruction;
    }

    public RenewingState getRenewingState() {
        return mRenewingState;
    }

    public String getSubscriptionType() {
        return mType;
    }


    /**
     * Only the exact types "BankCards", "Mobile" and "SbpNspk" count as cancelable. Matching is
     * case sensitive, so "mobile" gives false, and a null type throws NullPointerException.
     */
    public boolean isCancelable() {
        return mType.equals("BankCards") || mType.equals("Mobile") || mType.equals("SbpNspk");
    }

    public void setRenewingState(RenewingState state) {
        mRenewingState = state;
    }

    @NotNull
    @Override
    public String toString() {
        return "SubscriptionService{" +
                "mService='" + mService + '\'' +
                ", mType='" + mType + '\'' +
                ", mDays=" + mDays +
                ", mCancellationInstruction='" + mCancellationInstruction + '\'' +
                '}';
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final SubscriptionService that = (SubscriptionService) o;

        // Service and type are dereferenced directly. The cancellation instruction goes through
        // Objects.equals, so two null instructions compare equal.
        if (!mService.equals(that.mService)) return false;
        if (!mType.equals(that.mType)) return false;
        return Objects.equals(mCancellationInstruction, that.mCancellationInstruction);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, combines them with the multiplier 31,
        // and uses 0 for any null field.
        int result = mService != null ? mService.hashCode() : 0;
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mCancellationInstruction != null ? mCancellationInstruction.hashCode() : 0);
        return result;
    }
}
