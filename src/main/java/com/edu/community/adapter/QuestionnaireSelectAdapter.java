/*
 * Draws the options of one question, each with a select icon and card background. In single mode
 * exactly the row at selectPosition is drawn selected and every other row is reset. Multiple mode
 * has two sources: a non-empty selectedList restored from saved answers, or the last tapped
 * selectPosition combined with isCancelSelect. On the tap path only the row at selectPosition is
 * redrawn, so earlier picks keep the drawing already on their views. The position and list setters
 * call notifyDataSetChanged, but setIsCancelSelect does not, so it has to be called before
 * setSelectPosition, as QuestionnaireAdapter does.
 */
package com.edu.community.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.QuestionnaireBackBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireSelectAdapter extends BaseQuickAdapter<QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity.QuestionItemListEntity, BaseViewHolder> {

    boolean isSingleSelect = true;
    /**
     * -1 matches no adapter position, so no row starts selected.
     */
    private int selectPosition = -1;
    /**
     * Starts true: in multiple mode, until setIsCancelSelect(false) is called, the row at
     * selectPosition is drawn unselected.
     */
    private boolean isCancelSelect = true;

    ArrayList<Integer> selectedList = new ArrayList<>();

    public QuestionnaireSelectAdapter(int layoutResId, List<QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity.QuestionItemListEntity> data, boolean isSingleSelect) {
        super(layoutResId, data);
        this.isSingleSelect = isSingleSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity.QuestionItemListEntity item) {

        helper.setText(R.id.textViewSelectItem, item.getItemName());

        if (isSingleSelect) {

            // Example: with selectPosition 2, row 2 gets the select icon and selected card, and
            // rows 0, 1 and 3 are reset to unselected.
            if (selectPosition == helper.getAdapterPosition()) {

                helper.setImageResource(R.id.imageViewSelectIcon, R.drawable.select);
                helper.setBackgroundRes(R.id.layoutItem, R.drawable.shape_line_card_selected);
            } else {

                helper.setImageResource(R.id.imageViewSelectIcon, R.drawable.unselect);
                helper.setBackgroundRes(R.id.layoutItem, R.drawable.shape_line_card);
            }
        } else {

            // A non-empty selectedList, set when restoring saved answers, takes priority over
            // selectPosition. Rows not in it are drawn unselected, so a recycled row never keeps
            // another option's highlight.
            if (selectedList.size() > 0) {

                helper.setImageResource(R.id.imageViewSelectIcon, R.drawable.unselect);
                helper.setBackgroundRes(R.id.layoutItem, R.drawable.shape_line_card);
                for (Integer position : selectedList) {

                    if (helper.getAdapterPosition() == position) {

                        helper.setImageResource(R.id.imageViewSelectIcon, R.drawable.select);
                        helper.setBackgroundRes(R.id.layoutItem, R.drawable.shape_line_card_selected);
                    }
                }
            } else {

                // Rows other than selectPosition are not touched here and keep whatever icon and
                // background they already had.
                if (selectPosition == helper.getAdapterPosition()) {

                    if (!isCancelSelect) {

                        helper.setImageResource(R.id.imageViewSelectIcon, R.drawable.select);
                        helper.setBackgroundRes(R.id.layoutItem, R.drawable.shape_line_card_selected);
                    } else {

                        helper.setImageResource(R.id.imageViewSelectIcon, R.drawable.unselect);
                        helper.setBackgroundRes(R.id.layoutItem, R.drawable.shape_line_card);
                    }
                }
            }
        }
    }

    public void setSelectPosition(int position) {

        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public void setSelectList(ArrayList<Integer> list) {

        // The list is stored by reference and takes priority over selectPosition from the next
        // draw on.
        this.selectedList = list;
        notifyDataSetChanged();
    }

    public void setIsCancelSelect(boolean isCancel) {
        // No redraw here; the value is used by the next setSelectPosition, which does redraw.
        this.isCancelSelect = isCancel;
    }
}
