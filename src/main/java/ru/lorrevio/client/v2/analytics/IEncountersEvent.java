/*
 * Groups two annotation types with source retention, so the compiler drops them and they leave no
 * trace in class files.
 */
package ru.lorrevio.client.v2.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IEncountersEvent {

    @Retention(RetentionPolicy.SOURCE)
    @interface Target {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface VoteType {
    }

}
