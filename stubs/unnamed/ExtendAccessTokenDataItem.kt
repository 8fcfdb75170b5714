// Stand-in for VK's ExtendAccessTokenDataItem (data an app asks to extend a silent token with, VK's auth
// kit, a sign-in service; no registry serves it, the files name it unnamed.ExtendAccessTokenDataItem).
package unnamed

class ExtendAccessTokenDataItem(val key: String, val value: String)
