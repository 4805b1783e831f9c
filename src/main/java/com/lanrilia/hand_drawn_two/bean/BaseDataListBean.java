/*
 * Holds the reply of several backend calls, which Gson decodes directly into the private fields
 * because the class has getters only. Data merges the field groups of all those replies into one
 * flat object. A reply fills its own group and leaves every other String null and every int or
 * long 0. A 0 in memberFlag or appVersionCode can therefore be either a real 0 or a field the
 * reply never carried.
 */
package com.lanrilia.hand_drawn_two.bean;

/**
 * Reply of the start-up, user information, update, question and contact calls. Each call fills
 * only its own fields of data.
 */
public class BaseDataListBean {
    /**
     * Kept as a String, so it is compared as text. A reply without a code field leaves it null.
     */
    private String code;
    private String msg;
    /**
     * Null when the reply has no data object, so check getData() for null before reading any
     * field.
     */
    private Data data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        // pay status
        private String paySwitch;
        private String aliSwitch;
        private String wxSwitch;
        private String appAdvertisingId;
        private String appAdvertisingOpeningScreenId;
        // user information
        private String phonenumber;
        private String userName;
        private int memberFlag;
        private String memberType;
        private String vipExpirationTime;
        private int vipUsageCount;
        private long beforeLockCount;
        // app update
        private int appVersionCode;
        private String appVersionName;
        private String appDescription;
        private String appDownloadUrl;
        private String updateSwitch;
        // contact info
        private String contactPhone;
        private String contactEmail;
        private String contactQq;

        public String getPaySwitch() {
            return paySwitch;
        }

        public String getAliSwitch() {
            return aliSwitch;
        }

        public String getWxSwitch() {
            return wxSwitch;
        }

        public String getAppAdvertisingId() {
            return appAdvertisingId;
        }

        public String getAppAdvertisingOpeningScreenId() {
            return appAdvertisingOpeningScreenId;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getUserName() {
            return userName;
        }

        public int getMemberFlag() {
            return memberFlag;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getVipExpirationTime() {
            return vipExpirationTime;
        }

        public int getVipUsageCount() {
            return vipUsageCount;
        }

        public long getBeforeLockCount() {
            return beforeLockCount;
        }

        public int getAppVersionCode() {
            return appVersionCode;
        }

        public String getAppVersionName() {
            return appVersionName;
        }

        public String getAppDescription() {
            return appDescription;
        }

        public String getAppDownloadUrl() {
            return appDownloadUrl;
        }

        public String getUpdateSwitch() {
            return updateSwitch;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public String getContactQq() {
            return contactQq;
        }
    }
}
