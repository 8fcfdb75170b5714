/*
 * Extends IProfile and overrides lastVisit as String? and hasLastVisit as Boolean.
 */
package ru.lorrevio.client.model.api

interface IDistantProfile : IProfile {

	override val lastVisit : String?

	override val hasLastVisit: Boolean

}
