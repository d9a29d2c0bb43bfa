/*
 * Renders one Bluetooth device row in a list: createItemView inflates the row layout, and bindData
 * passes the VO to bind, which writes the name and shows the check icon only when selected is
 * true. VO equality and hash depend only on address, so two VOs for the same device match whatever
 * their name or selection.
 */
package com.lorsatix.ygzj.score.modules.study.sign.buletooth.item

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.finalteam.toolsfinal.StringUtils
import cn.nekocode.itempool.Item

import com.lorsatix.template.data.DO.study.TBlueToothInfo
import com.lorsatix.ygzj.score.R

import kotlinx.android.synthetic.main.study_item_bluetooth_info.view.*

class BluetoothInfoItem : Item<BluetoothInfoItem.VO>() {

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.study_item_bluetooth_info, parent, false)
        return view
    }

    override fun bindData(data: VO) {
        this.bind(data)
    }

    fun bind(vo: VO) {
        val itemView = viewHolder.itemView
        itemView.tvBluetoothName.text = StringUtils.P(vo.name)

        val ivChoose = itemView.ivChoose
        // A null selected counts as unselected, so the icon is GONE.
        ivChoose.visibility =
                if (vo.selected == true)
                    View.VISIBLE
                else View.GONE
    }

    class VO(var name: String?, var address: String?, var selected: Boolean?, val data: Any?) {
        companion object {
            /**
             * Every VO built from a TBlueToothInfo starts unselected and keeps the source record
             * in data.
             */
            fun fromInfo(vo: TBlueToothInfo) = VO(vo.deviceName, vo.deviceAddr, false, vo)
        }

        override fun equals(other: Any?): Boolean {
            return if (other is VO) {
                // TextUtils.equals treats two null addresses as equal, which matches hashCode
                // returning 0 for a null address.
                TextUtils.equals(this.address, other.address)
            } else super.equals(other)
        }

        override fun hashCode(): Int {
            return address?.hashCode() ?: 0
        }
    }
}
