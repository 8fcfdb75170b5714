/*
 * Vote state for one photo; only likes and votedByMe can change.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.model

class VoteInformation(
    var likes: Int = 0,
    var votedByMe: Boolean = false,
    val votable: Boolean = false,
    val liked: Boolean = false
)
