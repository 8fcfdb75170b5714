package unnamed

import ru.lorrevio.client.core_module.profile.edit.Value

/**
 * A range field's value: both ends in the field's own units (years, millimetres, grams).
 */
data class NumberRangeValue(val from: Int, val to: Int) : Value
