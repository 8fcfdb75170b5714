/*
 * Builds a FieldDtoV6 from server-shaped JSON with Gson, opens SingleSelectDialog for it in a
 * Robolectric activity, reads the label of each list row and clicks the second row. The main
 * looper is idled after showing and after the click, because fragment transactions and the
 * dialog's dismissal run on it.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget.dialogs

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.formbuilder.model.IVariant
import ru.lorrevio.client.v2.formbuilder.model.v6.FieldDtoV6

/** The form builder's single-choice dialog, fed a field as the server sends it. */
@RunWith(AndroidJUnit4::class)
class SingleSelectDialogTest {

    /**
     * Two variants, so the list must show two rows, whose values are "1" and "2".
     */
    private val field = Gson().fromJson(
        """{"name":"Smoking","formName":"smoking","isEnabled":true,
            "variants":[{"name":"Never","value":"1"},{"name":"Sometimes","value":"2"}]}""",
        FieldDtoV6::class.java
    )

    @Test
    fun showsTheFieldsVariantsAndReportsThePickedOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picked = mutableListOf<IVariant>()
        val dialogFragment = SingleSelectDialog.newInstance(field)
        dialogFragment.setOnVariantClickListener { picked += it }
        dialogFragment.show(activity.supportFragmentManager, "select")
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = dialogFragment.dialog as AlertDialog
        val list = dialog.listView
        // The list is measured and laid out by hand before its rows are built and clicked.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val rows = (0 until list.adapter.count).map {
            list.adapter.getView(it, null, list).findViewById<TextView>(R.id.choice_name).text.toString()
        }
        assertEquals(listOf("Never", "Sometimes"), rows)

        // Clicking position 1 must report the variant whose value is "2" and close the dialog.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2", picked.single().value)
        assertFalse(dialog.isShowing)
    }
}
