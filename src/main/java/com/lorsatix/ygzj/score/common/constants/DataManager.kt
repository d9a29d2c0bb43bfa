/*
 * Holds one process-wide slot each for bottom dialog items, a learn list item, a client id, system
 * types and repeated cycle items, so one screen can set a value and another can read it later.
 * Every slot starts null, and each setter simply replaces the stored reference. Nothing here
 * copies, clears or synchronizes the values, so a reader gets whatever was last set, including
 * null.
 */
package com.lorsatix.ygzj.score.common.constants

import com.lorsatix.template.data.DO.common.SysType
import com.lorsatix.ygzj.score.modules.study.learn.list.item.LearnListItem
import com.lorsatix.ygzj.score.modules.study.plan.edit.cycle.item.RepeatedCycleItem
import com.evrotia.common.widget.bottomdialog.Item

/**
 *    Desc: 一些特殊类型数据临时存储
 */
object DataManager {

    fun getBottomDialogItems(): LinkedHashSet<Item>? {
        return bottomDialogItems
    }

    fun setBottomDialogItems(bottomDialogItems: LinkedHashSet<Item>?) {
        DataManager.bottomDialogItems = bottomDialogItems
    }

    fun getLearnListItem(): LearnListItem.VO? {
        return learnListItem
    }

    fun setLearnListItem(learnListItem: LearnListItem.VO?) {
        DataManager.learnListItem = learnListItem
    }

    fun getClientId(): String? {
        return clientId
    }

    fun setClientId(clientId: String?) {
        DataManager.clientId = clientId
    }

    fun getSysTypes(): ArrayList<SysType>? {
        return sysTypes
    }

    fun setSysTypes(sysTypes: ArrayList<SysType>?) {
        DataManager.sysTypes = sysTypes
    }

    fun getRepeatedCycleItems(): ArrayList<RepeatedCycleItem.VO>? {
        return repeatedCycleItems
    }

    fun setRepeatedCycleItems(repeatedCycleItems: ArrayList<RepeatedCycleItem.VO>?) {
        DataManager.repeatedCycleItems = repeatedCycleItems
    }

    /**
     * As members of an object these slots stay alive as long as the object stays loaded, across
     * any number of screens.
     */
    private var bottomDialogItems: LinkedHashSet<Item>? = null
    private var learnListItem: LearnListItem.VO? = null
    private var clientId: String? = null
    private var sysTypes: ArrayList<SysType>? = null
    private var repeatedCycleItems: ArrayList<RepeatedCycleItem.VO>? = null

}
