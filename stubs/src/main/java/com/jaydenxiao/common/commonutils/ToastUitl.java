package com.jaydenxiao.common.commonutils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** Stand-in for the jaydenxiao common library's ToastUitl (not served by any registry): toasts on the application context. */
public class ToastUitl {
    public static void showShort(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show();
    }
}
