/*
 * Default ExecutorProvider: createExecutor builds single-thread pools with named threads at a set
 * priority, and the computation pool comes from ComputationExecutorSupplier. Both stored executors
 * are lazy, so no pool exists until its first access, and every later access returns that same
 * instance.
 */
package com.vk.superapp.core.utils

import com.vk.superapp.core.SuperappConfig
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class VkBaseExecutorProvider : SuperappConfig.ExecutorProvider {

    // Priority and keep-alive time use the interface defaults
    protected val lowPriorityExecutor: Lazy<ExecutorService> = lazy {
        createExecutor("SAK_low_prority")
    }

    private val computationExecutor: Lazy<ExecutorService> = lazy(ComputationExecutorSupplier)

    override fun createExecutor(threadName: String, priority: Int, keepAliveTime: Long): ExecutorService {
        // One core thread, one max thread and an unbounded queue mean tasks run one at a time in
        // submission order, and the queue never fills up.
        val executorService = ThreadPoolExecutor(
            1, 1,
            keepAliveTime, TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            ThreadFactory { r -> newNamedThread(threadName, priority, r) }
        )
        // Zero keeps the single thread alive for good; a positive value such as 1000 lets it exit
        // after 1 s idle, and a new thread starts on the next task.
        if (keepAliveTime != 0L) {
            executorService.allowCoreThreadTimeOut(true)
        }
        return executorService
    }

    override fun getComputationExecutor(): ExecutorService = computationExecutor.value

    companion object {

        private fun newNamedThread(threadNamePrefix: String, priority: Int, r: Runnable): Thread {
            val thread = Thread(r, threadNamePrefix)
            // Thread.setPriority throws IllegalArgumentException for values outside
            // MIN_PRIORITY..MAX_PRIORITY.
            thread.priority = priority
            return thread
        }
    }
}
