// Stand-in for what a phone validation of VK's sign-in kit needs from the client (a sign-in service; no
// registry serves it): the router of its screens.
package unnamed

class PhoneValidationDependencies(val router: PhoneValidationRouter)
