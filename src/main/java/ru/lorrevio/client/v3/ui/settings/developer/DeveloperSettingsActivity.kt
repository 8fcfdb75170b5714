/*
 * Shows the developer settings screen, which is a list of rows: most rows open a sub-screen
 * fragment, one resets notice timeouts through the view model, and one shares a log file. onCreate
 * must run first, because it builds the FragmentNavigator and the view binding that every click
 * handler uses. Each open method passes FragmentNavigator.addNewFragment a tag, the
 * android.R.id.content container and a creator lambda that returns a new fragment instance. The
 * nested Screen class lets navigation start this activity without any extras.
 */
package ru.lorrevio.client.v3.ui.settings.developer

import ru.lorrevio.client.v3.mvp.settings.model.DeveloperSettingsViewModel
import ru.lorrevio.client.v3.mvp.settings.model.IDeveloperSettingsViewModel
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Toast
import fr.bipi.treessence.common.utils.FileUtils
import java.io.File
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.ActivityV3DeveloperSettingsBinding
import ru.lorrevio.client.db.MambaFileProvider
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.util.IntentUtils
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.view.setDialogNegativeButton
import ru.lorrevio.client.v2.view.setDialogPositiveButton
import ru.lorrevio.client.v2.view.showMaterialDialog
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.settings.developer.presenter.IDeveloperSettingsScreenPresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperSettingsScreen

class DeveloperSettingsActivity : MvpSimpleActivity<IDeveloperSettingsScreenPresenter>(), IDeveloperSettingsScreen {

    /**
     * Public and lateinit: it is assigned in onCreate, and any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentNavigator: FragmentNavigator

    private lateinit var binding: ActivityV3DeveloperSettingsBinding

    /**
     * Kept as its own field so the overridable insetsStrategy below starts with this strategy;
     * because insetsStrategy is a nullable var, it can later be replaced or cleared.
     */
    private val defaultInsetsStrategy = Insets.defaultStrategy()
    override var insetsStrategy: InsetsStrategy? = defaultInsetsStrategy

    /**
     * Создать ViewModel текущего экрана.
     * @return ViewModel экрана
     */
    val viewModel by lazy {
        // Lazy, so the view model is created by the base class's createViewModel on first access,
        // for example on the first tap of the notice-timeout row, and then reused.
        createViewModel(DeveloperSettingsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait, while tablets keep whatever orientation the system
        // allows.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The navigator gets the base container id, but every open method below passes
        // android.R.id.content explicitly, so sub-screens are added over the whole content view.
        fragmentNavigator = FragmentNavigator(supportFragmentManager, getContainerId())
        binding = ActivityV3DeveloperSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            endpoint.setOnClickListener { openEndpointSettings() }
            features.setOnClickListener { openFeatureSettings() }
            billingTests.setOnClickListener { openBillingTests() }
            adsStatistic.setOnClickListener { openAdsStatistics() }
            x3FeaturedPromo.setOnClickListener { openX3Featured() }
            composeComponentsTest.setOnClickListener { openComposeWorkbench() }
            // This row acts in place instead of opening a fragment; it only calls
            // resetNoticeTimeouts on the view model.
            noticeTimeout.setOnClickListener { viewModel.resetNoticeTimeouts() }
            notificationTests.setOnClickListener { openNotificationTest() }
            universalSettings.setOnClickListener { openUniversalSettings() }
            deviceInfo.setOnClickListener { openDeviceInfo() }
            sendLogs.setOnClickListener {
                shareLogs()
            }
        }

        initToolbar()
    }

    override fun initToolbar() {
        super.initToolbar()
        // toolbar is nullable, so the title, colour and back handler are applied only when the
        // layout provides one. The back arrow finishes the whole activity rather than popping a
        // sub-screen.
        toolbar?.run {
            title = getString(R.string.settings_category_developer)
            setTitleTextColor(resources.getColor(android.R.color.black))
            setNavigationOnClickListener { finish() }
        }
    }

