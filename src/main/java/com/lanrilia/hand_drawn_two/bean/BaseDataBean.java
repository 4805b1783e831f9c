package com.lanrilia.hand_drawn_two.bean;

/**
 * Reply of the account and member calls: code "200" on success, msg, and one data object.
 */
public class BaseDataBean {
    private String code;
    private String msg;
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

    /**
     * Login answers with the token; the member info call with the member state.
     */
    public static class Data {
        private String app_sso_token;
        private int memberFlag;
        private String memberType;
        private String vipExpirationTime;
        private int vipUsageCount;
        private long beforeLockCount;

        public String getApp_sso_token() {
            return app_sso_token;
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
    }
}
