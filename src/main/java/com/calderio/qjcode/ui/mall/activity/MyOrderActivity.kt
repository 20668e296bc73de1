/*
 * Shows the user's orders as five pages in vp_order, each an OrderFragment built with an index,
 * under a tab indicator in magic_order whose titles come from titleList. The pager, the title
 * adapter and the navigator are all wired in onCreate, and ViewPagerHelper.bind ties the indicator
 * and the pager together so swiping and tab changes stay in step.
 */
package com.calderio.qjcode.ui.mall.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View

import com.calderio.qjcode.R
import com.calderio.qjcode.adapter.CommonVpAdapter
import com.calderio.qjcode.adapter.MagicCommonAdapter
import com.calderio.qjcode.ui.mall.fragment.OrderFragment

import kotlinx.android.synthetic.main.activity_myorder.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MyOrderActivity : BaseActivityNew() {

    /**
     * Tab titles by position: the title at index i labels the page built with
     * OrderFragment.get(i), so this list and fragments must keep the same length and order.
     */
    var titleList = arrayListOf("全部","待付款","待发货","已发货","待评价")
    private val fragments = ArrayList<Fragment>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragments.add(OrderFragment.get(0))
        fragments.add(OrderFragment.get(1))
        fragments.add(OrderFragment.get(2))
        fragments.add(OrderFragment.get(3))
        fragments.add(OrderFragment.get(4))

        vp_order.adapter = CommonVpAdapter(supportFragmentManager, fragments)
        val adapter = MagicCommonAdapter(vp_order,titleList)
        magic_order.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        val mc = CommonNavigator(this)
        // Adjust mode spreads the five tabs across the indicator's width instead of letting them
        // scroll.
        mc.setAdjustMode(true)
        mc.setScrollPivotX(0.65f)
        mc.setAdapter(adapter)
        magic_order.setNavigator(mc)

        ViewPagerHelper.bind(magic_order, vp_order)
        titleToolbar?.apply {
            setRightTitleDrawable(R.mipmap.home_message)
            setRightTitleClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                }


            })
        }
    }

    override fun provideContentViewId() = R.layout.activity_myorder

    override fun getTitleText() = "我的订单"


}
