/*
 * Displays one course chapter as Markdown, with a drawer catalog of chapters and their sections,
 * previous/next navigation, a day/night theme and a font size kept in SPUtils preferences.
 * initView reads the course and chapter ids from the intent and asks CourseViewModel for the
 * chapter list and the chapter details. The list observer fills the catalog adapter and marks the
 * current entry. The details observer renders the Markdown and restores the scroll position from
 * the chapter's saved progress fraction. Scrolling and touch releases send reading progress
 * through UpdateLearnProgressWorker, and the time between onResume and onPause goes to
 * UpdateLearnDurationWorker. currentChapter is the shared state: catalog clicks and toggleChapter
 * change it and reload the details, and each progress report sends it.
 */
package net.calleno.app.activity.course.read

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.MenuItem
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import io.noties.markwon.Markwon
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.syntax.SyntaxHighlightPlugin
import io.noties.prism4j.Prism4j
import net.calleno.app.BuildConfig
import net.calleno.app.R
import net.calleno.app.activity.base.BaseActivity
import net.calleno.app.activity.base.SimpleObserver
import net.calleno.app.business.course.CourseViewModel
import net.calleno.app.business.model.ChapterList
import net.calleno.app.business.model.ChapterVo
import net.calleno.app.business.model.ShareVo
import net.calleno.app.business.repository.Resource
import net.calleno.app.databinding.ActivityReadBinding
import net.calleno.app.utils.GifGlideStore
import net.calleno.app.utils.clickNoRepeat
import net.calleno.app.widget.dialog.ShareDialog
import net.calleno.app.widget.scrolltext.InertiaScrollTextView
import net.calleno.app.worker.UpdateLearnDurationWorker
import net.calleno.app.worker.UpdateLearnProgressWorker
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class ReadActivity : BaseActivity<ActivityReadBinding>(),
    CatalogChapterAdapter.OnSectionListener {

    companion object {


        /**
         * Held in the companion, so one grammar locator and Prism4j instance serves every
         * ReadActivity and every chapter render.
         */
        private val PRISM4J = Prism4j(DefaultPrismGrammarLocator())

        /**
         * The course id goes under "BUSINESS_TYPE" and the chapter id under "CHAPTER". initView
         * reads the same two keys back, so they must stay in step.
         */
        fun start(context: Context, courseId: String, chapter: String) {
            val intent = Intent(context, ReadActivity::class.java)
            intent.putExtra("BUSINESS_TYPE", courseId)
            intent.putExtra("CHAPTER", chapter)
            context.startActivity(intent)
        }
    }

    /**
     * Set in onResume. onPause subtracts it to get the time spent reading.
     */
    private var lastResultTime: Long = 0
    /**
     * The notNull delegate throws if this is read before initView assigns it, so nothing may touch
     * the view model earlier.
     */
    private var mCourseModel: CourseViewModel by Delegates.notNull()
    var courseID: String? = ""
    /**
     * Id of the chapter or section on screen. It selects the catalog entry, drives toggleChapter
     * and is sent with every progress report.
     */
    var currentChapter: String? = ""
    /**
     * Passes this activity as the adapter's OnSectionListener, so catalog taps land in
     * onSectionClickListener.
     */
    private val mAdapter: CatalogChapterAdapter by lazy { CatalogChapterAdapter(this) }
    /**
     * Last loaded chapter details. The scroll restore and the share menu read it, and it stays
     * null until the first details result arrives.
     */
    private var mChapter: ChapterVo? = null;

    override fun getLayoutId(): Int {
        return R.layout.activity_read
    }

    /**
     * On finger up or cancel, progress is reported with oldScrollY fixed at 1. The 1% threshold
     * then applies against the top of the text: with scrollHeight 5000, a report is sent once
     * scrollY passes 51.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_CANCEL || ev?.action == MotionEvent.ACTION_UP) {
            onUpdateLearnProgress(mBinding.content, mBinding.content.scrollY, 1)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Depth-first, pre-order flattening: each chapter is appended before its children,
     * recursively, into the caller's list.
     */
    fun flatChapter(chapterList: List<ChapterList>, flatChapterList: MutableList<ChapterList>) {
        chapterList.forEach { chapter ->
            flatChapterList.add(chapter)
            val children = chapter.children
            if (children != null) {
                flatChapter(children, flatChapterList)
            }
        }
    }

    override fun initView() {
        // Must run first, because every request and observer below goes through mCourseModel.
        mCourseModel = ViewModelProvider(this).get(CourseViewModel::class.java)
        // 沉浸栏
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        initToolbarNav(mBinding.toolbar)
        courseID = intent.getStringExtra("BUSINESS_TYPE")
        currentChapter = intent.getStringExtra("CHAPTER")
        setTitle(title = "")
        // Applies the saved theme, day by default. setTheme also applies the saved text size.
        setTheme(com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("IS_WHITE", true))
        mBinding.chapterRv.layoutManager = LinearLayoutManager(this)
        mBinding.chapterRv.adapter = mAdapter
        // Flips the stored IS_WHITE flag and restyles the screen at once, so the choice persists
        // for the next chapter opened.
        mBinding.nightBtn.clickNoRepeat {
            val isWhite = com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("IS_WHITE", true)

            setTheme(!isWhite)

            com.blankj.utilcode.util.SPUtils.getInstance().put("IS_WHITE", !isWhite)
        }
        mBinding.directory.clickNoRepeat {
            mBinding.drawerLayout.openDrawer(GravityCompat.START)
        }
        // Both requests go out with the ids from the intent. toString turns a missing extra into
        // the text "null".
        mCourseModel.postChapterDetails(currentChapter.toString())
        mCourseModel.postChapterList(courseID.toString())
        // Replaces the catalog and works out the highlighted entry. A top-level match gives
        // (index, -1) and a section match gives (parent index, section index). With no match both
        // stay -1, and a later match overwrites an earlier one.
        mCourseModel.getChapterListResult().observe(this, object : SimpleObserver<List<ChapterList>>() {
            override fun onSuccess(data: Resource<List<ChapterList>>?) {
                super.onSuccess(data)
                data?.data?.let {
                    // The cast assumes the list from the repository is mutable.
                    mAdapter.setNewInstance(it as MutableList<ChapterList>)

                    var selectPosition = -1
                    var selectCha = -1

                    // 查找currentChapter所在index
                    mAdapter.data.forEachIndexed { index, chapterList ->
                        if (currentChapter == chapterList.id) {
                            selectPosition = index
                            selectCha = -1
                        } else {
                            chapterList.children?.forEachIndexed { indexCh, chapterSection ->
                                if (currentChapter == chapterSection.id) {
                                    selectPosition = index
                                    selectCha = indexCh
                                }
                            }
                        }
                    }

                    mAdapter.selectPosition = selectPosition
                    mAdapter.selectCha = selectCha
                    mAdapter.notifyDataSetChanged()
                }

            }

            override fun onError(resource: Resource<List<ChapterList>>?) {
                super.onError(resource)
            }
        })
        // Each result stores the chapter, sets the toolbar title and builds a new Markwon with
        // Glide images (including GIFs), HTML, tables, syntax highlighting and the app's own
        // plugin before rendering.
        mCourseModel.getChapterDetailsResult().observe(
            this,
            object : SimpleObserver<ChapterVo>() {
                override fun onSuccess(data: Resource<ChapterVo>?) {
                    super.onSuccess(data)
                    data?.data?.let {
                        mChapter = it
                        setTitle(title = it.title.toString())

                        val theme = io.noties.markwon.syntax.Prism4jThemeDarkula.create()
                        Markwon.builder(this@ReadActivity)
                            .usePlugin(GlideImagesPlugin.create(GifGlideStore(Glide.with(this@ReadActivity))))
                            .usePlugin(io.noties.markwon.html.HtmlPlugin.create())
                            .usePlugin(io.noties.markwon.ext.tables.TablePlugin.create(this@ReadActivity))
                            .usePlugin(SyntaxHighlightPlugin.create(PRISM4J, theme, BuildConfig.PRIMARY_LANG.lowercase()))
                            .usePlugin(AppMarkdownPlugin())
                            .build()
                            .setMarkdown(mBinding.content, it.content.toString())

                        // Posted so it runs after the new text is laid out and scrollHeight is
                        // current. For example, progress 0.4 with scrollHeight 5000 scrolls to
                        // 2000. A null progress means 0, the top.
                        mBinding.content.post {
                            mBinding.content.scrollY = (mBinding.content.scrollHeight.toDouble() * (mChapter?.progress ?: 0.0)).toInt()
                        }
                    }
                }

                override fun onError(resource: Resource<ChapterVo>?) {
                    super.onError(resource)
                }
            })


        // Shrinks the text by 2 only while it is above 8, so from the default 14 it goes 12, 10,
        // then stops at 8. The inner val shadows the stored size.
        mBinding.textLeft.clickNoRepeat {
            val textSize = com.blankj.utilcode.util.SPUtils.getInstance().getFloat("MD_TEXT_SIZE", 14f)

            if (textSize > 8f) {
                val textSize = textSize - 2

                mBinding.content.textSize = textSize

                com.blankj.utilcode.util.SPUtils.getInstance().put("MD_TEXT_SIZE", textSize)
            }


        }
        // Grows the text by 2 only while it is below 20, so from 14 it goes 16, 18, then stops at
        // 20.
        mBinding.textRight.clickNoRepeat {
            val textSize = com.blankj.utilcode.util.SPUtils.getInstance().getFloat("MD_TEXT_SIZE", 14f)
            if (textSize < 20f) {
                val textSize = textSize + 2
                mBinding.content.textSize = textSize

                com.blankj.utilcode.util.SPUtils.getInstance().put("MD_TEXT_SIZE", textSize)
            }


        }

        // Any menu item opens the share dialog. Its fields come from mChapter, and before details
        // load toString yields "null" strings.
        mBinding.toolbar.setOnMenuItemClickListener { item: MenuItem? ->
            val shareVo = ShareVo()
            shareVo.qqType = 1
            shareVo.title = mChapter?.title.toString()
            shareVo.content = mChapter?.content.toString()
            shareVo.imgUrl = mChapter?.title.toString()
            shareVo.htmlUrl = mChapter?.shareUrl.toString()

            val dialog = ShareDialog(shareVo)
            dialog.onShow(supportFragmentManager.beginTransaction())

            true
        }
        // Does nothing until the catalog has loaded, because toggleChapter navigates by adapter
        // data.
        mBinding.directoryLeft.clickNoRepeat {
            if (mAdapter.data.size == 0) return@clickNoRepeat
            toggleChapter(false)
        }

        mBinding.directoryRight.clickNoRepeat {
            if (mAdapter.data.size == 0) return@clickNoRepeat
            toggleChapter(true)
        }


        // setOnScrollChangeListener exists only from API 23. On older devices, progress is
        // reported only from dispatchTouchEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.content.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

                onUpdateLearnProgress(v as InertiaScrollTextView, scrollY, oldScrollY)
            }
        }
    }

    /**
     * Only switches the chapter and requests its details; the details observer does the rendering.
     * It does not change the adapter selection, so toggleChapter sets that before calling here.
     */
    override fun onSectionClickListener(item: ChapterList) {
        currentChapter = item.id.toString()
        mCourseModel.postChapterDetails(currentChapter.toString())

        mBinding.drawerLayout.closeDrawers()
    }

    override fun onPause() {
        super.onPause()

        // Whole seconds since the last onResume, truncated: 2500 ms becomes 2, and anything under
        // a second becomes 0 and is skipped.
        val diff = System.currentTimeMillis() - lastResultTime
        val diffSecond = TimeUnit.MILLISECONDS.toSeconds(diff)

        // 小于等于0的时间跳过，不计算时间
        if (diffSecond > 0) {
            val inputData = Data.Builder()
                .putInt("duration", diffSecond.toInt())
                .build()
            // One WorkManager job is enqueued per pause.
            WorkManager.getInstance(this.applicationContext)
                .beginWith(
                    OneTimeWorkRequest.Builder(UpdateLearnDurationWorker::class.java)
                        .setInputData(inputData)
                        .build()
                )
                .enqueue()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the duration clock each time the screen returns to the foreground.
        lastResultTime = System.currentTimeMillis()
    }

    /**
     * 上报学习进度
     */
    fun onUpdateLearnProgress(
        view: InertiaScrollTextView,
        scrollY: Int,
        oldScrollY: Int
    ) {

        // Both positions become fractions of scrollHeight, and a report goes out only when the
        // fraction grows by more than 0.01. Scrolling back up never reports. For example, with
        // scrollHeight 5000, moving from 1000 to 1100 gives 0.22 − 0.20 = 0.02, so it reports
        // 0.22.
        val scrollHeight = view.scrollHeight

        val progress = (scrollY.toDouble() / scrollHeight.toDouble())

        val oldProgress = oldScrollY.toDouble() / scrollHeight.toDouble()

        // 变化量小于指定阈值百分比则不执行任何操作，上报任务
        if (progress - oldProgress <= 0.01) return


        // Progress is sent as the Double's string form, for example "0.22", with the course and
        // chapter ids as strings.
        val inputData = Data.Builder()
            .putString("progress", "$progress")
            .putString("courseId", courseID)
            .putString("chapterId", currentChapter)
            .build()

        WorkManager.getInstance(this.applicationContext).run {
            beginWith(
                OneTimeWorkRequest.Builder(
                    UpdateLearnProgressWorker::class.java
                )
                    .setInputData(inputData)
                    .build()
            ).enqueue()
        }
    }

    /**
     * true applies the light palette and false the dark one. The night button's label always names
     * the mode it will switch to. The adapter is refreshed and the saved text size reapplied on
     * every call.
     */
    fun setTheme(isWhite: Boolean) {

        mAdapter.notifyDataSetChanged()
        val textSize = com.blankj.utilcode.util.SPUtils.getInstance().getFloat("MD_TEXT_SIZE", 14f)
            mBinding.content.textSize = textSize

        if (isWhite) {
            immersionBar()
            mBinding.contentTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
            mBinding.toolbar.setNavigationIcon(R.mipmap.ic_back_b)
            // Expects the toolbar menu to be inflated with at least one item, the share icon,
            // before this runs.
            mBinding.toolbar.menu.getItem(0).icon =
                ContextCompat.getDrawable(this, R.mipmap.ic_share)
            mBinding.toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            mBinding.drawerContent.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mBinding.title.setTextColor(ContextCompat.getColor(this, R.color.color_222222))
            mBinding.mainBody.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mBinding.content.setTextColor(ContextCompat.getColor(this, R.color.color_222222))
            mBinding.footer.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mBinding.directory.setTextColor(ContextCompat.getColor(this, R.color.color_222222))
            mBinding.directory.setCompoundDrawablesWithIntrinsicBounds(
                null,
                androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.ic_read_menu),
                null,
                null
            )
            mBinding.nightBtn.setTextColor(ContextCompat.getColor(this, R.color.color_222222))
            mBinding.nightBtn.setCompoundDrawablesWithIntrinsicBounds(
                null,
                androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.ic_read_soon),
                null,
                null
            )
            mBinding.nightBtn.text = "夜间"
            mBinding.textSize.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_222222
                )
            )
            mBinding.textSize.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this, R.mipmap.ic_read_text),
                null,
                null
            )
        } else {
            mBinding.contentTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
            initImmersionBar()
            mBinding.toolbar.setNavigationIcon(R.mipmap.ic_back_6)
            mBinding.toolbar.menu.getItem(0).icon =
                androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.ic_share9)
            mBinding.drawerContent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_404040))
            mBinding.toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
            mBinding.title.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
            mBinding.mainBody.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            mBinding.content.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
            mBinding.footer.setBackgroundColor(ContextCompat.getColor(this, R.color.color_2F2F2F))
            mBinding.directory.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            mBinding.directory.setCompoundDrawablesWithIntrinsicBounds(
                null,
                androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.ic_read_menu_9),
                null,
                null
            )
            mBinding.nightBtn.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            mBinding.nightBtn.setCompoundDrawablesWithIntrinsicBounds(
                null,
                androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.ic_read_soon_9),
                null,
                null
            )
            mBinding.nightBtn.text = "白天"
            mBinding.textSize.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_999999
                )
            )
            mBinding.textSize.setCompoundDrawablesWithIntrinsicBounds(
                null,
                androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.ic_read_text_9),
                null,
                null
            )
        }

    }


    /**
     * 切换上，下章
     * @param isNext
     */
    fun toggleChapter(isNext: Boolean) {
        // Finds the neighbouring readable entry to currentChapter in catalog order, updates the
        // adapter selection and opens that entry.
        if (mAdapter.data.isEmpty()) {
            return
        }

        var selectPosition = -1
        var selectCha = -1

        // When currentChapter is a top-level chapter, "next" picks the following chapter's first
        // section, or that chapter itself if it has no sections but hasContent. "Previous" picks
        // the preceding chapter's last section, or that chapter itself if it has content.
        // Otherwise nothing is chosen.
        mAdapter.data.forEachIndexed { index, chapterList ->
            if (chapterList.id == currentChapter) {
                // 当前 目录
                if (isNext && index < mAdapter.data.size - 1) {
                    val nextChapter = mAdapter.data[index + 1]
                    val childCount = nextChapter.children?.size ?: 0
                    if (childCount != 0) {
                        selectPosition = index + 1
                        selectCha = 0
                    } else if (nextChapter.hasContent == true) {
                        selectPosition = index + 1
                        selectCha = -1
                    }
                } else if (!isNext && index > 0) {
                    val previousChapter = mAdapter.data[index - 1]
                    val childCount = previousChapter.children?.size ?: 0
                    if (childCount != 0) {
                        selectCha = childCount - 1
                        selectPosition = index - 1
                    } else if (previousChapter.hasContent == true) {
                        selectPosition = index - 1
                        selectCha = -1
                    }
                }
            } else {
                // When currentChapter is a section, the move stays among its siblings where
                // possible, else crosses a chapter boundary. For example, with section 2 of 3 in
                // chapter 4, "next" gives (5, 0) and "previous" from section 0 gives chapter 3's
                // last section. In chapter 0, "previous" yields position -1.
                chapterList.children?.forEachIndexed { indexCh, chapterSection ->
                    if (currentChapter == chapterSection.id) {
                        val childrenCount = chapterList.children?.size ?: 0
                        if (isNext) {
                            if (childrenCount > indexCh + 1) {
                                selectPosition = index
                                selectCha = indexCh + 1
                            } else {
                                selectPosition = index + 1
                                selectCha = 0
                            }
                        } else if (indexCh - 1 >= 0) {
                            selectPosition = index
                            selectCha = indexCh - 1
                        } else {
                            selectPosition = index - 1
                            selectCha = (mAdapter.data.getOrNull(index - 1)?.children?.size ?: 0) - 1
                        }
                    }
                }
            }
        }

        // Rejects -1 and positions past the end, such as "next" from the last chapter's last
        // section. If the target has no sections, selectCha resets to -1 so the chapter itself
        // opens. The selection is stored before onSectionClickListener changes currentChapter.
        if (mAdapter.data.size > selectPosition && selectPosition != -1) {
            var selectChapter = mAdapter.data[selectPosition]
            if (selectChapter.children.isNullOrEmpty()) selectCha = -1
            if (selectCha != -1) {
                selectChapter = selectChapter.children!![selectCha]
            }
            mAdapter.selectPosition = selectPosition
            mAdapter.selectCha = selectCha
            onSectionClickListener(selectChapter)
            mAdapter.notifyDataSetChanged()
        }
    }

}
