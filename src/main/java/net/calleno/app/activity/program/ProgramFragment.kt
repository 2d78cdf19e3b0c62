/*
 * Shows two lists of programs, examples and the user's own, that ProgramViewModel loads and that
 * are rebuilt from scratch on each refresh. A refresh posts a programData event; the observer
 * fills the lists, or shows the message and hides the container, and then ends the refresh.
 * Tapping an item opens CompilerActivity with that item, while the toolbar menu and the create
 * button open it with no item once the user is logged in. A RESULT_OK from the editor and a
 * successful delete both trigger another refresh.
 */
package net.calleno.app.activity.program

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar

import net.calleno.app.R
import net.calleno.app.activity.account.LoginActivity
import net.calleno.app.activity.base.BaseFragment
import net.calleno.app.activity.base.SimpleObserver
import net.calleno.app.business.model.ProgramData
import net.calleno.app.business.model.ProgramItem
import net.calleno.app.business.program.ProgramViewModel
import net.calleno.app.business.repository.Resource
import net.calleno.app.databinding.FragmentProgramBinding
import net.calleno.app.utils.isLogin
import net.calleno.app.widget.view.TipsDialog

/**
 * 程序
 */
class ProgramFragment : BaseFragment<FragmentProgramBinding>() {

    override fun getLayoutId(): Int {
         return R.layout.fragment_program
    }

    private lateinit var mProgramViewModel: ProgramViewModel
    private lateinit var mCompilerLauncher: ActivityResultLauncher<Intent>

    override fun initView() {
        setHasOptionsMenu(true)
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        // AndroidX requires registerForActivityResult before the fragment is started, so it is
        // registered during setup rather than when an item is clicked.
        mCompilerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                mBinding.refreshLayout.autoRefresh()
            }
        }

        // Every menu item leads here, and the item itself is never checked.
        mBinding.toolbar.setOnMenuItemClickListener { menu ->
            if (!isLogin()) {
                LoginActivity.start(mContext)
                return@setOnMenuItemClickListener true
            }
            startProgramCompiler()
            true
        }

        mProgramViewModel = ViewModelProvider(this).get(ProgramViewModel::class.java)
        // A failure with a blank msg leaves the container as it was, but the refresh is still
        // finished below.
        mProgramViewModel.programData.observe(this) {
            if (it.isSuccess) {
                updateProgramData(it.data)
                mBinding.container.visibility = View.VISIBLE
            } else if (!it.msg.isNullOrBlank()) {
                ToastUtils.showShort(it.msg)
                mBinding.container.visibility = View.GONE
            }
            // Called for every result so the refresh indicator stops whether loading succeeded or
            // not.
            mBinding.refreshLayout.finishRefresh()
        }

        /** 删除程序 */
        mProgramViewModel.delete.observe(this, object : SimpleObserver<Any>() {

            override fun onLoading(resource: Resource<Any>?) {
            }

            override fun onSuccess(resource: Resource<Any>?) {
                TipsDialog.Builder(mContext)
                    .setIcon(R.drawable.tips_finish_ic)
                    .setDuration(1000)
                    .setMessage("删除成功")
                    .show()
                // Reloads both lists so the deleted program disappears.
                mBinding.refreshLayout.autoRefresh()
            }

            override fun onError(resource: Resource<Any>?) {
                resource?.run {
                    throwable?.run {
                        TipsDialog.Builder(mContext)
                            .setIcon(R.drawable.tips_error_ic)
                            .setMessage(message ?: toString())
                            .show()
                    }
                }
            }
        })

        mBinding.refreshLayout.setOnRefreshListener {
                mProgramViewModel.postProgramDataEvent()
        }

        mBinding.btnCreateProgram.setOnClickListener {
            if (!isLogin()) {
                LoginActivity.start(mContext)
                return@setOnClickListener
            }
            startProgramCompiler()
        }

        // Starts the first load through the same refresh path as pull-to-refresh.
        mBinding.refreshLayout.autoRefresh()
    }

    private fun updateProgramData(data: ProgramData) {
        // Both example and mine must be non-null; the !! operator throws NullPointerException
        // otherwise.
        mBinding.hasExampleProgram = data.example!!.isNotEmpty()
        mBinding.hasMineProgram = data.mine!!.isNotEmpty()

        // Clearing both containers first keeps repeated refreshes from adding duplicate rows.
        mBinding.programMine.removeAllViews()
        mBinding.programExample.removeAllViews()
        for (item in data.example!!) {
            buildItem(item, mBinding.programExample)
        }
        for (item in data.mine!!) {
            buildItem(item, mBinding.programMine, true)
        }
    }

    private fun buildItem(item: ProgramItem, programList: ViewGroup, canDelete: Boolean = false) {
        // The row is inflated against the parent without attaching, so it gets the parent's layout
        // params; program_item's root must be a TextView or the cast throws.
        val view = LayoutInflater.from(context).inflate(
            R.layout.program_item,
            programList,
            false
        ) as TextView
        programList.addView(view)
        view.text = item.title

        view.setOnClickListener {
            startProgramCompiler(item)
        }

        // Only the user's own programs get the long-press delete option.
        if (canDelete) {
            view.tag = item
            view.setOnLongClickListener {
                showProgramOptionsDialog(item)
                true
            }
        }
    }

    private fun showProgramOptionsDialog(item: ProgramItem) {
        // The dialog has a single option, so the clicked index is not checked; AlertDialog
        // dismisses itself when an item is tapped.
        AlertDialog.Builder(context)
            .setItems(arrayOf("删除")) { dialog, which ->
                mProgramViewModel.delete.postEvent(item.id)
            }
            .show()
    }

    private fun startProgramCompiler(item: ProgramItem? = null) {
        val intent = Intent(context, CompilerActivity::class.java)
        // With no item, no extra is added, so CompilerActivity reads null for "program".
        item?.let {
            intent.putExtra("program", it)
        }
        mCompilerLauncher.launch(intent)
    }

}
