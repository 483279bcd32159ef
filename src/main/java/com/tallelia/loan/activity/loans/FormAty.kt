/*
 * Collects a loan applicant's profile through fourteen choice rows plus a city picker, submits it,
 * and then runs a chain of server calls that decides which screen opens next. Each row click
 * refills the shared formList and opens a SelectDialog, whose adapter writes the chosen label into
 * the row's tvSelect view and its numeric code into the matching tvValue view. The job choice also
 * relabels and clears row 6. Submitting validates every tvValue, posts them, and then goes through
 * user info, the module config, the node queries and either the protocol dialog or a result
 * screen. The progress bar is shown when the chain starts and is hidden by whichever branch ends
 * it.
 */
package com.tallelia.loan.activity.loans

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.tallelia.loan.R
import com.tallelia.loan.base.BaseAty
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.FormBean
import com.tallelia.loan.bean.ProtocolBean
import com.tallelia.loan.bean.ProvinceApiBean
import com.tallelia.loan.bean.QueryUserInfoBean
import com.tallelia.loan.bean.RetainedCapitalBean
import com.tallelia.loan.bean.UserInfoBean
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ActivityFormBinding
import unnamed.BuryPointRequest
import unnamed.CryptoUtils
import unnamed.DateFormatter
import unnamed.DialogOptionBinding
import unnamed.GsonHolder
import unnamed.HttpClient
import unnamed.ItemOptionBinding
import unnamed.ItemProtocolBinding
import unnamed.LoanProtocolBinding
import unnamed.Logger
import unnamed.OptionsPickerBuilder
import unnamed.OptionsPickerView
import unnamed.ResultCallback
import unnamed.ToastDialog
import unnamed.ToolUtils

/**
 * 填写信息页面
 *
 */
class FormAty : BaseAty() {
   
    /**
     * Assigned in createContentView, so every view access in this class depends on that method
     * having run first.
     */
    private lateinit var binding: ActivityFormBinding

    /**
     * Built in initData and shown only from the tv_select3 branch, so initData must run before any
     * click reaches onClick.
     */
    private lateinit var pvOptions: OptionsPickerView<Any>
    /**
     * Endless rotation of ivRotate, started in initData; onDestroy cancels it and clears this
     * reference.
     */
    private var arrowAnimator: ObjectAnimator? = null

    /**
     * Shared backing list for whichever SelectDialog is open. Each onClick branch clears and
     * refills it before showing a dialog, and the adapter reads it by position when an item is
     * clicked, so its contents always belong to the last row tapped.
     */
    private val formList = ArrayList<FormBean>()
    
    /**
     * First picker column. loadProvinceData replaces this reference rather than filling it, so the
     * picker must be given the list after that call; if the asset fails it becomes an empty list.
     */
    private var provinceApiBeans: List<ProvinceApiBean> = ArrayList()
    /**
     * Second picker column, kept parallel to provinceApiBeans: entry i holds the cities of
     * province i. The picker callback relies on this shared indexing.
     */
    private val cateList = ArrayList<ArrayList<ProvinceApiBean.CityBean>>()

    /**
     * Starts from the location that ToolUtils stores, is overwritten by the picker callback, and
     * is sent as its own field on submit, so row 3 has no tvValue code.
     */
    private var province: String = ""
    private var city: String = ""

    /**
     * Agreements shown by ProtocolDialog, rebuilt in requestOrderNodes. The open flag marks the
     * single expanded item whose page is loaded.
     */
    private val protocols = ArrayList<ProtocolBean>()

    /**
     * Inflates the binding and hands its root to BaseAty as the screen content.
     */
    override fun createContentView(): View {
        binding = ActivityFormBinding.inflate(layoutInflater)
        return binding.root
    }

    
    @SuppressLint("SetTextI18n")
    override fun initData() {
        com.gyf.immersionbar.d.r3(this).S1().T(true).H2(R.color.white).U2(true).v1(R.color.black33)
            .b1()

        // The city label falls back to the placeholder prompt when the stored province is empty or
        // the stored city is the location-failure text; otherwise it shows the province and city
        // joined with no separator.
        province = ToolUtils.getProvince(this)
        city = ToolUtils.getCity(this)
        if (province == "" || city == "定位失败") {
            binding.tvSelect3.text = "请选择居住城市"
        } else {
            binding.tvSelect3.text = "$province$city"
        }

        // Must run before setPicker below, because it swaps provinceApiBeans for a new list and
        // the picker keeps whatever reference it is given.
        loadProvinceData()
        //城市选择器
        pvOptions = OptionsPickerBuilder(
            this
        ) { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            province = provinceApiBeans[options1].pickerViewText
            // options1 indexes provinceApiBeans and options2 indexes cateList[options1]; the third
            // position is ignored. For example, options1 = 2 and options2 = 0 pick the first city
            // of the third province.
            city = cateList[options1][options2].pickerViewText
            binding.tvSelect3.text = "$province$city"
        }
            .setSubmitText("确定")//确定按钮文字
            .setCancelText("取消")//取消按钮文字
            .setTitleSize(14)//标题文字大小
            .setSubCalSize(16)//确定和取消文字大小
            .isCenterLabel(true)
            .setSubmitColor(resources.getColor(R.color.black33))//确定按钮文字颜色
            .setCancelColor(resources.getColor(R.color.yellow))//取消按钮文字颜色
            .setTitleBgColor(Color.WHITE)
            .setTitleText("请选择居住城市")
            .setTitleColor(resources.getColor(R.color.black))
            .setContentTextSize(15)//滚轮文字大小
            .setDividerColor(Color.WHITE)//设置分割线的颜色
            .isRestoreItem(false)//切换时是否还原
            .build<Any>()
        // Only two columns are supplied, so the picker offers province and city and no third
        // level.
        pvOptions.setPicker(provinceApiBeans, cateList as List<MutableList<Any>>)

        // Rotates ivRotate to 360 degrees over 1000 ms, repeating forever with deceleration on
        // each turn, until onDestroy cancels it.
        arrowAnimator = ObjectAnimator.ofFloat(binding.ivRotate, "rotation", 360f)
        arrowAnimator!!.duration = 1000
        arrowAnimator!!.repeatCount = Animation.INFINITE
        arrowAnimator!!.interpolator = DecelerateInterpolator()
        arrowAnimator!!.start()
    }

