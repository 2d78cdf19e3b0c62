/*
 * Shows one course's details screen. It requests details for the type string passed in the launch
 * intent. When the result arrives, it fills the cover, title, learner count, hours, the start or
 * continue label and a two-tab pager with synopsis and directory fragments. The loaded
 * CourseDetailsVo is kept in item, and the favorite button, share menu and learn button all read
 * it. Favorite toggling updates the flag and button first, then sends a create or cancel request;
 * that request's error observer flips the flag back.
 */
package net.calleno.app.activity.course

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import net.calleno.app.R
import net.calleno.app.activity.base.BaseActivity
import net.calleno.app.activity.base.SimpleObserver
import net.calleno.app.activity.course.read.ReadActivity
import net.calleno.app.business.course.CourseViewModel
import net.calleno.app.business.model.CourseDetailsVo
import net.calleno.app.business.model.ShareVo
import net.calleno.app.business.personal.PersonalViewModel
import net.calleno.app.business.repository.Resource
import net.calleno.app.databinding.ActivityCourseDetailsBinding
import net.calleno.app.utils.clickNoLogin
import net.calleno.app.utils.clickNoRepeat
import net.calleno.app.utils.gone
import net.calleno.app.utils.loadImgUrlBg
import net.calleno.app.utils.onMyriad
import net.calleno.app.utils.visible
import net.calleno.app.widget.dialog.ShareDialog
import net.calleno.app.widget.tabLayout.CustomPagerAdapter
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import kotlin.properties.Delegates

class CourseDetailsActivity : BaseActivity<ActivityCourseDetailsBinding>() {

    /**
     * Stays null until a successful details result with non-null data arrives. The favorite and
     * learn handlers use item?. and do nothing before then; shareLearn does not check it.
     */
    private var item: CourseDetailsVo? = null

    /**
     * Delegates.notNull makes any read before initView assigns it throw IllegalStateException.
     */
    private var mCourseModel: CourseViewModel by Delegates.notNull()

    private var mPersonalModel: PersonalViewModel by Delegates.notNull()

    override fun getLayoutId(): Int = R.layout.activity_course_details

