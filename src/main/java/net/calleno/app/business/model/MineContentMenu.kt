package net.calleno.app.business.model

/**
 * A row of the personal menu; icon names a mipmap, type is one of Constant.MINE_CONTENT_MENU_*.
 */
data class MineContentMenu(
    var title: String? = null,
    var icon: String? = null,
    var type: String? = null,
)
