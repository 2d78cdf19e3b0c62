/*
 * Builds the settings screen: it shows the profile when the user is logged in, keeps the
 * REC_ENABLE switch in shared preferences, and opens the feedback, app market and agreement pages.
 * Sign-out and account cancellation share one PromptDialog, which each button reconfigures with
 * its own text and confirm action before showing it. Cancellation runs through PersonalViewModel:
 * confirming posts the request, and the observer on cancelAccountResult signs out and closes the
 * screen on success, or shows an error message on failure.
 */
package net.calleno.app.activity.personal.setting

import android.content.Context
import android.content.Intent
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import kotlin.properties.Delegates
import net.calleno.app.R
import net.calleno.app.activity.base.BaseActivity
import net.calleno.app.activity.base.SimpleObserver
import net.calleno.app.activity.feedback.FeedbackActivity
import net.calleno.app.business.personal.PersonalViewModel
import net.calleno.app.business.repository.Resource
import net.calleno.app.databinding.ActivitySettingBinding
import net.calleno.app.utils.Constant
import net.calleno.app.utils.MarketUtils
import net.calleno.app.utils.clickNoRepeat
import net.calleno.app.utils.getUserInfo
import net.calleno.app.utils.isLogin
import net.calleno.app.utils.loadImgDefault
import net.calleno.app.utils.startLoginService
import net.calleno.app.utils.visible
import net.calleno.app.widget.dialog.PromptDialog

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    private var mPersonalModel: PersonalViewModel by Delegates.notNull()

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun initView() {
        // The model is scoped to this activity, so it survives rotation. It must be assigned
        // before the handlers below read it, because a Delegates.notNull property throws if read
        // while unset.
        mPersonalModel = ViewModelProvider(this).get(PersonalViewModel::class.java)
        ImmersionBar.setTitleBar(this@SettingActivity, mBinding.setting.publicToolbar)
        initToolbarNav(mBinding.setting.publicToolbar)
        setTitle(title = "设置")
        // A missing key reads as true, so a fresh install shows the switch on. The value is set
        // before the listener is attached below, so this first assignment is not written back to
        // preferences.
        mBinding.recBtn.isChecked = SPUtils.getInstance().getBoolean("REC_ENABLE", true)

        // The avatar, nickname and both account buttons are only filled in or made visible here; a
        // logged-out user keeps whatever the layout declares.
        if (isLogin()) {
            mBinding.run {
                val mUserInfo = getUserInfo()
                mUserInfo.let {
                    avatar.loadImgDefault(it.avatarUrl, R.mipmap.ic_avatar_default_gray)

                    nickName.text = it.nickName.toString()
                }
                logoutBtn.visible()
                loginBtn.visible()
            }
        }

        mBinding.recBtn.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            SPUtils.getInstance().put("REC_ENABLE", isChecked)
        }

        // Going by its action, this button signs out: confirming runs the login service with
        // SERVICE_LOGIN_OUT and dismisses the dialog, but this activity stays open. Because the
        // dialog is shared, setting the listener here replaces the one left by the cancellation
        // button.
        mBinding.loginBtn.clickNoRepeat {
            mPromptDialog.setConfirmListener(
                object : PromptDialog.ConfirmHandleListener {
                    override fun bindView(view: PromptDialog.PromptModel) {
                        view.run {
                            setShowCancel(true)
                            setMsgText("是否确认退出登录？")
                            promptConfirm.clickNoRepeat {
                                startLoginService(Constant.SERVICE_LOGIN_OUT)
                                mPromptDialog.dismiss()
                            }
                        }
                    }
                }).onShow(supportFragmentManager.beginTransaction())
        }

        mBinding.feedbackBtn.clickNoRepeat {
            FeedbackActivity.start(this@SettingActivity)
        }

        mBinding.scoreBtn.clickNoRepeat {
            MarketUtils.getTools().startMarket(mContext)
        }

        mBinding.policyBtn.clickNoRepeat {
            ProtocolActivity.start(this@SettingActivity, getString(R.string.privacy_agreement_url))
        }

        mBinding.protocolBtn.clickNoRepeat {
            ProtocolActivity.start(this@SettingActivity, getString(R.string.user_agreement_url))
        }

        // Prefixes the version name, so a version name of 1.2.0 is shown as V1.2.0.
        mBinding.codeBtn.setRightString(("V" + AppUtils.getAppVersionName()))

        // This button cancels the account. Confirming only posts the request and dismisses the
        // dialog; the outcome arrives later through the observer below.
        mBinding.logoutBtn.clickNoRepeat {
            mPromptDialog.setConfirmListener(
                object : PromptDialog.ConfirmHandleListener {
                    override fun bindView(view: PromptDialog.PromptModel) {
                        view.run {
                            setShowCancel(true)
                            setConfirmText("确认注销")
                            setTitleText("账号注销")
                            setMsgText("是否确认注销账号信息?\n注销后服务器会清除账号所有信息")
                            promptConfirm.clickNoRepeat {
                                mPersonalModel.postCancelAccount()
                                mPromptDialog.dismiss()
                            }
                        }
                    }
                }).onShow(supportFragmentManager.beginTransaction())
        }

        // The observer is tied to this activity's lifecycle, so it receives no result once the
        // screen is destroyed. It is registered in initView, before the user can tap confirm.
        mPersonalModel.cancelAccountResult.observe(this@SettingActivity, object : SimpleObserver<Any>() {
            override fun onError(resource: Resource<Any>?) {
                super.onError(resource)
                // An error message is shown only when the resource carries a throwable; otherwise
                // nothing beyond the base handling happens.
                resource?.throwable?.let { onShowErrorMsg(it, "注销失败！") }
            }

            override fun onSuccess(resource: Resource<Any>?) {
                super.onSuccess(resource)
                // The same sign-out service as the sign-out dialog runs first; then the screen
                // closes and the success toast is shown.
                startLoginService(Constant.SERVICE_LOGIN_OUT)
                finish()
                ToastUtils.showShort("注销成功")
            }
        })
    }
}
