/*
 * Builds a side-menu dialog: a vertical strip of four items (account, the first two
 * MenuConfig.outsideItems entries, and more) next to a content area that shows one page at a time.
 * The root view, strip views, item loaders and page cache live in static fields. onCreateView
 * inflates them once per instance, and that instance reuses them until releaseStaticState runs, so
 * onCreateView must run before showPage, setItemsSelected or loadAvatar. Item listeners reset
 * every item's UrlImageLoader, mark the tapped one, then call a handle*Click method that debounces
 * the tap and either opens a page through showPage or triggers a shortcut on the current page.
 * Each show refreshes the item labels from account flags.
 */
package com.ck.module.floatball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.image.ImageLoader;
import com.ck.framework.util.DensityUtil;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ScreenUtil;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.module.account.BindState;
import com.ck.module.account.MenuConfig;
import com.ck.module.account.PhoneBindFlag;
import com.ck.module.account.ProfileFlag;
import com.ck.module.account.RealNameFlag;
import com.ck.module.account.SocialBindFlags;
import com.ck.module.account.TextViewHelper;
import com.ck.module.account.model.Order;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.track.TrackManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SideMenuDialog extends BaseDialog<SideMenuDialog> {
    /**
     * These static view references are shared by every SideMenuDialog instance and filled by
     * onCreateView; they stay null until it runs and are nulled again by releaseStaticState.
     */
    private static LinearLayout sideLayout;
    private static RelativeLayout contentLayout;
    private static ImageButton shrinkButton;
    /**
     * Item labels keyed by Order title (gf_display, kf_display and the other built-in titles),
     * filled by createItemView so that updateItemLabel and MessageItemClickListener can rewrite
     * them later; titles without a built-in case are never stored here.
     */
    HashMap<String, TextView> itemNameViews = new HashMap<>();
    Activity activity;
    /**
     * These are the keys and values that showPage puts into page arguments. TAB_USER_ID holds the
     * same string as TAB_USER, and TYPE_MORE the same as TAB_MORE, so either constant matches the
     * same switch case.
     */
    public static final String KEY_TYPE = "type";
    public static final String TAB_USER = "user";
    public static final String TYPE_NORMAL = "normal";
    public static final String TYPE_WEB = "web";
    public static final String TYPE_MORE = "more";
    public static final String KEY_ITEM_NAME = "float_item_name";
    public static final String KEY_SHOW_NAME = "float_show_name";
    public static final String KEY_TARGET_URL = "float_target_url";
    public static final String TAB_USER_ID = "user";
    public static final String TAB_ONE = "one";
    public static final String TAB_TWO = "two";
    public static final String TAB_MORE = "more";

    /**
     * One page per tab key, created lazily by showPage and reused afterwards; releaseStaticState
     * clears each page's stack before dropping the map.
     */
    private static HashMap<String, BasePage> pageCache;
    /**
     * The page whose view currently fills contentLayout; onBackPressed and onActivityResult
     * forward to it, so onCreateView must have set it before either runs.
     */
    public static BasePage currentPage;
    long lastAccountClickTime;
    long lastMoreClickTime;
    /**
     * Shared by all three handle*Click methods, so a tap on one item within CLICK_INTERVAL of an
     * accepted tap on another item counts as a quick repeat.
     */
    private long lastClickTime;
    private long lastShowTime;
    /**
     * In milliseconds; a tap must come strictly more than this after lastClickTime to open a page.
     */
    private static final long CLICK_INTERVAL = 400L;
    private static final boolean FLAG_ENABLED = true;

    private static View rootView;
    /**
     * Strip views in display order: account, tab one, tab two, more.
     */
    private static ArrayList<View> sideViews;
    /**
     * Every item's UrlImageLoader, account and more included, so setItemsSelected can switch them
     * all in one pass.
     */
    private static ArrayList<UrlImageLoader> itemStates;
    private static ImageView avatarView;
    private static int screenWidth;
    /**
     * Pixel width given to contentLayout: 77% of screenWidth in portrait, 43% otherwise.
     */
    private static int contentWidth;
    private static LinearLayout rootContainer;
    /**
     * Unlike the static views, these are instance fields set by initSideItems and read by
     * updateItemLabel for the user and more tabs.
     */
    private TextView accountNameView;
    private TextView moreNameView;

    /**
     * The context is cast to Activity without a check, so any other Context throws here. Window
     * flags are cleared in the constructor, so that happens before the first show.
     */
    public SideMenuDialog(Context context) {
        super(context, false, "fw");
        clearWindowFlags();
        activity = (Activity) context;
    }

    /**
     * Inflates one strip item for a tab and order. The title picks a built-in icon pair, label
     * resource and click listener; for example, kf_display gives the service icons, a
     * KfServiceClickListener and the rsdk_fw_services label unless order.showName is set. Any
     * other title gets the default branch, which loads its icon from order.extIcon. Each branch
     * appends its loader to itemStates, so that list must exist before this is called.
     */
    private View createItemView(final String tab, final Order order) {
        View item = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_side_out_item_layout",
                activity), null);
        ImageView icon = (ImageView) item.findViewById(ResourceUtils.getIdId("rsdk_fw_soi_icon_img", activity));
        TextView label = (TextView) item.findViewById(ResourceUtils.getIdId("rsdk_fw_soi_name_tv", activity));
        String itemTitle = order.title;
        int resId;
        // The title is mapped to an index first. An unknown title gives -1 and reaches the default
        // branch; a null title throws NullPointerException, as any switch on a null String does.
        switch (itemTitle) {
            case "gf_display":
                resId = 0;
                break;
            case "kf_display":
                resId = 1;
                break;
            case "lt_display":
                resId = 2;
                break;
            case "id_display":
                resId = 3;
                break;
            case "setting_display":
                resId = 4;
                break;
            case "msg_display":
                resId = 5;
                break;
            default:
                resId = -1;
        }
        switch (resId) {
            case 0:
                icon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_gif_icon", activity));
                // The name ending in _selected is passed before the plain name, and every built-in
                // case keeps this order.
                UrlImageLoader bindHolder = new UrlImageLoader(activity, icon, "cksdk_fw_git_icon_selected", "cksdk_fw_gif_icon");
                itemStates.add(bindHolder);
                item.setOnClickListener(new GfServiceClickListener(this, bindHolder, tab, order));
                // Gift, service and message labels are handed to TextViewHelper together with an
                // account flag, while forum, real-name and setting labels are set directly with no
                // flag.
                if (TextUtils.isEmpty(order.showName)) {
                    TextViewHelper.setTextByResource(PhoneBindFlag.getGiftRedDot(), label, "rsdk_fw_git");
                } else {
                    TextViewHelper.applyText(PhoneBindFlag.getGiftRedDot(), label, order.showName);
                }
                itemNameViews.put("gf_display", label);
                break;
            case 1:
                icon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_service_icon", activity));
                UrlImageLoader serviceHolder = new UrlImageLoader(activity, icon, "cksdk_fw_service_icon_selected",
                        "cksdk_fw_service_icon");
                itemStates.add(serviceHolder);
                item.setOnClickListener(new KfServiceClickListener(this, serviceHolder, tab, order));
                if (TextUtils.isEmpty(order.showName)) {
                    TextViewHelper.setTextByResource(ProfileFlag.getKefuRedDot(), label, "rsdk_fw_services");
                } else {
                    TextViewHelper.applyText(ProfileFlag.getKefuRedDot(), label, order.showName);
                }
                itemNameViews.put("kf_display", label);
                break;
            case 2:
                icon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_forum_icon", activity));
                UrlImageLoader forumHolder = new UrlImageLoader(activity, icon, "cksdk_fw_forum_icon_selected",
                        "cksdk_fw_forum_icon");
                itemStates.add(forumHolder);
                item.setOnClickListener(new ItemClickListener(this, forumHolder, tab, order));
                if (TextUtils.isEmpty(order.showName)) {
                    label.setText(ResourceUtils.getStringId("rsdk_fw_form", activity));
                } else {
                    label.setText(order.showName);
                }
                itemNameViews.put("lt_display", label);
                break;
            case 3:
                icon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_icon", activity));
                UrlImageLoader verifyHolder = new UrlImageLoader(activity, icon, "cksdk_fw_verify_icon_selected",
                        "cksdk_fw_verify_icon");
                itemStates.add(verifyHolder);
                item.setOnClickListener(new IdItemClickListener(this, verifyHolder, tab, order));
                if (TextUtils.isEmpty(order.showName)) {
                    label.setText(ResourceUtils.getStringId("rsdk_fw_real_name", activity));
                } else {
                    label.setText(order.showName);
                }
                itemNameViews.put("id_display", label);
                break;
            case 4:
                icon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_setting_icon", activity));
                UrlImageLoader settingHolder = new UrlImageLoader(activity, icon, "cksdk_fw_setting_icon_selected",
                        "cksdk_fw_setting_icon");
                itemStates.add(settingHolder);
                item.setOnClickListener(new SettingItemClickListener(this, settingHolder, tab, order));
                if (TextUtils.isEmpty(order.showName)) {
                    label.setText(ResourceUtils.getStringId("rsdk_fw_setting", activity));
                } else {
                    label.setText(order.showName);
                }
                itemNameViews.put("setting_display", label);
                break;
            case 5:
                icon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_news_icon", activity));
                UrlImageLoader messageHolder = new UrlImageLoader(activity, icon, "cksdk_fw_news_icon_selected",
                        "cksdk_fw_news_icon");
                itemStates.add(messageHolder);
                item.setOnClickListener(new MessageItemClickListener(this, messageHolder, tab, order));
                if (TextUtils.isEmpty(order.showName)) {
                    TextViewHelper.setTextByResource(RealNameFlag.getMsgRedDot(), label, "rsdk_fw_message");
                } else {
                    TextViewHelper.applyText(RealNameFlag.getMsgRedDot(), label, order.showName);
                }
                itemNameViews.put("msg_display", label);
                break;
            default:
                if (TextUtils.isEmpty(order.showName)) {
                    label.setText(ResourceUtils.getStringId("rsdk_fw_extends", activity));
                } else {
                    label.setText(order.showName);
                }
                // The icon is fetched from order.extIcon. The loader then gets order.extActiveIcon and
                // order.extIcon in the positions the built-in cases use for the _selected and
                // plain names.
                ImageLoader.getInstance(activity).load(order.extIcon, icon, new IconLoadCallback(this));
                final UrlImageLoader defaultHolder = new UrlImageLoader(activity, icon, order.extActiveIcon, order.extIcon);
                itemStates.add(defaultHolder);
                // This branch stores no label in itemNameViews, so nothing later rewrites the text
                // of an extension item.
                item.setOnClickListener(new LoginOptionClickListener(this, defaultHolder, tab, order));
        }
        return item;
    }

    /**
     * Clears the stack of every cached page, then nulls all static views, lists and the cache and
     * zeroes both widths, so the next onCreateView rebuilds everything from scratch. Instance
     * fields such as itemNameViews are not touched.
     */
    public static void releaseStaticState() {
        if (pageCache != null) {
            for (Map.Entry<String, BasePage> entry : pageCache.entrySet()) {
                entry.getValue().getPageStack().clear();
            }
        }
        pageCache = null;
        currentPage = null;
        rootView = null;
        sideViews = null;
        itemStates = null;
        avatarView = null;
        screenWidth = 0;
        contentWidth = 0;
        rootContainer = null;
        sideLayout = null;
        contentLayout = null;
        shrinkButton = null;
    }

    private void clearWindowFlags() {
        Window window = getWindow();
        // Does nothing when getWindow returns null; otherwise the translucent status and
        // navigation flags are removed from the window.
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Debounces on lastClickTime. A tap more than 400 ms after the last accepted tap opens the tab
     * as TYPE_WEB; a quicker tap instead calls showAgreement on the current page. For example,
     * taps at 1000 and 1300 ms differ by 300, so the second calls showAgreement. lastClickTime
     * stays at 1000, so a third tap at 1450 differs by 450 and opens the page again.
     */
    final void handleWebItemClick(String tab, Order order) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > CLICK_INTERVAL) {
            lastClickTime = now;
            showPage(tab, TYPE_WEB, order);
        } else {
            // Both the tab and the page class are checked, so a quick tap on tab one while tab
            // two's page is showing does nothing.
            if (TAB_ONE.equals(tab) && currentPage instanceof FloatPageOne) {
                ((FloatPageOne) currentPage).showAgreement();
            }
            if (TAB_TWO.equals(tab) && currentPage instanceof FloatPageTwo) {
                ((FloatPageTwo) currentPage).showAgreement();
            }
        }
    }

    /**
     * Adds a transparent spacer before every strip item, the first one included. Spacers are 25 dp
     * tall in portrait and 15 dp otherwise, so four items produce eight children in sideLayout.
     */
    private void addSideViews() {
        initSideItems();
        int orientation = activity.getResources().getConfiguration().orientation;
        int gap = (orientation == Configuration.ORIENTATION_PORTRAIT) ? 25 : 15;
        for (int i = 0; i < sideViews.size(); i++) {
            if (i < sideViews.size()) {
                View space = new View(activity);
                space.setBackgroundColor(Color.TRANSPARENT);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams
                        .MATCH_PARENT, DensityUtil.dp2px(activity, gap));
                sideLayout.addView(space, layoutParams);
            }
            sideLayout.addView(sideViews.get(i));
        }
    }

    /**
     * Uses the same shared debounce as handleWebItemClick, but opens the tab as TYPE_NORMAL, and a
     * quick repeat calls showSettings on the matching page.
     */
    final void handleNormalItemClick(String tab, Order order) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > CLICK_INTERVAL) {
            lastClickTime = now;
            showPage(tab, TYPE_NORMAL, order);
        } else {
            if (TAB_ONE.equals(tab) && currentPage instanceof FloatPageOne) {
                ((FloatPageOne) currentPage).showSettings();
            }
            if (TAB_TWO.equals(tab) && currentPage instanceof FloatPageTwo) {
                ((FloatPageTwo) currentPage).showSettings();
            }
        }
    }

    /**
     * Recreates sideViews and itemStates before any item is built, because createItemView appends
     * to itemStates. MenuConfig.outsideItems must hold at least two entries, since indexes 0 and 1
     * are read. The account label is left without text here until show calls updateItemLabel.
     */
    private void initSideItems() {
        sideViews = new ArrayList<>();
        itemStates = new ArrayList<>();
        View accountView = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_side_out_item_layout", activity), null);
        avatarView = (ImageView) accountView.findViewById(ResourceUtils.getIdId("rsdk_fw_soi_icon_img", activity));
        accountNameView = (TextView) accountView.findViewById(ResourceUtils.getIdId("rsdk_fw_soi_name_tv", activity));
        // The avatar slot is forced to 32 dp square with FIT_CENTER, so images loaded into it
        // later by loadAvatar are scaled into that box.
        LinearLayout.LayoutParams avatarParams = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
        avatarParams.width = DensityUtil.dp2px(activity, 32.0f);
        avatarParams.height = DensityUtil.dp2px(activity, 32.0f);
        avatarView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        avatarView.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_account_icon_selected", activity));
        UrlImageLoader avatarHolder = new UrlImageLoader(activity, avatarView, "cksdk_fw_account_icon_selected", "cksdk_fw_account_icon");
        itemStates.add(avatarHolder);
        accountView.setOnClickListener(new UserClickListener(this, avatarHolder));
        sideViews.add(accountView);
        sideViews.add(createItemView(TAB_ONE, MenuConfig.outsideItems.get(0)));
        sideViews.add(createItemView(TAB_TWO, MenuConfig.outsideItems.get(1)));
        View moreView = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_side_out_item_layout", activity), null);
        ImageView moreIcon = (ImageView) moreView.findViewById(ResourceUtils.getIdId("rsdk_fw_soi_icon_img", activity));
        moreNameView = (TextView) moreView.findViewById(ResourceUtils.getIdId("rsdk_fw_soi_name_tv", activity));
        // The more label uses SocialBindFlags.refreshAnyRedDot, the same flag that updateItemLabel
        // reads for TAB_MORE.
        TextViewHelper.setTextByResource(SocialBindFlags.refreshAnyRedDot(), moreNameView, "rsdk_fw_more");
        moreIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_more_icon", activity));
        UrlImageLoader moreHolder = new UrlImageLoader(activity, moreIcon, "cksdk_fw_more_icon_selected", "cksdk_fw_more_icon");
        itemStates.add(moreHolder);
        moreView.setOnClickListener(new MoreClickListener(this, moreHolder));
        sideViews.add(moreView);
    }

    /**
     * Uses the same shared debounce, opening the tab as TYPE_NORMAL; a quick repeat calls
     * showIdPage on the matching page. IdItemClickListener routes its taps here.
     */
    final void handleOtherItemClick(String tab, Order order) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > CLICK_INTERVAL) {
            lastClickTime = now;
            showPage(tab, TYPE_NORMAL, order);
        } else {
            if (TAB_ONE.equals(tab) && currentPage instanceof FloatPageOne) {
                ((FloatPageOne) currentPage).showIdPage();
            }
            if (TAB_TWO.equals(tab) && currentPage instanceof FloatPageTwo) {
                ((FloatPageTwo) currentPage).showIdPage();
            }
        }
    }

    /**
     * Forwards a result only to the top page of the current page's stack, cast to BaseAccountPage.
     * The result is dropped when no page is set, the dialog is hidden, or the stack or its top is
     * null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (currentPage == null || !isShowing() || currentPage.getPageStack() == null || currentPage.getPageStack().peek() == null) {
            return;
        }
        ((BaseAccountPage) currentPage.getPageStack().peek()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Needs onCreateView to have built the strip first, since avatarView is assigned in
     * initSideItems; AvatarLoadCallback receives the load outcome.
     */
    public void loadAvatar(String avatarUrl) {
        ImageLoader.getInstance(activity).load(avatarUrl, avatarView, new AvatarLoadCallback(this));
    }

    /**
     * Logs a tracking node, then gets or creates the page for menuItemId and puts it into
     * contentLayout at full size. Pages are cached per key, so a tab's page and its arguments are
     * built only on the first call; later calls reuse that page even with a different order. order
     * may be null only for keys other than TAB_ONE and TAB_TWO, because those branches read
     * order.title.
     */
    public void showPage(String menuItemId, String itemType, Order order) {
        String currencyCode;
        switch (menuItemId) {
            case TAB_USER:
                TrackManager.nodeLog(activity, "account_index");
                break;
            case TAB_MORE:
                TrackManager.nodeLog(activity, "more_index");
                break;
            case TAB_ONE:
            case TAB_TWO:
                // For example, the title lt_display logs bbs_index, while a title not listed here
                // leaves currencyCode null and logs nothing.
                switch (order.title) {
                    case "gf_display":
                        currencyCode = "code_index";
                        break;
                    case "kf_display":
                        currencyCode = "kefu_index";
                        break;
                    case "lt_display":
                        currencyCode = "bbs_index";
                        break;
                    case "id_display":
                        currencyCode = "id_index";
                        break;
                    case "setting_display":
                        currencyCode = "setting_index";
                        break;
                    case "msg_display":
                        currencyCode = "news_index";
                        break;
                    case "guess_display":
                        currencyCode = "guess_index";
                        break;
                    case "ext_01_display":
                        currencyCode = "ext_01_display";
                        break;
                    case "ext_02_display":
                        currencyCode = "ext_02_display";
                        break;
                    default:
                        currencyCode = null;
                }
                if (null != currencyCode) {
                    TrackManager.nodeLog(activity, currencyCode);
                }
                break;
            default:
                break;
        }
        // The cache is created lazily because releaseStaticState sets it back to null.
        if (pageCache == null) {
            pageCache = new HashMap<>();
        }
        if (pageCache.get(menuItemId) == null) {
            BasePage page;
            Bundle arguments;
            switch (menuItemId) {
                case TAB_USER:
                    page = new UserCenterNavigator(activity, this);
                    break;
                case TAB_MORE:
                    page = new MainPage(activity, this);
                    break;
                case TAB_ONE:
                    page = new FloatPageOne(activity, this);
                    // After the page is constructed, the arguments go into a static field on its
                    // class. They carry the item type, title, showName and order.imageUrl under
                    // the KEY_ constants.
                    arguments = new Bundle();
                    arguments.putString(KEY_TYPE, itemType);
                    arguments.putString(KEY_ITEM_NAME, order.title);
                    arguments.putString(KEY_SHOW_NAME, order.showName);
                    arguments.putString(KEY_TARGET_URL, order.imageUrl);
                    FloatPageOne.arguments = arguments;
                    break;
                case TAB_TWO:
                    page = new FloatPageTwo(activity, this);
                    arguments = new Bundle();
                    arguments.putString(KEY_TYPE, itemType);
                    arguments.putString(KEY_ITEM_NAME, order.title);
                    arguments.putString(KEY_SHOW_NAME, order.showName);
                    arguments.putString(KEY_TARGET_URL, order.imageUrl);
                    FloatPageTwo.arguments = arguments;
                    break;
                // Any other key gets a UserCenterNavigator, cached under that key.
                default:
                    page = new UserCenterNavigator(activity, this);
            }
            pageCache.put(menuItemId, page);
        }
        currentPage = pageCache.get(menuItemId);
        // contentLayout holds one page view at a time; the previous view is removed, while its
        // page stays in the cache.
        contentLayout.removeAllViews();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        contentLayout.addView(currentPage.getView(), layoutParams);
    }

    /**
     * With true, calls load on every registered loader; with false, calls loadFallback. Click
     * listeners call it with false and then call load on their own loader only, which leaves
     * exactly one item marked.
     */
    public void setItemsSelected(boolean selected) {
        for (int i = 0; i < itemStates.size(); i++) {
            final UrlImageLoader holder = itemStates.get(i);
            if (selected) {
                holder.load();
            } else {
                holder.loadFallback();
            }
        }
    }

    /**
     * Rewrites one strip label from its account flag. TAB_USER and TAB_MORE always use their fixed
     * resource. For the two outside tabs, only gf_display, kf_display and msg_display have flags;
     * any other title, a null order or an unknown key returns and leaves the label untouched.
     */
    public void updateItemLabel(String tabKey, String actionType, Order order) {
        boolean enabled;
        TextView labelView;
        String resKey;
        switch (tabKey) {
            case TAB_USER:
                enabled = BindState.needsSetup();
                labelView = accountNameView;
                resKey = "rsdk_fw_my";
                break;
            case TAB_MORE:
                enabled = SocialBindFlags.refreshAnyRedDot();
                labelView = moreNameView;
                resKey = "rsdk_fw_more";
                break;
            case TAB_ONE:
            case TAB_TWO:
                if (order == null) {
                    return;
                }
                switch (order.title) {
                    case "gf_display":
                        enabled = PhoneBindFlag.getGiftRedDot();
                        labelView = itemNameViews.get("gf_display");
                        resKey = "rsdk_fw_git";
                        break;
                    case "kf_display":
                        enabled = ProfileFlag.getKefuRedDot();
                        labelView = itemNameViews.get("kf_display");
                        resKey = "rsdk_fw_services";
                        break;
                    case "msg_display":
                        enabled = RealNameFlag.getMsgRedDot();
                        labelView = itemNameViews.get("msg_display");
                        resKey = "rsdk_fw_message";
                        break;
                    default:
                        return;
                }
                // A non-empty showName replaces the resource string, the same choice
                // createItemView made when it first set the label.
                if (!TextUtils.isEmpty(order.showName)) {
                    TextViewHelper.applyText(enabled, labelView, order.showName);
                    return;
                }
                break;
            default:
                return;
        }
        TextViewHelper.setTextByResource(enabled, labelView, resKey);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        TrackManager.nodeLog(activity, "close_button_index");
    }

    @Override
    public void onBackPressed() {
        final boolean handled = currentPage.onBackPressed();
        if (!handled) {
            dismiss();
        }
    }

    @Override
    public View onCreateView() {
        if (rootView == null || accountNameView == null) {
            releaseStaticState();
            screenWidth = ScreenUtil.getScreenWidth(activity);
            rootView = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("cksdk_fw_main_layout", mContext), null);
            rootContainer = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ml_container_rl", activity));
            sideLayout = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ml_side_ll", activity));
            contentLayout = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ml_content_rl", activity));
            shrinkButton = (ImageButton) rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ml_shrink_ibtn", activity));
            final int orientation = activity.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // For example, a portrait screen 1080 px wide gives (int)(1080 × 0.77) = 831 px,
                // and a landscape width of 2340 px gives (int)(2340 × 0.43) = 1006 px.
                contentWidth = (int) (screenWidth * 0.77);
            } else {
                contentWidth = (int) (screenWidth * 0.43);
            }
            contentLayout.getLayoutParams().width = contentWidth;
            // Giving sideLayout and contentLayout listeners makes them clickable, so taps on them
            // are consumed there instead of passing to a parent's listener.
            sideLayout.setOnClickListener(new SideLayoutClickListener(this));
            contentLayout.setOnClickListener(new NoOpClickListener(this));
            shrinkButton.setOnClickListener(new DismissClickListener(this));
            rootContainer.setOnClickListener(new CloseClickListener(this));
            addSideViews();
            // Opens the user tab first; order can be null because the TAB_USER branches of
            // showPage never read it.
            showPage(TAB_USER, TAB_USER, null);
        }
        return rootView;
    }

    @Override
    public void setUiBeforeShow() {
    }

    @Override
    public void show() {
        super.show();
        // Refreshes all four strip labels every time the dialog appears, so they follow the
        // current account flags.
        updateItemLabel(TAB_USER, TAB_USER, null);
        updateItemLabel(TAB_ONE, TYPE_WEB, MenuConfig.outsideItems.get(0));
        updateItemLabel(TAB_TWO, TYPE_WEB, MenuConfig.outsideItems.get(1));
        updateItemLabel(TAB_MORE, TYPE_MORE, null);
        // When the more page's stack holds exactly one page, that page is cleared and its view is
        // fetched again; deeper stacks are left as they were.
        if (currentPage instanceof MainPage && ((MainPage) currentPage).getPageStack().size() == 1) {
            ((MainPage) currentPage).clear();
            ((MainPage) currentPage).getView();
        }
    }

}
