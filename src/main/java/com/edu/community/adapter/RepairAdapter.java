/*
 * Fills each repair-order row from a RepairBean: title, description, address, contact name and
 * phone go straight into text views, the numeric state picks a status label from a fixed table,
 * and tapping the phone text hands the number to AndroidUtil.callPhone.
 */
package com.edu.community.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.RepairBean;
import com.edu.community.util.AndroidUtil;

import java.util.List;

public class RepairAdapter extends BaseQuickAdapter<RepairBean,BaseViewHolder> {


    public RepairAdapter(int layoutResId, List<RepairBean> data) {
        super(layoutResId, data);
    }

    /**
     * Twelve status labels indexed by RepairBean state, so a state must be 0 to 11; any other
     * value makes the lookup in convert throw ArrayIndexOutOfBoundsException.
     */
    private String[] strings ={
            "未派单",//未派单
            "已派单",//已派单
            "正在处理",//正在处理
            "已上门",//已上门
            "检测",//检测
            "生成金额报价单",//生成金额报价单
            "住户已同意",//住户已同意
            "维修结束",//维修结束
            "已支付",//已支付
            "已评价",//已评价
            "已完成",//已完成
            "已取消"//已取消
    };

    @Override
    protected void convert(BaseViewHolder holder, RepairBean item) {
        holder.setText(R.id.textViewRepairTitle,item.getRepairTitle());
        holder.setText(R.id.textViewRepairStatus,strings[item.getState()]);
        holder.setText(R.id.textViewContent,item.getRepairDesc());
        holder.setText(R.id.textViewAddress,item.getRepairAddress());
        holder.setText(R.id.textViewName,item.getRepairName());
        holder.setText(R.id.textViewPhone,item.getRepairTel());
        // The listener is replaced on every bind, so a recycled row dials the number of the item
        // it now shows.
        holder.getView(R.id.textViewPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtil.callPhone(mContext,item.getRepairTel());
            }
        });
    }


}
