/*
 * Shows delivery addresses in a list, with name, phone, an area-name prefix, a default marker and,
 * in selection mode, a select icon. Each bind starts a background thread that looks up the
 * province, city and county names in local LitePal tables, then posts the text back to the UI
 * thread. The edit link opens AddAddressActivity with the address bean attached. setSelectId
 * stores the chosen id and rebinds every row, so only the row with the matching id shows the
 * selected icon.
 */
package com.edu.community.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.activity.AddAddressActivity;
import com.edu.community.bean.AddressListBackBean;
import com.edu.community.bean.CityBean;
import com.edu.community.bean.CountyBean;
import com.edu.community.bean.ProvinceBean;

import java.util.List;

import org.litepal.LitePal;

public class AddressAdapter extends BaseQuickAdapter<AddressListBackBean.AddressBean, BaseViewHolder> {
    /**
     * Id of the address drawn with the selected icon. It starts at -1, so until setSelectId is
     * called a row shows as selected only if its id is -1.
     */
    private int selectId = -1;
    /**
     * Set only in the constructor. When false, convert hides the select icon on each row it binds.
     */
    boolean isSelect;

    public AddressAdapter(int layoutResId, List data, boolean isSelect) {
        super(layoutResId, data);
        this.isSelect = isSelect;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddressListBackBean.AddressBean item) {
        if (!isSelect) {
            helper.getView(R.id.imageViewSelect).setVisibility(View.GONE);
        }
        if (item.getId() == selectId) {
            helper.setImageResource(R.id.imageViewSelect, R.drawable.select);
        } else {
            helper.setImageResource(R.id.imageViewSelect, R.drawable.unselect);
        }
        helper.setText(R.id.textViewName, item.getDeliveryName());
        helper.setText(R.id.textViewPhone, item.getDeliveryTel());
        // Area names are read from the local LitePal tables off the main thread. The address text
        // is then set back on the UI thread, unless the row was bound to another address meanwhile.
        helper.getView(R.id.textViewAddress).setTag(item);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each part stays empty when its code is null or empty, or when the lookup throws.
                // A lookup that finds no row also ends in a caught exception. For example, with
                // province and city found but a blank county code, area is just p + c.
                String p = "", c = "", x = "";
                try {
                    if (null != item.getProvinceCode() && !item.getProvinceCode().equals("")) {
                        ProvinceBean province = LitePal.where("areaId = ?", item.getProvinceCode()).findFirst(ProvinceBean.class);
                        p = province.getAreaName();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (null != item.getCityCode() && !item.getCityCode().equals("")) {
                        CityBean city = LitePal.where("areaId = ?", item.getCityCode()).findFirst(CityBean.class);
                        c = city.getAreaName();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (null != item.getCountyCode() && !item.getCountyCode().equals("")) {
                        CountyBean county = LitePal.where("areaId = ?", item.getCountyCode()).findFirst(CountyBean.class);
                        x = county.getAreaName();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The names are joined with no separator, and the street address is appended on
                // the UI thread, giving province + city + county + address.
                String area = p + c + x;
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (helper.getView(R.id.textViewAddress).getTag() == item) {
                            helper.setText(R.id.textViewAddress, area + item.getAddress());
                        }
                    }
                });
            }
        }).start();

        helper.getView(R.id.textViewEdit).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AddAddressActivity.class);
            // isEdit marks the launch as an edit. The bean travels as an Intent extra, so
            // AddressBean must be Serializable or Parcelable.
            intent.putExtra("isEdit", true);
            intent.putExtra("addressBean", item);
            mContext.startActivity(intent);
        });
        // Only isDefault == 1 shows the default marker. Any other value hides it, which also
        // clears the marker on a recycled row.
        if (item.getIsDefault() == 1) {
            helper.getView(R.id.imageViewDefault).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.imageViewDefault).setVisibility(View.GONE);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row. That also starts a new background area lookup for
     * each row that is bound again.
     */
    public void setSelectId(int selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }
}
