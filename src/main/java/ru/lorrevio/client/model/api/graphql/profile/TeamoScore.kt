/*
 * Holds one score entry by id, title, description and points; as a plain class it compares by
 * reference.
 */
package ru.lorrevio.client.model.api.graphql.profile

class TeamoScore(val id:Int, val description: String, val points: Int, val title:String) {

}
