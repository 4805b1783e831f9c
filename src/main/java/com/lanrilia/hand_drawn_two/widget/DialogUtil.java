package com.lanrilia.hand_drawn_two.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.ui.mine.activity.RechargeVipActivity;

/**
 * The app's small dialogs. Each returns the dialog unshown (except showChargeDialog, which shows
 * itself); the caller shows it and wires the cancel/confirm views it looks up by id.
 */
public class DialogUtil {

    /** Consent dialog of the first start: desc, cancel and confirm views; not cancelable. */
    public static Dialog showFirstPrivateTip(Activity activity) {
        Dialog dialog = create(activity, R.layout.dialog_first_private_tip);
        dialog.setCancelable(false);
        return dialog;
    }

    /** Asks whether to leave an editor without saving. */
    public static Dialog showBackConfirm(Activity activity) {
        return confirm(activity, "确定放弃当前编辑并退出吗？", "退出");
    }

    public static Dialog showDelete(Activity activity) {
        return confirm(activity, "确定删除该文件吗？", "删除");
    }

    /** Holds the et_dialog_save_voice_name field for the new name. */
    public static Dialog showRename(Activity activity) {
        return create(activity, R.layout.dialog_rename_file);
    }

    public static Dialog showMineChangeOutLogin(Activity activity) {
        return create(activity, R.layout.dialog_mine_out_login);
    }

    /** Tells why a permission is needed; its confirm opens the app's system settings page. */
    public static Dialog showPermission(final Context context, String msg) {
        final Dialog dialog = confirm(context, msg, "去设置");
        dialog.findViewById(R.id.tv_dialog_main_first_like_tip_cancel).setOnClickListener(v -> dialog.cancel());
        dialog.findViewById(R.id.tv_dialog_main_first_like_tip_confirm).setOnClickListener(v -> {
            dialog.cancel();
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null)));
        });
        return dialog;
    }

    /** Shows msg (e.g. the server's "余额不足" answer); its confirm opens the VIP purchase screen. */
    public static void showChargeDialog(final Activity activity, String msg) {
        final Dialog dialog = confirm(activity, msg, "去充值");
        dialog.findViewById(R.id.tv_dialog_main_first_like_tip_cancel).setOnClickListener(v -> dialog.cancel());
        dialog.findViewById(R.id.tv_dialog_main_first_like_tip_confirm).setOnClickListener(v -> {
            dialog.cancel();
            activity.startActivity(new Intent(activity, RechargeVipActivity.class));
        });
        dialog.show();
    }

    private static Dialog confirm(Context context, String message, String confirmText) {
        Dialog dialog = create(context, R.layout.dialog_tip_confirm);
        ((TextView) dialog.findViewById(R.id.tv_dialog_tip_message)).setText(message);
        ((TextView) dialog.findViewById(R.id.tv_dialog_main_first_like_tip_confirm)).setText(confirmText);
        return dialog;
    }

    /** A title-less dialog four fifths of the screen wide showing the layout. */
    private static Dialog create(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
