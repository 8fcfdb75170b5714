package ru.lorrevio.client.v3.domain.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.lorrevio.client.v2.network.api.data.ITeamoToken

/** The Teamo cross-registration link carries the profile id and the token the server issued. */
class TeamoCrossRegUrlTest {

    @Test
    fun linkCarriesTheProfileIdAndTheToken() {
        val token = object : ITeamoToken {
            override val token = "t0k"
            override val anketaId = 42L
        }
        assertEquals(
            "https://crossreg.example/integration/app/?aid=42&token=t0k",
            TeamoCrossRegUrl(token).toString()
        )
    }
}
