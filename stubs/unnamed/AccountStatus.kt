// Stand-in for VK's multi-account status (the sign-in kit's account switcher; no registry serves it).
package unnamed

enum class AccountStatus {
    Active, Frozen
}
