/*
 * Initialization command that records a trace mark and reports finish at once, doing no other
 * work.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import ru.lorrevio.client.core_module.performance.SimplePerformanceTracer;

public class AdInitCommand extends BaseInitializationCommand {

    @Override
    public void onExecute() {
        SimplePerformanceTracer.Companion.trace("[COLD_PHASE] AdInitCommand#notifyOnFinish");
        notifyFinish();
    }
}
