package net.calleno.app.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored users; the logged-in one is the row with active true.
 */
@Entity(tableName = "learn_user_info")
data class UserInfo(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var userId: String? = null,
    var appId: String? = null,
    var appName: String? = null,
    var nickName: String? = null,
    var avatarUrl: String? = null,
    var mobile: String? = null,
    var token: String? = null,
    var lastLoginTime: String? = null,
    var learnDuration: String? = null,
    var learnScore: String? = null,
    var status: String? = null,
    var statusText: String? = null,
    var studentNo: String? = null,
    var active: Boolean = false,
)
