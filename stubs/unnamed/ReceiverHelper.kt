// Stand-in for VK's ReceiverHelper (broadcast receiver bookkeeping of VK's location kit; no registry
// serves it, the files name it unnamed.ReceiverHelper): the type only, as the project calls none of it.
package unnamed

class ReceiverHelper
