/*
 * Shows a web page in its own screen: start packs a WebViewParams into the intent under
 * "BUSINESS_TYPE", and initView reads it back, sets the toolbar title and loads the url. The close
 * button goes back with a slide-out animation, and the more button opens a share dialog built from
 * the same params. A page title reported through the title callback is used only when the params
 * carried no title.
 */
package net.calleno.app.activity.course

import android.content.Context
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import net.calleno.app.R
import net.calleno.app.activity.base.BaseActivity
import net.calleno.app.business.model.ShareVo
import net.calleno.app.business.model.WebViewParams
import net.calleno.app.databinding.ActivityWebBinding
import net.calleno.app.utils.clickNoRepeat
import net.calleno.app.widget.dialog.ShareDialog
import net.calleno.app.widget.webview.X5ViewWebView

class WebActivity : BaseActivity<ActivityWebBinding>(), X5ViewWebView.OnTitleCallback {
    private var params: WebViewParams? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initView() {
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        initToolbarNav(mBinding.toolbar)
        // The cast is non-null, so the activity must be opened with this extra (as start does); a
        // missing extra fails the cast instead of leaving params null.
        params = intent.getSerializableExtra("BUSINESS_TYPE") as WebViewParams
        setTitle(title = params?.title ?: "")
        params?.url?.let {
            mBinding.webView.loadUrl(it)
        }
        mBinding.closeBtn.clickNoRepeat {
            onBackPressed()
            // Called right after going back so this exit animation replaces the default one.
            overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out)
        }
        mBinding.moreBtn.clickNoRepeat {
            val shareVo = ShareVo()
            shareVo.qqType = 1
            // toString on a null title or url yields the text "null", so the share fields are
            // never null.
            shareVo.title = params?.title.toString()
            shareVo.content = params?.title.toString()
            shareVo.imgUrl = params?.title.toString()
            shareVo.htmlUrl = params?.url.toString()
            ShareDialog(shareVo)
                .onShow(supportFragmentManager.beginTransaction())
        }
    }

    /**
     * A title from the params always wins; the page's own title fills in only when params had
     * none.
     */
    override fun getTitle(title: String?) {
        if (params?.title == null) {
            setTitle(title = title ?: "")
        }
    }

    companion object {
        fun start(context: Context, params: WebViewParams) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("BUSINESS_TYPE", params)
            context.startActivity(intent)
        }

    }
}
