// Stand-in for the ride-GPS module's UserMapsActivity (com.puskal.ridegps), which is not served.
package com.puskal.ridegps

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Live tracking of the user's bus. The module draws the positions on a map; the stand-in opens
 * the same web socket (extra ws_url_, with the user's access token) and shows, as text, whom it
 * tracks and the last position message the server sent.
 */
class UserMapsActivity : Activity() {
    private lateinit var status: TextView
    private var socket: WebSocket? = null
    private val client = OkHttpClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = TextView(this).apply { setPadding(32, 32, 32, 32) }
        setContentView(status)
        val userId = intent.getStringExtra("user_id_")
        val userGroup = intent.getStringExtra("user_group_")
        val wsUrl = intent.getStringExtra("ws_url_")
        val token = intent.getStringExtra("access_token_")
        val header = "Live tracking for $userGroup $userId"
        if (wsUrl.isNullOrEmpty()) {
            status.text = "$header\nNo tracking server is set"
            return
        }
        status.text = "$header\nConnecting to $wsUrl"
        val request = Request.Builder().url(wsUrl)
            .apply { if (!token.isNullOrEmpty()) header("Authorization", "Bearer $token") }
            .build()
        socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = show("$header\nWaiting for the bus position")
            override fun onMessage(webSocket: WebSocket, text: String) = show("$header\nLast position: $text")
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) =
                show("$header\nTracking server unreachable: ${t.message}")
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = show("$header\nTracking ended")
        })
    }

    private fun show(text: String) = runOnUiThread { status.text = text }

    override fun onDestroy() {
        socket?.close(1000, null)
        client.dispatcher.executorService.shutdown()
        super.onDestroy()
    }
}
