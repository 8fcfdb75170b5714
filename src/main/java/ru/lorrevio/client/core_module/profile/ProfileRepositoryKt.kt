/*
 * Converts the ApiResult to a Result, takes its data through getDataOrNull and reads publicProfile
 * from it, yielding null whenever that data is null.
 */
@file:JvmName("ProfileRepositoryKt")

package ru.lorrevio.client.core_module.profile

import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.model.api.graphql.IGraphQlProfile
import ru.lorrevio.client.model.api.graphql.IPublicProfile
import ru.lorrevio.client.v3.domain.utils.getDataOrNull

fun ApiResult<IGraphQlProfile?>.toPublicProfile(): IPublicProfile? =
    toResult().getDataOrNull()?.publicProfile
