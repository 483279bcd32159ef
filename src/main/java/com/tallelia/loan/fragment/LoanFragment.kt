/*
 * Builds the loan screen's two tabs: a row of titles with a line indicator, over a ViewPager
 * holding one FastFragment and one LargeFragment. initView creates the title list and the fragment
 * list in the same order, so title index i and page i are the same tab. Clicking a title sets the
 * pager to that index. ViewPagerHelper.bind gets the indicator and the pager only after the
 * adapter is set. onClick and initData do nothing.
 */
package com.tallelia.loan.fragment

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.databinding.FragLoanBinding
import com.tallelia.loan.view.indicator.LinePagerIndicator
import com.tallelia.loan.view.indicator.ViewPagerHelper
import com.tallelia.loan.view.indicator.navigator.CommonNavigator
import com.tallelia.loan.view.indicator.navigator.CommonNavigatorAdapter
import com.tallelia.loan.view.indicator.navigator.IPagerIndicator
import com.tallelia.loan.view.indicator.navigator.IPagerTitleView
import com.tallelia.loan.view.indicator.title.ScaleTransitionPagerTitleView
import unnamed.ToolUtils

/**
 * 贷款页：极速贷与大额贷两个标签页
 */
class LoanFragment : BaseFragment<FragLoanBinding>() {

    override fun onClick(v: View) {

    }

    override fun initData() {

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): FragLoanBinding {
        return FragLoanBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        val TITLES = mutableListOf<String>().apply {
            add("极速贷")
            add("大额贷")
        }
        // requireActivity() throws IllegalStateException when the fragment is not attached, so the
        // navigator is built only while isAdded is true. The pager below is set up either way.
        if (isAdded) {
            val commonNavigator = CommonNavigator(requireActivity())
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return TITLES.size
                }

                // The navigator calls this later, so requireActivity() runs again at that point.
                // Sizes are given in dp, such as a 37 dp line, and passed through dpToPxInt.
                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = 2
                    indicator.lineWidth = ToolUtils.dpToPxInt(requireActivity(), 37)
                    indicator.lineHeight = ToolUtils.dpToPxInt(requireActivity(), 3)
                    indicator.roundRadius = ToolUtils.dpToPxInt(requireActivity(), 2)
                    indicator.startInterpolator = AccelerateInterpolator()
                    indicator.endInterpolator = DecelerateInterpolator()
                    indicator.setColors(Color.parseColor("#FFDB44"))
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val title = ScaleTransitionPagerTitleView(context)
                    //标题内容
                    title.text = TITLES[index]
                    title.textSize = 20f
                    //字体颜色
                    title.selectedColor = Color.BLACK
                    // Selected and normal colours are both black, so the text colour does not
                    // change when the tab changes.
                    title.normalColor = Color.BLACK
                    //添加点击事件
                    title.setOnClickListener { view -> onTitleClick(this@LoanFragment, index, view) }
                    return title
                }
            }
            binding?.magicIndicator?.setNavigator(commonNavigator)
        }
        //设置fragment列表
        val FRAGMENT = mutableListOf<Fragment>().apply {
            add(FastFragment())
            add(LargeFragment())
        }
        // Both fragments are created once here, and getItem hands back these same instances.
        binding?.viewPager?.adapter = LoanPagerAdapter(childFragmentManager, FRAGMENT, TITLES)
        //缓存limit个数的页面
        binding?.viewPager?.offscreenPageLimit = 1
        //关闭状态保存
        binding?.viewPager?.setSaveEnabled(false)
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }

    /**
     * Page count comes from the fragment list, while titles wrap with modulo: with two titles,
     * position 3 gets title 1. getItem does not wrap, so a position past the list throws
     * IndexOutOfBoundsException.
     */
    inner class LoanPagerAdapter(
        fm: FragmentManager,
        val list: List<Fragment>,
        val mTextList: List<String>
    ) :
        FragmentStatePagerAdapter(fm) {
        override fun getPageTitle(position: Int): String {
            return mTextList[position % mTextList.size]
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Fragment {
            return list[position]
        }
    }

    /**
     * Changes the page of the fragment passed in, which initView supplies as this LoanFragment.
     */
    private fun onTitleClick(fragment: LoanFragment, index: Int, view: View) {
        fragment.binding?.viewPager?.currentItem = index
    }
}
