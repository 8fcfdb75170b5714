// Stand-in for the host activity of VK's sign-in kit (VK's auth kit, a sign-in service; no registry
// serves it): its sign-in screens are not rebuilt, so it shows what its subclass sets.
package com.vk.auth.main

import androidx.appcompat.app.AppCompatActivity

open class VkClientAuthActivity : AppCompatActivity()
