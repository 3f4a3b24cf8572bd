/*
 * Shows the header of the device settings list: the connected S5 device's name and an unpair
 * button. Tapping the button opens a confirmation dialog. Confirming calls unBind on
 * S5DeviceManager, then reports the bound item through the listener from setItemClickListener.
 * That listener must be set before the user taps, or the unbind happens with no notification.
 */
package com.seltetix.viewholder

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.seltetix.R
import com.seltetix.extension.displayName
import com.seltetix.manager.S5DeviceManager
import com.seltetix.model.FTSettingItem

class FTSettingsHeaderViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
): RecyclerView.ViewHolder(
    inflater.inflate(
    R.layout.view_holder_ft_settings_header,
    parent,
    false
)) {

    /**
     * This stays null until setItemClickListener is called, and it is read only when the dialog is
     * confirmed.
     */
    private var itemClickListener: ((FTSettingItem) -> Unit)? = null

    fun setItemClickListener(listener: (FTSettingItem) -> Unit) {
        itemClickListener = listener
    }

    fun bind(item: FTSettingItem) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val btnUnPair = itemView.findViewById<Button>(R.id.btnUnPair)

        // A new listener is attached on every bind and replaces the previous one, so the dialog
        // always captures the current item.
        btnUnPair.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val context = itemView.context
                val builder = AlertDialog.Builder(context)
                builder.setMessage("Do you really want to release this device?")
                    .setCancelable(true)
                    .setPositiveButton("Sure", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            S5DeviceManager.getInstance().unBind()
                            // This runs after unBind() returns, so the callback is ordered after
                            // the release request.
                            itemClickListener?.invoke(item)
                        }
                    })
                    .setNegativeButton("Cancel", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                        }
                    })
                val alert = builder.create()
                alert.setTitle(itemView.context.getString(R.string.app_name))
                alert.show()
            }
        })

        val connectedDevice = S5DeviceManager.getInstance().connectedDevice
        // With no connected device, the title keeps its layout text or the name left by a previous
        // bind.
        if(connectedDevice != null) {
            tvTitle.text = connectedDevice.displayName()
        }
    }
}
