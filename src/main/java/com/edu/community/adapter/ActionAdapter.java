/*
 * Binds each ActionBean to one list row, showing its icon, name and description. BaseQuickAdapter
 * calls convert for every row it binds, including recycled ones.
 */
package com.edu.community.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.ActionBean;

import java.util.List;

public class ActionAdapter extends BaseQuickAdapter<ActionBean, BaseViewHolder> {
    public ActionAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionBean item) {
        // The icon is a local drawable resource id, so it is set directly with no image loading.
        helper.setImageResource(R.id.imageViewIcon, item.getResouce());
        helper.setText(R.id.textViewName, item.getName());
        helper.setText(R.id.textViewContent, item.getDesc());
    }

}
