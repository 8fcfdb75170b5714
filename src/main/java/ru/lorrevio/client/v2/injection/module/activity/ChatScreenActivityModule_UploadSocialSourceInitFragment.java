/*
 * Connects UploadSocialSourceInitFragment to Dagger Android: the dispatcher finds this module's
 * factory by the fragment's class and builds a subcomponent without extra modules.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.content.UploadSocialSourceInitFragment;

@dagger.Module(subcomponents = ChatScreenActivityModule_UploadSocialSourceInitFragment.UploadSocialSourceInitFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_UploadSocialSourceInitFragment {

    /**
     * Binding the same ClassKey twice into one component's map is a compile-time duplicate-key
     * error, so each injectable class can be registered by only one such module per component.
     */
    @Binds
    @IntoMap
    @ClassKey(UploadSocialSourceInitFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UploadSocialSourceInitFragmentSubcomponent.Factory builder);

    @FragmentScope
    @dagger.Subcomponent
    public interface UploadSocialSourceInitFragmentSubcomponent extends AndroidInjector<UploadSocialSourceInitFragment> {

        @dagger.Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<UploadSocialSourceInitFragment> {
        }
    }
}
