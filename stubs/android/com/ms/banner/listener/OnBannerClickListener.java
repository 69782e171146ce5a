/*
 * Stand-in for the ms Banner library (com.ms.banner.listener.OnBannerClickListener).
 */
package com.ms.banner.listener;

import java.util.List;

/**
 * A tap on a banner page: the list given to setPages and the page's position in it.
 */
public interface OnBannerClickListener {

    void onBannerClick(List datas, int position);
}
