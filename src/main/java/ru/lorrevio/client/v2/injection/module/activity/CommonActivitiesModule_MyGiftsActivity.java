package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.gifts.MyGiftsActivity;

/**
 * Adds the MyGiftsActivity subcomponent beneath the installing component.
 */
@dagger.Module(subcomponents = CommonActivitiesModule_MyGiftsActivity.MyGiftsActivitySubcomponent.class)
public abstract class CommonActivitiesModule_MyGiftsActivity {

    /**
     * Exact class key; subclasses of MyGiftsActivity would need their own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(MyGiftsActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyGiftsActivitySubcomponent.Factory builder);

    /**
     * MyGiftsActivityModule is visible only within this activity's graph.
     */
    @Subcomponent(modules = {
            MyGiftsActivityModule.class
    })
    @ActivityScope
    public interface MyGiftsActivitySubcomponent extends AndroidInjector<MyGiftsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyGiftsActivity> {
        }
    }
}
