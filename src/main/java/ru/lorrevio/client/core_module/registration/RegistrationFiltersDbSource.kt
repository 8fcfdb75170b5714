/*
 * Saves and reads registration filters and clears them in a suspend call; reading may return null.
 */
package ru.lorrevio.client.core_module.registration

interface RegistrationFiltersDbSource {
    fun save(searchGender: String, profileGender: String, profileGoal: String)
    suspend fun clear()
    fun getRegistrationFilters(): IRegistrationFilter?
}
