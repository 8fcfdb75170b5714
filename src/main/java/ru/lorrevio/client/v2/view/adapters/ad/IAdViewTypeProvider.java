/*
 * Declares a source-retained annotation for marking ad view type values; it has no methods.
 */
package ru.lorrevio.client.v2.view.adapters.ad;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IAdViewTypeProvider {

    @Retention(RetentionPolicy.SOURCE)
    @interface ListAdViewType {}

}
