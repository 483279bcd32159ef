/*
 * Drives a form screen that loads a product's dynamic field list and the user's saved answers,
 * lets the user edit them, then checks them and posts them back. Startup fills the address picker
 * lists and calls loadUserInfo(0). Its UserInfoCallback stores the saved values and calls
 * loadDynamicForm, which builds dynamicList and attaches BasicInfoAdapter; dynamicList holds one
 * key/value entry per field, with comma-joined keys split apart and three spouse entries added.
 * Rows, dialogs, the picker and the TextWatcher classes all write user input into dynamicList and
 * into the activity's spouse and address fields. Submit runs checkBasicInfo and then
 * submitBasicInfo, while leaving calls loadUserInfo(1), whose reply decides between finishing and
 * an abandon prompt.
 */
package com.tallelia.loan.activity.api

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.animation.ObjectAnimator
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tallelia.loan.R2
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
import org.json.JSONArray
import org.json.JSONObject
import unnamed.GsonHolder
import com.zhy.http.okhttp.OkHttpUtils
import unnamed.ItemOptionBinding
import unnamed.Logger
import unnamed.LoginHelper
import unnamed.ToastDialog
import unnamed.ToolUtils
import com.zhy.http.okhttp.callback.StringCallback
import unnamed.CryptoUtils
import okhttp3.Call
import unnamed.ActivityBasicInfoBinding
import unnamed.DialogDropDownBinding
import unnamed.DialogAbandonBinding
import unnamed.ItemBasicInfoBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * Api 基本信息页
 */
class BasicInfoAty : BaseAty() {
    lateinit var binding: ActivityBasicInfoBinding
    /**
     * Single three-level address picker shared by every type "7" row; its lists are set once in
     * initData and its dismiss listener is replaced each time a row opens it.
     */
    lateinit var pvOptions: OptionsPickerView<Any>
    var rotationAnimator: ObjectAnimator? = null
    /**
     * Epoch milliseconds of the last isClickTooFast call; it starts at 0, so the first tap always
     * passes.
     */
    private var lastClickTime = 0L
    var fromSource = ""
    var productId = ""
    /**
     * Parallel lists: cityItems[p] holds the cities of provinces[p], and districtItems[p][c] holds
     * the districts of that city, so one picker index triple (p, c, d) addresses all three levels.
     */
    var provinces: List<ProvinceApiBean> = ArrayList()
    val cityItems = ArrayList<ArrayList<ProvinceApiBean.CityBean>>()
    val districtItems = ArrayList<ArrayList<ArrayList<ProvinceApiBean.DistrictBean>>>()
    /**
     * Names and ids from the last confirmed picker choice. The ids may also be preloaded from
     * saved user info, and submitBasicInfo sends them as lifeProvinceId, lifeCityId and
     * lifeDistrictId.
     */
    var provinceName = ""
    var provinceId = ""
    var cityName = ""
    var cityId = ""
    var districtName = ""
    var districtId = ""
    /**
     * Set by onOptionsSelected and cleared by onPicked, so closing the picker without confirming
     * leaves the row untouched.
     */
    private var addressPicked = false
    /**
     * Spouse values, seeded from saved user info and kept current by the Link*Watcher classes;
     * checkBasicInfo copies them into dynamicList when the user is married.
     */
    var linkName = ""
    var linkNumber = ""
    var linkMobile = ""
    /**
     * Saved key/value answers from the server; UserInfoCallback turns null values into empty
     * strings.
     */
    var userInfoList = ArrayList<UserInfoApiBean.UserInfoApiModel>()
    /**
     * Working copy of every field value, keyed by single field keys. Rows display it, watchers and
     * dialogs write to it, and submitBasicInfo sends it.
     */
    val dynamicList = ArrayList<MyDynamicBean>()

    override fun createContentView(): View {
        binding = ActivityBasicInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        binding.llBack.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
    }

    override fun initData() {
        com.gyf.immersionbar.ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R2.Color2.white).statusBarDarkFont(true).navigationBarColor(R2.Color2.black33).keyboardEnable(true).init()

