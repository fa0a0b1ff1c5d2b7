/*
 * Enum singleton INSTANCE that shows short toasts from string resource ids. onMessageCenter
 * differs only by centring the toast with zero x and y offsets.
 */
package com.privenex.common.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public enum ToastManager {
    INSTANCE;

    public void onMessage(Context oContext, int nResId) {
        Toast.makeText(oContext, nResId, Toast.LENGTH_SHORT).show();
    }

    public void onMessageCenter(Context oContext, int nResId) {
        Toast oToast = Toast.makeText(oContext, nResId, Toast.LENGTH_SHORT);
        oToast.setGravity(Gravity.CENTER, 0, 0);
        oToast.show();
    }
}
