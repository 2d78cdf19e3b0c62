package net.calleno.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.umeng.commonsdk.UMConfigure;

import net.calleno.app.network.RetrofitManager;
import net.calleno.app.room.LearnRoomDatabase;


/**
 * Android Application 程序入口对象
 */
public final class BasicApplication extends Application {
    /**
     * Runs once per process before any activity is created, so everything initialised here is
     * ready before the first screen opens.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化工具库
        Utils.init(this);
        // 初始化网络框架
        RetrofitManager.Companion.init();
        //初始化数据库
        LearnRoomDatabase.Companion.init(this);
        // One more SDK set up here is not available to this build, so its call is left out.
        // 友盟初始化
        UMConfigure.preInit(this, BuildConfig.UMENG_APP_KEY, BuildConfig.FLAVOR_market);
    }
}
