package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds either the work database with three helpers built on it, or four
 * views of a layout, depending on the constructor.
 */
public final class WorkDatabaseHolder {
    public final Object database;
    public final Object contentLayout;
    public final Object closeButton;
    public final Object messageText;

    /**
     * All three helpers are built on the same database instance that is passed in.
     */
    public WorkDatabaseHolder(WorkDatabase_Impl database) {
        this.database = database;
        this.contentLayout = new r1.k(database);
        this.closeButton = new r1.l_2(database);
        this.messageText = new r1.m_2(database);
    }

    /**
     * For view use, the root layout goes into the database field. Readers must cast according to
     * the constructor used.
     */
    public WorkDatabaseHolder(ConstraintLayout rootLayout, AppCompatImageButton closeButton, ConstraintLayout contentLayout, MaterialTextView messageText) {
        this.database = rootLayout;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }
}
