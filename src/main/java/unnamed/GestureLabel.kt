/*
 * Builds the verification gesture instruction in toString, reading resources from the application
 * context each time it is called. The gesture name is turned into its PhotoGesture with valueOf,
 * that constant into a gesture string, and the string is put into the instruction template for the
 * gender.
 */
package unnamed

import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v2.domain.verificatoin.PhotoGesture

/**
 * The instruction shown while the verification photo is taken: the gesture to make (by its
 * PhotoGesture name), worded for the user's gender; any gender but FEMALE gets the male wording.
 */
class GestureLabel(private val gender: Gender, private val gestureName: String) {

    override fun toString(): String {
        val context = MambaApplication.getContext()
        // valueOf throws IllegalArgumentException for a name that matches no PhotoGesture
        // constant; the when has no else branch, so it covers each constant of the enum.
        val gesture = when (PhotoGesture.valueOf(gestureName)) {
            PhotoGesture.THUMPS_UP -> R.string.verification_gesture_thumps_up
            PhotoGesture.HORNS -> R.string.verification_gesture_horns
            PhotoGesture.INDEX_FINDER_NEAR_FACE -> R.string.verification_gesture_index_finger_near_face
            PhotoGesture.FIVE_FINGERS -> R.string.verification_gesture_five_fingers
            PhotoGesture.V -> R.string.verification_gesture_v
            PhotoGesture.LITTLE_FINGER_NEAR_FACE -> R.string.verification_gesture_little_finger_near_face
            PhotoGesture.FUCK -> R.string.verification_gesture_fuck
            PhotoGesture.EAR -> R.string.verification_gesture_ear
            PhotoGesture.FIST -> R.string.verification_gesture_fist
            PhotoGesture.OK -> R.string.verification_gesture_ok
        }
        val instruction = if (gender == Gender.FEMALE) {
            R.string.verification_gesture_instruction_f
        } else {
            R.string.verification_gesture_instruction_m
        }
        // The gesture text fills the instruction's format argument, for example the FEMALE
        // template with the OK gesture's text inserted.
        return context.getString(instruction, context.getString(gesture))
    }
}
