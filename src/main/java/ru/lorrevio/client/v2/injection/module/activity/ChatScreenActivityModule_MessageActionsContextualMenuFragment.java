/*
 * Registers MessageActionsContextualMenuFragment with dagger-android through a FragmentScope
 * subcomponent built with ChatMessageActionsFragmentModule, whose factory sits in the injector map
 * under this fragment's class.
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
import ru.lorrevio.client.v3.ui.chat.action.MessageActionsContextualMenuFragment;

@Module(subcomponents = ChatScreenActivityModule_MessageActionsContextualMenuFragment.MessageActionsContextualMenuFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_MessageActionsContextualMenuFragment {

    /**
     * The same ChatMessageActionsFragmentModule also configures the ChatMessageActionsFragment
     * subcomponent; because this is a separate subcomponent, its scoped objects are separate
     * instances.
     */
    @FragmentScope
    @Subcomponent(modules = ChatMessageActionsFragmentModule.class)
    public interface MessageActionsContextualMenuFragmentSubcomponent extends AndroidInjector<MessageActionsContextualMenuFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MessageActionsContextualMenuFragment> {}
    }

    /**
     * The dispatching injector reads this entry when a MessageActionsContextualMenuFragment asks
     * to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(MessageActionsContextualMenuFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MessageActionsContextualMenuFragmentSubcomponent.Factory builder);
}
