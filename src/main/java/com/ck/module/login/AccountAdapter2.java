/*
 * Binds each saved account to a row view for the account popup. Rows are reused through an
 * AccountViewHolder2 kept in the view tag, so every bind resets the visibility and listeners it
 * touches. Each row shows a masked phone number or a plain name, last-login text filled in
 * asynchronously, a check mark on the latest user, and a delete button that starts the
 * confirm-and-remove flow.
 */
package com.ck.module.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.TimeUtils;
import com.ck.module.login.model.UserInfo;
import com.ck.module.account2.AccountPrefs;

import java.util.ArrayList;

class AccountAdapter2 extends BaseAdapter {
    Context context;
    /**
     * This is the same list instance as AccountPopupWindow.accounts, so removals here are seen
     * there too.
     */
    ArrayList<UserInfo> accounts;
    final AccountPopupWindow owner;

    public AccountAdapter2(AccountPopupWindow owner, Context context, ArrayList list) {
        this.owner = owner;
        this.context = context;
        this.accounts = list;
    }

    public int getCount() {
        return this.accounts.size();
    }

    public Object getItem(int i) {
        return this.accounts.get(i);
    }

    public long getItemId(int i) {
        // The position serves as the id, so ids shift after a removal.
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        AccountViewHolder2 viewholder;
        // Views are inflated and looked up only once per new row; recycled rows reuse the holder
        // stored in the tag.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(ResourceUtils.getLayoutId("cksdk_user_item_layout", this.context), null);
            viewholder = new AccountViewHolder2(this);
            viewholder.icon = (ImageView) view.findViewById(ResourceUtils.getIdId("rsdk_user_item_icon", this.context));
            viewholder.nameText = (TextView) view.findViewById(ResourceUtils.getIdId("rsdk_user_item_text_uname", this.context));
            viewholder.timeText = (TextView) view.findViewById(ResourceUtils.getIdId("rsdk_user_item_time_uname", this.context));
            viewholder.checkIcon = (ImageView) view.findViewById(ResourceUtils.getIdId("rsdk_user_item_iv", this.context));
            viewholder.deleteButton = (ImageView) view.findViewById(ResourceUtils.getIdId("rsdk_user_item_extends_ibtn", this.context));
            view.setTag(viewholder);
        } else {
            viewholder = (AccountViewHolder2)view.getTag();
        }

        // These are reset first because a recycled row may still show the previous account's check
        // mark or time.
        viewholder.checkIcon.setVisibility(View.GONE);
        viewholder.timeText.setVisibility(View.GONE);

        String username = accounts.get(i).getName();
        // Only an 11-character name accepted by isNumeric is masked and gets the phone icon;
        // any other name is shown as is with the people icon.
        if (JsonUtils.isNumeric(username) && username.length() == 11) {
            viewholder.nameText.setText(JsonUtils.maskPhone(username));
            viewholder.icon.setImageResource(ResourceUtils.getDrawableId("cksdk_user_phone_light", this.context));
        } else {
            viewholder.nameText.setText(username);
            viewholder.icon.setImageResource(ResourceUtils.getDrawableId("cksdk_user_red_people", this.context));
        }

        // The time label stays hidden until ResultErrorCallback receives the text from TimeUtils
        // and posts it to the UI thread.
        if (accounts.get(i).getLastLoginTime() > 0L) {
            TimeUtils.showLastLoginTime(this.context, accounts.get(i).getLastLoginTime().longValue(), new ResultErrorCallback(this, viewholder));
        } else {
            viewholder.timeText.setVisibility(View.GONE);
        }

        UserInfo latestUser = AccountPrefs.getLatestUser(this.context);
        // The check mark is matched by name against the latest user in AccountPrefs; when there is
        // no latest user, no row is marked.
        if (latestUser != null && accounts.get(i).getName().equals(latestUser.getName())) {
            viewholder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            viewholder.checkIcon.setVisibility(View.GONE);
        }

        viewholder.deleteButton.setImageResource(ResourceUtils.getResourceId("cksdk_user_close", "drawable", this.context));
        // Hiding is never undone here because hideDelete is only set in the AccountPopupWindow
        // constructor.
        if (this.owner.hideDelete) {
            viewholder.deleteButton.setVisibility(View.GONE);
        }

        // A new listener is created on every bind and captures the current position, so a recycled
        // row deletes the account it now shows.
        viewholder.deleteButton.setOnClickListener(new DeleteClickListener2(this, i));
        return view;
    }
}
