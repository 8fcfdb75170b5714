/*
 * Points TeamoViewModel at a MockWebServer that answers with a null user, and checks that loading
 * ends in the ERROR state.
 */
package ru.lorrevio.client.v3.mvp.teamo.model

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.apollographql.apollo.ApolloClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.network_module.GraphQl
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v3.domain.controller.AccountQlController
import ru.lorrevio.client.v3.domain.controller.ProfileQlController

/** The teamo scores of a profile, asked of a server stand-in. */
@RunWith(AndroidJUnit4::class)
class TeamoViewModelTest {

    @Test
    fun aProfileWithoutScoresEndsTheLoadingWithAnError() {
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("""{"data":{"user":null}}""")) }
        val graphQl = GraphQl(ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build())
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
        // The provider passed to the calls manager throws if it is ever invoked, which would fail
        // the test.
        val model = TeamoViewModel(
            ProfileQlController(graphQl),
            AccountQlController(
                MambaNetworkCallsManager(retrofit.create(Api6::class.java), retrofit.create(Api5::class.java)) { error("unused") },
                graphQl
            )
        )

        model.getTeamoResults(7)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, draining the main looper every 20 ms. A null value and isLoading
        // true both keep the loop going, so the check below sees the settled state unless the
        // deadline passed.
        while (model.teamoResults.value?.isLoading != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The server is closed before the assertion, so a failing check still leaves no server
        // running.
        server.shutdown()

        assertEquals(LoadingState.ERROR, model.teamoResults.value?.state)
    }
}
