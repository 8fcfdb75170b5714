// Stands in for the app's server (see stubs/server/README.md): the calls of the showcases, purchases, gifts,
// payment settings and the "this is me" card. Api6Routes falls back here for the paths it does not serve. Answers
// follow the app's response classes; failures take the same shapes as in Api6Routes.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** A bank card the server keeps for repeat payments (the app's PaymentDetails). */
class StoredCard(val id: Long, val userId: Long, val pan: String, val expired: String, val holder: String)

/** An order a showcase opened: what it sells, and what the user placed in it (days or coins; a gift's price) and paid. */
class Order(val id: String, val userId: Long, val service: String) {
    @Volatile var placed: Int? = null
    @Volatile var paid = false
    /** The gift a gifts order sends once it is paid. */
    @Volatile var gift: SentGift? = null
}

/** What the sales side of the server holds, kept per server state. */
/** A gift one user sent another. */
class SentGift(val from: Long, val to: Long, val giftId: Int, val text: String?, val anonymous: Boolean)

/** A gift on the showcase: its id, name, price in coins (0 = free). */
class GiftOffer(val giftId: Int, val name: String, val coins: Int)

class SalesState {
    val gifts = java.util.concurrent.CopyOnWriteArrayList<SentGift>()
    val giftOffers = listOf(GiftOffer(101, "Rose", 0), GiftOffer(102, "Bear", 30), GiftOffer(103, "Ring", 90))
    val cards = java.util.concurrent.CopyOnWriteArrayList<StoredCard>()
    val orders = java.util.concurrent.ConcurrentHashMap<String, Order>()
    val nextId = java.util.concurrent.atomic.AtomicLong(1)

    companion object {
        private val all = java.util.Collections.synchronizedMap(java.util.WeakHashMap<ServerState, SalesState>())
        fun of(state: ServerState): SalesState = all.getOrPut(state) { SalesState() }
    }
}

/** VIP periods on sale: product id, days and price in roubles (the tariff is the place in the list, from 1). */
private val vipProducts = listOf(Triple("vip_30", 30, 199.0), Triple("vip_90", 90, 449.0))

/** Coin packs on sale: product id, coins and price in roubles. */
private val coinPacks = listOf(Triple("coins_50", 50, 99.0), Triple("coins_200", 200, 299.0))

class SalesRoutes(private val state: ServerState) {
    private val sales = SalesState.of(state)

    /** API v6 (/v6/...). */
    fun api6(call: Call): String? {
        val route = call.method + " " + call.path.trimEnd('/')
        return when (route) {
            "GET user-cards/this-is-me" -> authorized(call) { user -> thisIsMe(call, user) }
            "GET user-cards/availability" -> authorized(call) { _ -> JsonObject().apply { addProperty("thisIsMe", true) }.toString() }
            "GET billing/subscriptions/list" -> authorized(call) { user -> subscriptions(user) }
            "GET billing/stored_payment_details/list" -> authorized(call) { user -> storedCards(user) }
            "POST billing/stored_payment_details/delete" -> authorized(call) { user -> deleteCard(call, user) }
            "GET profiles/my" -> authorized(call) { user -> myStatuses(call, user) }
            "GET sales/orders/vipSub/showcase" -> authorized(call) { user -> vipShowcase(user) }
            "POST sales/orders/vipSub/placeOrder" -> authorized(call) { user -> placeOrder(call, user, "days") }
            "GET sales/orders/topup/showcase" -> authorized(call) { user -> topupShowcase(user) }
            "POST sales/orders/topup/placeOrder" -> authorized(call) { user -> placeOrder(call, user, "coins") }
            "GET sales/orders/maketop/showcase" -> authorized(call) { user -> makeTopShowcase(user) }
            "GET sales/orders/gifts/showcase/tree" -> authorized(call) { user -> giftsShowcase(call, user) }
            "POST sales/orders/gifts/placeOrder" -> authorized(call) { user -> placeGiftOrder(call, user) }
            "POST billing/v2/requestPayment" -> authorized(call) { user -> requestPayment(call, user) }
            "POST gifts/sendFreeGift" -> authorized(call) { user -> sendFreeGift(call, user) }
            else -> when {
                call.method != "GET" -> null
                call.path.startsWith("billing/v2/tariffs/") -> authorized(call) { user -> tariffs(call, user) }
                call.path.startsWith("billing/v2/payment_type_list/") -> authorized(call) { user -> paymentTypes(call, user) }
                call.path.startsWith("billing/v2/payment_form/BankCards/") -> authorized(call) { user -> paymentForm(call, user) }
                call.path.startsWith("billing/v2/payment_page/") -> authorized(call) { user -> paymentPage(call, user) }
                else -> null
            }
        }
    }

