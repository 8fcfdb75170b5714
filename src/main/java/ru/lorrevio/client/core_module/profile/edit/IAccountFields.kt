/*
 * Editable account data: a nullable aboutMe text and a nullable lookFor string list.
 */
package ru.lorrevio.client.core_module.profile.edit

interface IAccountFields : IFieldEditData {

    val aboutMe: String?

    val lookFor: List<String>?
}
