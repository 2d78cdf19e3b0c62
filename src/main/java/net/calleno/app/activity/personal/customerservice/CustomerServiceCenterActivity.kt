/*
 * Shows the support contact details and copies any of them to the clipboard on tap. initView binds
 * the ViewModel's contactInfo to the layout's contactInfo variable and then starts the load with
 * postContactInfoEvent. Each value and its title label both call copy with the value's TextView.
 */
package net.calleno.app.activity.personal.customerservice

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ClipboardUtils

import net.calleno.app.R
import net.calleno.app.activity.base.BaseActivity
import net.calleno.app.activity.base.SimpleObserver
import net.calleno.app.business.customerservice.CustomerServiceViewModel
import net.calleno.app.business.model.ContactInfo
import net.calleno.app.business.repository.Resource
import net.calleno.app.databinding.ActivityCustomerServiceBinding
import net.calleno.app.widget.view.TipsDialog

class CustomerServiceCenterActivity: BaseActivity<ActivityCustomerServiceBinding>() {
    lateinit var mViewModel: CustomerServiceViewModel
    companion object {
        /**
         * No task flag is added, so the context passed in should be an Activity.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CustomerServiceCenterActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_customer_service
    override fun initView() {
        initImmersionBar()
        initToolbarNav(mBinding.publicToolbar, true)
        mViewModel = ViewModelProvider(this).get(CustomerServiceViewModel::class.java)
        mBinding.tvEmail.setOnClickListener { copy(it as TextView) }
        mBinding.tvQq.setOnClickListener { copy(it as TextView) }
        mBinding.tvWechat.setOnClickListener { copy(it as TextView) }
        // Tapping a title copies the value next to it, so the label and the value copy the same
        // text.
        mBinding.tvEmailTitle.setOnClickListener { copy(mBinding.tvEmail) }
        mBinding.tvQqTitle.setOnClickListener { copy(mBinding.tvQq) }
        mBinding.tvWechatTitle.setOnClickListener { copy(mBinding.tvWechat) }

        mViewModel.contactInfo.observe(this, object : SimpleObserver<ContactInfo?>() {
            // Errors change nothing, so whatever was bound before stays on screen.
            override fun onError(resource: Resource<ContactInfo?>?) {

            }

            // Loading binds whatever data the resource already carries; resource is asserted
            // non-null here and in onSuccess.
            override fun onLoading(resource: Resource<ContactInfo?>?) {
                mBinding.contactInfo = resource!!.data
            }

            override fun onSuccess(resource: Resource<ContactInfo?>?) {
                mBinding.contactInfo = resource!!.data
            }

        })
        mViewModel.postContactInfoEvent()
    }

    /**
     * Reads the text at tap time, so it copies whatever contact info is bound now, then shows it
     * with a suffix in a dialog set to duration 2000.
     */
    private fun copy(view: TextView) {
        ClipboardUtils.copyText(view.text)
        TipsDialog.Builder(mContext)
                .setIcon(R.drawable.tips_finish_ic)
                .setMessage(view.text.toString() + " 已复制到粘贴板")
                .setDuration(2000)
                .show()
    }

}
