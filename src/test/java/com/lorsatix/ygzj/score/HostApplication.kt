package com.lorsatix.ygzj.score

import com.facebook.soloader.SoLoader
import com.lorsatix.template.data.DataLayer
import com.lorsatix.template.data.api.LifeApi
import com.lorsatix.template.data.api.WorkApi
import com.lorsatix.ygzj.score.app.ScoreApplication
import stub.backend.BackendServer
import java.net.URL

/**
 * The host's part of the start under Robolectric: Fresco's native loader runs in test mode (no .so
 * files on the JVM), the real ScoreApplication.onCreate runs, and every backend host is pointed at
 * the stand-in server on this machine.
 */
class HostApplication : ScoreApplication() {

    override fun onCreate() {
        SoLoader.setInTestMode()
        super.onCreate()
        val url = server.url()
        DataLayer.HOST_D1HR = url
        DataLayer.HOST_LIFE = url
        WorkApi.setBaseUrl(url)
        LifeApi.setHostUrl(url)
    }

    companion object {
        val server: BackendServer by lazy { BackendServer.start() }

        /** How many rows the stand-in's rest2 call [query] ("service=...&method=...&...") counts in its "total". */
        fun total(query: String) = Regex("\"total\":(\\d+)").find(URL(server.url() + "rest2?" + query).readText())!!.groupValues[1].toInt()
    }
}
