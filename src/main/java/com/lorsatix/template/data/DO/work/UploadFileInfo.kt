/*
 * Carries one upload's file name, attachment type, optional FunID and FileStream, and is
 * Serializable so Java serialization can pass it.
 */
package com.lorsatix.template.data.DO.work

import java.io.Serializable

class UploadFileInfo : Serializable {
    var FileName: String? = null//文件名称
    var attachmentType: String? = null
    var FunID: String? = null
    var FileStream: String? = null

    constructor(fileName: String?, attachmentType: String?, funID: String?, fileStream: String?) {
        FileName = fileName
        this.attachmentType = attachmentType
        FunID = funID
        FileStream = fileStream
    }

    /**
     * This constructor leaves FunID null.
     */
    constructor(fileName: String?, attachmentType: String?, fileStream: String?) {
        FileName = fileName
        this.attachmentType = attachmentType
        FileStream = fileStream
    }
}
