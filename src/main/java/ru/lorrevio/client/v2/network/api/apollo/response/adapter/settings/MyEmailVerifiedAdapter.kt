/*
 * Copies the user's email, converted to a string, and its verified flag from the query data at
 * construction. Later reads never touch that data.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.settings

import ru.lorrevio.client.api.ql.MyEmailVerifiedQuery
import ru.lorrevio.client.model.api.graphql.settings.IMyEmailVerified

class MyEmailVerifiedAdapter(data: MyEmailVerifiedQuery.Data) : IMyEmailVerified {
    override val email: String = data.my.profile.email.toString()

    override val emailVerified: Boolean = data.my.verification.emailVerified
}
