/*
 * Profile page showing nickname, avatar, gender, birthday and birth place, where the last three
 * are edited through pickers placed inside contentLayout3. setupViews asks presenter to load the
 * data and shows the loading view, and selectAddress later fills the rows and hides it.
 * loadProvinces reads province data from an asset and reports through the main-looper handler,
 * which opens the two-level picker. Each picker preselects indexes read from AppConfig, and its
 * listeners save new ones. createContentView must run before setupViews, because setupViews uses
 * the views it caches.
 */
package com.ck.module.account.bind;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.image.ImageLoader;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.pickerview.OptionsPickerView;
import com.ck.framework.view.pickerview.TimePickerView;
import com.ck.module.account.MenuConfig;
import com.ck.module.floatball.UserCenterNavigator;
import com.ck.module.account.listener.AccountPresenter;
import com.ck.module.account.listener.AccountView;
import com.ck.module.account.model.Address;
import com.ck.module.account.presenter.PersonalInfoPresenter;
import com.ck.module.account.base.BaseAccountPage;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资料管理页面
 */
public class AccountDetailPage extends BaseAccountPage implements AccountPresenter {
    /**
     * These message codes mirror the literal 2 that loadProvinces sends on success and 3 on a read
     * or parse failure, the same values ProvinceLoadHandler switches on.
     */
    private static final int MSG_PROVINCES_LOADED = 2;
    private static final int MSG_PROVINCES_FAILED = 3;
    private RelativeLayout backLayout;
    private TextView titleText;
    private RelativeLayout avatarLayout;
    private ImageView avatarImage;
    private TextView nickNameText;
    private RelativeLayout nickNameLayout;
    private TextView sexText;
    private RelativeLayout sexLayout;
    private TextView birthdayText;
    private RelativeLayout birthdayLayout;
    private TextView birthAddressText;
    private RelativeLayout birthAddressLayout;
    private RelativeLayout contentLayout3;

    //性别选择
    OptionsPickerView genderPicker;
    //地址选择
    OptionsPickerView provincePicker;
    /**
     * cityNames.get(i) holds the city names for provinceNames.get(i); loadProvinces rebuilds both
     * lists together for the two-level picker.
     */
    ArrayList<String> provinceNames;
    ArrayList<ArrayList<String>> cityNames;
    //生日选择
    TimePickerView birthdayPicker;
    /**
     * Names of the last picked province and city, written by CityPickListener.
     */
    String province;
    String city;

    /**
     * Receives the load, save and release requests; it is set once from the constructor through
     * setPresenter.
     */
    AccountView presenter;

    /**
     * Picked birthday in yyyy-MM-dd form, written by BirthdayTimeListener and sent by
     * BirthdayConfirmClick.
     */
    String birthday;
    String reservedText;
    private ArrayList<String> unusedList;

    /**
     * Java runs the handler field initializer below before this body, so handler is already set by
     * the time the presenter is created.
     */
    public AccountDetailPage(UserCenterNavigator host) {
        super(host);
        setPresenter(new PersonalInfoPresenter(activity, this));
    }

    void navigateTo(String target) {
        ((UserCenterNavigator) host).navigateTo(target);
    }

    /**
     * Bound to the main looper, so messages from loadProvinces are handled on the main thread
     * whichever thread sends them.
     */
    private Handler handler = new ProvinceLoadHandler(this, Looper.getMainLooper());

