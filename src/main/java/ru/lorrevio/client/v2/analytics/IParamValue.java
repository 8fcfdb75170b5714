/*
 * Collects thirteen annotation types with source retention. None declares elements or @Target, so
 * each is a bare marker that the compiler can check and then discard. Nothing about them is
 * visible at run time.
 */
package ru.lorrevio.client.v2.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IParamValue {

    /**
     * Like every annotation here, this one is implicitly public and static because it is a member
     * of an interface.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ServiceName {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ServiceOperationName {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ServiceContextName {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ShowcaseItemName {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PurchaseItemName {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface AuthRegMethod {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PhotoSource {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PurchaseMethod {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PurchaseService {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PurchaseType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface RecipientStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface VipStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ContactType {
    }

}
