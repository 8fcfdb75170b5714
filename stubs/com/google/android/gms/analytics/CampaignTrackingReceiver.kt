package com.google.android.gms.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Stand-in for Google Analytics' campaign tracking receiver (no registry serves
 * play-services-analytics): the install referrer it is handed goes nowhere.
 */
open class CampaignTrackingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
