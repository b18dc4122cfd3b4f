/*
 * Holds one item's ImageView together with a reference to its owning AvatarGridAdapter.
 */
package com.ck.module.account.bind;

import android.widget.ImageView;

class ImageItemHolder {
    final AvatarGridAdapter owner;

    ImageView image;

    ImageItemHolder(AvatarGridAdapter avatargridadapter) {
        owner = avatargridadapter;
    }
}
