/*
 * Edits, runs and saves one program. initView takes the item passed in the intent, hands it to
 * CompilerViewModel and binds the view model's program to the layout. Every change in the code
 * editor and the result view is copied into the view model's programCode and runResult. The run
 * button calls run(), and the programResult observer drives the button's progress, success and
 * error states and writes the output into the result view. Save asks for a title in a bottom input
 * dialog, then calls saveOrUpdate; on success the activity returns RESULT_OK to whatever launched
 * it.
 */
package net.calleno.app.activity.program

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

import androidx.core.util.Consumer
import androidx.lifecycle.ViewModelProvider

import kotlin.properties.Delegates

import net.calleno.app.R
import net.calleno.app.activity.base.BaseActivity
import net.calleno.app.activity.base.SimpleObserver
import net.calleno.app.business.model.ProgramItem
import net.calleno.app.business.model.ProgramResult
import net.calleno.app.business.program.CompilerViewModel
import net.calleno.app.business.program.ProgramViewModel
import net.calleno.app.business.repository.Resource
import net.calleno.app.databinding.ActivityCompilerBinding
import net.calleno.app.widget.dialog.BottomInputBarDialog
import net.calleno.app.widget.view.TipsDialog

class CompilerActivity: BaseActivity<ActivityCompilerBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_compiler
    }

    /**
     * Both are assigned at the top of initView before any observer is attached; Delegates.notNull
     * throws IllegalStateException if either is read first.
     */
    var mViewModel: ProgramViewModel by Delegates.notNull()
    var mCompilerViewModel: CompilerViewModel by Delegates.notNull()

    override fun initView() {
        mViewModel = ViewModelProvider(this).get(ProgramViewModel::class.java)
        mCompilerViewModel = ViewModelProvider(this).get(CompilerViewModel::class.java)

        immersionBar()
        initToolbarNav(mBinding.publicToolbar, false)

        /** 获取程序 */
        val item = intent.getParcelableExtra<ProgramItem>("program")
        // Item is null when the activity is started without a "program" extra, as when creating a
        // new program; the view model then gives it a new program to save.
        mCompilerViewModel.setProgram(item)
        // The observer re-sets the binding's program each time the LiveData changes, so the layout
        // always shows the view model's current program.
        mCompilerViewModel.getProgram().observe(this) {
            mBinding.program = it
        }

        /** 保存和更新结果 */
        mCompilerViewModel.saveOrUpdateResult.observe(this, object : SimpleObserver<Any>() {
            override fun onLoading(resource: Resource<Any>?) {
            }

            override fun onSuccess(resource: Resource<Any>?) {
                TipsDialog.Builder(mContext)
                    .setIcon(R.drawable.tips_finish_ic)
                    .setMessage("保存成功")
                    .setDuration(1000)
                    .show()
                // This only records the result and the activity stays open; ProgramFragment's
                // launcher refreshes its lists when it gets RESULT_OK back.
                setResult(Activity.RESULT_OK)
            }

            override fun onError(resource: Resource<Any>?) {
                // The dialog appears only when both the resource and its throwable are non-null.
                // When the throwable has no message, its toString() is shown instead.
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

        /**
         * 程序运行结果
         */
        mCompilerViewModel.programResult.observe(this, object : SimpleObserver<ProgramResult?>() {
            override fun onLoading(resource: Resource<ProgramResult?>?) {
                mBinding.tvProgramCompilerRun.showProgress()
            }

            override fun onSuccess(resource: Resource<ProgramResult?>?) {
                TipsDialog.Builder(mContext)
                    .setIcon(R.drawable.tips_finish_ic)
                    .setMessage("运行成功")
                    .setDuration(1000)
                    .show()

                // When data is null, the previous output stays in the result view.
                resource?.data?.let {
                    mBinding.tvProgramCompilerResult.text = it.result
                }

                mBinding.tvProgramCompilerRun.showSucceed(1000)
            }

            override fun onError(resource: Resource<ProgramResult?>?) {
                resource?.run {
                    throwable?.run {
                        TipsDialog.Builder(mContext)
                            .setIcon(R.drawable.tips_error_ic)
                            .setMessage("运行失败")
                            .show()
                        // Setting this text fires the result view's TextWatcher below, so
                        // runResult then holds the error text instead of program output.
                        mBinding.tvProgramCompilerResult.text = message ?: toString()
                    }
                }

                mBinding.tvProgramCompilerRun.showError(1500)
            }
        })

        mBinding.btnProgramCompilerSave.setOnClickListener {
            // Save is ignored until the program LiveData has a value, so saveOrUpdate never runs
            // without a program.
            if (mCompilerViewModel.getProgram().value != null) {
                showInputDialog()
            }
        }

        mBinding.etProgramCompilerEditor.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                mCompilerViewModel.programCode = p0.toString()
            }

        })

        mBinding.tvProgramCompilerResult.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // This fires for text set by the programResult observer as well as for user edits,
                // so runResult follows whatever the view shows.
                mCompilerViewModel.runResult = p0.toString()
            }

        })

        mBinding.tvProgramCompilerRun.setOnClickListener {
            mCompilerViewModel.run()
        }

        // The layout calls this to insert a string at the cursor; with the cursor at 3 in
        // "abcdef", passing "(" gives "abc(def".
        mBinding.charConsumer = Consumer<String> {
            val editable = mBinding.etProgramCompilerEditor.editableText
            val cursorIndex = mBinding.etProgramCompilerEditor.selectionStart
            editable.insert(cursorIndex, it)
        }
    }

    fun showInputDialog() {
        BottomInputBarDialog(object : BottomInputBarDialog.SubmitListener {
            override fun onSubmit(textInput: CharSequence, submitBtn: Button) {
                // Empty or whitespace-only titles return without saving.
                if (textInput.isBlank()) return
                mCompilerViewModel.saveOrUpdate(textInput.toString())
            }
        }).also { it.onShow(supportFragmentManager.beginTransaction()) }
    }
}
