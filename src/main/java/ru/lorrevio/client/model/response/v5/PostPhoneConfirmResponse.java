/*
 * Adds a numeric call status to the form builder response and turns it into predicates; status
 * codes 1 to 5 are the known values.
 */
package ru.lorrevio.client.model.response.v5;

import com.google.gson.annotations.SerializedName;

public class PostPhoneConfirmResponse extends FormBuilderResponse {

    public static final int STATUS_FAIL = 1;

    public static final int STATUS_SUCCESS = 2;

    public static final int STATUS_WAIT = 3;

    public static final int STATUS_UNKNOWN = 4;

    public static final int STATUS_BUSY = 5;

    @SerializedName("callStatus")
    private int mStatus = -1;

    public int getStatusValue() {
        return mStatus;
    }

    public boolean isWaitingForCall() {
        return mStatus == STATUS_WAIT;
    }

    public boolean isUnknown() {
        return mStatus == STATUS_UNKNOWN;
    }

    public boolean isFailed() {
        return mStatus == STATUS_FAIL;
    }

    public boolean isSucceed() {
        return mStatus == STATUS_SUCCESS;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public boolean isValid() {
        // True only for 1 through 5. For example, -1 or 6 is invalid, while 5, busy, is valid
        // though no predicate checks it.
        return mStatus >= STATUS_FAIL && mStatus <= STATUS_BUSY;
    }
}
