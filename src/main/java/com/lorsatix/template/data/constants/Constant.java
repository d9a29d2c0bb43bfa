/*
 * Process-wide login state in static fields. getAuth and setAuth reach the same public field that
 * callers also assign directly.
 */
package com.lorsatix.template.data.constants;

import com.lorsatix.template.data.DO.account.Auth;

/**
 * 全局常量：当前登录认证信息
 */
public class Constant {

    /** 当前认证信息（token、手机号、时间差、设备id），由各页面从路由参数设置 */
    public static Auth auth;

    /** 设备id为空时的默认值 */
    public static String defaultDeviceId;

    public static Auth getAuth() {
        return auth;
    }

    public static void setAuth(Auth auth) {
        Constant.auth = auth;
    }
}