    /**
     * The activity itself handles clicks, so every row, the back area and the submit button are
     * routed through onClick by view id.
     */
    override fun initListener() {
        binding.llBack.setOnClickListener(this)
        binding.tvSelect1.setOnClickListener(this)
        binding.tvSelect2.setOnClickListener(this)
        binding.tvSelect3.setOnClickListener(this)
        binding.tvSelect4.setOnClickListener(this)
        binding.tvSelect5.setOnClickListener(this)
        binding.tvSelect6.setOnClickListener(this)
        binding.tvSelect7.setOnClickListener(this)
        binding.tvSelect8.setOnClickListener(this)
        binding.tvSelect9.setOnClickListener(this)
        binding.tvSelect10.setOnClickListener(this)
        binding.tvSelect11.setOnClickListener(this)
        binding.tvSelect12.setOnClickListener(this)
        binding.tvSelect13.setOnClickListener(this)
        binding.tvSelect14.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        
    }


    /**
     * Handles clicks by view id. Each choice branch checks isFastClick first; reading it updates
     * lastClickTime, so the short-circuit order matters. The branch then skips dialogs on a
     * destroyed activity, refills formList and opens a SelectDialog with its row's label and value
     * views plus the row 6 views.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_back -> {
                finish()
            }

            // Amount ranges are coded 1 to 4 in list order, so picking the third item leaves "3"
            // in tvValue1, and submitLoanForm sends that as amount.
            R.id.tv_select1 -> {
                if (isFastClick || ToolUtils.isActivityDestroyed(this)) return
                formList.clear()
                val this1000Ten = FormBean()
                this1000Ten.name = "1-5万"
                this1000Ten.value = 1
                val this5000Hundred = FormBean()
                this5000Hundred.name = "5-10万"
                this5000Hundred.value = 2
                val this5000Ten = FormBean()
                this5000Ten.name = "10-15万"
                this5000Ten.value = 3
                val this200Hundred = FormBean()
                this200Hundred.name = "15-20万"
                this200Hundred.value = 4
                formList.add(this1000Ten)
                formList.add(this5000Hundred)
                formList.add(this5000Ten)
                formList.add(this200Hundred)
                SelectDialog(
                    this,
                    binding.tvSelect1,
                    binding.tvValue1,
                    binding.llContent6,
                    binding.tvContent6,
                    binding.tvSelect6,
                    binding.tvValue6
                ).show()
            }

            // Loan terms are coded 0 to 5 in list order. The escaped twelve-month label decodes to
            // the same kind of text as its neighbours.
            R.id.tv_select2 -> {
                if (isFastClick || ToolUtils.isActivityDestroyed(this)) return
                formList.clear()
                val n31 = FormBean()
                n31.name = "3个月"
                n31.value = 0
                val n61 = FormBean()
                n61.name = "6个月"
                n61.value = 1
                val n121 = FormBean()
                n121.name = "12\u4e2a\u6708" //12个月
                n121.value = 2
                val n241 = FormBean()
                n241.name = "24个月"
                n241.value = 3
                val n361 = FormBean()
                n361.name = "36个月"
                n361.value = 4
                val n601 = FormBean()
                n601.name = "60个月"
                n601.value = 5
                formList.add(n31)
                formList.add(n61)
                formList.add(n121)
                formList.add(n241)
                formList.add(n361)
                formList.add(n601)
                SelectDialog(
                    this,
                    binding.tvSelect2,
                    binding.tvValue2,
                    binding.llContent6,
                    binding.tvContent6,
                    binding.tvSelect6,
                    binding.tvValue6
                ).show()
            }

            // The city row opens the province picker instead of a SelectDialog, and leaves
            // formList untouched.
            R.id.tv_select3 -> {
                if (isFastClick || ToolUtils.isActivityDestroyed(this)) return
                pvOptions.show()
            }

            // Education levels are coded 0 to 3 in list order.
            R.id.tv_select4 -> {
                if (isFastClick || ToolUtils.isActivityDestroyed(this)) return
                formList.clear()
                val xue01 = FormBean()
                xue01.name = "大专以下"
                xue01.value = 0
                val xue11 = FormBean()
                xue11.name = "大专"
                xue11.value = 1
                val xue21 = FormBean()
                xue21.name = "本科"
                xue21.value = 2
                val xue31 = FormBean()
                xue31.name = "本科及以上"
                xue31.value = 3
                formList.add(xue01)
                formList.add(xue11)
                formList.add(xue21)
                formList.add(xue31)
                SelectDialog(
                    this,
                    binding.tvSelect4,
                    binding.tvValue4,
                    binding.llContent6,
                    binding.tvContent6,
                    binding.tvSelect6,
                    binding.tvValue6
                ).show()
            }

            // Job types are coded 0, 1, 2 and 4. The chosen label, not the code, later decides the
            // row 6 options and the jobPay key in submitLoanForm.
            R.id.tv_select5 -> {
                if (isFastClick || ToolUtils.isActivityDestroyed(this)) return
                formList.clear()
                val gzz1a = FormBean()
                gzz1a.name = "上班族"
                gzz1a.value = 0
                val gzz2a = FormBean()
                gzz2a.name = "企业主"
                gzz2a.value = 1
                val gzz3a = FormBean()
                gzz3a.name = "个体户"
                gzz3a.value = 2
                val gzz4a = FormBean()
                gzz4a.name = "事业单位"
                gzz4a.value = 4
                formList.add(gzz1a)
                formList.add(gzz2a)
                formList.add(gzz3a)
                formList.add(gzz4a)
                SelectDialog(
                    this,
                    binding.tvSelect5,
                    binding.tvValue5,
                    binding.llContent6,
                    binding.tvContent6,
                    binding.tvSelect6,
                    binding.tvValue6
                ).show()
            }

            // Row 6 options depend on the text already shown in tvSelect5. If no job has been
            // picked, neither case matches, formList stays empty and the dialog opens with no
            // items.
            R.id.tv_select6 -> {
                if (isFastClick || ToolUtils.isActivityDestroyed(this)) return
                formList.clear()
                when (binding.tvSelect5.text.toString()) {
                    "上班族", "事业单位" -> {
                        val shiye01 = FormBean()
                        shiye01.name = "银行代发"
                        shiye01.value = 0
                        val shiye11 = FormBean()
                        shiye11.name = "现金"
                        shiye11.value = 1
                        val shiye21 = FormBean()
                        shiye21.name = "微信/支付宝"
                        shiye21.value = 2
                        formList.add(shiye01)
                        formList.add(shiye11)
                        formList.add(shiye21)
                    }

                    "个体户", "企业主" -> {
                        val gst01 = FormBean()
                        gst01.name = "无执照"
                        gst01.value = 0
                        val gst11 = FormBean()
                        gst11.name = "有执照"
                        gst11.value = 1
                        formList.add(gst01)
                        formList.add(gst11)
                    }
                }
                // Row 6 passes its own views both as the target and as the row 6 views, so picking
                // here only sets its label and code.
                SelectDialog(
                    this,
                    binding.tvSelect6,
                    binding.tvValue6,
                    binding.llContent6,
                    binding.tvContent6,
                    binding.tvSelect6,
                    binding.tvValue6
                ).show()
            }

            // Social insurance, coded 0 to 2.
            R.id.tv_select7 -> {
                if (isFastClick || ToolUtils.isActivityDestroyed(this)) return
                formList.clear()
                val shebao0 = FormBean()
                shebao0.name = "无社保"
                shebao0.value = 0
                val shebao1 = FormBean()
                shebao1.name = "未满六个月"
                shebao1.value = 1
                val shebao2 = FormBean()
                shebao2.name = "六个月以上"
                shebao2.value = 2
                formList.add(shebao0)
                formList.add(shebao1)
                formList.add(shebao2)
                SelectDialog(
                    this,
                    binding.tvSelect7,
                    binding.tvValue7,
                    binding.llContent6,
                    binding.tvContent6,
                    binding.tvSelect6,
                    binding.tvValue6
                ).show()
            }

            // Housing fund, coded 0 to 2.
            R.id.tv_select8 -> {
                if (isFastClick || ToolUtils.isActivityDestroyed(this)) return
                formList.clear()
                val gongjijin0 = FormBean()
                gongjijin0.name = "无公积金"
                gongjijin0.value = 0
                val gongjijin1 = FormBean()
                gongjijin1.name = "未满六个月"
                gongjijin1.value = 1
                val gongjijin2 = FormBean()
                gongjijin2.name = "六个月以上"
                gongjijin2.value = 2
                formList.add(gongjijin0)
                formList.add(gongjijin1)
                formList.add(gongjijin2)
                SelectDialog(
                    this,
                    binding.tvSelect8,
                    binding.tvValue8,
                    binding.llContent6,
                    binding.tvContent6,
                    binding.tvSelect6,
                    binding.tvValue6
                ).show()
            }

            // Insurance, coded 0 to 2.
            R.id.tv_select9 -> {
                if (isFastClick || ToolUtils.isActivityDestroyed(this)) return
                formList.clear()
                val baoxian0 = FormBean()
                baoxian0.name = "无保险"
                baoxian0.value = 0
                val baoxian1 = FormBean()
                baoxian1.name = "未满一年"
                baoxian1.value = 1
                val baoxian2 = FormBean()
                baoxian2.name = "一年以上"
                baoxian2.value = 2
                formList.add(baoxian0)
                formList.add(baoxian1)
                formList.add(baoxian2)
                SelectDialog(
                    this,
                    binding.tvSelect9,
                    binding.tvValue9,
                    binding.llContent6,
                    binding.tvContent6,
                    binding.tvSelect6,
                    binding.tvValue6
                ).show()
            }

            // Property, coded 0 to 2.
            R.id.tv_select10 -> {
                if (isFastClick || ToolUtils.isActivityDestroyed(this)) return
                formList.clear()
                val fangwu0 = FormBean()
                fangwu0.name = "无房产"
                fangwu0.value = 0
                val fangwu1 = FormBean()
                fangwu1.name = "有，按揭房"
                fangwu1.value = 1
                val fangwu2 = FormBean()
                fangwu2.name = "有，全款房"
                fangwu2.value = 2
                formList.add(fangwu0)
                formList.add(fangwu1)
                formList.add(fangwu2)
                SelectDialog(
                    this,
                    binding.tvSelect10,
                    binding.tvValue10,
                    binding.llContent6,
                    binding.tvContent6,
                    binding.tvSelect6,
                    binding.tvValue6
                ).show()
            }

            // Vehicle, coded 0 and 1.
            R.id.tv_select11 -> {
                if (isFastClick || ToolUtils.isActivityDestroyed(this)) return
                formList.clear()
                val cheliang0 = FormBean()
                cheliang0.name = "无车辆"
                cheliang0.value = 0
                val cheliang1 = FormBean()
                cheliang1.name = "有车辆"
                cheliang1.value = 1
                formList.add(cheliang0)
                formList.add(cheliang1)
                SelectDialog(
                    this,
                    binding.tvSelect11,
                    binding.tvValue11,
                    binding.llContent6,
                    binding.tvContent6,
                    binding.tvSelect6,
                    binding.tvValue6
                ).show()
            }

            // Credit card, coded 0 and 1.
            R.id.tv_select12 -> {
                if (isFastClick || ToolUtils.isActivityDestroyed(this)) return
                formList.clear()
                val xinyongka0 = FormBean()
                xinyongka0.name = "无信用卡"
                xinyongka0.value = 0
                val xinyongka1 = FormBean()
                xinyongka1.name = "有信用卡"
                xinyongka1.value = 1
                formList.add(xinyongka0)
                formList.add(xinyongka1)
                SelectDialog(
                    this,
                    binding.tvSelect12,
                    binding.tvValue12,
                    binding.llContent6,
                    binding.tvContent6,
                    binding.tvSelect6,
                    binding.tvValue6
                ).show()
            }

            // Credit score bands are coded 2, 3 and 4, not from 0.
            R.id.tv_select13 -> {
                if (isFastClick || ToolUtils.isActivityDestroyed(this)) return
                formList.clear()
                val zhima650 = FormBean()
                zhima650.name = "650以下"
                zhima650.value = 2
                val zhima650700 = FormBean()
                zhima650700.name = "650-700之间"
                zhima650700.value = 3
                val zhima700 = FormBean()
                zhima700.name = "700以上"
                zhima700.value = 4
                formList.add(zhima650)
                formList.add(zhima650700)
                formList.add(zhima700)
                SelectDialog(
                    this,
                    binding.tvSelect13,
                    binding.tvValue13,
                    binding.llContent6,
                    binding.tvContent6,
                    binding.tvSelect6,
                    binding.tvValue6
                ).show()
            }

            // Overdue status is coded 0 for none and 3 for overdue.
            R.id.tv_select14 -> {
                if (isFastClick || ToolUtils.isActivityDestroyed(this)) return
                formList.clear()
                val yuqi0 = FormBean()
                yuqi0.name = "无逾期"
                yuqi0.value = 0
                val yuqi3 = FormBean()
                yuqi3.name = "有逾期"
                yuqi3.value = 3
                formList.add(yuqi0)
                formList.add(yuqi3)
                SelectDialog(
                    this,
                    binding.tvSelect14,
                    binding.tvValue14,
                    binding.llContent6,
                    binding.tvContent6,
                    binding.tvSelect6,
                    binding.tvValue6
                ).show()
            }

            // Submit is not blocked on a destroyed activity. It first checks the city label
            // against the placeholder, then checks that every tvValue row except the city row is
            // non-empty.
            R.id.tv_submit -> {
                if (isFastClick) return

                if (binding.tvSelect3.text.toString() == "请选择居住城市") {
                    val toastDialog = ToastDialog(this)
                    toastDialog.show("请选择居住城市",R.mipmap.iv_error)
                    toastDialog.cancel() 
                    return
                }

                // Every value view is filled only by the adapter with a numeric code, so passing
                // this check means each toInt call in submitLoanForm gets a digit string.
                if (binding.tvValue1.text.isEmpty()
                    || binding.tvValue2.text.isEmpty()
                    || binding.tvValue4.text.isEmpty()
                    || binding.tvValue5.text.isEmpty()
                    || binding.tvValue6.text.isEmpty()
                    || binding.tvValue7.text.isEmpty()
                    || binding.tvValue8.text.isEmpty()
                    || binding.tvValue9.text.isEmpty()
                    || binding.tvValue10.text.isEmpty()
                    || binding.tvValue11.text.isEmpty()
                    || binding.tvValue12.text.isEmpty()
                    || binding.tvValue13.text.isEmpty()
                    || binding.tvValue14.text.isEmpty()
                ) {
                    val toastDialog = ToastDialog(this)
                    toastDialog.show("请填写完整信息",R.mipmap.iv_error)
                    toastDialog.cancel() 
                    return
                }
                submitLoanForm()
            }
        }
    }

    /**
     * Bottom sheet listing formList. It receives the tapped row's label and value views plus the
     * row 6 views and passes them to its adapter, which writes the choice back.
     */
    @Suppress("unused")
    inner class SelectDialog(
        context: Context,
        tt: TextView,
        pp: TextView,
        llC6: LinearLayout,
        tvC6: TextView,
        tvS6: TextView,
        tvV6: TextView
    ) : Dialog(context, R.style.DialogTransparent) {
      
        /**
         * Inflated in onCreate, so it exists only after the dialog is first shown.
         */
        private lateinit var dialogBinding: DialogOptionBinding

        /**
         * Label and value views of the row that opened this dialog.
         */
        private val tt: TextView
        private val pp: TextView

        /**
         * Row 6 container, title, label and value, kept so a job choice can reset row 6.
         */
        private val llC6: LinearLayout
        private val tvC6: TextView
        private val tvS6: TextView
        private val tvV6: TextView

        init {
            this.tt = tt
            this.pp = pp
            this.llC6 = llC6
            this.tvC6 = tvC6
            this.tvS6 = tvS6
            this.tvV6 = tvV6
        }

        /**
         * The window is sized to the full screen width, pinned to the bottom with the bottom-sheet
         * animation, and then the list is attached.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogOptionBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            val dialogWindow = window!!
            val layoutParams = dialogWindow.attributes
            layoutParams.width = context.resources.displayMetrics.widthPixels
            dialogWindow.attributes = layoutParams
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(R.style.BottomDialog)

            // The adapter reads the outer formList directly, so the items are the ones the caller
            // loaded just before show().
            dialogBinding.recyclerView.layoutManager = LinearLayoutManager(this@FormAty)
            dialogBinding.recyclerView.adapter = SelectAdapter(
                this@FormAty,
                tt,
                pp,
                llC6, tvC6, tvS6, tvV6
            )
        }

        /**
         * Renders formList items. A click copies the item's name and value into the target row
         * and, for job labels, resets row 6.
         */
        inner class SelectAdapter(
            context: Context,
            mySelect: TextView,
            myV: TextView,
            llC6: LinearLayout,
            tvC6: TextView,
            tvS6: TextView,
            tvV6: TextView
        ) : RecyclerView.Adapter<SelectAdapter.ViewHolder>() {
       
            private val context: Context
            private val mySelect: TextView
            private val myV: TextView

            private val llC6: LinearLayout
            private val tvC6: TextView
            private val tvS6: TextView
            private val tvV6: TextView

            init {
                this.context = context
                this.mySelect = mySelect
                this.myV = myV
                this.llC6 = llC6
                this.tvC6 = tvC6
                this.tvS6 = tvS6
                this.tvV6 = tvV6
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val itemViewBinding = ItemOptionBinding.inflate(LayoutInflater.from(context), parent, false)
                return ViewHolder(itemViewBinding)
            }

            /**
             * The click handler reads formList[position] when the tap happens. Job labels are
             * matched by name, so choosing one reveals row 6, retitles it and clears tvV6. This
             * forces a new row 6 pick, which makes the salaryPay or licenseTime code match the
             * job. For example, picking 企业主 after 上班族 switches row 6 to the licence prompt with an
             * empty value.
             */
            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.tv.text = formList[position] .name
                holder.tv.setOnClickListener { 
                    when (val nameString = formList[position].name) {
                        "上班族", "事业单位" -> {
                            llC6.visibility = View.VISIBLE
                            tvC6.text = "工资发放方式"
                            tvS6.text = "请选择发放方式"
                            tvV6.text = ""
                            mySelect.text = formList[position] .name
                            myV.text = formList[position].value.toString()
                            dismiss()
                        }

                        "企业主", "个体户" -> {
                            llC6.visibility = View.VISIBLE
                            tvC6.text = "有无营业执照"
                            tvS6.text = "请选择有无营业执照"
                            tvV6.text = ""
                            mySelect.text = formList[position] .name
                            myV.text = formList[position].value.toString()
                            dismiss()
                        }

                        else -> {
                            mySelect.text = nameString
                            myV.text = formList[position].value.toString()
                            dismiss()
                        }
                    }
                }
            }

            /**
             * Read live from formList, so the count is always the size of the list the last
             * clicked row loaded.
             */
            override fun getItemCount(): Int {
                return formList.size
            }

            /**
             * Holds the single text view of the option item layout.
             */
            inner class ViewHolder(binding: ItemOptionBinding) :
                RecyclerView.ViewHolder(binding.root) {
                var tv: TextView

                init {
                    tv = binding.tv
                }
            }
        }
    }

    /**
     * Stops before showing progress if ToolUtils.checkProxy reports true. Otherwise it builds the
     * profile JSON by parsing each tvValue code, sends it as the data parameter with the stored
     * token, and on status 1 hands off to requestUserInfo with the progress bar still visible.
     */
    private fun submitLoanForm() {
        if (ToolUtils.checkProxy(this)) return
        try {
            binding.progressBar.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val jsonObject = JSONObject()
        // formType, baseSub and loanSub are fixed values; only the other fields come from the
        // form.
        jsonObject.put("formType", 2)
        // toInt turns the stored code back into a number, so "3" in tvValue1 becomes amount 3.
        jsonObject.put("amount", binding.tvValue1.text.toString().toInt())
        jsonObject.put("loanTime", binding.tvValue2.text.toString().toInt())
        jsonObject.put("province", province)
        jsonObject.put("city", city)
        jsonObject.put("education", binding.tvValue4.text.toString().toInt())
        jsonObject.put("job", binding.tvValue5.text.toString().toInt())
        //上班族
        val jobPay: String = when (binding.tvSelect5.text.toString()) {
            "上班族" -> "salaryPay" //工资发放方式
            "事业单位" -> "salaryPay" //工资发放方式
            else -> "licenseTime" //有无营业执照
        }
        jsonObject.put(jobPay, binding.tvValue6.text.toString().toInt())
        jsonObject.put("shebao", binding.tvValue7.text.toString().toInt())
        jsonObject.put("gongjijin", binding.tvValue8.text.toString().toInt())
        jsonObject.put("insurance", binding.tvValue9.text.toString().toInt())
        jsonObject.put("house", binding.tvValue10.text.toString().toInt())
        jsonObject.put("vehicle", binding.tvValue11.text.toString().toInt())
        jsonObject.put("creditCard", binding.tvValue12.text.toString().toInt())
        jsonObject.put("zhima", binding.tvValue13.text.toString().toInt())
        jsonObject.put("overdue", binding.tvValue14.text.toString().toInt())

        jsonObject.put("baseSub", 1)
        jsonObject.put("loanSub", 1)

        // The bearer token is read from the getMmkv store under TOKEN, with an empty string if it
        // has never been saved.
        HttpClient.request()
            .url("https://api.lender.example/v2/user/updateUserInfo")
            .addHeader(
                "Authorization", "Bearer " + getMmkv().getString(
                    "TOKEN",
                    ""
                )
            )
            .addParams("data", jsonObject.toString())
            .build()
            .execute(object : ResultCallback() {
                // A transport failure only hides progress and logs; no message is shown to the
                // user.
                override fun onError(request: BuryPointRequest, e: Exception, id: Int) {
                    try {
                        binding.progressBar.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Logger.tag("updateUserInfoError").e("$e")
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.log(6, response)

                    // Status 1 continues the chain. Any other status hides progress and shows the
                    // server's msg.
                    val baseBean = GsonHolder.getGson().fromJson(
                        response,
                        BaseBean::class.java
                    )
                    if (baseBean.status == 1) {
                        requestUserInfo()
                    } else {
                        try {
                            binding.progressBar.visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val toastDialog = ToastDialog(this@FormAty)
                        toastDialog.show(baseBean.msg,R.mipmap.iv_error)
                        toastDialog.cancel() 
                    }
                }
            })
    }

    //查询用户信息
    private fun requestUserInfo() {
        if (ToolUtils.checkProxy(this)) return
        HttpClient.request()
            .url("https://api.lender.example/v2/user/selectUserInfo")
            .addHeader("Authorization", "Bearer " + getMmkv().getString("TOKEN", ""))
            .build()
            .execute(object : ResultCallback() {
                override fun onError(request: BuryPointRequest, e: Exception, id: Int) {
                    try {
                        binding.progressBar.visibility = View.GONE
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }

                    Logger.tag("queryUserInfoError").e("$e")
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.log(6, response)
                    val queryUserInfoBean = GsonHolder.getGson().fromJson(
                        response,
                        QueryUserInfoBean::class.java
                    )
                    if (queryUserInfoBean.status == 1) {
                        // data is force-unwrapped, so a status 1 reply must carry a user record.
                        queryBankSwitch(queryUserInfoBean.data!!)
                        return
                    }
                    try {
                        binding.progressBar.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val toastDialog = ToastDialog(this@FormAty)
                    toastDialog.show(queryUserInfoBean.msg, R.mipmap.iv_error)
                    toastDialog.cancel()
                }
            })
    }

    /**
     * Reads the bundled province asset line by line into one string; dropping the line breaks is
     * harmless for JSON. An IOException leaves the string empty, and parsing then yields no
     * provinces. cateList is only appended to, so this runs once, from initData.
     */
    private fun loadProvinceData() {
        val json = StringBuilder()
        try {
            BufferedReader(InputStreamReader(assets.open("province.json"))).use { isr ->
                isr.lineSequence().forEach { json.append(it) }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        provinceApiBeans = parseProvinces(json.toString())
        // For each province, copies every child city into a new CityBean list and appends it to
        // cateList, so cateList[i] always lines up with provinceApiBeans[i].
        for (i in provinceApiBeans.indices) {
            val provinceName = provinceApiBeans[i].child
            val cityList = ArrayList<ProvinceApiBean.CityBean>()
            val cityLists = ArrayList<Any>()
            for (j in provinceName.indices) {
                val cityBeanList = ProvinceApiBean.CityBean()
                cityBeanList.id = provinceApiBeans[i].child[j].id
                cityBeanList.name = provinceApiBeans[i].child[j].name
                cityBeanList.child = provinceApiBeans[i].child[j].child
                cityList.add(cityBeanList)
                val mAddressList = ArrayList<Any>()
                mAddressList.addAll(provinceApiBeans[i].child[j].child)
                cityLists.add(mAddressList)
            }
            cateList.add(cityList)
        }
    }

    /**
     * Parses a JSON array of province objects with Gson, one element at a time. Any exception ends
     * the loop and returns what was parsed so far, so a malformed string yields an empty list.
     */
    private fun parseProvinces(s: String): ArrayList<ProvinceApiBean> {
        val list = ArrayList<ProvinceApiBean>()
        try {
            val jsonArray = JSONArray(s)
            val gson = Gson()
            for (i in 0 until jsonArray.length()) {
                // optJSONObject gives null for a non-object element; its toString then throws,
                // which the catch turns into an early stop.
                val jsonObject = jsonArray.optJSONObject(i)
                val category =
                    gson.fromJson(jsonObject.toString(), ProvinceApiBean::class.java)
                list.add(category)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Cancels the endless rotation so it does not keep running after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (arrowAnimator != null) {
            arrowAnimator!!.cancel()
            arrowAnimator = null
        }
    }

    /**
     * Shared by every caller of isFastClick: rows, submit and protocol items.
     */
    private var lastClickTime = 0L

    /**
     * Bottom sheet that lists the agreements in protocols. Its confirm button closes the sheet and
     * then places the loan order through requestNewLoanOrder.
     */
    @Suppress("unused")
    inner class ProtocolDialog(context: Context) : Dialog(context, R.style.DialogTransparent) {
        private lateinit var dialogBinding: LoanProtocolBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = LoanProtocolBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)

            // 设置对话框窗口参数
            val dialogWindow = window!!
            val layoutParams = dialogWindow.attributes
            layoutParams.width = context.resources.displayMetrics.widthPixels
            dialogWindow.attributes = layoutParams
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(R.style.BottomDialog)

            // The adapter reads protocols directly, so the dialog must be created after
            // requestOrderNodes has filled it.
            dialogBinding.recyclerView.layoutManager = LinearLayoutManager(this@FormAty)
            dialogBinding.recyclerView.adapter = ProtocolAdapter(this@FormAty)
            dialogBinding.sureButton.setOnClickListener {
                dismiss()
                requestNewLoanOrder()
            }
        }

        /**
         * Shows each agreement as a row that can be expanded; only the row marked open hosts a
         * loaded web page.
         */
        inner class ProtocolAdapter(private val context: Context) :
            RecyclerView.Adapter<ProtocolAdapter.ViewHolder>() {

            /**
             * One client pair is created per adapter and reused by every AgentWeb it builds.
             */
            private val webViewClient = object : WebViewClient() {}
            private val webChromeClient = object : WebChromeClient() {}

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val itemBinding = ItemProtocolBinding.inflate(LayoutInflater.from(context), parent, false)
                return ViewHolder(itemBinding)
            }

            /**
             * An open row shows the down arrow, reveals its container, clears the AgentWeb disk
             * cache, releases any page left in the recycled container, and builds a new AgentWeb
             * there for the row's link. A closed row hides and releases its container.
             */
            @SuppressLint("SetJavaScriptEnabled")
            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                // 更新UI
                holder.titleView.text = protocols[position].title

                // 根据open状态设置箭头方向和显示WebView
                if (protocols[position].open) {
                    holder.arrowView.setImageResource(R.mipmap.iv_arrow_black_bottom)
                    holder.contentContainer.visibility = View.VISIBLE

                    // 清除缓存并加载WebView
                    AgentWebConfig.clearDiskCache(context)
                    ToolUtils.releaseWeb(holder.contentContainer)

                    // The AgentWeb fills the container with a transparent indicator, strict
                    // security, a prompt before other apps open and interception of unknown
                    // schemes. The empty settings override adds no extra support.
                    val agentWeb = AgentWeb.with(this@FormAty)
                        .setAgentWebParent(holder.contentContainer, -1, LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(Color.parseColor("#00000000"), 0)
                        .setWebViewClient(webViewClient)
                        .setWebChromeClient(webChromeClient)
                        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                        .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page, -1)
                        .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) // 打开其他页面时，弹窗质询用户前往其他应用
                        .interceptUnkownUrl() // 拦截找不到相关页面的Scheme
                        .setAgentWebWebSettings(object : AbsAgentWebSettings() {
                            override fun bindAgentWebSupport(agentWeb: AgentWeb) {}
                        })
                        .createAgentWeb()
                        .ready()
                        .go(protocols[position].link)
                    // The instance is stored on the container so the container carries the page it
                    // currently hosts.
                    holder.contentContainer.tag = agentWeb

                    // These settings are applied after go() has started the load.
                    agentWeb.agentWebSettings.webSettings.javaScriptEnabled = true
                    agentWeb.agentWebSettings.webSettings.useWideViewPort = true
                    agentWeb.agentWebSettings.webSettings.loadWithOverviewMode = true

                } else {
                    holder.arrowView.setImageResource(R.mipmap.iv_arrow_black_right)
                    holder.contentContainer.visibility = View.GONE
                    ToolUtils.releaseWeb(holder.contentContainer)
                }

                // A tap closes every row, opens this one and rebinds all rows, so at most one web
                // page is alive at a time. Taps within 800 ms of the last click are ignored.
                holder.itemRoot.setOnClickListener {
                    if (!isFastClick) {
                        // 重置所有项的open状态
                        for (i2 in protocols.indices) {
                            protocols[i2].open = false
                        }

                        // 选中的显示
                        protocols[position].open = true

                        notifyDataSetChanged()
                    }
                }
            }

            /**
             * Read live from protocols.
             */
            override fun getItemCount(): Int = protocols.size

            /**
             * Maps the protocol item layout's root, title, arrow and web container.
             */
            inner class ViewHolder(binding: ItemProtocolBinding) : RecyclerView.ViewHolder(binding.root) {
                val itemRoot: LinearLayout = binding.all
                val titleView: TextView = binding.tv
                val arrowView: ImageView = binding.iv
                val contentContainer: LinearLayout = binding.container

            }
        }
    }

    /**
     * 判断是否是快速点击
     */
    private val isFastClick: Boolean
        get() {
            var flag = false
            val curClickTime = System.currentTimeMillis()
            if ((curClickTime - lastClickTime) < 800) {
                flag = true
            }
            lastClickTime = curClickTime
            return flag
        }

    //查询银行开关
    @SuppressLint("SetTextI18n")
    fun queryBankSwitch(userInfo: UserInfoBean) {
        if (ToolUtils.checkProxy(this))return
        
        val json = JSONObject()

        json.put("client", "android")
        json.put("source", "1")
        // User id and channel come from the getMmkv store, with empty strings when they are
        // missing.
        json.put("userId", getMmkv().getString("USER_ID", ""))
        json.put("channelId", getMmkv().getString("USER_CHANNEL", ""))
        json.put("moduleKey", "leaveCertification")

        // Every backslash is stripped from the JSON text before encryption, including those
        // org.json puts before forward slashes.
        var data = json.toString()
        //加密
        data = CryptoUtils.encrypt(
            data.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))

        HttpClient.request()
            .url("https://api.lender.example/v2/user/engine/selectModuleConfig")
            .addParams("data", data)
            .build()
            .execute(object : ResultCallback() {
                override fun onError(request: BuryPointRequest, e: Exception, id: Int) {
                    try {
                        binding.progressBar.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Logger.tag("bankSwitchError").e("$e")
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.log(6, response)
                    val baseBean = GsonHolder.getGson().fromJson(
                        response,
                        BaseBean::class.java
                    )

                    if (baseBean.status == 1) {
                        // The reply's data field is itself encrypted and is decrypted with the
                        // separate decrypt key before being parsed.
                        val s1 = CryptoUtils.decrypt(
                            baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))

                        Logger.log(6, s1)
                        val retainedCapitalBean: RetainedCapitalBean = GsonHolder.getGson().fromJson(
                            s1,
                            RetainedCapitalBean::class.java
                        )
                        // Set only when a bankApp component with a non-null first attribute is
                        // found. Otherwise nothing is dispatched and progress is hidden here.
                        var dispatched = false
                        if (retainedCapitalBean.components != null && retainedCapitalBean.components!!.size > 0) {
                            for (i in retainedCapitalBean.components!!.indices) {
                                if (retainedCapitalBean.components!![i].componentKey == "bankApp") {
                                    if (retainedCapitalBean.components!![i].componentAttributes != null && retainedCapitalBean.components!![i].componentAttributes!!.size > 0) {
                                        if (retainedCapitalBean.components!![i].componentAttributes!![0] != null) {
                                            dispatched = true
                                            if (retainedCapitalBean.components!![i].componentAttributes!![0].isOpen == 1) {
                                                //开
                                                requestQueryNode(retainedCapitalBean, userInfo)
                                            } else {
                                                //关
                                                handleLiveCertification(
                                                    retainedCapitalBean,
                                                    userInfo
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (!dispatched) {
                            try {
                                binding.progressBar.visibility = View.GONE
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        try {
                            binding.progressBar.visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val toastDialog = ToastDialog(this@FormAty)
                        toastDialog.show(baseBean.msg,R.mipmap.iv_error)
                        toastDialog.cancel() 
                    }
                }
            })

    }

    /**
     * Asks the server for the type 1 node. Status 1 with data other than "0" continues to
     * handleLiveCertification. Data "0" opens BankcardInfoAty with where 0 and closes this screen.
     * Any other status shows the msg.
     */
    private fun requestQueryNode(
        retainedCapitalBean: RetainedCapitalBean,
        userInfo: UserInfoBean
    ) {
        // Unlike the earlier steps, this early return hides the progress bar first.
        if (ToolUtils.checkProxy(this)) {
            binding.progressBar.visibility = View.GONE
            return
        }
        val json = JSONObject()
        json.put("type", 1)
        HttpClient.request()
            .url("https://api.lender.example/v2/user/queryNode")
            .addHeader("Authorization", "Bearer " + getMmkv().getString("TOKEN", ""))
            .addParams("data", json.toString())
            .build()
            .execute(object : ResultCallback() {
                override fun onError(request: BuryPointRequest, e: Exception, id: Int) {
                    try {
                        binding.progressBar.visibility = View.GONE
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }

                    Logger.tag("loanQueryNodeError").e("$e")
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.log(6, response)
                    val baseBean = GsonHolder.getGson().fromJson(
                        response,
                        BaseBean::class.java
                    )
                    if (baseBean.status == 1) {
                        if (baseBean.data != "0") {
                            handleLiveCertification(retainedCapitalBean, userInfo)
                            return
                        }

                        try {
                            binding.progressBar.visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val intent = Intent(this@FormAty, BankcardInfoAty::class.java)
                        intent.putExtra("where", 0)
                        startActivity(intent)
                        finish()
                    } else {
                        try {
                            binding.progressBar.visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val toastDialog = ToastDialog(this@FormAty)
                        toastDialog.show(baseBean.msg,R.mipmap.iv_error)
                        toastDialog.cancel() 
                    }
                }
            })
    }

    //活体认证
    @SuppressLint("SetTextI18n")
    private fun handleLiveCertification(
        retainedCapitalBean: RetainedCapitalBean,
        userInfo: UserInfoBean
    ) {
        if (retainedCapitalBean.components != null && retainedCapitalBean.components!!.size > 0) {
            for (i in retainedCapitalBean.components!!.indices) {
                if (retainedCapitalBean.components!![i].componentKey == "liveCertification") {
                    if (retainedCapitalBean.components!![i].componentAttributes != null && retainedCapitalBean.components!![i].componentAttributes!!.size > 0) {
                        if (retainedCapitalBean.components!![i].componentAttributes!![0] != null) {
                            if (retainedCapitalBean.components!![i].componentAttributes!![0].isOpen == 1) {
                                //开
                                if (userInfo.isFaced == 1) {
                                    requestOrderNodes(retainedCapitalBean, userInfo)
                                } else {
                                    try {
                                        binding.progressBar.visibility = View.GONE
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    startActivity(Intent(this, LivingBodyAty::class.java))
                                    finish()
                                }
                            } else {
                                //关
                                requestOrderNodes(retainedCapitalBean, userInfo)
                            }
                        }
                    }
                }
            }
        }
    }

    //申请流程节点
    private fun requestOrderNodes(
        retainedCapitalBean: RetainedCapitalBean,
        userInfo: UserInfoBean
    ) {
        HttpClient.request()
            .url("https://api.lender.example/v2/user/queryOrderNode")
            .addHeader(
                "Authorization", "Bearer " + getMmkv().getString(
                    "TOKEN",
                    ""
                )
            )
            .build()
            .execute(object : ResultCallback() {
                override fun onError(request: BuryPointRequest, e: Exception, id: Int) {
                    try {
                        binding.progressBar.visibility = View.GONE
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }

                    Logger.tag("loanApplyResultError").e("$e")
                }

                override fun onResponse(response: String, id: Int) {
                    try {
                        binding.progressBar.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.log(6, response)
                    val baseBean = GsonHolder.getGson().fromJson(
                        response,
                        BaseBean::class.java
                    )

                    if (baseBean.status == 1) {
                        when (baseBean.data) {
                            "0" -> {
                                //弹出协议
                                protocols.clear()

                                // Copies the title, link and type of every attribute of the
                                // agreementFK component into mipList. The string templates turn a
                                // null title or link into the text "null".
                                if (retainedCapitalBean.components != null && retainedCapitalBean.components!!.size > 0) {
                                    for (i in retainedCapitalBean.components!!.indices) {
                                        if (retainedCapitalBean.components!![i].componentKey == "agreementFK") {
                                            if (retainedCapitalBean.components!![i].componentAttributes != null
                                                && retainedCapitalBean.components!![i].componentAttributes!!.size > 0
                                            ) {

                                                val mipList = ArrayList<ProtocolBean>()

                                                for (j in retainedCapitalBean.components!![i]
                                                    .componentAttributes!!.indices) {
                                                    val xy1 = ProtocolBean()
                                                    xy1.title =
                                                        "${retainedCapitalBean.components!![i].componentAttributes!![j].title}"
                                                    xy1.link =
                                                        "${retainedCapitalBean.components!![i].componentAttributes!![j].link}"
                                                    xy1.agreeType =
                                                        retainedCapitalBean.components!![i].componentAttributes!![j].agreeType
                                                    mipList.add(xy1)
                                                }

                                                // Rebuilds each agreement into protocols with only
                                                // the first one open. Links of agreeType 6 get the
                                                // user's name, id, phone and the formatted current
                                                // time appended.
                                                if (mipList.size > 0) {
                                                    for (k in mipList.indices) {
                                                        val xy1 = ProtocolBean()
                                                        xy1.open = k == 0
                                                        xy1.title = mipList[k].title
                                                        xy1.agreeType = mipList[k].agreeType
                                                        if (mipList[k].agreeType == 6) {
                                                            // The separator depends on whether the link already
                                                            // has a query. A link ending in /a gets ?name=…
                                                            // added, while /a?x=1 gets &name=… added.
                                                            val url = if (mipList[k].link.contains("?")) {
                                                                mipList[k].link +
                                                                        "&name=" + userInfo.cnName +
                                                                        "&userId=" + userInfo.id +
                                                                        "&mobilePhone=" + userInfo.mobilePhone +
                                                                        "&applyTime=" + DateFormatter.format(
                                                                    System.currentTimeMillis()
                                                                )
                                                            } else {
                                                                mipList[k].link +
                                                                        "?name=" + userInfo.cnName +
                                                                        "&userId=" + userInfo.id +
                                                                        "&mobilePhone=" + userInfo.mobilePhone +
                                                                        "&applyTime=" + DateFormatter.format(
                                                                    System.currentTimeMillis()
                                                                )
                                                            }
                                                            xy1.link = url
                                                        } else {
                                                            xy1.link = mipList[k].link
                                                        }
                                                        protocols.add(xy1)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // With at least one agreement the dialog is shown, and its confirm
                                // button places the order. With none, the order is placed
                                // directly.
                                if (protocols != null && protocols.size > 0) {
                                    if (!ToolUtils.isActivityDestroyed(this@FormAty)) {
                                        ProtocolDialog(this@FormAty).show()
                                    }
                                } else {
                                    //申请贷款
                                    requestNewLoanOrder()
                                }
                            }

                            "1" -> {
                                //申请失败
                                startActivity(Intent(this@FormAty, LoanFailureAty::class.java))
                                finish()
                            }

                            "2" -> {
                                //授信中
                                val intent = Intent(this@FormAty, ObtainQuotaAty::class.java)
                                intent.putExtra("whereFrom", 0)
                                startActivity(intent)
                                finish()
                            }

                            "3" -> {
                                //放款中
                                val intent = Intent(this@FormAty, LoanQueryAty::class.java)
                                intent.putExtra("whereFrom", 0)
                                startActivity(intent)
                                finish()
                            }

                        }
                    }
                }
            })
    }

    //申请贷款
    private fun requestNewLoanOrder() {
        if (ToolUtils.checkProxy(this))return
        try {
            binding.progressBar.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        HttpClient.request()
            .url("https://api.lender.example/v2/user/newLoanOrder")
            .addHeader(
                "Authorization", "Bearer " + getMmkv().getString(
                    "TOKEN",
                    ""
                )
            )
            .build()
            .execute(object : ResultCallback() {
                override fun onError(request: BuryPointRequest, e: Exception, id: Int) {
                    try {
                        binding.progressBar.visibility = View.GONE
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                    Logger.tag("loanOrderError").e("$e")
                }

                override fun onResponse(response: String, id: Int) {
                    try {
                        binding.progressBar.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.log(6, response)
                    val baseBean = GsonHolder.getGson().fromJson(
                        response,
                        BaseBean::class.java
                    )
                    if (baseBean.status == 1) {
                        //跳转授信页面
                        startActivity(Intent(this@FormAty, AssessmentAty::class.java))
                        finish()
                    } else {
                        //失败
                        val toastDialog = ToastDialog(this@FormAty)
                        toastDialog.show(baseBean.msg,R.mipmap.iv_error)
                        toastDialog.cancel() 
                    }
                }
            })
    }

}
