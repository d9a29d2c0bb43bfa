/*
 * Declares the view and presenter contract for the Bluetooth sign-in list. The presenter receives
 * scanned devices, search text, submit requests and refresh calls. It answers through the view by
 * installing the list adapter, reporting the save result, dismissing the upload dialog and
 * enabling submit.
 */
package com.lorsatix.ygzj.score.modules.study.sign.buletooth

import android.support.v7.widget.RecyclerView
import com.lorsatix.template.data.DO.WorkParams
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.study.TBlueToothInfo
import com.lorsatix.ygzj.score.common.base.IListView
import com.lorsatix.ygzj.score.common.base.IPresenter

interface BluetoothContract {

    interface View : IListView {
        fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)
        fun onSaveResult(response: YgzjResponse<Any>?)
        fun hideLoading3()
        fun enableSubmitButton()
    }

    interface Presenter : IPresenter {

        fun updateDeviceList(deviceList: ArrayList<TBlueToothInfo>?)
        fun searchDevice(key: String)
        fun submitWork(params: WorkParams)
        fun refresh()
    }
}
