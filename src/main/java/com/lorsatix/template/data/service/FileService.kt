/*
 * Fetches the plugin update list through FileApi and subscribes on the IO scheduler, so callers
 * must observe results on their own thread.
 */
package com.lorsatix.template.data.service

import com.lorsatix.template.data.DO.file.UpdateInfoResponse
import com.lorsatix.template.data.api.FileApi

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

object FileService {
    fun getPluginUpdate(): Observable<ArrayList<UpdateInfoResponse>> {
        return FileApi.service()
                .listPlugins()
                .subscribeOn(Schedulers.io())
    }
}
