package ru.lorrevio.client.v2.formbuilder.view.component.widget

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.lorrevio.client.v2.formbuilder.model.v5.field.PhoneInputField
import java.util.LinkedList

/** The phone code picker of the form builder's phone field. */
@RunWith(AndroidJUnit4::class)
class PhoneCodeSelectDialogTest {

    @Test
    fun aPickerRestoredAfterTheProcessWasKilledClosesInsteadOfCrashing() {
        val code = PhoneInputField.CodesDictionary.Code().apply { value = "RU"; prefix = "7"; name = "Russia" }
        val field = PhoneInputField().apply { dictionary = PhoneInputField.CodesDictionary(LinkedList(listOf(code))) }
        // The picker is added while the screen is only created, and the screen's state is saved as
        // when the process is killed in the background.
        val first = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        PhoneCodeSelectDialog.newInstance(field, null, null).show(first.get().supportFragmentManager, "code dialog")
        first.get().supportFragmentManager.executePendingTransactions()
        val state = Bundle()
        first.saveInstanceState(state)

        val restored = Robolectric.buildActivity(AppCompatActivity::class.java).setup(state).get()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(restored.supportFragmentManager.findFragmentByTag("code dialog"))
    }
}
