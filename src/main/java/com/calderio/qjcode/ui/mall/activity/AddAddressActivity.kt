/*
 * Adds a new shipping address or edits one passed in the intent, then submits it to the mall
 * service. A null bean means a new address; otherwise its values fill the form, and its stored
 * codes and positions preset the area selector. The selector dialog is built on the first tap and
 * reused after that. Its callbacks store the region codes, names and positions in the fields, and
 * saveData checks the form, copies everything into the bean and sends it. A successful reply
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.calderio.qjcode.ui.mall.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import com.blankj.utilcode.util.RegexUtils
import com.calderio.qjcode.R
import com.calderio.qjcode.base.BaseModel
import com.calderio.qjcode.base.BaseSubscriber
import com.calderio.qjcode.http.ExceptionHandle
import com.calderio.qjcode.ui.mall.MallService
import com.calderio.qjcode.ui.mall.bean.AddressBean
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM
import com.calderio.qjcode.ui.mall.util.ToastKtUtil
import com.calderio.qjcode.ui.mall.util.onThrottledClick
import com.calderio.qjcode.utils.ToastBuilder
import com.calderio.qjcode.utils.TransformUtils
import com.smarttop.library.bean.JieBean
import com.smarttop.library.bean.QuBean
import com.smarttop.library.bean.ShengBean
import com.smarttop.library.bean.ShiBean
import com.smarttop.library.utils.LogUtil
import com.smarttop.library.widget.AddressSelector
import com.smarttop.library.widget.BottomDialog
import com.smarttop.library.widget.OnAddressSelectedListener
import kotlinx.android.synthetic.main.activity_addupdate_address.*

class AddAddressActivity : BaseActivityNew(),
    OnAddressSelectedListener,
    AddressSelector.OnDialogCloseListener,
    AddressSelector.onSelectorAreaPositionListener {

    // The address being edited, or null for a new one; the title and the right toolbar text depend
    // on it, and saveData creates it if it is still null.
    private var bean: AddressBean? = null

    private var dialog: BottomDialog? = null
    private var edit = false
    // Holds the bean's stored code until a selection replaces it with the street-level code; it is
    // written back to the bean on save.
    private var areaCode = ""

    // -1 means the selector has not reported positions during this session; saveData uses this to
    // decide whether to overwrite the stored codes and positions.
    var shengPos = -1
    var shiPos = -1
    var quPos = -1
    var jiePos = -1

    var shengCode = ""
    var shiCode = ""
    var quCode = ""
    var jieCode = ""

    // Prefilled from the bean, so saving an edit without reselecting the area keeps the stored
    // region names.
    var shengName = ""
    var shiName = ""
    var quName = ""
    var jieName = ""

    override fun getTitleText(): String {
        return if (bean == null) {
            "新建收件地址"
        } else {
            "修改收件地址"
        }
    }

    override fun initView() {
        super.initView()
        bean = intent.getSerializableExtra("bean") as AddressBean?

    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields below are filled only if bean is already set when super.onCreate returns.
        bean?.let {
            editName.setText(it.contacts)
            editPhone.setText(it.phone)
            // Shows the stored area code in front of the joined region names; a new selection
            // replaces this with the names alone.
            editArea.setText("${it.areaCode} ${it.province}${it.city}${it.county}${it.street}")
            editAddress.setText(it.address)
            ckDefault.isChecked = it.defaultAble == 1

            shengName = it.province
            shiName = it.city
            quName = it.county
            jieName = it.street
            areaCode = it.areaCode ?: ""

        }
        titleToolbar?.apply {
            setRightTitleText(if (bean == null) "添加" else "修改")
            setRightTitleColor(ContextCompat.getColor(this@AddAddressActivity, R.color.text_theme))
            setRightTitleClickListener {
                saveData()
            }

        }

        ckDefault.onThrottledClick {
            ckDefault.isChecked = !ckDefault.isChecked
        }
        editArea.onThrottledClick {
            // Later taps show the existing dialog, which keeps the choices already made in it.
            if (dialog != null) {
                dialog?.show()
            } else {
                dialog = BottomDialog(this)
                dialog?.setOnAddressSelectedListener(this)
                dialog?.setDialogDismisListener(this)
                dialog?.setSelectorAreaPositionListener(this)

                bean?.apply {

                    // Restores the earlier selection only when both lists have all four levels,
                    // for example codes and positions saved by an earlier edit; otherwise the
                    // selector opens with nothing preset.
                    if (pos.size >= 4 && codes.size >= 4) {
                        dialog?.setDisplaySelectorArea(
                            codes[0], pos[0],
                            codes[1], pos[1],
                            codes[2], pos[2],
                            codes[3], pos[3]
                        )

                    }

                }

                dialog?.show()

            }
        }


    }

    override fun onAddressSelected(
        province: ShengBean?,
        city: ShiBean?,
        county: QuBean?,
        street: JieBean?
    ) {

        // A missing level, for example a county with no streets, becomes an empty code and name
        // instead of null.
        shengCode = province?.code ?: ""
        shiCode = city?.code ?: ""
        quCode = county?.code ?: ""
        jieCode = street?.code ?: ""
        shengName = province?.name ?: ""
        shiName = city?.name ?: ""
        quName = county?.name ?: ""
        jieName = street?.name ?: ""

        LogUtil.d("PB数据", "省份Code= $shengCode 名称= $shengName")
        LogUtil.d("PB数据", "城市Code= $shiCode 名称= $shiName")
        LogUtil.d("PB数据", "乡镇Code= $quCode 名称= $quName")
        LogUtil.d("PB数据", "街道Code= $jieCode 名称= $jieName")
        ToastKtUtil.show("选中的地址名称" + shengName + shiName + quName + jieName)

        editArea.setText(shengName + shiName + quName + jieName)
        // Keeps only the deepest code, so areaCode is empty if no street was chosen.
        areaCode = jieCode

        //关闭dialog
        dialogclose()
    }

    override fun selectorAreaPosition(
        provincePosition: Int,
        cityPosition: Int,
        countyPosition: Int,
        streetPosition: Int
    ) {
        // 保存各级选中的位置，再次打开选择框时用于定位
        LogUtil.d("PB位置", "省份Positon= $provincePosition")
        LogUtil.d("PB位置", "城市Positon= $cityPosition")
        LogUtil.d("PB位置", "区域Positon= $countyPosition")
        LogUtil.d("PB位置", "街道Positon= $streetPosition")

        // These positions are saved into the bean's pos list, and a later edit of this address
        // uses them to preset the selector.
        shengPos = provincePosition
        shiPos = cityPosition
        quPos = countyPosition
        jiePos = streetPosition

    }

    override fun dialogclose() {
        dialog?.dismiss()

    }

    private fun saveData() {
        if (checkNull()) {

            if (bean == null) {
                bean = AddressBean()
            }
            // Changes the bean in place, so if the request fails it keeps the form values and a
            // retry sends them again.
            bean?.run {
                contacts = editName.text.toString().trim()
                phone = editPhone.text.toString().trim()
                areaCode = this@AddAddressActivity.areaCode
                province = shengName
                city = shiName
                county = quName
                street = jieName


                address = editAddress.text.toString().trim()
                // Stored as 1 or 0, the same encoding onCreate reads back into the checkbox.
                defaultAble = if (ckDefault.isChecked) 1 else 0

                // These come from the selector fields, which stay empty and -1 unless the selector
                // ran in this session, so they are written only after a selection and an edit
                // without reselecting keeps the stored codes and positions.
                if (shengPos != -1 || shengCode.isNotEmpty()) {
                    codes = arrayListOf(shengCode, shiCode, quCode, jieCode)
                    pos = arrayListOf(shengPos, shiPos, quPos, jiePos)
                }


            }
            // Runs only after checkNull passes, so a failed check leaves the bean unchanged.
            netSave()


        }
    }

    // Checks the fields in form order and returns at the first failure, so the user sees one
    // warning at a time.
    private fun checkNull(): Boolean {
        if (TextUtils.isEmpty(editName.text.toString().trim())) {
            ToastBuilder.showShortWarning("姓名不能为空")
            return false
        }

        if (TextUtils.isEmpty(editPhone.text.toString().trim())) {
            ToastBuilder.showShortWarning("手机号码不能为空")
            return false
        }


        // The empty check above runs first, so an empty number gets its own message instead of the
        // format warning.
        if (!RegexUtils.isMobileExact(editPhone.text.toString().trim())) {
            ToastBuilder.showShortWarning("手机号格式错误")
            return false
        }

        // Checks the shown text rather than areaCode, so an address with stored text passes even
        // when no code was chosen.
        if (TextUtils.isEmpty(editArea.text.toString().trim())) {
            ToastBuilder.showShortWarning("所在地区不能为空")
            return false
        }

        if (TextUtils.isEmpty(editAddress.text.toString().trim())) {
            ToastBuilder.showShortWarning("详细地址不能为空")
            return false
        }


        return true

    }

    private fun netSave() {

        showLoading()

        // The same updateAddress call is used for new and edited addresses, with the filled bean
        // as its body.
        RetrofitManagerNoJM.getInstance().create(MallService::class.java).updateAddress(bean)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(object : BaseSubscriber<BaseModel<Any>>() {
                override fun onResult(obj: BaseModel<Any>) {
                    dismissLoading()
                    // When the reply is not a success, the loading view is dismissed and the
                    // screen stays open with the form as it was.
                    if (obj.isSuccess) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable) {
                    dismissLoading()
                    e.printStackTrace()
                    // The form stays as entered, so the user can fix it or tap save again.
                    ToastBuilder.showShortWarning("保存失败，请重试")

                }
            })
    }


    override fun provideContentViewId(): Int {
        return R.layout.activity_addupdate_address

    }

}
