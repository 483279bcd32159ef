/*
 * Collects a loan product's supplementary form, whose fields come from the server, and posts the
 * answers back. On start, initData builds a date picker, a month-day picker and a three-level
 * address picker fed from a bundled asset. It then calls loadUserInfo(0), which fetches saved
 * answers and chains to loadDynamicForm; that method flattens the fields into dynamicInfoList,
 * merges in the saved values and installs AdditionalInfoAdapter. Rows, pickers, drop-down dialogs,
 * text watchers and the contact picker result all write into dynamicInfoList, the single list that
 * submission checks and sends. Leaving goes through loadUserInfo(1), which either closes the page
 * or asks the user to confirm giving up, while statuses 11 to 13 send the user back to login.
 */
package com.tallelia.loan.activity.api

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.tallelia.loan.R
import com.tallelia.loan.activity.LoginAty
import com.tallelia.loan.base.BaseAty
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.DynamicInfoBean
import com.tallelia.loan.bean.MyDynamicBean
import com.tallelia.loan.bean.ProvinceApiBean
import com.tallelia.loan.bean.UserInfoApiBean

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import org.json.JSONArray
import org.json.JSONObject

import unnamed.ActivityAdditionalInfoBinding
import unnamed.ToolUtils
import okhttp3.Call
import unnamed.CryptoUtils
import unnamed.DialogDropDownBinding
import unnamed.DialogGiveUpBinding
import unnamed.DialogPermissionDeniedBinding
import com.zhy.http.okhttp.OkHttpUtils
import unnamed.ItemDynamicFieldBinding
import unnamed.ItemOptionBinding
import unnamed.GsonHolder
import unnamed.ToastDialog
import unnamed.Logger
import unnamed.LoginHelper
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.zhy.http.okhttp.callback.StringCallback
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView

