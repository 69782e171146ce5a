/*
 * Opens the configured pictures full screen in a dialog holding a ViewPager, one page per URL.
 * show() clamps the start index, builds the pager and the index label, and shows the dialog. The
 * inner adapter builds each page, seeds it with the thumbnail from the bound RecyclerView when
 * that row is on screen, and starts the Glide load only for the current page. The page-change
 * listener moves the current position so the page reached loads, and the label follows. apply must
 * be called before show, which reads the config.
 */
package com.edu.community.customview.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.edu.community.customview.tilibrary.style.index.NumberIndexIndicator;

import java.util.List;

/**
 * Full-screen picture viewer: a black full-screen dialog with a ViewPager of the configured
 * pictures (loaded with Glide), starting at the configured index, with the index indicator's
 * "n/N" label and a progress indicator on each page while it loads. Tapping a picture or the back
 * key closes it.
 * <p>
 * Usage: {@code Transferee.getDefault(context).apply(config).show()}.
 * Tests: the label has the tag {@link NumberIndexIndicator#TAG}.
 */
public class Transferee {

    private final Context context;
    private TransferConfig config;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        final List<String> urls = config.getSourceImageList();
        final int count = urls.size();
        // Clamps into 0..count-1: with 5 URLs an index of 7 becomes 4 and -1 becomes 0; an empty
        // list also gives 0.
        final int start = Math.max(0, Math.min(count - 1, config.getNowThumbnailIndex()));

        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        final ViewPager pager = new ViewPager(context);
        // The adapter gets the start index as its current page, so the start page loads as soon as
        // the pager builds it.
        final ViewerAdapter adapter = new ViewerAdapter(urls, start);
        pager.setAdapter(adapter);
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final NumberIndexIndicator indexIndicator = config.getIndexIndicator();
        indexIndicator.attach(root);
        // Set directly so the label is right before any page change is reported.
        indexIndicator.onPageSelected(start, count);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // current is updated before load so pages the pager builds afterwards know which
                // one is on screen.
                adapter.current = position;
                adapter.load(position);
                indexIndicator.onPageSelected(position, count);
            }
        });
        // false skips the scroll animation so the dialog opens straight on the start page.
        pager.setCurrentItem(start, false);

        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * The thumbnail shown in the bound RecyclerView at this position, or null.
     */
    private Drawable thumbnail(int position) {
        // Only rows the layout manager has laid out are found; an off-screen position gives null
        // and the page starts empty.
        View item = config.getRecyclerView().getLayoutManager().findViewByPosition(position);
        if (item == null) {
            return null;
        }
        ImageView view = item.findViewById(config.getImageId());
        Drawable drawable = view.getDrawable();
        if (drawable == null || drawable.getConstantState() == null) {
            return null;
        }
        // A new drawable from the constant state, mutated, so the page's copy can change state
        // without altering the thumbnail in the list.
        return drawable.getConstantState().newDrawable().mutate();
    }

    private class ViewerAdapter extends PagerAdapter {
        private final List<String> urls;
        /**
         * The three arrays are keyed by pager position and hold entries only for pages the pager
         * has built.
         */
        private final SparseArray<ImageView> images = new SparseArray<>();
        private final SparseArray<View> progresses = new SparseArray<>();
        /**
         * A non-null entry marks that a request was started for that page.
         */
        private final SparseArray<Boolean> loaded = new SparseArray<>();
        int current;

        ViewerAdapter(List<String> urls, int current) {
            this.urls = urls;
            this.current = current;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setAdjustViewBounds(false);
            page.addView(imageView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Drawable thumb = thumbnail(position);
            if (thumb != null) {
                imageView.setImageDrawable(thumb);
            }
            // The spinner is added after the image so it draws on top of it.
            View progress = config.getProgressIndicator().attach(page);
            page.setOnClickListener(v -> dialog.dismiss());
            container.addView(page);
            images.put(position, imageView);
            progresses.put(position, progress);
            // Clears any old mark so a rebuilt page loads its picture again.
            loaded.remove(position);
            if (position == current) {
                load(position);
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            images.remove(position);
            progresses.remove(position);
            // Dropping the mark lets the page load again if the pager rebuilds it.
            loaded.remove(position);
        }

        /**
         * Loads the picture of this page once, if the page exists.
         */
        void load(final int position) {
            final ImageView imageView = images.get(position);
            // Returns for a page the pager has not built or has destroyed, and for one already
            // requested, so swiping back and forth does not restart requests.
            if (imageView == null || loaded.get(position) != null) {
                return;
            }
            // Marked before the request starts, so a repeated call for the same page returns
            // early.
            loaded.put(position, Boolean.TRUE);
            final View progress = progresses.get(position);
            RequestBuilder<Drawable> request = Glide.with(context).load(urls.get(position));
            // The thumbnail set in instantiateItem becomes the placeholder so it stays visible
            // while the full picture loads.
            if (imageView.getDrawable() != null) {
                request = request.placeholder(imageView.getDrawable());
            }
            // Both callbacks only hide the spinner; returning false lets Glide still put the
            // picture, or its failure drawable, into the view.
            request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                            Target<Drawable> target, boolean isFirstResource) {
                    config.getProgressIndicator().onFinish(progress);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    config.getProgressIndicator().onFinish(progress);
                    return false;
                }
            }).into(imageView);
        }
    }
}
