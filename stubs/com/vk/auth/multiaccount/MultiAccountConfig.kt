// Stand-in for the multi-account settings of VK's sign-in kit (a sign-in service; no registry serves it):
// no caller reaches a member of it.
package com.vk.auth.multiaccount

interface MultiAccountConfig
