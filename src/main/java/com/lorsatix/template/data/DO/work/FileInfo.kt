/*
 * Holds one file's metadata in mutable, nullable properties so that it can travel inside Android
 * Parcels. writeToParcel and CREATOR both hand the work to PaperParcelFileInfo, the class
 * generated from the @PaperParcel annotation. equals and hashCode are written out by hand over the
 * same twelve properties, so objects that are equal always hash alike.
 */
package com.lorsatix.template.data.DO.work

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class FileInfo(
    var id: String? = null,
    /**
     * 视频文件 ID<br></br>
     *
     */
    var ID: String? = null,
    /**
     * 视频文件 ID<br></br>
     *
     */
    var fileId: Int? = null,
    /**
     * 缩略图文件路径<br></br>
     *
     */
    var filePath: String? = null,
    /**
     * 文件创建时间<br></br>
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
    var fileSize: String? = null,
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
     * 文件类型<br></br>
     */
    var FileType: String? = null,
    /**
     * 文件源路径<br></br>
     *
     */
    var sourcePath: String? = null): PaperParcelable {



    companion object {
        /**
         * Android reads this static field by name when unparceling, so it must stay a JvmField
         * named CREATOR.
         */
        @JvmField val CREATOR: Parcelable.Creator<FileInfo> = PaperParcelFileInfo.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelFileInfo.writeToParcel(this, dest, flags)
    }
    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }


    override fun toString(): String {
        // Labels the lowercase id as ID and leaves out ID, FileName and FileType, so two instances
        // that print the same text can still be unequal.
        return "FileInfo{" + "ID='" + id + '\''.toString() + ", fileId=" + fileId + ", filePath='" + filePath + '\''.toString() +
                ", fileDate='" + fileDate + '\''.toString() + ", isSelected=" + isSelected +
                ", selectedNum=" + selectedNum + ", FileSize='" + fileSize + '\''.toString() +
                ", file='" + file + '\''.toString() + ", sourcePath='" + sourcePath + '\''.toString() + '}'.toString()
    }


    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FileInfo) return false
        // Checks all twelve properties with ==, which treats two nulls as equal.
        return (id == o.id &&
                ID == o.ID &&
                fileId == o.fileId &&
                filePath == o.filePath &&
                fileDate == o.fileDate &&
                isSelected == o.isSelected &&
                selectedNum == o.selectedNum &&
                fileSize == o.fileSize&&
                file == o.file &&
                FileName == o.FileName &&
                FileType == o.FileType &&
                sourcePath == o.sourcePath)
    }

    override fun hashCode(): Int {
        // Starts from id's hash, or 0 when id is null, then folds in each later property by
        // multiplying by 31 and adding. With every property null, the result is 0.
        var result = id?.hashCode() ?: 0

        // Kotlin's hashCode on a nullable receiver gives 0 for null, so a null property adds
        // nothing after the multiply.
        result = 31 * result + ID.hashCode()
        result = 31 * result + fileId.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + fileDate.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + selectedNum.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result +file.hashCode()
        result = 31 * result + FileName.hashCode()
        result = 31 * result + FileType.hashCode()
        result = 31 * result + sourcePath.hashCode()
        return result
    }

}
