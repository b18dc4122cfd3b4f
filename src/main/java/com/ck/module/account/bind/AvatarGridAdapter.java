/*
 * Grid adapter that shows one image per Tag, loading each Tag's value as an image URL through
 * ImageLoader.
 */
package com.ck.module.account.bind;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import com.ck.framework.image.ImageLoader;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.account.model.Tag;

class AvatarGridAdapter extends BaseAdapter {
    final AvatarSelectPage page;
    private ArrayList<Tag> avatars;
    private Context context;

    public AvatarGridAdapter(AvatarSelectPage avatarSelectPageVar, Context ctx, ArrayList<Tag> avatars) {
        super();
        this.page = avatarSelectPageVar;
        this.context = ctx;
        this.avatars = avatars;
    }

    @Override
    public int getCount() {
        return this.avatars.size();
    }

    @Override
    public Object getItem(int i) {
        return this.avatars.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids are simply the positions.
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageItemHolder avatarItemHolder;
        // A recycled cell keeps its ImageItemHolder as the view tag, so inflation and findViewById
        // run only for new cells.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(ResourceUtils.getLayoutId("cksdk_fw_set_avatar_item_layout", this.context), null);
            avatarItemHolder = new ImageItemHolder(this);
            avatarItemHolder.image = (ImageView) view.findViewById(ResourceUtils.getIdId("rsdk_fw_sai_icon_img", this.context));
            view.setTag(avatarItemHolder);
        } else {
            avatarItemHolder = (ImageItemHolder) view.getTag();
        }
        // The URL is tagged on the ImageView before the load starts. AvatarImageLoadCallback
        // compares against this tag to drop bitmaps for a URL the recycled cell no longer shows.
        avatarItemHolder.image.setTag(((Tag) this.avatars.get(i)).value);
        ImageLoader.getInstance(this.context).load(((Tag) this.avatars.get(i)).value, avatarItemHolder.image, new AvatarImageLoadCallback(this));
        return view;
    }
}
