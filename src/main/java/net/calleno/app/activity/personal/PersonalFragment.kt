/*
 * Personal page. initView builds a two-entry menu grid and wires taps to login, the collect
 * screen, settings and customer service. onResume refills the header from the stored user, or with
 * login prompts when no one is logged in. Each tap checks isLogin when it happens, not at setup,
 * so a login made in the meantime is honoured.
 */
package net.calleno.app.activity.personal

import androidx.recyclerview.widget.GridLayoutManager

import com.gyf.immersionbar.ImmersionBar

import net.calleno.app.R
import net.calleno.app.activity.account.LoginActivity
import net.calleno.app.activity.base.BaseFragment
import net.calleno.app.activity.personal.adapter.MineContentAdapter
import net.calleno.app.activity.personal.content.CollectActivity
import net.calleno.app.activity.personal.customerservice.CustomerServiceCenterActivity
import net.calleno.app.activity.personal.setting.SettingActivity
import net.calleno.app.business.model.MineContentMenu
import net.calleno.app.databinding.FragmentPersonalBinding
import net.calleno.app.utils.Constant
import net.calleno.app.utils.clickNoRepeat
import net.calleno.app.utils.getUserInfo
import net.calleno.app.utils.isLogin
import net.calleno.app.utils.loadImgDefault
import net.calleno.app.utils.subPhone

/**
 * 我的: the user header (or the way to log in), the menu of the user's contents, settings and
 * customer service.
 */
class PersonalFragment : BaseFragment<FragmentPersonalBinding>() {

    private val mAdapter: MineContentAdapter by lazy { MineContentAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_personal

    override fun initView() {
        // Makes room above the toolbar for the status bar.
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        val menus = arrayListOf(
            MineContentMenu("我的学习", "ic_read_menu", Constant.MINE_CONTENT_MENU_STUDY),
            MineContentMenu("我的收藏", "ic_collect", Constant.MINE_CONTENT_MENU_COLLECT)
        )
        // One column per entry, so both entries share one row and a third entry would add a
        // column.
        mBinding.contentRv.layoutManager = GridLayoutManager(mContext, menus.size)
        mBinding.contentRv.adapter = mAdapter
        // Hands the menu list to the adapter, which then serves it as mAdapter.data for the tap
        // handler below.
        mAdapter.setNewInstance(menus)
        // Both lists belong to the user, so a logged-out tap opens login instead.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!isLogin()) {
                LoginActivity.start(mContext)
                return@setOnItemClickListener
            }
            val type = mAdapter.data[position].type
            // Only the study type maps to 0; every other type, such as the collect entry, maps to
            // 1.
            CollectActivity.start(mContext, if (type == Constant.MINE_CONTENT_MENU_STUDY) 0 else 1)
        }
        mBinding.userLayout.clickNoRepeat {
            // When the user is logged in, a header tap does nothing.
            if (!isLogin()) LoginActivity.start(mContext)
        }
        mBinding.settingBtn.clickNoRepeat { SettingActivity.start(mContext) }
        mBinding.serviceBtn.clickNoRepeat { CustomerServiceCenterActivity.start(mContext) }
    }

    /** The header is redrawn on every return, so it follows logins and logouts made elsewhere. */
    override fun onResume() {
        super.onResume()
        if (isLogin()) {
            val user = getUserInfo()
            mBinding.avatar.loadImgDefault(user.avatarUrl, R.mipmap.ic_avatar_default_gray)
            // Every field is rewritten on each resume, so a null nick name shows empty text rather
            // than the previous user's name.
            mBinding.nickName.text = user.nickName ?: ""
            // The number goes through subPhone before display; with no number, no text is shown.
            mBinding.userDesc.text = user.mobile?.let { subPhone(it) } ?: ""
        } else {
            mBinding.avatar.setImageResource(R.mipmap.ic_avatar_default_gray)
            mBinding.nickName.text = "登录/注册"
            mBinding.userDesc.text = "登录后查看学习记录和收藏"
        }
    }
}
