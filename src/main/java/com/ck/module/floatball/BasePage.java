/*
 * Abstract page hosted by SideMenuDialog. It owns one FrameLayout for its whole life, and
 * subclasses supply the content and a stack of account pages. getView rebuilds the container from
 * buildContent on every call. onBackPressed routes the back key to goBack with backAllowed.
 */
package com.ck.module.floatball;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ck.module.account.base.BaseAccountPage;

import java.util.Stack;

/**
 * 基础页面类
 * <p>
 * 页面内容放在一个 FrameLayout 容器中
 * </p>
 */
abstract public class BasePage {
    /**
     * 传给 {@link #goBack(boolean)} 的标志，默认为 true
     */
    protected boolean backAllowed = true;

    protected FrameLayout container;
    /**
     * 所属的侧边菜单对话框
     */
    public SideMenuDialog panel;
    /** 上下文 */
    public Activity activity;

    /**
     * 初始化基础页面类
     *
     * @param activity 上下文
     * @param dialog   所属的侧边菜单对话框
     */
    public BasePage(Activity activity, SideMenuDialog dialog) {
        this.activity = activity;
        this.panel = dialog;
        // The container is created once and reused. getView and subclasses swap its children
        // instead of replacing the container itself.
        this.container = new FrameLayout(activity);
    }

    /**
     * 清空容器并放入{@link #buildContent()}返回的视图
     *
     * @return 此页面视图
     */
    public View getView() {
        // Old children must go first. If buildContent returns a view that is still inside the
        // container, adding it again would throw, because a view can have only one parent.
        container.removeAllViews();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(buildContent(), params);

        return container;
    }

    /**
     * 页面结果回调，默认空实现
     *
     * @param requestId 请求的ID
     * @param result    结果，即onActivityResult(int arg1,int arg2,Intent arg3)的arg2参数
     * @param data      回传的Intent，即onActivityResult(int arg1,int arg2,Intent arg3)的arg3参数
     */
    public void onActivityResult(int requestId, int result, Intent data) {

    }

    /**
     * 返回操作
     *
     * @param immediately 由子类解释的标志
     * @return 是否已处理返回
     */
    public abstract boolean goBack(boolean immediately);

    /**
     * 以 {@link #backAllowed} 调用 {@link #goBack(boolean)}
     *
     * @return goBack 的结果
     */
    public boolean onBackPressed() {
        boolean ok = goBack(backAllowed);
        // goBack's result is passed on unchanged. False means this page did not handle the back
        // key.
        if (!ok) return false;
        return true;
    }

    /**
     * 组建视图内容，子类需要将预添加的页面内容组装然后返回
     *
     * @return 预添加的页面内容
     */
    protected abstract View buildContent();

    /**
     * MainPage returns its live stack here, so changes made by callers affect what it shows next.
     */
    public abstract Stack<BaseAccountPage> getPageStack();
}
