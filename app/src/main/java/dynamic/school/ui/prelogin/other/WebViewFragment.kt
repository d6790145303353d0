/*
 * Shows the page named by the url navigation argument in a WebView and lets that page pick files
 * through the system content picker. onCreateView configures the WebView and installs a
 * WebChromeClient. Its onShowFileChooser stores the page's callback in filePathCallback and starts
 * the picker. onActivityResult later answers the stored callback and clears it. That field is the
 * only state the two paths share, and it holds at most one pending request at a time.
 */
package dynamic.school.ui.prelogin.other

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.databinding.FragmentPreLoginWebViewBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.prelogin.PreLoginViewModel
import timber.log.Timber

class WebViewFragment: BaseFragment() {

    private lateinit var binding: FragmentPreLoginWebViewBinding
    lateinit var viewModel: PreLoginViewModel
    private val navArgs: WebViewFragmentArgs by navArgs()
    /**
     * Callback for the file request that is waiting on the picker; null when no request is
     * pending.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("activity result")
        super.onActivityResult(requestCode, resultCode, data)
        // 102 must match the request code passed to startActivityForResult in onShowFileChooser.
        // An OK result for that code delivers the chosen URIs (all of a multiple pick) to the page;
        // any other result answers null, which cancels the page's request.
        if (requestCode == 102) {
            Timber.d("pick file result")
            val clip = data?.clipData
            // With several files picked, clipData holds one item per file, so three picks give an
            // array of three URIs. When clipData is absent, parseResult reads the result from the
            // intent.
            filePathCallback?.onReceiveValue(
                if (resultCode != Activity.RESULT_OK) null
                else clip?.let { Array(it.itemCount) { i -> it.getItemAt(i).uri } }
                    ?: WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            )
            // Cleared after answering so the same callback is never answered twice.
            filePathCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[PreLoginViewModel::class.java]
        MyApp.diComponent.injectPrelogin(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pre_login_web_view, container, false)

        binding.apply {
            webView.settings.javaScriptEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.allowFileAccess = true
            webView.webChromeClient = object : WebChromeClient(){
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    params: WebChromeClient.FileChooserParams?
                ): Boolean {
                    // Answers any request that is still pending with null before storing the new
                    // one, so an earlier callback is not left waiting.
                    this@WebViewFragment.filePathCallback?.onReceiveValue(null)
                    this@WebViewFragment.filePathCallback = filePathCallback
                    Timber.d("pick file start")
                    Intent(Intent.ACTION_GET_CONTENT).apply {
                        type = "*/*"
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    }.let {
                        startActivityForResult(it, 102)
                    }
                    // Returning true tells the WebView that this client handles the request and
                    // will call the callback itself.
                    return true
                }
            }
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // The url comes from WebViewFragmentArgs; the dashboard's privacy policy entry passes
            // it under the url key.
            webView.loadUrl(navArgs.url)
        }

        return binding.root
    }


}
