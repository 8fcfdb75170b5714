// Stand-in for VK's multi-account data (the answer of VK's servers for the account switcher; no registry serves
// it): the accounts, and the switcher slots that point into the account sessions.
package unnamed

import com.vk.dto.common.id.UserId

class AccountsData(
    val accounts: List<Account>,
    val switchers: List<Switcher>,
) {

    class Account(
        val id: UserId,
        val firstName: String,
        val lastName: String,
        val avatar: String?,
        val phone: String?,
        val hash: String?,
        val isPrimary: Boolean,
        val isBlocked: Boolean,
        val index: Int,
    )

    class Switcher(val index: Int)
}
