/*
 * Holds the user id and channel as mutable process-wide strings; each channel check is an exact,
 * case-sensitive match, so an empty channel matches none.
 */
package com.whyqj.fyzz.global

/**
 * 全局状态：登录用户与渠道。登录与渠道打包不在本项目内，由 app 设置，初始为空。
 */
object GlobalInstance {

    /** 已登录用户的 id */
    var loginUserId: String = ""

    /** 渠道名：huawei、xiaomi、vivo、oppo、honor 等 */
    var channel: String = ""

    fun getUserId(): String = loginUserId

    fun isHuawei(): Boolean = channel == "huawei"
    fun isXiaomi(): Boolean = channel == "xiaomi"
    fun isVivo(): Boolean = channel == "vivo"
    fun isOppo(): Boolean = channel == "oppo"
    fun isHonor(): Boolean = channel == "honor"
}
