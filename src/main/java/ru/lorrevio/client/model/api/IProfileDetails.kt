/*
 * Holds optional profile details: interests, visited countries, location, about text, meeting
 * goals and education.
 */
package ru.lorrevio.client.model.api

interface IProfileDetails {
	val id: Int?
	val interests: List<String>?
	val visitedCountries: List<IVisitedCountry>?
	val location: INamedLocation?
	val about: String?
	val meetingGoals: List<String>?
	val education: String?
}
