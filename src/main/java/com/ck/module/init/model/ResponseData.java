/*
 * Serves as the top-level response object: a mode number, several plain text fields and references
 * to the nested holders. Deep values are read by walking the tree, for example
 * getDataWrapper().getStatusInfo().getRightIconUrl() or
 * getConfigBundle().getServerInfo().getDeviceUrl(). No holder is created by default, so each
 * level returns null until its setter has run and must be checked before the next call.
 */
package com.ck.module.init.model;

import com.ck.module.account.model2.GameInfo;

public class ResponseData {
    /**
     * The only field with an explicit initializer: getMode() returns 0 until setMode is called,
     * while every other field starts null.
     */
    private int mode = 0;
    private String linkText;
    private String descText;
    /**
     * Typed as the account module's GameInfo; this class only stores and returns the reference.
     */
    private GameInfo externalModel;
    private String urlText;
    private String extraText;
    private String titleText;
    /**
     * Each holder below is stored by reference, so later changes to a holder object show through
     * the getters here.
     */
    private ResultHolder resultHolder;
    private ConfigBundle configBundle;
    private DataWrapper dataWrapper;
    private AppInfoHolder appInfoHolder;
    private TitleInfo titleInfo;
    private LabelInfo labelInfo;
    private ParamInfo paramInfo;

    public AppInfoHolder getAppInfoHolder() {
        return appInfoHolder;
    }

    public void setAppInfoHolder(AppInfoHolder appInfoHolder) {
        this.appInfoHolder = appInfoHolder;
    }

    public void setUrlText(String urlText) {
        this.urlText = urlText;
    }

    public void setExternalModel(GameInfo externalModel) {
        this.externalModel = externalModel;
    }

    /**
     * No range check is made: any int, negative included, replaces the mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getUrlText() {
        return urlText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public LabelInfo getLabelInfo() {
        return labelInfo;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public String getDescText() {
        return descText;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public ParamInfo getParamInfo() {
        return paramInfo;
    }

    public void setParamInfo(ParamInfo paramInfo) {
        this.paramInfo = paramInfo;
    }

    public ConfigBundle getConfigBundle() {
        return configBundle;
    }

    public void setConfigBundle(ConfigBundle configBundle) {
        this.configBundle = configBundle;
    }

    public String getExtraText() {
        return extraText;
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    public void setLabelInfo(LabelInfo labelInfo) {
        this.labelInfo = labelInfo;
    }

    public DataWrapper getDataWrapper() {
        return dataWrapper;
    }

    public void setDataWrapper(DataWrapper dataWrapper) {
        this.dataWrapper = dataWrapper;
    }

    public ResultHolder getResultHolder() {
        return resultHolder;
    }

    public void setResultHolder(ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    public String getLinkText() {
        return linkText;
    }

    public int getMode() {
        return mode;
    }

    public GameInfo getExternalModel() {
        return externalModel;
    }
}
