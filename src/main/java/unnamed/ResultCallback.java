package unnamed;

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks;

/**
 * A controller callback that gets one loaded object under the name its callers use, onSuccess.
 * It is an ObjectCallback, so it can be handed to the controllers that take one: their
 * onObjectLoaded goes on to onSuccess. Errors come through ControllerCallback.onError.
 */
public interface ResultCallback<T> extends Callbacks.ObjectCallback<T> {

    void onSuccess(T value);

    @Override
    default void onObjectLoaded(T object) {
        onSuccess(object);
    }
}
