/*
 * Shows the chapters of a course passed in as fragment arguments and opens the reader for a tapped
 * chapter. A tap needs a logged-in user: otherwise the login screen opens and nothing else
 * happens.
 */
package net.calleno.app.activity.course

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager

import net.calleno.app.R
import net.calleno.app.activity.account.LoginActivity
import net.calleno.app.activity.base.BaseFragment
import net.calleno.app.activity.course.adapter.ChapterTitleAdapter
import net.calleno.app.activity.course.read.ReadActivity
import net.calleno.app.business.model.ChapterList
import net.calleno.app.business.model.CourseDetailsVo
import net.calleno.app.databinding.FragmentDirectoryBinding
import net.calleno.app.utils.isLogin

class DirectoryFragment : BaseFragment<FragmentDirectoryBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_directory

    private val mAdapter by lazy { ChapterTitleAdapter() }
    override fun initView() {
        // The arguments must come from start; without them this non-null cast throws.
        val vo: CourseDetailsVo =
            arguments?.getSerializable("BUSINESS_TYPE") as CourseDetailsVo //获取bundle里面的课程详情

        mBinding.directoryRv.layoutManager = LinearLayoutManager(mContext)
        mBinding.directoryRv.adapter = mAdapter

        // The nullable cast passes a null chapter list through unchanged.
        mAdapter.setNewInstance(vo.chapters as MutableList<ChapterList>?)

        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (!isLogin()) {
                LoginActivity.start(requireContext())
                return@setOnItemClickListener
            }
            val type = adapter.data[position] as ChapterList
            // A null hasContent counts as false, and a chapter without an id is ignored as well.
            if(type.hasContent == true){
                type.id?.let { ReadActivity.start(requireContext(), type.courseId.toString(), it) }
            }

        }
    }

    companion object {
        /**
         * Stores the course under the key that initView reads back.
         */
        fun start(type: CourseDetailsVo): DirectoryFragment {
            val fragment = DirectoryFragment()
            val bundle = Bundle()
            bundle.putSerializable("BUSINESS_TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }

}
