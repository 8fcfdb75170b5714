// Stand-in for why a phone validation of VK's sign-in kit ended without a validated phone (a sign-in
// service; no registry serves it): the reasons its files name.
package com.vk.auth.validation

enum class VkPhoneValidationErrorReason { API, CANCEL, LATER, LOGGED_OUT, LOGOUT, UNLINK }
