/*
 * Describes the art shown at the top of a cascade field screen, either as a Lottie asset path or
 * as an image resource id, and supplies ready-made values of it. forCascadeField maps each
 * CascadeField to its animation, while the other factories and lookForAge cover screens not tied
 * to one field. CascadeBaseFieldScreen checks the path before the image, so a value with both set
 * shows only the animation.
 */
package ru.lorrevio.client.v3.ui.cascade.compose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.v3.ui.cascade.CascadeField

@Parcelize
data class DatingFieldArt(
    val lottieResPath: String? = null,
    val imageRes: Int? = null
): Parcelable {
    companion object {
        fun forCascadeField(cascadeField: CascadeField): DatingFieldArt {
            // The when is an expression with no else branch, so it must cover every CascadeField
            // case, and a new case will not compile until it gets an entry here.
            return when (cascadeField) {
                CascadeField.HEIGHT -> DatingFieldArt(
                    lottieResPath = "lottie/settings-cascad-height.lottie"
                )
                CascadeField.WEIGHT -> DatingFieldArt(
                    lottieResPath = "lottie/settings-cascad-kg.lottie"
                )
                CascadeField.ALCOHOL_ATTITUDE -> DatingFieldArt(
                    lottieResPath = "lottie/settings-cascad-alcohol.lottie"
                )
                CascadeField.APPEARANCE -> DatingFieldArt(
                    lottieResPath = "lottie/settings-cascad-appearance.lottie"
                )
                CascadeField.CHILDREN -> DatingFieldArt(
                    lottieResPath = "lottie/settings-cascad-children.lottie"
                )
                CascadeField.CONSTITUTION -> DatingFieldArt(
                    lottieResPath = "lottie/settings-cascad-physique.lottie"
                )
                CascadeField.EDUCATION -> DatingFieldArt(
                    lottieResPath = "lottie/settings-cascad-education.lottie"
                )
                CascadeField.HOME_STATUS -> DatingFieldArt(
                    lottieResPath = "lottie/settings-cascad-home.lottie"
                )
                CascadeField.MATERIAL_STATUS -> DatingFieldArt(
                    lottieResPath = "lottie/settings-cascad-money.lottie"
                )
                CascadeField.ORIENTATION -> DatingFieldArt(
                    lottieResPath = "lottie/settings-cascad-gender.lottie"
                )
                CascadeField.SMOKING_ATTITUDE -> DatingFieldArt(
                    lottieResPath = "lottie/settings-cascad-cigarette.lottie"
                )
                CascadeField.DATING_GOALS -> DatingFieldArt(
                    lottieResPath = "lottie/settings-cascad-periscope.lottie"
                )
                CascadeField.KNOWN_LANGUAGES -> DatingFieldArt(
                    lottieResPath = "lottie/settings-cascad-language.lottie"
                )
            }
        }

        /**
         * Each factory call builds a fresh instance with only the Lottie path set and imageRes
         * left null.
         */
        fun turtleArt(): DatingFieldArt {
            return DatingFieldArt(
                lottieResPath = "lottie/settings-cascad-turtle.lottie"
            )
        }

        fun flamingoArt(): DatingFieldArt {
            return DatingFieldArt(
                lottieResPath = "lottie/settings-cascad-flamingo.lottie"
            )
        }

        /** The age range screen's art: no animation of its own is named anywhere, so it shows none. */
        val lookForAge = DatingFieldArt()

        /**
         * Unlike lookForAge, which is one shared value with both fields null, this sets a path, so
         * the screen shows an animation.
         */
        fun tripsArt(): DatingFieldArt {
            return DatingFieldArt(
                lottieResPath = "lottie/settings-cascad-trips.lottie"
            )
        }
    }
}
