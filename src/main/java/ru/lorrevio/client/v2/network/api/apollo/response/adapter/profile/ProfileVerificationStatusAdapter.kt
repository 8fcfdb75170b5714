/*
 * Declares ProfileVerificationStatusAdapter as a class with no constructor parameters, supertype
 * or members.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.profile

class ProfileVerificationStatusAdapter
