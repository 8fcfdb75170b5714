/*
 * Makes GiftsShowcaseFragmentOld injectable. Any component that installs this module gains a child
 * subcomponent, and that subcomponent's factory joins the class-keyed factory map that Android
 * injection reads when the fragment asks to be injected.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.GiftsShowcaseFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.gifts.GiftsShowcaseFragmentOld;

@Module(subcomponents =
        ServiceSalesActivityModule_GiftShowcaseFragment.GiftsShowcaseFragmentOldSubcomponent.class)
public abstract class ServiceSalesActivityModule_GiftShowcaseFragment {

    /**
     * The key is the exact fragment class, so a subclass of it finds no entry here. A second
     * binding with the same key in one component fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(GiftsShowcaseFragmentOld.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GiftsShowcaseFragmentOldSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = GiftsShowcaseFragmentModule.class)
    public interface GiftsShowcaseFragmentOldSubcomponent extends AndroidInjector<GiftsShowcaseFragmentOld> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GiftsShowcaseFragmentOld> {
        }

    }
}
