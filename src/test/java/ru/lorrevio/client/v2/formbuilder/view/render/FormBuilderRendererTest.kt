/*
 * Builds a one-field form from server JSON and renders it into real views inside a Robolectric
 * activity. It then checks the rendered text widget against the form model and the options it was
 * given.
 */
package ru.lorrevio.client.v2.formbuilder.view.render

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.formbuilder.model.options.BlockOptions
import ru.lorrevio.client.v2.formbuilder.model.options.FieldOptions
import ru.lorrevio.client.v2.formbuilder.model.options.Options
import ru.lorrevio.client.v2.formbuilder.model.options.validation.EmailValidator
import ru.lorrevio.client.v2.formbuilder.model.v5.FormBuilder
import ru.lorrevio.client.v2.formbuilder.view.component.UniversalFormBuilderUiFactory
import ru.lorrevio.client.v2.formbuilder.view.component.widget.FormBuilderFieldWidget
import ru.lorrevio.client.v2.formbuilder.view.component.widget.TextFieldWidget

/** A server form rendered by the form builder: its e-mail field checks what the user types. */
@RunWith(AndroidJUnit4::class)
class FormBuilderRendererTest {

    private val form = FormBuilder().apply {
        // One block holding one Text field whose field key is email, the key that the unique field
        // options below are attached to.
        extract(JSONObject("""{"formBuilder":{"blocks":[{"name":"Contacts","field":"contacts",
            "fields":[{"inputType":"Text","name":"E-mail","field":"email","enable":true}]}]}}"""))
    }

    @Test
    fun theEmailFieldReportsWhetherTheTypedAddressIsValid() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Default block and field options, with only the email field given an EmailValidator.
        val options = Options.Builder(BlockOptions.Builder().build(), FieldOptions.Builder().build())
            .addUniqueFieldOptions("email", FieldOptions.Builder().setValidator(EmailValidator()).build())
            .build()

        val root = FormBuilderRenderer(UniversalFormBuilderUiFactory(activity)).render(form, options)

        // single() fails the test if the renderer produced no text widget or more than one.
        val widget = root.descendants().filterIsInstance<TextFieldWidget>().single()
        val validity = mutableListOf<Boolean>()
        widget.setOnValueChangedListener(object : FormBuilderFieldWidget.OnInputValueUpdatedListener<TextFieldWidget> {
            override fun onValueChanged(widget: TextFieldWidget) = Unit
            override fun onValueValidStateChanged(widget: TextFieldWidget, isValid: Boolean) {
                validity += isValid
            }
        })
        val input = widget.findViewById<EditText>(R.id.fb_widget_main_textview)

        // The empty field starts invalid; only changes of validity are reported.
        input.setText("me@example.com")
        // Typing writes through to the parsed form's field, not only to the view.
        assertEquals("me@example.com", form.blocks.single().fields.single().stringValue)
        input.setText("me@")

        // One report per change of validity: invalid to valid on the full address, then back to
        // invalid on the cut one.
        assertEquals(listOf(true, false), validity)
    }

    @Test
    fun aLoneHorizontalFieldIsShown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The email field is the only one marked horizontal, so it has no partner to share a row
        // with. The test expects it to be rendered exactly once.
        val options = Options.Builder(BlockOptions.Builder().addHorisontalFields("email").build(), FieldOptions.Builder().build()).build()

        val root = FormBuilderRenderer(UniversalFormBuilderUiFactory(activity)).render(form, options)

        assertEquals(1, root.descendants().filterIsInstance<TextFieldWidget>().size)
    }

    /**
     * Depth-first list of a view and everything under it, with parents before children.
     */
    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())
}
