package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.MyGiftsFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.gifts.MyGiftsFragment;

/**
 * Lets MyGiftsFragment be injected from the MyGiftsActivity graph.
 */
@dagger.Module(subcomponents = MyGiftsActivityModule_MyGiftsFragment.MyGiftsFragmentSubcomponent.class)
public abstract class MyGiftsActivityModule_MyGiftsFragment {
    /**
     * A second binding with the same class key in one graph would fail the build as a duplicate
     * map key.
     */
    @Binds
    @IntoMap
    @ClassKey(MyGiftsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyGiftsFragmentSubcomponent.Factory factory);

    /**
     * FragmentScope lives only as long as each built subcomponent.
     */
    @FragmentScope
    @Subcomponent(modules = MyGiftsFragmentModule.class)
    public interface MyGiftsFragmentSubcomponent extends AndroidInjector<MyGiftsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyGiftsFragment> {
        }
    }
}
