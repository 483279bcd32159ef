/*
 * Collects five profile answers through tappable text views and returns them to the calling
 * screen. Four of the views open a bottom dialog listing choices from the shared options list,
 * which the click handler refills just before building that dialog. The fourth view opens a
 * two-column province and city picker built at startup from an asset JSON file. After every
 * choice, both the picker callback and the dialog adapter check that all five views are filled,
 * then switch the next button between a clickable yellow state and an unclickable gray one.
 * Pressing next packs the five texts into an intent under keys tv1 to tv5 and finishes with result
 * code 700.
 */
package com.tallelia.loan.activity.loans

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.tallelia.loan.R
import com.tallelia.loan.base.BaseAty
import com.tallelia.loan.bean.ProvinceApiBean
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONArray
import unnamed.DialogOptionBinding
import unnamed.ItemOptionBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.tallelia.loan.databinding.AtyRecordOneBinding

class RecordOneAty : BaseAty() {

    /**
     * Time in ms of the last tap seen by isRapidClick. It is shared by every throttled view, so a
     * tap on one view within 800 ms of a tap on another is dropped too.
     */
    private var lastClickTime: Long = 0

    /**
     * Starts empty until loadProvinces runs. Index i here matches index i in cityOptions, so one
     * picker index addresses both lists.
     */
    private var provinces: List<ProvinceApiBean> = ArrayList()
    /**
     * One city list per province, kept in the same order as provinces.
     */
    private val cityOptions: ArrayList<ArrayList<ProvinceApiBean.CityBean>> = ArrayList()
    private lateinit var binding: AtyRecordOneBinding
    /**
     * Built in initData, so the tv4 click relies on initData having run first.
     */
    private lateinit var pvOptions: OptionsPickerView<Any>

    override fun createContentView(): View {
        binding = AtyRecordOneBinding.inflate(layoutInflater)
        return binding.root

    }

