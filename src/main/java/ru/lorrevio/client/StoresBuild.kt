/*
 * Describes each app store the client can ship through as one constant with four strings: a
 * display name, a store-specific URI, the package of the store's own app, and a web link to the
 * listing. The entries carry no behaviour; callers read a constant's fields, and the companion's
 * default yields GOOGLE_PLAY.
 */
package ru.lorrevio.client

/**
 * rateIntentUri uses each store's own scheme in most entries, but RUSTORE and NASHSTORE put the
 * same https address here as in storeHttpLink.
 */
enum class StoresBuild(
    val storeName: String,
    val rateIntentUri: String,
    val storeAppPackageName: String,
    val storeHttpLink: String
) {
    GOOGLE_PLAY("GooglePlay",
                "market://details?id=com.example.app",
                "com.android.vending",
                "https://play.google.com/store/apps/details?id=com.example.app"),
    APP_GALLERY("AppGallery",
                "appmarket://details?id=com.example.app",
                "com.huawei.appmarket",
                "https://appgallery.cloud.huawei.com/ag/n/app/YOUR_APPGALLERY_APP_ID"),
    SAMSUNG("Samsung",
            "samsungapps://AppRating/com.example.app",
            "com.sec.android.app.samsungapps",
            "https://apps.samsung.com/appquery/AppRating.as?appId=com.example.app"),
    /**
     * OPPO, APK_PURE and VIVO keep their own URI scheme and package but point storeHttpLink at the
     * Google Play page.
     */
    OPPO("Oppo",
         "oppomarket://details?id=com.example.app",
         "com.oppo.market",
         "https://play.google.com/store/apps/details?id=com.example.app"),
    XIAOMI("Xiaomi",
           "mimarket://details?id=com.example.app",
           "com.xiaomi.mipicks",
           "https://global.app.mi.com/details?lo=RU&la=ru&id=com.example.app"),
    APK_PURE("ApkPure",
             "apkpure://details?id=com.example.app",
             "com.apkpure.aegon",
             "https://play.google.com/store/apps/details?id=com.example.app"),
    VIVO("Vivo",
         "vivomarket://details?id=com.example.app",
         "com.vivo.appstore",
         "https://play.google.com/store/apps/details?id=com.example.app"),
    RUSTORE("Rustore",
            "https://apps.rustore.ru/app/com.example.app",
            "ru.vk.store",
            "https://apps.rustore.ru/app/com.example.app"),
    /**
     * TRASHBOX repeats every GOOGLE_PLAY string except storeName, so code that compares URIs or
     * packages cannot tell the two apart.
     */
    TRASHBOX("Trashbox",
             "market://details?id=com.example.app",
             "com.android.vending",
             "https://play.google.com/store/apps/details?id=com.example.app"),
    NASHSTORE("Nashstore",
             "https://store.nashstore.ru/store/YOUR_NASHSTORE_APP_ID",
             "com.nashstore",
             "https://store.nashstore.ru/store/YOUR_NASHSTORE_APP_ID"),
    UNKNOWN("Other",
            "market://details?id=com.example.app",
            "com.android.vending",
            "https://play.google.com/store/apps/details?id=com.example.app");

    companion object {
        /**
         * A getter, so it reads DEFAULT_STORE on each access.
         */
        val default
            get() = StoresBuild.DEFAULT_STORE

        private val DEFAULT_STORE = GOOGLE_PLAY
    }

}
