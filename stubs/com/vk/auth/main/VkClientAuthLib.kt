// Stand-in for VK's VkClientAuthLib of the sign-in kit (no registry serves it): the client's sign-in
// settings; only the members called.
package com.vk.auth.main

object VkClientAuthLib {

    /** The client's legal links; none until the client sets them. */
    var legalInfo: VkClientLegalInfo = VkClientLegalInfo("", "", null)
}
