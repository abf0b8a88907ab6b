package com.lgc.garylianglib.util.cusview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A TextView whose text is a row of pieces, each in its own colour and size. */
public class BabushkaText extends TextView {
    private final List<Piece> pieces = new ArrayList<>();

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops the pieces added so far. */
    public void reset() {
        pieces.clear();
    }

    public void addPiece(Piece piece) {
        pieces.add(piece);
    }

    /** Shows the pieces, one after the other. */
    public void display() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (Piece piece : pieces) {
            int start = text.length();
            text.append(piece.text);
            if (piece.textColor != null) {
                text.setSpan(new ForegroundColorSpan(piece.textColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (piece.textSize > 0) {
                text.setSpan(new AbsoluteSizeSpan(piece.textSize), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
    }

    /** A run of text; without a colour or size it keeps the view's own. */
    public static class Piece {
        private final String text;
        private final Integer textColor;
        private final int textSize;

        private Piece(Builder builder) {
            text = builder.text;
            textColor = builder.textColor;
            textSize = builder.textSize;
        }

        public static class Builder {
            private final String text;
            private Integer textColor;
            private int textSize;

            public Builder(String text) {
                this.text = text;
            }

            public Builder textColor(int color) {
                textColor = color;
                return this;
            }

            /** The size in pixels. */
            public Builder textSize(int px) {
                textSize = px;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }
}
