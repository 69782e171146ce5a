/*
 * Renders a questionnaire as a multi-type list: types 1 to 3 use the choice layout and type 4 uses
 * the text-input layout. Answers are written straight onto each question bean through setAnswer
 * and setAnswerList, so the caller reads the results from the same data list. The isSelect flag
 * switches the list to read-only: saved answers are drawn, fields are disabled, and option taps
 * are ignored. Each choice question gets a new QuestionnaireSelectAdapter on every bind, set to
 * multiple choice only for type 2.
 */
package com.edu.community.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.QuestionnaireBackBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireAdapter extends BaseMultiItemQuickAdapter<QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity, BaseViewHolder> {

    /**
     * False means editable; true means read-only display of saved answers. The flag is read only
     * while binding, so rows already on screen change mode only when they are bound again.
     */
    boolean isSelect = false;

    public QuestionnaireAdapter(List<QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity> data) {
        super(data);

        // Types 1, 2 and 3 share one layout; whether choice is single or multiple is decided in
        // convert.
        addItemType(1, R.layout.adapter_questionnaire_select);
        addItemType(2, R.layout.adapter_questionnaire_select);
        addItemType(3, R.layout.adapter_questionnaire_select);
        addItemType(4, R.layout.adapter_questionnaire_input);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity item) {

        helper.setText(R.id.textViewTitle, item.getQuestionName());

        // type 4: free text input
        if (item.getQuestionType() == 4) {

            EditText editText = helper.getView(R.id.editTextInput);
            // A recycled field first drops the watcher of the question it showed before.
            if (editText.getTag() instanceof TextWatcher) {
                // Removal has to come before setText below, or setText would fire the old watcher
                // and write this question's text into the answer of the question the view showed
                // before.
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
            }

            if (isSelect) {

                // In read-only mode no watcher is attached, so the disabled field cannot change
                // the bean.
                editText.setText(item.getAnswer());
                editText.setEnabled(false);
            } else {
                editText.setEnabled(true);
                editText.setText(item.getAnswer());

                // In edit mode every text change writes the full text to the item, so the answer
                // lives on the bean, not on the view. The field keeps its watcher as its tag.
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        item.setAnswer(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                editText.addTextChangedListener(textWatcher);
                editText.setTag(textWatcher);
            }
        } else {

            // type 2: multiple choice, everything else single choice
            boolean singleSelect = item.getQuestionType() == 2 ? false : true;
            // The option list comes from getQuestionItemList(); a fresh selector adapter means
            // saved choices reach the view only through the restore code below.
            RecyclerView recyclerView = helper.getView(R.id.recyclerViewSelect);
            QuestionnaireSelectAdapter adapter = new QuestionnaireSelectAdapter(R.layout.adapter_questionnaire_selector, item.getQuestionItemList(), singleSelect);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            adapter.openLoadAnimation();
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setAdapter(adapter);

            if (isSelect) {

                if (item.getQuestionType() == 2) {

                    // Turns each saved answer into an index in the option list by matching
                    // questionItemId. With option ids [11, 12, 13] and answers [13, 11], the list
                    // becomes [2, 0].
                    ArrayList<Integer> multiSelectPosition = new ArrayList<>();
                    for (QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity.QuestionItemListEntity entity : item.getAnswerList()) {
                        for (int i = 0; i < item.getQuestionItemList().size(); i++) {

                            if (entity.getQuestionItemId() == item.getQuestionItemList().get(i).getQuestionItemId()) {
                                multiSelectPosition.add(i);
                            }
                        }
                    }

                    adapter.setSelectList(multiSelectPosition);
                } else {

                    // Single choice keeps one index: each match calls setSelectPosition, which
                    // overwrites the last one, so if several answers matched, the highest matching
                    // option index wins.
                    for (int i = 0; i < item.getQuestionItemList().size(); i++) {

                        QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity.QuestionItemListEntity itemListEntity = item.getQuestionItemList().get(i);
                        for (int j = 0; j < item.getAnswerList().size(); j++) {

                            if (item.getAnswerList().get(j).getQuestionItemId() == itemListEntity.getQuestionItemId()) {
                                adapter.setSelectPosition(i);
                            }
                        }
                    }
                }
            }

            // Taps change nothing while the list is read-only.
            adapter.setOnItemClickListener(((BaseQuickAdapter quickadapter, View view, int position) -> {

                if (!isSelect) {

                    if (item.getQuestionType() == 2) {

                        List<QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity.QuestionItemListEntity> answerList = item.getAnswerList();
                        if (answerList == null) {

                            // The first pick on a multiple-choice question with no list yet starts
                            // a new list holding just the tapped option. It is drawn selected
                            // because isCancelSelect is set to false before the position.
                            adapter.setIsCancelSelect(false);
                            adapter.setSelectPosition(position);

                            List<QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity.QuestionItemListEntity> answerArray = new ArrayList<>();
                            answerArray.add((QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity.QuestionItemListEntity) quickadapter.getData().get(position));
                            item.setAnswerList(answerArray);
                        } else {

                            QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity.QuestionItemListEntity selectedQuestionItem = (QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity.QuestionItemListEntity) quickadapter.getData().get(position);
                            boolean isCancelSelect = false;
                            int positionCancel = 0;
                            // The loop scans the whole list, so positionCancel ends on the last
                            // entry with the tapped id.
                            for (int i = 0; i < answerList.size(); i++) {
                                if (answerList.get(i).getQuestionItemId() == selectedQuestionItem.getQuestionItemId()) {
                                    isCancelSelect = true;
                                    positionCancel = i;
                                }
                            }

                            // Tapping an option that is already chosen removes it and has the
                            // tapped row drawn unselected. Otherwise the option is appended and
                            // the row is drawn selected.
                            if (isCancelSelect) {

                                adapter.setIsCancelSelect(true);
                                adapter.setSelectPosition(position);
                                answerList.remove(positionCancel);
                            } else {

                                adapter.setIsCancelSelect(false);
                                adapter.setSelectPosition(position);
                                answerList.add(selectedQuestionItem);
                            }

                            // The same list, changed in place, is stored back on the item.
                            item.setAnswerList(answerList);
                        }
                    } else {

                        // Single choice replaces the answer list with a one-item list, so the
                        // earlier choice is dropped.
                        adapter.setSelectPosition(position);

                        List<QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity.QuestionItemListEntity> answerArray = new ArrayList<>();
                        answerArray.add((QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity.QuestionItemListEntity) quickadapter.getData().get(position));
                        item.setAnswerList(answerArray);
                    }
                }
            }));
        }
    }

    /**
     * Does not redraw; it takes effect on the next bind of each row.
     */
    public void setSelected(boolean selected) {

        isSelect = selected;
    }
}
