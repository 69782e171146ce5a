/*
 * Shows one survey, chosen by an id and a type from the intent, and submits the user's answers. On
 * start, getDetail loads the title, the date text and the question list into a
 * QuestionnaireAdapter; if the survey was already answered, the submit button is disabled. Tapping
 * submit runs update, which rebuilds an answer list from the adapter's current data, turns it into
 * a JSON array and posts it. A successful post closes the screen. Both requests show the progress
 * indicator before they start, and their callbacks dismiss it.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.adapter.QuestionnaireAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.QuestionnaireBackBean;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.etoast2.EToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionnaireActivity extends BaseActivity {

   @BindView(R.id.layoutStatusBar)
   RelativeLayout layoutStatusBar;
   @BindView(R.id.imageViewBack)
   ImageView imageViewBack;
   @BindView(R.id.textViewEdit)
   TextView textViewEdit;
   @BindView(R.id.textViewTitle)
   TextView textViewTitle;
   @BindView(R.id.textViewActivityTitle)
   TextView textViewActivityTitle;
   @BindView(R.id.textViewTime)
   TextView textViewTime;
   @BindView(R.id.recyclerViewQuestion)
   RecyclerView recyclerViewQuestion;
   @BindView(R.id.buttonAdd)
   Button buttonAdd;


   /**
    * The adapter's data is the only source update() reads answers from, so edits made in the list
    * are what gets sent.
    */
   private QuestionnaireAdapter questionnaireAdapter;
   /**
    * Defaults to 0 when the extra is absent; id and type are sent with both the load and the
    * submit request.
    */
   private int id=0;
   private int type=0;


   @Override
   protected void initView() {
      ButterKnife.bind(this);
      AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
      textViewTitle.setText("调查问卷");
      id=getIntent().getIntExtra("id",0);
      type=getIntent().getIntExtra("type",0);
      // Starts empty and is filled by setNewData once getDetail succeeds.
      questionnaireAdapter = new QuestionnaireAdapter(new ArrayList<>());
      LinearLayoutManager layoutManager = new LinearLayoutManager(QuestionnaireActivity.this, LinearLayoutManager.VERTICAL, false);
      questionnaireAdapter.openLoadAnimation();
      recyclerViewQuestion.setLayoutManager(layoutManager);
      recyclerViewQuestion.setNestedScrollingEnabled(true);
      recyclerViewQuestion.setAdapter(questionnaireAdapter);
      // Dismissed in both getDetail callbacks.
      svProgressHUD.show();
      getDetail();
   }
   @OnClick({R.id.buttonAdd, R.id.imageViewBack})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.buttonAdd:
            // Dismissed in both update callbacks.
            svProgressHUD.show();
            update();
            break;
         case R.id.imageViewBack:
            finish();
            break;
      }
   }

   @Override
   protected int initContentView() {
      return R.layout.activity_questionnaire;
   }
   private void getDetail(){
      // The endpoint takes type before id, the reverse of the field order here.
      RetrofitFactory.getInstance().getService().getDetailActivitySurvey(type,id).enqueue(new Callback<QuestionnaireBackBean>() {
         @Override
         public void onResponse(Call<QuestionnaireBackBean> call, Response<QuestionnaireBackBean> response) {
            svProgressHUD.dismiss();
            // A non-success HTTP status only dismisses the indicator, with no message.
            if (response.code() == SUCCESS_CODE) {
               QuestionnaireBackBean questionnaireBackBean = response.body();
               if (questionnaireBackBean.getCode().equals("200")) {
                  QuestionnaireBackBean.DataEntity dataEntity=questionnaireBackBean.getData();
                  textViewActivityTitle.setText(dataEntity.getActivityTitle());
                  textViewTime.setText(dataEntity.getDataDes());
                  // For an answered survey, submitting is blocked and true is passed to the
                  // adapter's setSelected before the question list is set.
                  if(dataEntity.isHasAnswer()){
                     buttonAdd.setEnabled(false);
                     questionnaireAdapter.setSelected(true);
                  }
                  questionnaireAdapter.setNewData(dataEntity.getQuestionAndAnswerList());
               } else {
                  //911 不做提示
                  if(!questionnaireBackBean.getCode().equals(NO_DATA)){
                     // Codes other than NO_DATA and "200" either ask the user to log in again or
                     // show the server message.
                     if(questionnaireBackBean.getCode().equals(TOKEN_INVALID_CODE)){
                        AndroidUtil.showReLoginAlertView(QuestionnaireActivity.this);
                     }else{
                        EToastUtils.show(questionnaireBackBean.getMessage());
                     }
                  }
               }
            }
         }

         @Override
         public void onFailure(Call<QuestionnaireBackBean> call, Throwable t) {
            svProgressHUD.dismiss();
         }
      });
   }
   /**
    * Each question yields one map with activityId, questionId and answers.
    */
   private void update(){
      List<Map<String,Object>> answer=new ArrayList<>();
      for(QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity question:questionnaireAdapter.getData()){
         Map<String,Object> temp=new HashMap<>();
         temp.put("activityId",question.getActivityId());
         temp.put("questionId",question.getQuestionId());
         // Type 4 questions send their stored answer as it is; every other type sends the ids of
         // its chosen items.
         if(question.getQuestionType()==4){
            temp.put("answers",question.getAnswer());
         }else{
            // Joins the item ids with commas, with no comma before the first: items 3, 7 and 9
            // give "3,7,9", and an empty list leaves "".
            String answerStr="";
            for (int i=0;i<question.getAnswerList().size();i++){
               if(i==0){
                  answerStr=answerStr+question.getAnswerList().get(i).getQuestionItemId();
               }else{
                  answerStr=answerStr+","+question.getAnswerList().get(i).getQuestionItemId();
               }
            }
            temp.put("answers",answerStr);
         }
         answer.add(temp);
      }
      Gson gson=new Gson();
      JsonParser parser=new JsonParser();
      // The list of maps is written to JSON and read back as a JsonArray, giving for example
      // [{"activityId":1,"questionId":5,"answers":"3,7"}], which is the argument type the endpoint
      // takes.
      JsonArray answers=parser.parse(gson.toJson(answer)).getAsJsonArray();
      RetrofitFactory.getInstance().getService().postActivitySurveyAnswer(type,id,answers).enqueue(new Callback<BaseBackBean>() {
         @Override
         public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
            svProgressHUD.dismiss();
            if (response.code() == SUCCESS_CODE) {
               BaseBackBean baseBackBean = response.body();
               if (baseBackBean.getCode().equals("200")) {
                  EToastUtils.show("提交成功");
                  // The screen closes only after the server confirms with "200".
                  finish();
               } else {
                  if(baseBackBean.getCode().equals(TOKEN_INVALID_CODE)){
                     AndroidUtil.showReLoginAlertView(QuestionnaireActivity.this);
                  }else{
                     EToastUtils.show(baseBackBean.getMessage());
                  }
               }
            } else {
               // An unsuccessful HTTP status shows the response's status message.
               EToastUtils.show(response.message());
            }
         }

         @Override
         public void onFailure(Call<BaseBackBean> call, Throwable t) {
            EToastUtils.show("提交失败");
            svProgressHUD.dismiss();
         }
      });
   }
}
