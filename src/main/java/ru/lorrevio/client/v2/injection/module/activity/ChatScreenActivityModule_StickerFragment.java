/*
 * Binds the injector factory for StickersBottomSheetFragment into the class-keyed factory map,
 * backed by a fragment-scoped subcomponent that has no modules of its own.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.chat.sticker.StickersBottomSheetFragment;

@dagger.Module(subcomponents = ChatScreenActivityModule_StickerFragment.StickersBottomSheetFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_StickerFragment {

    @Binds
    @IntoMap
    @ClassKey(StickersBottomSheetFragment.class)

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StickersBottomSheetFragmentSubcomponent.Factory builder);


    @FragmentScope
    @dagger.Subcomponent
    public interface StickersBottomSheetFragmentSubcomponent extends AndroidInjector<StickersBottomSheetFragment> {

        /**
         * The body stays empty because AndroidInjector.Factory already declares create, which
         * binds the fragment instance itself into the new subcomponent's graph.
         */
        @dagger.Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<StickersBottomSheetFragment> {
        }
    }
}
