package com.edu.community.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.VoteBackBean;

import java.util.ArrayList;
import java.util.List;

public class VoteAdapter extends BaseQuickAdapter<VoteBackBean.DataEntity.VoteItemListEntity, BaseViewHolder> {


    /**
     * -1 matches no adapter position, so no row starts out selected.
     */
    private int selectPosition = -1;
    private boolean isCancelSelect = false;//是否取消多选
    /**
     * Multi-select mode: the positions shown as selected, kept by setSelectPosition.
     */
    private ArrayList<Integer> selectedList = new ArrayList<>();
    boolean isSingleSelect;

    public VoteAdapter(int layoutResId, List<VoteBackBean.DataEntity.VoteItemListEntity> data,boolean isSingleSelect) {
        super(layoutResId,data);

        this.isSingleSelect = isSingleSelect;
    }



    @Override
    protected void convert(BaseViewHolder helper, VoteBackBean.DataEntity.VoteItemListEntity item) {

        helper.setText(R.id.textViewSelectItem,item.getItemName());
        // In single-select mode every row is styled on each bind. Only the row at selectPosition
        // gets the selected icon and card; all other rows are reset.
        if(isSingleSelect){

            if(selectPosition==helper.getAdapterPosition()){
                helper.setImageResource(R.id.imageViewSelectIcon,R.drawable.select);
                helper.setBackgroundRes(R.id.layoutItem,R.drawable.shape_line_card_selected);
            }else {
                helper.setImageResource(R.id.imageViewSelectIcon,R.drawable.unselect);
                helper.setBackgroundRes(R.id.layoutItem,R.drawable.shape_line_card);
            }
        }else {

            // In multi-select mode isCancelSelect true shows the row at selectPosition as selected
            // and false as unselected. Every other row is drawn from selectedList, so a recycled
            // row never keeps another row's look.
            if (selectPosition == helper.getAdapterPosition()) {
                if(isCancelSelect){
                    helper.setImageResource(R.id.imageViewSelectIcon, R.drawable.select);
                    helper.setBackgroundRes(R.id.layoutItem,R.drawable.shape_line_card_selected);
                }else {
                    helper.setImageResource(R.id.imageViewSelectIcon,R.drawable.unselect);
                    helper.setBackgroundRes(R.id.layoutItem,R.drawable.shape_line_card);
                }
            } else if (selectedList.contains(helper.getAdapterPosition())) {
                helper.setImageResource(R.id.imageViewSelectIcon, R.drawable.select);
                helper.setBackgroundRes(R.id.layoutItem,R.drawable.shape_line_card_selected);
            } else {
                helper.setImageResource(R.id.imageViewSelectIcon,R.drawable.unselect);
                helper.setBackgroundRes(R.id.layoutItem,R.drawable.shape_line_card);
            }

        }


    }

    /**
     * This redraws all rows, so in single-select mode the previously selected row returns to its
     * unselected style. In multi-select mode the row joins selectedList when isCancelSelect is true
     * and leaves it when false.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        if (!isSingleSelect) {
            selectedList.remove(Integer.valueOf(selectPosition));
            if (isCancelSelect) {
                selectedList.add(selectPosition);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * This does not trigger a redraw. The new flag only takes effect on the next bind, for example
     * after setSelectPosition.
     */
    public void setIsCancelSelect(boolean mCancelSelect){
        this.isCancelSelect = mCancelSelect;

    }
}
