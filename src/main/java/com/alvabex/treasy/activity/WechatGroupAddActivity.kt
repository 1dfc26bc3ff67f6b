/*
 * Shows a group QR code loaded by Glide from the URL passed to start, and lets the user save the
 * whole card layout to the gallery or reach customer service. Extras are read in initParams before
 * initPresenter loads the image, and initData wires the toolbar, the save text, the service image
 * and a long press on the code. Saving first checks storage permission; when it is missing, the
 * save resumes in SavePermissionCallback, which repeats the same steps. The service link is
 * fetched only when WeChat is installed, and WxServiceCallback opens it or a configured fallback
 * in a web screen.
 */
package com.alvabex.treasy.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import api.ApiException
import api.ApiRequests
import api.ResultCallback
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.alvabex.gaokao.databinding.ActivityWechatGroupAddBinding
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.weight.LoadingDialog
import app.config.AppConfig
import app.config.LoginManager
import permission.PermissionCallback
import permission.PermissionHelper
import app.util.AppUtils
import java.io.File
import java.io.FileOutputStream

class WechatGroupAddActivity : BaseMVVMActivity<BaseViewModel, ActivityWechatGroupAddBinding>() {

    companion object {
        /**
         * Both strings go in as extras under the same keys that initParams reads back.
         */
        fun start(context: Context, qr_code_url: String, kefu_url: String) {
            val intent = Intent(context, WechatGroupAddActivity::class.java)
            intent.putExtra("qr_code_url", qr_code_url)
            intent.putExtra("kefu_url", kefu_url)
            context.startActivity(intent)
        }
    }

    /**
     * Filled from the launch intent in initParams, and null if that extra was absent.
     */
    private var qrCodeUrl: String? = null
    private var kefuUrl: String? = null

    override fun initParams() {
        qrCodeUrl = intent.getStringExtra("qr_code_url")
        kefuUrl = intent.getStringExtra("kefu_url")
    }

    override fun initPresenter() {
        // Depends on initParams having run first, so that qrCodeUrl is already set.
        Glide.with(this).load(qrCodeUrl).into(binding.codeImage)
    }

    override fun initData() {
        binding.toolbar.setOnClickListener {
            finish()
        }
        binding.mainCustomImage.setOnClickListener {
            // 跳转客服
            joinWechatGroup()
        }
        binding.downTextView.setOnClickListener {
            saveQrCode()
        }
        // Returning true consumes the long press. The service URL is opened only when it is
        // non-null and non-empty; otherwise a network-error toast is shown.
        binding.codeImage.setOnLongClickListener {
            if (kefuUrl?.isNotEmpty() == true) {
                kefuUrl?.let { openWebPage(it) }
            } else {
                ToastUtils.showShort("网络错误，请退出后再试！！！")
            }
            true
        }
    }

    /**
     * Created on the first save and reused after that. saveLayoutAsImage dismisses it on both
     * success and failure.
     */
    private var progressDialog: ProgressDialog? = null
    
    override fun createBinding(): ActivityWechatGroupAddBinding {
        return ActivityWechatGroupAddBinding.inflate(layoutInflater)
    }

    /**
     * Shared with SavePermissionCallback. It is set before a save starts, and while it is true any
     * further save request only shows the saved toast instead of writing again.
     */
    private var saving = false

    /**
     * 保存二维码
     */
    fun saveQrCode() {
        // Only the read permission decides which path is taken here, while the request below asks
        // for both read and write.
        val readStorage = android.Manifest.permission.READ_EXTERNAL_STORAGE
        val writeStorage = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        val haveRead = ContextCompat.checkSelfPermission(this, readStorage) == PackageManager.PERMISSION_GRANTED
        if (!haveRead) {
            AlertDialog.Builder(this)
                .setMessage("需要您开启存储权限,以便于保存二维码，扫码入群")
                .setPositiveButton("设置") { _, _ ->
                    PermissionHelper.with(this)
                        .permission(readStorage, writeStorage)
                        .request(SavePermissionCallback(this@WechatGroupAddActivity))
                }
                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }.create().show()
            // Stops here. If the user grants access, SavePermissionCallback.onGranted carries out
            // the rest of the save.
            return
        }

