/*
 * Protobuf enum of client operating systems, matched to the enum descriptor at index 0 of
 * CaptchaCheckClassOuter's file. It follows the same number, ordinal and descriptor rules as
 * ActionType, with UNRECOGNIZED standing for numbers outside 0..4.
 */
package com.ck.module.captcha.proto;

/**
 * Protobuf enum {@code DataAPiOsType}
 */
public enum DataApiOsType
        implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>ANDROID = 1;</code>
     */
    ANDROID(1),
    /**
     * <code>IOS = 2;</code>
     */
    IOS(2),
    /**
     * <code>OTHER = 3;</code>
     */
    OTHER(3),
    /**
     * <code>WINDOWS = 4;</code>
     */
    WINDOWS(4),
    /**
     * Has no wire number: getNumber throws for it and forNumber never returns it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>ANDROID = 1;</code>
     */
    public static final int ANDROID_VALUE = 1;
    /**
     * <code>IOS = 2;</code>
     */
    public static final int IOS_VALUE = 2;
    /**
     * <code>OTHER = 3;</code>
     */
    public static final int OTHER_VALUE = 3;
    /**
     * <code>WINDOWS = 4;</code>
     */
    public static final int WINDOWS_VALUE = 4;


    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static DataApiOsType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * For example, 1 gives ANDROID and 4 gives WINDOWS, while 5 or any negative number gives null.
     */
    public static DataApiOsType forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN;
            case 1: return ANDROID;
            case 2: return IOS;
            case 3: return OTHER;
            case 4: return WINDOWS;
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<DataApiOsType>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Lookup map for protobuf parsing; it delegates to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            DataApiOsType> internalValueMap  = new DataApiOsTypeEnumLiteMap();

    @Override
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
    getValueDescriptor() {
        // Ordinal lookup, so the constants must keep the order of the descriptor's values.
        return getDescriptor().getValues().get(ordinal());
    }

    @Override
    public final com.google.protobuf.Descriptors.EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }

    public static final com.google.protobuf.Descriptors.EnumDescriptor
    getDescriptor() {
        // Index 0 is the first enum declared in the file; ActionType uses index 1.
        return CaptchaCheckClassOuter.getDescriptor().getEnumTypes().get(0);
    }

    private static final DataApiOsType[] VALUES_CACHE = values();

    public static DataApiOsType valueOf(
            com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        // Only descriptors of this exact enum type are accepted; index -1 then maps to
        // UNRECOGNIZED, and any other index picks by position, e.g. 2 gives IOS.
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        return VALUES_CACHE[desc.getIndex()];
    }

    /**
     * Wire number fixed per constant.
     */
    private final int value;

    private DataApiOsType(int value) {
        this.value = value;
    }

}
