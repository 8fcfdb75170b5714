/*
 * Base for API response handlers, each tagged with its own random request id and three data
 * filters. The filters start as the no-op filter from FilterAlgorithm.createNothing() and can be
 * replaced through the final setters, so subclasses cannot override them. The network layer reads
 * them through the getters to decide which data reaches handleResponse. Lost notices only go to
 * the debug log.
 */
package ru.lorrevio.client.v2.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice;
import ru.lorrevio.client.v2.network.api.error.ErrorEventListener;
import ru.lorrevio.client.v3.domain.network.resolve.FilterAlgorithm;
import ru.lorrevio.client.v3.domain.network.resolve.FilterApiRegularDataAlgorithm;

/**
 * You can use filters to handle only the appropriate data received from server.
 */
public abstract class ApiResponseCallback<ResponseDataClass> implements ErrorEventListener {

    public static final String TAG = "ApiResponseCallback";

    /**
     * Set once per instance in the constructor, so two callbacks never share an id unless the
     * public field is reassigned.
     */
    public String requestId;

    /**
     * Must stay non-null; a caller that wants no filtering keeps this default instead of setting
     * null.
     */
    @NonNull
    public FilterApiRegularDataAlgorithm<Integer> intFilter = FilterAlgorithm.createNothing();

    @NonNull
    public FilterApiRegularDataAlgorithm<String> stringFilter = FilterAlgorithm.createNothing();

    @NonNull
    public FilterApiRegularDataAlgorithm<String> secondaryStringFilter = FilterAlgorithm.createNothing();

    public ApiResponseCallback() {
        requestId = UUID.randomUUID().toString();
    }

    @NonNull
    public String getRequestId() {
        return requestId;
    }

    @NonNull
    public FilterApiRegularDataAlgorithm<Integer> getIntFilter() {
        return intFilter;
    }

    /**
     * Writes the notice to the debug log under TAG; isOnlyException plays no part here, and
     * subclasses may override to react.
     */
    public void logLostNotice(ApiNotice lostNotice, boolean isOnlyException) {
        LogHelper.logDebug(TAG, "Lost api notice: " + lostNotice);
    }

    /**
     * Receives null when the response carried no data, so implementations must handle it.
     */
    public abstract void handleResponse(@Nullable ResponseDataClass responseData);

    public final void setIntFilter(@NonNull FilterApiRegularDataAlgorithm<Integer> intFilter) {
        this.intFilter = intFilter;
    }

    @NonNull
    public FilterApiRegularDataAlgorithm<String> getStringFilter() {
        return stringFilter;
    }

    public final void setStringFilter(@NonNull FilterApiRegularDataAlgorithm<String> stringFilter) {
        this.stringFilter = stringFilter;
    }

    @NonNull
    public FilterApiRegularDataAlgorithm<String> getSecondaryStringFilter() {
        return secondaryStringFilter;
    }

    public final void setSecondaryStringFilter(@NonNull FilterApiRegularDataAlgorithm<String> secondaryStringFilter) {
        this.secondaryStringFilter = secondaryStringFilter;
    }
}
