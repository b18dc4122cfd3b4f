/*
 * An error for EvnoVikHelper.onEventGameError: the scene and sub-scene it happened in, its type,
 * message, stack trace, tag and code, and an alarm level (the number of an AlarmLevel value).
 * Scene id, error type and error message are required; unset fields are "".
 */
package com.evnovik.core.constant.entity;

/**
 * Inherits the server, role and openid fields of EventRoleInfo, so one error object carries both
 * the failure and the player who hit it.
 */
public class EventGameError extends EventRoleInfo {

    /**
     * Every string starts as '' so a getter returns null only if its setter was given null;
     * setters store values as passed, with no trim or check.
     */
    private String sceneId = "";
    private String sceneName = "";
    private String subSceneId = "";
    private String subScene = "";
    private String errorType = "";
    private String errorMessage = "";
    /**
     * Free text such as a stack trace, kept whole with no length limit here.
     */
    private String errorTrace = "";
    private String errorTag = "";
    /**
     * Kept as text, so numeric and alphanumeric codes are stored the same way.
     */
    private String errorCode = "";
    /**
     * Unlike the strings, it is 0 when never set.
     */
    private int alarmLevel;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getSubSceneId() {
        return subSceneId;
    }

    public void setSubSceneId(String subSceneId) {
        this.subSceneId = subSceneId;
    }

    public String getSubScene() {
        return subScene;
    }

    public void setSubScene(String subScene) {
        this.subScene = subScene;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorTrace() {
        return errorTrace;
    }

    public void setErrorTrace(String errorTrace) {
        this.errorTrace = errorTrace;
    }

    public String getErrorTag() {
        return errorTag;
    }

    public void setErrorTag(String errorTag) {
        this.errorTag = errorTag;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    /**
     * Takes the number of an AlarmLevel value rather than the value itself, and stores any int as
     * given.
     */
    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }
}
