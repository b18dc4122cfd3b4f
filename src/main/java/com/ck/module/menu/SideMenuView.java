/*
 * Builds the page's grid of menu entries from MenuConfig.insideItems, one inflated view per Order,
 * with the title choosing the icon, label and click listener. setupViews creates fresh itemViews
 * and itemWidgets lists on every run and fills them through createItemView. It then lays the views
 * out in rows of two columns in portrait or four otherwise, with a transparent spacer before each
 * row. Every entry's UrlImageLoader is kept in itemWidgets, so setItemsSelected can switch all
 * icons at once between load and loadFallback. Clicks come back through dispatchItemClick, which
 * forwards them to the host MainPage.
 */
package com.ck.module.menu;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.image.ImageLoader;
import com.ck.framework.util.DensityUtil;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ScreenUtil;
import com.ck.module.account.MenuConfig;
import com.ck.module.account.SocialBindFlags;
import com.ck.module.account.TextViewHelper;
import com.ck.module.floatball.BasePage;
import com.ck.module.floatball.MainPage;
import com.ck.module.floatball.UrlImageLoader;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.account.model.Order;

import java.util.ArrayList;

public class SideMenuView extends BaseAccountPage {

    private TextView titleView;
    private RelativeLayout headerLayout;
    private LinearLayout contentLayout2;
    /**
     * Overwritten by every createItemView call, so after setupViews it points at the label of the
     * last entry built.
     */
    private TextView itemNameView;

    /**
     * Views are inflated without a parent, so each can be attached to exactly one row.
     */
    private ArrayList<View> itemViews;
    /**
     * Holds one loader per entry, in the same order as itemViews. createItemView appends to it, so
     * setupViews must create the list before the first call.
     */
    private ArrayList<UrlImageLoader> itemWidgets;

    public SideMenuView(BasePage parent) {
        super(parent);
    }

