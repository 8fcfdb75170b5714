/*
 * Signs in against the stub server and opens the name screen through its navigation uri. The test
 * then drives the screen's view model directly, first with a name input event and then with a save
 * event. Afterwards it reads the field error from the model's Default state and checks that the
 * user's name is unchanged.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.account.MyProfileApp
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeNameFragment.ChangeNameScreenUiEvent
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeNameFragment.ChangeNameUiState

/** Editing the profile's name through its screen; the server keeps it, or shows why it can't. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ChangeNameTest {
    private val app = MyProfileApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    /**
     * Returns only once the model is in Default, because the test's casts to
     * ChangeNameUiState.Default depend on that state.
     */
    private fun openScreen(): ChangeNameViewModel {
        app.open(NavigationUri.ChangeName(false).toUri())
        val model = app.awaitScreen(ChangeNameFragment::class.java).extractViewModel(ChangeNameViewModel::class.java)
        app.waitFor("the name form") { model.uiState.value is ChangeNameUiState.Default }
        return model
    }

    @Test
    fun showsTheServersReasonWhenTheNameIsRefused() {
        val model = openScreen()

        model.onUiEvent(ChangeNameScreenUiEvent.NameInput("R2-D2"))
        model.onUiEvent(ChangeNameScreenUiEvent.SaveClick)
        // If the state leaves Default while the test waits, the cast throws and the test fails at
        // once instead of timing out.
        app.waitFor("the field's error") { (model.uiState.value as ChangeNameUiState.Default).inputError != null }
        assertEquals("The name has characters that are not allowed",
            (model.uiState.value as ChangeNameUiState.Default).inputError!!.errorMessage)
        // This is the name registered for me in start().
        assertEquals("Alex", app.me.name)
    }
}
