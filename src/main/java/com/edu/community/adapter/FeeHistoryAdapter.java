/*
 * Binds fee records showing serial number, type, cycle, remark, amount and paid state, plus a
 * select icon. The icon's visibility depends on which paid flag is read and on the layout type.
 * Both settings are plain fields set through setIsOtherFee and setLayoutType, and neither setter
 * refreshes the list, so they must be set before binding or followed by a refresh. Clicks on the
 * icon and on the row layout go to the adapter's item child click listener.
 */
package com.edu.community.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.FeeHistoryBackBean;

import java.util.List;

public class FeeHistoryAdapter extends BaseQuickAdapter<FeeHistoryBackBean.FeeHistoryBean, BaseViewHolder> {
    private boolean isOtherFee = false;
    private int layoutType = 0;

    public FeeHistoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeeHistoryBackBean.FeeHistoryBean item) {
        helper.setText(R.id.textViewSn, item.getPayment_sn());
        helper.setText(R.id.textViewTypeDesc, item.getTypedes());
        helper.setText(R.id.textViewFeeCycle, item.getFeeCycle());
        helper.setText(R.id.textViewRemark, item.getRemark());
        helper.setText(R.id.textViewFee, item.getFee_amount() + "");
        helper.addOnClickListener(R.id.imageViewSelectIcon);
        helper.addOnClickListener(R.id.feelayout);
        // Other fees read daily_charge_is_pay and regular fees read fee_is_pay. In both, 1 means
        // paid, and a paid row hides the select icon.
        if (isOtherFee) {
            if (item.getDaily_charge_is_pay() == 1) {
                helper.setText(R.id.textIsPay, "已支付");
                helper.setTextColor(R.id.textIsPay, mContext.getResources().getColor(R.color.colorText2));
                helper.setVisible(R.id.imageViewSelectIcon, false);
            } else {
                helper.setText(R.id.textIsPay, "未支付");
                helper.setTextColor(R.id.textIsPay, mContext.getResources().getColor(R.color.colorLightRed));
                helper.setVisible(R.id.imageViewSelectIcon, true);
            }
        } else {
            if (item.getFee_is_pay() == 1) {
                helper.setText(R.id.textIsPay, "已支付");
                helper.setTextColor(R.id.textIsPay, mContext.getResources().getColor(R.color.colorText2));
                helper.setVisible(R.id.imageViewSelectIcon, false);
            } else {
                helper.setText(R.id.textIsPay, "未支付");
                helper.setTextColor(R.id.textIsPay, mContext.getResources().getColor(R.color.colorLightRed));
                // An unpaid regular fee shows the icon only when layoutType is non-zero, whereas
                // an unpaid other fee always shows it.
                if (layoutType == 0) {
                    helper.setVisible(R.id.imageViewSelectIcon, false);
                } else {
                    helper.setVisible(R.id.imageViewSelectIcon, true);
                }
            }
        }
        // The icon image follows fee_isSelected even while the icon is hidden, so it is already
        // correct if the row later shows it.
        if (item.getFee_isSelected()) {
            helper.setImageResource(R.id.imageViewSelectIcon, R.drawable.select);
        } else {
            helper.setImageResource(R.id.imageViewSelectIcon, R.drawable.unselect);
        }
    }

    /**
     * 确定是不是其它费用的
     *
     * @param otherFee
     */
    public void setIsOtherFee(Boolean otherFee) {
        isOtherFee = otherFee;
    }

    /**
     * 确定选择框是不是显示的
     * @param type  0为隐藏   1为显示
     */
    public void  setLayoutType(int type){
        this.layoutType = type;
    }
}
