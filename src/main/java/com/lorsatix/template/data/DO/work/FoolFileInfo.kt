/*
 * Carries the same twelve file properties as FileInfo, with the size property named FileSize, and
 * is made Parcelable through the generated PaperParcelFoolFileInfo class. CREATOR rebuilds
 * instances from a Parcel, and writeToParcel writes them back out through that class. equals and
 * hashCode cover identical property sets, which keeps the two consistent for hashed collections.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class FoolFileInfo(
    /**
     * 视频文件 ID<br></br>
     *
     */
    var id: String? = null,
    /**
     * 视频文件 ID<br></br>
     *
     */
    var ID: String? = null,
    /**
     * 文件序号<br></br>
     *
     */
    var fileId: Int? = null,
    /**
     * 缩略图文件路径<br></br>
     *
     */
    var filePath: String? = null,
    /**
     * 文件时间<br></br>
     *
     */
    var fileDate: String? = null,
    /**
     * 是否选中<br></br>
     *
     */
    var isSelected: Boolean? = false,
    /**
     * 序号<br></br>
     *
     */
    var selectedNum: Int? = null,
    /**
     * 文件大小<br></br>
     *
     */
    var FileSize: String? = null,
    /**
     * 文件路径<br></br>
     *
     */
    var file: String? = null,
    /**
     * 文件名称<br></br>
     *
     */
    var FileName: String? = null,
    /**
     * 文件类型，视频或照片<br></br>
     */
    var FileType: String? = null,
    /**
     * 文件原路径<br></br>
     *
     */
    var sourcePath: String? = null):PaperParcelable {


    companion object {

     /**
      * Must stay public and static under this exact name, because the Parcelable machinery finds
      * it by reflection.
      */
     @JvmField val CREATOR: Parcelable.Creator<FoolFileInfo> = PaperParcelFoolFileInfo.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelFoolFileInfo.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so the flag mask is zero.
        return 0
    }

     override fun toString(): String {
         // The text starts with the FileInfo{ label and omits ID, FileName and FileType, so log
         // output cannot tell this type from FileInfo.
         return "FileInfo{" + "ID='" + id + '\''.toString() + ", fileId=" + fileId + ", filePath='" + filePath + '\''.toString() +
                 ", fileDate='" + fileDate + '\''.toString() + ", isSelected=" + isSelected +
                 ", selectedNum=" + selectedNum + ", FileSize='" + FileSize + '\''.toString() +
                 ", file='" + file + '\''.toString() + ", sourcePath='" + sourcePath + '\''.toString() + '}'.toString()
     }


    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FoolFileInfo) return false
        // A FileInfo with identical values is never equal to this object, because the is check
        // rejects every other class.
        return (id == o.id &&
                ID == o.ID &&
                fileId == o.fileId &&
                filePath == o.filePath &&
                fileDate == o.fileDate &&
                isSelected == o.isSelected &&
                selectedNum == o.selectedNum &&
                FileSize == o.FileSize&&
                file == o.file &&
                FileName == o.FileName &&
                FileType == o.FileType &&
                sourcePath == o.sourcePath)
    }

    override fun hashCode(): Int {
        // Every property is a var, so changing one after the object has been put in a HashSet or
        // used as a HashMap key moves its hash and the lookup fails. For example, if id hashes to
        // 1 and everything else is null, the result is 1 times 31 to the eleventh power, wrapping
        // on Int overflow.
        var result = id?.hashCode() ?: 0

        result = 31 * result + ID.hashCode()
        result = 31 * result + fileId.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + fileDate.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + selectedNum.hashCode()
        result = 31 * result + FileSize.hashCode()
        result = 31 * result +file.hashCode()
        result = 31 * result + FileName.hashCode()
        result = 31 * result + FileType.hashCode()
        result = 31 * result + sourcePath.hashCode()
        return result
    }

}
