/*
 * Lets the user rate a finished repair with a whole-star mark and written text, then posts both to
 * the server. initView reads the RepairDetailBean passed as the "repairDetailBean" intent extra,
 * shows its title and the time and content of its latest action, and keeps a grade label in step
 * with the star bar. Tapping the publish text validates the input, shows the progress HUD and
 * calls commentRepair, whose callbacks hide the HUD and close the screen on success. The bean has
 * to be in the intent before initView runs, because both the header and the submitted repair id
 * are read from it.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.RepairDetailBean;
import com.edu.community.customview.StarBar;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.etoast2.EToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发表评论页面Activity
 */

public class RepairCommentActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.imageViewIcon)
    ImageView imageViewIcon;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewQuestionTitle)
    TextView textViewQuestionTitle;
    @BindView(R.id.textViewTime)
    TextView textViewTime;
    @BindView(R.id.textViewFeedback)
    TextView textViewFeedback;
    @BindView(R.id.starBar)
    StarBar starBar;
    @BindView(R.id.textGrade)
    TextView textGrade;
    @BindView(R.id.editComment)
    EditText editComment;

    /**
     * Set once in initView from the intent extra; commentRepair later reads its repair id, so it
     * has to be set before any submit.
     */
    private RepairDetailBean repairDetailBean;

    @Override
    protected int initContentView() {
        return R.layout.activity_repair_comment;
    }

    @Override
    protected void initView() {
        // Binding has to come before any view field is touched below; until then every @BindView
        // field is null.
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this,layoutStatusBar);

        textViewTitle.setText("发表评价");
        // The toolbar's edit text is made visible and relabelled here so it acts as the publish
        // action handled in onViewClicked.
        textViewEdit.setVisibility(View.VISIBLE);
        textViewEdit.setText("发布");
        textViewEdit.setTextColor(this.getResources().getColor(R.color.colorLightRed));

        repairDetailBean = getIntent().getParcelableExtra("repairDetailBean");
        textViewQuestionTitle.setText(repairDetailBean.getRepairTitle());
        // size()-1 picks the final entry of the action list, for example index 2 when there are
        // three actions; the same entry feeds the feedback line below.
        textViewTime.setText(repairDetailBean.getRepairActionList().get(repairDetailBean.getRepairActionList().size()-1).getActionTime());
        textViewFeedback.setText(repairDetailBean.getRepairActionList().get(repairDetailBean.getRepairActionList().size()-1).getActionContent());
        // The switch below and commentRepair both cast the mark with (int), which truncates, so a
        // mark of 3.0 becomes 3.
        starBar.setIntegerMark(true);
        starBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Marks outside 0 to 5 match no case and leave the label unchanged, while 0 clears
                // it.
                switch ((int)mark){
                    case 0:textGrade.setText("");
                        break;
                    case 1:textGrade.setText("很差");
                        break;
                    case 2:textGrade.setText("较差");
                        break;
                    case 3:textGrade.setText("一般");
                        break;
                    case 4:textGrade.setText("很好");
                        break;
                    case 5:textGrade.setText("完美");
                        break;
                }
            }
        });
    }

    @OnClick({R.id.imageViewBack, R.id.textViewEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.textViewEdit:
                // The comment is checked before the mark, so an empty comment is reported first.
                // Only exact empty text is rejected, so whitespace alone passes. The request is
                // sent only when both checks pass.
                if(!editComment.getText().toString().equals("")){
                    if(starBar.getStarMark()>0)
                    {
                        // Shown before the request starts; both callbacks in commentRepair dismiss
                        // it.
                        svProgressHUD.show();
                        commentRepair();
                    } else{
                        EToastUtils.show("请选择评分");
                    }
                } else {
                    EToastUtils.show("请填写评价");
                }
                break;
        }
    }

    /**
     * Posts the repair id, the integer mark and the comment text. HTTP 200 with body code "200"
     * toasts and closes, and "1500" asks for a new login. Any other code shows the server message.
     * A failed call hides the HUD and says the comment was not sent.
     */
    private void commentRepair(){
        RetrofitFactory.getInstance().getService().commentRepair(repairDetailBean.getRepairId(),(int)starBar.getStarMark(),editComment.getText().toString()).enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                // Dismissed first, so every branch below, including the re-login prompt, runs with
                // the HUD gone.
                svProgressHUD.dismiss();
                if(response.code()==SUCCESS_CODE){
                    BaseBackBean resultBean  = response.body();
                    if(resultBean.getCode().equals("200")){
                        EToastUtils.show("提交成功");
                        // RepairInfoActivity finishes itself when it opens this screen, so closing
                        // here returns to whatever screen lay below that detail page.
                        finish();
                    } else if(resultBean.getCode().equals(TOKEN_INVALID_CODE)){
                        AndroidUtil.showReLoginAlertView(RepairCommentActivity.this);
                    } else {
                        EToastUtils.show(resultBean.getMessage());
                    }
                } else {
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
