/*
 * Gives PhotoRestrictionFragment dagger-android member injection through a module-less
 * FragmentScope subcomponent whose factory is filed under the fragment's class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.chat.PhotoRestrictionFragment;

@Module(subcomponents = ChatScreenActivityModule_PhotoRestrictedFragment.PhotoRestrictionFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_PhotoRestrictedFragment {

    /**
     * Aliases the generated factory so it can join the class-keyed map of injector factories.
     */
    @Binds
    @IntoMap
    @ClassKey(PhotoRestrictionFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoRestrictionFragmentSubcomponent.Factory builder);

    /**
     * Its bindings are the parent's plus the fragment handed to the factory.
     */
    @FragmentScope
    @Subcomponent
    public interface PhotoRestrictionFragmentSubcomponent extends AndroidInjector<PhotoRestrictionFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoRestrictionFragment> {}
    }

}
