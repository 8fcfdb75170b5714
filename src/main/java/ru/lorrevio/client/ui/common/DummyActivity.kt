/*
 * Hosts one fragment, chosen by an ordinal stored in the intent extras. A FragmentScreen subclass
 * writes the screen level, the FragmentType ordinal and its own extras through the IntentArgs
 * delegates. onCreate inflates the layout, then handleFragmentIntent reads the ordinal back. A
 * missing value maps to UNKNOWN, which logs and finishes. GEO_RESTRICTOINS reads its extras with
 * defaults and adds GeoRestrictionsFragment under a tag made from its class name.
 */
package ru.lorrevio.client.ui.common

import android.content.Intent
import android.os.Bundle
import ru.lorrevio.client.databinding.DummyBinding
import unnamed.Logger
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.ui.geo.GeoRestrictionsFragment
import ru.lorrevio.client.navigation.withScreenLevel
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v3.extension.delegate.intent.base.BooleanExtraDelegate
import ru.lorrevio.client.v3.extension.delegate.intent.base.IntExtraDelegate

/**
 * Host activity that shows a single fragment, chosen by the [FragmentType] stored in the intent extras.
 */
class DummyActivity: MvpActivity() {

    /**
     * Define screens here...
     */
    enum class FragmentType{
        /**
         * Intents carry the ordinal, so reordering these entries changes which screen a stored
         * ordinal resolves to.
         */
        GEO_RESTRICTOINS,
        UNKNOWN
    }

    /**
     * populateIntent writes the screen level and type first, then calls applyExtras, so subclasses
     * only add their own extras.
     */
    sealed class FragmentScreen(
            val type: FragmentType,
            val screenLevel: Int
    ) : ActivityScreen() {

        override fun getActivityClass(): Class<DummyActivity> = DummyActivity::class.java

        override fun populateIntent(intent: Intent) {
            intent.withScreenLevel(screenLevel)
            // with(IntentArgs) brings the private extension properties into scope. The enum is
            // stored as its ordinal int.
            with(IntentArgs) { intent.fragmentType = type.ordinal }
            applyExtras(intent)
        }

        abstract fun applyExtras(intent: Intent)

    }

    class GeoRestrictionsScreen(
            val rationalate: Boolean,
            val source: CoubstatEventSource,
            val level: Int
    ) : FragmentScreen(FragmentType.GEO_RESTRICTOINS, level) {
        override fun applyExtras(intent: Intent) {
            with(IntentArgs) {
                intent.rationalate = this@GeoRestrictionsScreen.rationalate
                // The source is stored as an ordinal and decoded with CoubstatEventSource.values()
                // when it is read back.
                intent.source = this@GeoRestrictionsScreen.source.ordinal
            }
        }
    }


    /**
     * Intent arguments definition
     */
    private object IntentArgs {

        /**
         * IntentArgs is private, so only this activity can read or write these delegate-backed
         * extras. The reads below treat them as nullable and supply defaults.
         */
        var Intent.rationalate by BooleanExtraDelegate()
        var Intent.source by IntExtraDelegate(null, null)
        var Intent.fragmentType by IntExtraDelegate(null, null)

    }

    private fun handleFragmentIntent(intent: Intent){
        // For example, 0 resolves to GEO_RESTRICTOINS, while a missing extra gives null and
        // becomes UNKNOWN. An ordinal past the end of the array makes get throw instead of falling
        // back.
        val fType =  with(IntentArgs) { intent.fragmentType }
            ?.let(FragmentType.values()::get)
            ?: FragmentType.UNKNOWN

        when(fType) {
            FragmentType.UNKNOWN -> {
                // LOG IT!
                Logger.logException(
                    IntentArgs,
                    IllegalArgumentException("Unknown fragment")
                )

                // The activity closes after logging, so it does not stay open with an empty
                // container.
                finish()
            }
            FragmentType.GEO_RESTRICTOINS -> {
                Logger.log(
                    IntentArgs,
                    "Paste fragment: ${GeoRestrictionsFragment::class.java}"
                )

                // A missing flag defaults to true, and a missing source defaults to the UNKNOWN
                // ordinal before it is indexed into values().
                val rationalate = with(IntentArgs) { intent.rationalate } ?: true
                val source = with(IntentArgs) { intent.source } ?: CoubstatEventSource.UNKNOWN.ordinal
                // The fragment is added only when one with the same tag is not already present,
                // so a fragment restored after recreation is kept as is.
                if (supportFragmentManager.findFragmentByTag(GeoRestrictionsFragment::class.java.simpleName) == null)
                // The arguments bundle comes from the fragment's own screen class and is attached
                // to a new instance. The tag must stay the same as the one checked above for the
                // duplicate check to work.
                GeoRestrictionsFragment.GeoRestrictionsScreen(rationalate, CoubstatEventSource.values()[source]).arguments.let { args ->
                    supportFragmentManager
                            .beginTransaction()
                            .add(
                                    binding.container.id,
                                    GeoRestrictionsFragment.newInstance().apply { arguments = args },
                                    GeoRestrictionsFragment::class.java.simpleName
                            )
                            .commit()
                }
            }
        }
    }

    /**
     * Assigned in onCreate before handleFragmentIntent runs, which needs binding.container for the
     * transaction.
     */
    private lateinit var binding: DummyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DummyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val pasteIntent = intent

        // The intent is treated as possibly null here. With no intent there is no fragment to
        // choose, so the activity closes.
        if (pasteIntent != null) {
            handleFragmentIntent(pasteIntent)
        } else {
            finish()
        }

    }
}
