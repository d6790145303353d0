package dynamic.school.ui

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import dynamic.school.base.AppConfig

/**
 * Shows a server file (extras "file_url", and "file_type" such as "file_Pdf") in a web view; a path
 * without a scheme is relative to the school's address.
 */
class FileViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra("file_url").orEmpty()
        title = if (intent.getStringExtra("file_type") == "file_Pdf") "PDF" else "File"
        val webView = WebView(this)
        setContentView(webView)
        if (path.isNotEmpty()) webView.loadUrl(if (path.contains("://")) path else AppConfig.webUrl + path)
    }
}
