/*
 * Mutable builder for the CaptchaRequest protobuf message, which has seven proto3 scalar fields:
 * device id, SDK version and token as strings, runEnv and bgWidth as floats, and os and action as
 * enum numbers. Setters store a value and call onChanged, and build or buildPartial copies every
 * field into a new CaptchaRequest. A string field holds either a String or a ByteString, and each
 * getter converts it to the form it returns and caches that form back in the field. mergeRequest
 * and the stream mergeFrom copy only fields that differ from their defaults.
 */
package com.ck.module.captcha.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder for {@link CaptchaRequest}.
 */
public final class CaptchaRequestBuilder extends
        GeneratedMessageV3.Builder<CaptchaRequestBuilder> implements
        CaptchaRequestOrBuilder {
    /**
     * <pre>
     *设备id
     * </pre>
     */
    private java.lang.Object deviceId_ = "";
    /**
     * <pre>
     *SDK 版本
     * </pre>
     */
    private java.lang.Object sdkVer_ = "";
    /**
     * <pre>
     *运行环境
     * </pre>
     */
    private float runEnv_;
    /**
     * <pre>
     *背景图宽度
     * </pre>
     */
    private float bgWidth_;
    /**
     * <pre>
     *上报os_type
     * </pre>
     */
    private int os_ = 0;
    /**
     * <pre>
     *操作类型
     * </pre>
     */
    private int action_ = 0;
    /**
     * <pre>
     *服务端token
     * </pre>
     */
    private java.lang.Object captToken_ = "";

    /**
     * The constructor is package-private, so only code in the proto package can create a builder.
     */
    CaptchaRequestBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * Descriptor shared with the message class; the reflective setters and the accessor table
     * below depend on it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return CaptchaCheckClassOuter.internal_static_com_starjoys_module_captcha_bean_SlideCaptcha_descriptor;
    }

    private void maybeForceBuilderInitialization() {
        // no nested message fields, so no field builders to create
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
        return getDescriptor();
    }

    /**
     * Binds the reflective field accessors to CaptchaRequest and this builder;
     * ensureFieldAccessorsInitialized sets them up on first use.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return CaptchaCheckClassOuter.internal_static_com_starjoys_module_captcha_bean_SlideCaptcha_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        CaptchaRequest.class, CaptchaRequestBuilder.class);
    }

    /**
     * Resets every field to its proto3 default: empty strings, 0F floats, and enum number 0 for os
     * and action.
     */
    @Override
    public CaptchaRequestBuilder clear() {
        super.clear();
        deviceId_ = "";
        sdkVer_ = "";
        runEnv_ = 0F;
        bgWidth_ = 0F;
        os_ = 0;
        action_ = 0;
        captToken_ = "";
        return this;
    }

    @Override
    public CaptchaRequestBuilder clone() {
        return super.clone();
    }

    /**
     * Any float is stored as given; a value of 0F is later treated as unset by mergeRequest.
     */
    public CaptchaRequestBuilder setRunEnv(float value) {

        runEnv_ = value;
        onChanged();
        return this;
    }

    /**
     * These reflective methods pass straight to GeneratedMessageV3.Builder and only narrow the
     * return type.
     */
    @Override
    public CaptchaRequestBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
    }

    @Override
    public CaptchaRequestBuilder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
    }

    @Override
    public CaptchaRequestBuilder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
    }

    @Override
    public CaptchaRequestBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
    }

    @Override
    public CaptchaRequestBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
    }

    @Override
    public CaptchaRequest getDefaultInstanceForType() {
        return CaptchaRequest.getDefaultInstance();
    }

    /**
     * isInitialized is constant true, so this check never throws and build returns the same result
     * as buildPartial.
     */
    @Override
    public CaptchaRequest build() {
        CaptchaRequest result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Copies field references, not contents. Strings and ByteStrings are immutable, so later
     * changes to the builder do not reach the built message.
     */
    @Override
    public CaptchaRequest buildPartial() {
        CaptchaRequest result = new CaptchaRequest(this);
        result.deviceId_ = deviceId_;
        result.sdkVer_ = sdkVer_;
        result.runEnv_ = runEnv_;
        result.bgWidth_ = bgWidth_;
        result.os_ = os_;
        result.action_ = action_;
        result.captToken_ = captToken_;
        onBuilt();
        return result;
    }

    /**
     * Rejects null, then runs CaptchaRequest.validateDeviceIdBytes before storing the ByteString;
     * it is decoded to a String only when getDeviceId is called.
     */
    public CaptchaRequestBuilder setDeviceIdBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        CaptchaRequest.validateDeviceIdBytes(value);

        deviceId_ = value;
        onChanged();
        return this;
    }

    /**
     * <pre>
     *SDK 版本
     * </pre>
     */
    @Override
    public java.lang.String getSdkVer() {
        // A ByteString is decoded as UTF-8 and the String replaces it in the field, so later calls
        // return the cached String.
        java.lang.Object ref = sdkVer_;
        if (!(ref instanceof java.lang.String)) {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            sdkVer_ = s;
            return s;
        } else {
            return (java.lang.String) ref;
        }
    }

    /**
     * <pre>
     *SDK 版本
     * </pre>
     */
    @Override
    public ByteString
    getSdkVerBytes() {
        // Inverse of getSdkVer. A String is encoded to UTF-8 and cached as bytes, so alternating
        // calls to the two getters convert back and forth each time.
        java.lang.Object ref = sdkVer_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            sdkVer_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     *服务端token
     * </pre>
     */
    @Override
    public java.lang.String getCaptToken() {
        // Same String caching as getSdkVer, applied to the token.
        java.lang.Object ref = captToken_;
        if (!(ref instanceof java.lang.String)) {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            captToken_ = s;
            return s;
        } else {
            return (java.lang.String) ref;
        }
    }

    /**
     * Resets runEnv to 0F, the value mergeRequest skips.
     */
    public CaptchaRequestBuilder clearRunEnv() {

        runEnv_ = 0F;
        onChanged();
        return this;
    }

    public CaptchaRequestBuilder clearOs() {

        os_ = 0;
        onChanged();
        return this;
    }

    public CaptchaRequestBuilder clearAction() {

        action_ = 0;
        onChanged();
        return this;
    }

    /**
     * The cleared value is taken from the default instance's token rather than written as a
     * literal.
     */
    public CaptchaRequestBuilder clearCaptToken() {

        captToken_ = CaptchaRequest.getDefaultInstance().getCaptToken();
        onChanged();
        return this;
    }

    @Override
    public final CaptchaRequestBuilder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Parses one message from the stream and merges it into this builder. If parsing fails,
     * finally still merges the partly read message before the IOException is rethrown, so the
     * builder can keep fields from truncated input.
     */
    @Override
    public CaptchaRequestBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        CaptchaRequest parsedMessage = null;
        try {
            parsedMessage = CaptchaRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (CaptchaRequest) e.getUnfinishedMessage();
            throw e.unwrapIOException();
        } finally {
            if (parsedMessage != null) {
                mergeRequest(parsedMessage);
            }
        }
        return this;
    }

    /**
     * <pre>
     *设备id
     * </pre>
     */
    @Override
    public java.lang.String getDeviceId() {
        // Same lazy String caching as getSdkVer, applied to the device id.
        java.lang.Object ref = deviceId_;
        if (!(ref instanceof java.lang.String)) {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            deviceId_ = s;
            return s;
        } else {
            return (java.lang.String) ref;
        }
    }

    /**
     * <pre>
     *设备id
     * </pre>
     */
    @Override
    public ByteString
    getDeviceIdBytes() {
        java.lang.Object ref = deviceId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            deviceId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     *设备id
     * </pre>
     */
    public CaptchaRequestBuilder setDeviceId(
            java.lang.String value) {
        // A null argument throws NullPointerException instead of being stored; this String form
        // skips the byte validation that setDeviceIdBytes performs.
        if (value == null) {
            throw new NullPointerException();
        }

        deviceId_ = value;
        onChanged();
        return this;
    }

    public CaptchaRequestBuilder clearDeviceId() {

        deviceId_ = CaptchaRequest.getDefaultInstance().getDeviceId();
        onChanged();
        return this;
    }

    /**
     * <pre>
     *SDK 版本
     * </pre>
     */
    public CaptchaRequestBuilder setSdkVer(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        sdkVer_ = value;
        onChanged();
        return this;
    }

    public CaptchaRequestBuilder clearSdkVer() {

        sdkVer_ = CaptchaRequest.getDefaultInstance().getSdkVer();
        onChanged();
        return this;
    }

    public CaptchaRequestBuilder setSdkVerBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The bytes are validated before they replace the current value, so a rejected value
        // leaves the field unchanged.
        CaptchaRequest.validateSdkVerBytes(value);

        sdkVer_ = value;
        onChanged();
        return this;
    }

    /**
     * <pre>
     *运行环境
     * </pre>
     */
    @Override
    public float getRunEnv() {
        return runEnv_;
    }

    /**
     * <pre>
     *背景图宽度
     * </pre>
     */
    @Override
    public float getBgWidth() {
        return bgWidth_;
    }

    public CaptchaRequestBuilder setBgWidth(float value) {

        bgWidth_ = value;
        onChanged();
        return this;
    }

    public CaptchaRequestBuilder clearBgWidth() {

        bgWidth_ = 0F;
        onChanged();
        return this;
    }

    /**
     * <pre>
     *上报os_type
     * </pre>
     */
    @Override
    public int getOsValue() {
        return os_;
    }

    /**
     * <pre>
     *上报os_type
     * </pre>
     */
    public CaptchaRequestBuilder setOsValue(int value) {
        // Stores any int without checking it against DataApiOsType; getOs then reports
        // UNRECOGNIZED for numbers the enum does not know.
        os_ = value;
        onChanged();
        return this;
    }

    /**
     * <pre>
     *上报os_type
     * </pre>
     */
    @Override
    public DataApiOsType getOs() {
        // valueOf returns null for an unknown number, and that null is mapped to UNRECOGNIZED so
        // callers never see null.
        DataApiOsType result = DataApiOsType.valueOf(os_);
        return result == null ? DataApiOsType.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     *上报os_type
     * </pre>
     */
    public CaptchaRequestBuilder setOs(DataApiOsType value) {
        if (value == null) {
            throw new NullPointerException();
        }

        os_ = value.getNumber();
        onChanged();
        return this;
    }

    /**
     * <pre>
     *操作类型
     * </pre>
     */
    @Override
    public int getActionValue() {
        return action_;
    }

    /**
     * <pre>
     *操作类型
     * </pre>
     */
    public CaptchaRequestBuilder setActionValue(int value) {
        // Like setOsValue, this stores any number; getAction maps unknown ones to UNRECOGNIZED.
        action_ = value;
        onChanged();
        return this;
    }

    /**
     * <pre>
     *操作类型
     * </pre>
     */
    @Override
    public ActionType getAction() {
        ActionType result = ActionType.valueOf(action_);
        return result == null ? ActionType.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     *操作类型
     * </pre>
     */
    public CaptchaRequestBuilder setAction(ActionType value) {
        if (value == null) {
            throw new NullPointerException();
        }

        // Stores the enum's number, so ACTION_UNKNOWN from parseAction is kept like any other
        // constant.
        action_ = value.getNumber();
        onChanged();
        return this;
    }

    /**
     * <pre>
     *服务端token
     * </pre>
     */
    @Override
    public ByteString
    getCaptTokenBytes() {
        java.lang.Object ref = captToken_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            captToken_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     *服务端token
     * </pre>
     */
    public CaptchaRequestBuilder setCaptToken(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        captToken_ = value;
        onChanged();
        return this;
    }

    public CaptchaRequestBuilder setCaptTokenBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        CaptchaRequest.validateCaptTokenBytes(value);

        captToken_ = value;
        onChanged();
        return this;
    }

    /**
     * Uses the typed merge for a CaptchaRequest and falls back to reflective merging for any other
     * message type.
     */
    @Override
    public CaptchaRequestBuilder mergeFrom(Message other) {
        if (other instanceof CaptchaRequest) {
            return mergeRequest((CaptchaRequest) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Proto3 merge: merging the default instance does nothing, and each field is copied only when
     * it is non-empty or non-zero. An explicit 0F, 0 or empty string in other never overwrites a
     * value here; for example, a bgWidth of 120 stays 120 when other has 0F. Strings are copied in
     * their stored form, and unknown fields are merged last.
     */
    public CaptchaRequestBuilder mergeRequest(CaptchaRequest other) {
        if (other == CaptchaRequest.getDefaultInstance()) return this;
        if (!other.getDeviceId().isEmpty()) {
            deviceId_ = other.deviceId_;
            onChanged();
        }
        if (!other.getSdkVer().isEmpty()) {
            sdkVer_ = other.sdkVer_;
            onChanged();
        }
        if (other.getRunEnv() != 0F) {
            setRunEnv(other.getRunEnv());
        }
        if (other.getBgWidth() != 0F) {
            setBgWidth(other.getBgWidth());
        }
        // Reads other.os_ directly, so a number the enum does not know is still copied.
        if (other.os_ != 0) {
            setOsValue(other.getOsValue());
        }
        if (other.action_ != 0) {
            setActionValue(other.getActionValue());
        }
        if (!other.getCaptToken().isEmpty()) {
            captToken_ = other.captToken_;
            onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
    }

    @Override
    public final CaptchaRequestBuilder setUnknownFields(
            final UnknownFieldSet unknownFields) {
        // Unknown fields are replaced through the base builder's proto3 variant.
        return super.setUnknownFieldsProto3(unknownFields);
    }

}