/**
 * Api补充信息页
 */
 class AdditionalInfoAty : BaseAty() {
    /**
     * Sent as id, conditionId or platformId in each of the four requests this page makes, and
     * passed to every reportEvent call.
     */
    private var productId: String = ""//上个页面点击的列表传递过来的productId
    private var from: String = ""//来源页面，从审核失败页面进入时返回直接关闭页面，不请求userinfo
    /**
     * Cleared before each showing of pvTime and set only by the picker's confirm callback, so an
     * empty value when the picker closes means nothing was confirmed.
     */
    private var selectedDate: String = ""//选择的时间 yyyy-MM-dd
    private lateinit var pvTime: TimePickerView//万能选择器 具体时间选择器
    private lateinit var monthTime: TimePickerView//万能选择器 月日选择器
    private var selectedMonthDay: String = ""//选择的 月-日 MM-dd
    private lateinit var pvOptions: OptionsPickerView<Any>//选项选择器
    /**
     * The three address lists share positions: cities[p] holds the cities of provinces[p], and
     * districts[p][c] holds the districts of city c in that province. The picker callback depends
     * on this to turn its three selected positions into names and ids.
     */
    private var provinces: List<ProvinceApiBean> = ArrayList()//省
    private val cities: ArrayList<ArrayList<ProvinceApiBean.CityBean>> = ArrayList() //市
    private val districts: ArrayList<java.util.ArrayList<java.util.ArrayList<ProvinceApiBean.DistrictBean>>> = ArrayList()//区
    //选中的地址id及name
    private var provinceName: String = ""
    /**
     * The address ids are filled from saved answers on first load and from the address picker
     * afterwards. submitInfo always sends them under companyProvinceId, companyCityId and
     * companyDistrictId, even when they are empty.
     */
    private var provinceId: String = ""
    private var cityName: String = ""
    private var cityId: String = ""
    private var districtName: String = ""
    private var districtId: String = ""
    /**
     * After a page-0 load every value here is non-null, because null or empty values are turned
     * into "". Later isNotEmpty calls on it therefore need no null check.
     */
    private var userInfoList:ArrayList<UserInfoApiBean.UserInfoApiModel> = ArrayList()//接口返回的userInfo详细信息
    /**
     * Holds one entry per single key. A composite row key such as
     * "companyProvince,companyCity,companyDistrict" becomes three entries, so this list can be
     * longer than the list of rows.
     */
    private val dynamicInfoList: ArrayList<MyDynamicBean> = ArrayList()//展示给用户 并用来提交的动态补充信息键值对列表，作为一个中间list
    /**
     * One model per row, exactly as the server sent it, with composite keys left unsplit. It is
     * kept so onActivityResult can rebuild the adapter with the same rows.
     */
    private var dynamicInfoModels: ArrayList<DynamicInfoBean.DynamicInfoModel> = ArrayList()//展示给用户 获取/更新 动态补充信息列表
    /**
     * Reported with each contact number on submit. It stays "输入" unless the number came from the
     * contact picker, and any later typing in that field sets it back.
     */
    private var contact1Label = "输入"
    private var contact2Label = "输入"
    private lateinit var binding: ActivityAdditionalInfoBinding
    private var loadingAnimator: ObjectAnimator? = null
    /**
     * One timestamp is shared by every isRapidClick caller on the page, including dialog and row
     * listeners.
     */
    private var lastClickTime = 0L

    override fun createContentView(): View {
        binding = ActivityAdditionalInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The order of steps matters: loadProvinceData fills the lists before setPicker receives them.
     * All three pickers exist before loadUserInfo(0) can lead to rows whose listeners show them.
     */
    override fun initData() {
        //沉浸式状态栏
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.black33).keyboardEnable(true).init()
        //初始化更新数据
        if (this.intent != null) {
            // getStringExtra returns null for a missing extra, and toString turns that into the
            // text "null". These fields are therefore never null, even when the caller passed
            // nothing.
            productId = intent.getStringExtra("productId").toString()//上个页面点击的列表传递过来的Id
            from = intent.getStringExtra("myFrom").toString()//传递过来的来源值
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Keeps up to 100 detached row views. Scrolling back to a row within that many can reuse
        // its view without calling onBindViewHolder again.
        binding.recyclerView.setItemViewCacheSize(100)
        //具体时间选择器
        //设置起始时间最小值为1970年1月1日
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 here is January and 11 below is December. The hour
        // and minute fields keep the current time of day.
        startDate.set(1970, 0, 1)
        //设置终点时间最大值为2030年12月31日
        val endDate = Calendar.getInstance()
        endDate.set(2030, 11, 31)
        // The type array turns on only the year, month and day wheels. The callback runs only on
        // confirm and stores the date as yyyy-MM-dd. The row's own dismiss listener then reads
        // that value.
        pvTime = TimePickerBuilder(this) { date, _ ->
            selectedDate = (SimpleDateFormat("yyyy-MM-dd").format(date))
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setSubmitText("确定")
            .setCancelText("取消")
            .setSubCalSize(14)
            .setContentTextSize(16)
            .isCyclic(true)
            .setCancelColor(resources.getColor(R.color.black33))
            .setSubmitColor(resources.getColor(R.color.yellow))
            .setTitleBgColor(-1)
            .setTitleText("请选择时间")
            .setTitleColor(resources.getColor(R.color.black))
            .setTitleSize(16)
            .setBgColor(-1)
            .setDate(Calendar.getInstance())
            .setRangeDate(startDate, endDate)
            .isDialog(true)
            .isCenterLabel(false)
            .build()
        //选择月-日
        val monthStartDate = Calendar.getInstance()
        // Both ends of the range lie in the current year, and the year wheel is switched off. Only
        // a month and a day can be chosen, and the result is formatted as MM-dd.
        monthStartDate.set(monthStartDate.get(Calendar.YEAR), 0, 1)
        val monthEndDate = Calendar.getInstance()
        monthEndDate.set(monthEndDate.get(Calendar.YEAR), 11, 31)
        monthTime = TimePickerBuilder(this) { date, _ ->
            selectedMonthDay = (SimpleDateFormat("MM-dd").format(date))
        }.setType(booleanArrayOf(false, true, true, false, false, false))
            .setSubmitText("确定")
            .setCancelText("取消")
            .setSubCalSize(14)
            .setContentTextSize(16)
            .isCyclic(true)
            .setCancelColor(resources.getColor(R.color.black33))
            .setSubmitColor(resources.getColor(R.color.yellow))
            .setTitleBgColor(-1)
            .setTitleText("请选择时间")
            .setTitleColor(resources.getColor(R.color.black))
            .setTitleSize(16)
            .setBgColor(-1)
            .setDate(Calendar.getInstance())
            .setRangeDate(monthStartDate, monthEndDate)
            .isDialog(true)
            .isCenterLabel(false)
            .build()
        //选项选择器
        loadProvinceData()//加载省市区数据
        // The three positions index straight into provinces, cities and districts, so
        // loadProvinceData must have filled them first. The names go to the row text, and the ids
        // go to the fields that submitInfo sends.
        pvOptions = OptionsPickerBuilder(this) { options1, options2, options3, _ ->
            //返回的分别是三个级别的选中位置
            //选中的数据id及name
            provinceName = provinces[options1].pickerViewText
            provinceId = provinces[options1].id
            cityName = cities[options1][options2].pickerViewText
            cityId = cities[options1][options2].id
            districtName = districts[options1][options2][options3].pickerViewText
            districtId = districts[options1][options2][options3].id
        }.setSubmitText("确定")
            .setCancelText("取消")
            .setSubCalSize(14)
            .setContentTextSize(16)
            .isDialog(true)
            .setCancelColor(resources.getColor(R.color.black33))
            .setSubmitColor(resources.getColor(R.color.yellow))
            .setTitleBgColor(-1)
            .setTitleText("请选择地址")
            .setTitleColor(resources.getColor(R.color.black))
            .setTitleSize(16)
            .setBgColor(-1)
            .isCenterLabel(false)
            .build()
        // The three lists are linked: choosing province p limits the second wheel to cities[p] and
        // the third wheel to districts[p][c].
        pvOptions.setPicker(provinces, cities as List<MutableList<Any>>, districts as List<MutableList<MutableList<Any>>>)//省市区三级联动

        //开始加载动画
        loadingAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 360f)
        // Rotates the loading icon to 360 degrees once every 1000 ms, repeating without end.
        // onDestroy cancels it so it does not outlive the page.
        loadingAnimator?.duration = 1000
        loadingAnimator?.repeatCount = ObjectAnimator.INFINITE
        loadingAnimator?.interpolator = DecelerateInterpolator()
        loadingAnimator?.start()
        //加载用户详细信息数据
        loadUserInfo(0)
    }
    /**
     * 监听点击事件
     */
    override fun initListener() {
        binding.llBack.setOnClickListener(this)//返回
        binding.tvSubmit.setOnClickListener(this)//提交
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingAnimator?.cancel()
        loadingAnimator = null
    }

    /**
     * 点击事件
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_back->{
                // Both back paths report "14" and then either finish at once or leave the decision
                // to loadUserInfo(1). This button path is throttled by isRapidClick, while the
                // hardware back key in onKeyDown is not.
                if (!isRapidClick()) {
                    uploadBuriedPoint("14")
                    ToolUtils.reportEvent(this, mmkv, 1, "补充信息页面", "退出补充信息页面", 2, from, "e_o_api","e_finish", "plat_name",productId, "widge_name", "返回按钮")
                    if (from == "审核失败页面") finish()//点击返回退出页面
                    else loadUserInfo(1)
                }
            }
            R.id.tv_submit->{
                if (!isRapidClick()) {
                    //判断是否全部填写完整
                    Gson().toJson(dynamicInfoList)
                    for (dynamicInfo in dynamicInfoList) {
                        // Any entry with an empty value blocks submission, and whitespace counts
                        // as filled, so " " passes. Entries split from a composite key are checked
                        // too, so all three address parts need a value.
                        if (dynamicInfo.values.length==0) {
                            val myToast = ToastDialog(this)
                            myToast.show("请填写完整基本信息", R.mipmap.iv_error)
                            myToast.cancel()
                            return
                        }
                    }
                    //判断联系人信息是否重复：姓名 手机号码：联系人一和手机号，联系人二和手机号，联系人一和联系人二，都不能和用户自己重复
                    val userMobile = mmkv.decodeString("USER_MOBILE", "").toString()
                    //1.手机号码和您的手机号不可以重复
                    for (dynamicInfo in dynamicInfoList) {
                        if (dynamicInfo.key == "contactMobile1" && dynamicInfo.values == userMobile) {
                            val myToast = ToastDialog(this)
                            myToast.show("手机号不可以和借款人手机号码重复", R.mipmap.iv_error)
                            myToast.cancel()
                            return
                        }
                    }
                    for (dynamicInfo in dynamicInfoList) {
                        if (dynamicInfo.key == "contactMobile2" && dynamicInfo.values == userMobile) {
                            val myToast = ToastDialog(this)
                            myToast.show("手机号不可以和借款人手机号码重复", R.mipmap.iv_error)
                            myToast.cancel()
                            return
                        }
                    }
                    //2.手机号不可以和紧急联系人手机号码1重复
                    var contact1Mobile = ""
                    var contact2Mobile = ""
                    // Keeps the last value seen for each contact key. A key that is absent from
                    // the form leaves its variable empty.
                    for (dynamicInfo in dynamicInfoList) {
                        if (dynamicInfo.key == "contactMobile1") {
                            contact1Mobile = dynamicInfo.values
                        }
                        if (dynamicInfo.key == "contactMobile2") {
                            contact2Mobile = dynamicInfo.values
                        }
                    }
                    // Both numbers passed the emptiness check above when the form has both fields,
                    // so equal and non-empty means a real duplicate; a form without them has none.
                    if (contact1Mobile.isNotEmpty() && contact1Mobile == contact2Mobile) {
                        val myToast = ToastDialog(this)
                        myToast.show("手机号不可以和紧急联系人手机号码1重复", R.mipmap.iv_error)
                        myToast.cancel()
                        return
                    }
                    //3.姓名不可以和您姓名重复
                    val userName = mmkv.decodeString("USER_NAME", "").toString()
                    var contact1Name = ""
                    var contact2Name = ""
                    for (dynamicInfo in dynamicInfoList) {
                        if (dynamicInfo.key == "contactName1") contact1Name = dynamicInfo.values
                        if (dynamicInfo.key == "contactName2") contact2Name = dynamicInfo.values
                    }
                    // Names are compared as exact strings, so the same name with different spacing
                    // or letter case counts as different.
                    if (contact1Name == userName || contact2Name == userName) {
                        val myToast = ToastDialog(this)
                        myToast.show("姓名不可以借款人重复", R.mipmap.iv_error)
                        myToast.cancel()
                        return
                    }
                    //4.姓名不可以和紧急联系人1重复
                    if (contact1Name == contact2Name) {
                        val myToast = ToastDialog(this)
                        myToast.show("姓名不可以和紧急联系人1重复", R.mipmap.iv_error)
                        myToast.cancel()
                        return
                    }
                    //提交补充信息
                    submitInfo()
                    //埋点上报
                    uploadBuriedPoint("13")
                    ToolUtils.reportEvent(this@AdditionalInfoAty, mmkv, 1, "补充信息页面", "提交信息", 2, from, "e_o_api","e_btn", "plat_name",productId, "btn_name", "提交按钮")
                    // Each contact number is reported together with its label, which tells whether
                    // it was typed or picked from contacts.
                    ToolUtils.reportEvent(this@AdditionalInfoAty, mmkv, 1, "补充信息页面", "联系人一", 2, from, "e_o_api","e_btn", "plat_name",contact1Mobile, "btn_name", contact1Label)
                    ToolUtils.reportEvent(this@AdditionalInfoAty, mmkv, 1, "补充信息页面", "联系人二", 2, from, "e_o_api","e_btn", "plat_name",contact2Mobile, "btn_name", contact2Label)
                }
            }
        }
    }

    /**
     * 放弃弹窗 b-返回
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key, so the system does not close the activity itself.
        // Closing is left to the finish call here or to the reply of loadUserInfo(1).
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            uploadBuriedPoint("14")
            ToolUtils.reportEvent(this, mmkv, 1, "补充信息页面", "退出补充信息页面", 2, from, "e_o_api", "e_finish","plat_name", productId,"widge_name", "返回按钮")
            if (from == "审核失败页面") finish()
            else loadUserInfo(1)
            true //表示消费事件，不继续传递
        } else super.onKeyDown(keyCode, event)
    }
    /**
     * 是否快速点击 防快速点击
     */
    private fun isRapidClick():Boolean{
        // lastClickTime is updated even when a click is rejected. With taps at 0, 500 and 1000 ms,
        // the first tap is accepted if it comes long after any earlier one. The second and third
        // are rejected, because each comes less than 800 ms after the tap before it.
        val currentTime: Long = System.currentTimeMillis()
        val isFastClick: Boolean = (currentTime - lastClickTime < 800)
        lastClickTime = currentTime
        return isFastClick
    }
    /**
     * 埋点上报
     */
    private fun uploadBuriedPoint(type:String){
        // When ToolUtils.checkProxy returns true, the event is dropped without notice.
        // loadUserInfo, loadDynamicForm and submitInfo start with the same early return.
        if (ToolUtils.checkProxy(this)) return//检查代理
        //埋点上报
        val jsonObject = JSONObject()
        jsonObject.put("conditionId", productId)
        jsonObject.put("type", type)
        val json = jsonObject.toString()
        // Removes every backslash from the serialized JSON before encryption, including any escape
        // that JSONObject wrote.
        val jsonString = json.replace("\\", "")
        // Only the encrypted text is posted, in the form field "data". The other requests on this
        // page put plain JSON text in that field.
        val newData = CryptoUtils.encrypt(jsonString, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))
        OkHttpUtils
            .post()
            .url("https://api.lender.example/v2/user/buriedPoint")
            .addHeader("Authorization", "Bearer ${mmkv.decodeString("TOKEN", "")}")
            .addParams("data", newData)
            .build()
            .execute(object : StringCallback() {
                // Both the failure and the reply are ignored, so reporting never changes what the
                // page shows.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    e.toString()
                }

                override fun onResponse(response: String, id: Int) {}
            })
    }
    /**
     * 加载用户信息 page控制如何加载页面
     * page==0: 初始化进入页面；page==1: 按返回键或者手机返回按钮
     */
    private fun loadUserInfo(page: Int) {
        // With a proxy detected, nothing is requested. The first load then builds no rows, and a
        // back press leaves the page open.
        if (ToolUtils.checkProxy(this)) return//检查代理
        val jsonObject = JSONObject()
        jsonObject.put("id", productId)
        OkHttpUtils
            .post()
            .url("https://api.lender.example/v2/platform/selectPlatformUserInfo")
            .addHeader("Authorization", "Bearer ${mmkv.decodeString("TOKEN", "")}")
            .addParams("data", jsonObject.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("getUserInfoApiError").e(e.toString())
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.log(Log.ERROR, response)
                    val userInfoBean: UserInfoApiBean = GsonHolder.getGson().fromJson(response, UserInfoApiBean::class.java)
                    // Statuses 11, 12 and 13 are handled the same way: the session is cleared and
                    // login opens as a new task, which removes this activity and every other
                    // activity in that task. Any other status apart from 1 does nothing, and so
                    // does a network error.
                    when (userInfoBean.status) {
                        11 -> {
                            LoginHelper.logout(mmkv)
                            val intent = Intent(this@AdditionalInfoAty, LoginAty::class.java)
                            intent.putExtra("myFrom", "Api补充信息页token认证失效")
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                        12 -> {
                            LoginHelper.logout(mmkv)
                            val intent = Intent(this@AdditionalInfoAty, LoginAty::class.java)
                            intent.putExtra("myFrom", "Api补充信息页token认证失效")
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                        13 -> {
                            LoginHelper.logout(mmkv)
                            val intent = Intent(this@AdditionalInfoAty, LoginAty::class.java)
                            intent.putExtra("myFrom", "Api补充信息页token认证失效")
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                        1 -> {
                            // On page 0 the saved answers are kept for loadDynamicForm to merge.
                            // The saved address ids are also taken here, so an address the user
                            // never touches is sent again on submit.
                            if (page == 0) {
                                if (userInfoBean.data != null) {
                                    if (userInfoBean.data.size > 0) {
                                        userInfoList = userInfoBean.data
                                        for (i in userInfoList.indices) {
                                            // Null and empty values both become "", so later code
                                            // can call isNotEmpty on value without a null check.
                                            if (userInfoList[i].value == null || userInfoList[i].value.length == 0) {
                                                userInfoList[i].value = ""
                                            }
                                        }
                                        //请求补充信息字段 把已经填写的填入补充信息回显
                                        for (i in userInfoList.indices) {
                                            // Only the ids are taken here. The address names reach
                                            // the address row through dynamicInfoList and the echo
                                            // in onBindViewHolder.
                                            if (userInfoList[i].key == "companyProvinceId") {
                                                provinceId = userInfoList[i].value
                                            }
                                            if (userInfoList[i].key == "companyCityId") {
                                                cityId = userInfoList[i].value
                                            }
                                            if (userInfoList[i].key == "companyDistrictId") {
                                                districtId = userInfoList[i].value
                                            }
                                        }
                                        val myArrayList = Gson().toJson(userInfoList)
                                    }
                                }
                                //初始化更新动态补充信息数据
                                loadDynamicForm()
                            } else {
                                //从填写的补充信息里点击返回键或者手机返回按钮
                                var hasOther = ""
                                if (userInfoBean.data != null) {
                                    if (userInfoBean.data.size > 0) {
                                        for (i in userInfoBean.data.indices) {
                                            // submitInfo always writes isOther as "1". Any
                                            // non-empty value found here closes the page without
                                            // asking, and the loop stops at the first isOther key.
                                            if (userInfoBean.data[i].key == "isOther") {
                                                if (userInfoBean.data[i].value == null || userInfoBean.data[i].value.length == 0) hasOther = ""
                                                else hasOther = userInfoBean.data[i].value
                                                break
                                            }
                                        }
                                        if (hasOther.isNotEmpty()) {
                                            finish()
                                            return
                                        }
                                    }
                                }
                                //未填写过补充信息(isOther为空) 弹出放弃弹窗 GiveUpDialog
                                val giveUpDialog = GiveUpDialog(this@AdditionalInfoAty)
                                giveUpDialog.show()
                            }
                        }
                        else -> {}
                    }
                }
            })
    }
    /**
     * 获取最新的动态补充信息字段 成功后调用用户信息填入补充信息
     */
    fun loadDynamicForm() {
        if (ToolUtils.checkProxy(this)) return//检查代理
        // The loading view is hidden again in both the error callback and the reply callback.
        binding.loadingView.visibility = View.VISIBLE
        val jsonObject = JSONObject()
        jsonObject.put("id", productId)
        // The request carries the product id and the category "other". The fields in the reply
        // decide the rows and their order.
        jsonObject.put("category", "other")
        OkHttpUtils
            .post()
            .url("https://api.lender.example/v2/platform/selectDynamicForm")
            .addHeader("Authorization", "Bearer ${mmkv.decodeString("TOKEN", "")}")
            .addParams("data", jsonObject.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    binding.loadingView.visibility = View.GONE
                    Logger.tag("needsToFillError").e(e.toString())
                }

                override fun onResponse(response: String, id: Int) {
                    // With a non-1 status or no data, no adapter is set and the list stays empty
                    // once the loading view hides.
                    binding.loadingView.visibility = View.GONE
                    Logger.log(Log.ERROR, response)
                    val dynamicInfoBean: DynamicInfoBean = GsonHolder.getGson().fromJson(response, DynamicInfoBean::class.java)
                    if (dynamicInfoBean.status == 1) {
                        if (dynamicInfoBean.data != null) {
                            if (dynamicInfoBean.data.size > 0) {
                                //添加key和value
                                for (i in 0 until dynamicInfoBean.data.size) {
                                    val myDynamicField = MyDynamicBean()
                                    myDynamicField.key = dynamicInfoBean.data[i].key //动态补充信息的字段名
                                    myDynamicField.values = "" //字段值先置空
                                    dynamicInfoList.add(myDynamicField)
                                }
                                //删除key中带逗号的 并添加切割后的key和values
                                for (i in dynamicInfoList.size - 1 downTo 0) {
                                    if (dynamicInfoList[i].key.contains(",")) {
                                        // Splits a composite key on commas, dropping trailing
                                        // empty parts:
                                        // "companyProvince,companyCity,companyDistrict," gives
                                        // three keys. The loop runs from the end, so the split
                                        // entries appended here are not visited again and a
                                        // removal shifts no entry that is still to come.
                                        val keys = dynamicInfoList[i].key.split("[,]".toRegex()).dropLastWhile { it.isEmpty() }
                                        for (s in keys) {
                                            val dynamicFieldBC = MyDynamicBean()
                                            dynamicFieldBC.key = s
                                            dynamicFieldBC.values = ""
                                            dynamicInfoList.add(dynamicFieldBC)
                                        }
                                        dynamicInfoList.removeAt(i)
                                    }
                                }
                                //把补充过的字段进行key对比 把填过得字段填入
                                for (i in dynamicInfoList.indices) {
                                    for (j in userInfoList.indices) {
                                        if (dynamicInfoList[i].key == userInfoList[j].key && userInfoList[j].value.isNotEmpty()) {
                                            //非空再更新
                                            dynamicInfoList[i].values = userInfoList[j].value
                                        }
                                    }
                                }
                                //页面显示和参数提交的dynamicInfoList控制一个就可以
                                val myArrayList = Gson().toJson(dynamicInfoList)
                                val dynamicInfoSize = dynamicInfoBean.data.size
                                val dynamicFieldSize = dynamicInfoList.size
                                //dynamicInfoModel 初始化更新数据:展示补充信息字段列表的请求api补充信息的动态字段更新数据
                                dynamicInfoModels = dynamicInfoBean.data
                                //设置展示数据的适配器：动态补充信息字段列表的列表适配器,dynamicInfoModel动态补充信息模型
                                binding.recyclerView.adapter = AdditionalInfoAdapter(this@AdditionalInfoAty, dynamicInfoModels)
                            }
                        }
                    }
                }
            })
    }
    /**
     * 提交补充用户信息 所有字段填写完整后再提交
     */
    private fun submitInfo() {
        if (ToolUtils.checkProxy(this)) return//检查代理
        try {
            binding.loadingView.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val jsonObject = JSONObject()
        //把动态补充信息的填写项加入json
        for (i in dynamicInfoList.indices) {
            // Each entry is put under its own key. The fixed keys put afterwards overwrite any
            // dynamic field with the same name, such as companyProvinceId.
            jsonObject.put(dynamicInfoList[i].key, dynamicInfoList[i].values)
        }
        //省市区id加入json
        jsonObject.put("companyProvinceId", provinceId)
        jsonObject.put("companyCityId", cityId)
        jsonObject.put("companyDistrictId", districtId)
        // isOther "1" is what loadUserInfo(1) later reads to let the page close without the
        // give-up dialog.
        jsonObject.put("isOther", "1")
        //补充字段加入json
        jsonObject.put("platformId", productId)
        OkHttpUtils
            .post()
            .url("https://api.lender.example/v2/platform/insertPlatformUserInfo")
            .addHeader("Authorization", "Bearer ${mmkv.decodeString("TOKEN", "")}")
            .addParams("data", jsonObject.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    try {
                        binding.loadingView.visibility = View.GONE
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    Logger.tag("updateUserInfoApiError").e(e.toString())
                }

                override fun onResponse(response: String, id: Int) {
                    try {
                        binding.loadingView.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.log(Log.ERROR, response)
                    val commitBean: BaseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    val myToast = ToastDialog(this@AdditionalInfoAty)
                    if (commitBean.status == 1) {
                        //补充信息请求结果 true
                        myToast.show("提交成功", -1)
                        myToast.cancel()
                        // Waits 1200 ms before closing so the success toast can be seen. A non-1
                        // status keeps the page open and shows the server's msg instead.
                        Handler().postDelayed({ finish() }, 1200)
                    } else {
                        //补充信息请求结果 false
                        myToast.show(commitBean.msg, R.mipmap.iv_error)
                        myToast.cancel()
                    }
                }
            })
    }
    /**
     * 解析省市区数据
     */
    fun parseProvinces(json: String): ArrayList<ProvinceApiBean> {
        // Parses each array element with Gson. On any error the loop stops and whatever was parsed
        // so far is returned. An empty or malformed asset therefore gives an empty or partial list
        // rather than an exception.
        val provinceBeans: ArrayList<ProvinceApiBean> = ArrayList()
        try {
            val data = JSONArray(json)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val jsonObject = data.optJSONObject(i)
                val provinceBean = gson.fromJson(jsonObject.toString(), ProvinceApiBean::class.java)
                provinceBeans.add(provinceBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return provinceBeans
    }

    /**
     * 加载省市区数据
     */
    fun loadProvinceData() {
        // Lines are joined without line breaks, which does not change JSON outside strings. A
        // missing asset is caught and leaves the text empty, so the address picker gets no
        // provinces.
        val stringBuilder = StringBuilder()
        try {
            val reader = BufferedReader(InputStreamReader(assets.open("province.json")))
            reader.use {
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val json = stringBuilder.toString()
        provinces = parseProvinces(json)
        
        // Walks provinces in order, so position p in cities and districts belongs to provinces[p].
        // Each CityBean is a new object copying id, name and child, and each district list copies
        // that city's children.
        for (i in provinces.indices) {
            val cityBeanList: ArrayList<ProvinceApiBean.CityBean> = ArrayList()
            val districtBeanArrayList: ArrayList<ArrayList<ProvinceApiBean.DistrictBean>> = ArrayList()
            for (c in provinces[i].child.indices) {
                val cityback = provinces[i].child[c]
                val cityBean = ProvinceApiBean.CityBean()
                cityBean.id = cityback.id
                cityBean.name = cityback.name
                cityBean.child = cityback.child
                cityBeanList.add(cityBean)

                val districtList = ArrayList<ProvinceApiBean.DistrictBean>()
                districtList.addAll(cityback.child)
                districtBeanArrayList.add(districtList)
            }
            // Appended rather than replaced, so this method must run only once, as initData does.
            cities.add(cityBeanList) // 市级别为省级别下级的数目
            districts.add(districtBeanArrayList) //区县级别为城市别下级的数据
        }
    }

    /**
     * 动态补充信息列表适配器
     */
    inner class AdditionalInfoAdapter(val context: Context, private val dynamicInfoBeans: java.util.ArrayList<DynamicInfoBean.DynamicInfoModel>) : RecyclerView.Adapter<ItemViewHolder>() {

        override fun getItemCount(): Int {
            return dynamicInfoBeans.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding: ItemDynamicFieldBinding = ItemDynamicFieldBinding.inflate(LayoutInflater.from(context), parent, false)
            return ItemViewHolder(binding)
        }

        @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val dynamicInfoBean: DynamicInfoBean.DynamicInfoModel = dynamicInfoBeans[position]
            holder.title.text = dynamicInfoBean.title // 补充信息的标题设置
            holder.edit.hint = dynamicInfoBean.hint //输入框的提示文字
            //回显省市区
            var oldProvinceName = ""
            var oldCityName = ""
            var oldDistrictName = ""
            // Scans every entry on each bind. A non-empty value under the row's own key is shown
            // in the field, and the three address names are collected for the composite row below.
            for (i in dynamicInfoList.indices) {
                val sizeProfile = dynamicInfoList[i].values.length
                if (sizeProfile>0) {
                    if (dynamicInfoList[i].key == dynamicInfoBean.key) holder.edit.setText(dynamicInfoList[i].values)
                    if (dynamicInfoList[i].key == "companyProvince") oldProvinceName = dynamicInfoList[i].values
                    if (dynamicInfoList[i].key == "companyCity") oldCityName = dynamicInfoList[i].values
                    if (dynamicInfoList[i].key == "companyDistrict") oldDistrictName = dynamicInfoList[i].values
                }
            }
            if (oldProvinceName.isNotEmpty() && oldCityName.isNotEmpty() && oldDistrictName.isNotEmpty()){
                // Only a row whose key is exactly this text, with no trailing comma, gets the
                // joined names. For example, province "A", city "B" and district "C" show as
                // "ABC".
                val myKey="companyProvince" + "," + "companyCity" + "," + "companyDistrict"
                if (dynamicInfoBean.key == myKey) {
                    holder.edit.setText(oldProvinceName + oldCityName + oldDistrictName)
                }
            }
            // The arrow appears on the types that open a chooser: 2 drop-down, 4 date and 7
            // address.
            holder.arrow.visibility = if ("2" == dynamicInfoBean.type || "4" == dynamicInfoBean.type || "7" == dynamicInfoBean.type) View.VISIBLE else View.GONE // 显示箭头图标
            val key = dynamicInfoBean.key //联系人的输入框的点击事件
            if ("contactMobile1" == key) {
                holder.contacts.visibility = View.VISIBLE
                holder.contacts.setOnClickListener {
                    if (!isRapidClick()) {
                        //紧急联系人一的访问通讯录权限判断\引导
                        if (XXPermissions.isGranted(this@AdditionalInfoAty, Manifest.permission.READ_CONTACTS)) {
                            val intent = Intent(Intent.ACTION_PICK)
                            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                            startActivityForResult(intent, 500)
                        } else if (mmkv.decodeBool("ReadContacts", true)) {
                            XXPermissions.with(this@AdditionalInfoAty).permission(Manifest.permission.READ_CONTACTS)
                                .request(ContactPermissionCallbackMobile1(this@AdditionalInfoAty))
                        } else {
                            val permissionDeniedDialog = PermissionDeniedDialog(this@AdditionalInfoAty)
                            permissionDeniedDialog.show()
                        }
                    }
                }
            } else if ("contactMobile2" == key) {
                //紧急联系人二的访问通讯录权限判断\引导
                holder.contacts.visibility = View.VISIBLE
                holder.contacts.setOnClickListener {
                    if (!isRapidClick()) {
                        if (XXPermissions.isGranted(this@AdditionalInfoAty, Manifest.permission.READ_CONTACTS)) {
                            val intent = Intent(Intent.ACTION_PICK)
                            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                            // Request code 600 routes the picked number to contactMobile2.
                            startActivityForResult(intent, 600)
                        } else if (mmkv.decodeBool("ReadContacts", true)) {
                            XXPermissions.with(this@AdditionalInfoAty).permission(Manifest.permission.READ_CONTACTS)
                                .request(ContactPermissionCallbackMobile2(this@AdditionalInfoAty))
                        } else {
                            val permissionDeniedDialog = PermissionDeniedDialog(this@AdditionalInfoAty)
                            permissionDeniedDialog.show()
                        }
                    }
                }
            } else {
                holder.contacts.visibility = View.GONE
            }

            //EditText输入框不同类型不同策略 1-文本 2-下拉选项 3-不可编辑 4-时间选择 5-不可编辑 7-省市区选择
            when (dynamicInfoBean.type) {
                "1" -> {
                    holder.edit.isFocusableInTouchMode = true
                    // form sets the input rule: "1" is plain text, "2" is digits only and "3" is
                    // Chinese characters only. Each rule caps the length at maxLength, or at 20
                    // when maxLength is null or empty. A maxLength that is not a whole number
                    // makes toInt throw while the row binds.
                    when (dynamicInfoBean.form) {
                        "1" -> holder.edit.filters = arrayOf(InputFilter.LengthFilter(if (dynamicInfoBean.maxLength.isNullOrEmpty()) 20 else dynamicInfoBean.maxLength.toInt()))
                        "2" -> {
                            holder.edit.inputType = EditorInfo.TYPE_CLASS_NUMBER
                            holder.edit.filters = arrayOf(InputFilter.LengthFilter(if (dynamicInfoBean.maxLength.isNullOrEmpty()) 20 else dynamicInfoBean.maxLength.toInt()))
                        }
                        "3" -> {
                            // Returning "" drops the whole inserted chunk if any character fails
                            // isChineseChar, so pasting text that contains one digit inserts
                            // nothing. Returning null keeps the input as typed.
                            val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
                                source?.let { for (i in start until end) { if (!isChineseChar(source[i])) { return@InputFilter "" } } }
                                null // 返回 null 让系统处理其他输入
                            }
                            holder.edit.filters = arrayOf(inputFilter, InputFilter.LengthFilter(if (dynamicInfoBean.maxLength.isNullOrEmpty()) 20 else dynamicInfoBean.maxLength.toInt()))
                        }
                    }
                    // Copies each edit into the matching dynamicInfoList entry, which is how typed
                    // text reaches the validation and submitInfo.
                    holder.edit.addTextChangedListener(DynamicFieldTextWatcher(this@AdditionalInfoAty, dynamicInfoBean))
                }
                "2" -> {
                    // The field cannot be typed into. A tap opens DropDownDialog with the row's
                    // comma-separated options taken from values.
                    holder.edit.isFocusableInTouchMode = false
                    holder.edit.setOnClickListener {
                        if (!ToolUtils.isFragmentActivityDestroyed(this@AdditionalInfoAty) && !isRapidClick()) {
                            val dropDownDialog = DropDownDialog(context, dynamicInfoBean.key, dynamicInfoBean.values, holder.edit)
                            dropDownDialog.show()
                        }
                    } // 点击后打开下拉选项弹窗
                }

                "3" -> holder.edit.isFocusableInTouchMode = false // 禁止输入
                "4" -> {
                    holder.edit.isFocusableInTouchMode = false
                    holder.edit.setOnClickListener {
                        if (isRapidClick()) return@setOnClickListener
                        //隐藏键盘
                        hideSoftKeyboard()
                        // entryTime gets the full year-month-day picker, and every other type-4
                        // row gets the month-day picker.
                        if (dynamicInfoBean.key == "entryTime") {
                            // 入职时间选择具体日期
                            selectedDate = ""
                            if (!ToolUtils.isFragmentActivityDestroyed(this@AdditionalInfoAty)) pvTime.show()
                            // The picker is shared, and this listener is replaced on each tap, so
                            // only the last tapped row gets the result. selectedDate is cleared
                            // before each showing, so a dismiss without confirm keeps the row as
                            // it was.
                            pvTime.setOnDismissListener {
                                if (selectedDate.isEmpty()) return@setOnDismissListener
                                //日期或者时间
                                holder.edit.setText(selectedDate)
                                //同步更新动态字段
                                for (i in dynamicInfoList.indices) {
                                    if (dynamicInfoList[i].key == dynamicInfoBean.key) {
                                        dynamicInfoList[i].values=holder.edit.text.toString()
                                    }
                                }
                            }
                        } else {
                            selectedMonthDay = ""
                            if (!ToolUtils.isFragmentActivityDestroyed(this@AdditionalInfoAty)) monthTime.show()
                            // Same sharing rule as the date picker: the row gets selectedMonthDay,
                            // the MM-dd confirmed in this showing, e.g. 03-07.
                            monthTime.setOnDismissListener {
                                if (selectedMonthDay.isEmpty()) return@setOnDismissListener
                                //月日
                                holder.edit.setText(selectedMonthDay)
                                //同步更新动态字段
                                for (i in dynamicInfoList.indices) {
                                    if (dynamicInfoList[i].key == dynamicInfoBean.key) {
                                        dynamicInfoList[i].values=holder.edit.text.toString()
                                    }
                                }
                            }
                        }
                    }
                }
                "5" -> {
                    // Type 5 is read-only. At bind time its current text, which may come from the
                    // echo above, is copied into the entry so it is submitted.
                    holder.edit.isFocusableInTouchMode = false
                    //同步更新动态字段
                    for (i in dynamicInfoList.indices) {
                        if (dynamicInfoList[i].key == dynamicInfoBean.key) {
                            dynamicInfoList[i].values=holder.edit.text.toString()
                        }
                    }
                }
                "7" -> {
                    holder.edit.isFocusableInTouchMode = false
                    holder.edit.setOnClickListener {
                        if (isRapidClick()) return@setOnClickListener
                        //隐藏键盘
                        hideSoftKeyboard()
                        // Cleared so that an empty name when the picker closes means nothing was
                        // confirmed in this showing.
                        provinceName = ""
                        if (!ToolUtils.isFragmentActivityDestroyed(this@AdditionalInfoAty)) pvOptions.show()
                        // On dismiss the row shows the province, city and district names confirmed
                        // in this showing; without a confirm the row keeps its text.
                        pvOptions.setOnDismissListener {
                            if (provinceName.isEmpty()) return@setOnDismissListener
                            //省市区
                            holder.edit.setText(provinceName + cityName + districtName)
                            //同步更新动态字段
                            if (dynamicInfoBean.key.contains(",")) {
                                val saveNames = arrayListOf<String>(provinceName, cityName, districtName)
                                val keys = dynamicInfoBean.key.split("[,]".toRegex()).dropLastWhile { it.isEmpty() }
                                for (i in keys.indices) {
                                    for (j in dynamicInfoList.indices) {
                                        if (keys[i] == dynamicInfoList[j].key) {
                                            dynamicInfoList[j].values = saveNames[i]
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }

        /**
         * 判断字符是否为中文
         * 1.判断字符是否为CJK统一表意符号 CJK_UNIFIED_IDEOGRAPHS。这是最常见的中文字符。
         * 2.判断字符是否为CJK兼容表意符号 CJK_COMPATIBILITY_IDEOGRAPHS。这也是一种中文字符。
         * 3.判断字符是否为CJK统一表意符号扩展A CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A。这是中文字符的扩展部分。
         * 4.判断字符是否为通用标点符号 GENERAL_PUNCTUATION。
         * 5.判断字符是否为CJK符号和标点 CJK_SYMBOLS_AND_PUNCTUATION。这是中文的符号和标点。
         * 6.判断字符是否为半角和全角形式的表意符号 HALFWIDTH_AND_FULLWIDTH_FORMS。这是中文及其他大型表意文字的半角和全角形式。
         */
        fun isChineseChar(c: Char): Boolean {
            // Tests the Unicode block of a single UTF-16 unit. Full-width letters and digits and
            // general punctuation such as dashes also pass. Characters outside the Basic
            // Multilingual Plane arrive as surrogate units and fail.
            val ub = Character.UnicodeBlock.of(c)
            return ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                    ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                    ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                    ub === Character.UnicodeBlock.GENERAL_PUNCTUATION ||
                    ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                    ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
        }
    }

    /**
     * 联系人一的入口权限
     */
    class ContactPermissionCallbackMobile1(private val aty: AdditionalInfoAty) : OnPermissionCallback {
        /**
         * Only a full grant records true and opens the phone picker with request 500. A partial
         * grant or a denial records false, which stops this page from asking again.
         */
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            if (all) {
                aty.mmkv.encode("ReadContacts", true)
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                aty.startActivityForResult(intent, 500)
            } else {
                aty.mmkv.encode("ReadContacts", false)
            }
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            aty.mmkv.encode("ReadContacts", false)
        }
    }

    /**
     * 联系人二的入口权限
     */
    class ContactPermissionCallbackMobile2(private val aty: AdditionalInfoAty) : OnPermissionCallback {
        /**
         * Works like the first callback, but opens the picker with request 600 so the number goes
         * to contactMobile2.
         */
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            if (all) {
                aty.mmkv.encode("ReadContacts", true)
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                aty.startActivityForResult(intent, 600)
            } else {
                aty.mmkv.encode("ReadContacts", false)
            }
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            aty.mmkv.encode("ReadContacts", false)
        }
    }

    /**
     * 动态字段输入监听
     */
    class DynamicFieldTextWatcher(private val aty: AdditionalInfoAty, private val v: DynamicInfoBean.DynamicInfoModel) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Writes the new text to the first entry with the watched field's key, then stops. For the
         * contact fields it also marks the number as typed, so a picked number later edited by
         * hand is reported as typed.
         */
        override fun afterTextChanged(s: Editable?) {
            for (i in aty.dynamicInfoList.indices) {
                if (aty.dynamicInfoList[i].key != v.key) continue
                //同步更新动态字段
                aty.dynamicInfoList[i].values = s.toString() //键值对更新
                val k = aty.dynamicInfoList[i].key
                val value = aty.dynamicInfoList[i].values
                if (v. key == "contactMobile1") aty.contact1Label = "输入"
                if (v.key == "contactMobile2") aty.contact2Label = "输入"
                break
            }
        }
    }

    /**
     * 放弃补充信息弹窗
     */
    inner class GiveUpDialog(context: Context) : Dialog(context, R.style.DialogTransparent) {
        private lateinit var dialogBinding: DialogGiveUpBinding
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogGiveUpBinding.inflate(this.layoutInflater)
            setContentView(dialogBinding.root)
            //设置对话框属性
            val window = this.window
            val params = window!!.attributes
            // 获取屏幕宽度
            val displayMetrics = context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            // 设置对话框宽度为屏幕宽度的80%
            params.width = (screenWidth * 0.8).toInt()
            window.attributes = params
            window.setGravity(Gravity.CENTER)
            dialogBinding.tvContent.text = "完成认证流程，即可领钱。现在放弃，您将无法继续领钱，确认要放弃吗？"
            dialogBinding.tvGiveUp.text = "放弃"
            dialogBinding.tvContinue.text = "继续完成"
            // Give up closes the dialog and then the activity. Continue only closes the dialog and
            // leaves the form as it was.
            dialogBinding.tvGiveUp.setOnClickListener {
                dismiss()
                finish()
            }
            dialogBinding.tvContinue.setOnClickListener { dismiss() }
        }
    }

    /**
     * 权限被拒 引导开启 PermissionDeniedDialog
     */
    inner class PermissionDeniedDialog(context: Context) : Dialog(context, R.style.DialogTransparent) {
        private lateinit var dialogBinding: DialogPermissionDeniedBinding
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogPermissionDeniedBinding.inflate(this.layoutInflater)
            setContentView(dialogBinding.root)
            //设置对话框属性
            val window = this.window
            val params = window!!.attributes
            // 获取屏幕宽度
            val displayMetrics = context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            // 设置对话框宽度为屏幕宽度的85%
            params.width = (screenWidth * 0.85).toInt()
            window.attributes = params
            window.setGravity(Gravity.CENTER)
            dialogBinding.tvContent.text = "权限被拒绝，是否手动设置打开权限？"
            dialogBinding.tvCancel.setOnClickListener { dismiss() }
            dialogBinding.tvSettings.setOnClickListener {
                dismiss()
                // Opens the system permission settings for the app. The contact icon checks the
                // live grant before the ReadContacts flag, so a permission switched on there is
                // used on the next tap.
                XXPermissions.startPermissionActivity(this@AdditionalInfoAty)//跳转权限设置页
            }
        }
    }

    /**
     * 下拉框字典
     */
    inner class DropDownDialog(context: Context, val key: String, val values: String, val editText: EditText) : Dialog(context, R.style.DialogTransparent) {
        private lateinit var dialogBinding: DialogDropDownBinding
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogDropDownBinding.inflate(this.layoutInflater)
            setContentView(dialogBinding.root)
            //设置对话框属性
            val window = this.window
            val params = window!!.attributes
            // 获取屏幕宽度
            val displayMetrics = context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            // 设置对话框宽度为屏幕宽度
            params.width = screenWidth
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog)
            // Options come from values split on commas, with trailing empty parts dropped.
            // "A,B,C," gives three options, while empty parts in the middle are kept as blank
            // options.
            val subStrings = values.split("[,]".toRegex()).dropLastWhile { it.isEmpty() }
            val items = ArrayList<String>()
            for (s in subStrings) {
                items.add(s)
            }
            //设置字典列表的Recycler
            dialogBinding.recyclerView.layoutManager = LinearLayoutManager(this@AdditionalInfoAty)
            dialogBinding.recyclerView.adapter = DropDownAdapter(context, key, items, editText)
        }

        inner class DropDownAdapter(val context: Context, val key: String, val items: ArrayList<String>, val editText: EditText) : RecyclerView.Adapter<DropDownAdapter.DropDownViewHolder>() {
            override fun getItemCount(): Int {
                return items.size
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropDownViewHolder {
                val itemBinding: ItemOptionBinding = ItemOptionBinding.inflate(LayoutInflater.from(context), parent, false)
                return DropDownViewHolder(itemBinding)
            }

            override fun onBindViewHolder(holder: DropDownViewHolder, position: Int) {
                holder.nameView.text = items[position]
                holder.nameView.setOnClickListener {
                    if (isRapidClick()) return@setOnClickListener
                    // Puts the chosen option into the row, writes the same text to every entry
                    // with the row's key, then closes the dialog.
                    editText.setText(holder.nameView.text.toString()) //由对应点击的字典填入eit中
                    for (i in dynamicInfoList.indices) {
                        if (dynamicInfoList[i].key == key) {
                            dynamicInfoList[i].values = editText.text.toString()
                        }
                    }
                    this@DropDownDialog.dismiss()
                }
            }

            inner class DropDownViewHolder(itemBinding: ItemOptionBinding) : RecyclerView.ViewHolder(itemBinding.root) {
                val nameView: TextView = itemBinding.tv // 选项的展示ui
            }
        }
    }

    /**
     * 补充信息部分的适配器参数类
     */
    inner class ItemViewHolder(itemBinding: ItemDynamicFieldBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val title: TextView = itemBinding.title // 补充信息的标题
        val edit: EditText = itemBinding.edit // 可编辑的输入框
        val arrow: ImageView = itemBinding.arrow  // 箭头图标
        /**
         * Shown only on the contactMobile1 and contactMobile2 rows; every other row hides it.
         */
        val contacts: ImageView = itemBinding.contacts  // 访问手机联系人按钮
    }
    /**
     * 访问通讯录的回调
     */
    @Deprecated("Deprecated in Java")
    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK, such as the user backing out of the picker, leaves everything
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            //联系人传递的姓名和电话
            var phoneNumber = ""
            var contactName: String
            try {
                //实例化联系地址本对象
                val contactUri = data?.data
                //查询联系地址本联系人姓名和电话字段
                var cursor: Cursor? = null
                // Only the name and the number are queried, and the first row returned for the
                // picked phone entry supplies them.
                val projections = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
                if (contactUri != null) cursor = contentResolver.query(contactUri, projections, null, null, null)
                // When no row comes back, phoneNumber stays empty and the matching contact field
                // below is cleared.
                if (cursor != null && cursor.moveToFirst()) {
                    //获取姓名字段索引
                    val nameIndex: Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    // 获取电话字段索引
                    val phoneIndex: Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    //获取指定的姓名
                    contactName = cursor.getString(nameIndex)
                    //获取指定的电话
                    phoneNumber = cursor.getString(phoneIndex)
                }
                cursor?.close()
                //回调修改输出框,紧急联系人信息赋值
                when (requestCode) {
                    500 -> {
                        // 处理紧急联系人1的选择结果,填写联系人一的电话
                        for (i in dynamicInfoList.indices) {
                            if (dynamicInfoList[i].key == "contactMobile1") {
                                // Only spaces are removed, so "12 34 56" becomes "123456", while
                                // other separators stay.
                                dynamicInfoList[i].values = phoneNumber.replace(" ", "")
                                break
                            }
                        }
                        contact1Label = "通讯录选择"
                        // Setting a new adapter rebinds every row from dynamicInfoList, which is
                        // how the picked number appears in its field.
                        binding.recyclerView.adapter = AdditionalInfoAdapter(this, dynamicInfoModels)
                    }

                    600 -> {
                        // 处理紧急联系人2的选择结果
                        for (i in dynamicInfoList.indices) {
                            if (dynamicInfoList[i].key == "contactMobile2") {
                                dynamicInfoList[i].values = phoneNumber.replace(" ", "")
                                break
                            }
                        }
                        contact2Label = "通讯录选择"
                        binding.recyclerView.adapter = AdditionalInfoAdapter(this, dynamicInfoModels)
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                // A failure during the query shows a toast asking for manual entry, and the
                // contact field keeps its previous value.
                e.printStackTrace()
                val myToast = ToastDialog(this)
                myToast.show("系统繁忙，请手动输入联系人信息", -1)
                myToast.cancel()
            }
        }
    }
}
