/*
 * Builds a diagnostic screen for the running app: initPresenter writes one multi-line text into
 * tvTest with the package, name, version, channel, device ID and several signature digests.
 * initData makes a long press on that view copy the whole text. The 'App签名' line is computed here:
 * getAppSignature gets the package's signatures from PackageManager through getSignatures, and
 * md5Hex turns the first one into lowercase hex.
 */
package com.alvabex.treasy.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.view.View
import android.view.View.OnLongClickListener
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvabex.gaokao.databinding.ActDeviceBinding
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel
import java.security.MessageDigest

class DeviceActivity : BaseMVVMActivity<BaseViewModel, ActDeviceBinding>() {
    /**
     * Ignores the view it receives and always copies the full text of tvTest. Returning false
     * reports the long press as not consumed.
     */
    fun copyToClipboard(tv: View): Boolean {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", binding.tvTest.text.toString())
        clipboard.setPrimaryClip(clip)
        ToastUtils.showShort("复制成功")
        return false
    }


    /**
     * 返回md5的十六进制数据
     */
    fun md5Hex(bytes: ByteArray?): String? {
        val hexDigits = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'
        )
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(bytes)
            val messageDigest = digest.digest()
            val length = messageDigest.size
            // An MD5 digest is 16 bytes, so the result is 32 characters.
            val resultCharArray = CharArray(length * 2)
            var index = 0
            for (i in 0 until length) {
                // Bytes are signed, so ushr 4 followed by and 0xf isolates the high nibble. For
                // example, 0xAB becomes the int -85, ushr 4 and 0xf give 0xA ('a'), and 0xf gives
                // 0xB ('b'), and the pair prints as 'ab'.
                val b = messageDigest[i].toInt()
                resultCharArray[index++] = hexDigits[b ushr 4 and 0xf]
                resultCharArray[index++] = hexDigits[b and 0xf]
            }
            return String(resultCharArray)
        } catch (e: Exception) {
        }
        // Reached only when the digest step throws. The exception is swallowed and the caller gets
        // null.
        return null
    }


    /**
     * 读取签名信息
     */
    fun getSignatures(context: Context, pkgName: String?): Array<Signature>? {
        // A null or empty name gives null without touching PackageManager, and so does a package
        // that is not installed.
        if (pkgName == null || pkgName.length == 0) return null
        val pm = context.packageManager
        var packageInfo: PackageInfo?
        packageInfo = try {
            pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        return if (packageInfo == null) null else packageInfo.signatures
    }

    /**
     * get the signature of the specified package
     *
     * @param pkgName package name
     */
    fun getAppSignature(pkgName: String): String? {
        val signatures = getSignatures(this, pkgName)
        // With no signatures, the literal text 'signs is null' is returned in place of a digest.
        // Otherwise only the first signature is hashed.
        return if (signatures == null || signatures.size == 0) ("signs is null") else md5Hex(
            signatures[0]?.toByteArray()
        )
    }

    override fun createBinding(): ActDeviceBinding {
        return ActDeviceBinding.inflate(
            layoutInflater
        )
    }



    override fun initData() {
        binding.tvTest.setOnLongClickListener(OnLongClickListener { tv: View ->
            copyToClipboard(
                tv
            )
        })
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initPresenter() {
        // Each entry is a label, its value and a blank line, so the entries read apart in the
        // single text view. A null value is appended as the text 'null'.
        val buffstr = StringBuffer()
        buffstr.append("App包名：").append(AppUtils.getAppPackageName()).append("\n\n")
            .append("App名称：").append(AppUtils.getAppName()).append("\n\n")
            .append("App版本号：").append(AppUtils.getAppVersionName()).append("\n\n")
            .append("App版本码：").append(AppUtils.getAppVersionCode()).append("\n\n")
            .append("App渠道号：").append(app.util.AppUtils.getChannel().toString()).append("\n\n")
            .append("AndroidID：").append(app.util.AppUtils.getDeviceId()).append("\n\n")
            .append("App签名：").append(getAppSignature(AppUtils.getAppPackageName())).append("\n\n")
            .append("App签名SHA1：").append(AppUtils.getAppSignaturesSHA1()).append("\n\n")
            .append("App签名SHA256：").append(AppUtils.getAppSignaturesSHA256()).append("\n\n")
            .append("App签名MD5：").append(AppUtils.getAppSignaturesMD5())
        binding.tvTest.text = buffstr
    }


}
