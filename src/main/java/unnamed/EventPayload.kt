package unnamed

/**
 * What an event that carries no data delivers to its observers (the value of a NoDataEventLiveData).
 */
typealias EventPayload = Unit
