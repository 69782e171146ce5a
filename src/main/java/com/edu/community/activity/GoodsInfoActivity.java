/*
 * Shows one store item's detail screen. On creation it binds the views, reads the item id from the
 * intent and starts three separate asynchronous Retrofit requests: the item detail, the first page
 * of comments and the cart count. Each callback writes only to its own views. The detail callback
 * also fills the shared orderGoodsBean (quantity 1), which the buy button hands to the order
 * screen, and sets isCollect, which the favourite toggle flips after each successful response.
 * Adding to the cart re-fetches the badge count, as does a RefreshCart event, and a PaySuccess
 * event closes the screen. Callbacks check the HTTP status, then the body code: "200" means
 * success, the token-invalid code opens a re-login dialog, and any other code toasts the server
 * message.
 */
package com.edu.community.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.edu.community.R;
import com.edu.community.adapter.PhotoCommentAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.AddCartBackBean;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.CartCountBackBean;
import com.edu.community.bean.CommentBean;
import com.edu.community.bean.GoodsCommentBackBean;
import com.edu.community.bean.GoodsInfoBackBean;
import com.edu.community.bean.OrderGoodsBean;
import de.hdodenhof.circleimageview.CircleImageView;
import com.edu.community.customview.StarBar;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.CustomViewHolder;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.etoast2.EToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ms.banner.Banner;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsInfoActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.textViewPrice1)
    TextView textViewPrice1;
    @BindView(R.id.layoutPrice)
    LinearLayout layoutPrice;
    @BindView(R.id.textViewStock)
    TextView textViewStock;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewComments)
    TextView textViewComments;
    @BindView(R.id.layoutFavorableRate)
    TextView layoutFavorableRate;
    @BindView(R.id.imageView_portrait)
    CircleImageView imageViewPortrait;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.starBar)
    StarBar starBar;
    @BindView(R.id.textViewCommentBody)
    TextView textViewCommentBody;
    @BindView(R.id.recyclerViewPicture)
    RecyclerView recyclerViewPicture;
    @BindView(R.id.layoutComment)
    LinearLayout layoutComment;
    @BindView(R.id.textViewBody)
    TextView textViewBody;
    @BindView(R.id.layoutComments)
    LinearLayout layoutComments;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.imageViewCollection)
    ImageView imageViewCollection;
    @BindView(R.id.imageViewCart)
    ImageView imageViewCart;
    @BindView(R.id.buttonAddCart)
    Button buttonAddCart;
    @BindView(R.id.buttonBuy)
    Button buttonBuy;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layoutCollection)
    LinearLayout layoutCollection;

    /**
     * Stays 0 when the launching intent has no "id" extra. The detail, comment, favourite and
     * add-to-cart requests are sent with this value.
     */
    private int id = 0;
    /**
     * Badge attached to imageViewCart. It must exist before countCartGoods runs, because that
     * callback writes the count into it.
     */
    private QBadgeView qBadgeView;
    /**
     * Favourite state shown by the icon. It is first taken from the detail response, then flipped
     * locally after each successful toggle rather than read again from the server.
     */
    private boolean isCollect = false;
    /**
     * Single order line for the buy button. Its fields are set here only when the detail request
     * succeeds.
     */
    private OrderGoodsBean orderGoodsBean = new OrderGoodsBean();
    /**
     * Freight value copied from the detail response.
     */
    private int freight = 0;

    @Override
    protected void initView() {
        // Registered before any request is sent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Must run before any view field is touched, since it assigns every @BindView field.
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        Intent intent = getIntent();
        // Read before the three requests below, because each of them sends this id.
        id = intent.getIntExtra("id", 0);
        qBadgeView = new QBadgeView(this);
        qBadgeView.bindTarget(imageViewCart);
        // Disabled so the star bar only displays the comment rating and the user cannot change it.
        starBar.setEnabled(false);
        // The three requests run at the same time and can finish in any order. Each one updates a
        // separate set of views, so their order does not matter.
        getDetail();
        getList();
        countCartGoods();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_goods_info;
    }

    /**
     * The debounced listeners in GoodsInfoActivity_ViewBinding call this single handler, which
     * branches on the clicked view's id.
     */
    @OnClick({R.id.imageViewBack, R.id.layoutCollection, R.id.imageViewCart, R.id.buttonAddCart, R.id.buttonBuy, R.id.layoutFavorableRate, R.id.layoutComments})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.layoutCollection:
                changeTenantCollection();
                break;
            case R.id.imageViewCart:
                startActivity(new Intent(this, CartActivity.class));
                break;
            case R.id.layoutFavorableRate:
                break;
            case R.id.layoutComments:
                Intent intent = new Intent(this, GoodsCommentListActivity.class);
                // Passes the goods id from the detail response, not the intent's id, so it depends
                // on getDetail having succeeded.
                intent.putExtra("id", orderGoodsBean.getGoodsId());
                startActivity(intent);
                break;
            case R.id.buttonAddCart://加入购物车
                addStoreCart();
                break;
            case R.id.buttonBuy://立即购买
                // Wraps the one shared bean in a new list. The cast below holds because the list
                // is created as an ArrayList.
                List<OrderGoodsBean> orderGoodsBeans = new ArrayList<>();
                orderGoodsBeans.add(orderGoodsBean);
                Intent submitOrderIntent = new Intent(this, SubmitOrderActivity.class);
                submitOrderIntent.putParcelableArrayListExtra("goodsList", (ArrayList<? extends Parcelable>) orderGoodsBeans);
                submitOrderIntent.putExtra("isCart", false);
                startActivity(submitOrderIntent);
                break;
        }
    }

    /**
     * Asks for the item's details and fills the title, price, sales count, description, banner and
     * favourite icon. It also copies the order fields into orderGoodsBean.
     */
    private void getDetail() {
        RetrofitFactory.getInstance().getService().getDetailStoreGoods(id).enqueue(new Callback<GoodsInfoBackBean>() {
            @Override
            public void onResponse(Call<GoodsInfoBackBean> call, Response<GoodsInfoBackBean> response) {
                if (response.code() == SUCCESS_CODE) {
                    GoodsInfoBackBean goodsInfoBackBean = response.body();
                    // The body carries its own code string; only "200" counts as success, even
                    // when the HTTP status already matched SUCCESS_CODE.
                    if (goodsInfoBackBean.getCode().equals("200")) {
                        orderGoodsBean.setGoodsId(goodsInfoBackBean.getData().getId());
                        // Quantity is fixed at 1, the same count addStoreCart sends.
                        orderGoodsBean.setQuantity(1);
                        orderGoodsBean.setGoodsName(goodsInfoBackBean.getData().getGoodsName());
                        orderGoodsBean.setGoods_price(goodsInfoBackBean.getData().getGoodsPrice());
                        orderGoodsBean.setCover(goodsInfoBackBean.getData().getGoodsCover());
                        freight = goodsInfoBackBean.getData().getGoodsFreight();
                        setBanner(goodsInfoBackBean.getData().getPicList());
                        textViewTitle.setText(goodsInfoBackBean.getData().getGoodsName());
                        // The sale count is placed between a fixed prefix and suffix; a count of
                        // 12 shows as the prefix, 12, then the suffix.
                        textViewStock.setText("已售" + goodsInfoBackBean.getData().getGoodsSaleCount() + "件");
                        // setText takes no double, so the price goes in as text.
                        textViewPrice1.setText(goodsInfoBackBean.getData().getGoodsPrice() + "");
                        // RichText renders the description's markup into textViewBody instead of
                        // showing it as plain text.
                        RichText.from(goodsInfoBackBean.getData().getGoodsDescription()).into(textViewBody);
                        // Only the value 1 marks the item as a favourite; any other value shows
                        // the plain icon.
                        if (goodsInfoBackBean.getData().getIsCollect() == 1) {
                            imageViewCollection.setImageResource(R.drawable.collectioned);
                            isCollect = true;
                        } else {
                            imageViewCollection.setImageResource(R.drawable.collection);
                            isCollect = false;
                        }
                    } else if (goodsInfoBackBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(GoodsInfoActivity.this);
                    } else {
                        EToastUtils.show(goodsInfoBackBean.getMessage());
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<GoodsInfoBackBean> call, Throwable t) {

            }
        });
    }

    /**
     * Builds two lists from the picture paths in the same order: strings for the banner pages and
     * LocalMedia entries for the full-screen preview. Because they line up, a banner position
     * points to the same picture in the preview list.
     */
    private void setBanner(List<GoodsInfoBackBean.GoodsInfoBean.PicListEntity> list) {
        List<String> stringList = new ArrayList<>();
        List<LocalMedia> localMediaList = new ArrayList<>();
        // A null list leaves both lists empty, so the banner below is not set up.
        if (list != null) {
            for (GoodsInfoBackBean.GoodsInfoBean.PicListEntity picListEntity : list) {
                stringList.add(picListEntity.getPicPath());
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(picListEntity.getPicPath());
                localMediaList.add(localMedia);
            }
        }
        // The banner is set up and started only when there is at least one picture. It turns pages
        // every 5000 ms and does not loop.
        if (stringList.size() > 0) {
            banner.setBannerStyle(2)
                    .setIndicatorGravity(7)
                    .setAutoPlay(true)
                    .setDelayTime(5000)
                    .setLoop(false)
                    .setPages(stringList, new CustomViewHolder())
                    .start();
            banner.setOnBannerClickListener((view, position) -> {
                // The click position indexes localMediaList, which relies on both lists being
                // built in the same order.
                PictureSelector.create(GoodsInfoActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, localMediaList);
            });
        }
    }

    /**
     * Loads the first page of comments (PAGESIZE items). Only the total count, the good-rate and
     * the first comment are shown here.
     */
    private void getList() {
        RetrofitFactory.getInstance().getService().getListStoreGoodsComment(id, 1, PAGESIZE).enqueue(new Callback<GoodsCommentBackBean>() {
            @Override
            public void onResponse(Call<GoodsCommentBackBean> call, Response<GoodsCommentBackBean> response) {
                if (response.code() == SUCCESS_CODE) {
                    GoodsCommentBackBean backBean = response.body();
                    if (backBean.getCode().equals("200")) {
                        // A count above 0 guards the get(0) below; a count of 0 hides the whole
                        // comment section.
                        if (backBean.getData().getResultMap().getCount() > 0) {
                            textViewComments.setText("评价(" + backBean.getData().getResultMap().getCount() + ")");
                            // The rate is shown with a percent sign; 98 becomes "98%".
                            layoutFavorableRate.setText(backBean.getData().getResultMap().getGoodRate() + "%");
                            CommentBean commentBean = backBean.getData().getResultMap().getList().get(0);
                            textViewName.setText(commentBean.getTenant_name());
                            starBar.setStarMark(commentBean.getComment_level());
                            // The avatar loads only when its path is non-null and non-empty;
                            // otherwise the image view keeps its layout image.
                            if (commentBean.getAccount_avatar() != null && !commentBean.getAccount_avatar().equals("")) {
                                Glide.with(GoodsInfoActivity.this).load(commentBean.getAccount_avatar()).placeholder(R.drawable.placeholder).into(imageViewPortrait);
                            }
                            textViewCommentBody.setText(commentBean.getComment_content());
                            PhotoCommentAdapter photoCommentAdapter = new PhotoCommentAdapter(R.layout.adapter_photo_comment, commentBean.getPicList());
                            // The first comment's pictures go into a three-column grid.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(GoodsInfoActivity.this, 3, GridLayoutManager.VERTICAL, false);
                            photoCommentAdapter.openLoadAnimation();
                            recyclerViewPicture.setLayoutManager(gridLayoutManager);
                            // Nested scrolling is turned off so the grid scrolls with the outer
                            // ScrollView and does not scroll on its own.
                            recyclerViewPicture.setNestedScrollingEnabled(false);
                            recyclerViewPicture.setAdapter(photoCommentAdapter);
                        } else {
                            layoutComment.setVisibility(View.GONE);
                        }
                    } else if (backBean.getCode().equals(NO_DATA)) {
                        // A NO_DATA code hides the comment section, just as a zero count does.
                        layoutComment.setVisibility(View.GONE);
                    } else if (backBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(GoodsInfoActivity.this);
                    } else {
                        EToastUtils.show(backBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GoodsCommentBackBean> call, Throwable t) {

            }
        });
    }

    /**
     * Sends a toggle request for the favourite. On success the icon, toast and isCollect flip
     * according to the current local state, not according to anything in the response.
     */
    private void changeTenantCollection() {
        RetrofitFactory.getInstance().getService().changeTenantCollection(id).enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                if (response.code() == SUCCESS_CODE) {
                    BaseBackBean baseBackBean = response.body();
                    if (baseBackBean.getCode().equals("200")) {
                        if (isCollect) {
                            imageViewCollection.setImageResource(R.drawable.collection);
                            EToastUtils.show("取消收藏成功");
                            isCollect = false;
                        } else {
                            imageViewCollection.setImageResource(R.drawable.collectioned);
                            EToastUtils.show("收藏成功");
                            isCollect = true;
                        }
                    } else if (baseBackBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(GoodsInfoActivity.this);
                    } else {
                        EToastUtils.show(baseBackBean.getMessage());
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBackBean> call, Throwable t) {
                // The current flag chooses the message: if isCollect is still true, the attempt
                // was to remove the favourite.
                if (isCollect) {
                    EToastUtils.show("取消收藏失败");
                } else {
                    EToastUtils.show("收藏失败");
                }
            }
        });
    }

    /**
     * Adds one unit of the item to the cart.
     */
    private void addStoreCart() {
        RetrofitFactory.getInstance().getService().addStoreCart(id, 1).enqueue(new Callback<AddCartBackBean>() {
            @Override
            public void onResponse(Call<AddCartBackBean> call, Response<AddCartBackBean> response) {
                if (response.code() == SUCCESS_CODE) {
                    AddCartBackBean backBean = response.body();
                    if (backBean.getCode().equals("200")) {
                        EToastUtils.show("加入购物车成功");
                    } else if (backBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(GoodsInfoActivity.this);
                    } else {
                        EToastUtils.show(backBean.getMessage());
                    }
                } else {
                    EToastUtils.show(response.message());
                }
                // The badge count is refreshed after any HTTP response, whether or not the add
                // succeeded. It is not refreshed when the call itself fails.
                countCartGoods();
            }

            @Override
            public void onFailure(Call<AddCartBackBean> call, Throwable t) {
                EToastUtils.show("加入购物车失败");
            }
        });
    }

    /**
     * Fetches the total number of goods in the cart and shows it on the badge over the cart icon.
     */
    private void countCartGoods() {
        RetrofitFactory.getInstance().getService().countCartGoods().enqueue(new Callback<CartCountBackBean>() {
            @Override
            public void onResponse(Call<CartCountBackBean> call, Response<CartCountBackBean> response) {
                if (response.code() == SUCCESS_CODE) {
                    CartCountBackBean backBean = response.body();
                    if (backBean.getCode().equals("200")) {
                        // The badge is restyled on every refresh, then given the new count.
                        qBadgeView.setBadgePadding(2, true)
                                .setShowShadow(false)
                                .setBadgeTextSize(12, true)
                                .setGravityOffset(0, 0, true)
                                .setBadgeGravity(Gravity.TOP | Gravity.END)
                                .setBadgeNumber(backBean.getData().getCount());
                    } else if (backBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(GoodsInfoActivity.this);
                    } else {
                        EToastUtils.show(backBean.getMessage());
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<CartCountBackBean> call, Throwable t) {
                EToastUtils.show("购物车刷新失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so EventBus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it ends by updating the badge view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.RefreshCart refreshCart) {
        countCartGoods();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.PaySuccess paySuccess) {
        // Closes the detail screen once a payment succeeds.
        finish();
    }
}
