package ru.lorrevio.client.core_module.verification

/**
 * A way the user can confirm the profile, as the verification screen lists it: the method's code
 * (0 phone, 1 Facebook, 2 and 11 photo, 3 VK, 10 and 12 VK connect, ...) and its status (0 not
 * confirmed, 1 confirmed, 2 confirmed before; the photo methods use their own scale).
 */
open class VerificationMethod(
    code: Int,
    val status: Int,
) {
    val type: Int = code

    override fun toString(): String = "${javaClass.simpleName}(type=$type, status=$status)"
}
