package com.lanrilia.hand_drawn_two.global;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;
import com.lanrilia.hand_drawn_two.database.greenDao.db.DaoMaster;
import com.lanrilia.hand_drawn_two.database.greenDao.db.DaoSession;
import com.lanrilia.hand_drawn_two.utils.PreferenceUtils;

/**
 * Holds the process-wide state: the login token ("" when logged out), the switches from the
 * server and the user's member state. The switches and member state are set by SplashActivity and
 * MineFragment from server replies; only the token and the ad ids are kept in preferences.
 */
public class MyApplication extends Application {

    public static Context context;
    public static String access_token = "";
    /** Pay module switch from the server: 1 on, 0 off. On until the server says otherwise. */
    public static int openVip = 1;
    /** Member flag of the logged-in user: 1 VIP, 0 not. */
    public static int isVip = 0;
    public static String memberType = "";
    /** The "painting" config: 1 when AI drawing is open. */
    public static int drawSwitch = 0;
    public static boolean aliSwitch = false;
    public static boolean wxSwitch = false;
    /** SplashActivity sets up the SDKs after consent while this is true. */
    public static boolean firstOpen = true;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        access_token = PreferenceUtils.getString(this, "token", "");
        AppConstant.APP_AD_ID = PreferenceUtils.getString(this, "APP_AD_ID", "");
        AppConstant.APP_AD_SPLASH_ID = PreferenceUtils.getString(this, "APP_AD_SPLASH_ID", "");
        Utils.init(this);
        DialogX.init(this);
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "hand_drawn.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static boolean getOpenVip() {
        return openVip == 1;
    }

    public static boolean getVip() {
        return isVip == 1;
    }

    public static String getMemberType() {
        return memberType;
    }

    public static boolean getOpenDraw() {
        return drawSwitch == 1;
    }

    /**
     * Ads are open once the server has given an ad id.
     */
    public static boolean getAdOpen() {
        return !TextUtils.isEmpty(AppConstant.APP_AD_ID);
    }

    /**
     * 0: a VIP, plays everything; 1: not logged in; 2: logged in but not a VIP.
     */
    public static int checkMember() {
        if (TextUtils.isEmpty(access_token)) {
            return 1;
        }
        return getVip() ? 0 : 2;
    }
}
