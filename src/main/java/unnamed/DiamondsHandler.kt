package unnamed

/**
 * A screen that opens the diamonds payment to a streamer.
 */
interface DiamondsHandler {
    fun showDiamondsPayment(streamerId: Long, streamId: Int, rates: DiamondRates?)
}
