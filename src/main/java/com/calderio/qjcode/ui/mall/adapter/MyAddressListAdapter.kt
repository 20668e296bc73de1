/*
 * Binds each AddressBean to an item_address_list row with contact, phone and address, and ticks
 * ckDefault only when defaultAble equals 1.
 */
package com.calderio.qjcode.ui.mall.adapter

import com.calderio.qjcode.R
import com.calderio.qjcode.ui.mall.bean.AddressBean
import com.chad.library.adapter.base.BaseViewHolder

class MyAddressListAdapter() : RecyclerAdapter<AddressBean>(R.layout.item_address_list) {



    override fun convert(helper: BaseViewHolder, item: AddressBean) {
        // The three addOnClickListener calls register layoutCk, updateTv and delTv for the
        // adapter's child-click callback, so taps on them reach whatever item-child listener the
        // owner sets.
        helper.setText(R.id.nameTv, item.contacts)
              .setText(R.id.phoneTv, item.phone)
              .setText(R.id.addressTv, item.address)
              .setChecked(R.id.ckDefault,item.defaultAble==1)
              .addOnClickListener(R.id.layoutCk)
              .addOnClickListener(R.id.updateTv)
              .addOnClickListener(R.id.delTv)
    }

}
