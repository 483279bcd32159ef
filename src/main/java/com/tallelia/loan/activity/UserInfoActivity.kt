/*
 * Shows the signed-in user's profile as grouped key/value lists and lets the user save a PDF copy
 * after confirming their phone number. On start it fetches the profile with the bearer token
 * stored in mmkv under "TOKEN". A good response becomes up to seven titled sections, each drawn as
 * a SectionAdapter row that holds its own RecyclerView fed by an ItemAdapter. The download button
 * opens PhoneVerifyDialog; only after a matching number and granted storage permission does a
 * background thread fetch the file and post its outcome back to the UI thread. The back and
 * download buttons share one click throttle through lastClickTime.
 */
package com.tallelia.loan.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallelia.loan.R2
import com.tallelia.loan.base.BaseAty
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.PersonalBean
import com.tallelia.loan.bean.PersonalInfoBean
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.Call
import unnamed.DialogPhoneVerifyBinding
import unnamed.GsonHolder
import com.zhy.http.okhttp.OkHttpUtils
import unnamed.ItemInfoBinding
import unnamed.LoginHelper
import unnamed.RequestInterceptor
import unnamed.Logger
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.zhy.http.okhttp.callback.StringCallback
import unnamed.SectionBinding
import unnamed.ToastDialog
import unnamed.ToolUtils
import unnamed.UserInfoBinding

class UserInfoActivity : BaseAty() {
    /**
     * Assigned in createContentView; being lateinit, any earlier access throws.
     */
    private lateinit var binding: UserInfoBinding
    /**
     * Time of the last accepted or rejected tap, in epoch milliseconds; it starts at 0, so the
     * first tap is never treated as rapid.
     */
    private var lastClickTime: Long = 0L

    override fun initData() {
        com.gyf.immersionbar.ImmersionBar.with(this@UserInfoActivity).reset().fitsSystemWindows(true).statusBarColor(R2.Color2.white)
            .statusBarDarkFont(true).navigationBarColor(R2.Color2.black33).init()
        // The layout manager is set here, before the asynchronous request returns and
        // buildSections assigns an adapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        requestPersonalInfo()
    }

    override fun createContentView(): View {
        binding = UserInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The activity itself is the click listener for both views, and onClick dispatches on the view
     * id.
     */
    override fun initListener() {
        binding.llBack.setOnClickListener(this)
        binding.tvDownload.setOnClickListener(this)
    }

    /**
     * Both branches go through isRapidClick, so a double tap cannot finish twice or open two
     * verification dialogs.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R2.Id.ll_back -> {
                if (!isRapidClick()) {
                    finish()
                }
            }

            R2.Id.tv_download -> {
                if (!isRapidClick()) {
                    PhoneVerifyDialog(this).show()
                }
            }

            else -> {}
        }
    }

    /**
     * Returns true when fewer than 800 ms have passed since the previous tap. For example, taps at
     * 1000 and 1500 ms are 500 ms apart, so the second is rapid. lastClickTime is updated even on
     * a rejected tap, so taps every 500 ms keep being rejected.
     */
    private fun isRapidClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val isRapid = currentTime - lastClickTime < 800
        lastClickTime = currentTime
        return isRapid
    }

