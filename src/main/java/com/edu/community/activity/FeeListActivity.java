/*
 * Shows the amount due for each fee kind. initView reads the community phone number from
 * preferences, sets up pull-to-refresh and calls getFees, which sends five asynchronous requests,
 * one per row. Each FeeCallback knows its row and which pay flag to read, and passes its bill list
 * to showFee, which sums the unpaid amounts and finds the newest bill date. pendingCount, shared
 * by all callbacks, keeps the progress HUD and the refresh header running until the last reply
 * arrives. The activity registers with EventBus in initView and unregisters in onDestroy; a
 * payment event reruns getFees.
 */
package com.edu.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.FeeHistoryBackBean;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.SharedPreferencesHelper;
import com.edu.community.util.etoast2.EToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 生活缴费: one row per fee kind (1 水费, 2 电费, 3 燃气费, 4 物业费, then 其他费用) with the amount
 * still to pay (the sum of the unpaid bills) and the date of the latest bill. A row opens the bill
 * history (FeeHistoryActivity) with only "isOtherFee", true for the last row: the four regular rows
 * open the same unfiltered history. The phone line at the bottom dials the community office.
 */
public class FeeListActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewIcon1)
    ImageView imageViewIcon1;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.imageViewNext1)
    ImageView imageViewNext1;
    @BindView(R.id.textViewPrice1)
    TextView textViewPrice1;
    @BindView(R.id.layoutWaterFee)
    RelativeLayout layoutWaterFee;
    @BindView(R.id.imageViewIcon2)
    ImageView imageViewIcon2;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.imageViewNext2)
    ImageView imageViewNext2;
    @BindView(R.id.textViewPrice2)
    TextView textViewPrice2;
    @BindView(R.id.layoutElectricityFee)
    RelativeLayout layoutElectricityFee;
    @BindView(R.id.imageViewIcon3)
    ImageView imageViewIcon3;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.imageViewNext3)
    ImageView imageViewNext3;
    @BindView(R.id.textViewPrice3)
    TextView textViewPrice3;
    @BindView(R.id.layoutGasFee)
    RelativeLayout layoutGasFee;
    @BindView(R.id.imageViewIcon4)
    ImageView imageViewIcon4;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.imageViewNext4)
    ImageView imageViewNext4;
    @BindView(R.id.textViewPrice4)
    TextView textViewPrice4;
    @BindView(R.id.layoutPropertyFee)
    RelativeLayout layoutPropertyFee;
    @BindView(R.id.imageViewIcon5)
    ImageView imageViewIcon5;
    @BindView(R.id.layout5)
    LinearLayout layout5;
    @BindView(R.id.imageViewNext5)
    ImageView imageViewNext5;
    @BindView(R.id.textViewPrice5)
    TextView textViewPrice5;
    @BindView(R.id.layoutOtherFee)
    RelativeLayout layoutOtherFee;
    @BindView(R.id.textViewDate1)
    TextView textViewDate1;
    @BindView(R.id.textViewDate2)
    TextView textViewDate2;
    @BindView(R.id.textViewDate3)
    TextView textViewDate3;
    @BindView(R.id.textViewDate4)
    TextView textViewDate4;
    @BindView(R.id.textViewDate5)
    TextView textViewDate5;
    @BindView(R.id.textPhone)
    TextView textPhone;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Same page size as FeeHistoryActivity: one page holds every bill of a kind.
     */
    private static final int FEE_PAGE_SIZE = 1000;

    /**
     * Indexed by row from 0 to 4, in the order water, electricity, gas, property, other;
     * FeeCallback's row picks the entry.
     */
    private TextView[] priceViews;
    private TextView[] dateViews;
    /**
     * Requests of the current load still unanswered; the spinners stop when it reaches 0.
     */
    private int pendingCount = 0;
    /**
     * Stays empty when no number was stored; the label then shows 暂无 and callPhone receives the
     * empty string.
     */
    private String communityTel = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_fee_list;
    }

    @Override
    protected void initView() {
        // Binding must come first, or the arrays built below would hold nulls.
        ButterKnife.bind(this);
        // PaySuccess (FeeDetailActivity, MultiplePayFeeActivity) changes what is due.
        EventBus.getDefault().register(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("生活缴费");
        textViewEdit.setText("历史账单");

        priceViews = new TextView[]{textViewPrice1, textViewPrice2, textViewPrice3, textViewPrice4, textViewPrice5};
        dateViews = new TextView[]{textViewDate1, textViewDate2, textViewDate3, textViewDate4, textViewDate5};

        // The community's phone number comes with the startup data, stored by LoginActivity.
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(FeeListActivity.this, "COMMUNITY_SHAREDPREFERENCES");
        communityTel = sharedPreferencesHelper.getSharedPreference("COMMUNITY_TEL", "").toString();
        if (communityTel.equals("")) {
            textPhone.setText("物业电话：暂无");
        } else {
            textPhone.setText("物业电话：" + communityTel);
        }

        // Only pull-down is used, because every bill already fits on one page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setHeaderHeight(refreshLayout.getHeight() + AndroidUtil.getStatusBarHeight(this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setPrimaryColorId(R.color.colorSelectGreen).setAccentColorId(R.color.white));
        // A pull reruns all five requests; requestDone ends the header animation once the count
        // drains.
        refreshLayout.setOnRefreshListener(refreshLayout -> getFees());

        // Only the first load shows the HUD; a reload from a pull or a payment event calls getFees
        // alone.
        svProgressHUD.show();
        getFees();
    }

    @OnClick({R.id.imageViewBack, R.id.textViewEdit, R.id.layoutWaterFee, R.id.layoutElectricityFee, R.id.layoutGasFee, R.id.layoutPropertyFee, R.id.layoutOtherFee, R.id.textPhone})
    public void onViewClicked(View view) {
        // Switches on the view id because one method handles every bound click; the history button
        // and the four regular rows share one case.
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.textViewEdit:
            case R.id.layoutWaterFee:
            case R.id.layoutElectricityFee:
            case R.id.layoutGasFee:
            case R.id.layoutPropertyFee:
                openHistory(false);
                break;
            case R.id.layoutOtherFee:
                openHistory(true);
                break;
            case R.id.textPhone:
                AndroidUtil.callPhone(FeeListActivity.this, communityTel);
                break;
        }
    }

    /**
     * The history screen receives only this flag, not which row was tapped.
     */
    private void openHistory(boolean isOtherFee) {
        Intent intent = new Intent(FeeListActivity.this, FeeHistoryActivity.class);
        intent.putExtra("isOtherFee", isOtherFee);
        startActivity(intent);
    }

    /**
     * Asks for the bills of the four regular kinds (types 1 to 4) and for the other fees, and
     * fills each row from its answer.
     */
    private void getFees() {
        // Added, not set: a reload started while one is still running waits for both.
        pendingCount = pendingCount + 5;
        // The row is type - 1, so type 1 fills row 0 and type 4 fills row 3; each request asks for
        // page 1 of FEE_PAGE_SIZE bills.
        for (int type = 1; type <= 4; type++) {
            Call<FeeHistoryBackBean> call = RetrofitFactory.getInstance().getService().getAllFee(null, null, type, 1, FEE_PAGE_SIZE);
            call.enqueue(new FeeCallback(type - 1, false));
        }
        // Other fees come from a separate endpoint and go to row 4, where showFee reads the
        // daily-charge pay flag.
        Call<FeeHistoryBackBean> call = RetrofitFactory.getInstance().getService().getistDailyCharge(null, null, 0, 2, 1, FEE_PAGE_SIZE);
        call.enqueue(new FeeCallback(4, true));
    }

    /**
     * Every caller runs on the main thread (Retrofit's Android callbacks and EventBus MAIN
     * delivery both land there), so the counter needs no locking. Example: the first load sets 5;
     * if a pull starts after 2 replies, the count becomes 3 + 5 = 8, and the spinners stop only
     * after all 8 replies.
     */
    private void requestDone() {
        pendingCount--;
        // Uses <= so the spinners still stop if the count has dropped below zero.
        if (pendingCount <= 0) {
            svProgressHUD.dismiss();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Shows the amount due and the latest date for one row; no bills shows 0.00.
     */
    private void showFee(int row, List<FeeHistoryBackBean.FeeHistoryBean> list, boolean isOtherFee) {
        // Example: bills of 30.5 unpaid, 20 paid (flag 1) and 10 unpaid give 40.5, shown as 40.50
        // after the rmb string.
        double amount = 0;
        String latestDate = null;
        if (list != null) {
            for (FeeHistoryBackBean.FeeHistoryBean bean : list) {
                int isPay = isOtherFee ? bean.getDaily_charge_is_pay() : bean.getFee_is_pay();
                // Any flag other than 1 counts as unpaid, including 0 and unexpected values.
                if (isPay != 1) {
                    amount = amount + bean.getFee_amount();
                }
                String date = bean.getCreate_time();
                // Dates are "yyyy-MM-dd HH:mm:ss", so the text order is the time order.
                if (latestDate == null || date.compareTo(latestDate) > 0) {
                    latestDate = date;
                }
            }
        }
        // The pattern 0.00 always shows two decimals and a leading zero: 0 becomes 0.00 and 5.1
        // becomes 5.10.
        DecimalFormat format = new DecimalFormat("0.00");
        priceViews[row].setText(getString(R.string.rmb) + format.format(amount));
        if (latestDate == null) {
            dateViews[row].setText("暂无账单");
        } else {
            // The first 10 characters are the yyyy-MM-dd part of the timestamp; the time is
            // dropped.
            dateViews[row].setText(latestDate.substring(0, 10));
        }
    }

    /**
     * One instance per request, so each reply updates its own row however the five replies
     * interleave.
     */
    private class FeeCallback implements Callback<FeeHistoryBackBean> {
        private final int row;
        private final boolean isOtherFee;

        FeeCallback(int row, boolean isOtherFee) {
            this.row = row;
            this.isOtherFee = isOtherFee;
        }

        @Override
        public void onResponse(Call<FeeHistoryBackBean> call, Response<FeeHistoryBackBean> response) {
            // Counted first, so every branch below, errors included, releases its share of
            // pendingCount.
            requestDone();
            if (response.code() == SUCCESS_CODE) {
                FeeHistoryBackBean bean = response.body();
                if (bean.getCode().equals("200")) {
                    showFee(row, bean.getData(), isOtherFee);
                } else if (bean.getCode().equals(NO_DATA)) {
                    // NO_DATA is shown as an empty row: amount 0.00 and the no-bill text.
                    showFee(row, null, isOtherFee);
                } else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                    AndroidUtil.showReLoginAlertView(FeeListActivity.this);
                } else {
                    EToastUtils.show(bean.getMessage());
                }
            } else {
                // On an HTTP status other than SUCCESS_CODE, the row keeps its previous text.
                EToastUtils.show(response.message());
            }
        }

        @Override
        public void onFailure(Call<FeeHistoryBackBean> call, Throwable t) {
            t.printStackTrace();
            // Also releases its share, so a failed request cannot keep the HUD up.
            requestDone();
            EToastUtils.show("获取费用失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it, EventBus would keep holding the
        // destroyed activity and delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode keeps getFees and pendingCount on the UI thread even when the event is
     * posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.PaySuccess msg) {
        getFees();
    }
}
