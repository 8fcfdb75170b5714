/*
 * Maps WebActivity to an injector factory so Dagger Android can build a WebActivity subcomponent
 * on request; the subcomponent adds no modules, so every member comes from the parent graph.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.WebActivity;

@Module(subcomponents = CommonActivitiesModule_WebActivity.WebActivitySubcomponent.class)
public abstract class CommonActivitiesModule_WebActivity {

    @Binds
    @IntoMap
    @ClassKey(WebActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory( WebActivitySubcomponent.Factory factory );

    /**
     * Under ActivityScope, a binding carrying that scope is created once per subcomponent, which
     * means once per injected activity instance.
     */
    @Subcomponent
    @ActivityScope
    public interface WebActivitySubcomponent extends AndroidInjector<WebActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebActivity> {
        }

    }

}
