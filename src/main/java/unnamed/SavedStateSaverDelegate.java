/*
 * PropertyDelegateProvider that stores a SavedStateHandle, a Compose Saver and an initializer
 * function; all three are final and set at construction, so one instance always refers to the same
 * handle, saver and initializer.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.functions.Function0;
import kotlin.properties.PropertyDelegateProvider;

public final class SavedStateSaverDelegate implements PropertyDelegateProvider {
    public final SavedStateHandle savedStateHandle;
    public final Saver saver;
    public final Function0 init;

    public SavedStateSaverDelegate(SavedStateHandle savedStateHandle, Saver saver, Function0 function0) {
        this.savedStateHandle = savedStateHandle;
        this.saver = saver;
        this.init = function0;
    }
}
