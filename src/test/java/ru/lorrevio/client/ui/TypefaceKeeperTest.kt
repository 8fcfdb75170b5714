package ru.lorrevio.client.ui

import android.graphics.Typeface
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

/** The holo widgets' fonts, loaded from the app's assets and picked by text style. */
@RunWith(AndroidJUnit4::class)
class TypefaceKeeperTest {

    @Test
    fun resolvesEachStyleToItsAssetFont() {
        val keeper = TypefaceKeeper(ApplicationProvider.getApplicationContext())

        val bold = keeper.getTypefaceForStyle(TypefaceKeeper.Typefaces.BOLD)
        assertNotSame(Typeface.DEFAULT, bold)
        assertSame(keeper.getTypeface("Roboto-Bold.ttf"), bold)
        assertNotSame(bold, keeper.getTypefaceForStyle(TypefaceKeeper.Typefaces.LIGHT))
        // A style with no constant of its own, such as 2, is shown in the regular font.
        assertSame(keeper.getTypeface("Roboto-Regular.ttf"), keeper.getTypefaceForStyle(2))
    }
}
