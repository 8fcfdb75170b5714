package ru.lorrevio.client.v3.ui.cascade

import android.provider.Settings
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.profile.edit.NumberValue
import ru.lorrevio.client.v3.ui.account.MyProfileApp
import ru.lorrevio.client.v3.ui.cascade.CascadeFragment.UiState

/**
 * Editing a field of the dating profile (the height) from the account; the server keeps it, and the cascade
 * goes on to the next field the server offers, with its dictionary's options.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class CascadeEditTest {
    private val app = MyProfileApp()

    @Before
    fun signIn() {
        // Animations off, as for UI tests on a device: the loader's PathEasing needs a native library the JVM lacks.
        Settings.Global.putFloat(app.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        app.start()
    }

    @After
    fun stop() = app.stop()

    private fun CascadeViewModel.field() = (uiState.value as? UiState.Default)?.currentFieldInfo

    @Test
    fun savesTheHeightAndOffersTheNextField() {
        app.open(NavigationUri.CascadeEdit(CascadeField.HEIGHT).toUri())
        val model = app.awaitScreen(CascadeFragment::class.java).viewModel
        app.waitFor("the height form", shown = { model.uiState.value }) { model.field()?.fieldType == CascadeField.HEIGHT }

        // 180 cm, kept in the app's unit (millimetres).
        model.onUiEvent(CascadeFragment.UiEvent.SaveValueRequest(NumberValue(1800), NumberValue(null)))
        app.waitFor("the next field", shown = { model.uiState.value }) { model.field()?.fieldType == CascadeField.DATING_GOALS }
        assertEquals(1800, app.profiles.of(app.me).dating["height"])
        assertTrue(model.field()!!.variants.any { it.name == "Serious relationship" })
    }
}
