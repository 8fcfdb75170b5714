/*
 * Lets ServiceSalesActivity be injected through a class-keyed injector factory that creates an
 * activity-scoped subcomponent with ServiceSalesActivityModule installed.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.sales.ServiceSalesActivity;

@dagger.Module(subcomponents = CommonActivitiesModule_ServiceSalesActivity.ServiceSalesActivitySubcomponent.class)
public abstract class CommonActivitiesModule_ServiceSalesActivity {

    @Binds
    @IntoMap
    @ClassKey(ServiceSalesActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServiceSalesActivitySubcomponent.Factory builder);

    /**
     * ServiceSalesActivityModule comes from this package without an import, and its bindings plus
     * the parent graph must cover every dependency the activity requests.
     */
    @Subcomponent(modules = {
            ServiceSalesActivityModule.class
    })
    @ActivityScope
    public interface ServiceSalesActivitySubcomponent extends AndroidInjector<ServiceSalesActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ServiceSalesActivity> {
        }
    }
}
