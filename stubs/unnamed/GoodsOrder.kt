// Stand-in for VK's GoodsOrder (a goods order's status with its id, VK's superapp kit; no registry
// serves it, the files name it unnamed.GoodsOrder).
package unnamed

class GoodsOrder(val goodsOrderStatus: GoodsOrderStatus, val orderId: Int)
