// Stand-in for what an outside sign-in of VK's sign-in kit is for (a sign-in service; no registry serves
// it): signing in, or turning the service on for the account.
package com.vk.auth.oauth

enum class VkOAuthGoal { AUTH, ACTIVATION }
