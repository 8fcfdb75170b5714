/*
 * Gets camera or gallery permissions in a transparent dialog before an upload from the device,
 * then reports whether that succeeded. Route stores the DeviceUploadSource in the arguments, and
 * the fragment reads it back on every access. onCreate builds a PermissionsInteractor whose
 * callback ends in finishWithResult. onResume either starts the request or, once settings were
 * offered, checks the permissions directly. finishWithResult leaves the screen and sends a result
 * under FragmentResultCode.uploadSourceInit with the success flag and the source, while the view
 * shows only a progress bar.
 */
package ru.lorrevio.client.v3.ui.content

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.Permissions
import ru.lorrevio.client.databinding.FragmentProgressShadeBinding
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.interactors.PermissionsInteractor
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.content.model.DeviceUploadSource
import ru.lorrevio.client.v3.ui.content.shared.Arguments
import ru.lorrevio.client.v3.ui.navigation.popOrFinish
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.permission.PermissionServiceType

class UploadPermissionInitFragment: MvpFragment() {

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var navigator: Navigator

    /**
     * Built in onCreate rather than injected, because its constructor takes the context, the
     * injected navigator and this fragment. Touching it before onCreate throws, since it is
     * lateinit.
     */
    private lateinit var permissionsInteractor: PermissionsInteractor

    /**
     * Read from the arguments on every access, so it throws if the fragment has no arguments
     * bundle.
     */
    private val uploadSource : DeviceUploadSource
        get() = with(Arguments) { requireArguments().deviceSource }

    /**
     * Set in onOpenSettings, so it marks that a request has already been answered, not that access was
     * given. The next onResume then checks the actual permission state instead of asking again.
     */
    private var permissionsGranted = false

    /**
     * onGranted and onCanceled both close the dialog. onOpenSettings only records state and keeps
     * the fragment open, so the next onResume decides the result.
     */
    private val permissionsCallback = object : PermissionsInteractor.Callback {
        override fun onGranted() {
            finishWithResult(true)
        }

        override fun onOpenSettings() {
            permissionsGranted = true
        }

        override fun onCanceled() {
            finishWithResult(false)
        }
    }

    private var progressBinding: FragmentProgressShadeBinding? = null

    private fun finishWithResult(isInitSuccess: Boolean) {
        // Leaves through the navigation router when there is one, and through popOrFinish
        // otherwise. The result is sent after leaving.
        this.navigationRouter?.goBack() ?: popOrFinish()
        sendFragmentResult(
            resultCode = FragmentResultCode.uploadSourceInit,
            bundle = Bundle().apply {
                with(Arguments) {
                    initSuccess = isInitSuccess
                    // The labelled receivers separate the two uploadSource names. On the left is
                    // the Bundle's property, and on the right is this fragment's
                    // DeviceUploadSource, converted with toUploadSource.
                    this@apply.uploadSource = this@UploadPermissionInitFragment.uploadSource.toUploadSource()
                }
            }
        )
    }

    class Route(
        private val source: DeviceUploadSource
    ) : FragmentRoute() {

        /**
         * Created once per Route, so navigationType returns the same instance on every access.
         * arguments, by contrast, builds a new Bundle each time.
         */
        private val dialogType = NavigationType.TransparentDialog(FragmentTag.uploadPermissionInit)

        override val arguments: Bundle
            get() = Bundle().apply {
                with(Arguments) {
                    deviceSource = source
                }
            }

        override val navigationType: NavigationType.TransparentDialog
            get() = dialogType

        override fun createFragment(): UploadPermissionInitFragment {
            return UploadPermissionInitFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(requireContext()) {
            permissionsInteractor = PermissionsInteractor(
                context = this,
                navigator = navigator,
                startPoint = this@UploadPermissionInitFragment,
                stateRegistryOwner = savedStateRegistryOwner,
                callback = permissionsCallback
            )
        }
        // With no navigation router, back presses pop the parent fragment manager's back stack.
        // The callback is registered with this fragment as lifecycle owner, so it stops working
        // once the fragment is destroyed.
        if (navigationRouter == null) {
            requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentProgressShadeBinding.inflate(
            inflater,
            container,
            false
        ).also { progressBinding = it }.root
    }

    override fun onResume() {
        super.onResume()
        //Запрашиваем разрешения при первом запуске, иначе проверяем уже выданные
        val permissionsList = when (uploadSource) {
            DeviceUploadSource.CAMERA -> Permissions.cameraStoragePermissions
            DeviceUploadSource.GALLERY -> Permissions.readMediaPermissions
        }
        val permissionService = when (uploadSource) {
            DeviceUploadSource.CAMERA -> PermissionServiceType.PHOTO_UPLOAD
            DeviceUploadSource.GALLERY -> PermissionServiceType.ANYONE
        }
        when {
            !permissionsGranted -> {
                // The outcome comes back through permissionsCallback, not as a return value. This
                // branch runs on every resume until onOpenSettings sets the flag.
                permissionsInteractor.requestPermissions(permissionsList, false)
            }
            // Reached only after onOpenSettings. Every permission in the list must be granted; for
            // example, camera granted but storage denied gives a failed result.
            permissionsList.map {
                ContextCompat.checkSelfPermission(requireContext(), it)
            }.any { it != PackageManager.PERMISSION_GRANTED } -> {
                finishWithResult(false)
            }
            else -> {
                finishWithResult(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // progressBinding is set in onCreateView, which runs before this, so the progress bar
        // shows for as long as the fragment waits for the permission outcome.
        progressBinding?.progressL?.progressBar?.visibility = View.VISIBLE
    }

}
