/*
 * Registers how PhotoUploadSourceFragment gets injected: the bound factory builds a child
 * subcomponent with no modules, so the fragment's dependencies come from the parent graph or from
 * @Inject constructors.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.content.source.PhotoUploadSourceFragment;

@dagger.Module(subcomponents = ChatScreenActivityModule_PhotoUploadSourceFragment.PhotoUploadSourceFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_PhotoUploadSourceFragment {

    /**
     * Keyed by the exact runtime class, since DispatchingAndroidInjector looks instances up by
     * getClass(); a subclass of this fragment finds no factory and its injection call throws.
     */
    @Binds
    @IntoMap
    @ClassKey(PhotoUploadSourceFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoUploadSourceFragmentSubcomponent.Factory builder);


    @FragmentScope
    @dagger.Subcomponent
    public interface PhotoUploadSourceFragmentSubcomponent extends AndroidInjector<PhotoUploadSourceFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoUploadSourceFragment> {
        }
    }
}
