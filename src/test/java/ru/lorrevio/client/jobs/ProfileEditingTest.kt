package ru.lorrevio.client.jobs

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.SignedInApp
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeNameFragment

/** Profile editing (job 14): the name screen, opened by its route, loads the "personal" form and saves a new name. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ProfileEditingTest {

    private val app = SignedInApp()

    @Before
    fun start() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun aNewNameIsSavedOnTheServerAndInTheAccount() {
        app.open(ChangeNameFragment.Route(false).createIntent(app.app))
        app.waitFor("the current name") { app.screen() is ChangeNameFragment && "Anna" in app.texts() }

        app.type("Marina")
        app.click(app.app.getString(R.string.action_save))

        app.waitFor("the saved name") { app.user.name == "Marina" }
        app.waitFor("the account's name") { Injector.getComponent().accountGateway().displayName == "Marina" }
    }
}
