// Stand-in for part of com.vk.superapp.core.SuperappConfig of VK's superapp core (no registry serves
// it): only the executor provider this project implements.
package com.vk.superapp.core

import java.util.concurrent.ExecutorService

class SuperappConfig {
    interface ExecutorProvider {
        /** A single-thread executor; by default the thread has low priority and never idles out. */
        fun createExecutor(
            threadName: String,
            priority: Int = Thread.MIN_PRIORITY,
            keepAliveTime: Long = 0L,
        ): ExecutorService

        fun getComputationExecutor(): ExecutorService
    }
}
