/*
 * Holds three annotation types, Screen, Complex and Simple, all with source retention, so none of
 * them can be read by reflection at run time.
 */
package ru.lorrevio.client.v2.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IEventName {

    @Retention(RetentionPolicy.SOURCE)
    @interface Screen {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Complex {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Simple {
    }
}
