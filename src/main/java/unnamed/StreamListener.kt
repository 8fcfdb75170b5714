package unnamed

import ru.lorrevio.client.model.api.IStreamInfo
import ru.lorrevio.client.v2.network.api.data.IStreamComplaints

/**
 * The stream viewing activity as its stream fragment sees it: it shows the sheet about the
 * stream's author with the live counters and both diamond rates.
 */
interface StreamListener {
    fun showStreamInfo(
        streamInfo: IStreamInfo?,
        complaints: IStreamComplaints?,
        isLive: Boolean,
        viewersCount: Int,
        diamondsBalance: Int,
        diamondCoinRate: Int,
        diamondCashRate: Int
    )
}
