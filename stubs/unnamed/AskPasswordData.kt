// Stand-in for what VK's ask-password screen (a sign-in service; no registry serves it) gets to ask the
// password for; it travels in an intent.
package unnamed

import android.os.Parcelable

interface AskPasswordData : Parcelable
