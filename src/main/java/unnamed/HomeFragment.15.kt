package unnamed

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tallelia.loan.R
import com.tallelia.loan.bean.LoopBannerBean

class HomeFragment : BaseBindingFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {
    var currentLocation = ""
    var extraValue = ""
    private val bannerList = arrayListOf<LoopBannerBean>()
    private var lastRefreshTime: Long = 0
    private var pageNumber = 0
    private var isLoading = false
    var selectedTab = 0
    private var gridAdapter: AgreementAdapter? = null
    var productType: String = "1"

    private inner class PermissionDialog(private val context: Context) :
        Dialog(context, R.style.DialogTransparent) {
        private lateinit var dialogBinding: PermissionDialogBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = PermissionDialogBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)

            val window = this.window!!
            val params = window.attributes
            // Width is 80% of the screen width, truncated to whole pixels; 1080 px gives 864.
            params.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = params
            window.setGravity(Gravity.CENTER)

            // 设置内容
            dialogBinding.messageText.text = "权限被拒绝，是否手动设置打开权限？"

            // 设置按钮文字
            dialogBinding.cancelButton.text = "取消"
            dialogBinding.confirmButton.text = "确定"

            dialogBinding.cancelButton.setOnClickListener {
                dismiss()
            }

            dialogBinding.confirmButton.setOnClickListener {
                // The dialog is closed before the permission request starts, so it is gone whether
                // the request succeeds or throws.
                dismiss()
                try {
                    val permissions = ArrayList<String>()
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                    // Fine and coarse location are requested together in one call.
                    PermissionHelper.requestPermissions(this@HomeFragment, permissions, LocationCheckListener(this@HomeFragment))
                } catch (e: Exception) {
                    // If the request throws, "Location" is stored as false and the label shows
                    // failure. The label is skipped when getBinding() returns null.
                    mmkv.Z("Location", false)
                    getBinding()?.locationText?.text = "定位失败"
                }
            }
        }
    }

}