        if (null != intent) {
            // String templates turn a missing extra into the text "null", so these fields are
            // never null but may hold that word.
            fromSource = "${intent.getStringExtra("myFrom")}"
            productId = "${intent.getStringExtra("productId")}"
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Must run before setPicker below, which receives the filled province, city and district
        // lists.
        loadProvinceData()
        pvOptions =
            OptionsPickerBuilder(
                this
            ) { options1: Int, options2: Int, options3: Int, v: View? ->
                onOptionsSelected(
                    options1,
                    options2,
                    options3,
                    v
                )
            }
                .setSubmitText("确定").setCancelText("取消").setSubCalSize(14).setContentTextSize(16)
                .isDialog(true).setCancelColor(resources.getColor(R2.Color2.black33))
                .setSubmitColor(resources.getColor(R2.Color2.yellow)).setTitleBgColor(0xFFFFFFFF.toInt())
                .setTitleText("请选择地址").setTitleColor(resources.getColor(R2.Color2.black))
                .setTitleSize(16).setBgColor(0xFFFFFFFF.toInt()).setCyclic(false, false, false).build()
        // Unchecked casts adapt the typed lists to the picker's generic signature.
        pvOptions.setPicker(
            provinces,
            cityItems as List<MutableList<Any>>,
            districtItems as List<MutableList<MutableList<Any>>>
        )
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 360f)
        rotationAnimator?.duration = 1000L
        // -1 is ValueAnimator.INFINITE, so the loading icon spins until onDestroy cancels it.
        rotationAnimator?.repeatCount = -1
        rotationAnimator?.interpolator = DecelerateInterpolator()
        rotationAnimator?.start()
        // from = 0 marks the initial load: the callback stores the saved values and then requests
        // the form.
        loadUserInfo(from = 0)
    }

    /**
     * Posts the product id and hands the reply to UserInfoCallback, which acts on from (0 =
     * initial load, 1 = leaving the screen). No request is made when ToolUtils.checkProxy returns
     * true.
     */
    private fun loadUserInfo(from: Int) {
        if (ToolUtils.checkProxy(this)) return
        val param = JSONObject()
        param.put("id", productId)
        OkHttpUtils.post().url("https://api.example/v2/platform/selectPlatformUserInfo")
            .addHeader("Authorization", "Bearer ${mmkv.decodeString("TOKEN", "")}")
            .addParams("data", param.toString()).build()
            .execute(UserInfoCallback(from, this))
    }

    /**
     * Requests the "base" category fields for the product and turns them into dynamicList and the
     * row adapter. It is called from UserInfoCallback after userInfoList is set, so the saved
     * values can be merged in. The loading layout is shown here and hidden in both callbacks.
     */
    private fun loadDynamicForm() {
        if (ToolUtils.checkProxy(this)) return
        try {
            binding.loadingLayout.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val param = JSONObject()
        param.put("id", productId)
        param.put("category", "base")
        OkHttpUtils.post().url("https://api.example/v2/platform/selectDynamicForm")
            .addHeader("Authorization", "Bearer ${mmkv.decodeString("TOKEN", "")}")
            .addParams("data", param.toString()).build().execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    try {
                        binding.loadingLayout.visibility = View.GONE
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                    Logger.tag("needsToFillError").e("${e.toString()}")
                }

                override fun onResponse(response: String, id: Int) {
                    try {
                        binding.loadingLayout.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.log(Log.ERROR, response)
                    val infoBean = GsonHolder.getGson().fromJson(
                        response, DynamicInfoBean::class.java
                    )
                    // Nothing is built unless status is 1 and data holds at least one field; in
                    // that case dynamicList stays empty and no adapter is set.
                    if (1 != infoBean.status || null == infoBean.data || infoBean.data!!.size <= 0) return

                    // resultList keeps the server rows as sent, composite keys included, and
                    // becomes the adapter data; dynamicList gets one entry per key with an empty
                    // value.
                    val resultList = ArrayList<DynamicInfoBean.DynamicInfoModel>()
                    for (j in infoBean.data!!.indices) {
                        val myBean = MyDynamicBean()
                        myBean.key = infoBean.data!![j].key
                        myBean.values = ""
                        dynamicList.add(myBean)
                        resultList.add(infoBean.data!![j])
                    }
                    // 组合字段（如 省,市,区）拆分为单独的字段
                    for (j in dynamicList.size - 1 downTo 0) {
                        // Walking down from the last original index means entries appended here
                        // are never revisited, and removeAt(j) only shifts later ones. Example:
                        // [marriage, "lifeProvince,lifeCity,lifeDistrict"] becomes [marriage,
                        // lifeProvince, lifeCity, lifeDistrict]; split keys are appended after the
                        // existing entries.
                        if (dynamicList[j].key.contains(",")) {
                            val keys = dynamicList[j].key.split("[,]".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            for (k in keys.indices) {
                                val myBean = MyDynamicBean()
                                myBean.key = keys[k]
                                myBean.values = ""
                                dynamicList.add(myBean)
                            }
                            dynamicList.removeAt(j)
                        }
                    }
                    // Fills each entry with the saved value of the same key. If several non-empty
                    // saved values match, the last one in userInfoList wins, and empty saved
                    // values never overwrite.
                    for (j in dynamicList.indices) {
                        for (i in userInfoList.indices) {
                            if (dynamicList[j].key == userInfoList[i].key && userInfoList[i].value.isNotEmpty()) {
                                dynamicList[j].values = userInfoList[i].value
                            }
                        }
                    }

                    // The three spouse entries are always appended after the field entries, with
                    // values from saved user info; checkBasicInfo later decides whether they are
                    // required, blanked or removed.
                    val linkNameModel = MyDynamicBean()
                    linkNameModel.key = "linkName"
                    linkNameModel.values = linkName.ifEmpty { "" }
                    dynamicList.add(linkNameModel)

                    val linkNumberModel = MyDynamicBean()
                    linkNumberModel.key = "linkNumber"
                    linkNumberModel.values = linkNumber.ifEmpty { "" }
                    dynamicList.add(linkNumberModel)

                    val linkMobileModel = MyDynamicBean()
                    linkMobileModel.key = "linkMobile"
                    linkMobileModel.values = linkMobile.ifEmpty { "" }
                    dynamicList.add(linkMobileModel)

                    Gson().toJson(dynamicList)
                    // The adapter reads dynamicList while binding, so it is attached only after
                    // the list is complete.
                    binding.recyclerView.adapter = BasicInfoAdapter(this@BasicInfoAty, resultList)
                }
            })
    }

    /**
     * Reads the bundled province.json asset line by line into one string and builds the three
     * parallel picker lists. If the asset cannot be read, the string is empty, parseProvinces
     * returns an empty list and all three lists stay empty.
     */
    private fun loadProvinceData() {
        val stringBuilder = StringBuilder()
        try {
            BufferedReader(InputStreamReader(assets.open("province.json"))).use { bufferedReader ->
                var text: String?
                while ((bufferedReader.readLine().also { text = it }) != null) {
                    stringBuilder.append(text)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val jsonData = stringBuilder.toString()
        provinces = parseProvinces(jsonData)
        for (i in provinces.indices) {
            val cityList = ArrayList<ProvinceApiBean.CityBean>()
            val provinceAreaList = ArrayList<ArrayList<ProvinceApiBean.DistrictBean>>()
            for (c in 0 until provinces[i].child.size) {
                // Each city is copied into a new CityBean with the same id, name and district list
                // reference; its districts are also copied into a new list for districtItems.
                val city = provinces[i].child[c] as ProvinceApiBean.CityBean
                val cityModel = ProvinceApiBean.CityBean()
                cityModel.id = city.id
                cityModel.name = city.name
                cityModel.child = city.child
                cityList.add(cityModel)
                val city_AreaList = ArrayList<ProvinceApiBean.DistrictBean>()
                city_AreaList.addAll(city.child)
                provinceAreaList.add(city_AreaList)
            }
            cityItems.add(cityList)
            districtItems.add(provinceAreaList)
        }
    }

    /**
     * Parses each array element separately with Gson. If parsing throws partway, entries parsed
     * before the failure are kept and the rest are dropped; input that is not a JSON array yields
     * an empty list.
     */
    private fun parseProvinces(JsonData: String?): ArrayList<ProvinceApiBean> {
        val detail = ArrayList<ProvinceApiBean>()
        try {
            val data = JSONArray(JsonData)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(
                    data.optJSONObject(i).toString(),
                    ProvinceApiBean::class.java
                )
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return detail
    }

    /**
     * Picker confirm callback: the indexes select provinces[o1], cityItems[o1][o2] and
     * districtItems[o1][o2][o3]. Only the names, the ids and the addressPicked flag are stored
     * here; the row text and dynamicList are updated in onPicked when the picker closes.
     */
    private fun onOptionsSelected(options1: Int, option2: Int, options3: Int, v: View?) {
        provinceName = provinces[options1].pickerViewText
        provinceId = provinces[options1].id
        cityName = cityItems[options1][option2].pickerViewText
        cityId = cityItems[options1][option2].id
        districtName = districtItems[options1][option2][options3].pickerViewText
        districtId = districtItems[options1][option2][options3].id
        addressPicked = true
    }

    /**
     * Returns true when less than 800 ms have passed since the previous call. Every call updates
     * lastClickTime, rejected or not, so taps at 0, 500 and 1000 ms give false, true and true.
     * Submit, drop-down rows and the address picker all share this check.
     */
    private fun isClickTooFast(): Boolean {
        val date = System.currentTimeMillis()
        val result = date - lastClickTime < 800
        lastClickTime = date
        return result
    }

    /**
     * Sends every dynamicList key/value pair as strings, plus the address ids, isBase = "1" and
     * the product id, all in one JSON "data" parameter. It must run after checkBasicInfo, which
     * fills, blanks or removes the spouse entries. On status 1 a success toast shows and the
     * screen finishes 1200 ms later; any other status shows the server message.
     */
    private fun submitBasicInfo() {
        if (ToolUtils.checkProxy(this)) return
        try {
            binding.loadingLayout.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val param = JSONObject()
        for (i in dynamicList.indices) {
            param.put("${dynamicList[i].key}", "${dynamicList[i].values}")
        }
        // These are put after the loop, so they replace any same-named keys that came from
        // dynamicList.
        param.put("lifeProvinceId", "$provinceId")
        param.put("lifeCityId", "$cityId")
        param.put("lifeDistrictId", "$districtId")
        param.put("isBase", "1")
        param.put("platformId", "$productId")
        OkHttpUtils.post()
            .url("https://api.example/v2/platform/insertPlatformUserInfo")
            .addHeader("Authorization", "Bearer ${mmkv.decodeString("TOKEN", "")}")
            .addParams("data", param.toString()).build().execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    try {
                        binding.loadingLayout.visibility = View.GONE
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                    Logger.tag("updateUserInfoApiError").e("${e.toString()}")
                }

                override fun onResponse(response: String, id: Int) {
                    try {
                        binding.loadingLayout.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.log(Log.ERROR, response)
                    val baseBean = GsonHolder.getGson().fromJson(
                        response, BaseBean::class.java
                    )
                    val zp = ToastDialog(this@BasicInfoAty)
                    if (1 == baseBean.status) {
                        zp.show("提交成功", -1)
                        zp.cancel()
                        Handler().postDelayed({ this@BasicInfoAty.finish() }, 1200)
                    } else {
                        zp.show(baseBean.msg, R2.Mipmap.iv_error)
                        zp.cancel()
                    }
                }
            })
    }

    /**
     * Checks dynamicList before submit and shows one error toast at the first gap. The marriage
     * value picks the rule: married requires every entry, spouse ones included; any other value
     * blanks and skips the spouse entries; with no marriage field the spouse entries are removed
     * and the rest are required. Besides returning the result, it rewrites dynamicList, which
     * submitBasicInfo then sends as is.
     */
    private fun checkBasicInfo(): Boolean {
        val maritalStatusModel = dynamicList.find { it.key.equals("marriage") }
        if (maritalStatusModel != null) {
            if (maritalStatusModel.values.isEmpty()) {
                val zp = ToastDialog(this@BasicInfoAty)
                zp.show("请填写完整基本信息", R2.Mipmap.iv_error)
                zp.cancel()
                return false
            } else {
                // Married: the spouse values are copied from the activity fields, then every
                // entry, the spouse ones included, must be non-empty.
                if ("已婚" == maritalStatusModel.values) {
                    for (i in dynamicList.indices) {
                        if (dynamicList[i].key.equals("linkName")) {
                            dynamicList[i].values = linkName
                        }
                        if (dynamicList[i].key.equals("linkNumber")) {
                            dynamicList[i].values = linkNumber
                        }
                        if (dynamicList[i].key.equals("linkMobile")) {
                            dynamicList[i].values = linkMobile
                        }
                    }
                    for (i in dynamicList.indices) {
                        if (dynamicList[i].values.isEmpty()) {
                            val zp = ToastDialog(this@BasicInfoAty)
                            zp.show("请填写完整基本信息", R2.Mipmap.iv_error)
                            zp.cancel()
                            return false
                        }
                    }
                } else {
                    // Not married: the spouse entries stay in the list with empty values, so they
                    // are submitted blank.
                    for (i in dynamicList.indices) {
                        if (dynamicList[i].key.equals("linkName")) {
                            dynamicList[i].values = ""
                        }
                        if (dynamicList[i].key.equals("linkNumber")) {
                            dynamicList[i].values = ""
                        }
                        if (dynamicList[i].key.equals("linkMobile")) {
                            dynamicList[i].values = ""
                        }
                    }
                    val temp = ArrayList<MyDynamicBean>()
                    // The filter uses contains, so any key that merely includes one of these names
                    // is also left out of the check.
                    for (i in dynamicList.indices) {
                        if (!dynamicList[i].key.contains("linkName") &&
                                !dynamicList[i].key.contains("linkNumber") &&
                                !dynamicList[i].key.contains("linkMobile")
                        ) {
                            temp.add(dynamicList[i])
                        }
                    }
                    // temp holds the same objects as dynamicList, so a value containing a comma is
                    // cleared in dynamicList too and then fails the empty check below.
                    for (i in temp.indices) {
                        if (temp[i].values.contains(",")) {
                            temp[i].values = ""
                        }
                    }
                    for (i in temp.indices) {
                        if (temp[i].values.isEmpty()) {
                            val zp = ToastDialog(this@BasicInfoAty)
                            zp.show("请填写完整基本信息", R2.Mipmap.iv_error)
                            zp.cancel()
                            return false
                        }
                    }
                }
            }
        } else {
            // Only the first entry of each spouse key is removed; break stops the loop right after
            // removeAt, before the shrunk list is indexed again.
            for (i in dynamicList.indices) {
                if (dynamicList[i].key.equals("linkName")) {
                    dynamicList.removeAt(i)
                    break
                }
            }
            for (i in dynamicList.indices) {
                if (dynamicList[i].key.equals("linkNumber")) {
                    dynamicList.removeAt(i)
                    break
                }
            }
            for (i in dynamicList.indices) {
                if (dynamicList[i].key.equals("linkMobile")) {
                    dynamicList.removeAt(i)
                    break
                }
            }
            for (i in dynamicList.indices) {
                if (dynamicList[i].values.isEmpty()) {
                    val zp = ToastDialog(this@BasicInfoAty)
                    zp.show("请填写完整基本信息", R2.Mipmap.iv_error)
                    zp.cancel()
                    return false
                }
            }
        }
        return true
    }

    /**
     * Reports an event type for the product: "11" after submit and "12" on leaving. Backslashes
     * are stripped from the JSON (JSONObject adds them when escaping characters such as "/"), and
     * the result is encrypted with CryptoUtils and sent as "data". BuriedPointCallback ignores the
     * reply.
     */
    private fun reportBuriedPoint(type: String) {
        if (ToolUtils.checkProxy(this)) return
        val param = JSONObject()
        param.put("conditionId", productId)
        param.put("type", type)
        var json = param.toString()
        json = json.replace("\\", "")
        var encrypt = CryptoUtils.encrypt(json, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))
        OkHttpUtils.post().url("https://api.example/v2/user/buriedPoint")
            .addHeader("Authorization", "Bearer ${mmkv.decodeString("TOKEN", "")}")
            .addParams("data", encrypt).build().execute(BuriedPointCallback())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R2.Id.ll_back -> {
                reportBuriedPoint("12")
                ToolUtils.reportEvent(
                    this, mmkv, 1, "基本信息页面", "退出基本信息页面", 2, fromSource,
                    "e_o_api",
                    "e_finish",
                    "plat_name",
                    productId,
                    "widge_name",
                    "返回按钮"
                )
                // Coming from that page, the screen closes at once. Otherwise loadUserInfo(1) asks
                // the server whether the base info was saved, and UserInfoCallback either finishes
                // or shows AbandonDialog.
                if ("审核失败页面" == fromSource) {
                    finish()
                    return
                }
                loadUserInfo(from = 1)
            }

            R2.Id.tv_submit -> {
                if (isClickTooFast()) return
                Gson().toJson(dynamicList)
                // The check runs first because checkBasicInfo also rewrites the spouse entries
                // that submitBasicInfo sends. The tracking calls that follow run without waiting
                // for the request to complete.
                if (!checkBasicInfo()) return
                Gson().toJson(dynamicList)
                submitBasicInfo()
                reportBuriedPoint("11")
                ToolUtils.reportEvent(
                    this, mmkv, 1, "基本信息页面", "", 2, fromSource,
                    "e_o_api",
                    "e_btn",
                    "plat_name",
                    productId,
                    "btn_name",
                    "提交按钮"
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The infinite rotation started in initData is stopped only here.
        rotationAnimator?.cancel()
        rotationAnimator = null
    }

    /**
     * Handles the hardware back key the same way as the on-screen back button. Returning true
     * stops the default finish, so the screen closes only through finish here, in UserInfoCallback
     * or in AbandonDialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            reportBuriedPoint("12")
            ToolUtils.reportEvent(
                this, mmkv, 1, "基本信息页面", "退出基本信息页面", 2, fromSource,
                "e_o_api",
                "e_finish",
                "plat_name",
                productId,
                "widge_name",
                "返回按钮"
            )
            if ("审核失败页面" == fromSource) {
                finish()
            } else {
                loadUserInfo(from = 1)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Renders one row per server field (a composite key stays one row) and sets up each row by
     * model.type: "1" is free text with FieldWatcher, "2" opens a drop-down dialog, "7" opens the
     * address picker, and "3", "4" and "5" are not editable by touch.
     */
    inner class BasicInfoAdapter(
        val context: Context,
        val result: ArrayList<DynamicInfoBean.DynamicInfoModel>
    ) : RecyclerView.Adapter<BasicInfoAdapter.ItemHolder>() {

        inner class ItemHolder(itemBinding: ItemBasicInfoBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            val title = itemBinding.title
            val edit = itemBinding.edit
            val arrow = itemBinding.arrow
            val secondary = itemBinding.secondary
            val spouseName = itemBinding.spouseName
            val idNumber = itemBinding.idNumber
            val phoneNumber = itemBinding.phoneNumber
            /**
             * The FieldWatcher attached to edit during the last bind, kept so a recycled holder
             * can detach it.
             */
            var watcher: TextWatcher? = null
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val model = result[position]
            // Detaches the previous row's watcher before setText below; otherwise the text set for
            // this row would be written into the old row's key.
            holder.watcher?.let { holder.edit.removeTextChangedListener(it) }
            holder.watcher = null
            holder.title.text = model.title
            holder.edit.hint = model.hint
            var userName = ""
            var mobileNumber = ""
            var idNumber = ""
            var province = ""
            var city = ""
            var district = ""
            var linkName = ""
            var linkNumber = ""
            var linkMobile = ""
            // Scans dynamicList: the row's own non-empty value is shown, and the name, mobile, id
            // and address values are kept for masking and display below.
            for (i in dynamicList.indices) {
                if (dynamicList[i].values.isNotEmpty()) {
                    if (dynamicList[i].key.equals("${model.key}")) {
                        holder.edit.setText("${dynamicList[i].values}")
                    }
                    if (dynamicList[i].key.equals("username")) userName = "${dynamicList[i].values}"
                    if (dynamicList[i].key.equals("mobile")) mobileNumber =
                        "${dynamicList[i].values}"
                    if (dynamicList[i].key.equals("idNumber")) idNumber = "${dynamicList[i].values}"
                    if (dynamicList[i].key.equals("lifeProvince")) province =
                        "${dynamicList[i].values}"
                    if (dynamicList[i].key.equals("lifeCity")) city = "${dynamicList[i].values}"
                    if (dynamicList[i].key.equals("lifeDistrict")) district =
                        "${dynamicList[i].values}"
                }
            }
            // Masks the name as its first character plus one star per remaining character for
            // lengths 2 to 4, so three characters give X**; other lengths keep the text set above.
            if (userName.isNotEmpty() && model.key.equals("username")) {
                when (userName.length) {
                    2 -> holder.edit.setText("${userName.substring(0, 1)}*")
                    3 -> holder.edit.setText("${userName.substring(0, 1)}**")
                    4 -> holder.edit.setText("${userName.substring(0, 1)}***")
                }
            }
            // Keeps characters 0–2 and 8–10 of the mobile, so 13800001234 shows as 138*****234.
            if (mobileNumber.isNotEmpty() && model.key.equals("mobile")) {
                var top = mobileNumber.substring(0, 3)
                var bottom = mobileNumber.substring(8, 11)
                holder.edit.setText("$top*****$bottom")
            }
            // Keeps the first 3 and last 3 characters of an 18-character id with 12 stars between,
            // so the shown length stays 18.
            if (idNumber.isNotEmpty() && model.key.equals("idNumber")) {
                var top = idNumber.substring(0, 3)
                var bottom = idNumber.substring(15, 18)
                holder.edit.setText("$top************$bottom")
            }
            // The combined address row shows the three names joined with no separator, and only
            // when all three are non-empty.
            if (province.isNotEmpty() && city.isNotEmpty() && district.isNotEmpty() && model.key.equals(
                    "lifeProvince,lifeCity,lifeDistrict"
                )
            ) {
                holder.edit.setText("$province$city$district")
            }
            // The marriage row shows the spouse section only for the married value and fills it
            // from the spouse entries in dynamicList.
            if (model.key.equals("marriage")) {
                var marriage = ""
                for (i in dynamicList.indices) {
                    if (dynamicList[i].key.equals("marriage")) {
                        marriage = dynamicList[i].values
                    }
                    if (dynamicList[i].key.equals("linkName")) {
                        linkName = dynamicList[i].values
                    }
                    if (dynamicList[i].key.equals("linkNumber")) {
                        linkNumber = dynamicList[i].values
                    }
                    if (dynamicList[i].key.equals("linkMobile")) {
                        linkMobile = dynamicList[i].values
                    }
                }
                if ("已婚" != marriage) {
                    holder.secondary.visibility = View.GONE
                } else {
                    holder.secondary.visibility = View.VISIBLE
                    holder.spouseName.setText(linkName)
                    holder.idNumber.setText(linkNumber)
                    holder.phoneNumber.setText(linkMobile)
                }
            }
            holder.arrow.visibility =
                    if (model.type.equals("2") || model.type.equals("4") || model.type.equals("7")) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            when (model.type) {
                "1" -> {
                    holder.edit.isFocusableInTouchMode = true
                    // form "2" switches to a numeric keyboard. maxLength defaults to 20 characters
                    // when absent; otherwise it must parse as an integer.
                    if (model.form.equals("2")) {
                        holder.edit.inputType = InputType.TYPE_CLASS_NUMBER
                    }
                    holder.edit.filters = arrayOf(
                        InputFilter.LengthFilter(
                            if (model.maxLength.isNullOrEmpty()) 20 else Integer.parseInt(model.maxLength)
                        )
                    )
                    // Added after setText, so filling in the saved value does not trigger a write
                    // back.
                    val watcher = FieldWatcher(this@BasicInfoAty, model)
                    holder.edit.addTextChangedListener(watcher)
                    holder.watcher = watcher
                }

                "2" -> {
                    holder.edit.isFocusableInTouchMode = false
                    holder.edit.setOnClickListener { onItemClick(this@BasicInfoAty, model, holder) }
                }

                "3" -> holder.edit.isFocusableInTouchMode = false
                "4" -> holder.edit.isFocusableInTouchMode = false
                "5" -> {
                    holder.edit.isFocusableInTouchMode = false
                    // First the row's own entry is set to the shown text. Then username, mobile
                    // and idNumber are reset to the unmasked values collected above, so masked
                    // screen text does not replace the stored values.
                    for (i in dynamicList.indices) {
                        if (dynamicList[i].key.equals("${model.key}")) {
                            dynamicList[i].values = "${holder.edit.text}"
                        }
                        if (dynamicList[i].key.equals("username")) {
                            dynamicList[i].values = userName
                        }
                        if (dynamicList[i].key.equals("mobile")) {
                            dynamicList[i].values = mobileNumber
                        }
                        if (dynamicList[i].key.equals("idNumber")) {
                            dynamicList[i].values = idNumber
                        }
                    }
                }

                "7" -> {
                    holder.edit.isFocusableInTouchMode = false
                    holder.edit.setOnClickListener {
                        onPickerClick(this@BasicInfoAty, holder, model)
                    }
                }
            }
        }

        /**
         * Opens a bottom drop-down whose options come from model.values; rapid taps and taps after
         * the activity is destroyed are ignored.
         */
        private fun onItemClick(
            activity: BasicInfoAty,
            model: DynamicInfoBean.DynamicInfoModel,
            holder: ItemHolder
        ) {
            if (activity.isClickTooFast() || ToolUtils.isFragmentActivityDestroyed(activity)) {
                return
            }
            var zp = DropDownDialog(
                context, model.key, model.values,
                holder.edit, holder.secondary, holder.spouseName,
                holder.idNumber, holder.phoneNumber
            )
            zp.show()
        }

        /**
         * Shows the shared address picker and replaces its dismiss listener, so the result goes to
         * this row's holder and model.
         */
        private fun onPickerClick(
            activity: BasicInfoAty,
            holder: ItemHolder,
            model: DynamicInfoBean.DynamicInfoModel
        ) {
            if (activity.isClickTooFast()) return
            activity.hideSoftKeyboard()
            if (!ToolUtils.isFragmentActivityDestroyed(activity)) {
                activity.pvOptions.show()
            }
            activity.pvOptions.setOnDismissListener {
                onPicked(
                    holder,
                    activity,
                    model,
                    it
                )
            }
        }

        /**
         * Runs on every picker dismissal: the addressPicked check skips cancels, and clearing the
         * flag makes each confirm apply once. For a composite key, names are stored by position:
         * the first split key gets the province, the second the city and the third the district.
         * Only names go into dynamicList; the ids stay on the activity for submit.
         */
        private fun onPicked(
            holder: ItemHolder,
            activity: BasicInfoAty,
            model: DynamicInfoBean.DynamicInfoModel,
            it: Any?
        ) {
            if (!activity.addressPicked) return
            activity.addressPicked = false
            val location = "${activity.provinceName}${activity.cityName}${activity.districtName}"
            holder.edit.setText("$location")
            if (model.key.contains(",")) {
                val list = ArrayList<String>()
                list.add("${activity.provinceName}")
                list.add("${activity.cityName}")
                list.add("${activity.districtName}")
                val keys = model.key.split("[,]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (i in keys.indices) {
                    for (j in activity.dynamicList.indices) {
                        if (keys[i] == activity.dynamicList[j].key) {
                            activity.dynamicList[j].values = list[i]
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return result.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            return ItemHolder(ItemBasicInfoBinding.inflate(LayoutInflater.from(context), parent, false))
        }

        /**
         * Bottom, full-width dialog listing one drop-down row's options; the row's EditText and
         * spouse views are passed in so a choice can update them directly.
         */
        inner class DropDownDialog(
            context: Context,
            val key: String,
            val values: String,
            val et: EditText,
            val secondary: LinearLayout,
            val spouseName: EditText,
            val idNumber: EditText,
            val phoneNumber: EditText
        ) : Dialog(context, R2.Style.DialogTransparent) {
            lateinit var dialogBinding: DialogDropDownBinding

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                dialogBinding = DialogDropDownBinding.inflate(layoutInflater)
                setContentView(dialogBinding.root)
                val window = window
                val params = window!!.attributes
                params.width = context.resources.displayMetrics.widthPixels
                window.attributes = params
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R2.Style.BottomDialog)
                // Options are comma-separated with trailing empty parts dropped, so "A,B,C," gives
                // A, B and C.
                val options = values.split("[,]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val optionsList = ArrayList<String>()
                for (i in options.indices) {
                    optionsList.add("${options[i]}")
                }
                dialogBinding.recyclerView.layoutManager = LinearLayoutManager(this@BasicInfoAty)
                dialogBinding.recyclerView.adapter =
                    OptionAdapter(
                        context,
                        "${key}",
                        optionsList,
                        et,
                        secondary,
                        spouseName,
                        idNumber,
                        phoneNumber
                    )
            }

            inner class OptionAdapter(
                val context: Context,
                val key: String,
                val items: ArrayList<String>,
                val et: EditText,
                val secondary: LinearLayout,
                val spouseName: EditText,
                val idNumber: EditText,
                val phoneNumber: EditText
            ) : RecyclerView.Adapter<OptionAdapter.OptionHolder>() {
                inner class OptionHolder(itemBinding: ItemOptionBinding) :
                    RecyclerView.ViewHolder(itemBinding.root) {
                    val text = itemBinding.tv
                }

                /**
                 * True for CJK ideographs and also for the general, CJK and half/full-width
                 * punctuation blocks; the spouse-name filter uses it.
                 */
                private fun isChinese(c: Char): Boolean {
                    val block = Character.UnicodeBlock.of(c)
                    return block === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                            block === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                            block === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                            block === Character.UnicodeBlock.GENERAL_PUNCTUATION ||
                            block === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                            block === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                }

                override fun onBindViewHolder(holder: OptionHolder, position: Int) {
                    holder.text.text = "${items[position]}"
                    holder.text.setOnClickListener {
                        onItemClick(
                            this@BasicInfoAty,
                            holder,
                            this@DropDownDialog
                        )
                    }
                }

                override fun getItemCount(): Int {
                    return items.size
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
                    val itemBinding =
                            ItemOptionBinding.inflate(LayoutInflater.from(context), parent, false)
                    return OptionHolder(itemBinding)
                }

                /**
                 * Shows the chosen text in the row, stores it under this dialog's key in
                 * dynamicList and closes the dialog. Choosing the married value also reveals the
                 * spouse section and hooks its fields to the spouse watchers.
                 */
                private fun onItemClick(
                    activity: BasicInfoAty,
                    holder: OptionHolder,
                    dialog: DropDownDialog
                ) {
                    et.setText(holder.text.text.toString())
                    val isMarry = "已婚" == "${et.text}"
                    if (isMarry) {
                        secondary.visibility = View.VISIBLE
                        // 配偶姓名只允许输入中文
                        val ff: InputFilter = InputFilter { src, start, end, dst, dstart, dend ->
                            for (i in start until end) {
                                // Returning "" drops the whole inserted chunk if any character
                                // fails, so a paste mixing ideographs and digits is rejected
                                // entirely; returning null keeps the input.
                                if (!isChinese(src[i])) {
                                    return@InputFilter ""
                                }
                            }
                            null
                        }
                        // The spouse name is limited to 4 characters after the CJK filter.
                        spouseName.filters = arrayOf(ff, InputFilter.LengthFilter(4))
                        spouseName.addTextChangedListener(LinkNameWatcher(activity))
                        idNumber.addTextChangedListener(LinkNumberWatcher(activity))
                        phoneNumber.addTextChangedListener(LinkMobileWatcher(activity))
                    } else {
                        secondary.visibility = View.GONE
                    }
                    for (i in activity.dynamicList.indices) {
                        if (activity.dynamicList[i].key.equals(key)) {
                            activity.dynamicList[i].values = "${et.text}"
                        }
                    }
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Centered dialog at 80% of screen width, shown when leaving before the base info is saved;
     * abandon closes it and finishes the activity, continue only closes it.
     */
    inner class AbandonDialog(context: Context) : Dialog(context, R2.Style.DialogTransparent) {
        lateinit var dialogBinding: DialogAbandonBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogAbandonBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            val window = window
            val params = window!!.attributes
            params.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = params
            window.setGravity(Gravity.CENTER)
            dialogBinding.tvContent.text = "完成认证流程，即可领钱。现在放弃，您将无法继续领钱，确认要放弃吗？"
            dialogBinding.tvAbandon.text = "放弃"
            dialogBinding.tvContinue.text = "继续完成"
            dialogBinding.tvAbandon.setOnClickListener {
                dismiss()
                this@BasicInfoAty.finish()
            }
            dialogBinding.tvContinue.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Handles the user-info reply for both uses of loadUserInfo. With status 1 and from 0, it
     * stores saved values, address ids and spouse values, then calls loadDynamicForm even when no
     * data came back. With from 1, it finishes if the saved isBase value is non-empty and
     * otherwise shows AbandonDialog. Statuses 11, 12 and 13 log out and open LoginAty; other
     * statuses do nothing, and errors are only logged.
     */
    class UserInfoCallback(
        private val from: Int,
        private val aty: BasicInfoAty
    ) : StringCallback() {

        override fun onError(call: Call?, e: Exception?, id: Int) {
            Logger.tag("getUserInfoApiError").e("${e.toString()}")
        }

        override fun onResponse(response: String, id: Int) {
            Logger.log(Log.ERROR, response)
            val bean = GsonHolder.getGson()
                .fromJson(response, UserInfoApiBean::class.java)
            when (bean.status) {
                1 -> {
                    if (0 == from) {
                        if (null != bean.data && bean.data!!.size > 0) {
                            aty.userInfoList = bean.data!!
                            for (i in aty.userInfoList.indices) {
                                // Null values become "", so later isEmpty and isNotEmpty checks
                                // and the merge in loadDynamicForm work on strings.
                                if (aty.userInfoList[i].value.isNullOrEmpty()) {
                                    aty.userInfoList[i].value = ""
                                }
                            }
                            for (i in aty.userInfoList.indices) {
                                if (aty.userInfoList[i].key.equals("lifeProvinceId")) {
                                    aty.provinceId = aty.userInfoList[i].value
                                }
                                if (aty.userInfoList[i].key.equals("lifeCityId")) {
                                    aty.cityId = aty.userInfoList[i].value
                                }
                                if (aty.userInfoList[i].key.equals("lifeDistrictId")) {
                                    aty.districtId = aty.userInfoList[i].value
                                }
                            }
                            for (i in aty.userInfoList.indices) {
                                if (aty.userInfoList[i].key.equals("linkName")) {
                                    aty.linkName = aty.userInfoList[i].value
                                }
                                if (aty.userInfoList[i].key.equals("linkNumber")) {
                                    aty.linkNumber = aty.userInfoList[i].value
                                }
                                if (aty.userInfoList[i].key.equals("linkMobile")) {
                                    aty.linkMobile = aty.userInfoList[i].value
                                }
                            }
                            Gson().toJson(aty.userInfoList)
                        }
                        aty.loadDynamicForm()
                    } else {
                        if (null != bean.data && bean.data!!.size > 0) {
                            var tag = ""
                            // Only the first isBase entry is read; break stops there even when its
                            // value is empty.
                            for (i in bean.data!!.indices) {
                                if (bean.data!![i].key.equals("isBase")) {
                                    if (!bean.data!![i].value.isNullOrEmpty()) {
                                        tag = "${bean.data!![i].value}"
                                    }
                                    break
                                }
                            }
                            if (tag.isNullOrEmpty()) {
                                aty.AbandonDialog(aty).show()
                            } else {
                                aty.finish()
                            }
                        } else {
                            aty.AbandonDialog(aty).show()
                        }
                    }
                }
                11, 12, 13 -> {
                    LoginHelper.logout(aty.mmkv)
                    val intent = Intent(aty, LoginAty::class.java)
                    intent.putExtra("myFrom", "Api基本信息页token认证失效")
                    // CLEAR_TASK together with NEW_TASK removes the existing activities, so the
                    // login screen starts a fresh task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    aty.startActivity(intent)
                }
            }
        }
    }
}
