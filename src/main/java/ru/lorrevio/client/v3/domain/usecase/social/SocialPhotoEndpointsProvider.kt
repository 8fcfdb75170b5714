/*
 * Contract for getting an authorized photo endpoint for a given social upload source.
 */
package ru.lorrevio.client.v3.domain.usecase.social

import ru.lorrevio.client.v3.domain.usecase.social.endpoint.AuthorizedSocialEndpoint
import ru.lorrevio.client.v3.ui.content.model.SocialUploadSource

interface SocialPhotoEndpointsProvider {

    fun createEndpoint(vendor: SocialUploadSource): AuthorizedSocialEndpoint

}
