package com.lgc.garylianglib.util.cusview.richtxtview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/** A TextView that shows HTML text with its images, each loaded from its URL and fitted to the width. */
public class XRichText extends TextView {
    private BaseClickCallback callback = new BaseClickCallback();
    private boolean firstImageDone;

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRichText callback(BaseClickCallback callback) {
        this.callback = callback;
        return this;
    }

    public void text(String html) {
        final List<String> urls = new ArrayList<>();
        final List<ImageDrawable> images = new ArrayList<>();
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                ImageDrawable image = new ImageDrawable(source, urls.size());
                urls.add(source);
                images.add(image);
                return image;
            }
        }, null));
        for (final URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            replaceSpan(text, link, new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (!callback.onLinkClick(link.getURL())) link.onClick(widget);
                }
            });
        }
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            final int position = ((ImageDrawable) span.getDrawable()).position;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    callback.onImageClick(urls, position);
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span));
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
        firstImageDone = false;
        if (images.isEmpty()) firstImageDone();
        for (ImageDrawable image : images) load(image);
    }

    private static void replaceSpan(SpannableStringBuilder text, Object old, Object span) {
        int start = text.getSpanStart(old);
        int end = text.getSpanEnd(old);
        int flags = text.getSpanFlags(old);
        text.removeSpan(old);
        text.setSpan(span, start, end, flags);
    }

    private void load(final ImageDrawable image) {
        Glide.with(getContext()).asBitmap().load(image.source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                ImageHolder holder = image.holder;
                holder.setWidth(bitmap.getWidth());
                holder.setHeight(bitmap.getHeight());
                callback.onFix(holder);
                int lineWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                if (lineWidth <= 0) lineWidth = getResources().getDisplayMetrics().widthPixels;
                if (holder.width > lineWidth) {
                    holder.height = holder.height * lineWidth / holder.width;
                    holder.width = lineWidth;
                }
                image.bitmap = bitmap;
                image.setBounds(0, 0, lineWidth, holder.height);
                setText(getText());
                firstImageDone();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                firstImageDone();
            }
        });
    }

    private void firstImageDone() {
        if (firstImageDone) return;
        firstImageDone = true;
        callback.onLoadFirstVisIMG();
    }

    /** Where an image sits on its line. */
    public enum Style {
        LEFT, CENTER
    }

    /** The size (px) and place of one image, which onFix may change. */
    public static class ImageHolder {
        private int width = -1;
        private int height = -1;
        private Style style = Style.CENTER;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setStyle(Style style) {
            this.style = style;
        }
    }

    /** One image's line: empty until its bitmap has loaded, then the bitmap at its holder's size. */
    private static class ImageDrawable extends Drawable {
        final String source;
        final int position;
        final ImageHolder holder = new ImageHolder();
        Bitmap bitmap;

        ImageDrawable(String source, int position) {
            this.source = source;
            this.position = position;
        }

        @Override
        public void draw(Canvas canvas) {
            if (bitmap == null) return;
            Rect bounds = getBounds();
            int left = bounds.left + (holder.style == Style.LEFT ? 0 : (bounds.width() - holder.width) / 2);
            canvas.drawBitmap(bitmap, null, new Rect(left, bounds.top, left + holder.width, bounds.top + holder.height), null);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
