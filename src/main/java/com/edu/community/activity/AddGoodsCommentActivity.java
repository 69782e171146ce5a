/*
 * Lets the user rate an item with stars, write a comment and attach up to eight local photos, then
 * submits the review. initView sets up the grade labels and a four-column photo grid. The grid's
 * list ends in an ADDNEW placeholder while fewer than eight photos are held. Tapping the
 * placeholder opens the gallery picker, whose result comes back through onActivityResult, and a
 * long press deletes a photo. Publishing runs onViewClicked, then updateImageList, which uploads
 * the photos and passes the returned URL to addStoreGoodsComment; with no photos it goes straight
 * there with an empty string. The progress HUD is shown before each request and dismissed in its
 * callbacks.
 */
package com.edu.community.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.edu.community.R;
import com.edu.community.adapter.PhotoAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.ImageListBackBean;
import com.edu.community.bean.PhotoBean;
import com.edu.community.constant.GridSpacingItemDecoration;
import com.joooonho.SelectableRoundedImageView;
import com.edu.community.customview.StarBar;
import com.edu.community.customview.alertview.AlertView;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.ImageUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.PermissionHelper;
import com.edu.community.util.etoast2.EToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddGoodsCommentActivity extends BaseActivity {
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
    @BindView(R.id.imageViewGood)
    SelectableRoundedImageView imageViewGood;
    @BindView(R.id.textGrade)
    TextView textGrade;
    @BindView(R.id.editComment)
    EditText editComment;
    @BindView(R.id.recyclerViewPhoto)
    RecyclerView recyclerViewPhoto;
    @BindView(R.id.starBar)
    StarBar starBar;
    @BindView(R.id.textViewImageCount)
    TextView textViewImageCount;
    /**
     * Backs the photo grid. When the ADDNEW placeholder entry is present it is the last item in
     * the data, and the index rules below rely on that.
     */
    private PhotoAdapter photoAdapter;
    /**
     * Item id read from the launching intent and sent with the comment. It stays 0 when the extra
     * is missing.
     */
    private int id = 0;

    @Override
    protected int initContentView() {
        return R.layout.activity_add_goods_comment;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);

        textViewTitle.setText("发表评价");
        textViewEdit.setVisibility(View.VISIBLE);
        textViewEdit.setText("发布");
        textViewEdit.setTextColor(getResources().getColor(R.color.colorLightRed));

        id = getIntent().getIntExtra("id", 0);
        // The item image is loaded only when the launching intent passed a headUrl.
        if (getIntent().getStringExtra("headUrl") != null) {
            Glide.with(this).load(getIntent().getStringExtra("headUrl")).placeholder(R.drawable.placeholder).into(imageViewGood);
        }

        starBar.setIntegerMark(true);
        // The listener casts the mark to int, so labels are chosen for values 0 through 5. Any
        // other value leaves textGrade unchanged.
        starBar.setOnStarChangeListener(mark -> {
            switch ((int)mark) {
                case 0:textGrade.setText("");break;
                case 1:textGrade.setText("很差");break;
                case 2:textGrade.setText("较差");break;
                case 3:textGrade.setText("一般");break;
                case 4:textGrade.setText("很好");break;
                case 5:textGrade.setText("完美");break;
            }
        });
        //预览图片列表
        photoAdapter = new PhotoAdapter(R.layout.adapter_photo, new ArrayList<>());
        // Four columns with 10 dp gaps. Nested scrolling is turned off so the grid moves with its
        // parent layout.
        GridLayoutManager manager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        photoAdapter.openLoadAnimation();
        recyclerViewPhoto.setLayoutManager(manager);
        recyclerViewPhoto.addItemDecoration(new GridSpacingItemDecoration(4, AndroidUtil.dip2px(this, 10), false));
        recyclerViewPhoto.setNestedScrollingEnabled(false);
        recyclerViewPhoto.setAdapter(photoAdapter);

        // Seeds the list with the placeholder, so an empty grid still offers a tile for adding
        // photos.
        PhotoBean defaultBean = new PhotoBean();
        defaultBean.setType("ADDNEW");
        photoAdapter.addData(defaultBean);

        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            PhotoBean bean = (PhotoBean) adapter.getData().get(position);
            if (bean.getType().equals("ADDNEW")) {
                // The limit subtracts the photos already shown (size - 1 leaves out the
                // placeholder). For example, 1 photo plus the placeholder gives size 2, so up to 7
                // more can be picked. Request code 188 is matched in onActivityResult.
                PictureSelector.create(AddGoodsCommentActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(8 - (adapter.getData().size() - 1)).forResult(188);
            } else {
                // Photo tiles open a full-screen preview of the entry's current path.
                Intent intent = new Intent(AddGoodsCommentActivity.this, ShowImageActivity.class);
                intent.putExtra("ImagePath", bean.getUrl());
                startActivity(intent);
            }
        });

        // Only photo tiles can be deleted. The first test accepts any position except the last,
        // which is the placeholder while fewer than eight photos are held. The second test accepts
        // position 7 when the grid is full and has no placeholder. For example, with three photos
        // the list has size 4 and positions 0 to 2 qualify. With eight photos, positions 0 to 6
        // pass the first test and position 7 passes the second. Returning true consumes the long
        // press.
        photoAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            //长按点击删除图片或者增加图片样式
            if ((adapter.getData().size() > 1 && adapter.getData().size() - 1 != position) || (position == 7 && !((PhotoBean)adapter.getItem(7)).getType().equals("ADDNEW"))) {
                new AlertView("提示", "是否要删除照片？", "取消", new String[]{"确定"}, null, AddGoodsCommentActivity.this,
                        AlertView.Style.Alert, (o, which) -> {
                    if (which == 0) {
                        // A list of eight photos has no placeholder, so one is added back after
                        // the removal. Otherwise the placeholder is already at the end.
                        if (adapter.getData().size() == 8 && !((PhotoBean)adapter.getItem(7)).getType().equals("ADDNEW")) {
                            photoAdapter.remove(position);
                            //照片大于4个图片每行后添加新的布局
                            PhotoBean photoBeanAddNew = new PhotoBean();
                            photoBeanAddNew.setType("ADDNEW");
                            photoAdapter.addData(photoBeanAddNew);
                        } else {
                            photoAdapter.remove(position);
                        }
                        // The count leaves out the placeholder. Deleting one of eight photos
                        // leaves seven photos plus the placeholder, size 8, shown as 7/8.
                        textViewImageCount.setText(photoAdapter.getData().size() - 1 + "/8");
                    }
                }).setCancelable(true).show();
            }
            return true;
        });

        // Storage permission is requested at start-up. Both callbacks are empty, so the screen
        // behaves the same whether permission is granted or refused.
        PermissionHelper.getInstance(this).requestStoragePermission(new PermissionHelper.
                PermissionVerifyCallBack() {
            @Override
            public void onPermissionGet() {

            }

            @Override
            public void onPermissionLost() {

            }
        });
    }

    @OnClick({R.id.imageViewBack, R.id.textViewEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:finish();break;
            case R.id.textViewEdit: {
                // The comment text is checked first and the star mark second, so an empty comment
                // is reported even when no stars are chosen. The HUD stays up until a request
                // callback dismisses it.
                if (!editComment.getText().toString().equals("")) {
                    if (starBar.getStarMark() > 0) {
                        svProgressHUD.show();
                        updateImageList();
                    } else {
                        EToastUtils.show("请选择评分");
                    }
                } else {
                    EToastUtils.show("请填写评价");
                }
            }
        }
    }

    /**
     * Builds one multipart part per photo entry under the form field files, typed image/jpeg. Each
     * path is read when this method runs, so an entry whose background compression has finished
     * sends the cached copy.
     */
    private void updateImageList() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (PhotoBean bean : photoAdapter.getData()) {
            if (!bean.getType().equals("ADDNEW")) {
                File file = new File(bean.getUrl());
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
            }
        }
        // Photos are uploaded to the feedback category first. The comment is posted only after the
        // server answers code 200, using the URL string it returns.
        if (parts.size() > 0) {
            RetrofitFactory.getInstance()
                    .getService()
                    .uploadMultipleFile("feedback", parts)
                    .enqueue(new Callback<ImageListBackBean>() {
                        @Override
                        public void onResponse(Call<ImageListBackBean> call, Response<ImageListBackBean> response) {
                            svProgressHUD.dismiss();
                            // Both the HTTP status and the code in the body are checked. The token
                            // code opens the re-login dialog, and other codes show the server's
                            // message.
                            if (response.code() == SUCCESS_CODE) {
                                ImageListBackBean bean = response.body();
                                if (bean.getCode().equals("200")) {
                                    // The HUD was dismissed at the top of this callback, so it is
                                    // shown again for the second request.
                                    svProgressHUD.show();
                                    addStoreGoodsComment(bean.getData().getUrl());
                                } else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                                    AndroidUtil.showReLoginAlertView(AddGoodsCommentActivity.this);
                                } else {
                                    EToastUtils.show(bean.getMessage());
                                }
                            } else {
                                EToastUtils.show(response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<ImageListBackBean> call, Throwable t) {
                            t.printStackTrace();
                            svProgressHUD.dismiss();
                        }
                    });
        } else {
            // With no photos, the comment is posted with an empty image string.
            addStoreGoodsComment("");
        }
    }

    /**
     * Posts the review with the item id, the star mark cast to int, the comment text and the image
     * string.
     */
    private void addStoreGoodsComment(String images) {
        RetrofitFactory.getInstance()
                .getService()
                .addStoreGoodsComment(id, (int) starBar.getStarMark(), editComment.getText().toString(), images)
                .enqueue(new Callback<BaseBackBean>() {
                    @Override
                    public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                        svProgressHUD.dismiss();
                        if (response.code() == SUCCESS_CODE) {
                            BaseBackBean bean = response.body();
                            if (bean.getCode().equals("200")) {
                                EToastUtils.show("提交成功");
                                // Subscribers on the default EventBus receive RefreshOrderList
                                // before this screen closes, so they can refresh the order list.
                                EventBus.getDefault().post(new MessageEvent.RefreshOrderList());
                                finish();
                            } else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                                AndroidUtil.showReLoginAlertView(AddGoodsCommentActivity.this);
                            } else {
                                EToastUtils.show(bean.getMessage());
                            }
                        } else {
                            EToastUtils.show(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBackBean> call, Throwable t) {
                        svProgressHUD.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the list unchanged.
        if (resultCode == RESULT_OK) {
            // 188 is the request code used when the picker is opened from the placeholder tile.
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The placeholder is the last entry at this point because the picker opens only
                // from it. It is removed before the new photos are appended.
                if (selectList.size() > 0) {
                    //删除添加新的图片按钮
                    photoAdapter.remove(photoAdapter.getData().size() - 1);
                    List<PhotoBean> beanList = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        String imagePath;
                        // Prefers the compressed path, then the cropped path, then the original
                        // path.
                        if (media.isCompressed()) {
                            imagePath = media.getCompressPath();
                        } else {
                            if (media.isCut()) {
                                imagePath = media.getCutPath();
                            } else {
                                imagePath = media.getPath();
                            }
                        }
                        PhotoBean photoBean = new PhotoBean();
                        photoBean.setUrl(imagePath);
                        photoBean.setType("LOCAL");
                        beanList.add(photoBean);

                        // Writes a compressed copy into the cache on a separate thread and points
                        // the entry at it once written; the picked file stays as it is.
                        new Thread(() -> {
                            // Decodes the picked file, compresses the bitmap and saves it in the
                            // cache directory, then replaces the entry's path with the saved
                            // file's path.
                            Bitmap bitmap = ImageUtil.compressImage(BitmapFactory.decodeFile(imagePath));
                            photoBean.setUrl(ImageUtil.saveBitmapToFile(bitmap, getCacheDir(), imagePath));
                        }).start();
                    }
                    //外部多个图片直接加载一次
                    photoAdapter.addData(beanList);
                    // The count is set before the placeholder is added back, so it equals the
                    // number of photos. For example, two photos plus three picked gives 5/8.
                    textViewImageCount.setText(photoAdapter.getData().size() + "/8");
                    //照片小于8个图片每行后添加新的布局
                    if (photoAdapter.getData().size() < 8) {
                        // The placeholder comes back only while there is room. Once eight photos
                        // are held, the grid has no add tile.
                        PhotoBean defaultBean = new PhotoBean();
                        defaultBean.setType("ADDNEW");
                        photoAdapter.addData(defaultBean);
                    }
                }
            }
        }
    }
}
