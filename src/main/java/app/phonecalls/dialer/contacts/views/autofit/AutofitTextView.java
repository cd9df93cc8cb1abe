/*
 * A MaterialTextView that owns an AutofitHelper and wires it to itself in the constructor.
 * Defaults come from the current text size and line mode, styled attributes may override them, and
 * fitting is then enabled. The setters forward to the helper and refit only when a value changes,
 * while the setTextSize override keeps the helper's originalTextSize equal to the last size set
 * from outside fitting.
 */
package app.phonecalls.dialer.contacts.views.autofit;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.phonecalls.dialer.contacts.R;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public class AutofitTextView extends MaterialTextView implements AutofitHelper.OnSizeChangeListener {
  public final AutofitHelper autofitHelper;

  public AutofitTextView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    AutofitHelper helper = new AutofitHelper();
    helper.textWatcher = helper.new AutofitTextWatcher();
    helper.layoutListener = helper.new AutofitLayoutListener();
    float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
    helper.textView = this;
    helper.paint = new TextPaint();
    float originalTextSize = getTextSize();
    // The new helper's originalTextSize starts at 0, so this records the current size unless that
    // size is 0.
    if (helper.originalTextSize != originalTextSize) {
      helper.originalTextSize = originalTextSize;
    }
    // A SingleLineTransformationMethod means one line; otherwise the view's own max-lines limit is
    // used.
    helper.maxLines = (getTransformationMethod() != null && getTransformationMethod() instanceof SingleLineTransformationMethod) ? 1
        : getMaxLines();
    // The defaults are a minimum of 8sp in pixels (8 * scaledDensity), a maximum of the starting
    // size and a precision of half a pixel.
    helper.minTextSize = 8 * scaledDensity;
    helper.maxTextSize = helper.originalTextSize;
    helper.precision = 0.5F;
    boolean sizeToFit = true;
    if (attributeSet != null) {
      Context attrContext = getContext();
      int minTextSize = (int) helper.minTextSize;
      float precision = helper.precision;
      TypedArray typedArray = attrContext.obtainStyledAttributes(attributeSet, R.styleable.AutofitTextView, 0, 0);
      // Styleable indices: 2 is the fit switch, 0 the minimum size and 1 the precision, each
      // falling back to the default set above.
      sizeToFit = typedArray.getBoolean(2, true);
      minTextSize = typedArray.getDimensionPixelSize(0, minTextSize);
      precision = typedArray.getFloat(1, precision);
      typedArray.recycle();
      // Unit 0 is pixels, because getDimensionPixelSize has already converted the value.
      helper.setMinTextSize(0, minTextSize);
      if (helper.precision != precision) {
        helper.precision = precision;
        helper.adjustTextSize();
      }
    }
    // enabled starts false, so true attaches the watcher and layout listener and fits now, while
    // false leaves the helper detached.
    helper.setEnabled(sizeToFit);
    if (helper.listeners == null) {
      helper.listeners = new ArrayList<>();
    }
    helper.listeners.add(this);
    autofitHelper = helper;
  }

  public AutofitHelper getAutofitHelper() {
    return autofitHelper;
  }

  public float getMaxTextSize() {
    AutofitHelper helper = autofitHelper;
    return helper.maxTextSize;
  }

  public float getMinTextSize() {
    return autofitHelper.minTextSize;
  }

  public float getPrecision() {
    return autofitHelper.precision;
  }

  @Override
  public void setLines(int lines) {
    super.setLines(lines);
    AutofitHelper helper = autofitHelper;
    // autofitHelper is still null for any call made while the superclass constructor runs, so such
    // calls skip the helper.
    if (helper != null && helper.maxLines != lines) {
      helper.maxLines = lines;
      helper.adjustTextSize();
    }
  }

  @Override
  public void setMaxLines(int maxLines) {
    super.setMaxLines(maxLines);
    AutofitHelper helper = autofitHelper;
    if (helper != null && helper.maxLines != maxLines) {
      helper.maxLines = maxLines;
      helper.adjustTextSize();
    }
  }

  public void setMaxTextSize(float f) {
    AutofitHelper helper = autofitHelper;
    Context context = helper.textView.getContext();
    Resources resources;
    resources = context != null ? context.getResources() : Resources.getSystem();

    // Unit 2 is sp, so the argument is in scaled pixels while the stored maxTextSize is in pixels.
    float applyDimension = TypedValue.applyDimension(2, f, resources.getDisplayMetrics());
    if (applyDimension != helper.maxTextSize) {
      helper.maxTextSize = applyDimension;
      helper.adjustTextSize();
      return;
    }
    return;
  }

  public void setMinTextSize(int i) {
    // The minimum is also taken in sp.
    autofitHelper.setMinTextSize(2, i);
  }

  public void setPrecision(float precision) {
    AutofitHelper helper = autofitHelper;
    if (helper.precision != precision) {
      helper.precision = precision;
      helper.adjustTextSize();
      return;
    }
    return;
  }

  public void setSizeToFit(boolean sizeToFit) {
    autofitHelper.setEnabled(sizeToFit);
  }

  @Override
  public final void setTextSize(int unit, float f) {
    super.setTextSize(unit, f);
    AutofitHelper helper = autofitHelper;
    // Skipped while the helper applies its own fitted size, so originalTextSize keeps the outside
    // size that setEnabled(false) restores.
    if (helper != null && !helper.sizing) {
      Context context = helper.textView.getContext();
      Resources resources = context != null ? context.getResources() : Resources.getSystem();
      float applyDimension = TypedValue.applyDimension(unit, f, resources.getDisplayMetrics());
      if (helper.originalTextSize != applyDimension) {
        helper.originalTextSize = applyDimension;
      }
    }
  }
}
