// Stand-in for VK's CyclicAdapter (a pager adapter that repeats its items in cycles, VK's core view kit;
// no registry serves it, the files name it unnamed.CyclicAdapter): how many real items one cycle holds.
package unnamed

interface CyclicAdapter {
    fun getRealCount(): Int
}