    /**
     * A known title gets a bundled drawable and a fallback label resource. Any other title gets
     * its label from item.showName or a generic resource, and an icon loaded from item.extIcon. A
     * non-empty showName always wins over the resource label. A switch on a String calls hashCode,
     * so a null title throws NullPointerException.
     */
    private View createItemView(Order item) {
        View itemView = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_side_in_item_layout", activity), null);
        ImageView itemImg = (ImageView) itemView.findViewById(ResourceUtils.getIdId("rsdk_fw_sii_icon_img", activity));
        itemNameView = (TextView) itemView.findViewById(ResourceUtils.getIdId("rsdk_fw_sii_name_tv", activity));

        switch (item.title) {
            case "gf_display": // gif
                itemImg.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_gif_icon", activity));
                UrlImageLoader gifLoader = new UrlImageLoader(activity, itemImg, "cksdk_fw_gif_icon", "cksdk_fw_gif_icon");
                // Registering the loader here lets setItemsSelected swap this icon along with all
                // the others later.
                itemWidgets.add(gifLoader);

                itemView.setOnClickListener(new ChannelClickListener(this, gifLoader, item));

                if (TextUtils.isEmpty(item.showName)) {
                    // With no showName the label comes from a string resource. The SocialBindFlags
                    // value passed alongside goes to TextViewHelper unchanged.
                    TextViewHelper.setTextByResource(SocialBindFlags.giftRedDot, itemNameView, "rsdk_fw_git");
                } else {
                    TextViewHelper.applyText(SocialBindFlags.giftRedDot, itemNameView, item.showName);
                }
                break;
            case "kf_display": // 客服
                itemImg.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_service_icon", activity));
                UrlImageLoader serviceLoader = new UrlImageLoader(activity, itemImg, "cksdk_fw_service_icon", "cksdk_fw_service_icon");
                itemWidgets.add(serviceLoader);

                itemView.setOnClickListener(new WebLinkClickListener(this, serviceLoader, item));

                if (TextUtils.isEmpty(item.showName)) {
                    TextViewHelper.setTextByResource(SocialBindFlags.kefuRedDot, itemNameView, "rsdk_fw_services");
                } else {
                    TextViewHelper.applyText(SocialBindFlags.kefuRedDot, itemNameView, item.showName);
                }
                break;
            case "lt_display": // 论坛
                itemImg.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_forum_icon", activity));
                UrlImageLoader forumLoader = new UrlImageLoader(activity, itemImg, "cksdk_fw_forum_icon", "cksdk_fw_forum_icon");
                itemWidgets.add(forumLoader);

                itemView.setOnClickListener(new WebLinkClickListenerB(this, forumLoader, item));

                if (TextUtils.isEmpty(item.showName)) {
                    itemNameView.setText(ResourceUtils.getStringId("rsdk_fw_form", activity));
                } else {
                    itemNameView.setText(item.showName);
                }
                break;
            case "id_display": // 实名验证
                itemImg.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_icon", activity));
                UrlImageLoader verifyLoader = new UrlImageLoader(activity, itemImg, "cksdk_fw_verify_icon", "cksdk_fw_verify_icon");
                itemWidgets.add(verifyLoader);

                // Only the id and setting entries build their listener without the Order.
                itemView.setOnClickListener(new IdClickListener(this, verifyLoader));

                if (TextUtils.isEmpty(item.showName)) {
                    itemNameView.setText(ResourceUtils.getStringId("rsdk_fw_real_name", activity));
                } else {
                    itemNameView.setText(item.showName);
                }
                break;
            case "setting_display": // 设置
                itemImg.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_setting_icon", activity));
                UrlImageLoader settingLoader = new UrlImageLoader(activity, itemImg, "cksdk_fw_setting_icon", "cksdk_fw_setting_icon");
                itemWidgets.add(settingLoader);

                itemView.setOnClickListener(new SettingClickListener(this, settingLoader));

                if (TextUtils.isEmpty(item.showName)) {
                    itemNameView.setText(ResourceUtils.getStringId("rsdk_fw_setting", activity));
                } else {
                    itemNameView.setText(item.showName);
                }
                break;
            case "msg_display": // 消息
                itemImg.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_news_icon", activity));
                UrlImageLoader messageLoader = new UrlImageLoader(activity, itemImg, "cksdk_fw_news_icon", "cksdk_fw_news_icon");
                itemWidgets.add(messageLoader);

                itemView.setOnClickListener(new WebLinkClickListenerC(this, messageLoader, item));

                if (TextUtils.isEmpty(item.showName)) {
                    TextViewHelper.setTextByResource(SocialBindFlags.msgRedDot, itemNameView, "rsdk_fw_message");
                } else {
                    TextViewHelper.applyText(SocialBindFlags.msgRedDot, itemNameView, item.showName);
                }
                break;
            // For custom entries UrlImageLoader gets item.extActiveIcon and item.extIcon, whereas the
            // built-in entries pass the same drawable name twice.
            default: // 自定义
                if (TextUtils.isEmpty(item.showName)) {
                    itemNameView.setText(ResourceUtils.getStringId("rsdk_fw_extends", activity));
                } else {
                    itemNameView.setText(item.showName);
                }
                // The icon is fetched from item.extIcon right away, and the loader created below
                // is kept so the icon can be switched later.
                ImageLoader.getInstance(activity).load(item.extIcon, itemImg, new ImageLoadCallback(this));
                UrlImageLoader itemLoader = new UrlImageLoader(activity, itemImg, item.extActiveIcon, item.extIcon);
                itemWidgets.add(itemLoader);

                itemView.setOnClickListener(new ProtocolClickListener(this, itemLoader, item));
                break;
        }

        return itemView;
    }

    /**
     * Package-level entry point that calls setItemsSelected on the given page.
     */
    static void updateItemsSelected(SideMenuView page, boolean selected) {
        page.setItemsSelected(selected);
    }

    /**
     * Casts host to MainPage, so under any other host this throws ClassCastException.
     */
    final void dispatchItemClick(String action, Order item) {
        ((MainPage) host).navigate(action, item);
    }

    /**
     * true calls load on every registered icon loader and false calls loadFallback. Either way it
     * uses itemWidgets as left by the latest setupViews run.
     */
    void setItemsSelected(boolean selected) {
        for (int i = 0; i < itemWidgets.size(); i++) {
            UrlImageLoader loader = itemWidgets.get(i);
            if (selected) {
                loader.load();
            } else {
                loader.loadFallback();
            }
        }
    }

