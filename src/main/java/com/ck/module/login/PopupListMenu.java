/*
 * Builds a focusable drop-down PopupWindow holding a ListView of UserInfo accounts and shows it
 * below an anchor view. The constructor wires the list, its adapter and the item click, long-click
 * and dismiss listeners once. Each of those helper classes receives this menu and reaches the
 * shared items list, popup window, listener and clickable flag through package-private fields.
 * showAt acts as a toggle: calling it while the popup is open, or with no items, closes the popup
 * instead of showing it.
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

/**
 * 下拉框
 */
public class PopupListMenu {

    private Context context;
    private AccountAdapter adapter;
    /**
     * The same list is given to the adapter, so changes made through it show after the adapter is
     * notified. showAt treats null or empty as nothing to show.
     */
    ArrayList<UserInfo> items;
    private int width, height;
    private ListView listView;
    PopupWindow popupWindow;
    AccountPopupListener listener;
    boolean clickable;

    public PopupListMenu(Context context, int width, int height, ArrayList<UserInfo> items, boolean clickable, AccountPopupListener listener) {
        super();
        this.context = context;
        this.items = items;
        this.clickable = clickable;
        this.height = height;
        init(width, listener);
    }

    private void init(int width, AccountPopupListener listener) {
        this.width = width;
        this.listener = listener;
        listView = new ListView(context);
        listView.setVerticalScrollBarEnabled(false);
        listView.setCacheColorHint(Color.WHITE);
        listView.setFocusable(false);
        listView.setDivider(new ColorDrawable(Color.parseColor("#CCCCCC")));
        listView.setDividerHeight(1);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_account_pop_bg", context));
        listView.setOnItemClickListener(new ChoiceItemClickListener(this));
        listView.setOnItemLongClickListener(new AccountItemLongClickListener(this));
        // The true flag makes the popup focusable so it takes touches and the back key. The empty
        // ColorDrawable background lets outside touches dismiss it, which older platform versions
        // need.
        popupWindow = new PopupWindow(listView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        adapter = new AccountAdapter(this, context, items);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        popupWindow.setOnDismissListener(new AccountPopupDismissListener(this));
    }

    public void showAt(View anchor, int x, int y) {
        if (popupWindow != null) {
            // 无数据或已显示时关闭弹窗
            if (items == null || items.size() == 0 || popupWindow.isShowing()) {
                popupWindow.dismiss();
                return;
            }
            // From Android 7.0 the popup is placed at absolute window coordinates: at the anchor's
            // left edge, just below it, plus y. For example, an anchor at (40, 300) with height
            // 100 and y of 10 puts the popup at (40, 410). Older versions use showAsDropDown with
            // no offset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight() + y);
            } else {
                popupWindow.showAsDropDown(anchor);
            }
        }
    }

}