    /**
     * Reads ckconfig/province.json from the app assets, joining lines without separators. The
     * content must be a JSON array of objects, each with a "name" and a "city" array of objects
     * with a "name". For example, [{"name":"A","city":[{"name":"B"}]}] gives provinceNames [A] and
     * cityNames [[B]]. A missing key or a wrong type throws JSONException, which sends code 3
     * instead of 2.
     */
    final void loadProvinces() {
        StringBuilder sb = new StringBuilder();
        AssetManager assets = this.activity.getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(assets.open("ckconfig" + File.separator + "province.json")))) {
            while (true) {
                String line = br.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            this.handler.sendEmptyMessage(3);
            return;
        }
        // Both lists are replaced rather than appended to, so repeated loads never duplicate
        // entries.
        this.provinceNames = new ArrayList<>();
        this.cityNames = new ArrayList<>();
        try {
            JSONArray provinceArray = new JSONArray(sb.toString());
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject object = provinceArray.getJSONObject(i);
                String provinceName = object.getString("name");
                this.provinceNames.add(provinceName);
                ArrayList<String> cityList = new ArrayList<>();
                JSONArray cityArray = object.getJSONArray("city");
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.getJSONObject(j);
                    cityList.add(cityObject.getString("name"));
                }
                this.cityNames.add(cityList);
            }
            // Sent only after both lists are complete, so the picker built in response sees the
            // full data.
            this.handler.sendEmptyMessage(2);
        } catch (JSONException e2) {
            e2.printStackTrace();
            this.handler.sendEmptyMessage(3);
        }
    }

    /**
     * Needs provinceNames and cityNames filled by loadProvinces first. The initial selection comes
     * from the province and city indexes saved in AppConfig, which CityPickListener writes when a
     * choice is delivered.
     */
    final void showProvincePicker() {
        this.provincePicker = new OptionsPickerView.Builder(this.activity, new CityPickListener(this)).setDecorView(this.contentLayout3).isDialog(false).setLayoutRes(ResourceUtils.getLayoutId("cksdk_fw_picker_content", this.activity), new AddressPickerLayout(this)).setCyclic(false, false, false).setSelectOptions(AppConfig.getProvinceIndex(this.activity), AppConfig.getCityIndex(this.activity)).setOutSideCancelable(true).setLineSpacingMultiplier(2.0f).build();
        this.provincePicker.setPicker(this.provinceNames, this.cityNames);
        this.provincePicker.show();
    }

    final void showBirthdayPicker() {
        Calendar selectedDate = Calendar.getInstance();
        // The stored month is zero-based, matching Calendar.set, because BirthdayTimeListener
        // saves it minus one.
        selectedDate.set(AppConfig.getBirthYear(this.activity), AppConfig.getBirthMonth(this.activity), AppConfig.getBirthDay(this.activity));
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // endDate holds 1 January 1950 and startDate holds the current moment; setRangDate
        // receives them in that order as its two bounds.
        endDate.set(1950, 0, 1);
        // The type array turns on the first three of six columns, and setLabel blanks all six unit
        // labels.
        this.birthdayPicker = new TimePickerView.Builder(this.activity, new BirthdayTimeListener(this)).setDecorView(this.contentLayout3).isDialog(false).setLayoutRes(ResourceUtils.getLayoutId("cksdk_fw_time_picker_content", this.activity), new BirthdayPickerLayoutListener(this)).setDate(selectedDate).setRangDate(endDate, startDate).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "").setLineSpacingMultiplier(2.0f).setOutSideCancelable(true).build();
        this.birthdayPicker.show();
    }

    /**
     * Index 0 is 男 and index 1 is 女. The initial choice comes from AppConfig.getGenderIndex, and
     * SexOptionsSelectListener receives the same list to resolve the picked index.
     */
    final void showGenderPicker() {
        ArrayList<String> genderList = new ArrayList<>();
        genderList.add("男");
        genderList.add("女");
        this.genderPicker = new OptionsPickerView.Builder(this.activity, new SexOptionsSelectListener(this, genderList)).setDecorView(this.contentLayout3).isDialog(false).setLayoutRes(ResourceUtils.getLayoutId("cksdk_fw_picker_content", this.activity), new SexPickerLayout(this)).setCyclic(false, false, false).setSelectOptions(AppConfig.getGenderIndex(this.activity)).setLineSpacingMultiplier(2.0f).setOutSideCancelable(true).build();
        this.genderPicker.setPicker(genderList);
        this.genderPicker.show();
    }

    /**
     * Inflates the layout by resource name and caches each row and text view; setupViews
     * dereferences these fields.
     */
    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(this.activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_account_detail_layout", this.activity), null);
        this.contentLayout3 = (RelativeLayout) contentView.findViewById(ResourceUtils.getIdId("rsdk_fw_adl_content_rl", this.activity));
        this.avatarImage = (ImageView) contentView.findViewById(ResourceUtils.getIdId("rsdk_fw_adl_avatar_img", this.activity));
        this.nickNameText = (TextView) contentView.findViewById(ResourceUtils.getIdId("rsdk_fw_adl_nick_name_tv", this.activity));
        this.sexText = (TextView) contentView.findViewById(ResourceUtils.getIdId("rsdk_fw_adl_sex_tv", this.activity));
        this.birthdayText = (TextView) contentView.findViewById(ResourceUtils.getIdId("rsdk_fw_adl_birthday_tv", this.activity));
        this.birthAddressText = (TextView) contentView.findViewById(ResourceUtils.getIdId("rsdk_fw_adl_birth_adress_tv", this.activity));
        this.nickNameLayout = (RelativeLayout) contentView.findViewById(ResourceUtils.getIdId("rsdk_fw_adl_nick_name_ll", this.activity));
        this.sexLayout = (RelativeLayout) contentView.findViewById(ResourceUtils.getIdId("rsdk_fw_adl_sex_ll", this.activity));
        this.birthdayLayout = (RelativeLayout) contentView.findViewById(ResourceUtils.getIdId("rsdk_fw_adl_birthday_ll", this.activity));
        this.birthAddressLayout = (RelativeLayout) contentView.findViewById(ResourceUtils.getIdId("rsdk_fw_adl_birth_address_ll", this.activity));
        this.backLayout = (RelativeLayout) contentView.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", this.activity));
        this.titleText = (TextView) contentView.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", this.activity));
        this.avatarLayout = (RelativeLayout) contentView.findViewById(ResourceUtils.getIdId("rsdk_fw_adl_avatar_ll", this.activity));
        return contentView;
    }

    @Override
    public void setPresenter(AccountView presenter) {
        this.presenter = presenter;
    }

    /**
     * Fills the profile rows from the Address fields: the sex code, the birthday text, and
     * the birth place from province and city. An empty field
     * leaves its row untouched.
     */
    @Override // com.ck.module.account.listener.AccountPresenter
    public void selectAddress(Address address) {
        if (!TextUtils.isEmpty(address.sex)) {
            // "2" shows the female string and "1" the male string, both in dark text; any other
            // non-empty code shows 未设置 in the existing color.
            if (address.sex.equals("2")) {
                this.sexText.setText(this.activity.getString(ResourceUtils.getStringId("rsdk_fw_women", this.activity)));
                this.sexText.setTextColor(Color.parseColor("#333333"));
            } else if (address.sex.equals("1")) {
                this.sexText.setText(this.activity.getString(ResourceUtils.getStringId("rsdk_fw_man", this.activity)));
                this.sexText.setTextColor(Color.parseColor("#333333"));
            } else {
                this.sexText.setText("未设置");
            }
        }
        if (!TextUtils.isEmpty(address.birthday)) {
            if (address.birthday.equals("未设置")) {
                this.birthdayText.setText("未设置");
            } else {
                this.birthdayText.setText(address.birthday);
                this.birthdayText.setTextColor(Color.parseColor("#333333"));
            }
        }
        // The birth place is shown as province-city, so Guangdong and Shenzhen become
        // Guangdong-Shenzhen. If country, province or city equals 未设置, the whole row shows 未设置
        // instead.
        if (!TextUtils.isEmpty(address.province) && !TextUtils.isEmpty(address.city)) {
            if (address.country.equals("未设置") || address.province.equals("未设置") || address.city.equals("未设置")) {
                this.birthAddressText.setText("未设置");
            } else {
                this.birthAddressText.setText(address.province + "-" + address.city);
                this.birthAddressText.setTextColor(Color.parseColor("#333333"));
            }
        }
        // Ends the loading state started by setupViews and BirthdayConfirmClick.
        hideLoading();
    }

    @Override
    public void updateAccount(String action, String message) {
        // The page is refreshed before the message passed in is shown.
        refresh2();
        showError2(message);
    }

    @Override
    public void deleteAccount(String action, String errorMessage) {
        showError2(errorMessage);
    }

    @Override
    public void onDestroy() {
        presenter.onEnd();
    }

    /**
     * Starts the account load and fills the header, nickname and avatar from MenuConfig. It then
     * wires each row to its click listener and shows the loading view until selectAddress hides
     * it.
     */
    @Override
    protected void setupViews() {
        this.presenter.onStart();
        this.backLayout.setVisibility(View.VISIBLE);
        this.backLayout.setOnClickListener(new ProfileBackListener(this));
        this.titleText.setText(this.activity.getString(ResourceUtils.getStringId("rsdk_fw_my_account_data", this.activity)));
        this.nickNameText.setText(MenuConfig.outsideJson);
        this.nickNameText.setTextColor(Color.parseColor("#333333"));
        ImageLoader.getInstance(this.activity).load(MenuConfig.insideJson, avatarImage, new AvatarLoadCallback(this));

        this.avatarLayout.setOnClickListener(new AvatarClickListener(this));
        this.nickNameLayout.setOnClickListener(new NickNameClickListener(this));
        this.sexLayout.setOnClickListener(new SexClickListener(this));
        this.birthdayLayout.setOnClickListener(new BirthdayClickListener(this));
        this.birthAddressLayout.setOnClickListener(new AreaClickListener(this));
        this.presenter.showAccountEmpty();
        showLoadingView();
    }
}
