/*
 * Base for data-bound fragments. onCreateView inflates the layout from getLayoutId. onViewCreated
 * then ties the binding to the view lifecycle before calling initView, so subclasses should touch
 * mBinding only from initView onward.
 */
package net.calleno.app.activity.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import net.calleno.app.R

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
    lateinit var mBinding: T
    lateinit var mContext: Context

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle, not the fragment's, so layout observers stop when the view is
        // destroyed while the fragment lives on.
        mBinding.lifecycleOwner = viewLifecycleOwner
        initView()
    }

    /** The back arrow closes the hosting screen. */
    fun initToolbarNav(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.mipmap.ic_back_b)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }
}
