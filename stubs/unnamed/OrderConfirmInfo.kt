// Stand-in for VK's OrderConfirmInfo (what the superapp's order confirmation shows, VK's superapp kit; no
// registry serves it, the files name it unnamed.OrderConfirmInfo): its title, description and image.
package unnamed

class OrderConfirmInfo(val title: String, val description: String, val imageUrl: String?)
