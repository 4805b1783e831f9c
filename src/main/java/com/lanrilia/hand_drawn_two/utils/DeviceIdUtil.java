package com.lanrilia.hand_drawn_two.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The id sent as "deviceUniqueCode": ANDROID_ID, or when the device has none a random id made once
 * and kept in preferences ("device_id").
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        String id = PreferenceUtils.getString(context, "device_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            PreferenceUtils.putString(context, "device_id", id);
        }
        return id;
    }
}
