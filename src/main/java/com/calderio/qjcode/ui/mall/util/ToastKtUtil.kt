package com.calderio.qjcode.ui.mall.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows one short toast at a time on the main thread, cancelling the previous toast before
 * creating the next.
 */
object ToastKtUtil {
    val  handler = Handler(Looper.getMainLooper())
    private var toast:Toast? = null
    fun show(text:String?) {
        // Posting lets show be called from any thread.
        handler.post{
            if (toast == null) {
                toast = Toast.makeText(UiUtil.getContext(),text,Toast.LENGTH_SHORT)
            } else {
                toast!!.cancel()
                toast = Toast.makeText(UiUtil.getContext(),text,Toast.LENGTH_SHORT)
            }
            toast!!.show()
        }
    }

    fun cancel(){
        toast?.cancel()
    }
}
