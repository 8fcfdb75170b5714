/*
 * Gson-filled status of a social photo upload, returned unchanged through the IPhotosUploadStatus
 * getters. Keys absent from the JSON leave the field defaults: false for the flag, 0 for the
 * counts and null for the maps.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import java.util.Map;

import ru.lorrevio.client.model.api.v5.Photo;
import ru.lorrevio.client.v2.network.api.data.hitlist.IPhotosUploadStatus;

import com.google.gson.annotations.SerializedName;

public class UploadSocialPhotosStatusResponse extends RetrofitResponseApi5 implements
        IPhotosUploadStatus {

    @SerializedName("inProgress")
    private boolean mIsInProgress;

    /**
     * Both maps are stored exactly as received. A response with no notUploadedImages key gives
     * null here, not an empty map, so callers must check for null.
     */
    @SerializedName("notUploadedImages")
    private Map<String, String> mNotUploadedImages;

    /**
     * The counts come straight from the server and are not checked against each other. For
     * example, processedImagesCount 3 with totalImagesCount 10 and inProgress true reads as three
     * of ten done, with work still running.
     */
    @SerializedName("processedImagesCount")
    private int mProcessedImagesCount;

    @SerializedName("requestId")
    private int mRequestId;

    @SerializedName("totalImagesCount")
    private int mTotalImagesCount;

    @SerializedName("uploadedImages")
    private Map<String, Photo> mUploadedImages;

    @Override
    public Map<String, String> getNotUploadedImages() {
        return mNotUploadedImages;
    }

    @Override
    public int getProcessedImagesCount() {
        return mProcessedImagesCount;
    }

    @Override
    public int getRequestId() {
        return mRequestId;
    }

    @Override
    public int getTotalImagesCount() {
        return mTotalImagesCount;
    }

    @Override
    public Map<String, Photo> getUploadedImages() {
        return mUploadedImages;
    }

    @Override
    public boolean isInProgress() {
        return mIsInProgress;
    }
}
