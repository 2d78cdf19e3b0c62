/*
 * Favourite courses screen. initView sets up the toolbar, a two-column grid with a reworded empty
 * view, and pull to refresh. A refresh asks PersonalViewModel for page 1 of favourites, and the
 * reply comes back through collectListResult. autoRefresh starts the first load at setup, and both
 * success and error end the refresh.
 */
package net.calleno.app.activity.personal.content

import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.gyf.immersionbar.ImmersionBar

import net.calleno.app.R
import net.calleno.app.activity.base.BaseFragment
import net.calleno.app.activity.base.SimpleObserver
import net.calleno.app.activity.course.CourseDetailsActivity
import net.calleno.app.activity.course.CourseListActivity
import net.calleno.app.activity.course.adapter.CourseListAdapter
import net.calleno.app.business.model.CourseType
import net.calleno.app.business.personal.PersonalViewModel
import net.calleno.app.business.repository.Resource
import net.calleno.app.databinding.FragmentCollectBinding
import net.calleno.app.utils.clickNoRepeat
import net.calleno.app.utils.gone
import net.calleno.app.utils.visible
import net.calleno.app.widget.shapeview.shape.ShapeButton

/**
 * Lists the user's favourite courses in a two-column grid; the favourites twin of LearnFragment.
 */
class CollectFragment : BaseFragment<FragmentCollectBinding>() {

    private val mAdapter: CourseListAdapter by lazy { CourseListAdapter() }
    private lateinit var mPersonalModel: PersonalViewModel

    override fun getLayoutId(): Int = R.layout.fragment_collect

    override fun initView() {
        ImmersionBar.setTitleBar(this, mBinding.collect.publicToolbar)
        initToolbarNav(mBinding.collect.publicToolbar)
        mBinding.collect.title.text = "我的收藏"
        // Scoped to this fragment, so its data lives and dies with the fragment rather than the
        // host activity.
        mPersonalModel = ViewModelProvider(this).get(PersonalViewModel::class.java)
        mBinding.newsRv.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.newsRv.adapter = mAdapter
        // The list is passed only for layout params; false leaves the attaching to the adapter,
        // which shows it as the empty view.
        val inflate = layoutInflater.inflate(R.layout.recycler_empty, mBinding.newsRv, false)
        inflate.findViewById<View>(R.id.msg).gone()
        inflate.findViewById<TextView>(R.id.title).text = "还没有收藏课程哦~"
        inflate.findViewById<View>(R.id.btn).visible()
        inflate.findViewById<ShapeButton>(R.id.actionText).run {
            text = "去看看"
            clickNoRepeat {
                CourseListActivity.start(mContext, "教程", "")
            }
        }
        mAdapter.setEmptyView(inflate)
        // Always page 1, and a success replaces the grid rather than appending to it.
        mBinding.refreshLayout.setOnRefreshListener { mPersonalModel.postCollectList(1) }
        mBinding.refreshLayout.autoRefresh()
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val type = adapter.data[position] as CourseType
            CourseDetailsActivity.start(mContext, type.id.toString())
        }
        mPersonalModel.collectListResult.observe(this, object : SimpleObserver<List<CourseType>?>() {
            override fun onError(resource: Resource<List<CourseType>?>?) {
                super.onError(resource)
                // Beyond the base handling, an error only stops the refresh and leaves the grid as
                // it was.
                mBinding.refreshLayout.finishRefresh()
            }

            override fun onSuccess(resource: Resource<List<CourseType>?>?) {
                super.onSuccess(resource)
                mBinding.refreshLayout.finishRefresh()
                // Null data leaves the grid untouched; an empty list replaces it and lets the
                // empty view show.
                resource?.data?.let {
                    // A mutable copy, so the adapter never edits the list the view model holds.
                    mAdapter.setNewInstance(it.toMutableList())
                }
            }
        })
    }
}
