/*
 * Contributes an injector for FieldSingleChoiceFragment, pairing a child-fragment-scoped
 * subcomponent with a map entry keyed by the fragment's class.
 */
package ru.lorrevio.client.v2.injection.module.fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ChildFragmentScope;
import ru.lorrevio.client.v3.ui.cascade.changefield.FieldSingleChoiceFragment;

@Module(subcomponents =
      CascadeFieldFragmentModule_FieldSingleChoiceFragment.FieldSingleChoiceFragmentSubcomponent.class)
public abstract class CascadeFieldFragmentModule_FieldSingleChoiceFragment {

   @Binds
   @IntoMap
   @ClassKey(FieldSingleChoiceFragment.class)
   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FieldSingleChoiceFragmentSubcomponent.Factory builder);

   @ChildFragmentScope
   @Subcomponent()
   public interface FieldSingleChoiceFragmentSubcomponent extends AndroidInjector<FieldSingleChoiceFragment> {

      /**
       * create binds the fragment instance into the new subcomponent, so the fragment can be
       * requested there like any other dependency.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<FieldSingleChoiceFragment> {
      }
   }
}
