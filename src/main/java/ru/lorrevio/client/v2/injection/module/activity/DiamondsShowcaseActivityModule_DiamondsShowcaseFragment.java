/*
 * Registers DiamondsShowcaseFragment for Dagger Android injection. A class-keyed factory entry is
 * paired with a fragment-scoped subcomponent whose graph adds DiamondsShowcaseFragmentModule to
 * the parent's bindings.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.DiamondsShowcaseFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.showcase.DiamondsShowcaseFragment;

@Module(subcomponents = DiamondsShowcaseActivityModule_DiamondsShowcaseFragment.DiamondsShowcaseFragmentSubcomponent.class)
public abstract class DiamondsShowcaseActivityModule_DiamondsShowcaseFragment {

    /**
     * The map entry is found by the exact runtime class, so the instance passed to injection must
     * be a DiamondsShowcaseFragment itself, not a subclass.
     */
    @Binds
    @IntoMap
    @ClassKey(DiamondsShowcaseFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory( DiamondsShowcaseFragmentSubcomponent.Factory factory );

    /**
     * Since a subcomponent is created per injection, FragmentScope bindings from
     * DiamondsShowcaseFragmentModule are shared only among the members injected into that one
     * fragment instance.
     */
    @Subcomponent(
            modules = {
                    DiamondsShowcaseFragmentModule.class,
            }
    )
    @FragmentScope
    public interface DiamondsShowcaseFragmentSubcomponent extends AndroidInjector<DiamondsShowcaseFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DiamondsShowcaseFragment> {
        }
    }

}
