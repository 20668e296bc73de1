/*
 * Shows goods search results for the category id passed in the "id" extra, hosting them in a
 * single SearchFragment. The first search creates the fragment with the keyword and category and
 * places it in the container. Later searches write the new keyword into that fragment's existing
 * arguments bundle and call its search(). Every search hides the keyboard, puts the keyword back
 * in the search field, and stores a non-blank keyword through HistoricalUtil.
 */
package com.calderio.qjcode.ui.mall.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calderio.qjcode.R
import com.calderio.qjcode.ui.mall.fragment.SearchFragment
import com.calderio.qjcode.ui.mall.util.HistoricalUtil
import com.calderio.qjcode.ui.mall.util.SoftKeyBordUtils
import com.calderio.qjcode.ui.mall.util.c
import kotlinx.android.synthetic.main.activity_type_good.*

class TypeGoodActivity : BaseActivityNew() {

    var fragment: SearchFragment? = null

    private var categoryId: Int = 0

    override fun initView() {
        super.initView()
        categoryId = intent.getIntExtra("id", 0)
    }


    // Stays empty, so the first search in onCreate installs the fragment with an empty keyword and
    // records no history.
    private var searchKey = ""

    override fun getTitleText(): String {
        return ""
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_type_good
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleBar(toolbar_main_title)

        cancelTv.c {
            finish()
        }
        msgTv.c {
            search(searchEdit.text.toString().trim().toString())
        }

        search(searchKey)


    }

    fun search(keyword: String) {
        if (SoftKeyBordUtils.isSoftShowing(this)) {
            SoftKeyBordUtils.hideSoftKeyboard(this)
        }
        searchEdit.setText(keyword)
        searchEdit.setSelection(keyword.length)
        // The fragment is created once; later keywords reuse it instead of replacing it.
        if (fragment == null) {
            fragment = SearchFragment.get(keyword, categoryId)
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(com.calderio.mixcode.R.id.container, fragment!!).commit()
        } else {
            val bundle = fragment!!.arguments
            // Requires the fragment to already have an arguments bundle. The keyword is stored
            // before search() runs.
            bundle!!.putString(KEYWORD, keyword)
            fragment!!.search()
        }
        if (keyword.trim().toString().isNotEmpty()) {
            HistoricalUtil.addKeyWords(keyword.trim().toString())
        }
    }

    companion object {
        private const val KEYWORD = "keyword"

        fun start(context: Context) {
            val intent = Intent(context, TypeGoodActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Puts the keyword under KEYWORD, the same key search writes into the fragment's
         * arguments.
         */
        fun start(context: Context, keyword: String?) {
            val intent = Intent(context, TypeGoodActivity::class.java)
            intent.putExtra(KEYWORD, keyword)
            context.startActivity(intent)
        }
    }
}
