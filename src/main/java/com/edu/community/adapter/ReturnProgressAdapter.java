/*
 * Draws a vertical progress timeline with one row per ListEntity. Each row shows the creator and
 * action content joined by a colon, plus the time. The top row gets a green dot and every other
 * row a gray one. The connector lines above and below each dot are hidden at the ends, so the line
 * runs only between entries.
 */
package com.edu.community.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.ReturnRoomProgressBackBean;

import java.util.List;

public class ReturnProgressAdapter extends BaseQuickAdapter<ReturnRoomProgressBackBean.DataEntity.ListEntity, BaseViewHolder> {




    public ReturnProgressAdapter(int layoutResId, List<ReturnRoomProgressBackBean.DataEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnRoomProgressBackBean.DataEntity.ListEntity item) {
        helper.setText(R.id.textViewProgress,item.getCreateBy()+":"+item.getActionContent());
        helper.setText(R.id.textViewTime,item.getCreateTime());

        if(helper.getAdapterPosition()==0){
            helper.setImageResource(R.id.imageViewPoint,R.drawable.point_green);
        }else {
            helper.setImageResource(R.id.imageViewPoint,R.drawable.point_gray);

        }

        // With three items, row 0 hides its top line, row 1 shows both, and row 2 hides its bottom
        // line.
        if(helper.getAdapterPosition()==0){
            //第一条
            helper.getView(R.id.layoutTopLine).setVisibility(View.GONE);
            helper.getView(R.id.layoutBottomLine).setVisibility(View.VISIBLE);

        }
        else if(helper.getAdapterPosition()==mData.size()-1){
            //最后一条
            helper.getView(R.id.layoutTopLine).setVisibility(View.VISIBLE);
            helper.getView(R.id.layoutBottomLine).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.layoutTopLine).setVisibility(View.VISIBLE);
            helper.getView(R.id.layoutBottomLine).setVisibility(View.VISIBLE);
        }

        // Runs after the position checks and overrides them: a lone row is both first and last, so
        // both lines go.
        if(mData.size()==1){
            helper.getView(R.id.layoutTopLine).setVisibility(View.GONE);
            helper.getView(R.id.layoutBottomLine).setVisibility(View.GONE);
        }


    }


}
