/*
 * Lists the courses of one category in a two-column grid, or all courses when the category is
 * "教程", and tracks paging with a page counter. start puts the category name and id into the
 * intent. initView reads them back, requests page 1, and requests page 1 again on pull-to-refresh.
 * Results reach one of two LiveData observers, which both handle them the same way: page 1
 * replaces the list, later pages are appended, and a non-empty result moves the counter forward.
 * Tapping a course opens its detail screen, and the search button opens search.
 */
package net.calleno.app.activity.course

import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

import kotlin.properties.Delegates

import net.calleno.app.R
import net.calleno.app.activity.base.BaseActivity
import net.calleno.app.activity.base.SimpleObserver
import net.calleno.app.activity.course.adapter.CourseListAdapter
import net.calleno.app.activity.search.SearchActivity
import net.calleno.app.business.course.CourseViewModel
import net.calleno.app.business.model.CourseType
import net.calleno.app.business.repository.Resource
import net.calleno.app.databinding.ActivityCourseListBinding
import net.calleno.app.utils.clickNoRepeat
import net.calleno.app.utils.gone
import net.calleno.app.utils.visible

class CourseListActivity : BaseActivity<ActivityCourseListBinding>() {

    /**
     * Assigned at the start of initView; reading it before then throws IllegalStateException.
     */
    private var mCourseModel: CourseViewModel by Delegates.notNull()
    /**
     * Number of the next page to request; when it is 1, the result replaces the grid instead of
     * being added to it.
     */
    var page = 1
    private val mAdapter by lazy { CourseListAdapter() }
    override fun getLayoutId(): Int = R.layout.activity_course_list
    override fun initView() {
        mCourseModel = ViewModelProvider(this)[CourseViewModel::class.java]
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        initToolbarNav(mBinding.toolbar)
        // start writes both extras under these same keys; type is also shown as the screen title.
        val type = intent.getStringExtra("BUSINESS_TYPE")
        val id = intent.getStringExtra("ID")
        setTitle(title = type.toString())
        mBinding.courseRv.layoutManager = GridLayoutManager(this, 2)
        mBinding.courseRv.adapter = mAdapter
        mBinding.searchBtn.clickNoRepeat {
            SearchActivity.start(this)
        }
        // The loading view stays visible until one of the observers gets a success or an error.
        mBinding.loading.visible()
        // "教程" 分类加载全部课程，其余按分类 id 加载
        if (type == "教程") {
            mCourseModel.postCourseTypeAll(page)
        } else {
            mCourseModel.postCourseTypeList(id.toString(), page)
        }


        mBinding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                // Resetting to 1 makes the observer replace the grid instead of appending to it.
                page = 1
                if (type == "教程") {
                    mCourseModel.postCourseTypeAll(page)
                } else {
                    mCourseModel.postCourseTypeList(id.toString(), page)
                }
            }
        })
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val type = adapter.data[position] as CourseType
            CourseDetailsActivity.start(this, type.id.toString())
        }


        mCourseModel.getCourseTypeListResult().observe(this, object : SimpleObserver<List<CourseType>>() {
            override fun onSuccess(resource: Resource<List<CourseType>>?) {
                super.onLoading(resource)
                mBinding.loading.gone()
                mBinding.refreshLayout.finishRefresh()
                resource?.data?.let {
                    it?.let {
                        // For example, a first load (page 1) that returns 10 courses replaces the
                        // grid and moves page to 2. A later result while page is 2 is appended. An
                        // empty result leaves page unchanged.
                        if (page == 1) {
                            mAdapter.data.clear()
                            mAdapter.setNewInstance(it as MutableList<CourseType>)
                        } else {
                            mAdapter.data.addAll(it)
                        }
                        // The adapter's data list is changed in place, so the whole grid has to be
                        // redrawn.
                        mAdapter.notifyDataSetChanged()
                        if (it.isNotEmpty()) {
                            ++page
                        }
                    }
                }
            }

            override fun onError(resource: Resource<List<CourseType>>?) {
                super.onError(resource)
                mBinding.loading.gone()
                // Refresh is finished on error as well, so the pull-to-refresh indicator does not
                // stay open; page and the items already shown stay as they were.
                mBinding.refreshLayout.finishRefresh()
            }
        })


        // Same handling as the observer above, applied to the all-courses result.
        mCourseModel.getCourseTypeAllResult().observe(this, object : SimpleObserver<List<CourseType>>() {
            override fun onSuccess(resource: Resource<List<CourseType>>?) {
                super.onSuccess(resource)
                mBinding.loading.gone()
                mBinding.refreshLayout.finishRefresh()
                resource?.data?.let {
                    it?.let {
                        if (page == 1) {
                            mAdapter.data.clear()
                            mAdapter.setNewInstance(it as MutableList<CourseType>)
                        } else {
                            mAdapter.data.addAll(it)
                        }
                        mAdapter.notifyDataSetChanged()
                        if (it.isNotEmpty()) {
                            ++page
                        }
                    }
                }
            }

            override fun onError(resource: Resource<List<CourseType>>?) {
                super.onError(resource)
                mBinding.loading.gone()
                mBinding.refreshLayout.finishRefresh()
            }
        })


    }

    companion object {


        /**
         * type becomes the title and decides which request is made; id is used only when type is
         * not "教程".
         */
        fun start(context: Context, type: String, id: String) {
            val intent = Intent(context, CourseListActivity::class.java)
            intent.putExtra("BUSINESS_TYPE", type)
            intent.putExtra("ID", id)
            context.startActivity(intent)
        }
    }
}
