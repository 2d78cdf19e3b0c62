/*
 * Builds the home screen: a list of course sections under a banner header, reloaded by pull to
 * refresh. initView wires the list, header, listeners and observer, then triggers a refresh whose
 * listener asks CourseViewModel.postHomeData() for data. The observer stops the refresh, passes
 * banners to setBannerData, replaces the sections, and then calls initAdvert to insert one advert
 * row. Taps on advert rows go to onToApplets, the more button opens the section's course list, and
 * banner taps open a web page or a course depending on the URI.
 */
package net.calleno.app.activity.home

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import kotlin.properties.Delegates
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import net.calleno.app.R
import net.calleno.app.activity.base.BaseFragment
import net.calleno.app.activity.base.SimpleObserver
import net.calleno.app.activity.course.CourseDetailsActivity
import net.calleno.app.activity.course.CourseListActivity
import net.calleno.app.activity.course.WebActivity
import net.calleno.app.activity.search.SearchActivity
import net.calleno.app.business.course.CourseViewModel
import net.calleno.app.business.model.BannerVo
import net.calleno.app.business.model.HomeCourseType
import net.calleno.app.business.model.HomeDataVo
import net.calleno.app.business.model.WebViewParams
import net.calleno.app.business.repository.Resource
import net.calleno.app.databinding.FragmentHomeBinding
import net.calleno.app.utils.AdvertHelper
import net.calleno.app.utils.Constant
import net.calleno.app.utils.clickNoRepeat
import net.calleno.app.utils.onToApplets
import net.calleno.app.utils.paramsParse

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    private var banner: Banner<*, *>? = null
    /**
     * This is assigned in initView. Reading it before that throws IllegalStateException.
     */
    private var mCourseModel: CourseViewModel by Delegates.notNull()
    private val mAdapter: HomeLearnAdapter by lazy { HomeLearnAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * 插入广告
     */
    fun initAdvert() {
        // When no advert exists for this code, the list keeps only the loaded sections.
        val advert = AdvertHelper.getAdvertByCode("ADP0001")
        if (advert != null) {
            // The advert's id and title fill the same fields a section uses, so the shared click
            // handlers can read any row.
            var item = HomeCourseType(advert.id, advert.title, type = Constant.HOME_ADAPTER_TYPE_AD, advert = advert)
            // Index 1 places the advert after the first section, or first when there is none.
            // Because each load that brings sections replaces the data first, the advert is
            // inserted once per load.
            mAdapter.data.add(mAdapter.data.size.coerceAtMost(1), item)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        //设置共同沉浸式样式
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        // Scoping the model to this fragment keeps its LiveData across the fragment's
        // configuration changes.
        mCourseModel = ViewModelProvider(this).get(CourseViewModel::class.java)
        mBinding.newsRv.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
        val headBannerView = layoutInflater.inflate(R.layout.home_recycler_header, mBinding.newsRv, false)
        banner = headBannerView.findViewById<Banner<*, *>>(R.id.headBanner)
        banner?.apply{
            val width = resources.displayMetrics.widthPixels
            // The banner height is a fixed fraction of the screen width. For example, a 1080 px
            // wide screen gives int(403.199…) = 403 px.
            val height = (width * 0.37333333f).toInt()
            layoutParams.width = width
            layoutParams.height = height
        }
        // The header sits before the data rows. HomeLearnAdapter relies on this one-row offset
        // when it picks the last row.
        mAdapter.addHeaderView(headBannerView)
        mBinding.refreshLayout.autoRefresh()
        mBinding.refreshLayout.setOnRefreshListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                // The refresh only asks the model for data. Results arrive through the observer
                // registered below.
                mCourseModel.postHomeData()
            }
        })

        mBinding.searchBtn.clickNoRepeat {
            SearchActivity.start(mContext)
        }
        /**
         * 列表item点击
         */
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as HomeCourseType
            // Only advert rows react to a row tap. Course taps are handled by each section's child
            // adapter.
            if (item.type == Constant.HOME_ADAPTER_TYPE_AD) {
               var advert = item.advert
                advert?.apply {
                    onToApplets(this)
                }
            }
        }
        mAdapter.addChildClickViewIds(R.id.moreBtn)
        mAdapter.setOnItemChildClickListener{ adapter, view, position ->
            var item = adapter.data[position] as HomeCourseType
            if (view.id == R.id.moreBtn) {
               // toString() turns a null title or id into the text "null".
               CourseListActivity.start(mContext, item.title.toString(), item.id.toString())
            }
        }
        /**
         * 首页数据获取后event回调
         */
        mCourseModel.getHomeDataResult().observe(this, object : SimpleObserver<HomeDataVo>() {
            override fun onSuccess(resource: Resource<HomeDataVo>?) {
                super.onSuccess(resource)
                // The refresh is stopped on both success and error, so the spinner never stays
                // open.
                mBinding.refreshLayout.finishRefresh()
                resource?.data?.let { it ->
                    it.banners?.apply {
                        setBannerData(this)
                    }
                    it.sections?.apply {
                        // The sections list itself becomes the adapter's data and replaces any
                        // earlier rows, including a previous advert.
                        mAdapter.setNewInstance(this as MutableList<HomeCourseType>)
                        /**
                         * 插入广告
                         */
                        initAdvert()
                    }
                }

            }

            override fun onError(resource: Resource<HomeDataVo>) {
                super.onError(resource)
                mBinding.refreshLayout.finishRefresh()
            }
        })
    }

    fun setBannerData(data: List<BannerVo>) {
        // Every successful load sets a new banner adapter. If the banner view was not found, the
        // whole chain is skipped.
        banner?.addBannerLifecycleObserver(this)?.setAdapter(HomeHeadBannerAdapter(data))?.setOnBannerListener{ item, position ->
            val banner = item as BannerVo
            banner.uri?.takeIf {
                it.startsWith("http")
            }?.run {
                val webViewParams = WebViewParams(banner.title, banner.uri)
                WebActivity.start(mContext, webViewParams)
            } ?: banner.uri?.takeIf {
                it.startsWith("calleno://")
            }?.run {
                val params: Bundle? = paramsParse(banner.uri)
                val courseId = params?.getString("id")
                CourseDetailsActivity.start(mContext, courseId.toString())
            }
        }?.indicator = RectangleIndicator(mContext)
    }
}
