/*
 * Lists visitor registrations by copying name, phone, car number, arrival window and remark into
 * text views. Tapping the code text opens an alert dialog that shows the image Glide loads from
 * the item's getQrcodeMark value.
 */
package com.edu.community.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.VisitorBean;
import com.edu.community.customview.alertview.AlertView;
import com.edu.community.util.AndroidUtil;

import java.util.List;

public class VisitorAdapter extends BaseQuickAdapter<VisitorBean,BaseViewHolder> {


    public VisitorAdapter(int layoutResId, List<VisitorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VisitorBean item) {
        holder.setText(R.id.textViewVisitorName,item.getVisitorName());
        holder.setText(R.id.textViewVisitorPhone,item.getVisitorTel());
        holder.setText(R.id.textViewVisitorCarNo,item.getVisitorCarNo());
        holder.setText(R.id.textViewVisitorTime,item.getReachStartTime());
        holder.setText(R.id.textViewVisitorTimeEnd,item.getReachEndTime());
        holder.setText(R.id.textViewVisitorRemark,item.getRemark());

        // The lambda captures this item and the listener is reset on every bind, so a recycled row
        // opens the dialog for the row it now shows.
        holder.getView(R.id.textViewCode).setOnClickListener(v -> {
            AlertView alertView = new AlertView(null, null, null, null, null,
                    mContext, AlertView.Style.Alert, null);

            ImageView imageView = new ImageView(mContext);
            // Padding is vertical only, giving the image space above and below inside the dialog.
            imageView.setPadding(0, AndroidUtil.dip2px(mContext,20) , 0, AndroidUtil.dip2px(mContext,20));

            alertView.addExtView(imageView);
            alertView.setCancelable(true);
            alertView.show();
            // Loading starts after show(), so the placeholder appears first and is swapped for the
            // image once Glide finishes.
            Glide.with(mContext).load(item.getQrcodeMark()).placeholder(R.drawable.placeholder).into(imageView);
        });
    }


}
