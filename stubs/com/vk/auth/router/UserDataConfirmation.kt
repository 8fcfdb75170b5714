// Stand-in for the user data confirmation step of VK's sign-in screens (VK's auth kit, a sign-in service;
// no registry serves it): the API config it runs with, the access token when there is one, and how it
// navigates.
package com.vk.auth.router

class UserDataConfirmation(
    val apiConfigValue: String,
    val accessToken: String?,
    val navigationConfig: AuthNavigationConfig
)
