package unnamed

/**
 * Ages are shown as plain years.
 */
class AgeValueFormatter(currentValue: Int, minValue: Int, maxValue: Int) :
    UnitValueFormatter(currentValue, minValue, maxValue)