    /**
     * Inflates the page layout and caches the title, back header and content container. setupViews
     * reads these fields, so it has to run after this.
     */
    @Override
    protected View createContentView() {
        View pageView = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_more_layout", activity), null);
        titleView = (TextView) pageView.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", activity));
        headerLayout = (RelativeLayout) pageView.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", activity));
        contentLayout2 = (LinearLayout) pageView.findViewById(ResourceUtils.getIdId("rsdk_fw_more_content_ll", activity));
        return pageView;
    }

    @Override
    protected void setupViews() {
        titleView.setText(activity.getString(ResourceUtils.getStringId("rsdk_fw_more", activity)));
        headerLayout.setVisibility(View.GONE);

        // Fresh lists on each run, so entries from an earlier run are dropped rather than appended
        // to.
        itemViews = new ArrayList<View>();
        itemWidgets = new ArrayList<UrlImageLoader>();
        for (Order item : MenuConfig.insideItems) {
            itemViews.add(createItemView(item));
        }

        // UI 布局
        contentLayout2.removeAllViews();

        // The container has already been cleared, so with no configured items the page shows an
        // empty content area. itemViews is never null here, since it was just assigned.
        if (itemViews == null || itemViews.isEmpty()) {
            return;
        }

        // Portrait uses 2 columns with 10 as the spacer padding; every other orientation uses 4
        // columns with 15.
        int verticalPadding = 10;
        int columnsCount = 2;
        if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            verticalPadding = 15;
            columnsCount = 4;
        }

        // Column width is a share of the full screen width, split evenly. A 1080-pixel portrait
        // screen gives (int)(1080 * 0.77) = 831, and 831 / 2 = 415 per entry. A 2340-pixel
        // landscape screen gives 1006 / 4 = 251.
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        int itemWidth;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            itemWidth = (int) (screenWidth * 0.77) / 2;
        } else {
            itemWidth = (int) (screenWidth * 0.43) / 4;
        }

        // Holds the remainder, the number of entries left for the last, partial row, while
        // rowsCount is the number of full rows. For example, 7 entries in 4 columns give a
        // remainder of 3 and 1 full row.
        int completeColumnsCount = itemViews.size() % columnsCount;
        int rowsCount = (itemViews.size() - completeColumnsCount) / columnsCount;

        // i is declared outside the loop because its final value, equal to rowsCount, is reused
        // below to index the partial row.
        int i = 0;
        for (; i < rowsCount; i++) {
            View spaceView = new View(activity);
            spaceView.setBackgroundColor(0);
            // Each row is preceded by a full-width transparent spacer whose height is
            // verticalPadding run through DensityUtil.dpToPx.
            LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, verticalPadding));
            contentLayout2.addView(spaceView, spaceParams);

            LinearLayout lineLayout = new LinearLayout(activity);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            lineLayout.setOrientation(LinearLayout.HORIZONTAL);
            contentLayout2.addView(lineLayout, linearParams);

            // The entry index is row * columnsCount + column, so row 0 takes entries 0 to
            // columnsCount - 1 in config order.
            for (int j = 0; j < columnsCount; j++) {
                LinearLayout.LayoutParams linearRightParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearRightParams.gravity = Gravity.CENTER;
                lineLayout.addView(itemViews.get(i * columnsCount + j), linearRightParams);
            }
        }

        // The trailing spacer and row are added even when the remainder is 0, which leaves an
        // empty wrap-content row at the bottom.
        View spaceView = new View(activity);
        spaceView.setBackgroundColor(0);
        LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, verticalPadding));
        contentLayout2.addView(spaceView, spaceParams);

        // No orientation is set here, so this row uses LinearLayout's default horizontal
        // orientation, and it wraps its content instead of matching the parent width.
        LinearLayout lineLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout2.addView(lineLayout, linearParams);

        for (int j = 0; j < completeColumnsCount; j++) {
            LinearLayout.LayoutParams linearRightParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearRightParams.gravity = Gravity.CENTER;
            // With 7 entries and 4 columns, i is 1 after the loop, so this adds entries 4, 5 and
            // 6.
            lineLayout.addView(itemViews.get(i * columnsCount + j), linearRightParams);
        }

    }

}
