/*
 * Lets the user pick an invoice type from a server-loaded grid and enter a title and a tax number,
 * then returns the edited InvoiceParam to the caller. The InvoiceParam arrives in the "para"
 * extra. Once the list loads, its values are applied to the grid and the text fields. Item clicks
 * update it, and it is sent back as the "para" result extra when save passes validation. Selection
 * state lives on each InvoiceBean's isSelected flag, so every change to it is followed by
 * notifyDataSetChanged.
 */
package com.calderio.qjcode.ui.mall.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView

import com.calderio.qjcode.R
import com.calderio.qjcode.base.BaseModel
import com.calderio.qjcode.base.BaseSubscriber
import com.calderio.qjcode.http.ExceptionHandle
import com.calderio.qjcode.ui.mall.MallService
import com.calderio.qjcode.ui.mall.adapter.InvoiceAdapter
import com.calderio.qjcode.ui.mall.bean.InvoiceBean
import com.calderio.qjcode.ui.mall.bean.InvoiceParam
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM
import com.calderio.qjcode.ui.mall.util.ToastKtUtil
import com.calderio.qjcode.ui.mall.util.onThrottledClick
import com.calderio.qjcode.utils.ToastBuilder
import com.calderio.qjcode.utils.TransformUtils

class InvoiceActivity : BaseActivityNew() {
    private var adapter = InvoiceAdapter()
    /**
     * Replaced in onCreate by the caller's extra before any listener or request reads it.
     */
    private var para = InvoiceParam()

    override fun getTitleText(): String {
        return "发票信息"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hard cast: a missing or wrong-typed "para" extra throws here, so callers must always
        // pass one.
        para = intent.getSerializableExtra("para") as InvoiceParam

        titleToolbar?.apply {
            setRightTitleDrawable(R.drawable.icon_msg)
            setRightTitleClickListener {
                ToastKtUtil.show("Hellow Word!")
            }
        }


        val recyclerInvoice = findViewById<RecyclerView>(R.id.recyclerInvoice)
        // Lays the items out three cells per row.
        recyclerInvoice.layoutManager = GridLayoutManager(this, 3)
        recyclerInvoice.adapter = adapter

        net()

        // Single selection: every bean is cleared before the tapped one is marked, so at most one
        // stays selected.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            for (i in adapter.data) {
                i.isSelected = false
            }
            if (item != null) {
                item.isSelected = true

                // The checkbox follows the choice: tapping value "2" checks it, while tapping
                // value "1" unchecks it.
                findViewById<CheckedTextView>(R.id.ckDefault).isChecked = item.value != "1"

                // Only id and desc change on tap; the title and tax number are read from the
                // fields at save time.
                para.id = item.value
                para.desc = item.text
            }

            adapter.notifyDataSetChanged()

        }

        findViewById<TextView>(R.id.saveTv).onThrottledClick {
            val s1 = findViewById<EditText>(R.id.nameEt).text.toString().trim()
            val s3 = findViewById<EditText>(R.id.numberEt).text.toString().trim()
            // Value "1" is the only id saved without both fields. Any other id, including one
            // never chosen by a tap, needs a non-empty title and tax number after trimming.
            if (para.id != "1" && (s1.isEmpty() || s3.isEmpty())) {
                ToastBuilder.showShort("请填写发票抬头和纳税人识别号")
                return@onThrottledClick

            }
            para.taitou = s1
            para.sbh = s3
            para.isSelect = true

            // Returned under the same "para" key it was received with.
            setResult(Activity.RESULT_OK, Intent().putExtra("para", para))
            finish()
        }


    }


    override fun provideContentViewId(): Int {
        return R.layout.activity_invoice
    }

    /**
     * Fetches the invoice list. On success it replaces the adapter data and, unless para.id is
     * "0", restores the caller's previous entry. A null payload leaves the grid unchanged, and
     * errors are only logged.
     */
    fun net() {
        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
                .invoiceList()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<List<InvoiceBean>>>() {
                    override fun onResult(obj: BaseModel<List<InvoiceBean>>) {
                        dismissLoading()
                        if (obj.obj != null) {
                            adapter.setNewData(obj.obj)

                            if (para.id != "0") {
                                findViewById<EditText>(R.id.nameEt).setText(para.taitou)
                                findViewById<EditText>(R.id.numberEt).setText(para.sbh)

                                // Marks the bean whose value equals para.id; if none matches,
                                // nothing is selected. As on item click, a match other than "1"
                                // checks the box, but this path never unchecks it.
                                for (bean in adapter.data) {
                                    if (para.id == bean.value) {
                                        bean.isSelected = true
                                        if (bean.value != "1") {
                                            findViewById<CheckedTextView>(R.id.ckDefault).isChecked = true
                                        }
                                    }

                                }
                                adapter.notifyDataSetChanged()
                            }

                        }
                    }


                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        dismissLoading()
                        e.printStackTrace()
                    }
                })

    }

}
