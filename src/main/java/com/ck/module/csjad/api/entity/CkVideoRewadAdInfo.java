/*
 * Holds the parameters for one reward-video request: ad slot id, user, reward, and game-side order
 * and role details. The order and role details are exported as a JSON extras object. Instances are
 * made either empty and filled by setters, or through the nested Builder, whose build() copies
 * every field at once. Because the Builder starts string fields at empty text, built objects hold
 * "" rather than null for anything left unset, except rewardName.
 */
package com.ck.module.csjad.api.entity;

import org.json.JSONObject;

public class CkVideoRewadAdInfo {
    private String codeId;
    private String userId;
    private int rewardAmount;
    private String rewardName;
    private String appTransNo;
    private int serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String appAttach;
    private String transExt;
    /**
     * Passed through unchanged into the extras under the key "sign"; nothing here computes or
     * checks it.
     */
    private String sign;

    public String getAppAttach() {
        return appAttach;
    }

    public String getAppTransNo() {
        return appTransNo;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getSign() {
        return sign;
    }

    public String getTransExt() {
        return transExt;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The outer setters let an object be changed after build(), and they store values as given,
     * null included.
     */
    public void setAppAttach(String appAttach) {
        this.appAttach = appAttach;
    }

    public void setAppTransNo(String appTransNo) {
        this.appTransNo = appTransNo;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTransExt(String transExt) {
        this.transExt = transExt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Fills a fresh JSONObject from the eight order and role fields only. codeId, userId,
     * rewardAmount and rewardName are never written. serverId goes in as a number and the rest as
     * strings.
     */
    public JSONObject toExtraJsonObj() {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json's put removes the key when the value is null. So a field set to null
            // through a setter is absent from the result, not JSON null, while Builder defaults
            // appear as "" values.
            jsonObject.put("app_trans_no",getAppTransNo());
            jsonObject.put("server_id",getServerId());
            jsonObject.put("server_name",getServerName());
            jsonObject.put("role_id",getRoleId());
            jsonObject.put("role_name",getRoleName());
            jsonObject.put("app_attach",getAppAttach());
            jsonObject.put("trans_ext",getTransExt());
            jsonObject.put("sign",getSign());
        } catch (Exception e) {

        }
        // Any exception during the puts is swallowed. The caller always gets an object, holding
        // whichever keys were put before the failure.
        return jsonObject;
    }

    /**
     * Lists all twelve fields in declaration order, with string values in single quotes.
     */
    @Override
    public String toString() {
        return "CkVideoRewadAdInfo{" +
                "codeId='" + codeId + '\'' +
                ", userId='" + userId + '\'' +
                ", rewardAmount=" + rewardAmount +
                ", rewardName='" + rewardName + '\'' +
                ", appTransNo='" + appTransNo + '\'' +
                ", serverId=" + serverId +
                ", serverName='" + serverName + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", appAttach='" + appAttach + '\'' +
                ", transExt='" + transExt + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }

    /**
     * Collects values through chained setters, each returning the same Builder, then copies them
     * into a new object in build().
     */
    public static class Builder {
        /**
         * Strings default to empty text, so toExtraJsonObj writes "" for values never set.
         */
        private String codeId = "";
        private String userId = "";

        private int rewardAmount;
        /**
         * Unlike the other strings, rewardName has no default and stays null until set.
         * rewardAmount and serverId start at 0.
         */
        private String rewardName;
        private String appTransNo = "";
        private int serverId = 0;
        private String serverName = "";
        private String roleId = "";
        private String roleName = "";
        private String appAttach = "";
        private String transExt = "";
        private String sign = "";

        public Builder setAppAttach(String appAttach) {
            this.appAttach = appAttach;
            return this;
        }

        public Builder setAppTransNo(String appTransNo) {
            this.appTransNo = appTransNo;
            return this;
        }

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRoleId(String roleId) {
            this.roleId = roleId;
            return this;
        }

        public Builder setRoleName(String roleName) {
            this.roleName = roleName;
            return this;
        }

        public Builder setServerId(int serverId) {
            this.serverId = serverId;
            return this;
        }

        public Builder setServerName(String serverName) {
            this.serverName = serverName;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public Builder setTransExt(String transExt) {
            this.transExt = transExt;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * These getters let callers read back pending values before build().
         */
        public String getAppAttach() {
            return appAttach;
        }

        public String getAppTransNo() {
            return appTransNo;
        }

        public String getCodeId() {
            return codeId;
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        public String getRewardName() {
            return rewardName;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getServerId() {
            return serverId;
        }

        public String getServerName() {
            return serverName;
        }

        public String getSign() {
            return sign;
        }

        public String getTransExt() {
            return transExt;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Each call returns a new object with the current values. One Builder can produce several
         * instances, and later setter calls do not change objects already built.
         */
        public CkVideoRewadAdInfo build() {
            CkVideoRewadAdInfo ckVideoRewadAdInfo = new CkVideoRewadAdInfo();
            ckVideoRewadAdInfo.codeId = codeId;
            ckVideoRewadAdInfo.userId = userId;
            ckVideoRewadAdInfo.rewardAmount = rewardAmount;
            ckVideoRewadAdInfo.rewardName = rewardName;
            ckVideoRewadAdInfo.appTransNo = this.appTransNo;
            ckVideoRewadAdInfo.serverId = this.serverId;
            ckVideoRewadAdInfo.serverName = this.serverName;
            ckVideoRewadAdInfo.roleId = this.roleId;
            ckVideoRewadAdInfo.roleName = this.roleName;
            ckVideoRewadAdInfo.appAttach = this.appAttach;
            ckVideoRewadAdInfo.transExt = this.transExt;
            ckVideoRewadAdInfo.sign = this.sign;
            return ckVideoRewadAdInfo;
        }
    }


}
