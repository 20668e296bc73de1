/*
 * Search screen that shows saved keyword history until a search runs, then shows results in a
 * SearchFragment inside the same container. A search can start from the intent's keyword, the
 * keyboard action, the search button or onNewIntent. Each of these goes through search, which also
 * records the keyword in history. The fragment field tells whether results are showing: back with
 * results returns to history and clears the field, while back without results closes the screen.
 */
package com.calderio.qjcode.ui.mall.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.calderio.qjcode.R
import com.calderio.qjcode.ui.mall.fragment.HistoricalSearchFragment
import com.calderio.qjcode.ui.mall.fragment.SearchFragment
import com.calderio.qjcode.ui.mall.util.ClickUtil
import com.calderio.qjcode.ui.mall.util.HistoricalUtil
import com.calderio.qjcode.ui.mall.util.RxSchedulers
import com.calderio.qjcode.ui.mall.util.SearchUtil
import com.calderio.qjcode.ui.mall.util.SoftKeyBordUtils
import com.calderio.qjcode.ui.mall.util.ToastKtUtil
import com.calderio.qjcode.ui.mall.util.onThrottledClick
import com.calderio.qjcode.ui.mall.util.transform
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_index_search.*

class SearchActivityKt : BaseActivityNew() {


    // Non-null only while results are showing; search creates it once and reuses it for later
    // keywords.
    var fragment: SearchFragment? = null


    override fun getTitleText(): String {
        return ""
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_index_search
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBar(toolbar_main_title)
        searchEdit.requestFocus()
        val keyword = intent.getStringExtra(KEYWORD)
        // A missing or blank keyword shows history; the keyword list is read on an IO thread and
        // the history fragment is swapped in on the main thread.
        if (keyword.isNullOrBlank()) {
            val observable = Observable.create(ObservableOnSubscribe<ArrayList<String>> {
                it.onNext(HistoricalUtil.getKeyWords())
            }).compose(RxSchedulers.io2main())
            observable.transform(this)
                .subscribe(Consumer {
                    supportFragmentManager.beginTransaction()
                        .replace(com.calderio.mixcode.R.id.container, HistoricalSearchFragment())
                        .commit()
                }, Consumer {})
        } else searchEdit.postDelayed({
            search(keyword!!)
        }, 500)
        SearchUtil.search(searchEdit) {
            if (!it.isBlank()) search(it)
        }
        ClickUtil.throttleClick(cancelTv) {
            finish()
        }

        searchTv.onThrottledClick { search(searchEdit.text.toString()) }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val keyword = intent.getStringExtra(KEYWORD)
            // A blank keyword in a new intent is ignored and the current screen stays.
            if (!keyword.isNullOrBlank()) {
                search(keyword!!)
            }
        }
    }

    fun search(keyword: String) {
        if (SoftKeyBordUtils.isSoftShowing(this))
            SoftKeyBordUtils.hideSoftKeyboard(this)
        // Blank input only shows a toast, and nothing is added to history.
        if (keyword.isBlank()) {
            ToastKtUtil.show("搜索关键词不能为空")
            return
        }
        // Writes the keyword back into the box with the cursor at its end, so searches started
        // from an intent show their text.
        searchEdit.setText(keyword)
        searchEdit.setSelection(keyword.length)

        container.visibility = View.VISIBLE
        // The fragment is created once; later searches change its keyword argument and run the
        // search again in place, without replacing it.
        if (fragment == null) {
            fragment = SearchFragment.get(keyword, 0)
            supportFragmentManager.beginTransaction()
                .replace(com.calderio.mixcode.R.id.container, fragment!!)
                .commit()
        } else {
            fragment!!.arguments!!.putString("keyword", keyword)
            fragment!!.search()
        }
        // History stores the trimmed keyword, while the search itself used the untrimmed text.
        HistoricalUtil.addKeyWords(keyword.trim())
    }


    override fun onBackPressed() {
        if (fragment != null) {
            Observable.create(ObservableOnSubscribe<ArrayList<String>> {
                it.onNext(HistoricalUtil.getKeyWords())
            }).compose(RxSchedulers.io2main())
                .transform(this)
                .subscribe(Consumer {
                    // This callback runs asynchronously, possibly after the state is saved, hence
                    // commitAllowingStateLoss. With empty history the results fragment stays
                    // visible, but fragment is already null, so the next search builds a new one.
                    if (it.size > 0) supportFragmentManager.beginTransaction()
                        .replace(com.calderio.mixcode.R.id.container, HistoricalSearchFragment())
                        .commitAllowingStateLoss()
                }, Consumer {})
            searchEdit.setText(null)
            fragment = null
        } else super.onBackPressed()
    }


    companion object {
        private const val KEYWORD = "keyword"
        fun start(context: Context) =
            context.startActivity(Intent(context, SearchActivityKt::class.java))

        fun start(context: Context, keyword: String?) {
            val intent = Intent(context, SearchActivityKt::class.java)
            // Uses the same "keyword" key as KEYWORD, which onCreate and onNewIntent read.
            intent.putExtra("keyword", keyword)
            context.startActivity(intent)
        }
    }
}
