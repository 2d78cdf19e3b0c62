/*
 * Shows the user's learned courses in a two-column grid with pull-to-refresh. initView sets up the
 * toolbar, the adapter and an empty view whose button opens the course list. Each refresh resets
 * page to 1 and asks PersonalViewModel for that page. The observer on learnListResult then ends
 * the refresh and, on success, replaces the adapter's items with the returned list.
 */
package net.calleno.app.activity.personal.content

import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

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

class LearnFragment : BaseFragment<FragmentCollectBinding>() {

    private val mAdapter: CourseListAdapter by lazy { CourseListAdapter() }
    /**
     * Only ever set to 1 in this code, so every refresh requests the first page again.
     */
    private var page = 1
    private lateinit var mPersonalModel: PersonalViewModel

    override fun getLayoutId(): Int = R.layout.fragment_collect

    override fun initView() {
        ImmersionBar.setTitleBar(this, mBinding.collect.publicToolbar)
        initToolbarNav(mBinding.collect.publicToolbar)
        mBinding.collect.title.text = "我的学习"
        // The ViewModel is scoped to this fragment, so learnListResult lives as long as the
        // fragment does.
        mPersonalModel = ViewModelProvider(this).get(PersonalViewModel::class.java)
        mBinding.newsRv.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.newsRv.adapter = mAdapter
        // Inflated against the RecyclerView without attaching, so its layout params fit the list
        // while the adapter decides when to show it.
        val inflate = layoutInflater.inflate(R.layout.recycler_empty, mBinding.newsRv, false)
        // The message line is hidden and the action button shown, which turns the shared empty
        // layout into a prompt to start learning.
        inflate.findViewById<View>(R.id.msg).gone()
        inflate.findViewById<TextView>(R.id.title).text = "还没有学习记录哦~"
        inflate.findViewById<View>(R.id.btn).visible()
        inflate.findViewById<ShapeButton>(R.id.actionText).run {
            text = "去学习"
            clickNoRepeat {
                CourseListActivity.start(mContext,"教程", "")
            }
        }
        mAdapter.setEmptyView(inflate)
        mBinding.refreshLayout.autoRefresh()
        mBinding.refreshLayout.setOnRefreshListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                // Going back to page 1 before the request means a pull always reloads from the
                // start rather than appending.
                page = 1
                mPersonalModel.postLearntList(page)
            }
        })
        // adapter.data holds the CourseType list set in onSuccess, so the cast matches and
        // position indexes that list; tapping the second cell opens details for data[1].id as a
        // string.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val type = adapter.data[position] as CourseType
            CourseDetailsActivity.start(mContext, type.id.toString())
        }
        // Both error and success call finishRefresh(), so the refresh ends the same way whatever
        // the outcome.
        mPersonalModel.learnListResult.observe(this, object : SimpleObserver<List<CourseType>?>() {
            override fun onError(resource: Resource<List<CourseType>?>?) {
                super.onError(resource)
                mBinding.refreshLayout.finishRefresh()
            }

            override fun onSuccess(resource: Resource<List<CourseType>?>?) {
                super.onLoading(resource)
                mBinding.refreshLayout.finishRefresh()
                // A null resource or null data leaves the current list in place, while an empty
                // list clears it and lets the empty view appear.
                resource?.data?.let {
                    mAdapter.setNewInstance(it as MutableList<CourseType>)
                }
            }

        })
    }
}
