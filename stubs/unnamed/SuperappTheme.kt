// Stand-in for VK's superapp theme (the light or dark look of VK's superapp screens; no registry serves
// it, the files reach it as SuperAppApi.currentTheme).
package unnamed

enum class SuperappTheme { LIGHT, DARK }
