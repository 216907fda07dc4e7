/*
 * Folds long text to a set number of lines and switches between a folded and an opened version on
 * each tap. setOriginalText measures the text with an off-screen StaticLayout at initWidth minus
 * the padding. Only when the text needs more than maxLinesFolded lines does it prepare both
 * versions and a click listener; otherwise the text is shown plain and cannot be clicked. toggle
 * swaps between the two prepared texts. When asked to, it animates the view's height from its
 * current size to the measured size of the target text.
 */
package com.melnotro.shop.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that folds to maxLines with "...展开" at the end of the last line; a tap unfolds it with
 * "收起" after the text (on its own line when closeInNewLine), and a second tap folds it again.
 * initWidth must be given the text's width before setOriginalText, as the fold is worked out
 * before layout.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final String OPEN_SUFFIX = "展开";
    private static final String CLOSE_SUFFIX = "收起";

    /**
     * Full width of the view in px, padding included. It stays 0 until initWidth is called, and
     * while it is 0 setOriginalText never folds.
     */
    private int initWidth;
    // No initializers: the base constructor may set these through setMaxLines before they would run.
    private int maxLinesFolded;
    /**
     * Set by setMaxLines so that applyDefaultMaxLines, which runs after the base constructor,
     * keeps a count given by the base class or XML instead of overwriting it with 3.
     */
    private boolean maxLinesGiven;
    private boolean closeInNewLine;
    private boolean hasAnimation;
    private int openSuffixColor = Color.parseColor("#FD4316");
    private int closeSuffixColor = Color.parseColor("#FD4316");

    /**
     * Both are null when the current text needs no folding. toggle reads a null foldedText as the
     * sign to do nothing.
     */
    private CharSequence foldedText;
    private CharSequence openedText;
    /**
     * True while openedText is shown; every setOriginalText resets it to folded.
     */
    private boolean opened;

    public ExpandableTextView(Context context) {
        super(context);
        applyDefaultMaxLines();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaultMaxLines();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaultMaxLines();
    }

    /**
     * Runs after super, so it sees any setMaxLines the base constructor made. Only a view that was
     * given no line count folds at 3.
     */
    private void applyDefaultMaxLines() {
        if (!maxLinesGiven) {
            maxLinesFolded = 3;
        }
    }

    public void initWidth(int width) {
        this.initWidth = width;
    }

    /** Number of lines shown while folded; the view itself never caps its lines. */
    @Override
    public void setMaxLines(int maxLines) {
        // super is never called, so the count only drives the fold measurement. A value of 0 or
        // less turns folding off in setOriginalText.
        this.maxLinesFolded = maxLines;
        this.maxLinesGiven = true;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setOpenSuffixColor(int color) {
        this.openSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        this.closeSuffixColor = color;
    }

    public void setOriginalText(CharSequence originalText) {
        opened = false;
        // The fold is computed against this width rather than getWidth, so it works before layout
        // has run.
        int width = initWidth - getPaddingLeft() - getPaddingRight();
        // With no usable width or a non-positive line count, the text is never measured and is
        // shown whole.
        if (width <= 0 || maxLinesFolded <= 0 || makeLayout(originalText, width).getLineCount() <= maxLinesFolded) {
            // Short enough: shown whole, nothing to fold.
            foldedText = null;
            openedText = null;
            // Clears a listener left from an earlier long text, so a short text set later does not
            // toggle.
            setOnClickListener(null);
            setClickable(false);
            setText(originalText);
            return;
        }
        foldedText = buildFolded(originalText, width);
        // The opened text keeps the original spans and adds a space or line break, then the
        // colored close suffix.
        SpannableStringBuilder open = new SpannableStringBuilder(originalText);
        open.append(closeInNewLine ? "\n" : " ");
        appendColored(open, CLOSE_SUFFIX, closeSuffixColor);
        openedText = open;
        // Starts folded, to match opened = false set above.
        setText(foldedText);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    private CharSequence buildFolded(CharSequence text, int width) {
        Layout layout = makeLayout(text, width);
        // Index just past the last character of zero-based line maxLinesFolded - 1, for example
        // the end of the third line when folding to 3.
        int end = layout.getLineEnd(maxLinesFolded - 1);
        // Cut back from the end of the last shown line until the suffix fits on it.
        while (end > 0) {
            SpannableStringBuilder candidate = folded(text, end);
            // Measured with the same width and paint as the original, so the candidate wraps here
            // the same way it will when shown.
            if (makeLayout(candidate, width).getLineCount() <= maxLinesFolded) {
                return candidate;
            }
            // Drops one character per pass, and each pass costs a fresh layout.
            end--;
        }
        // No part of the text fits beside the suffix, so only the ellipsis and the open suffix are
        // shown.
        return folded(text, 0);
    }

    private SpannableStringBuilder folded(CharSequence text, int end) {
        CharSequence head = text.subSequence(0, end);
        // A line break at the cut would push the suffix onto a new line.
        while (head.length() > 0 && head.charAt(head.length() - 1) == '\n') {
            // Every trailing line break is removed, not just one; for example "a\n\n" becomes "a".
            head = head.subSequence(0, head.length() - 1);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(head);
        builder.append(ELLIPSIS);
        appendColored(builder, OPEN_SUFFIX, openSuffixColor);
        return builder;
    }

    private static void appendColored(SpannableStringBuilder builder, String text, int color) {
        // start is taken before the append so the span covers exactly the new text.
        // EXCLUSIVE_EXCLUSIVE stops later appends from taking the color.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Layout makeLayout(CharSequence text, int width) {
        // Uses the view's paint, line spacing and font padding, so line counts and heights match
        // what the view will draw.
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private void toggle() {
        if (foldedText == null) {
            return;
        }
        opened = !opened;
        CharSequence target = opened ? openedText : foldedText;
        // Before the first layout the height is 0 and there is nothing to animate from, so the
        // text is swapped at once.
        if (!hasAnimation || getHeight() == 0) {
            setText(target);
            return;
        }
        // Measured at the laid-out width here, not initWidth, because a non-zero height means
        // layout has run.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int from = getHeight();
        int to = makeLayout(target, width).getHeight() + getPaddingTop() + getPaddingBottom();
        // When opening, the long text is set first so it is revealed as the view grows. When
        // folding, the long text stays until the end so it is clipped as the view shrinks.
        if (opened) {
            setText(target);
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            // Each frame pins the height to the animated value, which clips or reveals the text.
            params.height = (int) animation.getAnimatedValue();
            setLayoutParams(params);
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Repeats the swap when opening and makes the deferred swap when folding. The
                // height then returns to WRAP_CONTENT so that later text changes resize the view.
                setText(target);
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);
            }
        });
        animator.start();
    }
}
