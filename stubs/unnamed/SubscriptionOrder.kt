// Stand-in for VK's SubscriptionOrder (the answer to a mini app's subscription order, VK's superapp kit;
// no registry serves it, the files name it unnamed.SubscriptionOrder): the order as VK's API answered it.
package unnamed

import com.vk.superapp.api.dto.app.WebOrderInfo

class SubscriptionOrder(val orderInfo: WebOrderInfo)
