/*
 * Runs phone-and-SMS-code sign-in. The send button checks the phone number and calls postSmsSend.
 * On success the token is kept and the countdown starts, and ticks drives the send button's text
 * and enabled state. doLogin checks the phone, the code and the agreement checkbox, then calls
 * postLogin. loginResult moves loginBtn through its progress, error and success states, and the
 * screen closes one second after success.
 */
package net.calleno.app.activity.account

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils

import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar

import kotlin.properties.Delegates

import net.calleno.app.R
import net.calleno.app.activity.base.BaseActivity
import net.calleno.app.activity.base.SimpleObserver
import net.calleno.app.activity.personal.setting.ProtocolActivity
import net.calleno.app.business.auth.AuthViewModel
import net.calleno.app.business.model.LoginResult
import net.calleno.app.business.model.SmsSendResult
import net.calleno.app.business.repository.Resource
import net.calleno.app.business.splash.SplashViewModel
import net.calleno.app.databinding.ActivityLoginBinding
import net.calleno.app.utils.clickNoRepeat
import net.calleno.app.widget.colortext.ITextviewClickable
import net.calleno.app.widget.colortext.UtilityControl
import net.calleno.app.widget.dialog.PromptDialog
import net.calleno.app.widget.view.TipsDialog

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Set when an SMS send succeeds; doLogin falls back to the persisted copy when this is null or
     * empty.
     */
    private var token: String? = null
    /**
     * Delegates.notNull throws IllegalStateException if this is read before initView assigns it.
     */
    private var mViewModel: AuthViewModel by Delegates.notNull()
    private var mSplashModel: SplashViewModel by Delegates.notNull()
    private var mHandler: Handler = Handler(Looper.getMainLooper())

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, LoginActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView() {
        // Both view models are scoped to this activity, so they survive configuration changes
        // along with their LiveData.
        mViewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        mSplashModel = ViewModelProvider(this).get(SplashViewModel::class.java)

        immersionBar()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        initToolbarNav(mBinding.toolbar, false)

        KeyboardUtils.showSoftInput(mBinding.phone)

        mBinding.loginBtn.setOnClickListener {
            doLogin()
        }

        mBinding.btn.clickNoRepeat {
            val phone = mBinding.phone.text.toString()
            // Only the length is checked, not whether the characters are digits; a 10-character
            // entry shakes the field and sends nothing.
            if (phone.length != 11) {
                mBinding.phone.startAnimation(
                    AnimationUtils.loadAnimation(
                        mContext,
                        R.anim.shake_anim
                    )
                )
                // The login button is reset here too, even though the send button was pressed.
                mBinding.loginBtn.reset()
                return@clickNoRepeat
            }
            // Disabled until the send fails or the countdown reaches zero, which blocks repeated
            // requests.
            mBinding.btn.isEnabled = false
            mViewModel.postSmsSend(phone)
        }

        updateProtocolText(mBinding.protocol)

        mViewModel.smsSendResult.observe(this, object : SimpleObserver<SmsSendResult>() {
            override fun onSuccess(resource: Resource<SmsSendResult>?) {
                super.onSuccess(resource)
                resource?.data?.let {
                    // Kept in memory and under "AUTH_TOKEN" in SPUtils. If data is null the token
                    // stays unchanged, but the countdown below still starts.
                    token = it.token
                    SPUtils.getInstance().put("AUTH_TOKEN", it.token)
                }
                mSplashModel.startDelay(60)
            }

            override fun onError(resource: Resource<SmsSendResult>?) {
                super.onError(resource)
                // Re-enabled so the user can try again, because no countdown was started.
                mBinding.btn.isEnabled = true
                resource?.throwable?.let {
                    onShowErrorMsg(it, "获取失败")
                }
            }
        })

        mViewModel.loginResult.observe(this, object : SimpleObserver<LoginResult>() {
            override fun onLoading(resource: Resource<LoginResult>?) {
                super.onLoading(resource)
                mBinding.loginBtn.showProgress()
            }

            override fun onError(resource: Resource<LoginResult>?) {
                super.onError(resource)
                resource?.throwable?.let {
                    TipsDialog.Builder(mContext)
                        .setIcon(R.drawable.tips_error_ic)
                        .setMessage(it.message)
                        .show()
                }
                // The error state is shown even when the resource carries no throwable.
                mBinding.loginBtn.showError(1500L)
            }

            override fun onSuccess(resource: Resource<LoginResult>?) {
                super.onSuccess(resource)
                mBinding.loginBtn.showSucceed()
                // finish is delayed 1000 ms on the main looper so the success state stays visible
                // first.
                mHandler.postDelayed({
                    finish()
                }, 1000)
            }
        })

        // Countdown before the SMS code can be requested again
        mSplashModel.ticks.observe(this) {
            // Any value below 1 ends the countdown; for example 42 shows "42 S" and keeps the
            // button disabled.
            if (it < 1) {
                mBinding.btn.text = "重新获取"
                mBinding.btn.isEnabled = true
            } else {
                mBinding.btn.text = "$it S"
                mBinding.btn.isEnabled = false
            }
        }
    }

    override fun onPause() {
        // The keyboard is hidden before super.onPause while the window still has focus.
        KeyboardUtils.hideSoftInput(this)
        super.onPause()
    }

    fun doLogin() {
        val phone = mBinding.phone.text.toString()
        val code = mBinding.code.text.toString()

        // Only the first two branches assign this; the others return, so it is always set when the
        // shake runs.
        val errorView: EditText
        // The first failed check wins: an 11-character phone, then a code of at least 4
        // characters, then the checked agreement box.
        if (phone.length != 11) {
            errorView = mBinding.phone
        } else if (code.length < 4) {
            errorView = mBinding.code
        } else if (!mBinding.protocol.isChecked) {
            // Confirming ticks the checkbox and calls doLogin again, which now gets past this
            // branch and posts the login.
            mPromptDialog.setConfirmListener(object : PromptDialog.ConfirmHandleListener {
                override fun bindView(view: PromptDialog.PromptModel) {
                    updateProtocolText(view.msgTextView, "请先同意 服务协议 和 隐私政策")
                    view.setShowCancel(true)
                    view.setConfirmText("同意")
                    view.promptConfirm.clickNoRepeat {
                        mPromptDialog.dismiss()
                        mBinding.protocol.isChecked = true
                        doLogin()
                    }
                }
            }).onShow(supportFragmentManager.beginTransaction())
            mBinding.loginBtn.reset()
            return
        } else {
            // If both the field and the stored value are empty, an empty token is sent.
            if (token.isNullOrEmpty()) {
                token = SPUtils.getInstance().getString("AUTH_TOKEN")
            }
            mViewModel.postLogin(phone, code, token ?: "")
            return
        }
        errorView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake_anim))
        mBinding.loginBtn.reset()
    }

    /**
     * Colors both hot words in text. Span index 0 opens the user-agreement URL and any other index
     * opens the privacy URL. Exceptions from setHotWordsText are logged at info level and not
     * rethrown.
     */
    fun updateProtocolText(
        tv: TextView,
        text: String = "登录即表示同意 服务协议 和 隐私政策"
    ) {
        try {
            val spList = arrayOf("服务协议", "隐私政策")
            UtilityControl.setHotWordsText(
                tv, text, spList, R.color.colorPrimary,
                object : ITextviewClickable {
                    override fun onSpanClick(i: Int) {
                        val url: String =
                            if (i == 0) getString(R.string.user_agreement_url) else getString(R.string.privacy_agreement_url)
                        ProtocolActivity.start(this@LoginActivity, url)
                    }
                }
            )
        } catch (e: Exception) {
            LogUtils.i(e.toString())
        }
    }
}
