/*
 * Stand-in for RichText (com.zzhoujay.richtext.RichText, 3.x API).
 * Only the members the app calls exist: from(String), noImage(boolean), into(TextView). The HTML
 * is rendered with android.text.Html (so only the tags Html knows are styled); <img> pictures are
 * loaded with Glide and scaled to the TextView's width. Links are not made clickable.
 */
package com.zzhoujay.richtext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Renders an HTML string into a TextView: RichText.from(html).noImage(true).into(textView).
 */
public class RichText {

    private final String source;
    private boolean noImage;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    /**
     * true leaves the pictures out.
     */
    public RichText noImage(boolean noImage) {
        this.noImage = noImage;
        return this;
    }

    /**
     * Sets the rendered text now; pictures appear as they finish loading.
     */
    public RichText into(final TextView textView) {
        Html.ImageGetter imageGetter = noImage ? src -> new UrlDrawable() : src -> load(textView, src);
        Spanned spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        if (noImage) {
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            for (int i = images.length - 1; i >= 0; i--) {
                int start = text.getSpanStart(images[i]);
                int end = text.getSpanEnd(images[i]);
                text.removeSpan(images[i]);
                if (start >= 0 && end >= start) {
                    text.delete(start, end);
                }
            }
        }
        // Html ends paragraphs with blank lines; drop the trailing ones.
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        text.delete(end, text.length());
        textView.setText(text);
        return this;
    }

    private static Drawable load(final TextView textView, String src) {
        final UrlDrawable drawable = new UrlDrawable();
        if (src == null || src.isEmpty()) {
            return drawable;
        }
        try {
            Glide.with(textView).load(src).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (maxWidth <= 0) {
                        maxWidth = textView.getResources().getDisplayMetrics().widthPixels;
                    }
                    if (width <= 0 || height <= 0) {
                        width = maxWidth;
                        height = maxWidth / 2;
                    } else if (width != maxWidth) {
                        height = (int) ((long) height * maxWidth / width);
                        width = maxWidth;
                    }
                    resource.setBounds(0, 0, width, height);
                    drawable.setDrawable(resource);
                    drawable.setBounds(0, 0, width, height);
                    // Lay the text out again with the picture's size.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } catch (IllegalArgumentException e) {
            // The screen is already gone: no picture.
        }
        return drawable;
    }

    /**
     * Stands in the text for a picture; empty until the picture has loaded.
     */
    private static final class UrlDrawable extends Drawable {

        private Drawable drawable;

        void setDrawable(Drawable drawable) {
            this.drawable = drawable;
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (drawable != null) {
                drawable.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (drawable != null) {
                drawable.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
