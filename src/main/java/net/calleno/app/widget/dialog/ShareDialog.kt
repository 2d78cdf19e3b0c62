/*
 * Shows a bottom-anchored share sheet for one ShareVo. Each button starts one action: copying the
 * link, a QQ or Qzone share, or a WeChat chat or timeline share. Every button then dismisses the
 * dialog. The dialog is its own QQ callback listener, so QQ results come back to its own callbacks
 * and are only logged. WeChat sharing waits for Glide to deliver the image bitmap before building
 * and sending the request, so nothing is sent unless the image loads.
 */
package net.calleno.app.widget.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import net.calleno.app.R
import net.calleno.app.business.model.ShareVo
import net.calleno.app.utils.clickNoRepeat

/**
 * share is mutable and shared with the caller, so changes made here, such as the Qzone button's
 * qqType, stay on the passed object.
 */
class ShareDialog(var share: ShareVo) : BaseDialog(R.style.BottomDialogs),
    IUiListener {

    override fun getLayoutRes() = R.layout.dialog_share

    override fun bindView(view: View): View {
        view.findViewById<View>(R.id.cancelBtn).clickNoRepeat {
            dismiss()
        }
        view.findViewById<View>(R.id.otherBtn).clickNoRepeat {
            ClipboardUtils.copyText(share.htmlUrl.toString())
            ToastUtils.showShort("已复制到剪切板")
            dismiss()
        }
        view.findViewById<View>(R.id.spaceBtn).clickNoRepeat {
            // Forcing type 3 makes qqShare send imgUrl as imageLocalUrl, whatever type the caller
            // set.
            share.qqType = 3
            qqShare(false)
            dismiss()
        }
        view.findViewById<View>(R.id.qqBtn).clickNoRepeat {
            qqShare(true)
            dismiss()
        }
        view.findViewById<View>(R.id.friendBtn).clickNoRepeat {
            weChatShare(SendMessageToWX.Req.WXSceneTimeline)
            dismiss()
        }
        view.findViewById<View>(R.id.wechatBtn).clickNoRepeat {
            weChatShare(SendMessageToWX.Req.WXSceneSession)
            dismiss()
        }
        return view
    }

    /**
     * Runs after super.onStart so the dialog window exists; dimAmount and height come from
     * BaseDialog. A height of 0 or less wraps the content, while 600 gives a 600-pixel tall sheet,
     * always full width and pinned to the bottom.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val lp = window?.attributes
        lp?.dimAmount = dimAmount
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        if (height > 0) {
            lp?.height = height
        } else {
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        lp?.gravity = Gravity.BOTTOM
        if (window != null) {
            // Writing the attributes back is what makes the window apply the changed layout
            // values.
            window.attributes = lp
        }
    }

    fun qqShare(isFriend: Boolean) {
        // The provider authority is the package name plus ".fileprovider", e.g.
        // "net.calleno.app.fileprovider".
        val tencent = Tencent.createInstance(
            resources.getString(R.string.qqId),
            Utils.getApp(),
            "${AppUtils.getAppPackageName()}.fileprovider"
        )
        val bundle = Bundle()
        bundle.putInt("req_type", share.qqType)
        bundle.putString("title", share.title)
        bundle.putString("summary", share.content)
        bundle.putString("targetUrl", share.htmlUrl)
        // types 3 and 5 carry a local image path, the others a remote image URL
        when (share.qqType) {
            3, 5 -> {
                bundle.putString("imageLocalUrl", share.imgUrl)
            }
            else -> {
                bundle.putString("imageUrl", share.imgUrl)
            }
        }
        bundle.putString("appName", resources.getString(R.string.app_name))
        // isFriend picks both whether cflag is added and which SDK call runs; only the Qzone path
        // gets cflag 1.
        if (!isFriend) bundle.putInt("cflag", 1)
        if (isFriend) {
            // The top activity, not the dialog, hosts the QQ share, since the dialog is dismissed
            // right after this call.
            tencent.shareToQQ(ActivityUtils.getTopActivity(), bundle, this)
        } else {
            tencent.shareToQzone(ActivityUtils.getTopActivity(), bundle, this)
        }
    }

    fun weChatShare(type: Int) {
        // The flag is stored on every WeChat attempt, before the image load and send, even if the
        // image never loads.
        SPUtils.getInstance().put("IS_SHARE", true)
        val webpage = WXWebpageObject()
        webpage.webpageUrl = share.htmlUrl.toString()
        val message = WXMediaMessage(webpage)
        message.title = share.title.toString()
        message.description = share.content.toString()
        // A new API object is created on each share, with the third argument asking the SDK to
        // check the app signature.
        val api = WXAPIFactory.createWXAPI(
            context,
            resources.getString(R.string.wechatId),
            true
        )
        Glide.with(ActivityUtils.getTopActivity())
            .asBitmap()
            .load(share.imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Scaling to exactly 128 by 128 ignores the aspect ratio, so non-square images
                    // are stretched to keep the thumbnail small.
                    val thumbBmp: Bitmap? = Bitmap.createScaledBitmap(resource, 128, 128, true)
                    message.thumbData = ImageUtils.bitmap2Bytes(thumbBmp)
                    val req = SendMessageToWX.Req()
                    // The current time in milliseconds gives each request its own transaction id.
                    req.transaction = System.currentTimeMillis().toString()
                    req.message = message
                    req.scene = type
                    req.userOpenId = context?.getString(R.string.wechatId).toString()
                    api.sendReq(req)
                }
                // Left empty because no view displays the bitmap, so there is nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun onComplete(response: Any?) {
        LogUtils.i("QQ分享完成")
    }

    override fun onError(error: UiError?) {
        LogUtils.e("QQ分享异常$error")
    }

    override fun onCancel() {
        LogUtils.i("QQ分享取消")
    }

    /**
     * Warning codes from the QQ SDK are ignored.
     */
    override fun onWarning(code: Int) {

    }
}