    private fun error(call: Call, status: Int, code: String, message: String): String {
        call.status = status
        return JsonObject().apply { addProperty("code", code); addProperty("message", message) }.toString()
    }

    private fun authorized(call: Call, block: (User) -> String): String {
        val user = state.userOf(call.session) ?: return error(call, 401, "auth", "Authorization required")
        return block(user)
    }

    /** The user's "this is me" card: a PNG drawn for the user (base64) and the links to share it by. */
    private fun thisIsMe(call: Call, user: User): String {
        val image = java.awt.image.BufferedImage(240, 320, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = java.awt.Color(0x2f, 0x6f, 0xeb)
        g.fillRect(0, 0, 240, 320)
        g.color = java.awt.Color((user.id % 200).toInt() + 40, 120, 200)
        g.fillOval(60, 60, 120, 120)
        g.dispose()
        val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        val link = "http://${call.host}/profile/${user.id}"
        return JsonObject().apply {
            addProperty("image", java.util.Base64.getEncoder().encodeToString(png))
            add("urls", JsonArray().apply {
                listOf("url", "system").forEach { m ->
                    add(JsonObject().apply { addProperty("sharingMethod", m); addProperty("url", link) })
                }
            })
        }.toString()
    }

    /** Subscriptions the user pays for: none here, the server holds no paid subscription until a payment. */
    private fun subscriptions(user: User): String = JsonObject().apply {
        add("subscriptions", JsonObject().apply { add("vip", JsonArray()) })
    }.toString()

    private fun storedCards(user: User): String = JsonObject().apply {
        add("d", JsonArray().apply {
            sales.cards.filter { it.userId == user.id }.forEach { c ->
                add(JsonObject().apply {
                    addProperty("id", c.id)
                    addProperty("aggregatorId", 1)
                    addProperty("externalId", "card-${c.id}")
                    addProperty("userId", c.userId)
                    addProperty("paymentType", "BankCards")
                    addProperty("created", "2026-01-01")
                    add("info", JsonObject().apply {
                        addProperty("pan", c.pan); addProperty("expired", c.expired); addProperty("cardholderName", c.holder)
                    })
                })
            }
        })
    }.toString()

    private fun deleteCard(call: Call, user: User): String {
        val id = call.bodyObject().get("id")?.takeIf { !it.isJsonNull }?.asLong
        val card = sales.cards.firstOrNull { it.id == id && it.userId == user.id }
            ?: return error(call, 404, "resource_not_found", "No such card")
        sales.cards.remove(card)
        return JsonObject().toString()
    }

    /** The user's own profile with the statuses asked for (statusNames, comma separated) and the coin balance. */
    private fun myStatuses(call: Call, user: User): String = JsonObject().apply {
        addProperty("aid", user.id)
        addProperty("name", user.name)
        addProperty("gender", if (user.gender == "FEMALE") "F" else "M")
        addProperty("age", java.time.Period.between(user.birth, java.time.LocalDate.now()).years)
        addProperty("balance", user.balance)
        add("statuses", JsonObject().apply {
            call.query["statusNames"].orEmpty().split(',').filter { it == "vip" }.forEach { name ->
                add(name, JsonObject().apply { addProperty("name", name); addProperty("isOn", user.vip) })
            }
        })
    }.toString()

    /** A new order of the service for the user, kept until it is placed. */
    private fun newOrder(user: User, service: String) =
        Order("$service-" + sales.nextId.getAndIncrement(), user.id, service).also { sales.orders[it.id] = it }

    /** The VIP showcase opens an order; its tariffs are asked for next by service and order. */
    private fun vipShowcase(user: User): String {
        val order = newOrder(user, "vip")
        return JsonObject().apply {
            addProperty("orderId", order.id)
            addProperty("serviceId", order.service)
            add("products", JsonArray().apply {
                vipProducts.forEachIndexed { i, (id, days, _) ->
                    add(JsonObject().apply { addProperty("id", id); addProperty("days", days); addProperty("tariff", i + 1) })
                }
            })
        }.toString()
    }

    /** The coins showcase: the packs on sale, in a new top-up order. */
    private fun topupShowcase(user: User): String {
        val order = newOrder(user, "topup")
        return JsonObject().apply {
            addProperty("orderId", order.id)
            addProperty("serviceId", order.service)
            add("products", JsonArray().apply {
                coinPacks.forEachIndexed { i, (id, coins, _) ->
                    add(JsonObject().apply { addProperty("id", id); addProperty("coins", coins); addProperty("tariff", i + 1) })
                }
            })
        }.toString()
    }

    /** The up showcase: a new up order with the user's place in search (30th, out of the top 20). */
    private fun makeTopShowcase(user: User): String {
        val order = newOrder(user, "maketop")
        return JsonObject().apply {
            addProperty("orderId", order.id); addProperty("serviceId", order.service)
            addProperty("tariff", 1); addProperty("place", 30)
        }.toString()
    }

    /** Tariffs of an order: VIP periods, coin packs and the up are paid in Google Play under the product id, gifts in coins. */
    private fun tariffs(call: Call, user: User): String {
        val parts = call.path.trimEnd('/').split('/')
        val order = sales.orders[parts.last()]?.takeIf { it.userId == user.id && it.service == parts[parts.size - 2] }
            ?: return error(call, 404, "resource_not_found", "No such order")
        val tariffs = JsonArray()
        if (order.service == "gifts") {
            // Gifts are paid in coins from the account balance.
            sales.giftOffers.forEachIndexed { i, g ->
                tariffs.add(tariff(i + 1, g.coins, i == 0, "Coins", g.coins.toDouble(), "coins", g.name, "gift_${g.giftId}"))
            }
        } else if (order.service == "maketop") {
            tariffs.add(tariff(1, 0, true, "GooglePlay", 149.0, "RUB", "Up in search", "maketop_1"))
        } else if (order.service == "topup") {
            coinPacks.forEachIndexed { i, (id, coins, price) ->
                tariffs.add(tariff(i + 1, coins, i == 0, "GooglePlay", price, "RUB", "$coins coins", id))
            }
        } else {
            vipProducts.forEachIndexed { i, (id, days, price) ->
                tariffs.add(tariff(i + 1, 0, i == 0, "GooglePlay", price, "RUB", "VIP for $days days", id))
            }
        }
        return JsonObject().apply { add("tariffs", tariffs) }.toString()
    }

    private fun tariff(id: Int, coins: Int, chosen: Boolean, paymentType: String, amount: Double, currency: String,
                       description: String, productId: String) = JsonObject().apply {
        addProperty("tariff", id)
        addProperty("coins", coins)
        addProperty("chosen", chosen)
        add("instantPayment", JsonObject().apply {
            addProperty("paymentType", paymentType)
            addProperty("amount", amount)
            addProperty("currency", currency)
            addProperty("profit", 0)
            addProperty("description", description)
            addProperty("productId", productId)
        })
    }

    /**
     * Places the order (the chosen days of VIP or coins of a top-up, under [volume]); the service is given only once
     * the payment for it is confirmed.
     */
    private fun placeOrder(call: Call, user: User, volume: String): String {
        val order = sales.orders[call.str("orderId")]?.takeIf { it.userId == user.id }
            ?: return error(call, 404, "resource_not_found", "No such order")
        order.placed = call.bodyObject().get(volume)?.takeIf { !it.isJsonNull }?.asInt
        return JsonObject().toString()
    }

    /** The user's placed VIP or top-up order named last in the path, with its tariff: (tariff id, what it buys, price). */
    private fun placedOrder(call: Call, user: User): Pair<Order, Triple<Int, String, Double>>? {
        val order = sales.orders[call.path.trimEnd('/').substringAfterLast('/')]?.takeIf { it.userId == user.id } ?: return null
        val products = when (order.service) { "vip" -> vipProducts; "topup" -> coinPacks; else -> return null }
        val i = products.indexOfFirst { it.second == order.placed }.takeIf { it >= 0 } ?: return null
        val what = if (order.service == "vip") "VIP for ${order.placed} days" else "${order.placed} coins"
        return order to Triple(i + 1, what, products[i].third)
    }

    /** The ways to pay a placed order besides the store: a bank card, on the server's payment page. */
    private fun paymentTypes(call: Call, user: User): String {
        val (order, t) = placedOrder(call, user) ?: return error(call, 404, "resource_not_found", "No such order")
        return JsonObject().apply {
            add("PaymentTypes", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("type", "BankCards"); addProperty("description", "Bank card"); addProperty("chosen", true)
                    add("tariffs", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("tariff", t.first); addProperty("chosen", true); addProperty("price", t.third)
                            addProperty("profit", "0"); addProperty("volume", order.placed); addProperty("currency", "RUB")
                            addProperty("productId", ""); addProperty("description", t.second)
                        })
                    })
                })
            })
        }.toString()
    }

    /** The bank card form of a placed order: the server's payment page, shown in the app's web view. */
    private fun paymentForm(call: Call, user: User): String {
        val (order, t) = placedOrder(call, user) ?: return error(call, 404, "resource_not_found", "No such order")
        return JsonObject().apply {
            addProperty("type", "UrlForIframe")
            add("params", JsonObject().apply {
                addProperty("url", "http://${call.host}/v6/billing/v2/payment_page/${order.id}/")
                addProperty("flowDescription", t.second); addProperty("priceDescription", "${t.third} RUB")
            })
        }.toString()
    }

    /** The payment page of a placed order: what it buys, its price and the user's stored cards; it takes no payment. */
    private fun paymentPage(call: Call, user: User): String {
        val (_, t) = placedOrder(call, user) ?: return error(call, 404, "resource_not_found", "No such order")
        call.exchange.responseHeaders.set("Content-Type", "text/html; charset=utf-8")
        val cards = sales.cards.filter { it.userId == user.id }.joinToString("") { "<li>${it.pan} (${it.expired})</li>" }
        return "<html><body><h1>${t.second}</h1><p>${t.third} RUB</p><ul>$cards<li>New card</li></ul>" +
            "<p>Payments are not taken here.</p></body></html>"
    }

    /** The gifts showcase for sending to userId: one category of gifts, each with its tariff and image. */
    private fun giftsShowcase(call: Call, user: User): String {
        val to = call.query["userId"]?.toLongOrNull()?.let { state.users[it] }
            ?: return error(call, 404, "resource_not_found", "No such user")
        val order = newOrder(user, "gifts")
        return JsonObject().apply {
            addProperty("orderId", order.id)
            addProperty("serviceId", order.service)
            add("categories", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("categoryId", 1)
                    addProperty("name", "For ${to.name}")
                    add("gifts", JsonArray().apply {
                        sales.giftOffers.forEachIndexed { i, g ->
                            add(JsonObject().apply {
                                addProperty("id", "gift-${g.giftId}")
                                addProperty("giftId", g.giftId)
                                addProperty("tariff", i + 1)
                                addProperty("free", g.coins == 0)
                                add("image", JsonObject().apply {
                                    addProperty("name", g.name.lowercase())
                                    add("formats", JsonArray().apply { add(1) })
                                })
                            })
                        }
                    })
                })
            })
            add("imageFormats", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("formatId", 1)
                    addProperty("type", "png")
                    addProperty("urlTemplate", "http://${call.host}/static/gifts/%s.png")
                    addProperty("width", 96)
                    addProperty("height", 96)
                })
            })
        }.toString()
    }

    /** Places a paid gift for userId in the gifts order at the gift's price in coins; it is sent once the order is paid. */
    private fun placeGiftOrder(call: Call, user: User): String {
        val b = call.bodyObject()
        val order = sales.orders[call.str("orderId")]?.takeIf { it.userId == user.id && it.service == "gifts" }
            ?: return error(call, 404, "resource_not_found", "No such order")
        val to = b.get("userId")?.takeIf { !it.isJsonNull }?.asLong?.let { state.users[it] }
            ?: return error(call, 404, "resource_not_found", "No such user")
        val giftId = b.get("giftImageId")?.takeIf { !it.isJsonNull }?.asInt
        val offer = sales.giftOffers.firstOrNull { it.giftId == giftId && it.coins > 0 }
            ?: return error(call, 400, "invalid_input", "No such paid gift")
        order.placed = offer.coins
        order.gift = SentGift(user.id, to.id, offer.giftId, call.str("text"), b.get("hidden")?.asBoolean ?: false)
        return JsonObject().toString()
    }

    /** Pays a placed gifts order from the coin balance; a balance short of the price leaves the order unpaid. */
    private fun requestPayment(call: Call, user: User): String {
        val order = sales.orders[call.str("orderId")]?.takeIf { it.userId == user.id }
        val price = order?.placed?.takeIf { order.gift != null && call.str("paymentType") == "Coins" }
            ?: return error(call, 404, "resource_not_found", "No such order to pay in coins")
        if (order.paid) return error(call, 400, "order_was_already_paid", "The order is paid")
        if (user.balance < price) return error(call, 400, "payment_required", "Not enough coins")
        user.balance -= price
        order.paid = true
        sales.gifts += order.gift!!
        return JsonObject().toString()
    }

    /** A free gift reaches the other user at once. */
    private fun sendFreeGift(call: Call, user: User): String {
        val b = call.bodyObject()
        val to = b.get("toUserId")?.takeIf { !it.isJsonNull }?.asLong?.let { state.users[it] }
            ?: return error(call, 404, "resource_not_found", "No such user")
        val giftId = b.get("giftId")?.takeIf { !it.isJsonNull }?.asInt
        val offer = sales.giftOffers.firstOrNull { it.giftId == giftId }
            ?: return error(call, 400, "invalid_input", "No such gift")
        if (offer.coins != 0) return error(call, 400, "invalid_input", "This gift is not free")
        sales.gifts += SentGift(user.id, to.id, offer.giftId, call.str("text"), b.get("isAnonymous")?.asBoolean ?: false)
        return JsonObject().toString()
    }
}
