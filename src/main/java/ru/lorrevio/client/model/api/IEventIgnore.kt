package ru.lorrevio.client.model.api

import java.io.Serializable

interface IEventIgnore : Serializable {
	/**
	 * Serializable so the event can be passed inside serialized data.
	 */
	val ignoredBy: Long // ID которой был пропущен
}
