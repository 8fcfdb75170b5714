package ru.lorrevio.client.v3.mvp.common.model.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Intended to use as parameter pass for
 * extremely loose coupling with
 * concrete load-implementation and any other processors.
 */
public interface Loader<T> {

    /**
     * The callback receives the load result once the operation ends; a null value is allowed.
     */
    public interface Callback<T> {

        /**
         * Invoked when load operation was
         * ended.
         *
         * @param value  result of load operation
         */
        void onLoaded(@Nullable T value);

    }

    /**
     * Implementations report through the callback rather than a return value, and the callback
     * must not be null.
     */
    void load(@NonNull Callback<T> callback);

}
