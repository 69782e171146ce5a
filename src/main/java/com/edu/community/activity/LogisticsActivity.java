/*
 * Tracking screen filled entirely from intent extras. The carrier text comes from "type", and the
 * tracking number and message list come from the parcelled LogisticsBean. initView binds the
 * views, copies the bean's messages into a list owned by the adapter, and adds a centred
 * placeholder text when that list is empty. The back image just finishes the activity.
 */
package com.edu.community.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.adapter.LogisticsMessageAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.LogisticsBackBean;
import com.edu.community.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息 (opened from OrderDetailActivity): the carrier ("type" extra) and the tracking timeline of
 * the "logisticsBean" extra, newest first as the server sends it. No request of its own.
 */
public class LogisticsActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewCompany)
    TextView textViewCompany;
    @BindView(R.id.textViewNumber)
    TextView textViewNumber;
    @BindView(R.id.recyclerViewLogistics)
    RecyclerView recyclerViewLogistics;

    @Override
    protected int initContentView() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        // Must come first: every @BindView field is null until this call fills it.
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("物流信息");

        // A missing "type" extra gives null, and setText(null) shows empty text.
        textViewCompany.setText(getIntent().getStringExtra("type"));

        // The bean is empty when the tracking request failed or had not answered yet.
        LogisticsBackBean.LogisticsBean logisticsBean = getIntent().getParcelableExtra("logisticsBean");
        textViewNumber.setText(logisticsBean.getNu());
        // A fresh list means the adapter never gets null; with no data it stays empty and the
        // placeholder below takes effect.
        List<LogisticsBackBean.LogisticsBean.LogisticsMessageBean> list = new ArrayList<>();
        if (logisticsBean.getData() != null) {
            list.addAll(logisticsBean.getData());
        }

        LogisticsMessageAdapter adapter = new LogisticsMessageAdapter(R.layout.adapter_logistics, list);
        // reverseLayout is false, so entries appear in list order with the first one at the top.
        recyclerViewLogistics.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewLogistics.setAdapter(adapter);
        // Checked only once, because this screen never changes the list afterwards, so the
        // placeholder never has to be removed.
        if (list.size() == 0) {
            TextView emptyView = new TextView(this);
            emptyView.setText("暂无物流信息");
            emptyView.setTextColor(getResources().getColor(R.color.colorText2));
            // Without a unit, setTextSize takes scaled pixels (sp), so the 15 follows the user's
            // font size setting.
            emptyView.setTextSize(15);
            emptyView.setGravity(Gravity.CENTER);
            // The 60 dp top padding is converted to pixels for the device density, which moves the
            // text down from the top edge of the list area.
            emptyView.setPadding(0, AndroidUtil.dip2px(this, 60), 0, 0);
            adapter.setEmptyView(emptyView);
        }
    }

    /**
     * The back arrow closes the screen and sets no result.
     */
    @OnClick(R.id.imageViewBack)
    public void onViewClicked(View view) {
        finish();
    }
}
