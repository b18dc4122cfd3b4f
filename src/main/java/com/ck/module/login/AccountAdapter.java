/*
 * Feeds the saved-account list to the popup's list view. Each row shows the account name, masked
 * and with a phone icon when it is an 11-digit number. Each row also has a delete icon whose click
 * starts the delete-confirm flow for that row. Rows reuse their views through an AccountViewHolder
 * kept in each view's tag.
 */
package com.ck.module.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.login.model.UserInfo;

import java.util.ArrayList;

class AccountAdapter extends BaseAdapter {
    Context context;
    /**
     * DeleteConfirmListener removes entries from this list in place. getCount and getView read it
     * live, so notifyDataSetChanged must follow every removal.
     */
    ArrayList<UserInfo> accounts;
    final PopupListMenu owner;

    public AccountAdapter(PopupListMenu popupListMenu, Context context2, ArrayList arrayList) {
        this.owner = popupListMenu;
        this.context = context2;
        this.accounts = arrayList;
    }

    public int getCount() {
        return this.accounts.size();
    }

    public Object getItem(int i) {
        return this.accounts.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Only a new row is inflated and has its ids looked up; a recycled row brings its holder
     * through the view tag. Every field below is therefore set again on each call.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        AccountViewHolder accountViewHolder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(ResourceUtils.getLayoutId("cksdk_user_account_pop_item_layout", this.context), null);
            accountViewHolder = new AccountViewHolder(this);
            accountViewHolder.contentLayout = view.findViewById(ResourceUtils.getIdId("rsdk_user_api_content_rl", this.context));
            accountViewHolder.nameIcon = view.findViewById(ResourceUtils.getIdId("rsdk_user_api_name_img", this.context));
            accountViewHolder.nameText = view.findViewById(ResourceUtils.getIdId("rsdk_user_api_name_tv", this.context));
            accountViewHolder.deleteIcon = view.findViewById(ResourceUtils.getIdId("rsdk_user_api_del_img", this.context));
            view.setTag(accountViewHolder);
        } else {
            accountViewHolder = (AccountViewHolder) view.getTag();
        }

        String name = this.accounts.get(i).getName();
        accountViewHolder.nameText.setText(name);
        if (JsonUtils.isNumeric(name) && name.length() == 11) {
            accountViewHolder.nameText.setText(JsonUtils.maskPhone(name));
            accountViewHolder.nameIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_user_phone_light", this.context));
        } else {
            accountViewHolder.nameIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_user_red_people", this.context));
        }

        if (this.owner.clickable) {
            accountViewHolder.deleteIcon.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, so a delete acts on this call's position and not on
        // the position the recycled view was first made for.
        accountViewHolder.deleteIcon.setOnClickListener(new DeleteClickListener(this, i));
        return view;
    }
}
