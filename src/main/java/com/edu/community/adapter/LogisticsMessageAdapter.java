/*
 * Draws a vertical tracking timeline in which each row shows a progress message, its time, a dot,
 * and line segments above and below the dot. The first row is highlighted in green. The top
 * segment of the first row and the bottom segment of the last row are hidden, so the line starts
 * at the first dot and stops at the last.
 */
package com.edu.community.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.LogisticsBackBean;

import java.util.List;

public class LogisticsMessageAdapter extends BaseQuickAdapter<LogisticsBackBean.LogisticsBean.LogisticsMessageBean, BaseViewHolder> {
    public LogisticsMessageAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBackBean.LogisticsBean.LogisticsMessageBean item) {
        helper.setText(R.id.textViewProgress, item.getContext());
        helper.setText(R.id.textViewTime, item.getTime());
        // Position 0 gets the green dot and text and every other row gets grey, so each recycled
        // row is reset.
        if (helper.getAdapterPosition() == 0) {
            helper.setImageResource(R.id.imageViewPoint, R.drawable.point_green);
            helper.setTextColor(R.id.textViewProgress, mContext.getResources().getColor(R.color.colorSelectGreen));
        } else {
            helper.setImageResource(R.id.imageViewPoint,R.drawable.point_gray);
            helper.setTextColor(R.id.textViewProgress, mContext.getResources().getColor(R.color.colorText2));
        }
        // The first row drops its top segment and the last row drops its bottom segment, while
        // middle rows keep both.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.layoutTopLine).setVisibility(View.GONE);
            helper.getView(R.id.layoutBottomLine).setVisibility(View.VISIBLE);
        } else if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.getView(R.id.layoutTopLine).setVisibility(View.VISIBLE);
            helper.getView(R.id.layoutBottomLine).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.layoutTopLine).setVisibility(View.VISIBLE);
            helper.getView(R.id.layoutBottomLine).setVisibility(View.VISIBLE);
        }
        // This check runs last and overrides the first-row case, so a single entry shows no line
        // at all.
        if (mData.size() == 1) {
            helper.getView(R.id.layoutTopLine).setVisibility(View.GONE);
            helper.getView(R.id.layoutBottomLine).setVisibility(View.GONE);
        }
    }
}
