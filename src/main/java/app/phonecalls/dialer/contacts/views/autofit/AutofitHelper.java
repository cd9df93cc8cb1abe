/*
 * Shrinks the text of an AutofitTextView so that it fits the view's inner width within maxLines,
 * never going below minTextSize. Once enabled, each text change and layout change calls
 * adjustTextSize. That method measures the transformed text with a private paint copy and, if the
 * text overflows at maxTextSize, binary-searches a smaller size with searchTextSize. The sizing
 * flag is raised while the fitted size is applied, so AutofitTextView.setTextSize does not record
 * that size as originalTextSize, which is the size restored on disabling.
 */
package app.phonecalls.dialer.contacts.views.autofit;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public final class AutofitHelper {
  public ArrayList<OnSizeChangeListener> listeners;
  public TextPaint paint;
  public AutofitTextView textView;
  public AutofitTextWatcher textWatcher;
  public AutofitLayoutListener layoutListener;
  public int maxLines;
  public float minTextSize;
  public float maxTextSize;
  public float precision;
  public float originalTextSize;
  public boolean enabled;
  public boolean sizing;

  /**
   * Binary search between lo and hi in pixels; unit 0 is COMPLEX_UNIT_PX, so mid passes through
   * unchanged. Too many lines searches the lower half and too few searches the upper half; with
   * the right count, the widest line is compared with width. Once the interval is narrower than
   * precision it returns lo. For example, with lo 0, hi 40 and precision 0.5, the tried sizes go
   * 20, 10 and so on until the gap drops below 0.5.
   */
  public static float searchTextSize(CharSequence text, TextPaint paint, float width, int maxLines,
      float lo, float hi, float precision, DisplayMetrics displayMetrics) {
    float mid = (lo + hi) / 2;
    int targetCount = 1;
    StaticLayout staticLayout = null;
    paint.setTextSize(TypedValue.applyDimension(0, mid, displayMetrics));
    // For a single line no layout is built: the line count is taken as 1 and the width is measured
    // directly further down.
    if (maxLines != 1) {
      staticLayout = new StaticLayout(text, paint, (int) width, Layout.Alignment.ALIGN_NORMAL, 1.0f,
          0.0f, true);
      targetCount = staticLayout.getLineCount();
    }

    StaticLayout l = staticLayout;
    if (targetCount > maxLines) {
      return (hi - lo < precision) ? lo : searchTextSize(text, paint, width, maxLines, lo, mid, precision,
          displayMetrics);
    } else if (targetCount < maxLines) {
      return searchTextSize(text, paint, width, maxLines, mid, hi, precision, displayMetrics);
    } else {
      float maxLineWidth = 0;
      if (maxLines == 1) {
        maxLineWidth = paint.measureText(text, 0, text.length());
      } else {
        for (int i = 0; i < targetCount; i++) {
          if (l.getLineWidth(i) > maxLineWidth) {
            maxLineWidth = l.getLineWidth(i);
          }
        }
      }
      return (hi - lo < precision) ? lo : (maxLineWidth > width) ? searchTextSize(text, paint, width,
          maxLines, lo, mid, precision, displayMetrics)
          : (maxLineWidth < width) ? searchTextSize(text, paint, width, maxLines, mid, hi, precision,
              displayMetrics) : mid;
    }
  }

  public final void adjustTextSize() {
    AutofitTextView pkHelper = textView;
    float textSize = pkHelper.getTextSize();
    // Raised before any setTextSize call so that the override in AutofitTextView leaves
    // originalTextSize alone.
    sizing = true;
    TextPaint textPaint = paint;
    float regularMinimumTextSize = minTextSize;
    float regularMaximumTextSize = maxTextSize;
    int lines = maxLines;
    float regularPrecision = precision;
    // Runs only for a positive line limit other than Integer.MAX_VALUE; otherwise the size is left
    // unchanged.
    if (lines > 0 && lines != Integer.MAX_VALUE) {
      int maxByWidth = pkHelper.getWidth() - pkHelper.getPaddingLeft() - pkHelper.getPaddingRight();
      // This width is zero or negative before the view is laid out, so fitting waits for the
      // layout-change callback.
      if (maxByWidth > 0) {
        CharSequence text = pkHelper.getText();
        TransformationMethod method = pkHelper.getTransformationMethod();
        if (method != null) {
          // The transformed text is measured because that is what the view draws, such as its
          // single-line form.
          text = method.getTransformation(text, pkHelper);
        }
        Context context = pkHelper.getContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        textPaint.set(pkHelper.getPaint());
        textPaint.setTextSize(regularMaximumTextSize);
        // A single line that is too wide at maxTextSize is searched at once. Otherwise a wrapped
        // layout at maxTextSize is checked, and a search happens only if it needs more than the
        // allowed lines.
        if (lines != 1 || !(textPaint.measureText(text, 0, text.length()) > (float) maxByWidth)) {
          textPaint.setTextSize(TypedValue.applyDimension(0, regularMaximumTextSize, displayMetrics));
          StaticLayout measureLayout = new StaticLayout(text, textPaint, maxByWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
          if (measureLayout.getLineCount() > lines) {
            regularMaximumTextSize = searchTextSize(text, textPaint, maxByWidth, lines, 0.0f, regularMaximumTextSize, regularPrecision, displayMetrics);
          }
        } else {
          regularMaximumTextSize = searchTextSize(text, textPaint, maxByWidth, lines, 0.0f, regularMaximumTextSize, regularPrecision, displayMetrics);
        }
        // Clamped so the result is never below minTextSize; for example, a search result of 6px
        // with a 16px minimum sets 16px.
        pkHelper.setTextSize(0, !(regularMaximumTextSize < regularMinimumTextSize) ? regularMaximumTextSize : regularMinimumTextSize);
      }
    }
    sizing = false;
    if (pkHelper.getTextSize() != textSize) {
      ArrayList<OnSizeChangeListener> listenersArrayList = listeners;
      if (listenersArrayList != null) {
        Iterator<OnSizeChangeListener> it = listenersArrayList.iterator();
        while (it.hasNext()) {
          // listeners receive no callback; each entry is only checked for null
          it.next().getClass();
        }
      }
    }
  }

  public final void setEnabled(boolean enabled) {
    // An unchanged state returns early, so the watcher and layout listener are never added twice.
    if (this.enabled != enabled) {
      this.enabled = enabled;
      AutofitLayoutListener layoutListener = this.layoutListener;
      AutofitTextWatcher textWatcher = this.textWatcher;
      AutofitTextView textView = this.textView;
      if (enabled) {
        textView.addTextChangedListener(textWatcher);
        textView.addOnLayoutChangeListener(layoutListener);
        adjustTextSize();
        return;
      }
      textView.removeTextChangedListener(textWatcher);
      textView.removeOnLayoutChangeListener(layoutListener);
      // Disabling restores, in pixels, the size last recorded outside fitting.
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
    }
  }

  public final void setMinTextSize(int i, float f) {
    Context context = textView.getContext();
    Resources resources = context != null ? context.getResources() : Resources.getSystem();
    // Converts from unit i to pixels; for example, unit 2 (sp) with 12 and a scaledDensity of 2
    // gives 24. A refit happens only when the value changes.
    float applyDimension = TypedValue.applyDimension(i, f, resources.getDisplayMetrics());
    if (applyDimension != minTextSize) {
      minTextSize = applyDimension;
      adjustTextSize();
    }
  }

  public final class AutofitTextWatcher implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
      adjustTextSize();
    }
  }

  public final class AutofitLayoutListener implements View.OnLayoutChangeListener {
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
        int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Runs on every layout pass, not just on size changes, since no bounds are compared.
      adjustTextSize();
    }
  }

  public interface OnSizeChangeListener {
  }
}
