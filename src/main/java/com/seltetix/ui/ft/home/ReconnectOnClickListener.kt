/*
 * Dialog button listener that asks the shared S5DeviceManager to reconnect on each click.
 */
package com.seltetix.ui.ft.home

import android.content.DialogInterface

import com.seltetix.manager.S5DeviceManager

internal object ReconnectOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        S5DeviceManager.getInstance().reconnect()
    }
}