        if (saving) {
            ToastUtils.showShort("图片已保存")
            return
        }
        // Set before the dialog appears, so a second tap during the save is turned away.
        saving = true
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
            progressDialog!!.setMessage("加载中")
        }
        progressDialog?.show()
        saveLayoutAsImage(binding.rlBg, this)
    }
    /**
     * Renders the given layout to a bitmap, writes it as a PNG and inserts it into the gallery.
     */
    fun saveLayoutAsImage(linearLayout: RelativeLayout, context: Context) {
        // 确保视图已经被绘制
        linearLayout.isDrawingCacheEnabled = true

        // 获取LinearLayout的视图大小
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(linearLayout.width, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(linearLayout.height, View.MeasureSpec.EXACTLY)
        // Measuring with EXACTLY at the current width and height keeps the view at its on-screen
        // size. For example, a 1080x1500 layout is remeasured as 1080x1500 and then laid out from
        // 0,0.
        linearLayout.measure(widthSpec, heightSpec)
        linearLayout.layout(
            0,
            0,
            linearLayout.measuredWidth,
            linearLayout.measuredHeight
        )

        // 获取LinearLayout的位图
        linearLayout.buildDrawingCache()
        // The cache bitmap is copied before the drawing cache is disabled on the next line,
        // because disabling it discards the cached bitmap.
        val bitmap = Bitmap.createBitmap(linearLayout.drawingCache)
        linearLayout.isDrawingCacheEnabled = false

        // 保存位图到文件
        try {
            // Uses a fixed file name in the app's external Pictures folder, so each save
            // overwrites the previous file.
            val file = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "linear_layout.png"
            )
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()

            // 将图片添加到相册
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                file.absolutePath,
                "linear_layout",
                null
            )
            // insertImage above copies the file into the MediaStore gallery. This broadcast also
            // asks the media scanner to index the file path.
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://$file")
                )
            )
            progressDialog?.dismiss()
            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
            progressDialog?.dismiss()
        }
    }

    fun joinWechatGroup() {
        // The dialog is dismissed either in the not-installed branch below or by WxServiceCallback
        // when the request finishes.
        val loadingDialog = LoadingDialog(this, "正在加载")
        loadingDialog.show()
        // The page event is reported before the WeChat check, so it is sent even when WeChat is
        // missing.
        LoginManager.getInstance().reportLoginEvent(
            this,
            "WechatGroupAddActivity",
            "1", "微信群添加页面", ""
        );
        if (AppUtils.isWeChatInstalled(this)) {
            ApiRequests.getCustomerServiceLinkByDevice(
                this,
                WxServiceCallback(loadingDialog, this)
            )
        } else {
            loadingDialog.dismiss()
            ToastUtils.showShort("请安装微信客户端")
        }
    }

    /**
     * 跳转网页
     */
    private fun openWebPage(url: String) {
        // An empty url falls back to the wx value from AppConfig.cacheJson.
        NormalWebTestActivity.start(
            this, if (TextUtils.isEmpty(url)) {
                AppConfig.cacheJson.optString("wx")
            } else {
                url
            }
        )
    }

    /**
     * Finishes a save after the permission request. onGranted repeats the steps that saveQrCode
     * runs after its own permission check.
     */
    internal class SavePermissionCallback(private val activity: WechatGroupAddActivity) :
        PermissionCallback {
        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
            // A partial grant, where allGranted is false, does nothing, so the save does not
            // start.
            if (allGranted) {
                if (activity.saving) {
                    ToastUtils.showShort("图片已保存")
                    return
                }
                activity.saving = true
                if (activity.progressDialog == null) {
                    activity.progressDialog = ProgressDialog(activity)
                    activity.progressDialog?.setMessage("加载中")
                }
                activity.progressDialog?.show()
                activity.saveLayoutAsImage(activity.binding.rlBg, activity)
            }
        }

        override fun onDenied(permissions: List<String>, permanentlyDenied: Boolean) {
            // Permanently denied permissions send the user to the system permission screen for the
            // requested list. Otherwise only a toast is shown.
            if (permanentlyDenied) {
                ToastUtils.showShort("被永久拒绝授权，请手动授予存储权限，以便于保存二维码")
                PermissionHelper.startPermissionActivity(activity, permissions)
            } else {
                ToastUtils.showShort("获取权限失败")
            }
        }
    }

    /**
     * 加群客服地址
     */
    internal class WxServiceCallback(
        private val dialog: LoadingDialog,
        private val activity: WechatGroupAddActivity
    ) : ResultCallback<BaseBean<String>> {

        /**
         * The loading dialog from joinWechatGroup is closed first in every outcome.
         */
        override fun onSuccess(data: BaseBean<String>) {
            dialog.dismiss()
            // A null link and a failed request both fall back to AppConfig.customerServiceUrl.
            if (data.data != null) {
                // A non-null link is opened as given. If it is empty, openWebPage falls back again
                // to the cached wx value.
                activity.openWebPage(data.data as String)
            } else {
                activity.openWebPage(AppConfig.customerServiceUrl)
            }
        }

        override fun onError(failuer: ApiException) {
            dialog.dismiss()
            activity.openWebPage(AppConfig.customerServiceUrl)
        }
    }

}
