// Stand-in for the stat screen config of VK's modal sheets (no registry serves it; the files name it
// unnamed.ModalScreenConfig and unnamed.SakScreenInfo): the screen a sheet stands for and whether
// its log is forced.
package unnamed

import com.vk.stat.sak.scheme.SchemeStatSak

data class ModalScreenConfig(val screen: SchemeStatSak.EventScreen, val force: Boolean)
