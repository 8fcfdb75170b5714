package unnamed

import ru.lorrevio.client.model.api.IStreamUserComment
import ru.lorrevio.client.v2.network.api.data.IStreamComplaints

/**
 * A stream activity (viewing or broadcasting) as its fragments see it: it opens the viewers list,
 * a viewer's profile and the sheet of a comment's author.
 */
interface StreamActivityCallback {
    fun openViewers(streamId: Int, shareUrl: String?)

    fun openViewerProfile(profileId: Int)

    fun showViewerInfo(comment: IStreamUserComment?, complaints: IStreamComplaints?, streamId: Long)
}
