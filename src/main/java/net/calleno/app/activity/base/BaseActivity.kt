/*
 * Base for data-bound activities. onCreate inflates the layout that a subclass names through
 * getLayoutId and ties the binding to this activity's lifecycle. It then calls initView, so
 * subclasses set up their views only inside initView. The class also offers status bar styling, a
 * toolbar back arrow, a shared prompt dialog and error tips.
 */
package net.calleno.app.activity.base

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import net.calleno.app.R
import net.calleno.app.widget.dialog.PromptDialog
import net.calleno.app.widget.view.TipsDialog

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    /**
     * Set in onCreate before initView runs; reading it earlier throws.
     */
    lateinit var mBinding: T
    lateinit var mContext: Context
    private var mToolbar: Toolbar? = null
    /**
     * Built on first use, so screens that never prompt never create it.
     */
    val mPromptDialog: PromptDialog by lazy { PromptDialog() }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Set before initView so that LiveData used in layout expressions updates the views.
        mBinding.lifecycleOwner = this
        initView()
    }

    /** Dark status bar text, for light pages. */
    fun immersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    /** Light status bar text, for dark pages. */
    fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    /** The back arrow finishes the screen; isLight picks the light arrow for dark bars. */
    fun initToolbarNav(toolbar: Toolbar, isLight: Boolean = false) {
        mToolbar = toolbar
        toolbar.setNavigationIcon(if (isLight) R.mipmap.ic_back_6 else R.mipmap.ic_back_b)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /** Writes the toolbar's title view (id title or contentTitle) when it has one, else the toolbar title. */
    fun setTitle(title: String) {
        // Does nothing until initToolbarNav has stored a toolbar.
        val toolbar = mToolbar ?: return
        val titleView = toolbar.findViewById<TextView?>(R.id.title) ?: toolbar.findViewById<TextView?>(R.id.contentTitle)
        if (titleView != null) titleView.text = title else toolbar.title = title
    }

    fun onShowErrorMsg(throwable: Throwable, msg: String) {
        // The throwable's own message wins, and msg shows only when it has none.
        TipsDialog.Builder(mContext)
            .setIcon(R.drawable.tips_error_ic)
            .setMessage(throwable.message ?: msg)
            .show()
    }
}
