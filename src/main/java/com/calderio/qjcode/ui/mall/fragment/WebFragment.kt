/*
 * Renders an HTML string passed in through the arguments in a WebView, after giving each img tag
 * an inline style that limits its width to the page. The companion's get stores the string under
 * the same key that onViewCreated reads.
 */
package com.calderio.qjcode.ui.mall.fragment

import android.os.Bundle
import android.view.View
import com.calderio.qjcode.R
import kotlinx.android.synthetic.main.fragment_web.*

class WebFragment:BaseFragmentNew() {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or missing string reads back as empty, which gives a blank page.
        val str = arguments!!.getString(KEYWORD, "")

        val settings = webView.settings
        settings.setUseWideViewPort(false)
        webView.settings.loadWithOverviewMode = true

        // A plain text replace that matches every "<img" occurrence; for example "<img src=a>"
        // becomes "<img style=max-width:100%;height:auto src=a>".
        val str1 = str.replace("<img", "<img style=max-width:100%;height:auto")

        // Loaded as UTF-8 HTML with a null base URL.
        webView.loadDataWithBaseURL(null, str1, "text/html", "utf-8", null)

    }

    override fun getTitleText(): String {
        return ""
    }

    override fun loadData() {
    }

    override fun provideContentViewId(): Int {
        return R.layout.fragment_web
    }

    companion object{
        private const val KEYWORD = "str"
        fun get(str: String?): WebFragment {

            val bundle = Bundle()
            bundle.putString(KEYWORD, str)
            val fragment = WebFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
