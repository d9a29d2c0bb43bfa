/*
 * Holds one shared CloudApi instance, created by DataLayer.create for HOST_HUNTING_DOG.
 */
package com.lorsatix.template.data.api

import com.lorsatix.template.data.DataLayer

interface CloudApi {

    companion object {
        var cloudApi: CloudApi = DataLayer.create(DataLayer.HOST_HUNTING_DOG, CloudApi::class.java)
    }
}
