/*
 * Lets CaptchaFragment be member-injected through a FragmentScope subcomponent that adds no
 * modules of its own, so the fragment sees only bindings from the enclosing component.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.captcha.CaptchaFragment;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;

@dagger.Module(subcomponents = NavigationHostActivityModule_CaptchaFragment.CaptchaFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_CaptchaFragment {
    @Binds
    @IntoMap
    @ClassKey(CaptchaFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CaptchaFragmentSubcomponent.Factory factory);

    @Subcomponent
    @FragmentScope
    public interface CaptchaFragmentSubcomponent extends AndroidInjector<CaptchaFragment> {
        /**
         * The inherited create(instance) binds the fragment itself. Every call builds a new
         * subcomponent, so FragmentScope bindings are held per fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CaptchaFragment> {
        }
    }
}
