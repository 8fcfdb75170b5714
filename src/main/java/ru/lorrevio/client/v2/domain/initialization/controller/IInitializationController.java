/*
 * Declares how callers start an initialization phase by its int id, with or without a callback
 * that is told when the phase's commands finish; the phase annotation is kept in source only.
 */
package ru.lorrevio.client.v2.domain.initialization.controller;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IInitializationController {

    void startPhase(@InitializationPhase int phase);

    void startPhaseWithCallback(@InitializationPhase int phase, @Nullable Callback callback);

    @Retention(RetentionPolicy.SOURCE)
    @interface InitializationPhase {
    }
    
    interface Callback {
        /**
         * Вызывается когда все команды по инициализации отработали.
         */
        void onComplete();
    }
}