    override fun initData() {
        // With fitsSystemWindows(false) the content draws under the status bar, so viewStatus is
        // sized below to the status bar height to act as a spacer.
        ImmersionBar.with(this).reset().fitsSystemWindows(false).statusBarDarkFont(true).navigationBarColor(R.color.black33).init()
        var layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            ImmersionBar.getStatusBarHeight(this),
        )
        binding.viewStatus.layoutParams = layoutParams
        // The provinces must be loaded before setPicker below, because the picker is handed these
        // lists.
        loadProvinces()
        // options1 picks the province and option2 picks the city. options3 is ignored because only
        // two levels are supplied. The names are joined with no separator.
        pvOptions = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            val provinceText = provinces[options1].pickerViewText
            val cityText = cityOptions[options1][option2].pickerViewText
            binding.tv4.text = provinceText + cityText
            // This is the same five-field check as in OptionAdapter, so both places must change
            // together.
            if (binding.tv1.text.toString().isNotEmpty()
                && binding.tv2.text.toString().isNotEmpty()
                && binding.tv3.text.toString().isNotEmpty()
                && binding.tv4.text.toString().isNotEmpty()
                && binding.tv5.text.toString().isNotEmpty()
            ) {
                binding.tvNext.isClickable = true
                binding.tvNext.background = resources.getDrawable(R.drawable.shape_yellow_bac25)
                binding.tvNext.setTextColor(resources.getColor(R.color.black))
            } else {
                binding.tvNext.isClickable = false
                binding.tvNext.background =
                    resources.getDrawable(R.drawable.shape_gray_db_bac25)
                binding.tvNext.setTextColor(resources.getColor(R.color.gray90))
            }
        }.setSubmitText("确定").setCancelText("取消").setSubCalSize(14).setContentTextSize(16).setOutSideCancelable(true).setCancelColor(resources.getColor(R.color.black33)).setSubmitColor(resources.getColor(R.color.yellow)).setTitleBgColor(Color.WHITE).setTitleText("请选择工作地区").setTitleColor(resources.getColor(R.color.black)).setTitleSize(15)
            .setBgColor(Color.WHITE).isDialog(false).build()
        // The cast lets the CityBean lists pass as the picker's generic second level. The picker
        // shows each item through its pickerViewText.
        pvOptions.setPicker(
            provinces, cityOptions as List<MutableList<Any>>
        )
    }

    override fun initListener() {
        binding.llBack.setOnClickListener(this)
        binding.tv1.setOnClickListener(this)
        binding.tv2.setOnClickListener(this)
        binding.tv3.setOnClickListener(this)
        binding.tv4.setOnClickListener(this)
        binding.tv5.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        // Set after the listener is attached because setOnClickListener makes a view clickable.
        // Without this line next would start enabled.
        binding.tvNext.isClickable = false
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_back -> finish()
            R.id.tv_next -> {
                // isRapidClick records the time even when it rejects a tap, so tapping steadily
                // every 500 ms keeps getting rejected.
                if (!isRapidClick()) {
                    val intent = Intent()
                    intent.putExtra("tv1", binding.tv1.text.toString())
                    intent.putExtra("tv2", binding.tv2.text.toString())
                    intent.putExtra("tv3", binding.tv3.text.toString())
                    intent.putExtra("tv4", binding.tv4.text.toString())
                    intent.putExtra("tv5", binding.tv5.text.toString())
                    // The caller reads code 700 and the extras tv1 to tv5. Unset fields would be
                    // sent as empty strings.
                    setResult(700, intent)
                    finish()
                }
            }
            R.id.tv1 -> {
                if (!isRapidClick()) {
                    // options is the list the adapter reads. It is cleared and refilled here so
                    // the dialog shows only the education choices, and type 1 tells the adapter to
                    // write into tv1.
                    options.clear()
                    options.add("小学")
                    options.add("初中")
                    options.add("专科")
                    options.add("高中")
                    options.add("本科")
                    options.add("研究生")
                    options.add("博士及以上")
                    OptionDialog(
                        this,
                        binding.tv1,
                        binding.tv2,
                        binding.tv3,
                        binding.tv4,
                        binding.tv5,
                        1,
                        binding.tvNext
                    ).show()
                }
            }
            R.id.tv2 -> {
                if (!isRapidClick()) {
                    // The two user-type choices go into tv2 through type 2.
                    options.clear()
                    options.add("个体用户")
                    options.add("私营用户")
                    OptionDialog(
                        this,
                        binding.tv1,
                        binding.tv2,
                        binding.tv3,
                        binding.tv4,
                        binding.tv5,
                        2,
                        binding.tvNext
                    ).show()
                }
            }
            R.id.tv3 -> {
                if (!isRapidClick()) {
                    options.clear()
                    // Income ranges for tv3. Their order here is the order shown in the dialog.
                    options.add("3000以下")
                    options.add("3000 - 5000")
                    options.add("5000 - 7000")
                    options.add("7000 - 10000")
                    options.add("10000 - 15000")
                    options.add("15000 - 30000")
                    options.add("30000以上")
                    OptionDialog(
                        this,
                        binding.tv1,
                        binding.tv2,
                        binding.tv3,
                        binding.tv4,
                        binding.tv5,
                        3,
                        binding.tvNext
                    ).show()
                }
            }
            R.id.tv4 -> {
                if (!isRapidClick()) {
                    // tv4 uses the region picker instead of an OptionDialog, so type 4 never
                    // reaches the adapter.
                    pvOptions.show()
                }
            }
            R.id.tv5 -> {
                if (!isRapidClick()) {
                    options.clear()
                    // Marital status choices for tv5, sent through type 5.
                    options.add("已婚")
                    options.add("未婚")
                    OptionDialog(
                        this,
                        binding.tv1,
                        binding.tv2,
                        binding.tv3,
                        binding.tv4,
                        binding.tv5,
                        5,
                        binding.tvNext
                    ).show()
                }
            }
        }
    }

    /**
     * Returns true when under 800 ms have passed since the previous call. Example: taps at 1000
     * and 1500 give 500 < 800, so the second is rapid. A third tap at 2400 gives 900, so it goes
     * through.
     */
    private fun isRapidClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val isRapid = currentTime - lastClickTime < 800
        lastClickTime = currentTime
        return isRapid
    }

    /**
     * Reads province.json line by line and joins the lines with no newline, which JSON tolerates.
     * If the read fails, the string stays empty, parseProvinces returns an empty list, and the
     * picker has nothing to show.
     */
    private fun loadProvinces() {
        val stringBuilder = StringBuilder()
        try {
            val assets = assets
            val bf = BufferedReader(
                InputStreamReader(
                    assets.open("province.json")
                )
            )
            // use closes the reader even if readLine throws.
            bf.use {
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val addressJsonList = stringBuilder.toString()
        provinces = parseProvinces(addressJsonList)
        // For each province, each city's id, name and child are copied into a new CityBean, and
        // that province's list of beans becomes one entry of cityOptions.
        for (i in provinces.indices) {
            val cityList: ArrayList<ProvinceApiBean.CityBean> = ArrayList()
            val cityDistrict = ArrayList<Any?>()
            for (c in 0 until provinces[i].child.size) {
                val cityBean = ProvinceApiBean.CityBean()
                cityBean.id = provinces[i].child[c].id
                cityBean.name = provinces[i].child[c].name
                cityBean.child = provinces[i].child[c].child
                cityList.add(cityBean)
                val cityAreaList: MutableList<Any?> = ArrayList()
                cityAreaList.addAll(provinces[i].child[c].child)
                cityDistrict.add(cityAreaList)
            }
            cityOptions.add(cityList)
        }
    }

    /**
     * Each array element is turned back into JSON text and mapped to ProvinceApiBean by Gson. Any
     * exception ends the loop but keeps the entries parsed so far. An empty or malformed string
     * makes JSONArray throw, which yields an empty list.
     */
    private fun parseProvinces(json: String?): ArrayList<ProvinceApiBean> {
        val detail = ArrayList<ProvinceApiBean>()
        try {
            val data = JSONArray(json)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(
                    data.optJSONObject(i).toString(),
                    ProvinceApiBean::class.java
                )
                detail.add(entity)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return detail
    }

    /**
     * A single list shared by every OptionDialog and its adapter. Only the dialog opened most
     * recently has matching contents.
     */
    private val options = ArrayList<String>()
    /**
     * A transparent-style dialog that shows the current options. It is an inner class so it can
     * read options and resolve resources through the activity.
     */
    internal inner class OptionDialog(
        context: Context, private val firstView: TextView,
        private val secondView: TextView, private val thirdView: TextView,
        private val fourthView: TextView, private val fifthView: TextView,
        private val type: Int, private val noView: TextView,
    ) : Dialog(context, R.style.DialogTransparent) {

        private lateinit var dialogBinding: DialogOptionBinding
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogOptionBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            // The window is set to the full screen width, anchored to the bottom, and given the
            // BottomDialog enter and exit animation.
            val dialogWindow = window!!
            val lp = dialogWindow.attributes
            val screenWidth = context.resources.displayMetrics.widthPixels
            lp.width = screenWidth
            dialogWindow.attributes = lp
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(R.style.BottomDialog)
            // The adapter reads options when binding rows, so the list must not change while the
            // dialog is open.
            dialogBinding.recyclerView.layoutManager = LinearLayoutManager(this@RecordOneAty)
            dialogBinding.recyclerView.adapter = OptionAdapter(
                this@RecordOneAty, firstView, secondView, thirdView, fourthView, fifthView,
                type, noView
            )
        }

        internal inner class OptionAdapter(
            private val context: Context,
            private val firstView: TextView,
            private val secondView: TextView,
            private val thirdView: TextView,
            private val fourthView: TextView,
            private val fifthView: TextView,
            private val type: Int,
            private val noView: TextView,
        ) :
            RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {
            /**
             * A tapped row writes its text into the view chosen by type: 1, 2, 3 or 5. The row
             * then rechecks all five fields to enable or disable noView, and closes the dialog.
             */
            override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
                holder.textView.text = options[position]
                holder.textView.setOnClickListener { v ->
                    when (type) {
                        1 -> {
                            firstView.text = holder.textView.text.toString()
                        }
                        2 -> {
                            secondView.text = holder.textView.text.toString()
                        }
                        3 -> {
                            thirdView.text = holder.textView.text.toString()
                        }
                        5 -> fifthView.text = holder.textView.text.toString()
                    }
                    // fourthView is only read here. It is filled by the region picker, not by this
                    // dialog.
                    if (firstView.text.toString().isNotEmpty()
                        && secondView.text.toString().isNotEmpty()
                        && thirdView.text.toString().isNotEmpty()
                        && fourthView.text.toString().isNotEmpty()
                        && fifthView.text.toString().isNotEmpty()
                    ) {
                        noView.isClickable = true
                        noView.background =
                            context.resources.getDrawable(R.drawable.shape_yellow_bac25)
                        noView.setTextColor(context.resources.getColor(R.color.black))
                    } else {
                        noView.isClickable = false
                        noView.background =
                            context.resources.getDrawable(R.drawable.shape_gray_db_bac25)
                        noView.setTextColor(context.resources.getColor(R.color.gray90))
                    }
                    // dismiss belongs to the enclosing OptionDialog, so one pick closes the whole
                    // dialog.
                    dismiss()
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): OptionViewHolder {
                // Rows are inflated with parent and attachToRoot false, as RecyclerView requires.
                val inflate = ItemOptionBinding.inflate(LayoutInflater.from(context), parent, false)
                return OptionViewHolder(inflate)
            }

            /**
             * The count follows the live size of the shared options list.
             */
            override fun getItemCount(): Int {
                return options.size
            }

            /**
             * Holds the row's tv so onBindViewHolder can set its text and click listener.
             */
            internal inner class OptionViewHolder(inflate: ItemOptionBinding) :
                RecyclerView.ViewHolder(inflate.root) {
                val textView: TextView = inflate.tv

            }
        }
    } //OptionDialog

}
