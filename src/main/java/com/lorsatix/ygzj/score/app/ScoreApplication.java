/*
 * Sets up process-wide services when the app starts. It installs multidex and starts the plugin
 * router with its rule creator. It then sets up the common utilities, the image loader and the QR
 * scanner. Last, it starts the data layer with a listener for lost connectivity and a callback for
 * service errors from the token interceptor. Both callbacks post their work to a Handler on the
 * main looper, so the toast and the log do not depend on which thread DataLayer calls them from.
 */
package com.lorsatix.ygzj.score.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.lorsatix.template.data.DataLayer;
import com.lorsatix.template.data.interceptor.TokenInterceptord;
import com.lorsatix.template.data.server.listener.NetworkListenter;
import com.lorsatix.ygzj.score.R;
import com.evrotia.common.easy.utils.ToastUtils;
import com.evrotia.common.utils.Utils;
import com.evrotia.common.utils.log.AppLog;
import com.evrotia.imageloader.ImageLoader;
import com.garrotra.nonview.router.RouterConfiguration;
import com.garrotra.nonview.router.anno.RouteConfig;
import com.garrotra.router.RouterRuleCreator;
import com.garrotra.router.replugin.plugin.PluginRouterConfiguration;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

@RouteConfig(baseUrl = "score://")
public class ScoreApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        PluginRouterConfiguration.init("com.lorsatix.ygzj","score",this);
        RouterConfiguration.get().addRouteCreator(new RouterRuleCreator());
        Utils.init(getApplicationContext());
        ImageLoader.init(getApplicationContext());
        //初始化二维码扫描组件
        ZXingLibrary.initDisplayOpinion(this);
        // DataLayer gets the application context rather than this Application, together with the
        // two callbacks defined inline below.
        DataLayer.INSTANCE.init(getApplicationContext(), new NetworkListenter() {
            @Override
            public void onNetworkUnavailable() {
                //无网络
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The message is resolved from resources when the Runnable runs on the
                        // main thread, so it follows the current locale.
                        ToastUtils.showToast(getString(R.string.please_check_network));
                    }
                });
            }
        }, new TokenInterceptord.Callback() {
            @Override
            public void onServiceError(@Nullable String code, @Nullable String message) {
                // Service errors are only logged here. Code and message are joined with "---", and
                // a null value prints as "null".
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception raised while logging goes to AppLog instead of being
                        // thrown on the main thread.
                        try {
                            Log.i("拦截掉线===", code + "---" + message);
                        } catch (Exception e) {
                            AppLog.logException(e);
                        }
                    }
                });
            }
        });
    }
}
