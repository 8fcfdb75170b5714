/*
 * Registers ChatFragment for dagger-android injection with a FragmentScope subcomponent configured
 * by ChatScreenFragmentModule and an injector map entry keyed by ChatFragment's class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.ChatScreenFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.chat.ChatFragment;

@Module(subcomponents = ChatScreenActivityModule_Fragment.ChatFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_Fragment {

    @Binds
    @IntoMap
    @ClassKey(ChatFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatFragmentSubcomponent.Factory builder);

    /**
     * ChatScreenFragmentModule's scoped bindings are created once per subcomponent, so once for
     * each ChatFragment instance injected.
     */
    @FragmentScope
    @Subcomponent(modules = ChatScreenFragmentModule.class)
    public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {

        /**
         * create receives the ChatFragment and makes it available as a binding inside the
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatFragment> {}
    }
}
