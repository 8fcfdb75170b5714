/*
 * Turns one IncognitoStatusState into four boolean flags that are read through the
 * IIncognitoStatus getters. Exactly one flag is true after construction, and no method changes the
 * flags afterwards.
 */
package ru.lorrevio.client.model;

import ru.lorrevio.client.v2.network.api.data.IIncognitoStatus;

public class IncognitoStatus implements IIncognitoStatus {

    public enum IncognitoStatusState {
        SENT, APPROVED, DECLINED, PENDING,
    }

    private boolean mIsSent;

    private boolean mIsApproved;

    private boolean mIsDeclined;

    private boolean mIsPending;

    public IncognitoStatus(IncognitoStatusState state) {
        // Each state sets only its own flag and leaves the other three false. A null state throws
        // NullPointerException from the switch.
        switch (state) {
            case SENT:
                mIsSent = true;
                break;
            case PENDING:
                mIsPending = true;
                break;
            case APPROVED:
                mIsApproved = true;
                break;
            case DECLINED:
                mIsDeclined = true;
                break;
        }
    }

    @Override
    public boolean isApproved() {
        return mIsApproved;
    }

    @Override
    public boolean isDeclined() {
        return mIsDeclined;
    }

    @Override
    public boolean isPending() {
        return mIsPending;
    }

    @Override
    public boolean isSent() {
        return mIsSent;
    }

}
