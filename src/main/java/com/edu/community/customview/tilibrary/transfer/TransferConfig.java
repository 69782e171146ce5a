package com.edu.community.customview.tilibrary.transfer;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.community.customview.tilibrary.style.index.NumberIndexIndicator;
import com.edu.community.customview.tilibrary.style.progress.ProgressBarIndicator;

import java.util.List;

/**
 * What the picture viewer ({@link Transferee}) shows: the picture URLs, the index to start at,
 * the indicators, and the RecyclerView of thumbnails whose pictures (ImageView id
 * {@code imageId}) serve as placeholders while the large pictures load.
 * Built with {@code TransferConfig.build().bindRecyclerView(recyclerView, imageId)}.
 */
public class TransferConfig {

    private List<String> sourceImageList;
    private int nowThumbnailIndex;
    private ProgressBarIndicator progressIndicator;
    private NumberIndexIndicator indexIndicator;
    private RecyclerView recyclerView;
    private int imageId;

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Binds the thumbnail list and ends the building.
         */
        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            TransferConfig config = new TransferConfig();
            config.recyclerView = recyclerView;
            config.imageId = imageId;
            return config;
        }
    }

    public void setSourceImageList(List<String> sourceImageList) {
        this.sourceImageList = sourceImageList;
    }

    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    public void setProgressIndicator(ProgressBarIndicator progressIndicator) {
        this.progressIndicator = progressIndicator;
    }

    public void setIndexIndicator(NumberIndexIndicator indexIndicator) {
        this.indexIndicator = indexIndicator;
    }

    /**
     * Ignored: only the page on screen loads its picture (a neighbour loads when it is reached).
     */
    public void setJustLoadHitImage(boolean justLoadHitImage) {
    }

    public List<String> getSourceImageList() {
        return sourceImageList;
    }

    public int getNowThumbnailIndex() {
        return nowThumbnailIndex;
    }

    public ProgressBarIndicator getProgressIndicator() {
        return progressIndicator;
    }

    public NumberIndexIndicator getIndexIndicator() {
        return indexIndicator;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getImageId() {
        return imageId;
    }
}
