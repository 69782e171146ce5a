/*
 * Shows one repair order fetched by id and offers payment or rating, depending on the order's
 * state. initView registers with EventBus, reads the "id" extra, sets up the parts list and calls
 * getRepairDetail. A successful reply stores the bean, and setData fills every view from it and
 * shows or hides sections according to the numeric state. The pay and comment buttons pass fields
 * of the stored bean to PayActivity or RepairCommentActivity, so they depend on a detail having
 * loaded. A RefreshRepairDetail event reloads the detail, a PaySuccess event closes the screen,
 * and onDestroy unregisters from EventBus.
 */
package com.edu.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.edu.community.R;
import com.edu.community.adapter.InfoPartsAdapter;
import com.edu.community.adapter.TenantPhotoAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.RepairDetailBackBean;
import com.edu.community.bean.RepairDetailBean;
import com.edu.community.constant.GridSpacingItemDecoration;
import com.joooonho.SelectableRoundedImageView;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.etoast2.EToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 详情页Activity
 */

public class RepairInfoActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.imageViewHead)
    SelectableRoundedImageView imageViewHead;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textPhone)
    TextView textPhone;
    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.layoutRepairer)
    LinearLayout layoutRepairer;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewStatus)
    TextView textViewStatus;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.textViewPhone)
    TextView textViewPhone;
    @BindView(R.id.textViewAddress)
    TextView textViewAddress;
    @BindView(R.id.textViewTime)
    TextView textViewTime;
    @BindView(R.id.textViewPrice)
    TextView textViewPrice;
    @BindView(R.id.recyclerViewRepairItem)
    RecyclerView recyclerViewRepairItem;
    @BindView(R.id.textViewFeedback)
    TextView textViewFeedback;
    @BindView(R.id.layoutRepairItem)
    LinearLayout layoutRepairItem;
    @BindView(R.id.textViewDesc)
    TextView textViewDesc;
    @BindView(R.id.recyclerViewImage)
    RecyclerView recyclerViewImage;
    @BindView(R.id.layoutPay)
    RelativeLayout layoutPay;
    @BindView(R.id.layoutComment)
    RelativeLayout layoutComment;
    @BindView(R.id.buttonPay)
    Button buttonPay;
    @BindView(R.id.buttonComment)
    Button buttonComment;

    /**
     * Created once in initView and refilled through setNewData on each load, while the photo
     * adapter is rebuilt on every load.
     */
    private InfoPartsAdapter infoPartsAdapter;
    private TenantPhotoAdapter tenantPhotoAdapter;

    /**
     * Defaults to 0 when the intent carries no "id" extra; every fetch, refreshes included, reuses
     * this value.
     */
    private int id = 0;
    /**
     * Null until the first successful reply and replaced on each refresh; the pay and comment
     * handlers read whichever detail was loaded last.
     */
    private RepairDetailBean repairDetailBean;

    /**
     * Indexed directly by the state code, so each position is a state: 0 is 未派单, 7 is 维修结束, 8 is
     * 已支付 and 11 is 已取消. setData's visibility checks use the same numbers.
     */
    private String[] strings = {"未派单", "已派单", "正在处理", "已上门", "检测", "生成金额报价单", "住户已同意",
            "维修结束", "已支付", "已评价", "已完成", "已取消"};

    @Override
    protected int initContentView() {
        return R.layout.activity_repair_info;
    }

    @Override
    protected void initView() {
        // Registered before the first fetch so that refresh and payment events are received for as
        // long as the screen lives; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);

        id = getIntent().getIntExtra("id", 0);

        // Starts with an empty list so the RecyclerView already has an adapter when setData later
        // swaps the parts in.
        infoPartsAdapter = new InfoPartsAdapter(R.layout.adapter_parts_select, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        infoPartsAdapter.openLoadAnimation();
        recyclerViewRepairItem.setLayoutManager(linearLayoutManager);
        recyclerViewRepairItem.setNestedScrollingEnabled(true);
        recyclerViewRepairItem.setAdapter(infoPartsAdapter);
        // Both callbacks of getRepairDetail dismiss this HUD while the screen is alive.
        svProgressHUD.show();
        getRepairDetail();
    }

    @OnClick({R.id.imageViewBack, R.id.buttonComment, R.id.buttonPay})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.buttonPay:
                intent = new Intent(this, PayActivity.class);
                intent.putExtra("type", 1);
                // The fee and repair id come from the last loaded detail. If a PaySuccess event is
                // posted while this screen is registered, the screen closes.
                intent.putExtra("amount", repairDetailBean.getRepairFee());
                intent.putExtra("id", repairDetailBean.getRepairId());
                startActivity(intent);
                break;
            case R.id.buttonComment:
                intent = new Intent(this, RepairCommentActivity.class);
                // The whole bean travels as a Parcelable; RepairCommentActivity reads its title,
                // action list and repair id from it.
                intent.putExtra("repairDetailBean", repairDetailBean);
                startActivity(intent);
                // Finishing here means that when the comment screen closes after posting, the user
                // does not come back to this detail as it was before rating.
                finish();
                break;
        }
    }

    private void getRepairDetail() {
        RetrofitFactory.getInstance().getService().getRepairDetail(id).enqueue(new Callback<RepairDetailBackBean>() {
            @Override
            public void onResponse(Call<RepairDetailBackBean> call, Response<RepairDetailBackBean> response) {
                // A reply that arrives after the screen was left is dropped.
                if (isDestroyed()) {
                    return;
                }
                svProgressHUD.dismiss();
                // The reply is checked at two levels: first the HTTP status, then the code in the
                // body. Only a body code of "200" replaces the stored bean and redraws the screen.
                if (response.code() == SUCCESS_CODE) {
                    RepairDetailBackBean repairDetailBackBean = response.body();
                    if (repairDetailBackBean.getCode().equals("200")) {
                        repairDetailBean = repairDetailBackBean.getData();
                        setData();
                    } else if (repairDetailBackBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(RepairInfoActivity.this);
                    } else {
                        EToastUtils.show(repairDetailBackBean.getMessage());
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<RepairDetailBackBean> call, Throwable t) {
                EToastUtils.show("获取失败");
                svProgressHUD.dismiss();
            }
        });
    }

    private void setData() {
        // The items section is shown for states 3 to 10 and hidden for 0 to 2 and for 11. For
        // example, state 7 shows both the items section and the pay section.
        if (repairDetailBean.getState() > 2 && repairDetailBean.getState() != 11) {
            layoutRepairItem.setVisibility(View.VISIBLE);
        } else {
            layoutRepairItem.setVisibility(View.GONE);
        }

        // Pay appears only at state 7 (维修结束) and comment only at state 8 (已支付), matching the
        // entries of strings.
        if (repairDetailBean.getState() == 7) {
            layoutPay.setVisibility(View.VISIBLE);
        } else {
            layoutPay.setVisibility(View.GONE);
        }

        if (repairDetailBean.getState() == 8) {
            layoutComment.setVisibility(View.VISIBLE);
        } else {
            layoutComment.setVisibility(View.GONE);
        }

        // Nothing here hides layoutRepairer when the receiver info is null, so in that case its
        // visibility stays as it was.
        if (repairDetailBean.getReceiverInfo() != null) {
            layoutRepairer.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(repairDetailBean.getReceiverInfo().getAvatar())
                    .placeholder(R.drawable.placeholder)
                    .into(imageViewHead);
            textName.setText(repairDetailBean.getReceiverInfo().getName());
            textPhone.setText(repairDetailBean.getReceiverInfo().getTel());
            textTime.setText(repairDetailBean.getReceiverInfo().getReceiveTime());
        }

        // The state code is used unchanged as the index, so only the codes 0 to 11 have labels.
        textViewStatus.setText(strings[repairDetailBean.getState()]);

        textViewAddress.setText(repairDetailBean.getRepairAddress());
        textViewName.setText(repairDetailBean.getRepairName());
        textViewPhone.setText(repairDetailBean.getRepairTel());
        // The listener is set again on every load and reads the field when tapped, so it dials the
        // phone number from the latest detail.
        textViewPhone.setOnClickListener(view -> {
            AndroidUtil.callPhone(this, repairDetailBean.getRepairTel());
        });

        textViewTitle.setText(repairDetailBean.getRepairTitle());
        textViewDesc.setText(repairDetailBean.getRepairDes());
        // The latest action is the last entry of the list; the same entry supplies the feedback
        // text on the next line.
        textViewTime.setText(repairDetailBean.getRepairActionList().get(repairDetailBean.getRepairActionList().size() - 1).getActionTime());
        textViewFeedback.setText(repairDetailBean.getRepairActionList().get(repairDetailBean.getRepairActionList().size() - 1).getActionContent());

        try {
            // The pattern always gives two decimals, so 12.5 shows as 12.50; if formatting throws,
            // the catch shows 0.00 instead.
            DecimalFormat df = new DecimalFormat("0.00");
            textViewPrice.setText(df.format(repairDetailBean.getRepairFee()));
        } catch (Exception e) {
            textViewPrice.setText("0.00");
        }

        // setNewData replaces the whole list, so a refresh does not append a second copy of the
        // parts.
        infoPartsAdapter.setNewData(repairDetailBean.getRepairMaterielList());

        if (repairDetailBean.getRepairPicList() != null && repairDetailBean.getRepairPicList().size() > 0) {
            recyclerViewImage.setVisibility(View.VISIBLE);
            // A new adapter and grid layout manager with 4 columns are created on every load that
            // has photos.
            tenantPhotoAdapter = new TenantPhotoAdapter(R.layout.adapter_photo, repairDetailBean.getRepairPicList());

            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
            tenantPhotoAdapter.openLoadAnimation();
            recyclerViewImage.setLayoutManager(gridLayoutManager);
            // 刷新时不重复添加间距
            if (recyclerViewImage.getItemDecorationCount() == 0) {
                recyclerViewImage.addItemDecoration(new GridSpacingItemDecoration(4, AndroidUtil.dip2px(this, 10), false));
            }
            recyclerViewImage.setNestedScrollingEnabled(false);
            recyclerViewImage.setAdapter(tenantPhotoAdapter);
            tenantPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(RepairInfoActivity.this, ShowImageActivity.class);
                // The URL is read from the adapter's data at the tapped position when the tap
                // happens.
                intent.putExtra("ImageUrl", (String) adapter.getData().get(position));
                startActivity(intent);
            });
        } else {
            recyclerViewImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView; afterwards no refresh or payment event
        // reaches this screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.RefreshRepairDetail event) {
        // A refresh shows the HUD just as the first load does, and it reloads using the same id
        // from the intent.
        svProgressHUD.show();
        getRepairDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.PaySuccess event) {
        // Closes the detail once payment is reported, rather than refreshing it.
        finish();
    }
}
