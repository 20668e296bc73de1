/*
 * Keeps a most-recent-first list of up to ten search keywords, held in memory and persisted
 * through ACache under one key. getKeyWords reloads the cache into the shared list, while
 * addKeyWords and clear do their cache work inside an Observable composed with
 * RxSchedulers.io2main.
 */
package com.calderio.qjcode.ui.mall.util

import android.annotation.SuppressLint
import io.reactivex.Observable

object HistoricalUtil {
    private const val KEY = "historical"
    /**
     * getKeyWords returns this same instance, so callers see later clears and adds.
     */
    private var historical = ArrayList<String>()

    @SuppressLint("CheckResult")
    fun clear() {
        Observable.create<String> {
            val aCache = ACache.get(UiUtil.getContext())
            historical.clear()
            aCache.remove(KEY)
            it.onNext("")
            it.onComplete()
        }.compose(RxSchedulers.io2main())
                .subscribe({ },
                        {})
    }


    fun getKeyWords(): ArrayList<String> {
        val aCache = ACache.get(UiUtil.getContext())
        val objHistorical = aCache.getAsObject(KEY)
        // A missing entry yields an empty list; a stored object is cast unchecked.
        val tenList: ArrayList<String> = if (objHistorical == null) ArrayList() else objHistorical as ArrayList<String>
        historical.clear()
        historical.addAll(tenList)
        return historical
    }

    @SuppressLint("CheckResult")
    fun addKeyWords(key: String) {
        // The copy keeps the cache work from touching historical; memory is replaced only in
        // onNext.
        val updated = ArrayList(historical)
        Observable.create<String> {
            // For example, [b, a, c] plus a gives [a, b, c], so a repeated keyword moves to the
            // front instead of appearing twice.
            updated.remove(key)
            updated.add(0, key)
            if (updated.size > 10) {
                // 最多只存10个搜索历史
                updated.removeAt(updated.size - 1)
            }
            ACache.get(UiUtil.getContext()).put(KEY, updated)
            it.onNext("")
            it.onComplete()
        }.compose(RxSchedulers.io2main())
                .subscribe({
                    historical.clear()
                    historical.addAll(updated)
                },
                        {})
    }
}
