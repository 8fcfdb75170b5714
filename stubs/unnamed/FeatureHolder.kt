// Stand-in for the feature switches of VK's sign-in kit (a sign-in service; no registry serves it) that the
// files name unnamed.FeatureHolder: sign-in with VK is not rebuilt and no caller reaches a member of it.
package unnamed

class FeatureHolder
