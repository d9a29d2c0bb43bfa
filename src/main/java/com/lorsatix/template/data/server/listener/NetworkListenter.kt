package com.lorsatix.template.data.server.listener

/**
 * 网络状态监听
 */
interface NetworkListenter {
    /**
     * 无网络
     */
    fun onNetworkUnavailable()
}
