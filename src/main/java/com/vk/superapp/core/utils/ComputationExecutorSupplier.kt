/*
 * Supplies a fixed-size thread pool for CPU-bound work, making a new pool on every invoke;
 * VkBaseExecutorProvider wraps it in a lazy so that one pool is shared.
 */
package com.vk.superapp.core.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

internal object ComputationExecutorSupplier : () -> ExecutorService {

    override operator fun invoke(): ExecutorService = createComputationPool()

    private fun createComputationPool(): ExecutorService =
        Executors.newFixedThreadPool(
            Runtime.getRuntime().availableProcessors() * 2 - 1,
            ThreadFactory { r ->
                newComputationThread(r)
            }
        )

    private fun newComputationThread(r: Runnable) =
        Thread(r, "SAK_computation_")
}
