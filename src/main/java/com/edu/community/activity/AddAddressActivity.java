/*
 * Adds or edits one delivery address. initView fills the form from the passed bean when editing.
 * The district row opens a three-wheel area picker backed by LitePal queries. Save and delete send
 * a Retrofit request whose shared callback toasts, posts the refresh event and closes the screen.
 * The picker, loadCities, loadCounties and setPickerValues share the dialog's city and county
 * lists, which are cleared and refilled in place so the listeners index the names currently on the
 * wheels. fillAreaTables is static and runs at application start.
 */
package com.edu.community.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.AddressListBackBean;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.CityBean;
import com.edu.community.bean.CountyBean;
import com.edu.community.bean.ProvinceBean;
import com.edu.community.customview.SwitchButton;
import com.edu.community.customview.alertview.AlertView;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.etoast2.EToastUtils;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新增 / 编辑收货地址. Opened with no extras to add an address, or with "isEdit" true and the
 * "addressBean" (AddressListBackBean.AddressBean) to edit one. The province / city / county are
 * picked from the local LitePal area tables, which are filled once from assets/area.json. Saving
 * or deleting posts MessageEvent.RefreshAddressList so that the address list reloads.
 */
public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.editTextPhoneNumber)
    EditText editTextPhoneNumber;
    @BindView(R.id.imageViewNext)
    ImageView imageViewNext;
    @BindView(R.id.textViewDistrict)
    TextView textViewDistrict;
    @BindView(R.id.layoutSelectAddress)
    LinearLayout layoutSelectAddress;
    @BindView(R.id.editTextAddress)
    EditText editTextAddress;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.textViewDelete)
    TextView textViewDelete;

    /**
     * Read once from the intent; it decides the title, whether the delete row shows, and whether
     * save sends the existing id or 0.
     */
    private boolean isEdit = false;
    /**
     * Only read in edit mode: to fill the form, for the id in save and in delete.
     */
    private AddressListBackBean.AddressBean addressBean;

    /**
     * Area codes of the chosen province, city and county ("" = none); they match the areaId
     * columns of the LitePal tables.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String countyCode = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewEdit.setText("保存");

        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // getParcelableExtra returns null when adding; each later use of addressBean sits behind
        // isEdit or the delete row, which is hidden in add mode.
        addressBean = getIntent().getParcelableExtra("addressBean");
        if (isEdit) {
            textViewTitle.setText("编辑收货地址");
            textViewDelete.setVisibility(View.VISIBLE);
            editTextName.setText(addressBean.getDeliveryName());
            editTextPhoneNumber.setText(addressBean.getDeliveryTel());
            editTextAddress.setText(addressBean.getAddress());
            // Only the value 1 turns the switch on; any other value leaves it off.
            switchButton.setChecked(addressBean.getIsDefault() == 1);
            provinceCode = addressBean.getProvinceCode();
            cityCode = addressBean.getCityCode();
            countyCode = addressBean.getCountyCode();
            // Rebuilds the district text from the three saved codes, since the bean carries codes
            // and the row shows names.
            textViewDistrict.setText(findAreaNames(provinceCode, cityCode, countyCode));
        } else {
            textViewTitle.setText("新增收货地址");
            textViewDelete.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.imageViewBack, R.id.textViewEdit, R.id.layoutSelectAddress, R.id.textViewDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.textViewEdit:
                save();
                break;
            case R.id.layoutSelectAddress:
                // All provinces are read again on each tap, so the picker shows the table as it is
                // now.
                showAreaPicker(LitePal.findAll(ProvinceBean.class));
                break;
            case R.id.textViewDelete:
                new AlertView("提示", "确认删除该收货地址？", "取消", new String[]{"确定"}, null, AddAddressActivity.this,
                        AlertView.Style.Alert, (o, position) -> {
                    // Position 0 starts the delete. The HUD shown here is dismissed by the
                    // callback from finishOnSuccess.
                    if (position == 0) {
                        svProgressHUD.show();
                        delete();
                    }
                }).show();
                break;
        }
    }

    /**
     * Checks run in the order name, phone, area, address and stop at the first empty one, so only
     * one toast appears. Only provinceCode is required: a province with no cities saves with empty
     * city and county codes.
     */
    private void save() {
        String name = editTextName.getText().toString().trim();
        String phone = editTextPhoneNumber.getText().toString().trim();
        String address = editTextAddress.getText().toString().trim();
        if (name.equals("")) {
            EToastUtils.show("请输入收货人姓名");
            return;
        }
        if (phone.equals("")) {
            EToastUtils.show("请输入手机号码");
            return;
        }
        if (provinceCode.equals("")) {
            EToastUtils.show("请选择所在地区");
            return;
        }
        if (address.equals("")) {
            EToastUtils.show("请输入详细地址");
            return;
        }
        // Adding sends id 0 and editing sends the bean's id, both through the same
        // saveDeliveryAddress call.
        int id = isEdit ? addressBean.getId() : 0;
        int isDefault = switchButton.isChecked() ? 1 : 0;
        svProgressHUD.show();
        RetrofitFactory.getInstance().getService()
                .saveDeliveryAddress(id, name, phone, provinceCode, cityCode, countyCode, address, isDefault)
                .enqueue(finishOnSuccess("保存成功", "保存失败"));
    }

    /**
     * Reached only from the confirmation dialog, after the HUD is shown there.
     */
    private void delete() {
        RetrofitFactory.getInstance().getService().delDeliveryAddress(addressBean.getId())
                .enqueue(finishOnSuccess("删除成功", "删除失败"));
    }

    /**
     * Saving and deleting answer alike: on success the address list reloads and this screen closes.
     */
    private Callback<BaseBackBean> finishOnSuccess(String success, String failure) {
        return new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                // Dismissed before any branch, so every reply, errors included, hides the progress
                // HUD.
                svProgressHUD.dismiss();
                // Success needs two checks: the HTTP status must equal SUCCESS_CODE and the body
                // code must be "200". A body code equal to TOKEN_INVALID_CODE asks the user to log
                // in again, and any other shows the server's message.
                if (response.code() == SUCCESS_CODE) {
                    BaseBackBean bean = response.body();
                    if (bean.getCode().equals("200")) {
                        EToastUtils.show(success);
                        // Posted before finish() so the address list reloads as this screen
                        // closes.
                        EventBus.getDefault().post(new MessageEvent.RefreshAddressList());
                        finish();
                    } else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(AddAddressActivity.this);
                    } else {
                        EToastUtils.show(bean.getMessage());
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBackBean> call, Throwable t) {
                // Network errors and unreadable replies come here and show the failure text passed
                // in.
                t.printStackTrace();
                svProgressHUD.dismiss();
                EToastUtils.show(failure);
            }
        };
    }

    /**
     * A dialog with three wheels (province, city, county). Changing a wheel refills the ones to
     * its right; "确定" takes the three codes and shows their names in textViewDistrict.
     */
    private void showAreaPicker(List<ProvinceBean> provinces) {
        // Owned by this dialog. loadCities and loadCounties refill these lists in place, so the
        // lambdas below read the current rows by wheel index.
        final List<CityBean> cities = new ArrayList<>();
        final List<CountyBean> counties = new ArrayList<>();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // 12 dp around the wheels, converted to pixels for the screen's density.
        int padding = AndroidUtil.dip2px(this, 12);
        layout.setPadding(padding, padding, padding, padding);
        final NumberPicker provincePicker = new NumberPicker(this);
        final NumberPicker cityPicker = new NumberPicker(this);
        final NumberPicker countyPicker = new NumberPicker(this);
        for (NumberPicker picker : new NumberPicker[]{provincePicker, cityPicker, countyPicker}) {
            // Keeps the wheel's text field from taking focus, so a tap scrolls the wheel instead
            // of opening the keyboard.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Width 0 with weight 1 gives each of the three wheels an equal share of the row.
            layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        List<String> provinceNames = new ArrayList<>();
        // Stays 0 when provinceCode is "" or matches no row, so a new address starts at the first
        // province.
        int provinceIndex = 0;
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames.add(provinces.get(i).getAreaName());
            if (provinces.get(i).getAreaId().equals(provinceCode)) {
                provinceIndex = i;
            }
        }
        setPickerValues(provincePicker, provinceNames, provinceIndex);
        // cityCode is passed so that editing reopens on the saved city; when it is "", the first
        // city is chosen.
        loadCities(provinces.get(provinceIndex).getAreaId(), cities, cityPicker, cityCode);
        // When the province has no cities, null is passed and the county wheel shows one blank
        // entry.
        loadCounties(cities.size() > 0 ? cities.get(cityPicker.getValue()).getAreaId() : null, counties, countyPicker, countyCode);

        // A new province resets both lower wheels to their first entries: selectCode is null, and
        // String.equals(null) is false for every areaId.
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            loadCities(provinces.get(newVal).getAreaId(), cities, cityPicker, null);
            loadCounties(cities.size() > 0 ? cities.get(0).getAreaId() : null, counties, countyPicker, null);
        });
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Guards the blank entry: with no cities the wheel still has value 0 but nothing to
            // look up.
            if (cities.size() > 0) {
                loadCounties(cities.get(newVal).getAreaId(), counties, countyPicker, null);
            }
        });

        new AlertDialog.Builder(this)
                .setTitle("选择所在地区")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The wheels' values are indexes into the three lists, which match the
                    // displayed names because each reload goes through setPickerValues.
                    ProvinceBean province = provinces.get(provincePicker.getValue());
                    // A blank wheel gives null, stored below as "", so save() still passes with
                    // only a province chosen.
                    CityBean city = cities.size() > 0 ? cities.get(cityPicker.getValue()) : null;
                    CountyBean county = counties.size() > 0 ? counties.get(countyPicker.getValue()) : null;
                    provinceCode = province.getAreaId();
                    cityCode = city == null ? "" : city.getAreaId();
                    countyCode = county == null ? "" : county.getAreaId();
                    // Example: province A with no cities shows just "A"; with city B and county C
                    // it shows "A B C".
                    textViewDistrict.setText(province.getAreaName()
                            + (city == null ? "" : " " + city.getAreaName())
                            + (county == null ? "" : " " + county.getAreaName()));
                })
                .show();
    }

    /**
     * Refills cities in place with the rows whose parentId is provinceId. It selects the row whose
     * areaId equals selectCode, otherwise the first.
     */
    private void loadCities(String provinceId, List<CityBean> cities, NumberPicker picker, String selectCode) {
        cities.clear();
        cities.addAll(LitePal.where("parentId = ?", provinceId).find(CityBean.class));
        List<String> names = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < cities.size(); i++) {
            names.add(cities.get(i).getAreaName());
            if (cities.get(i).getAreaId().equals(selectCode)) {
                index = i;
            }
        }
        setPickerValues(picker, names, index);
    }

    /**
     * Works like loadCities, but a null cityId leaves the list empty, which setPickerValues shows
     * as one blank entry.
     */
    private void loadCounties(String cityId, List<CountyBean> counties, NumberPicker picker, String selectCode) {
        counties.clear();
        if (cityId != null) {
            counties.addAll(LitePal.where("parentId = ?", cityId).find(CountyBean.class));
        }
        List<String> names = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < counties.size(); i++) {
            names.add(counties.get(i).getAreaName());
            if (counties.get(i).getAreaId().equals(selectCode)) {
                index = i;
            }
        }
        setPickerValues(picker, names, index);
    }

    /**
     * Puts the names on a wheel; an empty list shows a single blank entry.
     */
    private void setPickerValues(NumberPicker picker, List<String> names, int index) {
        // The old names are removed first: NumberPicker checks them against the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        if (names.size() == 0) {
            // Range 0..0 with one blank label keeps the wheel usable when a province or city has
            // no children.
            picker.setMaxValue(0);
            picker.setDisplayedValues(new String[]{" "});
        } else {
            // For 5 names the range is 0..4.
            picker.setMaxValue(names.size() - 1);
            picker.setDisplayedValues(names.toArray(new String[0]));
        }
        // Clamped to the new range, so an index from a longer list cannot fall outside it.
        picker.setValue(Math.min(index, picker.getMaxValue()));
        // Set after the range because setMaxValue recomputes wrapping from the range size; set
        // earlier, it would be overridden.
        picker.setWrapSelectorWheel(false);
    }

    /**
     * Looks each code up in its own table by areaId and joins the three names with single spaces,
     * e.g. "A B C".
     */
    private String findAreaNames(String province, String city, String county) {
        return LitePal.where("areaId = ?", province).findFirst(ProvinceBean.class).getAreaName()
                + " " + LitePal.where("areaId = ?", city).findFirst(CityBean.class).getAreaName()
                + " " + LitePal.where("areaId = ?", county).findFirst(CountyBean.class).getAreaName();
    }

    /**
     * One entry of assets/area.json.
     */
    private static class AreaItem {
        /**
         * The field names must match the JSON keys, since Gson fills the fields by name through
         * reflection.
         */
        String areaId;
        String areaName;
        String parentId;
    }

    /**
     * Fills the province, city and county tables from assets/area.json when the province table
     * is empty. The file is one flat list: provinces have parentId "0", a city's parent is a
     * province and a county's parent is a city. MyApplication calls it at start, so that every
     * screen showing area names finds them.
     */
    public static void fillAreaTables(Context context) {
        try {
            // Any existing province row counts as filled, so the asset is parsed only while the
            // province table is empty.
            if (LitePal.findAll(ProvinceBean.class).size() > 0) {
                return;
            }
            AreaItem[] items;
            // The asset is decoded as UTF-8 so the area names are stored as written.
            Reader reader = new InputStreamReader(context.getAssets().open("area.json"), "UTF-8");
            try {
                items = new Gson().fromJson(reader, AreaItem[].class);
            } finally {
                // Closed in finally so a Gson parse error does not leave the asset stream open;
                // the error itself reaches the outer catch.
                reader.close();
            }
            List<ProvinceBean> provinces = new ArrayList<>();
            Set<String> provinceIds = new HashSet<>();
            for (AreaItem item : items) {
                // Three passes over the same array, one per level, so the file's order does not
                // matter: a city listed before its province is still found.
                if (item.parentId.equals("0")) {
                    ProvinceBean bean = new ProvinceBean();
                    bean.setAreaId(item.areaId);
                    bean.setAreaName(item.areaName);
                    provinces.add(bean);
                    provinceIds.add(item.areaId);
                }
            }
            List<CityBean> cities = new ArrayList<>();
            Set<String> cityIds = new HashSet<>();
            for (AreaItem item : items) {
                // An item whose parentId is a province id becomes a city; items under no known
                // province or city are dropped in every pass.
                if (provinceIds.contains(item.parentId)) {
                    CityBean bean = new CityBean();
                    bean.setAreaId(item.areaId);
                    bean.setAreaName(item.areaName);
                    bean.setParentId(item.parentId);
                    cities.add(bean);
                    cityIds.add(item.areaId);
                }
            }
            List<CountyBean> counties = new ArrayList<>();
            for (AreaItem item : items) {
                if (cityIds.contains(item.parentId)) {
                    CountyBean bean = new CountyBean();
                    bean.setAreaId(item.areaId);
                    bean.setAreaName(item.areaName);
                    bean.setParentId(item.parentId);
                    counties.add(bean);
                }
            }
            // Rows are linked only by the parentId strings, not by LitePal ids, so no saved id
            // needs to flow between the three saves.
            LitePal.saveAll(provinces);
            LitePal.saveAll(cities);
            LitePal.saveAll(counties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