    /**
     * Shares timber_logs.txt from the app's logs directory through a send chooser, or shows a
     * toast when the file is missing, unreadable, or when no chooser target is found.
     */
    private fun shareLogs() {
        val timberFilePath = FileUtils.a(applicationContext.filesDir.absolutePath, "logs", "timber_logs.txt")
        val timberFile = File(timberFilePath)
        // Both checks must pass. A file that exists but cannot be read takes the same error branch
        // as a missing file, and the attempted path is logged.
        if (timberFile.exists() && timberFile.canRead()) {
            logTraceGroup(logTag, "logs file path = ${timberFile.absolutePath}")
            // The file is exposed as a content URI from MambaFileProvider. The read-permission
            // flag added below lets the receiving app open that URI.
            val logsPath = MambaFileProvider.getFileUri(this, timberFile)
            logTraceGroup(logTag, "logs fileprovider path = $logsPath")
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_STREAM, logsPath)
            // The MIME type is whatever the content resolver reports for the provider URI, so it
            // depends on how the provider maps the file.
            shareIntent.type = contentResolver.getType(logsPath)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooserIntent = Intent.createChooser(shareIntent, "Share File")
            // The chooser is started only when IntentUtils.hasActivityFor returns true; otherwise
            // the user sees a long toast.
            if (IntentUtils.hasActivityFor(this, chooserIntent)) {
                startActivity(chooserIntent)
            } else {
                Toast.makeText(this, "Нет приложения для отправки файла логов", Toast.LENGTH_LONG).show()
            }
        } else {
            logTraceGroup(logTag, "logs file path not existed, filePath = $timberFilePath")
            Toast.makeText(this, "Ошибка доступа к файлу с логами", Toast.LENGTH_LONG).show()
        }
    }

    private fun openEndpointSettings() = fragmentNavigator.addNewFragment(
        DeveloperEndpointSettingsFragment.TAG,
        android.R.id.content
    ) { createEndpointFragment() }

    private fun openFeatureSettings() = fragmentNavigator.addNewFragment(
        DeveloperFeatureSettingsFragment.TAG,
        android.R.id.content
    ) { createFeatureFragment() }

    /**
     * The tag joins the shared DevSettingsFragmentSwitchOn.TAG with the property, for example TAG
     * + "-" + ADVERTISE. Because the ads and X3 rows use the same fragment class, this gives them
     * distinct tags.
     */
    private fun openAdsStatistics() = fragmentNavigator.addNewFragment(
        DevSettingsFragmentSwitchOn.TAG + "-" + IDeveloperSettingsViewModel.PROPERTY.ADVERTISE,
        android.R.id.content
    ) { createAdsFragment() }

    private fun openBillingTests() = fragmentNavigator.addNewFragment(
        BillingTestsSettingsFragment.getTag(),
        android.R.id.content
    ) { createBillingFragment() }

    private fun openX3Featured() = fragmentNavigator.addNewFragment(
        DevSettingsFragmentSwitchOn.TAG + "-" + IDeveloperSettingsViewModel.PROPERTY.X3_FEATURED,
        android.R.id.content
    ) { createX3Fragment() }

    /**
     * This tag and the next two are plain literals rather than constants from the fragment
     * classes.
     */
    private fun openNotificationTest() = fragmentNavigator.addNewFragment(
        "DeveloperNotificationTestFragment",
        android.R.id.content,
    ) { createNotificationFragment() }

    private fun openComposeWorkbench() = fragmentNavigator.addNewFragment(
        "DeveloperComposeWrokbenchFragment",
        android.R.id.content,
    ) { createComposeFragment() }

    private fun openUniversalSettings() = fragmentNavigator.addNewFragment(
        "DeveloperSettingsUniversalFragment",
        android.R.id.content,
    ) { createUniversalFragment() }

    /**
     * Unlike the other open methods, this one is public, so code outside the activity can open the
     * device-info screen.
     */
    fun openDeviceInfo() = fragmentNavigator.addNewFragment(
        "DeveloperDeviceInfoFragment",
        android.R.id.content,
    ) { createDeviceInfoFragment() }

    /**
     * Show dialog with application restart information.
     */
    fun showRestartDialog() = showMaterialDialog { builder -> with(builder) {
        setMessage(getString(R.string.settings_developer_app_restart))
        setDialogPositiveButton(getString(R.string.ok)) {
            // Finishes the activity and then ends the process with status 0 through Runtime.exit,
            // so the app restarts fresh on its next launch.
            finish()
            Runtime.getRuntime().exit(0)
        }
        // The handler is empty, so cancelling does nothing beyond what setDialogNegativeButton
        // itself does with the dialog.
        setDialogNegativeButton(getString(R.string.cancel)) {
        }
    } }

    /** Целевой фрагмент на каждый вход */
    private fun createAdsFragment() = DevSettingsFragmentSwitchOn.newInstance(
        title = resources.getString(R.string.ads_statistic_settings_title),
        name = "Принудительно показывать рекламу AdFox",
        desc = "Реклама будет отображаться независимо от настроек " +
            "API GET /banners/ анкете на всех экранах. " +
            "В качестве библиотеки-источника всегда будет использоваться AdFox.",
        property = IDeveloperSettingsViewModel.PROPERTY.ADVERTISE
    )

    /** Целевой фрагмент на каждый вход */
    private fun createBillingFragment() = BillingTestsSettingsFragment.newInstance()

    /** Целевой фрагмент на каждый вход */
    private fun createComposeFragment() = DeveloperComposeWrokbenchFragment()

    /** Целевой фрагмент на каждый вход */
    private fun createDeviceInfoFragment() = DeveloperDeviceInfoFragment.newInstance()

    /** Целевой фрагмент на каждый вход */
    private fun createEndpointFragment() = DeveloperEndpointSettingsFragment.newInstance()

    /** Целевой фрагмент на каждый вход */
    private fun createFeatureFragment() = DeveloperFeatureSettingsFragment.newInstance()

    /** Целевой фрагмент на каждый вход */
    private fun createX3Fragment() = DevSettingsFragmentSwitchOn.newInstance(
        title = "Акция гарантированных показов Х3",
        name = "Принудительно включить акцию",
        desc = "При включении настройки акция будет объявлена с" +
            " продолжительностью на 48 часов+. При отключении – завершена." +
            " Для возвращения к свойствам API необходимо снять галку и " +
            "перезапустить приложение.",
        property = IDeveloperSettingsViewModel.PROPERTY.X3_FEATURED
    )

    /** Целевой фрагмент на каждый вход */
    private fun createNotificationFragment() = DeveloperNotificationTestFragment.createInstance()

    /** Целевой фрагмент на каждый вход */
    private fun createUniversalFragment() = DeveloperSettingsUniversalFragment.Route().buildFragment()

    /**
     * A navigation descriptor for this activity. populateIntent adds nothing, so the screen takes
     * no input from its intent.
     */
    class Screen : ActivityScreen() {
        override fun getActivityClass(): Class<out Activity> = DeveloperSettingsActivity::class.java

        override fun populateIntent(intent: Intent) = Unit
    }

}
