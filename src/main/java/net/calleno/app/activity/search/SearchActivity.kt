/*
 * Course search screen built on CourseViewModel. initView registers observers for the history,
 * clear and search results, then requests the saved history. The keyboard's search key, the search
 * button and history rows all go through search. search drops blank input and sends the trimmed
 * keyword. A successful search shows the result grid, plus the empty view when nothing matched.
 */
package net.calleno.app.activity.search

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar

import kotlin.properties.Delegates

import net.calleno.app.R
import net.calleno.app.activity.base.BaseActivity
import net.calleno.app.activity.base.SimpleObserver
import net.calleno.app.activity.course.CourseDetailsActivity
import net.calleno.app.activity.home.LearnChildAdapter
import net.calleno.app.business.course.CourseViewModel
import net.calleno.app.business.model.HomeCourseItem
import net.calleno.app.business.repository.Resource
import net.calleno.app.databinding.ActivitySearchBinding
import net.calleno.app.utils.clickNoRepeat
import net.calleno.app.utils.gone
import net.calleno.app.utils.isVisible
import net.calleno.app.utils.visible

/**
 * Course search: the search history until a search is made, then the results (tap: details).
 */
class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    /**
     * Delegates.notNull throws if this is read before initView assigns it.
     */
    private var mCourseModel: CourseViewModel by Delegates.notNull()
    private val mAdapter by lazy { LearnChildAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun initView() {
        immersionBar()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        initToolbarNav(mBinding.toolbar)
        mCourseModel = ViewModelProvider(this)[CourseViewModel::class.java]
        mBinding.searchRv.layoutManager = GridLayoutManager(this, 2)
        mBinding.searchRv.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as HomeCourseItem
            CourseDetailsActivity.start(this, item.id.toString())
        }
        // Reads the field at tap time, so the current text is what gets searched.
        mBinding.searchBtn.clickNoRepeat { search(mBinding.searchEdit.text.toString()) }
        mBinding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(mBinding.searchEdit.text.toString())
            // Returning true consumes only the search action; other editor actions keep their
            // default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        mBinding.clearBtn.clickNoRepeat { mCourseModel.postClearSearchHistory() }

        mCourseModel.getHistoryResult().observe(this, object : SimpleObserver<List<String>>() {
            override fun onSuccess(resource: Resource<List<String>>?) {
                super.onSuccess(resource)
                // Null data draws no rows, the same as an empty history.
                showHistory(resource?.data ?: emptyList())
            }
        })
        mCourseModel.getClearResult().observe(this, object : SimpleObserver<Any>() {
            override fun onSuccess(resource: Resource<Any>?) {
                super.onSuccess(resource)
                // A successful clear empties the rows locally instead of reloading the history.
                showHistory(emptyList())
            }

            override fun onError(resource: Resource<Any>?) {
                super.onError(resource)
                // Shows a tip only when a throwable is attached, and falls back to 清空失败 when it
                // has no message.
                resource?.throwable?.let { onShowErrorMsg(it, "清空失败") }
            }
        })
        mCourseModel.getSearchResult().observe(this, object : SimpleObserver<List<HomeCourseItem>>() {
            override fun onSuccess(resource: Resource<List<HomeCourseItem>>?) {
                super.onSuccess(resource)
                val list = resource?.data ?: emptyList()
                // A fresh copy replaces earlier results instead of being appended to them.
                mAdapter.setNewInstance(list.toMutableList())
                // Nothing here shows historyLayout again, so after a first successful search the
                // history area stays hidden even when its rows are rebuilt.
                mBinding.historyLayout.gone()
                mBinding.searchRv.visible()
                mBinding.emptyView.isVisible(list.isEmpty())
            }

            override fun onError(resource: Resource<List<HomeCourseItem>>?) {
                super.onError(resource)
                resource?.throwable?.let { onShowErrorMsg(it, "搜索失败") }
            }
        })
        // Requested last, after every observer above is registered.
        mCourseModel.postSearchHistory()
    }

    private fun search(keyword: String) {
        // For example, "  " stops here, while " java " goes out as "java".
        if (keyword.isBlank()) return
        KeyboardUtils.hideSoftInput(this)
        mCourseModel.postSearchKey(keyword.trim())
    }

    /** One row per past keyword; tapping a row searches it again. */
    private fun showHistory(keywords: List<String>) {
        // Cleared first so that a reload never stacks duplicate rows.
        mBinding.historyList.removeAllViews()
        for (keyword in keywords) {
            mBinding.historyList.addView(TextView(this).apply {
                text = keyword
                // 14 is in sp, while the padding below is in pixels.
                textSize = 14f
                setTextColor(ContextCompat.getColor(this@SearchActivity, R.color.color_666666))
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    // The field shows the keyword before searching, so it matches what was
                    // searched.
                    mBinding.searchEdit.setText(keyword)
                    search(keyword)
                }
            })
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }
}
