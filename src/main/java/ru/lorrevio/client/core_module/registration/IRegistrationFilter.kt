/*
 * Registration choices held as non-null strings: profile gender, profile goal and search gender.
 */
package ru.lorrevio.client.core_module.registration

interface IRegistrationFilter {
    val profileGender: String
    val profileGoal: String
    val searchGender: String
}
