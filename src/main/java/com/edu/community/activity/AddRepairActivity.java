/*
 * Collects a repair request. It fills address, name and phone from saved preferences, lets the
 * user pick an area type from an action sheet, and keeps a four-column grid of picked photos that
 * ends with an "ADDNEW" tile while fewer than nine photos are present. Submitting checks the
 * fields, then runs two chained requests: updateImageList uploads the photos and passes the
 * returned URL string to addRepair, which saves the form; with no photos, an empty string is saved
 * instead. The progress HUD is dismissed in each failure branch and when the save answers. A
 * successful save posts a refresh event on EventBus and closes the screen.
 */
package com.edu.community.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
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

import com.edu.community.MyApplication;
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
import com.edu.community.util.ImageUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.PermissionHelper;
import com.edu.community.util.SharedPreferencesHelper;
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

/**
 * Uses svProgressHUD, SUCCESS_CODE and TOKEN_INVALID_CODE without declaring them, so they come
 * from BaseActivity.
 */
public class AddRepairActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewRepairType)
    TextView textViewRepairType;
    @BindView(R.id.layoutRepairType)
    RelativeLayout layoutRepairType;
    @BindView(R.id.editTextRepairAddress)
    EditText editTextRepairAddress;
    @BindView(R.id.editTextRepairName)
    EditText editTextRepairName;
    @BindView(R.id.editTextRepairPhone)
    EditText editTextRepairPhone;
    @BindView(R.id.editTextRepairDesc)
    EditText editTextRepairDesc;
    @BindView(R.id.textViewTextCount)
    TextView textViewTextCount;
    @BindView(R.id.recyclerViewTakePhoto)
    RecyclerView recyclerViewTakePhoto;
    @BindView(R.id.textViewImageCount)
    TextView textViewImageCount;
    @BindView(R.id.buttonAdd)
    Button buttonAdd;
    @BindView(R.id.editTextRepairTitle)
    EditText editTextRepairTitle;


    /**
     * Owns the photo list shown in the grid. Photos come first, and the "ADDNEW" tile is the last
     * item unless nine photos fill the grid, in which case there is no tile; the click,
     * long-click, result and upload code all rely on this order.
     */
    private PhotoAdapter photoAdapter;
    private String imagePath = "11";
    private String[] strings = new String[]{"公共区域" , "室内区域"};
    /**
     * Stays 0 until a type is picked from the action sheet, and the submit check requires a value
     * above 0, so nothing is sent before the area is chosen.
     */
    private int repair_type = 0;//1 公共 2 室内

    @Override
    protected int initContentView() {
        return R.layout.activity_add_repair;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {

        // Must run before any bound field below is touched, since the views are null until binding
        // assigns them.
        ButterKnife.bind(this);

        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this,layoutStatusBar);

        textViewTitle.setText("报修申请");
        // Mirrors the description's length into the counter on every change, e.g. typing five
        // characters shows "5"; the other two callbacks do nothing.
        editTextRepairDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textViewTextCount.setText(s.length()+"");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });




        // Missing keys fall back to "", so a user with nothing stored sees empty fields, which
        // must be typed in before submit passes.
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(MyApplication.myApplication,
                "COMMUNITY_SHAREDPREFERENCES");
        editTextRepairAddress.setText(sharedPreferencesHelper.getSharedPreference("ADDRESS","").toString());
        editTextRepairName.setText(sharedPreferencesHelper.getSharedPreference("USERNAME","").toString());
        editTextRepairPhone.setText(sharedPreferencesHelper.getSharedPreference("PHONE","").toString());

        //照片列表
        photoAdapter = new PhotoAdapter(R.layout.adapter_photo,new ArrayList<>());
        // Four tiles per row spaced 10 dp apart; nested scrolling is turned off so the grid moves
        // with the surrounding page instead of scrolling on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4,RecyclerView.VERTICAL,false);
        photoAdapter.openLoadAnimation();
        recyclerViewTakePhoto.setLayoutManager(gridLayoutManager);
        recyclerViewTakePhoto.addItemDecoration(new GridSpacingItemDecoration(4, AndroidUtil.dip2px(this, 10), false));
        recyclerViewTakePhoto.setNestedScrollingEnabled(false);
        recyclerViewTakePhoto.setAdapter(photoAdapter);
        // Starts the list with only the "ADDNEW" tile, so the grid begins with zero photos and a
        // tile to add them.
        PhotoBean photoBean = new PhotoBean();
        photoBean.setType("ADDNEW");
        photoAdapter.addData(photoBean);
        // Tapping the tile opens the gallery with a limit of nine minus the photos already
        // present; because the tile is counted in the list size, size - 1 is the photo count, e.g.
        // 3 photos plus the tile gives size 4 and allows 6 more. Request code 188 is what
        // onActivityResult waits for. Tapping a photo instead opens it full screen by its file
        // path.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            PhotoBean photoBeanClicked = (PhotoBean) adapter.getData().get(position);
            if (photoBeanClicked.getType().equals("ADDNEW")) {
                PictureSelector.create(AddRepairActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9 - (adapter.getData().size() - 1))
                        .forResult(188);
            } else {
                Intent intent = new Intent(AddRepairActivity.this, ShowImageActivity.class);
                intent.putExtra("ImagePath",photoBeanClicked.getUrl());
                startActivity(intent);
            }
        });

        photoAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // The first test matches every item except the last when the list holds more than one
            // item, because the last is normally the tile; the second test catches a full grid of
            // nine photos, where position 8 is a photo. A lone tile matches neither, so it is
            // never offered for deletion.
            if ((adapter.getData().size() > 1 && adapter.getData().size() - 1 != position) ||
                    (position == 8 && !((PhotoBean) adapter.getItem(8)).getType().equals("ADDNEW"))) {
                new AlertView("提示", "是否要删除照片？", "取消",
                        new String[]{"确定"}, null, AddRepairActivity.this,
                        AlertView.Style.Alert, (o, which) -> {
                    // Acts only on index 0, the single entry in the button array.
                    if (which == 0) {
                        // A full grid has no tile, so after removing one photo a new tile is
                        // appended to keep the list ending with it; otherwise the tile is already
                        // last and only the photo is removed.
                        if (adapter.getData().size() == 9 &&
                                !((PhotoBean) adapter.getItem(8)).getType().equals("ADDNEW")) {
                            photoAdapter.remove(position);
                            PhotoBean photoBeanAddNew = new PhotoBean();
                            photoBeanAddNew.setType("ADDNEW");
                            photoAdapter.addData(photoBeanAddNew);
                        } else {
                            photoAdapter.remove(position);
                        }
                        // The list ends with the placeholder again, so the count leaves it out.
                        textViewImageCount.setText(photoAdapter.getData().size() - 1 + "");
                    }
                }).setCancelable(true).show();
            }
            // Returning true marks the long press as handled in every case, including when no
            // dialog was shown.
            return true;
        });


        //请求存储权限
        PermissionHelper.getInstance(this).requestStoragePermission(new PermissionHelper.PermissionVerifyCallBack() {
            @Override
            public void onPermissionGet() {

            }

            @Override
            public void onPermissionLost() {

            }
        });
    }

    /**
     * Handles the three views wired by AddRepairActivity_ViewBinding; the branch is chosen by the
     * clicked view's id.
     */
    @OnClick({R.id.layoutRepairType, R.id.imageViewBack , R.id.buttonAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutRepairType:
                // Shows the two area labels as an action sheet; the picked position indexes
                // strings directly.
                new AlertView(null, null, "取消", null, strings,AddRepairActivity.this ,
                        AlertView.Style.ActionSheet, (o, position) -> {
                    // Only a non-negative position indexes strings; any other value leaves the
                    // label and repair_type as they were.
                    if (position >=0) {
                        textViewRepairType.setText(strings[position]);
                        textViewRepairType.setTextColor(getResources().getColor(R.color.colorText1));
                        // Maps the label to the value the server receives: "公共区域" gives 1, and the
                        // other label gives 2.
                        if(strings[position].equals("公共区域")){
                            repair_type = 1;
                        }else {
                            repair_type = 2;
                        }
                    }
                }).show();
                break;
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.buttonAdd:
                //先上传图片，再保存报修信息
                if(!editTextRepairAddress.getText().toString().equals("")
                && !editTextRepairTitle.getText().toString().equals("")
                && !editTextRepairDesc.getText().toString().equals("")
                && !editTextRepairDesc.getText().toString().equals("")
                && !editTextRepairName.getText().toString().equals("")
                && !editTextRepairPhone.getText().toString().equals("")
                && !imagePath.equals("") && repair_type>0 ){
                    // The HUD stays up across both requests; only the callbacks in updateImageList
                    // and addRepair dismiss it.
                    svProgressHUD.show();
                    updateImageList();
                }else {
                    // Any empty field or an unpicked type stops here with a toast, and no request
                    // is made.
                    EToastUtils.show("请填写完全再提交");
                }

                break;
        }
    }


    /**
     * Builds one multipart part per photo, skipping the tile, and uploads them together; each part
     * reads the file at the path the entry holds at this moment. With two photos the request
     * carries two "files" parts, and with none the upload is skipped.
     */
    private void updateImageList() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (PhotoBean photoBean : photoAdapter.getData()) {
            if (!photoBean.getType().equals("ADDNEW")) {
                File file = new File(photoBean.getUrl());
                // Every part is sent with the image/png type, whatever format the picked file has.
                MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
                RequestBody requestBody = RequestBody.create(MEDIA_TYPE_PNG, file);
                // Each part carries the form field name "files" and the file's own name.
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                parts.add(part);
            }
        }
        if (parts.size() > 0) {
            RetrofitFactory.getInstance().getService().uploadMultipleFile("repair",parts)
                    .enqueue(new Callback<ImageListBackBean>() {
                        @Override
                        public void onResponse(Call<ImageListBackBean> call, Response<ImageListBackBean> response) {
                            // Two checks in turn: the HTTP status must equal SUCCESS_CODE, then
                            // the body's own code must be "200". Only then is the URL string of
                            // the uploaded images passed to addRepair, with the HUD still up.
                            if (response.code() == SUCCESS_CODE) {
                                ImageListBackBean imageListBackBean = response.body();
                                if (imageListBackBean.getCode().equals("200")) {
                                    svProgressHUD.show();
                                    addRepair(imageListBackBean.getData().getUrl());
                                } else if (imageListBackBean.getCode().equals(TOKEN_INVALID_CODE)) {
                                    AndroidUtil.showReLoginAlertView(AddRepairActivity.this);
                                    svProgressHUD.dismiss();
                                } else {
                                    EToastUtils.show(imageListBackBean.getMessage());
                                    svProgressHUD.dismiss();
                                }
                            } else {
                                // For any other HTTP status, the status message is shown and the
                                // flow ends.
                                EToastUtils.show(response.message());
                                svProgressHUD.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<ImageListBackBean> call, Throwable t) {
                            t.printStackTrace();
                            // A failed call ends the flow here with a toast and no save.
                            EToastUtils.show("创建失败");
                            svProgressHUD.dismiss();
                        }
                    });
        }else {
            // With no photos, the form is saved directly with an empty image string.
            svProgressHUD.show();
            addRepair( "");
        }
    }

    /**
     * Reads every field at the moment it runs, so it sends the texts as they stand when the upload
     * finishes, together with repair_type and the upload's URL string. The HUD is dismissed first
     * on any response.
     */
    private void addRepair(String urlImage) {
        RetrofitFactory.getInstance().getService().saveRepair(repair_type,editTextRepairAddress.getText().toString(),
                editTextRepairTitle.getText().toString(),editTextRepairDesc.getText().toString()
        ,editTextRepairName.getText().toString() ,editTextRepairPhone.getText().toString()
                , urlImage
                )
                .enqueue(new Callback<BaseBackBean>() {
                    @Override
                    public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                        svProgressHUD.dismiss();
                        if(response.code()==SUCCESS_CODE){
                            BaseBackBean baseBackBean = response.body();
                            if(baseBackBean.getCode().equals("200")){
                                EToastUtils.show("提交完成，请等待维修人员联系");
                                // Tells any EventBus subscriber to RefreshRepairList to reload
                                // before this screen closes.
                                EventBus.getDefault().post(new MessageEvent.RefreshRepairList());
                                finish();
                            }else if(baseBackBean.getCode().equals(TOKEN_INVALID_CODE)){
                                AndroidUtil.showReLoginAlertView(AddRepairActivity.this);
                            }else {
                                EToastUtils.show(baseBackBean.getMessage());
                            }
                        }else {
                            EToastUtils.show(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBackBean> call, Throwable t) {
                        EToastUtils.show("创建失败");
                        svProgressHUD.dismiss();
                    }
                });
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> resultMedia = PictureSelector.obtainMultipleResult(data);
                if (resultMedia.size() > 0) {
                    // Removes the tile, which is last whenever the gallery was opened from it, so
                    // the picked photos are appended after the existing ones and not after the
                    // tile.
                    photoAdapter.remove(photoAdapter.getData().size() - 1);
                    List<PhotoBean> list = new ArrayList<>();
                    for (LocalMedia localMedia : resultMedia) {
                        String path;
                        // Prefers the compressed copy, then the cropped one, then the original
                        // path.
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();
                        } else if (localMedia.isCut()) {
                            path = localMedia.getCutPath();
                        } else {
                            path = localMedia.getPath();
                        }
                        PhotoBean photoBean = new PhotoBean();
                        photoBean.setUrl(path);
                        photoBean.setType("LOCAL");
                        list.add(photoBean);
                        // Recompresses the image on a background thread into a new file in the cache,
                        // leaving the picked file as it is, and points the entry at that copy once it
                        // is written. Until then the entry keeps the picked file, which is uploaded
                        // as it is.
                        new Thread(() -> {
                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                            Bitmap image = ImageUtil.compressImage(bitmap);
                            photoBean.setUrl(ImageUtil.saveBitmapToFile(image, getCacheDir(), path));
                        }).start();
                    }
                    photoAdapter.addData(list);
                    // Counted before the tile is re-added, so the number equals the photos, e.g. 2
                    // earlier plus 3 picked shows 5.
                    textViewImageCount.setText(photoAdapter.getData().size() + "");
                    // The tile comes back only below nine photos; at nine the grid has no add tile
                    // until a photo is deleted.
                    if (photoAdapter.getData().size() < 9) {
                        PhotoBean photoBeanAddNew = new PhotoBean();
                        photoBeanAddNew.setType("ADDNEW");
                        photoAdapter.addData(photoBeanAddNew);
                    }
                }
            }
        }
    }
}
