package net.calleno.app.activity.course

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import net.calleno.app.R
import net.calleno.app.activity.base.BaseFragment
import net.calleno.app.activity.course.adapter.CourseListAdapter
import net.calleno.app.business.model.CourseDetailsVo
import net.calleno.app.business.model.CourseType
import net.calleno.app.business.model.WebViewParams
import net.calleno.app.databinding.FragmentSynopsisBinding
import net.calleno.app.utils.loadImgUrlBg

class SynopsisFragment : BaseFragment<FragmentSynopsisBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_synopsis
    private val mAdapter by lazy { CourseListAdapter() }
    override fun initView() {
        val vo: CourseDetailsVo =
            arguments?.getSerializable("BUSINESS_TYPE") as CourseDetailsVo //获取bundle里面的课程详情
        mBinding.introduce.text = vo.description.toString()
        // Defaults to true when the flag has never been stored.
        val recEnable = com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("REC_ENABLE", true)

        mBinding.llCourseRec.visibility = if (recEnable) View.VISIBLE else View.GONE

        if (recEnable) {
            mBinding.courseRv.layoutManager = GridLayoutManager(mContext, 2)
            mBinding.courseRv.adapter = mAdapter
            mAdapter.setNewInstance(vo.recommendation as MutableList<CourseType>?)
            mBinding.llCopyright.visibility = if (vo.copyright == null) View.GONE else View.VISIBLE
        }
        vo.copyright?.let {
            mBinding.tvCopyrightName.text = it.name
            mBinding.tvCopyrightDesc.text = it.slogan
            // A null logo is replaced by a fixed string, so the loader always gets a non-null
            // value.
            mBinding.tvCopyrightLogo.loadImgUrlBg(it.logo ?: "1", 12)
            // Without a website no click listener is set, so tapping the block does nothing.
            if (it.website != null) {
                mBinding.llCopyright.setOnClickListener {
                    WebActivity.start(
                        mBinding.llCopyright.context,
                        WebViewParams(vo.copyright!!.name, vo.copyright!!.website)
                    )
                }
            }
        }

        // Tapping a recommended course opens that course's own detail screen.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val type = adapter.data[position] as CourseType
            CourseDetailsActivity.start(mContext, type.id.toString())
        }

    }

    companion object {
        /**
         * Uses the same key as DirectoryFragment.start, since both fragments read the same details
         * object.
         */
        fun start(type: CourseDetailsVo): SynopsisFragment {
            val fragment = SynopsisFragment()
            val bundle = Bundle()
            bundle.putSerializable("BUSINESS_TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }

}
