package net.calleno.app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.TaskStackBuilder
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import net.calleno.app.MainActivity
import net.calleno.app.activity.account.LoginActivity
import net.calleno.app.room.LearnRoomDatabase
import net.calleno.app.utils.Constant

/**
 * Started-only service: binding throws, so start it through startLoginService.
 */
class LoginStatusService :Service() {


    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The system may restart the service with a null intent, and nothing is done then.
        if (null == intent){
            return super.onStartCommand(intent, flags, startId)
        }else{
            // Only SERVICE_LOGIN_OUT logs the user out. A missing extra reads as -1.
            if (intent.getIntExtra("SERVICE_TYPE",-1) == Constant.SERVICE_LOGIN_OUT){
                anewLogin()
            }else{
                LogUtils.i("")
            }
            return super.onStartCommand(intent, flags, startId)
        }
    }

    fun anewLogin(){
        val db = LearnRoomDatabase.get()
        val dao = db?.userInfoDao
        //获取登录用户信息
        dao?.getActiveUserInfo()?.let {
            it.active=false
            dao?.updateUserInfo(it)
        }
        SPUtils.getInstance().put("IS_LOGIN", false)
        // Started from the top activity, or from this service when no screen is open. The builder
        // replaces the current task and puts LoginActivity above MainActivity, so Back from login
        // lands on the main screen.
        val ac=ActivityUtils.getTopActivity() ?: this
        TaskStackBuilder.create(ac)
            .addNextIntent(Intent(ac, MainActivity::class.java))
            .addNextIntent(Intent(ac, LoginActivity::class.java))
            .startActivities()
    }



    override fun onBind(intent: Intent?): IBinder? {
        throw UnsupportedOperationException("Not yet implemented ImLoginService onBind")
    }
}
