/*
 * Registers ChatPhotoAttachFragment for dagger-android member injection through a subcomponent and
 * an injector map entry keyed by its class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.chat.photo.ChatPhotoAttachFragment;

@Module(subcomponents = ChatScreenActivityModule_ChatAttachPhotoFragment.ChatPhotoAttachFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_ChatAttachPhotoFragment {

    @Binds
    @IntoMap
    @ClassKey(ChatPhotoAttachFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ChatPhotoAttachFragmentSubcomponent.Factory builder);

    /**
     * No modules are listed, so the subcomponent adds only the fragment instance itself to the
     * bindings it inherits from its parent.
     */
    @FragmentScope
    @Subcomponent
    public interface ChatPhotoAttachFragmentSubcomponent extends AndroidInjector<ChatPhotoAttachFragment> {

        /**
         * Dagger generates the implementation of this factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatPhotoAttachFragment> {}
    }
}
