// Stand-in for the ride-GPS module's UserMapsActivity (com.puskal.ridegps), which is not served.
package com.puskal.ridegps

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/**
 * Live tracking of the user's bus. The module draws the bus on a map from its tracking server;
 * the stand-in connects to nothing and shows what it was opened with: the user, the school
 * server and the tracking server it would use.
 */
class UserMapsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this).apply { setPadding(32, 32, 32, 32) }
        text.text = listOf(
            "Live tracking (stand-in: no map)",
            "User: ${intent.getStringExtra("user_id_").orEmpty()} (${intent.getStringExtra("user_group_").orEmpty()})",
            "School server: ${intent.getStringExtra("base_url_").orEmpty()}",
            "Tracking server: ${intent.getStringExtra("ws_url_").orEmpty()}",
            "Signed in: ${if (intent.getStringExtra("access_token_").isNullOrEmpty()) "no" else "yes"}"
        ).joinToString("\n")
        setContentView(text)
    }
}
