package com.vk.superapp.core.errors

/**
 * No AppInit exception
 *
 * @param msg custom message
 */
class NoAppInitException @JvmOverloads constructor(msg: String = "App has not called AppInit") : RuntimeException(msg)
