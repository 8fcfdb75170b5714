// Stand-in for the missing part of the edna chat center SDK: the marker of the style of one view,
// which ViewFabric applies.
package edna.chatcenter.ui.visual.uiStyle.settings.components

interface ComponentStyle
