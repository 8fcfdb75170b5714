/*
 * Registers a dagger-android injector for PhoneInputWidget: an unscoped subcomponent fills the
 * widget's injected members, and a map entry lets the dispatching injector find it by class.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.formbuilder.view.component.widget.phone.PhoneInputWidget;

@Module(subcomponents = ViewModule_BindPhoneInputWidget.PhoneInputWidgetSubcomponent.class)
public abstract class ViewModule_BindPhoneInputWidget {

    /**
     * Files the generated factory under PhoneInputWidget's class; a duplicate key in one component
     * fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(PhoneInputWidget.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneInputWidgetSubcomponent.Factory builder);

    @Subcomponent
    public interface PhoneInputWidgetSubcomponent extends AndroidInjector<PhoneInputWidget> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhoneInputWidget> {}
    }
}
