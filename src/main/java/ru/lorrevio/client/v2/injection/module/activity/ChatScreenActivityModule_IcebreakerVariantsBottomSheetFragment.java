/*
 * Makes IcebreakerVariantsBottomSheetFragment injectable by dagger-android through a subcomponent
 * declared as a child of the including component and a class-keyed map entry for its factory.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.icebreaker.IcebreakerVariantsBottomSheetFragment;

@Module(subcomponents = ChatScreenActivityModule_IcebreakerVariantsBottomSheetFragment.IcebreakerVariantsBottomSheetFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_IcebreakerVariantsBottomSheetFragment {

    /**
     * Binds only the factory type; Dagger never calls this abstract method.
     */
    @Binds
    @IntoMap
    @ClassKey(IcebreakerVariantsBottomSheetFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IcebreakerVariantsBottomSheetFragmentSubcomponent.Factory builder);

    /**
     * No modules are listed, so the fragment's dependencies resolve from the parent graph plus the
     * fragment instance.
     */
    @FragmentScope
    @Subcomponent
    public interface IcebreakerVariantsBottomSheetFragmentSubcomponent extends AndroidInjector<IcebreakerVariantsBottomSheetFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IcebreakerVariantsBottomSheetFragment> {}
    }
}
