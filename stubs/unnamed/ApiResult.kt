// Stand-in for the result of a call of VK's kits that VK's common-error framework maps errors for (VK's auth
// kit, a sign-in service; no registry serves it): no caller reaches a member of it.
package unnamed

interface ApiResult
