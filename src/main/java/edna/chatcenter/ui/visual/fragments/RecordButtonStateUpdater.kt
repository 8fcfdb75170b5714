/*
 * Sets up the voice record button by checking, in order, audio permission and then whether the
 * recorder's default file extension is allowed. If either check fails, recording is turned off and
 * a click listener takes over. That listener either requests permission or shows an error balloon.
 * When both checks pass, recording is turned back on and the listener is removed. Calling the
 * updater again after a permission change therefore restores normal recording.
 */
package edna.chatcenter.ui.visual.fragments

import android.view.View
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.main.ContextHolder
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.ChatConfig
import edna.chatcenter.ui.visual.styles.permissions.PermissionDescriptionType
import edna.chatcenter.ui.visual.utils.Balloon
import edna.chatcenter.ui.visual.views.recordview.VoiceRecordButton
import edna.chatcenter.ui.visual.views.recordview.VoiceRecordOnRecordClickListener
import kotlinx.coroutines.CoroutineScope

internal class RecordButtonStateUpdater(
    private val recordButton: VoiceRecordButton?,
    private val fragment: ChatFragment,
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        val permissions = fragment.permissionChecker

        // Permission is checked first, so a disallowed extension is only reported once audio
        // recording is permitted.
        if (!permissions.isRecordAudioPermissionGranted()) {
            recordButton?.setListenForRecord(false)

            recordButton?.setOnRecordClickListener(
                object : VoiceRecordOnRecordClickListener {
                    override fun onClick(v: View?) {
                        // The config is resolved at click time rather than when the listener is
                        // set; if none is registered, the click does nothing.
                        val chatConfig = lazy {
                            LocatorContext.locator.resolveInstanceOrNull(ChatConfig::class)?.instance as? ChatConfig
                        }
                        if (chatConfig.value == null) {
                            return
                        }
                        // With description dialogs enabled, the user sees an explanation before
                        // the permission request. Both paths pass the same request code, 204.
                        if (chatConfig.value?.permissionsDescriptionDialogsEnabled == true) {
                            fragment.showSafelyPermissionDescriptionDialog(
                                PermissionDescriptionType.RECORD_AUDIO,
                                204
                            )
                        } else {
                            fragment.startRecordAudioPermissionActivity(204)
                        }
                    }
                }
            )
        } else if (!fragment.chatController.isFileExtensionAllowed(fragment.recorder?.getDefaultConfig(fragment.fileNameDateFormat))) {
            recordButton?.setListenForRecord(false)

            recordButton?.setOnRecordClickListener(
                object : VoiceRecordOnRecordClickListener {
                    override fun onClick(v: View?) {
                        Balloon.show(
                            ContextHolder.context,
                            fragment.getString(R.string.ecc_errors_not_allowed_file_extension)
                        )
                        // The logged extension is read from the recorder's current output format,
                        // not from the default config checked above.
                        LoggerEdna.warning("Недопустимый формат файла при попытке записи: ${fragment.uiFileUtils.mediaRecorderOutputFormatToTxtExtension(fragment.recorder?.currentConfig?.outputFormat)}")
                    }
                }
            )
        } else {
            // Passing null clears any listener set by an earlier call, so a press records normally
            // again.
            recordButton?.setListenForRecord(true)
            recordButton?.setOnRecordClickListener(null)
        }
    }
}
