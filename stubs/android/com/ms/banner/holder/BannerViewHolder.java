/*
 * Stand-in for the ms Banner library (com.ms.banner.holder.BannerViewHolder).
 */
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Builds the view of one banner page from its data (e.g. an ImageView loading a picture URL).
 */
public interface BannerViewHolder<T> {

    View createView(Context context, int position, T data);
}
