/* Plain stand-in for the ad SDK, which no registry serves: only the members that the library calls. */
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public class MediationConfig {
    /**
     * The segment user info is stored but has no getter, so in this stub it reaches nothing,
     * unlike the SDK, which reads it.
     */
    private MediationConfigUserInfoForSegment userInfoForSegment;
    private JSONObject customLocalConfig;

    public JSONObject getCustomLocalConfig() {
        return customLocalConfig;
    }

    public static class Builder {
        private final MediationConfig config = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
            config.userInfoForSegment = userInfo;
            return this;
        }

        public Builder setCustomLocalConfig(JSONObject customLocalConfig) {
            config.customLocalConfig = customLocalConfig;
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }
}
