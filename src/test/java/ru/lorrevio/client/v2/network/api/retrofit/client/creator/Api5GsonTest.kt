/*
 * Takes the Gson configured by Api5ClientCreator and checks how it reads FieldDtoV5 values of
 * different JSON kinds, round-trips a promo banner through toJson and fromJson, and reads a
 * response whose preprocess step passes a mini profile's unread count to the account gateway. The
 * last test reads the badge through Injector's component, after preprocess has run.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.creator

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.model.promo.PromoMambaBanner
import ru.lorrevio.client.v2.formbuilder.model.v5.FieldDtoV5
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.RetrofitResponseApi5

/** Form fields, promo banners and replies as the Api5 client's gson reads and writes them. */
@RunWith(AndroidJUnit4::class)
class Api5GsonTest {

    /**
     * Only the gson is used, so the creator gets null for all three arguments.
     */
    private val gson = Api5ClientCreator(null, null, null).gson

    @Test
    fun anIntArrayValueIsReadAsARange() {
        val field = gson.fromJson("""{"name":"age","value":[18,30]}""", FieldDtoV5::class.java)

        // An array of two ints gets type 3 and fills both range bounds from its two items.
        assertEquals(3, field.fieldValue!!.type)
        assertEquals(18, field.rangeFromValue)
        assertEquals(30, field.rangeToValue)
    }

    @Test
    fun primitiveValuesKeepTheirOwnType() {
        fun typeOf(value: String) = gson.fromJson("""{"name":"f","value":$value}""", FieldDtoV5::class.java).fieldValue!!.type

        assertEquals(4, typeOf("\"text\""))
        assertEquals(1, typeOf("true"))
        assertEquals(2, typeOf("7"))
    }

    @Test
    fun aWrittenPromoBannerIsReadBack() {
        val banner = PromoMambaBanner().apply {
            title = "Top"; launchKey = "vip"; urlClick = "https://x/click"; urlBanner = "https://x/96.png"
        }

        val copy = gson.fromJson(gson.toJson(banner), PromoMambaBanner::class.java)

        assertEquals("Top", copy.title)
        assertEquals("vip", copy.launchKey)
        assertEquals("https://x/click", copy.urlClick)
        assertEquals("https://x/96.png", copy.urlBanner)
    }

    @Test
    fun aRepliesMiniProfileSetsTheMenuBadgeToItsUnreadMessages() {
        val reply = gson.fromJson(
            """{"profile":{"id":7,"name":"Anna","login":"anna","age":30,"unreadMessages":2,"gender":"FEMALE"}}""",
            RetrofitResponseApi5::class.java
        )

        // The badge is checked only after preprocess, which handles the mini profile.
        reply.preprocess()

        assertEquals(2, Injector.getComponent().accountGateway().getMenuBadgeCount())
    }
}
