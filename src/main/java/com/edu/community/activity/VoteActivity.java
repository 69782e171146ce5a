/*
 * Shows one vote activity's details and choices and submits the user's choice. initView reads id
 * and type from the intent, sets up the adapter and calls getDetail. getDetail fills the title,
 * time, rich-text content and choice list. If the user has already voted, it disables submitting,
 * makes taps do nothing and highlights the earlier choice. A tap on a choice stores that choice's
 * id in selectId. buttonAdd calls update only when selectId is not 0, and a "200" answer closes
 * the screen.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.edu.community.R;
import com.edu.community.adapter.VoteAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.VoteBackBean;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.etoast2.EToastUtils;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoteActivity extends BaseActivity {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.textViewActivityTitle)
    TextView textViewActivityTitle;
    @BindView(R.id.textViewTime)
    TextView textViewTime;
    @BindView(R.id.textViewContent)
    TextView textViewContent;
    @BindView(R.id.recyclerViewVote)
    RecyclerView recyclerViewVote;
    @BindView(R.id.buttonAdd)
    Button buttonAdd;

    VoteAdapter voteAdapter;

    /**
     * id and type come from the intent extras, defaulting to 0, and are sent as given to both
     * requests.
     */
    private int id = 0;
    private int type = 0;
    /**
     * Vote item id of the tapped choice; 0 means nothing has been chosen, which is the check made
     * before submitting.
     */
    private int selectId = 0;

    @Override
    protected int initContentView() {
        return R.layout.activity_vote;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("投票活动");
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);

        voteAdapter = new VoteAdapter(R.layout.adapter_questionnaire_selector, new ArrayList<>(),true);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        voteAdapter.openLoadAnimation();
        recyclerViewVote.setLayoutManager(manager);
        recyclerViewVote.setNestedScrollingEnabled(true);
        recyclerViewVote.setAdapter(voteAdapter);
        voteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter highlights the row, and selectId takes that row's vote item id for
                // the submit.
                voteAdapter.setSelectPosition(position);
                selectId = ((VoteBackBean.DataEntity.VoteItemListEntity)adapter.getData().get(position)).getVoteItemId();
            }
        });
        // getDetail's callbacks dismiss this HUD, on success and on failure.
        svProgressHUD.show();
        getDetail();
    }

    @OnClick({R.id.imageViewBack, R.id.buttonAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.buttonAdd:
                // With no choice made, the user only gets a prompt and no request is sent.
                if (selectId!=0){
                    svProgressHUD.show();
                    update();
                } else {
                    EToastUtils.show("请选择投票选项再提交");
                }
                break;
        }
    }

    //获取初始列表
    private void getDetail() {
        RetrofitFactory.getInstance().getService().getDetailActivityVote(type,id).enqueue(new Callback<VoteBackBean>() {
            @Override
            public void onResponse(Call<VoteBackBean> call, Response<VoteBackBean> response) {
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    VoteBackBean bean = response.body();
                    if (bean.getCode().equals("200")) {
                        VoteBackBean.DataEntity dataEntity = bean.getData();
                        textViewActivityTitle.setText(dataEntity.getActivityTitle());
                        textViewTime.setText(dataEntity.getDataDes());
                        RichText.from(dataEntity.getActivityContent()).into(textViewContent);
                        // Replaces any earlier rows with this activity's choices.
                        voteAdapter.setNewData(dataEntity.getVoteItemList());
                        //已经投过票了
                        if (dataEntity.isHasVote()){
                            // After a vote, the button is disabled and the tap listener is
                            // replaced with one that does nothing, so neither the highlight nor
                            // selectId can change.
                            buttonAdd.setEnabled(false);
                            voteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                }
                            });
                            // Finds the row whose id equals the earlier choice; e.g. ids [5, 8, 9]
                            // with result 8 give position 1. It stays -1 when no row matches, and
                            // if ids repeat the last match wins.
                            int selectPosition = -1;
                            for (int i = 0; i < dataEntity.getVoteItemList().size(); i++) {
                                if (dataEntity.getVoteItemList().get(i).getVoteItemId() == dataEntity.getResultVoteItemId()) {
                                    selectPosition = i;
                                }
                            }
                            voteAdapter.setSelectPosition(selectPosition);
                        }
                    } else if (bean.getCode().equals(NO_DATA)) {
                    }else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(VoteActivity.this);
                    } else {
                        EToastUtils.show(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<VoteBackBean> call, Throwable t) {
                // Toast first, then the HUD shown before the request is dismissed.
                EToastUtils.show("获取失败");
                svProgressHUD.dismiss();
            }
        });
    }

    //提交投票
    private void update() {
        // Sends type, id and the chosen vote item id; the HUD shown by onViewClicked is dismissed
        // in both callbacks.
        RetrofitFactory.getInstance().getService().postActivityVote(type,id,selectId).enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    BaseBackBean bean = response.body();
                    if (bean.getCode().equals("200")) {
                        EToastUtils.show("提交成功");
                        // Closing after success returns the user to the previous screen.
                        finish();
                    }else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(VoteActivity.this);
                    } else {
                        EToastUtils.show(bean.getMessage());
                    }
                } else {
                    // For a non-success HTTP status, the HTTP reason text is shown.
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
