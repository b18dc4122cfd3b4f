/*
 * Shows the saved accounts as a drop-down list in a focusable PopupWindow under an anchor view.
 * The constructor builds the ListView, the popup and an AccountAdapter2 over the same accounts
 * list, so deletions made through the adapter change what the click listeners see at each
 * position. Taps and long presses select an account and close the popup, and every dismissal is
 * reported through AccountSelectListener.onDismissed.
 */
package com.ck.module.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.login.model.UserInfo;

import java.util.ArrayList;

public class AccountPopupWindow {

    private int width;
    private int height;

    private Context context;
    private ListView listView;
    private AccountAdapter2 adapter;
    /**
     * These fields are package-private because the listener and adapter classes read them through
     * their owner reference.
     */
    PopupWindow popupWindow;
    /**
     * The same list instance is handed to the adapter, so row position i maps to accounts.get(i)
     * in the listeners.
     */
    ArrayList<UserInfo> accounts;
    boolean hideDelete;
    AccountSelectListener listener;

    public AccountPopupWindow(Context context, int width, int height, ArrayList<UserInfo> accounts, boolean hideDelete, AccountSelectListener listener) {
        this.context = context;
        this.accounts = accounts;
        this.hideDelete = hideDelete;
        this.height = height;
        init(width, listener);
    }

    private void init(final int width, AccountSelectListener listener) {
        this.width = width;
        this.listener = listener;

        listView = new ListView(this.context);
        listView.setVerticalScrollBarEnabled(false);
        listView.setCacheColorHint(Color.WHITE);
        listView.setFocusable(false);
        listView.setDivider(new ColorDrawable(Color.parseColor("#CCCCCC")));
        listView.setDividerHeight(1);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_account_pop_bg", this.context));
        listView.setOnItemClickListener(new AccountItemClickListener(this));
        listView.setOnItemLongClickListener(new AccountItemLongClickListener2(this));

        // Passing true makes the popup focusable from creation; the size comes straight from the
        // constructor arguments.
        popupWindow = new PopupWindow(listView, width, this.height, true);
        // An empty ColorDrawable gives the popup a non-null background, which older platform
        // versions need before an outside touch dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        adapter = new AccountAdapter2(this, this.context, accounts);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        popupWindow.setOnDismissListener(new AccountDismissListener(this));
    }

    /**
     * Opens the popup only when there is at least one account and it is not already open;
     * otherwise it dismisses it, so a second call while visible closes it and an empty list never
     * opens an empty box.
     */
    public void show(View anchor, int xOffSet, int yOffSet) {

        if (popupWindow != null) {
            if (accounts != null && accounts.size() != 0 && !popupWindow.isShowing()) {
                // From API 24 on, the popup goes at the anchor's left edge, anchor.getHeight() +
                // yOffSet below the anchor's top in window coordinates; e.g. an anchor at y 200
                // that is 120 px tall, with yOffSet 10, puts the popup at y 330.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    int[] location = new int[2];
                    // 获取 View 在窗口中的位置
                    anchor.getLocationInWindow(location);
                    // 使用 showAtLocation 方法，第二个参数为重力，选择 Gravity.NO_GRAVITY 表示在指定位置显示
                    popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight() + yOffSet);
                }else {
                    // Older versions use a plain drop-down under the anchor, without offsets.
                    popupWindow.showAsDropDown(anchor);
                }
            } else {
                popupWindow.dismiss();
            }
        }
    }

}
