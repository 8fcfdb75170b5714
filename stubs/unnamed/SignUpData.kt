// Stand-in for what a completed sign-up of VK's sign-in kit gathered (a sign-in service; no registry serves
// it): it is kept across the sign-in screen's recreation; no caller reads a member of it.
package unnamed

import android.os.Parcelable

interface SignUpData : Parcelable
