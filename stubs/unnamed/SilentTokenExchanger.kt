// Stand-in for a part of the setup of VK's sign-in kit (a sign-in service; no registry serves it) that the
// files name unnamed.SilentTokenExchanger: sign-in with VK is not rebuilt and no caller reaches a member of it.
package unnamed

interface SilentTokenExchanger
