/*
 * Serializable region record with English and Chinese names, locale and numeric code; equality and
 * hashing use only code, while ordering uses pinyin, which the constructor leaves null.
 */
package com.lorsatix.template.data.DO.common

import java.io.Serializable

class RegionVO(en: String?, zh: String?, locale: String?, code: Long?) : Serializable,Comparable<RegionVO>{

    var en: String? = null
    var zh: String? = null
    var locale: String? = null
    var code: Long? = null
    var pinyin : Char? = null


    override fun equals(other: Any?): Boolean {
        if (other is RegionVO){
            return this.code == other.code
        }

        return super.equals(other)
    }

    override fun hashCode(): Int = code?.hashCode() ?: 0

    init {
        this.en = en
        this.zh = zh
        this.locale = locale
        this.code = code
    }

    override fun compareTo(other: RegionVO): Int = (this.pinyin ?: '\u0000') - (other.pinyin ?: '\u0000')
}
