/*
 * Groups a nullable list of complaint causes under an optional type string.
 */
package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.model.api.IComplaintCause

interface IComplaintCausesList {

    val type: String?

    val causes: List<IComplaintCause>?

}
