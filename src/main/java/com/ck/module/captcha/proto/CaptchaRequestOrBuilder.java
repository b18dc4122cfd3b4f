package com.ck.module.captcha.proto;

public interface CaptchaRequestOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

    /**
     * <pre>
     *设备id
     * </pre>
     */
    String getDeviceId();

    /**
     * <pre>
     *设备id
     * </pre>
     */
    com.google.protobuf.ByteString
    getDeviceIdBytes();

    /**
     * <pre>
     *SDK 版本
     * </pre>
     */
    String getSdkVer();

    /**
     * <pre>
     *SDK 版本
     * </pre>
     */
    com.google.protobuf.ByteString
    getSdkVerBytes();

    /**
     * <pre>
     *运行环境
     * </pre>
     */
    float getRunEnv();

    /**
     * <pre>
     *背景图宽度
     * </pre>
     */
    float getBgWidth();

    /**
     * <pre>
     *上报os_type
     * </pre>
     */
    int getOsValue();

    /**
     * <pre>
     *上报os_type
     * </pre>
     */
    DataApiOsType getOs();

    /**
     * <pre>
     *操作类型
     * </pre>
     */
    int getActionValue();

    /**
     * <pre>
     *操作类型
     * </pre>
     */
    ActionType getAction();

    /**
     * <pre>
     *服务端token
     * </pre>
     */
    String getCaptToken();

    /**
     * <pre>
     *服务端token
     * </pre>
     */
    com.google.protobuf.ByteString
    getCaptTokenBytes();
}
