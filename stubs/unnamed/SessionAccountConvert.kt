// Stand-in for the conversion of VK's sign-in kit (a sign-in service; no registry serves it; the files import
// unnamed.convert) from a stored session account to the sign-in result AuthLib's callbacks are told of.
package unnamed

fun Session.SessionAccount.convert(): AuthResult = AuthResult()
