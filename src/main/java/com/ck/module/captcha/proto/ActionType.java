/*
 * Protobuf enum of the user actions that need verification, pairing each constant with its wire
 * number and with the value at the same position in the enum descriptor at index 1 of
 * CaptchaCheckClassOuter's file. forNumber maps numbers to constants and getNumber maps back. The
 * descriptor methods rely on declaration order matching descriptor order, and UNRECOGNIZED stands
 * for a number outside the known set, with no number of its own.
 */
package com.ck.module.captcha.proto;

/**
 * Protobuf enum {@code ActionType}
 */
public enum ActionType
        implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>ACTION_UNKNOWN = 0;</code>
     */
    ACTION_UNKNOWN(0),
    /**
     * 访客注册
     *
     * <code>REG_VISITOR = 1;</code>
     */
    REG_VISITOR(1),
    /**
     * 新账号注册
     *
     * <code>REG_ACCOUNT = 2;</code>
     */
    REG_ACCOUNT(2),
    /**
     * 手机注册
     *
     * <code>REG_MOBILE = 3;</code>
     */
    REG_MOBILE(3),
    /**
     * 登录
     *
     * <code>LOGIN = 4;</code>
     */
    LOGIN(4),
    /**
     * 短信验证码注册
     *
     * <code>SMS_REG = 5;</code>
     */
    SMS_REG(5),
    /**
     * 换绑
     *
     * <code>SMS_CHANGE_BIND = 6;</code>
     */
    SMS_CHANGE_BIND(6),
    /**
     * 找回密码
     *
     * <code>SMS_FIND_PWD = 7;</code>
     */
    SMS_FIND_PWD(7),
    /**
     * 修改登录密码
     *
     * <code>SMS_UPDATE_PWD = 8;</code>
     */
    SMS_UPDATE_PWD(8),
    /**
     * 验证手机号
     *
     * <code>SMS_VERIFY = 9;</code>
     */
    SMS_VERIFY(9),
    /**
     * 确认手机号
     *
     * <code>SMS_CONFIRM = 10;</code>
     */
    SMS_CONFIRM(10),
    /**
     * 短信验证码解绑
     *
     * <code>SMS_UNBIND = 11;</code>
     */
    SMS_UNBIND(11),
    /**
     * 短信验证码绑定
     *
     * <code>SMS_BIND = 12;</code>
     */
    SMS_BIND(12),
    /**
     * 短信验证码登录
     *
     * <code>SMS_LOGIN = 13;</code>
     */
    SMS_LOGIN(13),
    /**
     * 一键登录
     *
     * <code>ONE_CLICK_LOGIN = 14;</code>
     */
    ONE_CLICK_LOGIN(14),
    /**
     * 账号登录
     *
     * <code>ACCOUNT_LOGIN = 15;</code>
     */
    ACCOUNT_LOGIN(15),
    /**
     * 静默登录
     *
     * <code>AUTO_LOGIN = 16;</code>
     */
    AUTO_LOGIN(16),
    /**
     * 绑定登录
     *
     * <code>BIND_LOGIN = 17;</code>
     */
    BIND_LOGIN(17),
    /**
     * Sentinel with no descriptor value; its -1 is never returned, because getNumber throws for it
     * and forNumber never yields it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>ACTION_UNKNOWN = 0;</code>
     */
    public static final int ACTION_UNKNOWN_VALUE = 0;
    /**
     * 访客注册
     *
     * <code>REG_VISITOR = 1;</code>
     */
    public static final int REG_VISITOR_VALUE = 1;
    /**
     * 新账号注册
     *
     * <code>REG_ACCOUNT = 2;</code>
     */
    public static final int REG_ACCOUNT_VALUE = 2;
    /**
     * 手机注册
     *
     * <code>REG_MOBILE = 3;</code>
     */
    public static final int REG_MOBILE_VALUE = 3;
    /**
     * 登录
     *
     * <code>LOGIN = 4;</code>
     */
    public static final int LOGIN_VALUE = 4;
    /**
     * 短信验证码注册
     *
     * <code>SMS_REG = 5;</code>
     */
    public static final int SMS_REG_VALUE = 5;
    /**
     * 换绑
     *
     * <code>SMS_CHANGE_BIND = 6;</code>
     */
    public static final int SMS_CHANGE_BIND_VALUE = 6;
    /**
     * 找回密码
     *
     * <code>SMS_FIND_PWD = 7;</code>
     */
    public static final int SMS_FIND_PWD_VALUE = 7;
    /**
     * 修改登录密码
     *
     * <code>SMS_UPDATE_PWD = 8;</code>
     */
    public static final int SMS_UPDATE_PWD_VALUE = 8;
    /**
     * 验证手机号
     *
     * <code>SMS_VERIFY = 9;</code>
     */
    public static final int SMS_VERIFY_VALUE = 9;
    /**
     * 确认手机号
     *
     * <code>SMS_CONFIRM = 10;</code>
     */
    public static final int SMS_CONFIRM_VALUE = 10;
    /**
     * 短信验证码解绑
     *
     * <code>SMS_UNBIND = 11;</code>
     */
    public static final int SMS_UNBIND_VALUE = 11;
    /**
     * 短信验证码绑定
     *
     * <code>SMS_BIND = 12;</code>
     */
    public static final int SMS_BIND_VALUE = 12;
    /**
     * 短信验证码登录
     *
     * <code>SMS_LOGIN = 13;</code>
     */
    public static final int SMS_LOGIN_VALUE = 13;
    /**
     * 一键登录
     *
     * <code>ONE_CLICK_LOGIN = 14;</code>
     */
    public static final int ONE_CLICK_LOGIN_VALUE = 14;
    /**
     * 账号登录
     *
     * <code>ACCOUNT_LOGIN = 15;</code>
     */
    public static final int ACCOUNT_LOGIN_VALUE = 15;
    /**
     * 静默登录
     *
     * <code>AUTO_LOGIN = 16;</code>
     */
    public static final int AUTO_LOGIN_VALUE = 16;
    /**
     * 绑定登录
     *
     * <code>BIND_LOGIN = 17;</code>
     */
    public static final int BIND_LOGIN_VALUE = 17;


    /**
     * Returns the wire number given at construction, e.g. 13 for SMS_LOGIN; calling it on
     * UNRECOGNIZED throws IllegalArgumentException.
     */
    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ActionType valueOf(int value) {
        // Same lookup as forNumber, so it also returns null for unknown numbers.
        return forNumber(value);
    }

    /**
     * Maps a wire number to its constant: 13 gives SMS_LOGIN, while 18 or -1 give null rather than
     * UNRECOGNIZED, so callers must handle null.
     */
    public static ActionType forNumber(int value) {
        switch (value) {
            case 0: return ACTION_UNKNOWN;
            case 1: return REG_VISITOR;
            case 2: return REG_ACCOUNT;
            case 3: return REG_MOBILE;
            case 4: return LOGIN;
            case 5: return SMS_REG;
            case 6: return SMS_CHANGE_BIND;
            case 7: return SMS_FIND_PWD;
            case 8: return SMS_UPDATE_PWD;
            case 9: return SMS_VERIFY;
            case 10: return SMS_CONFIRM;
            case 11: return SMS_UNBIND;
            case 12: return SMS_BIND;
            case 13: return SMS_LOGIN;
            case 14: return ONE_CLICK_LOGIN;
            case 15: return ACCOUNT_LOGIN;
            case 16: return AUTO_LOGIN;
            case 17: return BIND_LOGIN;
            default: return null;
        }
    }

    /**
     * Shared map that protobuf uses to look up constants by number; it delegates to forNumber and
     * so also returns null for unknown numbers.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<ActionType>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            ActionType> internalValueMap  = new ActionTypeEnumLiteMap();

    @Override
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
    getValueDescriptor() {
        // Looks up by ordinal, so moving, inserting or removing a constant without matching the
        // descriptor returns the wrong value descriptor.
        return getDescriptor().getValues().get(ordinal());
    }
    @Override
    public final com.google.protobuf.Descriptors.EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
    getDescriptor() {
        // Index 1 selects the second enum in the file's declaration order; DataApiOsType uses
        // index 0.
        return com.ck.module.captcha.proto.CaptchaCheckClassOuter.getDescriptor().getEnumTypes().get(1);
    }

    /**
     * values() is copied once here, so valueOf(EnumValueDescriptor) indexes an existing array
     * instead of cloning one per call.
     */
    private static final ActionType[] VALUES_CACHE = values();
    public static ActionType valueOf(
            com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        // Rejects descriptors of any other enum type, compared by identity.
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        // A descriptor index of -1 maps to UNRECOGNIZED; any other index picks the constant at
        // that position, e.g. index 4 gives LOGIN.
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        return VALUES_CACHE[desc.getIndex()];
    }

    /**
     * Wire number fixed per constant at construction.
     */
    private final int value;

    private ActionType(int value) {
        this.value = value;
    }

}
