/*
 * Marker interface with no members that tags request bodies which change one profile field.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

interface ChangeProfileFieldRequest
