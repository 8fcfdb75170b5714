package ru.lorrevio.client.v3.ui.common.proxy

import android.content.Intent

/**
 * Proxy for activity result broadcasts
 */
interface ActivityResultProxy {

    /**
     * requestCode and resultCode are passed through unchanged, and data is null when the result
     * carries no intent.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

}
