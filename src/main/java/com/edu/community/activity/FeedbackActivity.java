/*
 * Screen for sending feedback: a problem description of up to 500 characters, an optional phone
 * number and up to four photos. Photos live in a four-column grid whose adapter list ends with an
 * "ADDNEW" placeholder tile while fewer than four photos are present. Tapping the tile opens the
 * picker with request code 188, and onActivityResult swaps the tile for new entries and
 * recompresses each one in the background; a long press deletes a photo. Submitting uploads the
 * photo files first and then sends the text with the returned URL string, or goes straight to
 * sending with an empty string when there are no photos. The progress HUD shown on submit is
 * dismissed on every end path of either request.
 */
package com.edu.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.adapter.PhotoAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.ImageListBackBean;
import com.edu.community.bean.PhotoBean;
import com.edu.community.constant.GridSpacingItemDecoration;
import com.edu.community.customview.alertview.AlertView;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.FilterUtil;
import com.edu.community.util.ImageUtil;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * svProgressHUD, SUCCESS_CODE and TOKEN_INVALID_CODE used below come from the base class, not from
 * this one.
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewTextCount)
    TextView textViewTextCount;
    @BindView(R.id.editTextProblem)
    EditText editTextProblem;
    @BindView(R.id.textViewImageCount)
    TextView textViewImageCount;
    @BindView(R.id.recyclerViewTakePhoto)
    RecyclerView recyclerViewTakePhoto;
    @BindView(R.id.buttonAdd)
    Button buttonAdd;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;

    /**
     * List order is kept as photos first, then at most one "ADDNEW" entry at the end; the entry is
     * missing only when four photos are present.
     */
    private PhotoAdapter photoAdapter;
    private String imagePath = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields from the content view, so it must run before any of them is
        // used below.
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);

        textViewTitle.setText("意见反馈");

        // The pattern admits letters, digits, underscore, hyphen, CJK ideographs and punctuation.
        // setFilters replaces the layout's maxLength filter, so the 500 limit is set again here.
        editTextProblem.setFilters(new InputFilter[]{FilterUtil.getInputFilter(this, "只能输入数字、中英文、标点符号", "[A-Za-z0-9_\\-\\u4e00-\\u9fa5\\p{P}]+"), new InputFilter.LengthFilter(500)});
        editTextProblem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s holds the whole text after the change, so 12 characters show as "12/500".
                textViewTextCount.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        photoAdapter = new PhotoAdapter(R.layout.adapter_photo, new ArrayList<>());

        // Four columns match the four-photo limit, so all photos and the add tile fit in one row.
        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        photoAdapter.openLoadAnimation();

        recyclerViewTakePhoto.setLayoutManager(manager);
        recyclerViewTakePhoto.addItemDecoration(new GridSpacingItemDecoration(4, AndroidUtil.dip2px(this, 10), false));
        recyclerViewTakePhoto.setNestedScrollingEnabled(false);
        recyclerViewTakePhoto.setAdapter(photoAdapter);

        // The list starts with only the placeholder, so the grid first shows just the add tile.
        PhotoBean tempBean = new PhotoBean();
        tempBean.setType("ADDNEW");
        photoAdapter.addData(tempBean);


        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            PhotoBean bean = (PhotoBean) adapter.getData().get(position);
            if (bean.getType().equals("ADDNEW")) {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(4 - (adapter.getData().size() - 1))
                        .forResult(188);
            } else {
                // A photo entry's url is a local file path, either the picked file or its
                // compressed copy once the background work has finished.
                Intent intent = new Intent(this, ShowImageActivity.class);
                intent.putExtra("ImagePath", bean.getUrl());
                startActivity(intent);
            }
        });

        photoAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Allows deleting any item except the last when more than one item exists, since the
            // last is then the placeholder; the second clause covers a full list of four photos.
            // For [photo, photo, ADDNEW], positions 0 and 1 qualify, and a list holding only the
            // placeholder allows nothing.
            if ((adapter.getData().size() > 1 && adapter.getData().size() - 1 != position) || (position == 3 && !((PhotoBean) adapter.getItem(3)).getType().equals("ADDNEW"))) {
                new AlertView("提示", "是否要删除照片？", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, (o, which) -> {
                    if (which == 0) {
                        // When four photos fill the grid, removing one makes room again, so the
                        // placeholder is put back at the end.
                        if (adapter.getData().size() == 4 && !((PhotoBean) adapter.getItem(3)).getType().equals("ADDNEW")) {
                            photoAdapter.remove(position);
                            PhotoBean bean = new PhotoBean();
                            bean.setType("ADDNEW");
                            photoAdapter.addData(bean);
                        } else {
                            photoAdapter.remove(position);
                        }

                        // Both branches leave a placeholder last, so size - 1 is the photo count;
                        // for example a size of 3 shows "2/4".
                        textViewImageCount.setText(((photoAdapter.getData().size() - 1) + "/4"));
                    }
                }).setCancelable(true).show();
            }

            // Marks the long press as handled even when no dialog is shown.
            return true;
        });

        // Asks for storage access when the screen opens; neither outcome triggers any action here.
        PermissionHelper.getInstance(this).requestStoragePermission(new PermissionHelper.PermissionVerifyCallBack() {
            @Override
            public void onPermissionGet() {
            }

            @Override
            public void onPermissionLost() {
            }
        });
    }

    @OnClick({R.id.buttonAdd, R.id.imageViewBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.buttonAdd:
                //添加意见反馈
                if (!editTextProblem.getText().toString().equals("")) {
                    // The HUD stays up across the upload and the feedback request; each of their
                    // end paths dismisses it.
                    svProgressHUD.show();
                    updateImageList();
                } else {
                    EToastUtils.show("请填写问题描述");
                }
                break;
        }
    }

    /**
     * 上传反馈图片
     */
    private void updateImageList() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Skips the placeholder; each photo becomes one multipart part named "files".
        for (PhotoBean photo : photoAdapter.getData()) {
            if (!photo.getType().equals("ADDNEW")) {
                // The path read here is the compressed cache copy only if the background thread
                // has already replaced it, otherwise the picked file.
                File file = new File(photo.getUrl());
                // Every file is sent as image/jpeg under its own file name, whatever its real
                // format.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                parts.add(part);
            }
        }

        // With no photos the upload is skipped and the feedback is sent with an empty image
        // string.
        if (parts.size() > 0) {
            RetrofitFactory.getInstance().getService().uploadMultipleFile("feedback", parts).enqueue(new Callback<ImageListBackBean>() {
                @Override
                public void onResponse(Call<ImageListBackBean> call, Response<ImageListBackBean> response) {
                    // Success needs both the HTTP status check and a body code of "200"; any other
                    // body code is either a token problem or a message to show.
                    if (response.code() == SUCCESS_CODE) {
                        ImageListBackBean bean = response.body();
                        if (bean.getCode().equals("200")) {
                            // The HUD is not dismissed here, because addFeedback keeps it until
                            // its own request ends.
                            addFeedback(bean.getData().getUrl());
                        } else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                            AndroidUtil.showReLoginAlertView(FeedbackActivity.this);
                            svProgressHUD.dismiss();
                        } else {
                            EToastUtils.show(bean.getMessage());
                            svProgressHUD.dismiss();
                        }
                    } else {
                        EToastUtils.show(response.message());
                        svProgressHUD.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ImageListBackBean> call, Throwable t) {
                    t.printStackTrace();
                    EToastUtils.show("提交失败");
                    svProgressHUD.dismiss();
                }
            });
        } else {
            addFeedback("");
        }
    }

    /**
     * 添加反馈
     *
     * @param imageList 图片链接
     */
    private void addFeedback(String imageList) {
        // The URL string returned by the upload, or an empty string, is passed as the last
        // argument; the phone number may be empty.
        RetrofitFactory.getInstance().getService().addFeedback(editTextProblem.getText().toString(), editTextPhone.getText().toString(), 4, imageList).enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                // Dismissed first, so every response path below ends with the HUD hidden.
                svProgressHUD.dismiss();

                if (response.code() == SUCCESS_CODE) {
                    BaseBackBean backBean = response.body();
                    if (backBean.getCode().equals("200")) {
                        EToastUtils.show("提交成功");

                        // Only success closes the screen, so after any error the user can submit
                        // again.
                        finish();
                    } else if (backBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(FeedbackActivity.this);
                    } else {
                        EToastUtils.show(backBean.getMessage());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> imgList = PictureSelector.obtainMultipleResult(data);

                // An empty result leaves the placeholder in place.
                if (imgList.size() > 0) {
                    // The picker opens only from the placeholder, so the last item removed here is
                    // always that placeholder.
                    photoAdapter.remove(photoAdapter.getData().size() - 1);

                    List<PhotoBean> tempList = new ArrayList<>();
                    for (LocalMedia media : imgList) {
                        String imagePath;

                        // Chooses the compressed path first, then the cropped path, then the
                        // original file.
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
                        tempList.add(photoBean);

                        // Recompresses the image into a new file in the cache, off the main thread,
                        // and points the entry at it once written; the picked file stays as it is.
                        new Thread(() -> {
                            Bitmap bitmap = ImageUtil.compressImage(BitmapFactory.decodeFile(imagePath));

                            photoBean.setUrl(ImageUtil.saveBitmapToFile(bitmap, getCacheDir(), imagePath));
                        }).start();
                    }

                    // New photos are appended after the existing ones, with no placeholder in the
                    // list at this point.
                    photoAdapter.addData(tempList);
                    // With the placeholder removed, size is the photo count: one old plus two new
                    // shows "3/4".
                    textViewImageCount.setText(photoAdapter.getData().size() + "/4");

                    // The add tile returns only below four photos, which keeps the list at no more
                    // than four items.
                    if (photoAdapter.getData().size() < 4) {
                        PhotoBean tempImg = new PhotoBean();
                        tempImg.setType("ADDNEW");
                        photoAdapter.addData(tempImg);
                    }
                }
            }
        }
    }
}
