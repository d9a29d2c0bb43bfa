/*
 * Pairs a view that receives a possibly null response wrapping a list of SysType with a presenter
 * that starts the fetch from WorkParams.
 */
package com.lorsatix.ygzj.score.modules.common.sysType

import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjList
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.common.SysType
import com.lorsatix.ygzj.score.common.base.IPresenter
import com.lorsatix.ygzj.score.common.base.IView

interface SysTypeContract {

    interface View : IView {
        fun showSysTypes(response: YgzjResponse<YgzjList<SysType>>?)
    }

    interface Presenter : IPresenter {

        fun fetchSysSetList(parameters: WorkParams)
    }
}
