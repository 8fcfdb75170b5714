// Stand-in for VK's existing profile data of the sign-up (VK's auth kit, a sign-in service; no registry
// serves it, the files name it unnamed.ExistingProfileData): the VK profile that the entered login
// already has, and how its password step goes.
package unnamed

class ExistingProfileData(
    val login: String,
    val profile: UserProfile,
    val isPasswordShown: Boolean,
    val sid: String,
    val canSkipPassword: Boolean
)
