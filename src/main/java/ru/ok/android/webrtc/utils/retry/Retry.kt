/*
 * Adds retry-with-backoff operators to RxJava Single and Observable. The Single version turns
 * itself into an Observable, reuses the Observable operator and turns back with singleOrError.
 */
package ru.ok.android.webrtc.utils.retry

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import okcalls.SingleFilterDefaults
import okcalls.SingleRetryDefaults
import okcalls.SingleAbortDefaults
import okcalls.ObservableFilterDefaults
import okcalls.ObservableRetryDefaults
import okcalls.ObservableAbortDefaults
import okcalls.ObservableRetryHandler

/**
 * A Single gives one item or an error, so singleOrError restores that shape after retries.
 */
fun <T : Any> Single<T>.retryWithBackoff(
    backoff: Backoff,
    filter: (Throwable) -> Boolean = SingleFilterDefaults.INSTANCE,
    doOnRetry: (Throwable, Int) -> Unit = SingleRetryDefaults.INSTANCE,
    doOnAbort: (Throwable) -> Unit = SingleAbortDefaults.INSTANCE,
    intervalScheduler: Scheduler = Schedulers.computation()
): Single<T> =
    this.toObservable().retryWithBackoff(backoff, filter, doOnRetry, doOnAbort, intervalScheduler).singleOrError()

/**
 * retryWhen subscribes to the source again each time the handler stream emits, and fails with any
 * error that stream signals.
 */
fun <T : Any> Observable<T>.retryWithBackoff(
    backoff: Backoff,
    filter: (Throwable) -> Boolean = ObservableFilterDefaults.INSTANCE,
    doOnRetry: (Throwable, Int) -> Unit = ObservableRetryDefaults.INSTANCE,
    doOnAbort: (Throwable) -> Unit = ObservableAbortDefaults.INSTANCE,
    intervalScheduler: Scheduler = Schedulers.computation()
): Observable<T> =
    this.retryWhen {
        // Every failed attempt is handed to the retry handler, which decides on retrying or aborting
        it.flatMap(ObservableRetryHandler(filter, backoff, doOnRetry, intervalScheduler, doOnAbort))
    }
