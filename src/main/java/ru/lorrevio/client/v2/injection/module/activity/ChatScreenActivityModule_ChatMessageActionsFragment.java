/*
 * Wires ChatMessageActionsFragment into dagger-android through a FragmentScope subcomponent using
 * ChatMessageActionsFragmentModule, plus a map entry under the fragment's class that points at the
 * subcomponent's factory.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.ChatMessageActionsFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.chat.reaction.ChatMessageActionsFragment;

@Module(subcomponents = ChatScreenActivityModule_ChatMessageActionsFragment.ChatMessageActionsFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_ChatMessageActionsFragment {

    /**
     * ChatMessageActionsFragmentModule is also installed in the subcomponent for
     * MessageActionsContextualMenuFragment; each subcomponent builds its own scoped instances, so
     * nothing scoped is shared between the two.
     */
    @FragmentScope
    @Subcomponent(modules = ChatMessageActionsFragmentModule.class)
    public interface ChatMessageActionsFragmentSubcomponent extends AndroidInjector<ChatMessageActionsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatMessageActionsFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(ChatMessageActionsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatMessageActionsFragmentSubcomponent.Factory builder);
}
