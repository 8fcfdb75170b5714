package unnamed

/**
 * Keeps the verification outcome the verification screen last reported (1: the profile is verified).
 */
object VerificationStatusHolder {

    @Volatile
    private var status = 0

    fun setStatus(status: Int) {
        this.status = status
    }
}
