// Plain stand-in for the Qiyu (NetEase) customer-service SDK's com.qiyukf.unicorn.api.Unicorn: no chat service is
// reached; opening the service window shows a dialog saying online service is not available.
package com.qiyukf.unicorn.api;

import android.app.AlertDialog;
import android.content.Context;

public class Unicorn {
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("在线客服暂不可用，请稍后再试。")
                .setPositiveButton("确定", null)
                .show();
    }
}
