package ru.lorrevio.client.v3.ui.login

import android.os.Bundle
import com.mamba.lite.R
import ru.lorrevio.client.v3.ui.common.MvpActivity

/**
 * The older onboarding screen's host: the onboarding first, then the sign-in methods over it.
 */
class OnboardingActivity : MvpActivity() {

    lateinit var navigationManager: OnboardingNavigationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        navigationManager = OnboardingNavigationManager(this, R.id.fragment_container)
        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            navigationManager.openOnboarding()
        }
    }
}
