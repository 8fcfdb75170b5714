/*
 * Runs a support form screen. User actions go to the view's model (vm), and photos from the
 * photo-pick interactor are checked before their URI is stored in vm.photoUri. The interactor is
 * attached on ON_CREATE and detached on ON_DESTROY, so pick callbacks arrive only between those
 * two events. submitForm reads the stored URI, resolves it to a file and passes it with the form
 * fields to vm.sendForm. A photo that fails the check leaves the stored URI unchanged and shows a
 * notice instead.
 */
package ru.lorrevio.client.v3.mvp.support_form.presenter

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.mamba.lite.R
import java.io.File
import ru.lorrevio.client.v3.domain.interactors.PickUpPhotoInteractor
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import unnamed.FileUtils
import unnamed.Logger
import unnamed.SupportFormContract
import unnamed.SupportFormView

class SupportFormPresenter(
        view: SupportFormView,
        private val pickUpPhotoInteractor: PickUpPhotoInteractor,
        private val noticeInteractor: NoticeInteractor
) : BaseLifecyclePresenter<SupportFormView>(view), SupportFormContract {

    companion object {
        val TAG = SupportFormPresenter::class.java.simpleName
    }

    /**
     * Receives pick results once attached in onCreate. Cancel and permission denial are only
     * logged and leave the current photo as it was.
     */
    private val pickUpListener = object : PickUpPhotoInteractor.Callback {

        override fun onCancelled() {
            Logger.d(logTag(), "onCancelled")
        }

        override fun onPhotosPicked(imageUriArray: ArrayList<Uri>) {
            // Only the first URI is taken; any further picked URIs are ignored.
            val imageUri = imageUriArray[0]

            Logger.d(logTag(), "onPicked $imageUri")

            // A failed check keeps the previously stored photo URI and shows the image
            // requirements notice.
            if (isValidPhoto(imageUri)) {
                view.vm.photoUri.value = imageUri
            } else {
                showError()
            }
        }

        override fun onPermissionDenied() {
            Logger.d(logTag(), "onSomePermissionsDenied")
        }
    }

    override fun submitForm() {
        // An attached photo whose path cannot be resolved cancels sending the form
        val imageFile = view.vm.photoUri.value?.let {
            val filePath = FileUtils.getPath(view.activityContext, it)
            // This return leaves submitForm itself, not just the lambda, so nothing is sent. With
            // no photo set, imageFile is null and the form is sent without an attachment.
            filePath?.let { File(it) } ?: return
        }
        if (imageFile != null) {
            view.vm.sendForm(view.name, view.login, view.email, view.description, imageFile)
        } else {
            view.vm.sendForm(view.name, view.login, view.email, view.description, null)
        }
    }

    override fun clearPhoto() {
        view.vm.photoUri.value = null
    }

    override fun pickFromGallery() {
        view.vm.pickFromGallery()
    }

    override fun pickFromCamera() {
        view.vm.pickFromCamera()
    }

    override fun checkPhotoPermissions() {
        pickUpPhotoInteractor.checkPermissions()
    }

    override fun cancelUpload() {
        view.vm.cancelUpload()
    }

    // Photo must exist, be at most 500 KB and at least 100x100 px
    private fun isValidPhoto(uri: Uri): Boolean {
        val path = FileUtils.getPath(view.activityContext, uri)
        if (path == null) {
            return false
        }
        val file = File(path)
        if (!file.exists()) {
            return false
        }
        // Integer division by 1000: 500,999 bytes gives 500 and passes, while 501,000 bytes gives
        // 501 and fails.
        if (file.length() / 1000 > 500) {
            return false
        }
        val options = BitmapFactory.Options()
        // Only the dimensions are read into options and no bitmap is allocated. If decoding fails,
        // outWidth and outHeight are -1, so the size check rejects the file.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        return !(options.outWidth < 100 || options.outHeight < 100)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Pairs with the detach in onDestroy, which passes the same lifecycle owner and registry.
        pickUpPhotoInteractor.attach(pickUpListener, view, view.lifecycleOwner2, view.lifecycleRegistry)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        pickUpPhotoInteractor.detach(view.lifecycleOwner2, view.lifecycleRegistry)
    }

    override fun resetPhoto() {
        view.vm.resetPhoto()
    }

    override fun startUpload() {
        view.vm.startUpload()
    }

    private fun showError() {
        // If the view has no host activity, the error is dropped without a notice.
        val fragmentActivity = view.hostActivity
        if (fragmentActivity != null) {
            noticeInteractor.showNotice(
                    fragmentActivity,
                    R.string.support_form_attach_photo_error_title,
                    R.string.support_form_image_requirements
            )
        }
    }
}
