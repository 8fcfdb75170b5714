// Stand-in for VK's backoff helper (VK's core utilities; no registry serves it): retries a failed request after
// a delay that doubles each time.
package com.vk.backoff

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

fun <T : Any> Single<T>.withBackoff(initialDelayMs: Long, maxRetries: Int): Single<T> =
    retryWhen { errors ->
        errors.zipWith(Flowable.range(1, maxRetries + 1)) { error, attempt -> error to attempt }
            .flatMap { (error, attempt) ->
                if (attempt > maxRetries) {
                    Flowable.error(error)
                } else {
                    Flowable.timer(initialDelayMs shl (attempt - 1), TimeUnit.MILLISECONDS)
                }
            }
    }
