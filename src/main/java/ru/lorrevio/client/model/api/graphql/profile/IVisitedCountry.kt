/*
 * Declares an interface with no members, so any class can implement it.
 */
package ru.lorrevio.client.model.api.graphql.profile

interface IVisitedCountry {

}
