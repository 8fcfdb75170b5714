// Stand-in for the pixel requests of VK's superapp API (the ad pixels a mini app fires; ads are not
// rebuilt, the files name them unnamed.PixelRequests): what a pixel call carries.
package unnamed

object PixelRequests {

    /** The pixel [code] fired from the page at [url] of the mini app [appId]. */
    data class PixelRequest(val code: String, val url: String?, val appId: Long?)

    /** A retargeting pixel: the [event], and the target group, price list and products it names. */
    data class RetargetingPixelRequest(
        val request: PixelRequest,
        val event: String,
        val targetGroupId: Long?,
        val priceListId: Long?,
        val productsEvent: String?,
        val productsParams: String?
    )

    /** A conversion pixel: the conversion event and its value. */
    data class ConversionPixelRequest(
        val request: PixelRequest,
        val conversionEvent: String?,
        val conversionValue: Float?
    )
}
