/*
 * Shows one goods item's comments as a paged list with two filter tags, one for all comments and
 * one for those with pictures. initView reads the item id from the intent, sets up the adapter and
 * its load-more footer, and asks for the first page; each later page comes from the footer's
 * load-more callback. Every successful page is appended to commentBeanList and shown in the
 * adapter, then setTag rebuilds the tag row from the full list so its counts stay current. The
 * selected tag, held in tag, decides both what a new page adds to the adapter and which list a tag
 * click puts on screen.
 */
package com.edu.community.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.adapter.GoodsCommentAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.CommentBean;
import com.edu.community.bean.GoodsCommentBackBean;
import com.edu.community.customview.CustomLoadMoreView;
import com.edu.community.customview.flowlayout.FlowLayout;
import com.edu.community.customview.flowlayout.TagAdapter;
import com.edu.community.customview.flowlayout.TagFlowLayout;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.etoast2.EToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsCommentListActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;

    @BindView(R.id.imageViewIcon)
    ImageView imageViewIcon;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;

    private GoodsCommentAdapter goodsCommentAdapter;
    /**
     * Item id from the intent extra "id", or 0 when the extra is absent; it is sent with every
     * page request.
     */
    private int id = 0;
    /**
     * Number of the last page asked for; it is 0 only before the first request, so the first call
     * asks for page 1.
     */
    private int start = 0;
    /**
     * Every comment loaded so far across all pages, unfiltered; both tag counts are computed from
     * it.
     */
    List<CommentBean> commentBeanList = new ArrayList<>();

    /**
     * Position of the chosen tag: 0 for all comments, 1 for comments with pictures.
     */
    private int tag = 0;

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        //设置全面屏手机标题栏高度
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("评价");

        id = getIntent().getIntExtra("id", 0);
        //评论
        goodsCommentAdapter = new GoodsCommentAdapter(R.layout.adapter_goods_comment, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        goodsCommentAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(goodsCommentAdapter);
        goodsCommentAdapter.disableLoadMoreIfNotFullPage(recyclerView);//未占满一页时关闭上拉加载
        // Each time the footer comes into view, getList fetches the page after start.
        goodsCommentAdapter.setOnLoadMoreListener(() -> {
            getList();
        }, recyclerView);
        goodsCommentAdapter.setLoadMoreView(new CustomLoadMoreView());

        getList();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_goods_comment_list;
    }

    @OnClick(R.id.imageViewBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * Rebuilds the tag row after each page, recomputing the picture list from commentBeanList.
     * With 25 comments loaded, 7 of which have a picture, the tags read "全部(25)" and "有图(7)". A
     * comment counts as having pictures only when its picture list is non-null and non-empty.
     */
    private void setTag() {

        ArrayList<CommentBean> commentWithImgBeanList = new ArrayList<>();
        for (CommentBean commentBean : commentBeanList) {
            if (commentBean.getPicList() != null && commentBean.getPicList().size() > 0) {
                commentWithImgBeanList.add(commentBean);
            }
        }
        ArrayList<String> mVals = new ArrayList<>();
        mVals.add("全部(" + commentBeanList.size() + ")");
        mVals.add("有图(" + commentWithImgBeanList.size() + ")");
        final LayoutInflater mInflater = LayoutInflater.from(this);
        tagFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tag_flow_comment,
                        tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // A click replaces the adapter's whole data with the list for that tag, built from the
        // pages loaded so far; later pages are added on top of it by getList.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            tag = position;

            if (tag == 0) {
                // A copy, so that a later page is not added to commentBeanList a second time.
                goodsCommentAdapter.setNewData(new ArrayList<>(commentBeanList));
            } else {
                goodsCommentAdapter.setNewData(commentWithImgBeanList);
            }
            return true;
        });
        // setAdapter rebuilds the tags on every page, so the chosen tag is selected again here; a
        // page loaded under "有图" then keeps that tag highlighted.
        tagFlowLayout.getAdapter().setSelectedList((tag));//默认选中
    }

    private void getList() {
        // start advances before the call. A failed call takes it back and fails the footer, so a
        // tap on it asks for the same page again.
        start++;
        RetrofitFactory.getInstance().getService().getListStoreGoodsComment(id, start, PAGESIZE).enqueue(new Callback<GoodsCommentBackBean>() {
            @Override
            public void onResponse(Call<GoodsCommentBackBean> call, Response<GoodsCommentBackBean> response) {
                // The body's own code is a string, compared with equals.
                if (response.code() == SUCCESS_CODE) {
                    GoodsCommentBackBean goodsCommentBackBean = response.body();
                    if (goodsCommentBackBean.getCode().equals("200")) {
                        //分页
                        if (goodsCommentBackBean.getData().getResultMap().getList().size() < PAGESIZE) {
                            goodsCommentAdapter.loadMoreEnd();
                        } else {
                            goodsCommentAdapter.loadMoreComplete();

                        }
                        // The page goes to commentBeanList for the tag counts, and to the adapter for
                        // display: all of it, or under the "有图" tag only the comments with pictures.
                        for (CommentBean commentBean : goodsCommentBackBean.getData().getResultMap().getList()) {
                            if (tag == 0 || (commentBean.getPicList() != null && commentBean.getPicList().size() > 0)) {
                                goodsCommentAdapter.addData(commentBean);
                            }
                        }
                        // The whole page is added whatever the tag, so the counts in setTag cover
                        // every loaded comment.
                        commentBeanList.addAll(goodsCommentBackBean.getData().getResultMap().getList());

                        setTag();
                    } else if (goodsCommentBackBean.getCode().equals(NO_DATA)) {
                        goodsCommentAdapter.loadMoreEnd();
                    } else if (goodsCommentBackBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        // An expired login rolls the page number back and opens the re-login
                        // prompt, so the same page can be fetched again afterwards from the failed
                        // footer.
                        start--;
                        goodsCommentAdapter.loadMoreFail();
                        AndroidUtil.showReLoginAlertView(GoodsCommentListActivity.this);
                    } else {
                        start--;
                        goodsCommentAdapter.loadMoreFail();
                        EToastUtils.show(goodsCommentBackBean.getMessage());
                    }

                } else {
                    start--;
                    goodsCommentAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFailure(Call<GoodsCommentBackBean> call, Throwable t) {
                start--;
                goodsCommentAdapter.loadMoreFail();
            }
        });
    }
}
