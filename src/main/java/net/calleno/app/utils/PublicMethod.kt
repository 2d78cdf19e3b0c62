/*
 * Holds app-wide helpers: formatting second counts and large numbers as short strings, masking
 * phones and emails, turning URL queries into a Bundle, launching a WeChat mini program, and
 * reading login state and the active user. startLoginService sends a SERVICE_TYPE to
 * LoginStatusService. Its logout path deactivates the active user and sets the IS_LOGIN flag that
 * isLogin reads to false.
 */
package net.calleno.app.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.text.DecimalFormat
import net.calleno.app.R
import net.calleno.app.business.model.CourseAdVo
import net.calleno.app.room.LearnRoomDatabase
import net.calleno.app.room.table.UserInfo
import net.calleno.app.service.LoginStatusService

/**
 * 视频时长
 */
fun onLearnDuration(duration: String?): String {
    return if (duration == null) {
        "0 分钟"
    } else {
        val df = DecimalFormat("#")
        val time: String
        val unit: String
        // duration is whole seconds as text. Under an hour it shows rounded minutes, so "600"
        // gives "10 分钟". From an hour up it shows hours to one decimal, so "5400" gives "1.5 小时".
        if (duration.toInt() < 3600) {
            time = df.format(duration.toFloat() / 60)
            unit = " 分钟"
        } else {
            val df2 = DecimalFormat("#.#")
            time = df2.format(duration.toFloat() / 3600)
            unit = " 小时"
        }
        time + unit
    }
}

/**
 * 是否是数字
 */
fun isNumeric(input: String): Boolean {
    return try {
        // Anything parseLong accepts counts, such as "-12". "1.5", "" and values beyond the Long
        // range return false.
        input.toLong()
        true
    } catch (e: NumberFormatException) {
        false
    }
}

/**
 * 数量 w  k
 */
fun onMyriad(i: Int): String {
    val df = DecimalFormat("#.#")
    val num: String
    val unit: String
    // Up to 999, negatives included, the number is returned as it is. 1500 gives "1.5k" and 123456
    // gives "12.3w".
    when (i) {
        in Int.MIN_VALUE..999 -> return "$i"
        in 1000..99999 -> {
            num = df.format(i.toFloat() / 1000)
            unit = "k"
        }
        else -> {
            num = df.format(i.toFloat() / 10000)
            unit = "w"
        }
    }
    return num + unit
}

/**
 * 解析url中的参数
 */
fun paramsParse(url: String?): Bundle? {
    val uri = Uri.parse(url.orEmpty())
    // A null or empty url yields null. Otherwise each query key maps to its first value.
    if (uri.toString().isEmpty()) {
        return null
    }
    val params = uri.queryParameterNames
    val bundle = Bundle()
    for (i in params) {
        // A repeated key keeps only its first value.
        bundle.putString(i, uri.getQueryParameter(i).toString())
    }
    return bundle
}

/**
 * 启动登录状态服务
 */
fun startLoginService(type:Int,param:String="") {
    val ac = ActivityUtils.getTopActivity() ?: Utils.getApp()
    Intent(ac, LoginStatusService::class.java).apply {
        action = AppUtils.getAppPackageName() + ".service.LoginStatusService"
        // setPackage keeps the intent inside this app. The service reads SERVICE_TYPE, and only
        // its logout value logs the user out.
        setPackage(AppUtils.getAppPackageName())
        putExtra("SERVICE_TYPE", type)
        putExtra("param", param)
        ac.startService(this)
    }
}

/**
 * 判断用户是否登录
 */
fun isLogin():Boolean{
    return SPUtils.getInstance().getBoolean("IS_LOGIN",false)
}

fun onToApplets(adInfo: CourseAdVo){
    //填应用 AppId
    val api = WXAPIFactory.createWXAPI(Utils.getApp(), Utils.getApp().getString(R.string.wechatId))
    val req = WXLaunchMiniProgram.Req()
    //原始Id
    val originId =adInfo.extras?.filter { data -> data.key =="miniAppRawId"
    }
    val originPath =adInfo.extras?.filter { data -> data.key == "miniAppPath"
    }
    req.userName = when(originId.isNullOrEmpty()){
        true->""
        else->originId?.get(0)?.value
    }.toString()
    //拉起小程序页面的可带参路径
    req.path = when(originPath.isNullOrEmpty()){
        true->""
        else-> originPath?.get(0)?.value
    }.toString()
    //打开正式版
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
    api.sendReq(req)
}

/**
 * user info
*/
fun getUserInfo(): UserInfo {
    // Never returns null: a missing database or no active user yields an empty UserInfo.
    return LearnRoomDatabase.get()?.userInfoDao?.getActiveUserInfo()?:UserInfo()
}

fun subPhone(phone: String): String {
    // Keeps the first two and last two characters, so "13812345678" gives "13 ****** 78". Strings
    // of five characters or fewer come back unchanged.
    return if(phone.length>5){
        "${phone.substring(0,2)} ****** ${phone.substring(phone.length - 2,phone.length)}"
    }else{
        phone
    }
}
fun subEmail(email:String):String{
    return if(email.length>5){
        val tail = email.substring(email.indexOf("@"),email.length)
        "${email.substring(0,2)}*****$tail"
    }else{
        email
    }
}
