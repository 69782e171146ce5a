/*
 * Binds product comments with an avatar, commenter name, text, a read-only star rating and a
 * three-column grid of attached photos. Each bind builds a fresh PhotoCommentAdapter and grid
 * layout for the row's inner RecyclerView. When photos exist, tapping one opens a Transferee
 * viewer tied to that grid, which starts at the tapped photo and is fed the paths of every photo
 * in the inner adapter.
 */
package com.edu.community.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.CommentBean;
import de.hdodenhof.circleimageview.CircleImageView;
import com.edu.community.customview.StarBar;
import com.edu.community.customview.tilibrary.style.index.NumberIndexIndicator;
import com.edu.community.customview.tilibrary.style.progress.ProgressBarIndicator;
import com.edu.community.customview.tilibrary.transfer.TransferConfig;
import com.edu.community.customview.tilibrary.transfer.Transferee;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public GoodsCommentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // With no avatar URL the row shows the placeholder, not the avatar of a recycled row.
        if (item.getAccount_avatar() != null) {
            Glide.with(mContext)
                    .load(item.getAccount_avatar())
                    .placeholder(R.drawable.placeholder)
                    .into((CircleImageView) helper.getView(R.id.imageView_portrait));
        } else {
            Glide.with(mContext).clear((CircleImageView) helper.getView(R.id.imageView_portrait));
            helper.setImageResource(R.id.imageView_portrait, R.drawable.placeholder);
        }
        helper.setText(R.id.textViewName, item.getTenant_name());
        helper.setText(R.id.textViewCommentBody, item.getComment_content());

        StarBar starBar = helper.getView(R.id.starBar);
        starBar.setStarMark(item.getComment_level());
        // Disabling the bar keeps the rating display-only, so a tap cannot change it.
        starBar.setEnabled(false);
        // 照片适配器
        PhotoCommentAdapter pAdapter = new PhotoCommentAdapter(R.layout.adapter_photo_comment, new ArrayList());
        GridLayoutManager manager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = helper.getView(R.id.recyclerViewPicture);
        pAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(manager);
        // With nested scrolling off, the grid does not scroll on its own inside the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(pAdapter);
        if (item.getPicList() != null && item.getPicList().size() > 0) {
            pAdapter.setNewData(item.getPicList());
            // 初始化transferee
            Transferee transferee = Transferee.getDefault(mContext);
            // 图片浏览配置
            TransferConfig config = TransferConfig.build()
                    .bindRecyclerView(recyclerView, R.id.imageViewPhoto);
            config.setProgressIndicator(new ProgressBarIndicator());
            config.setIndexIndicator(new NumberIndexIndicator());
            config.setJustLoadHitImage(true);
            pAdapter.setOnItemClickListener((a, v, p) -> {
                ArrayList<String> list = new ArrayList<>();
                // The source list is rebuilt from the inner adapter's data on each tap, and the
                // tapped position p becomes the start index. For example, tapping the third of
                // five photos opens at index 2.
                for (CommentBean.PicBean picBean : (List< CommentBean.PicBean>) a.getData()) {
                    list.add(picBean.getPicPath());
                }
                config.setSourceImageList(list);
                config.setNowThumbnailIndex(p);
                transferee.apply(config).show();
            });
        } else {
            // With no photos the grid gets an empty list, and no viewer or click listener is set
            // up.
            pAdapter.setNewData(new ArrayList());
        }
    }
}
