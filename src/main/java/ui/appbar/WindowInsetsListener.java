/*
 * Holds one Object used in three roles, and each method casts it. It is an AppBarLayout for window
 * insets, a t6.d_2 whose four fields configure a t6.e_2 writer in serialize, and an e7.c_2 whose l
 * field supplies the Context for get.
 */
package ui.appbar;

import V.F_2;
import V.O_2;
import V.a0_2;
import V.s_2;

import android.content.Context;
import android.view.View;

import b7.V_2;

import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsListener implements s_2, e7.b_2 {
    public final Object host;

    public WindowInsetsListener(Object host) {
        this.host = host;
    }

    @Override
    public a0_2 a(View view, a0_2 insets) {
        final AppBarLayout bar = (AppBarLayout) host;
        a0_2 applied = null;
        WeakHashMap<View, O_2> map = F_2.a;
        if (bar.getFitsSystemWindows()) {
            applied = insets;
        }
        // Only a change is stored. The bar then draws itself only when G is non-null and the top
        // inset is positive, and it requests a new layout.
        if (!Objects.equals(bar.r, applied)) {
            bar.r = applied;
            bar.setWillNotDraw(!(bar.G != null && bar.getTopInset() > 0));
            bar.requestLayout();
        }
        return insets;
    }

    public String serialize(Object obj) {
        var writer = new StringWriter();
        try {
            var host_ = (t6.d_2) host;
            var encoder = new t6.e_2(writer, host_.a, host_.b, host_.c, host_.d);
            encoder.h(obj);
            encoder.j();
            encoder.b.flush();
        } catch (IOException ignored) {
        }
        return writer.toString();
    }

    @Override
    public Object get() {
        var context = (Context) ((e7.c_2) host).l;
        return new V_2(context);
    }
}
