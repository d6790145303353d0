// Stand-in for the ride-GPS vehicle-tracking module (com.puskal.ridegps), which is not served.
package com.puskal.ridegps

import android.app.Activity
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView

/**
 * The live map of all vehicles. This stand-in shows what it was started with (user, group, server
 * and web-socket addresses, token), one extra a line; it opens no connection.
 */
class MultipleVechicleViewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Vehicle tracking"
        val extras = intent.extras
        val text = TextView(this).apply {
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            text = if (extras == null || extras.isEmpty) {
                "No vehicle-tracking details were given."
            } else {
                extras.keySet().sorted().joinToString("\n") { key -> "$key: ${extras.get(key)}" }
            }
        }
        setContentView(ScrollView(this).apply { addView(text) })
    }
}
