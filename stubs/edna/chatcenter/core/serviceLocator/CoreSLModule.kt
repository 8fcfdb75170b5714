// Stand-in for the missing part of the edna chat center SDK: the core module, which is the
// registration list written in CoreSLModuleRegistration.
package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.serviceLocator.core.LocatorModule

internal val coreSLModule: (LocatorModule) -> Unit = CoreSLModuleRegistration
