/*
 * Implements IMismatches by holding a nullable list of interests passed in at construction.
 */
package ru.lorrevio.client.db_module.search

import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.IMismatches

class MismatchesImpl(
    override val interestsList: List<IInterest>?
) : IMismatches
