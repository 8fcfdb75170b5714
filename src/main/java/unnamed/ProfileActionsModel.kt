package unnamed

/**
 * The complaint actions on a profile that a toolbar model offers: whether complaining is allowed,
 * the causes to choose from, and sending a complaint.
 */
interface ProfileActionsModel {

    fun loadComplaintPermissions(anketaId: Int)

    fun sendComplaint(anketaId: Int, causeId: Int, contactId: Int?)

    fun loadComplaintCauses(anketaId: Int)

    fun updateAvailability(isAvailable: Boolean)
}
