/*
 * Binds home activity cards with a title, sign-up count and cover picture, and hides the bottom
 * spacer of the last card.
 */
package com.edu.community.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.HomeActivityBean;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

public class HomeActivityAdapter extends BaseQuickAdapter<HomeActivityBean, BaseViewHolder> {
    public HomeActivityAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivityBean item) {
        helper.setText(R.id.textViewTitle, item.getActivityTitle());
        // Appending an empty string turns the numeric sign-up count into display text.
        helper.setText(R.id.textViewCount, item.getSignUpNum() + "");
        Glide.with(mContext)
                .load(item.getActivityPic())
                .placeholder(R.drawable.placeholder)
                .into((SelectableRoundedImageView) helper.getView(R.id.imageViewTop));

        // With 3 items, only position 2 hides layoutBottom. Setting it VISIBLE everywhere else
        // undoes the hide when a last-row view is recycled.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.getView(R.id.layoutBottom).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.layoutBottom).setVisibility(View.VISIBLE);
        }
    }
}
