/*
 * Classifies a link string from a chat message into a side effect, or returns null when the string
 * matches no rule. The checks run in order, so an absolute URL that contains a
 * /profile/<digits>/field path still becomes OpenLink. The profile rule matches anywhere in the
 * string, while the upload rule needs exact equality.
 */
package ru.lorrevio.client.v3.ui.chat

import android.net.Uri
import java.util.regex.Pattern
import javax.inject.Inject
import ru.lorrevio.client.navigation.Navigator

private val profileFieldPattern = Pattern.compile("/profile/(\\d+)/field")

class ChatMessageLinksInteractor @Inject constructor(
		private val navigator: Navigator
) {

	fun parseLink(url: String): ChatSideEffect? = when {
		Uri.parse(url).isAbsolute -> ChatSideEffect.OpenLink(url)
		profileFieldPattern.matcher(url).find() -> ChatSideEffect.OpenCascadeEditProfile
		url == UPLOAD_ALBUM_LINK -> ChatSideEffect.OpenUploadContent
		else -> null
	}

	private companion object {

		const val UPLOAD_ALBUM_LINK = "/upload/album"
	}
}
