// Stand-in for VK's session repository (the sign-in kit's stored sessions; no registry serves it): sign-in is
// not rebuilt, so an implementation supplies the sessions.
package unnamed

interface SessionRepository {

    val sessions: List<Session>

    val accounts: List<Session.SessionAccount>
}
