/*
 * The no-argument constructor fills the fields with empty maps: two ArrayMaps, a SparseArray and a
 * LongSparseArray. The view constructor puts the image view in tagCache and the second layout in
 * sparseViewCache. All fields are typed Object, so readers must cast according to which
 * constructor built the instance.
 */
package app.ui.binding;

import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds either four lookup maps or four views, depending on the constructor.
 */
public final class ViewCacheBinding {
    public final Object dependencyCache;
    public final Object sparseViewCache;
    public final Object tagCache;
    public final Object stateCache;

    public ViewCacheBinding() {
        dependencyCache = new androidx.collection.ArrayMap<>();
        sparseViewCache = new SparseArray<>();
        tagCache = new androidx.collection.LongSparseArray<>();
        stateCache = new androidx.collection.ArrayMap<>();
    }

    public ViewCacheBinding(ConstraintLayout dependencyCache, AppCompatImageView tagCache, ConstraintLayout sparseViewCache, MaterialTextView stateCache) {
        this.dependencyCache = dependencyCache;
        this.tagCache = tagCache;
        this.sparseViewCache = sparseViewCache;
        this.stateCache = stateCache;
    }
}
