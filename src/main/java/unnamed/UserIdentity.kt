package unnamed

/**
 * Who a screen belongs to: the user's id and name (empty when not known).
 */
data class UserIdentity(val userId: Long, val name: String) {

    companion object {
        @JvmStatic
        fun of(userId: Long, name: String): UserIdentity = UserIdentity(userId, name)
    }
}
