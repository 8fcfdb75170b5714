// Stand-in for part of OK's calls SDK (package okcalls; no registry serves it).
// Turns each error of a retried source into either a delay before the next attempt or the final
// error: an error the filter rejects, or one past backoff.maxRetries, is aborted.
package okcalls

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import ru.ok.android.webrtc.utils.retry.Backoff

class ObservableRetryHandler(
    private val filter: (Throwable) -> Boolean,
    private val backoff: Backoff,
    private val doOnRetry: (Throwable, Int) -> Unit,
    private val scheduler: Scheduler,
    private val doOnAbort: (Throwable) -> Unit,
) : Function<Throwable, ObservableSource<Long>> {
    private var retries = 0
    private var startMs: Long = -1

    override fun apply(error: Throwable): ObservableSource<Long> {
        val now = scheduler.now(TimeUnit.MILLISECONDS)
        if (startMs < 0) startMs = now
        if (!filter(error) || retries >= backoff.maxRetries) {
            doOnAbort(error)
            return Observable.error(error)
        }
        retries++
        doOnRetry(error, retries)
        val interval = backoff.algorithm.interval(retries, now - startMs)
        return Observable.timer(interval, TimeUnit.MILLISECONDS, scheduler)
    }
}