    override fun initView() {

        // Both view models are created before any observer below is registered on them, since
        // every later step uses them.
        mCourseModel = ViewModelProvider(this)[CourseViewModel::class.java]
        mPersonalModel = ViewModelProvider(this)[PersonalViewModel::class.java]

        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        initToolbarNav(mBinding.toolbar)

        val type = intent.getStringExtra("BUSINESS_TYPE")

        mBinding.tabLayout.setTabPadding(56f)
        // Both arguments are ignored; every sticky change reapplies the same selected and
        // unselected tab colors.
        mBinding.scrollerId.setOnStickyChangeListener { _, _ ->
            mBinding.tabLayout.setTextSelectColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            mBinding.tabLayout.setTextUnselectColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_989898
                )
            )
        }


        mBinding.collectBtn.clickNoRepeat {
            item?.apply {
                // The flag and button change before the request is sent; the collect observers
                // below undo this if the request fails.
                favorite = !favorite
                onCollect(favorite)
                if (favorite) {
                    mPersonalModel.postCollectCreate(id.toString())
                } else {
                    mPersonalModel.postCollectCancel(id.toString())
                }
            }
        }

        mBinding.toolbar.setOnMenuItemClickListener {
            shareLearn()
            true
        }

        mCourseModel.postCourseDetails(type.toString())

        // The loading view is hidden in both the error and success branches of the details
        // observer.
        mBinding.loading.visible()

        mCourseModel.getCourseDetailsResult().observe(
            this,
            object : SimpleObserver<CourseDetailsVo>() {
                override fun onError(resource: Resource<CourseDetailsVo>?) {
                    super.onError(resource)
                    mBinding.loading.gone()
                }

                override fun onSuccess(resource: Resource<CourseDetailsVo>?) {
                    super.onSuccess(resource)

                    mBinding.loading.gone()
                    mBinding.footer.visible()

                    // A success with null data still hides loading and shows the footer, but
                    // leaves item null and the pager empty.
                    val data = resource?.data ?: return
                    item = data

                    mBinding.cover.loadImgUrlBg(data.coverUrl, 12)

                    mBinding.title.text = data.title.toString()

                    mBinding.number.text = "${onMyriad(data.learnCount)}人学习"

                    // Duration is read as minutes, floored, then converted to whole hours by
                    // truncation. For example, 150.7 becomes 150 minutes, which shows "2 小时";
                    // anything under 60 shows 0. A null duration throws here.
                    mBinding.time.text = "" + TimeUnit.MINUTES.toHours(floor(data.duration!!).toLong()) + " 小时"

                    // A missing learn track and a null progress both count as 0 and get the first
                    // label.
                    mBinding.learnBtn.text = if ((data.lastLearnTrack?.progress
                            ?: 0) == 0
                    ) "开始学习" else "继续学习"

                    onCollect(data.favorite)

                    val mTitles = arrayListOf(
                        "简介",
                        "目录"
                    )
                    val fragments: ArrayList<Fragment> = ArrayList()
                    fragments.add(
                        SynopsisFragment.start(
                            data
                        )
                    )
                    fragments.add(DirectoryFragment.start(data))
                    mBinding.viewPage.adapter =
                        CustomPagerAdapter(supportFragmentManager, fragments, mTitles)
                    // With a limit equal to the tab count (2), both fragments stay alive when the
                    // user switches tabs.
                    mBinding.viewPage.offscreenPageLimit = mTitles.size

                    // The tab layout is bound after the adapter is set, so it can read the titles
                    // from it.
                    mBinding.tabLayout.setViewPager(mBinding.viewPage)
                }
            })

        mPersonalModel.collectCancelResult.observe(
            this,
            object : SimpleObserver<Any>() {
                override fun onError(resource: Resource<Any>?) {
                    super.onError(resource)
                    item?.apply {
                        favorite = !favorite
                        onCollect(favorite)
                    }
                    resource?.throwable?.apply {
                        onShowErrorMsg(this, "取消失败")
                    }
                }

                override fun onSuccess(resource: Resource<Any>?) {
                    super.onSuccess(resource)
                }
            })

        mPersonalModel.collectCreateResult.observe(
            this,
            object : SimpleObserver<Any>() {
                override fun onError(resource: Resource<Any>?) {
                    super.onError(resource)
                    // Same rollback as the cancel observer: the flag is flipped back and the
                    // button redrawn before the error message is shown.
                    item?.apply {
                        favorite = !favorite
                        onCollect(favorite)
                    }
                    resource?.throwable?.apply {
                        onShowErrorMsg(this, "收藏失败")
                    }
                }

                override fun onSuccess(resource: Resource<Any>?) {
                    super.onSuccess(resource)
                }
            })

        // Resume the last learn track, otherwise open the first chapter (or sub-chapter) that has content
        mBinding.learnBtn.clickNoLogin {
            item?.apply {
                if (lastLearnTrack != null) {
                    ReadActivity.start(
                        this@CourseDetailsActivity,
                        lastLearnTrack?.courseId.toString(), lastLearnTrack?.chapterId.toString()
                    )
                } else {
                    // Searches only two levels. A parent with content wins at once; its children
                    // are checked only when it has none. For chapters [A(no content, children [A1
                    // no, A2 yes]), B(yes)], A2 opens. If nothing has content, nothing opens.
                    if (!chapters.isNullOrEmpty()) {
                        for (p in chapters!!) {
                            if (p.hasContent == true) {
                                ReadActivity.start(
                                    this@CourseDetailsActivity,
                                    p.courseId.toString(), p.id.toString()
                                )
                                break
                            } else {
                                if (!p.children.isNullOrEmpty()) {
                                    var isBreak = false
                                    for (c in p.children!!) {
                                        if (c.hasContent == true) {
                                            ReadActivity.start(
                                                this@CourseDetailsActivity,
                                                c.courseId.toString(), c.id.toString()
                                            )
                                            isBreak = true
                                            break
                                        }
                                    }
                                    // Carries the inner loop's break out to the outer loop, so at
                                    // most one ReadActivity is started.
                                    if (isBreak) {
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only redraws the button's text, color and top icon. Callers must update item.favorite
     * themselves.
     */
    fun onCollect(collect: Boolean) {
        if (collect) {
            mBinding.collectBtn.text = "已收藏"
            mBinding.collectBtn.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            mBinding.collectBtn.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this, R.mipmap.ic_collect_select),
                null,
                null
            )
        } else {
            mBinding.collectBtn.text = "收藏"
            mBinding.collectBtn.setTextColor(ContextCompat.getColor(this, R.color.color_222222))
            mBinding.collectBtn.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this, R.mipmap.ic_collect),
                null,
                null
            )
        }

    }

    fun shareLearn() {
        // Fields come from item.toString(), so any null field, or a null item, is passed on as the
        // text "null".
        val dialog =
            ShareDialog(ShareVo().apply {
                qqType = 1
                title = item?.title.toString()
                content = item?.description.toString()
                imgUrl = item?.coverUrl.toString()
                htmlUrl = item?.shareUrl.toString()
            })
        // The dialog is shown through a new fragment transaction that the dialog's onShow
        // receives.
        dialog.onShow(supportFragmentManager.beginTransaction())
    }

    companion object {
        /**
         * The type string becomes the BUSINESS_TYPE extra that initView reads and sends to
         * postCourseDetails.
         */
        fun start(context: Context, type: String) {
            Intent(context, CourseDetailsActivity::class.java).apply {
                putExtra("BUSINESS_TYPE", type)
                context.startActivity(this)
            }
        }
    }
}
