/*
 * Runs a permission request behind two dialogs. requestPermission first asks j_2.d about the
 * activity and permissions; if that returns true it calls the callback at once, otherwise it shows
 * a non-cancelable dialog with the caller's message. Choosing 确定 passes the activity and
 * permissions into the j_2 chain with an anonymous d_2 listener. That listener's overrides b and a
 * either call the callback or open the second dialog built by showPermissionDeniedDialog.
 */
package com.zenreria.pickmedialib;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import d.c.a.d_2;
import d.c.a.j_2;

import java.util.List;

public class PermissionHelper {

    /**
     * Only success reaches the caller; on denial the code shows its own dialog instead, and
     * onGranted is not called.
     */
    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * 请求权限
     *
     * @param activity    调用的Activity
     * @param message     未授予权限时的提示信息
     * @param callback    已授予权限时的回调
     * @param permissions 需要请求的权限
     */
    public static void requestPermission(Activity activity, String message, PermissionCallback callback, String... permissions) {
        // When this returns true no dialog appears and onGranted runs synchronously, before
        // requestPermission returns; a null callback turns the call into a no-op.
        if (j_2.d(activity, permissions)) {
            // 已经授予权限，直接回调
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            // 未授予权限，尝试请求权限
            new QMUIDialog.MessageDialogBuilder(activity)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("权限")
                    .setMessage(message)
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction("确定", (dialog, index) -> {
                        dialog.dismiss();
                        j_2.l(activity)
                                .g(permissions)
                                .h(new d_2() {

                                    // Both overrides of this one listener share this flag, so at
                                    // most one denial dialog appears per request; it is set after
                                    // showing and never reset.
                                    boolean shown = false;

                                    @Override
                                    public void b(List<String> granted, boolean allGranted) {
                                        if (allGranted) {
                                            if (callback != null) {
                                                callback.onGranted();
                                            }
                                        } else {
                                            if (shown) {
                                                return;
                                            }
                                            showPermissionDeniedDialog(activity, granted);
                                            shown = true;
                                        }
                                    }

                                    @Override
                                    public void a(List<String> denied, boolean never) {
                                        if (shown) {
                                            return;
                                        }
                                        showPermissionDeniedDialog(activity, denied);
                                        shown = true;
                                    }
                                });
                    })
                    .show();
        }
    }

    /**
     * Unlike the first dialog, this one does not call setCancelable(false); 是 dismisses it and
     * hands the list to j_2.j, while 否 only dismisses.
     */
    private static void showPermissionDeniedDialog(Activity activity, List<String> list) {
        new QMUIDialog.MessageDialogBuilder(activity)
                .setMessage("未授予相关权限，功能无法正常使用，是否去授权？")
                .addAction("否", (dialog, index) -> dialog.dismiss())
                .addAction("是", (dialog, index) -> {
                    dialog.dismiss();
                    j_2.j(activity, list);
                })
                .show();
    }
}
