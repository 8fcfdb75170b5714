// Stand-in for part of VK ID (com.vk.id:vkid; no registry serves it). Sign-in is not rebuilt.
// Plain stand-in: the VK captcha screen is not rebuilt, so requests pass through unchanged and a
// captcha error reaches the caller as the API answered it.
package com.vk.id.captcha.okhttp.api

import okhttp3.Interceptor
import okhttp3.Response

class CaptchaHandlingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
