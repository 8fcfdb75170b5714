/*
 * Describes the response shape of the contactsRemoveContacts mutation as Apollo compiled
 * selections. One non-null root field takes the usersIds operation variable and returns a non-null
 * output from which only mutationId is read. The child list is declared above its parent so it is
 * initialized before use.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.Mutation
import ru.lorrevio.client.api.ql.type.RemoveContactsOutput

public object ContactsRemoveMutationSelections {
    private val mutationIdSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "mutationId",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * The argument definition is Mutation.fifthUsersIdsArgument, and its value is the usersIds
     * operation variable, resolved when the call executes. The mutationId child is the only data
     * the caller gets back.
     */
    private val removeContactsSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "contactsRemoveContacts",
            type = RemoveContactsOutput.type.notNull()
        )
        .arguments(listOf(
            CompiledArgument.Builder(
                Mutation.fifthUsersIdsArgument,
            )
            .value(CompiledVariable("usersIds"))
            .build()
        ))
        .selections(mutationIdSelections)
        .build()
    )

    public val selections: List<CompiledSelection>
            get() = removeContactsSelections
}
