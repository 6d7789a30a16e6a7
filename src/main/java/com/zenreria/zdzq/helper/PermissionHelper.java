/*
 * Runs a callback once the requested permissions are held, and otherwise asks for them after
 * explaining why. If j_2.d returns true for the activity and permissions, the callback runs at
 * once. Otherwise a non-cancelable dialog shows explainInfo, and only its confirm action builds a
 * j_2 request with a d_2 listener. When that listener reports all granted, the callback runs. Any
 * other first result opens a second dialog whose confirm passes the reported list to j_2.j.
 */
package com.zenreria.zdzq.helper;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import d.c.a.d_2;
import d.c.a.j_2;

import java.util.List;

public class PermissionHelper {
    /**
     * 请求所需权限
     *
     * @param activity    activity
     * @param explainInfo 如果所需权限没有被授予，向用户解释所需权限
     * @param callback    授予权限回调
     * @param permissions 所需权限
     */
    public static void requestPermissions(final Activity activity, String explainInfo, final PermissionCallback callback, final String... permissions) {
        if (j_2.d(activity, permissions)) {
            if (callback != null) // 全部权限都已被授予
            {
                callback.onGranted();
            }
        } else // 否则，先解释再请求所需权限
        {
            // Outside taps and back presses cannot close this dialog. Its cancel action only
            // dismisses it, so the callback is never called and the caller gets no signal.
            new QMUIDialog.MessageDialogBuilder(activity).setCancelable(false).setCanceledOnTouchOutside(false).setTitle("权限").setMessage(explainInfo)
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction("确定", (dialog, index) ->{
                                dialog.dismiss();

                                j_2 permissionRequest = j_2.l(activity);
                                permissionRequest.g(permissions);
                                permissionRequest.h(new d_2() {
                                    // Kept per request, so only the first result that is not
                                    // all-granted, from either b or a, opens the follow-up dialog.
                                    // For example, a partial grant reported by b followed by a
                                    // denial in a shows one dialog, not two.
                                    boolean handled = false;

                                    @Override
                                    public void b(List<String> granted, boolean allGranted) {
                                        if (allGranted)
                                        {
                                            // This path ignores handled, so onGranted still runs
                                            // even if a follow-up dialog was already shown for
                                            // this request.
                                            if (callback != null) {
                                                callback.onGranted();
                                            }
                                            // 所有权限均被授予，调用相应功能
                                        }
                                        else if (!handled)
                                        {
                                            // 未全部授予，展示去授权dialog
                                            showGoToSettingsDialog(activity, granted);
                                            handled = true;
                                        }
                                    }

                                    @Override
                                    public void a(List<String> denied, boolean never) {
                                        if (!handled) {
                                            // 权限被拒绝，展示去授权dialog
                                            showGoToSettingsDialog(activity, denied);
                                            handled = true;
                                        }
                                    }
                                });
                            }
                    ).show();
        }
    }
    /**
     * 授权回调
     */
    public interface PermissionCallback
    {
        /**
         * Takes no arguments; only the all-granted paths call it.
         */
        void onGranted();
    }

    private static void showGoToSettingsDialog(Activity activity, final List<String> denied)
    {
        new QMUIDialog.MessageDialogBuilder(activity).setMessage("未授予相关权限，功能无法正常使用，是否去授权？")
                .addAction("否", (dialog, index) -> dialog.dismiss())
                .addAction("是", (dialog, index) ->
                {   dialog.dismiss();
                    // Hands the activity and the list given to this dialog to j_2.j; the "否"
                    // action only dismisses the dialog.
                    j_2.j(activity, denied);
                }).show();
    }

}
