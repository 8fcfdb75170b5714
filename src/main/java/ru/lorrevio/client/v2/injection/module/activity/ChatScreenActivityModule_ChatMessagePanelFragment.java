/*
 * Provides dagger-android injection for ChatMessagePanelFragment: the subcomponent declared here,
 * with ChatMessagePanelFragmentModule and FragmentScope, is registered through its factory in the
 * injector map keyed by the fragment class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.ChatMessagePanelFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.chat.message.ChatMessagePanelFragment;

@Module(subcomponents = ChatScreenActivityModule_ChatMessagePanelFragment.ChatMessagePanelFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_ChatMessagePanelFragment {

    /**
     * Aliasing the generated factory to AndroidInjector.Factory<?> lets it share one map with
     * other fragment factories.
     */
    @Binds
    @IntoMap
    @ClassKey(ChatMessagePanelFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ChatMessagePanelFragmentSubcomponent.Factory builder);

    /**
     * Every injected fragment instance comes with a new subcomponent and new FragmentScope
     * instances.
     */
    @FragmentScope
    @Subcomponent(modules = {ChatMessagePanelFragmentModule.class})
    public interface ChatMessagePanelFragmentSubcomponent extends AndroidInjector<ChatMessagePanelFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatMessagePanelFragment> {}
    }
}
