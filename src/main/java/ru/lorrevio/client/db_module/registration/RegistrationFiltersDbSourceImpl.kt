/*
 * Adapts the Room DAO to the core RegistrationFiltersDbSource interface. clear and reads pass
 * straight through, and save builds the entity from its three strings.
 */
package ru.lorrevio.client.db_module.registration

import javax.inject.Inject
import ru.lorrevio.client.core_module.registration.IRegistrationFilter
import ru.lorrevio.client.core_module.registration.RegistrationFiltersDbSource

internal class RegistrationFiltersDbSourceImpl @Inject constructor(
    private val dao: RegistrationFiltersDao
) : RegistrationFiltersDbSource {

    override suspend fun clear() {
        dao.clear()
    }

    override fun getRegistrationFilters(): IRegistrationFilter? {
        return dao.getRegistrationFilters()
    }

    override fun save(
        searchGender: String,
        profileGender: String,
        profileGoal: String
    ) {
        // Every save uses id 1, so with REPLACE a new save overwrites the previous filters instead
        // of adding a row.
        dao.save(
            RegistrationFilterImpl(
                id = 1,
                searchGender = searchGender,
                profileGender = profileGender,
                profileGoal = profileGoal
            )
        )
    }
}
