/*
 * Holds the application's Dagger component in a static field: constructing an Injector builds it
 * from the application and an ApplicationModule, and getComponent returns it.
 */
package ru.lorrevio.client.v2.injection;

import ru.lorrevio.client.MambaApplication;
import ru.lorrevio.client.v2.injection.component.ApplicationComponent;
import ru.lorrevio.client.v2.injection.component.DaggerApplicationComponent;
import ru.lorrevio.client.v2.injection.module.ApplicationModule;

public class Injector {

    public static ApplicationComponent component;

    /**
     * Each construction replaces the static component; before the first, getComponent returns
     * null.
     */
    public Injector(MambaApplication application) {
        component = createComponent(application);
    }

    public static ApplicationComponent getComponent() {
        return component;
    }

    public final ApplicationComponent createComponent(MambaApplication application) {
        return DaggerApplicationComponent.builder().application(application).applicationModule(new ApplicationModule(application)).build();
    }

}
