// Stand-in for the missing part of the edna chat center SDK: the operator of the thread.
package edna.chatcenter.core.models

data class ConsultInfo(
    val id: String? = null,
    val name: String? = null,
    val status: String? = null,
    val organizationUnit: String? = null,
    val photoUrl: String? = null,
    val role: String? = null,
)

enum class ConsultRole {
    OPERATOR,
    SUPERVISOR,
    BOT,
    EXTERNAL_BOT;

    companion object {
        /** Unknown or missing roles read as an operator. */
        fun consultRoleFromString(role: String?): ConsultRole =
            values().firstOrNull { it.name.equals(role, ignoreCase = true) } ?: OPERATOR
    }
}
