/*
 * Runs five commands through SyncCommandExecutor with a priority pick strategy and records in a
 * shared list the order in which each command's onExecute is reached. Each Step finishes at once
 * by calling notifyFinish or reportError, so the whole phase completes inside execute(). The
 * listener collects each command's id and success flag and counts the all-done callbacks, showing
 * that a failure neither stops the run nor is reported as a success.
 */
package ru.lorrevio.client.v2.domain.initialization.execution

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.lorrevio.client.v2.domain.initialization.command.BaseInitializationCommand
import ru.lorrevio.client.v2.domain.initialization.command.ICommand
import ru.lorrevio.client.v2.domain.initialization.command.info.BaseCommandInfo
import ru.lorrevio.client.v2.domain.initialization.command.info.Priority
import ru.lorrevio.client.v2.domain.initialization.execution.strategy.PriorityPickCommandStrategy

/** A phase's commands run one after another, as InitializationController sets the executor up. */
class SyncCommandExecutorTest {

    /**
     * Filled by every Step that runs, in run order; all Steps share it because Step is an inner
     * class.
     */
    private val ran = mutableListOf<String>()

    private inner class Step(private val name: String, priority: Priority, private val fails: Boolean = false) :
        BaseInitializationCommand() {
        init {
            info = BaseCommandInfo(name, priority)
        }

        override fun onExecute() {
            ran += name
            // Ends the command synchronously, so the executor can pick the next one before
            // execute() returns.
            if (fails) reportError("$name failed") else notifyFinish()
        }
    }

    @Test
    fun runsThePhaseByPriorityAndGoesOnPastAFailedCommand() {
        val outcomes = mutableListOf<String>()
        var allDone = 0
        val executor = SyncCommandExecutor()
        executor.setPickStrategy(PriorityPickCommandStrategy())
        executor.setListener(object : ICommandExecutor.OnCommandExecuteListener {
            override fun onCommandExecuted(executedCommand: ICommand, success: Boolean) {
                outcomes += "${(executedCommand.info as BaseCommandInfo).mId}:$success"
            }

            override fun onAllCommandsExecuted() {
                allDone++
            }
        })
        executor.addCommands(
            listOf(
                Step("features", Priority.NORMAL),
                Step("counters", Priority.LOW),
                Step("deviceId", Priority.HIGH),
                Step("settings", Priority.NORMAL, fails = true),
                Step("abTests", Priority.NORMAL)
            )
        )

        executor.execute()

        // HIGH runs first and LOW last; the three NORMAL steps keep their insertion order, so the
        // failing settings step sits between features and abTests.
        assertEquals(listOf("deviceId", "features", "settings", "abTests", "counters"), ran)
        assertEquals("settings:false", outcomes[2])
        assertEquals(4, outcomes.count { it.endsWith(":true") })
        assertEquals(1, allDone)
        assertEquals(false, executor.isBusy)
    }
}
