package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Checkable;

/**
 * Stand-in for Material's date picker dialog under its obfuscated name, as MainClickListener kind 11
 * (the input-mode toggle; a dead branch, nothing constructs it) sees it: L the confirm button, J the
 * toggle, y the input mode, c() the selector whose K() tells a complete selection, h(toggle) and g().
 */
public abstract class d_2 {
    public View L;
    public Checkable J;
    public int y;

    public abstract Selector c();

    public abstract void h(Checkable toggle);

    public abstract void g();

    public abstract static class Selector {
        public abstract boolean K();
    }
}
