/*
 * Lists fee bills fetched page by page through Retrofit and filters them by fee type, pay status
 * and a date range. Unpaid bills can be selected, and their ids and summed amount go to a payment
 * screen. initView sets up the adapter and pull-to-refresh and makes the first getList call. Each
 * filter change, refresh and PaySuccess event sets start to 0, clears the adapter data and calls
 * getList again. Each response drops zero-amount rows, filters by pay status on the client and
 * appends the rest. selectButtonStatus and refreshFeeAmount then bring the select-all icon, the
 * total and the pay button in line with the rows' selected flags.
 */
package com.edu.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.edu.community.R;
import com.edu.community.adapter.FeeHistoryAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.FeeHistoryBackBean;
import com.edu.community.customview.CustomLoadMoreView;
import com.edu.community.customview.alertview.AlertView;
import com.edu.community.customview.alertview.OnItemClickListener;
import com.edu.community.customview.custompicker.picker.DatePicker;
import com.edu.community.customview.custompicker.picker.DateTimePicker;
import com.edu.community.customview.custompicker.util.ConvertUtils;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.DateUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.etoast2.EToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeeHistoryActivity extends BaseActivity {
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerViewFee)
    RecyclerView recyclerViewFee;
    @BindView(R.id.buttonOrder)
    Button buttonOrder;
    @BindView(R.id.imageViewSelectAll)
    ImageView imageViewSelectAll;
    @BindView(R.id.layoutSelectAll_Bg)
    RelativeLayout layoutSelectAll_Bg;
    @BindView(R.id.textViewPrice1)
    TextView textViewPrice1;
    @BindView(R.id.textViewType)
    TextView textViewType;
    @BindView(R.id.layoutFeeType)
    LinearLayout layoutType;
    @BindView(R.id.textViewScreen)
    TextView textViewScreen;
    private FeeHistoryAdapter feeHistoryAdapter;
    /**
     * Page counter shared by every caller of getList. 0 means no page has been requested since the
     * last reset.
     */
    private int start = 0;
    /**
     * Index into whichever label array the type sheet showed, sent to the server unchanged. It is
     * also handed to the adapter as its layout type, and 0, the first label, hides the select-all
     * bar.
     */
    private int feeType = 0;
    /**
     * Load-more ends when a page returns fewer raw rows than this.
     */
    private int feePageSize = 1000;
    /**
     * Index into selectedStrings, where 0 keeps every row. It is applied only in the response
     * handler, not in the request.
     */
    private int payStatus = 0;
    private String[] historyStrings = {"全部", "水费", "电费", "燃气费", "物业费", "其他"};
    private String[] otherStrings = {"全部", "摊位费", "停车费", "其他"};
    private String[] selectedStrings = {"全部", "已支付", "未支付"};
    private boolean isOtherFee = false;
    @BindView(R.id.layoutStartDate)
    RelativeLayout layoutStartDate;
    @BindView(R.id.layoutEndDate)
    RelativeLayout layoutEndDate;
    @BindView(R.id.textStartDate)
    TextView textStartDate;
    @BindView(R.id.textEndDate)
    TextView textEndDate;
    /**
     * Null until picked in dateTimePicker, and passed to both list calls as they are.
     */
    private String startDate;
    private String endDate;
    /**
     * Last total computed by countAmount. It is stale until the selection changes, a response
     * arrives or a request fails.
     */
    double amount = 0;

    @Override
    protected int initContentView() {
        return R.layout.activity_fee_history;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Needed for onMessageEvent to receive PaySuccess; onDestroy unregisters.
        EventBus.getDefault().register(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("历史账单");
        // This flag picks the list endpoint, the type labels and which paid flag the row tap,
        // select-all, the pay-status filter and the select-all icon check.
        isOtherFee = getIntent().getBooleanExtra("isOtherFee", false);
        feeHistoryAdapter = new FeeHistoryAdapter(R.layout.adapter_fee_history, new ArrayList<>());
        feeHistoryAdapter.setIsOtherFee(isOtherFee);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        feeHistoryAdapter.openLoadAnimation();
        recyclerViewFee.setLayoutManager(linearLayoutManager);
        recyclerViewFee.setNestedScrollingEnabled(true);
        recyclerViewFee.setAdapter(feeHistoryAdapter);
        feeHistoryAdapter.disableLoadMoreIfNotFullPage(recyclerViewFee);
        // Load-more calls getList without resetting start, so the next page is appended to the
        // rows already shown.
        feeHistoryAdapter.setOnLoadMoreListener(() -> {
            getList();
        }, recyclerViewFee);
        feeHistoryAdapter.setLoadMoreView(new CustomLoadMoreView());
        feeHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // i indexes the adapter's data, so the bean is the row that was tapped.
                FeeHistoryBackBean.FeeHistoryBean feeHistoryBean = (FeeHistoryBackBean.FeeHistoryBean) adapter.getData().get(i);

                // A tap on the icon flips the row's flag and its image at once. The select-all
                // icon, total and pay button are then recomputed from all rows.
                if (view.getId() == R.id.imageViewSelectIcon) {
                    if (feeHistoryBean.getFee_isSelected() == true) {
                        ((ImageView) view).setImageResource(R.drawable.unselect);
                        feeHistoryBean.setFee_isSelected(false);
                    } else {
                        ((ImageView) view).setImageResource(R.drawable.select);
                        feeHistoryBean.setFee_isSelected(true);
                    }
                    selectButtonStatus();
                    refreshFeeAmount();
                } else {
                    // A tap anywhere else opens the detail screen only for a row whose paid flag
                    // is not 1, and taps on paid rows do nothing. The flag read depends on
                    // isOtherFee.
                    if (isOtherFee) {
                        if (feeHistoryBean.getDaily_charge_is_pay() != 1) {
                            Intent feeDetailActivity = new Intent(FeeHistoryActivity.this, FeeDetailActivity.class);
                            feeDetailActivity.putExtra("type", feeHistoryBean.getType());
                            feeDetailActivity.putExtra("isOtherFee", isOtherFee);
                            feeDetailActivity.putExtra("id", feeHistoryBean.getId());
                            startActivity(feeDetailActivity);
                        }
                    } else {
                        if (feeHistoryBean.getFee_is_pay() != 1) {
                            Intent feeDetailActivity = new Intent(FeeHistoryActivity.this, FeeDetailActivity.class);
                            feeDetailActivity.putExtra("type", feeHistoryBean.getType());
                            feeDetailActivity.putExtra("isOtherFee", isOtherFee);
                            feeDetailActivity.putExtra("id", feeHistoryBean.getId());
                            startActivity(feeDetailActivity);
                        }
                    }
                }
            }
        });
        // Paging runs through the adapter's load-more footer, so the refresh layout only handles
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setHeaderHeight(refreshLayout.getHeight() + AndroidUtil.getStatusBarHeight(this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setPrimaryColorId(R.color.colorSelectGreen).setAccentColorId(R.color.white));
        // Pull-to-refresh reloads from page 1 into an empty list, dropping every current
        // selection.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            start = 0;
            feeHistoryAdapter.setNewData(new ArrayList<FeeHistoryBackBean.FeeHistoryBean>());
            getList();
        });
        // Both getList callbacks dismiss the HUD.
        svProgressHUD.setLabel("显示账单中...");
        svProgressHUD.show();
        getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.imageViewBack, R.id.imageViewSelectAll, R.id.buttonOrder, R.id.layoutStartDate, R.id.layoutEndDate, R.id.layoutFeeType, R.id.layoutPayType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.imageViewSelectAll:
                // The icon's selected state is set here and by selectButtonStatus, so it tells
                // whether this tap should clear or fill the selection.
                if (view.isSelected()) {
                    // Clearing resets every row, paid or not.
                    for (FeeHistoryBackBean.FeeHistoryBean feeHistoryBean : feeHistoryAdapter.getData()) {
                        feeHistoryBean.setFee_isSelected(false);
                    }
                    ((ImageView) view).setImageResource(R.drawable.unselect);
                    view.setSelected(false);
                } else {
                    ((ImageView) view).setImageResource(R.drawable.select);
                    view.setSelected(true);
                    // Filling marks only rows whose paid flag is not 1, so paid rows never join
                    // the total.
                    for (FeeHistoryBackBean.FeeHistoryBean feeHistoryBean : feeHistoryAdapter.getData()) {
                        if ((isOtherFee ? feeHistoryBean.getDaily_charge_is_pay() : feeHistoryBean.getFee_is_pay()) != 1) {
                            feeHistoryBean.setFee_isSelected(true);
                        }
                    }
                }
                // The flags changed in the data alone, so the whole list is redrawn to match.
                feeHistoryAdapter.notifyDataSetChanged();
                countAmount();
                break;
            case R.id.buttonOrder:
                // Builds the selected ids joined by commas. For selected ids 3 and 7 the buffer
                // reads "3,7," and the trailing comma is removed to give "3,7". With nothing
                // selected it stays empty.
                StringBuffer stringBuffer = new StringBuffer();
                for (FeeHistoryBackBean.FeeHistoryBean feeHistoryBean : feeHistoryAdapter.getData()) {
                    if (feeHistoryBean.getFee_isSelected() == true) {
                        stringBuffer.append(feeHistoryBean.getId()).append(",");
                    }
                }
                String selectId = "";
                if (stringBuffer.length() > 0)
                    selectId = stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
                Intent multiplePayFeeActivity = new Intent(FeeHistoryActivity.this, MultiplePayFeeActivity.class);
                multiplePayFeeActivity.putExtra("type", feeType);
                // amount is the last value from countAmount, which matches the current selection
                // after any toggle.
                multiplePayFeeActivity.putExtra("amount", amount);
                multiplePayFeeActivity.putExtra("idList", selectId);
                startActivity(multiplePayFeeActivity);
                break;
            case R.id.layoutStartDate:
                dateTimePicker(textStartDate, 1);
                break;
            case R.id.layoutEndDate:
                dateTimePicker(textEndDate, 2);
                break;
            case R.id.layoutFeeType:
                // The label array depends on isOtherFee, and the chosen position becomes feeType
                // directly.
                String[] strings = historyStrings;
                if (isOtherFee) {
                    strings = otherStrings;
                }
                final String[] typeStrings = strings;
                new AlertView("请选择费用类型", null, "取消", null, typeStrings, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Only a non-negative position counts as a choice. A choice reloads from
                        // page 1 with the HUD shown.
                        if (position >= 0) {
                            feeType = position;
                            textViewType.setText(typeStrings[position]);
                            start = 0;
                            feeHistoryAdapter.setNewData(new ArrayList<FeeHistoryBackBean.FeeHistoryBean>());
                            svProgressHUD.setLabel("筛选中...");
                            svProgressHUD.show();
                            getList();
                        }
                    }
                }).show();
                break;
            case R.id.layoutPayType:
                // The new status is applied by the response handler, but the list is still fetched
                // again from page 1.
                new AlertView("请选择支付状态", null, "取消", null, selectedStrings, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position >= 0) {
                            payStatus = position;
                            textViewScreen.setText(selectedStrings[position]);
                            start = 0;
                            feeHistoryAdapter.setNewData(new ArrayList<FeeHistoryBackBean.FeeHistoryBean>());
                            svProgressHUD.setLabel("筛选中...");
                            svProgressHUD.show();
                            getList();
                        }
                    }
                }).show();
                break;
        }
    }

    private void getList() {
        // start is incremented before the request, so it is a 1-based page number; every reload
        // sets it to 0 first so the request asks for page 1. A network failure takes it back.
        start++;
        // Each call sends the same dates, type, page and page size. The other-fee call takes one
        // extra fixed argument.
        Call<FeeHistoryBackBean> call;
        if (isOtherFee)
            call = RetrofitFactory.getInstance().getService().getistDailyCharge(startDate, endDate, feeType, 2, start, feePageSize);
        else
            call = RetrofitFactory.getInstance().getService().getAllFee(startDate, endDate, feeType, start, feePageSize);
        call.enqueue(new Callback<FeeHistoryBackBean>() {
            @Override
            public void onResponse(Call<FeeHistoryBackBean> call, Response<FeeHistoryBackBean> response) {
                // Indicators close on every response, whatever its status.
                refreshLayout.finishRefresh();
                svProgressHUD.dismiss();
                // Any other HTTP code changes nothing else, so the list, page number and total
                // stay as they were.
                if (response.code() == SUCCESS_CODE) {
                    FeeHistoryBackBean feeHistoryBackBean = response.body();
                    // Layout type and select-all bar follow feeType before the body's own code is
                    // checked.
                    feeHistoryAdapter.setLayoutType(feeType);
                    if (feeType == 0) {
                        layoutSelectAll_Bg.setVisibility(View.GONE);
                    } else {
                        layoutSelectAll_Bg.setVisibility(View.VISIBLE);
                    }
                    if (feeHistoryBackBean.getCode().equals("200")) {
                        // The end-of-list check uses the raw page size, before zero-amount and
                        // pay-status filtering.
                        if (feeHistoryBackBean.getData().size() < feePageSize)
                            feeHistoryAdapter.loadMoreEnd();
                        else
                            feeHistoryAdapter.loadMoreComplete();
                        // Rows with a zero amount are never shown or counted.
                        List<FeeHistoryBackBean.FeeHistoryBean> temp=new ArrayList<>();
                        for (FeeHistoryBackBean.FeeHistoryBean feeHistoryBean:feeHistoryBackBean.getData()){
                            if(feeHistoryBean.getFee_amount()!=0)
                                temp.add(feeHistoryBean);
                        }
                        // Pay status is never sent to the server and is filtered here on the
                        // client: 1 keeps only paid entries (fee_is_pay == 1, for other fees
                        // daily_charge_is_pay == 1), 2 keeps only unpaid ones, 0 keeps everything.
                        if(payStatus!=0){
                            if(payStatus==1){
                                for(Iterator<FeeHistoryBackBean.FeeHistoryBean> iterator = temp.iterator(); iterator.hasNext();){
                                    FeeHistoryBackBean.FeeHistoryBean feeHistoryBean=iterator.next();
                                    if((isOtherFee ? feeHistoryBean.getDaily_charge_is_pay() : feeHistoryBean.getFee_is_pay())!=1){
                                        iterator.remove();
                                    }
                                }
                            }else {
                                for(Iterator<FeeHistoryBackBean.FeeHistoryBean> iterator = temp.iterator(); iterator.hasNext();){
                                    FeeHistoryBackBean.FeeHistoryBean feeHistoryBean=iterator.next();
                                    if((isOtherFee ? feeHistoryBean.getDaily_charge_is_pay() : feeHistoryBean.getFee_is_pay())==1){
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        // Appends to what is loaded. A reload has already cleared the data, so it
                        // starts from empty.
                        feeHistoryAdapter.addData(temp);
                        // The empty view is set when this page adds nothing after filtering, for
                        // example when every row is paid and payStatus is 2.
                        if (temp.size() == 0) {
                            feeHistoryAdapter.loadMoreEnd();
                            feeHistoryAdapter.setEmptyView(R.layout.layout_no_bill, recyclerViewFee);
                        }
                    } else if (feeHistoryBackBean.getCode().equals(NO_DATA)) {
                        feeHistoryAdapter.loadMoreEnd();
                        feeHistoryAdapter.setEmptyView(R.layout.layout_no_bill, recyclerViewFee);
                    } else if (feeHistoryBackBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(FeeHistoryActivity.this);
                    } else
                        EToastUtils.show(feeHistoryBackBean.getMessage());
                    // New rows change both the selected and the unpaid counts, so both are
                    // recomputed after every handled body code.
                    selectButtonStatus();
                    refreshFeeAmount();
                }
            }

            @Override
            public void onFailure(Call<FeeHistoryBackBean> call, Throwable t) {
                // A network failure closes the progress indicators, takes the page number back
                // and marks load-more failed, so a tap on the footer asks for that page again. The
                // select-all icon and the total are recomputed for what the list still holds.
                svProgressHUD.dismiss();
                refreshLayout.finishRefresh();
                start--;
                feeHistoryAdapter.loadMoreFail();
                selectButtonStatus();
                refreshFeeAmount();
            }
        });
    }

    private void countAmount() {
        // Sums the amounts of selected rows across all loaded pages. Selected amounts 12.5 and 30
        // give 42.5, shown as "42.50".
        amount = 0;
        for (FeeHistoryBackBean.FeeHistoryBean feeHistoryBean : feeHistoryAdapter.getData()) {
            if (feeHistoryBean.getFee_isSelected() == true) {
                amount = amount + feeHistoryBean.getFee_amount();
            }
        }
        // If DecimalFormat throws, String.format gives the same two-decimal text.
        try {
            DecimalFormat format = new DecimalFormat("0.00");
            textViewPrice1.setText(format.format(amount));
        } catch (Exception e) {
            textViewPrice1.setText(String.format("%.2f", amount));
        }
        // Paying is possible only while the total is positive, which also keeps buttonOrder from
        // sending an empty id list.
        if (amount > 0) {
            buttonOrder.setBackgroundResource(R.drawable.shape_button_next);
            buttonOrder.setEnabled(true);
        } else {
            buttonOrder.setBackgroundResource(R.drawable.shape_button_next_diable);
            buttonOrder.setEnabled(false);
        }
    }

    //刷新底部统计金额数字
    private void refreshFeeAmount() {
        countAmount();
    }

    private void selectButtonStatus() {
        // The icon shows selected only when the selected count reaches the unpaid count and there
        // is at least one unpaid row. With 3 unpaid rows, 3 selected gives select and 2 gives
        // unselect. With 0 unpaid and 0 selected, the counts match but the icon stays unselected.
        int selectCount = 0;
        for (FeeHistoryBackBean.FeeHistoryBean feeHistoryBean : feeHistoryAdapter.getData()) {
            if (feeHistoryBean.getFee_isSelected() == true) {
                selectCount++;
            }
        }
        int enabledCount = 0;
        for (FeeHistoryBackBean.FeeHistoryBean feeHistoryBean : feeHistoryAdapter.getData()) {
            if ((isOtherFee ? feeHistoryBean.getDaily_charge_is_pay() : feeHistoryBean.getFee_is_pay()) != 1) {
                enabledCount++;
            }
        }
        if (selectCount < enabledCount) {
            imageViewSelectAll.setImageResource(R.drawable.unselect);
            imageViewSelectAll.setSelected(false);
        } else if (selectCount == enabledCount && enabledCount == 0) {
            imageViewSelectAll.setImageResource(R.drawable.unselect);
            imageViewSelectAll.setSelected(false);
        } else {
            imageViewSelectAll.setImageResource(R.drawable.select);
            imageViewSelectAll.setSelected(true);
        }
    }


    private void dateTimePicker(final TextView textView, final int type) {
        // Dates run from the first day of the current month three years back up to today, and
        // today is preselected.
        DatePicker picker = new DatePicker(this, 0);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeStart(DateUtil.getDateYear() - 3, DateUtil.getDateMonth(), 1);
        picker.setRangeEnd(DateUtil.getDateYear(), DateUtil.getDateMonth(), DateUtil.getDateDay());
        picker.setSelectedItem(DateUtil.getDateYear(), DateUtil.getDateMonth(), DateUtil.getDateDay());
        picker.setResetWhileWheel(false);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The same string goes to the request field named by type and to the tapped text
                // view.
                String date = year + "-" + month + "-" + day;
                if (type == 1)
                    startDate = date;
                else endDate = date;
                textView.setText(date);
                // The reload waits until both text views hold a date. Picking only one stores it
                // without fetching.
                if (!textEndDate.getText().toString().equals("") && !textStartDate.getText().toString().equals("")) {
                    svProgressHUD.setLabel("筛选中...");
                    svProgressHUD.show();
                    start = 0;
                    feeHistoryAdapter.setNewData(new ArrayList<FeeHistoryBackBean.FeeHistoryBean>());
                    getList();
                }
            }
        });
        picker.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.PaySuccess paySuccess) {
        start = 0;
        feeHistoryAdapter.setNewData(new ArrayList<FeeHistoryBackBean.FeeHistoryBean>());
        getList();
    }

}
