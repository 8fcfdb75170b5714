/*
 * Read-only progress of a photo upload request. It gives the processed and total counts, the
 * images keyed as uploaded or not uploaded, and whether the work is still running.
 */
package ru.lorrevio.client.v2.network.api.data.hitlist;

import java.util.Map;

import ru.lorrevio.client.model.api.v5.Photo;
import ru.lorrevio.client.v2.network.api.data.IApiData;

public interface IPhotosUploadStatus extends IApiData {
    Map<String, String> getNotUploadedImages();
    int getProcessedImagesCount();
    int getRequestId();
    int getTotalImagesCount();
    Map<String, Photo> getUploadedImages();
    boolean isInProgress();
}
