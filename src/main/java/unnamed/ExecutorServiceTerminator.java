/*
 * Shuts down an executor and blocks until it has terminated, however long that takes; interrupts
 * during the wait escalate the shutdown and are reported back through the thread's interrupt flag.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ExecutorServiceTerminator {
    public static void shutdownAndAwait(ExecutorService executorService) {
        // The shared common pool is skipped, since other code may rely on it.
        if (executorService == ForkJoinPool.commonPool()) {
            return;
        }

        boolean terminated = executorService.isTerminated();
        if (!terminated) {
            executorService.shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    // Waits in one-day slices, so the loop ends only when termination is
                    // confirmed.
                    terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException unused) {
                    // On the first interrupt, force shutdown and keep waiting.
                    if (!interrupted) {
                        executorService.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                // Restores the interrupt status swallowed during the wait so callers can still see
                // it.
                Thread.currentThread().interrupt();
            }
        }
    }
}
