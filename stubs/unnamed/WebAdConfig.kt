// Stand-in for VK's WebAdConfig (a mini app's ad settings; VK's superapp kit, no registry serves it, the
// files name it unnamed.WebAdConfig): the type only, as the project reads none of it.
package unnamed

class WebAdConfig
