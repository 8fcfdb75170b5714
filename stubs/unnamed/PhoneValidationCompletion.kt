// Stand-in for how a phone validation of VK's sign-in kit completed (a sign-in service; no registry serves
// it).
package unnamed

enum class PhoneValidationCompletion { Validated }
