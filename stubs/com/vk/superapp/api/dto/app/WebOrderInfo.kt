// Stand-in for VK's WebOrderInfo (what VK's API answers about a mini app order; no registry serves it):
// the type only, as the project reads none of it.
package com.vk.superapp.api.dto.app

class WebOrderInfo
