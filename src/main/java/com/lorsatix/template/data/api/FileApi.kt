/*
 * Declares a file-server GET that fetches the plugin update list, with a shared instance built for
 * HOST_FILE_NEW.
 */
package com.lorsatix.template.data.api

import com.lorsatix.template.data.DO.file.UpdateInfoResponse
import com.lorsatix.template.data.DataLayer

import io.reactivex.Observable

import retrofit2.http.GET

/**
 * 文件接口
 */
interface FileApi {

    /**
     * 查询文件插件列表
     */
    @GET("update/plugins/plugins.json")
    fun listPlugins(): Observable<ArrayList<UpdateInfoResponse>>

    companion object {
        var fileApi: FileApi = DataLayer.create(DataLayer.HOST_FILE_NEW, FileApi::class.java)

        // Returns the current fileApi, which is a var and can be replaced.
        fun service(): FileApi = fileApi
    }
}
