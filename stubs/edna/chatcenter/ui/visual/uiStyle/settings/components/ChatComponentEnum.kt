// Stand-in for the missing part of the edna chat center SDK: the marker of the keys that pick a
// style of a component.
package edna.chatcenter.ui.visual.uiStyle.settings.components

interface ChatComponentEnum
