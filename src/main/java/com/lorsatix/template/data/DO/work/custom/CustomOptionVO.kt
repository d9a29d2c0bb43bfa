/*
 * Holds one result item and a nullable, mutable list of display items.
 */
package com.lorsatix.template.data.DO.work.custom

import com.lorsatix.template.data.DO.common.CommonItemVO

class CustomOptionVO(var resultField: CommonItemVO?, var showList: MutableList<CommonItemVO>?)
