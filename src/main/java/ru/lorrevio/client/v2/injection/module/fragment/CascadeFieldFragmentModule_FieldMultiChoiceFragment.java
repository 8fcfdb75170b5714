/*
 * Registers an injector for FieldMultiChoiceFragment with whichever component installs this
 * module, using a subcomponent under ChildFragmentScope.
 */
package ru.lorrevio.client.v2.injection.module.fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ChildFragmentScope;
import ru.lorrevio.client.v3.ui.cascade.changefield.FieldMultiChoiceFragment;

@Module(subcomponents =
      CascadeFieldFragmentModule_FieldMultiChoiceFragment.FieldMultiChoiceFragmentSubcomponent.class)
public abstract class CascadeFieldFragmentModule_FieldMultiChoiceFragment {

   @Binds
   @IntoMap
   @ClassKey(FieldMultiChoiceFragment.class)
   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FieldMultiChoiceFragmentSubcomponent.Factory builder);

   /**
    * ChildFragmentScope gives this graph a scope distinct from its ancestors' scopes, which Dagger
    * requires of nested subcomponents. With no modules listed, bindings come from ancestors and
    * from the fragment instance.
    */
   @ChildFragmentScope
   @Subcomponent()
   public interface FieldMultiChoiceFragmentSubcomponent extends AndroidInjector<FieldMultiChoiceFragment> {

      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<FieldMultiChoiceFragment> {
      }
   }
}
