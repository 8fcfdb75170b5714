/*
 * Describes a complaint cause. Its id, message and realComplaint flag may each be null.
 */
package ru.lorrevio.client.model.api

interface IComplaintCause {
	val id: Int?
	val message: String?
	val realComplaint: Boolean?
}
