package com.lanrilia.hand_drawn_two.bean;

/**
 * Reply of getConfigData: the value of the asked config key.
 */
public class ConfigData {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String configValue;

        public String getConfigValue() {
            return configValue;
        }
    }
}
