package unnamed

import androidx.lifecycle.LiveData
import ru.lorrevio.client.model.api.v6.DndTime

/**
 * What the do-not-disturb period screen sees of its view model: the load/save state (0 loading,
 * 1 period known or saved, -1 error), the two ends of the period, the event that closes the
 * screen, the spinner setters and the close action.
 */
interface IDndViewModel {

    val viewState: LiveData<Int>
    val dndTimeFrom: LiveData<DndTime>
    val dndTimeTo: LiveData<DndTime>
    val finishEvent: LiveData<Unit>

    fun setHoursFrom(value: Int)

    fun setMinutesFrom(value: Int)

    fun setHoursTo(value: Int)

    fun setMinutesTo(value: Int)

    fun close()
}
