/*
 * Declares the response shape of a mutation that calls usersUnmute with the operation variable
 * usersIds and reads back only mutationId. It mirrors the mute selections, with a different root
 * field, output type and argument definition.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.Mutation
import ru.lorrevio.client.api.ql.type.UnmuteOutput

object UsersUnmuteMutationSelections {
    /**
     * mutationId, a non-null string, is the single field selected from UnmuteOutput.
     */
    private val mutationIdSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "mutationId",
            type = GraphQLString.type.notNull()
        )
            .build()
    )
    /**
     * usersIds is passed by variable reference, not by value, and the argument is defined by
     * Mutation.seventhUsersIdsArgument rather than the sixth definition used for muting.
     */
    val usersUnmuteSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "usersUnmute",
            type = UnmuteOutput.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(Mutation.seventhUsersIdsArgument)
                        .value(
                            CompiledVariable(
                                name = "usersIds"
                            )
                        )
                        .build()
                )
            )
            .selections(mutationIdSelections)
            .build()
    )
}
