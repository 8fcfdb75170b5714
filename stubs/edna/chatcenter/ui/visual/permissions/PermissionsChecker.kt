// Stand-in for the missing part of the edna chat center SDK: runtime permission checks of the chat;
// the UI module registers it, nothing in the chat asks it yet.
package edna.chatcenter.ui.visual.permissions

class PermissionsChecker
