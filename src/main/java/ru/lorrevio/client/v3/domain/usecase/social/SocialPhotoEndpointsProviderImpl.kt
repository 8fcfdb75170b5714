/*
 * Maps each SocialUploadSource to its concrete endpoint, handing over the injected Scopes and, for
 * OK only, the Context.
 */
package ru.lorrevio.client.v3.domain.usecase.social

import android.content.Context
import javax.inject.Inject
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.domain.usecase.social.endpoint.AuthorizedSocialEndpoint
import ru.lorrevio.client.v3.domain.usecase.social.endpoint.OkSocialEndpoint
import ru.lorrevio.client.v3.domain.usecase.social.endpoint.VkSocialEndpoint
import ru.lorrevio.client.v3.ui.content.model.SocialUploadSource

class SocialPhotoEndpointsProviderImpl @Inject constructor(
    private val scopes: Scopes,
    private val context: Context
) : SocialPhotoEndpointsProvider {

    override fun createEndpoint(vendor: SocialUploadSource): AuthorizedSocialEndpoint {
        // Each call builds a new endpoint. This when is an expression with no else, so it must
        // cover every SocialUploadSource value; a new value needs a branch here.
        return when (vendor) {
            SocialUploadSource.VK -> VkSocialEndpoint(scopes)
            SocialUploadSource.OK -> OkSocialEndpoint(scopes, context)
        }
    }


}
