/*
 * Returns the camera image file from the fragment's file utilities, built with the application
 * context.
 */
package edna.chatcenter.ui.visual.fragments

import androidx.fragment.app.FragmentActivity
import java.io.File

internal suspend fun externalCameraPhotoFile(fragment: ChatFragment, activity: FragmentActivity): File =
    fragment.fileUtils.getCameraImageFile(activity.applicationContext)
