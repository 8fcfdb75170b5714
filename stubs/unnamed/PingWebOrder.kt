// Stand-in for VK's PingWebOrder (the answer to pinging a mini app order, VK's superapp kit; no
// registry serves it, the files name it unnamed.PingWebOrder).
package unnamed

import com.vk.superapp.api.dto.app.WebOrderInfo

class PingWebOrder(val webOrderInfo: WebOrderInfo?)
