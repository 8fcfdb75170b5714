// Stand-in for VK's GoodsOrderStatus (the state of a goods order of VK's superapp kit; no registry
// serves it, the files name it unnamed.GoodsOrderStatus): the type only, as the project reads none of it.
package unnamed

class GoodsOrderStatus