    /**
     * Runs asynchronously; exactly one of the callbacks below switches between emptyView and
     * contentLayout.
     */
    private fun requestPersonalInfo() {
        OkHttpUtils.get().url("https://api.lender.example/v2/user/selectUserFormByGroup")
            .addHeader("Authorization", "Bearer " + mmkv.decodeString("TOKEN", "")).build().execute(
                object : StringCallback() {
                    // Covers transport or HTTP failures: it logs the exception and shows only the
                    // empty view.
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        Logger.tag("signOutError").e(e.toString())
                        binding.emptyView.visibility = View.VISIBLE
                        binding.contentLayout.visibility = View.GONE
                    }

                    override fun onResponse(response: String, id: Int) {
                        Logger.log(Log.DEBUG, response)
                        // The whole body is parsed as PersonalInfoBean before status is checked,
                        // so a non-JSON body never reaches the branches below.
                        val mBean = GsonHolder.getGson().fromJson(response, PersonalInfoBean::class.java)
                        // Only status 1 counts as success. Content is made visible before
                        // buildSections runs, and buildSections may switch it back to empty.
                        if (mBean.status != null && mBean.status == 1) {
                            binding.emptyView.visibility = View.GONE
                            binding.contentLayout.visibility = View.VISIBLE
                            buildSections(mBean.data)
                        } else if (mBean.status != null && (mBean.status == 11 || mBean.status == 12 || mBean.status == 13)) {
                            LoginHelper.logout(mmkv)
                            val intent = Intent(
                                this@UserInfoActivity,
                                LoginAty::class.java
                            ).putExtra("myFrom", "个人信息页token认证失效")
                            // CLEAR_TASK together with NEW_TASK starts the login screen in a fresh
                            // task, so Back cannot return to this page.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } else {
                            // Any other status, including a null one, shows the empty view and the
                            // server's msg when one is present.
                            binding.emptyView.visibility = View.VISIBLE
                            binding.contentLayout.visibility = View.GONE
                            val toastDialog = ToastDialog(this@UserInfoActivity)
                            val msg = mBean.msg
                            if (msg != null) {
                                toastDialog.show(msg, -1)
                            }
                            toastDialog.cancel()
                        }
                    }
                }
            )
    }

    /**
     * A null data does nothing, which leaves the views as onResponse set them. Sections always
     * follow a fixed order: identity, loan, credit, contacts, personal, asset, other. Each is
     * added only when its list is non-null and non-empty, so every stored child list has at least
     * one item.
     */
    private fun buildSections(data: PersonalInfoBean.Data?) {
        if (data != null) {
            val sections: ArrayList<PersonalBean> = ArrayList()
            if (!data.identityInfo.isNullOrEmpty()) {
                val identityBean = PersonalBean()
                identityBean.setFirstTitle("身份信息")
                identityBean.setChildBean(data.identityInfo)
                sections.add(identityBean)
            }
            if (!data.loanInfo.isNullOrEmpty()) {
                val loanBean = PersonalBean()
                loanBean.setFirstTitle("借款信息")
                loanBean.setChildBean(data.loanInfo)
                sections.add(loanBean)
            }
            if (!data.creditInfo.isNullOrEmpty()) {
                val creditBean = PersonalBean()
                creditBean.setFirstTitle("信用信息")
                creditBean.setChildBean(data.creditInfo)
                sections.add(creditBean)
            }
            if (!data.contactInfo.isNullOrEmpty()) {
                val contactBean = PersonalBean()
                contactBean.setFirstTitle("常用联系人信息")
                contactBean.setChildBean(data.contactInfo)
                sections.add(contactBean)
            }
            if (!data.personalInfo.isNullOrEmpty()) {
                val personingBean = PersonalBean()
                personingBean.setFirstTitle("个人信息")
                personingBean.setChildBean(data.personalInfo)
                sections.add(personingBean)
            }
            if (!data.assetInfo.isNullOrEmpty()) {
                val assetBean = PersonalBean()
                assetBean.setFirstTitle("资产信息")
                assetBean.setChildBean(data.assetInfo)
                sections.add(assetBean)
            }
            if (!data.otherInfo.isNullOrEmpty()) {
                val otherBean = PersonalBean()
                otherBean.setFirstTitle("其他信息")
                otherBean.setChildBean(data.otherInfo)
                sections.add(otherBean)
            }
            // If all seven lists were empty, the page falls back to the empty view even though the
            // status was 1.
            if (sections.size > 0) {
                binding.emptyView.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
                val adapter = SectionAdapter(sections)
                binding.recyclerView.adapter = adapter
            } else {
                binding.emptyView.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The outer list has one row per section, showing a title above a nested RecyclerView.
     */
    inner class SectionAdapter(val sections: ArrayList<PersonalBean>) :
        RecyclerView.Adapter<SectionAdapter.SectionViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SectionViewHolder {
            val itemBinding =
                SectionBinding.inflate(this@UserInfoActivity.layoutInflater, parent, false)
            return SectionViewHolder(itemBinding)
        }

        /**
         * Each bind gives the nested list a new layout manager and a new ItemAdapter, so a
         * recycled row never keeps the previous section's items.
         */
        override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
            val section = sections[position]
            holder.titleView.text = section.getFirstTitle()
            holder.childRecyclerView.layoutManager =
                LinearLayoutManager(this@UserInfoActivity)
            val adapter = ItemAdapter(section.getChildBean())
            holder.childRecyclerView.adapter = adapter
        }

        override fun getItemCount(): Int {
            return sections.size
        }

        inner class SectionViewHolder(itemBinding: SectionBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            val titleView: TextView
            val childRecyclerView: RecyclerView

            init {
                titleView = itemBinding.tvTitle
                childRecyclerView = itemBinding.firstRv
            }
        }
    }

    /**
     * The inner list shows one key/value row per child entry of a section.
     */
    inner class ItemAdapter(val childItems: List<PersonalInfoBean.Data.ChildInfo>?) :
        RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemViewHolder {
            val itemBinding =
                ItemInfoBinding.inflate(this@UserInfoActivity.layoutInflater, parent, false)
            return ItemViewHolder(itemBinding)
        }

        /**
         * The label comes from getKeyDesc. The value shown prefers getValueDesc and falls back to
         * the raw getValue when the description is null or empty. Either one is passed through
         * ToolUtils.maskSensitive together with the entry's key.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = childItems?.get(position)
            if (item != null) {
                holder.keyView.text = item.getKeyDesc()
                if (item.getValueDesc().isNullOrEmpty()) {
                    holder.valueView.text = ToolUtils.maskSensitive(item.getKey(), item.getValue())
                } else {
                    holder.valueView.text = ToolUtils.maskSensitive(item.getKey(), item.getValueDesc())
                }
            }
        }

        /**
         * The !! relies on childItems being non-null, which holds for lists that came through
         * buildSections' non-empty checks.
         */
        override fun getItemCount(): Int = childItems!!.size

        inner class ItemViewHolder(itemBinding: ItemInfoBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            val keyView: TextView
            val valueView: TextView

            init {
                keyView = itemBinding.tvKey
                valueView = itemBinding.tvValue
            }
        }
    }

    /**
     * A centred dialog that rebuilds the stored mobile number from its shown first three
     * characters, the user's input and its shown characters from index 7 on. Only an exact match
     * starts the storage permission request and the download.
     */
    inner class PhoneVerifyDialog(context: Context) : Dialog(
        context,
        R2.Style.DialogTransparent
    ) {
        private lateinit var dialogBinding: DialogPhoneVerifyBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogPhoneVerifyBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            val window = window
            val params = window?.attributes
            // 动态获取屏幕宽度
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            if (params != null) {
                // For example, a 1080-pixel-wide screen gives a dialog 918 pixels wide.
                params.width = (displayMetrics.widthPixels * 0.85).toInt() // 宽度为屏幕宽度的85%
            }
            window?.attributes = params
            window?.setGravity(Gravity.CENTER)
            // For an 11-character number such as 13812345678, the prefix shows 138 and the suffix
            // shows 5678, so the user must type the middle 1234.
            val phone = mmkv.decodeString("USER_MOBILE")
            dialogBinding.tvPhonePrefix.text = phone?.substring(0, 3)
            dialogBinding.tvPhoneSuffix.text = phone?.substring(7)
            dialogBinding.btnConfirm.setOnClickListener {
                Logger.debug(dialogBinding.inputView.getContent())
                // Empty input only shows a prompt and leaves the dialog open.
                if (dialogBinding.inputView.getContent().isNullOrEmpty()) {
                    val toastDialog = ToastDialog(this@UserInfoActivity)
                    toastDialog.show("请补全您的手机号", -1)
                    toastDialog.cancel()
                } else {
                    // The prefix and suffix are read back from the TextViews, so the comparison
                    // uses exactly what was shown around the input.
                    val inputPhone = dialogBinding.tvPhonePrefix.text.toString() +
                            dialogBinding.inputView.getContent() +
                            dialogBinding.tvPhoneSuffix.text.toString()
                    // The dialog is dismissed before the permission request, so the system
                    // permission UI appears over the activity.
                    if (inputPhone == phone) {
                        dismiss()
                        XXPermissions.with(this@UserInfoActivity)
                            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                            .request(
                                StoragePermissionCallback(
                                    this@UserInfoActivity
                                )
                            )
                    } else {
                        // A mismatch clears the input and keeps the dialog open for another
                        // attempt.
                        dialogBinding.inputView.clearContent()
                        val toastDialog = ToastDialog(this@UserInfoActivity)
                        toastDialog.show("手机号验证失败，请重新输入", -1)
                        toastDialog.cancel()
                    }
                }
            }
            dialogBinding.btnCancel.setOnClickListener {
                dismiss()
            }
        }

        /**
         * Receives the XXPermissions result and holds the activity so it can start the download.
         */
        private inner class StoragePermissionCallback(private val activity: UserInfoActivity) :
            OnPermissionCallback {
            override fun onGranted(
                grantedList: List<String>,
                allGranted: Boolean
            ) {
                // Nothing happens unless every requested permission was granted.
                if (allGranted) {
                    activity.showLoading()
                    activity.startDownloadThread()
                }
            }
        }
    }

    // Missing from the tree (only its call is left); the layout has no loading view, so the wait shows as a short message.
    private fun showLoading() {
        val toastDialog = ToastDialog(this@UserInfoActivity)
        toastDialog.show("正在下载", -1)
        toastDialog.cancel()
    }

    /**
     * The network and file work runs off the main thread, and downloadUserForm hands every UI
     * update back through runOnUiThread.
     */
    private fun startDownloadThread() {
        Thread(Runnable { downloadUserForm() }).start()
    }

    /**
     * Sends a GET with the bearer token and 20-second connect and read timeouts. A Content-Type of
     * exactly "application/pdf" is saved as a file. Any other type, including one with added
     * parameters, is read as text and shown as a server message. Any exception in this method
     * shows a failure message instead.
     */
    private fun downloadUserForm() {
        try {
            val url = URL(RequestInterceptor.route("https://api.lender.example/v2/user/downloadUserFormInfo"))
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.setRequestProperty(
                "Authorization",
                "Bearer " + mmkv.decodeString("TOKEN", "")
            )
            conn.doInput = true // 允许输入流
            conn.readTimeout = 20000 // 设置读取超时时间
            conn.connectTimeout = 20000 // 设置连接超时时间
            conn.connect()
            val inputStream = conn.inputStream
            // 检查 Content-Type
            val contentType = conn.contentType
            if ("application/pdf" == contentType) {
                // 保存文件到 Download 文件夹
                val filePath: File
                // From API 29 on, the file goes to the public Downloads folder; below that, it
                // goes to the app's own external Downloads directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    filePath = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        "个人资料.pdf"
                    )
                } else {
                    filePath = File(
                        getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                        "个人资料.pdf"
                    )
                }
                // Any existing file is deleted first, so each download replaces the previous copy
                // instead of appending to it.
                if (filePath.exists()) {
                    filePath.delete()
                }
                val outputStream = FileOutputStream(filePath)
                try {
                    val buffer = ByteArray(1024)
                    var len: Int
                    // read returns -1 at end of stream; each chunk of up to 1024 bytes is written
                    // with its real length.
                    while ((inputStream.read(buffer).also { len = it }) > 0) {
                        outputStream.write(buffer, 0, len)
                    }
                    outputStream.flush()
                } finally {
                    outputStream.close()
                    inputStream.close()
                    conn.disconnect()
                }
                filePath.absolutePath
                runOnUiThread { showSaveSuccess() }
            } else {
                // The lines are joined without separators and parsed as BaseBean on the UI thread.
                // A parse error there happens outside this try block.
                val reader = BufferedReader(InputStreamReader(inputStream))
                val logBuilder = StringBuilder()
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    logBuilder.append(line)
                }
                reader.close()
                runOnUiThread { showServerMessage(logBuilder) }
            }
            conn.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
            // This is reached by connection, timeout, stream or file errors, and it posts a retry
            // message to the UI thread.
            runOnUiThread {
                val toastDialog = ToastDialog(this@UserInfoActivity)
                toastDialog.show("下载失败，请重试", -1)
                toastDialog.cancel()
            }
        }
    }

    /**
     * Called on the UI thread after the file has been fully written and the streams closed.
     */
    private fun showSaveSuccess() {
        val toastDialog = ToastDialog(this@UserInfoActivity)
        toastDialog.show("保存成功", -1)
        toastDialog.cancel()
    }

    private fun showServerMessage(logBuilder: StringBuilder) {
        // The body is expected to be JSON carrying msg; a null msg shows nothing.
        val mBean = GsonHolder.getGson().fromJson(logBuilder.toString(), BaseBean::class.java)
        val toastDialog = ToastDialog(this@UserInfoActivity)
        val msg = mBean.msg
        if (msg != null) {
            toastDialog.show(msg, -1)
        }
        toastDialog.cancel()
    }
}
