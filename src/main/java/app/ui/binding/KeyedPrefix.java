/*
 * Wraps one value in prefix and hands it out in three ways: get returns it as it is, buildKey
 * appends a checked name to it as a string, and createProvider reads it as a ContextHolder to
 * build a ContextService from the owner's context. Each of these casts assumes the value type set
 * by the matching constructor.
 */
package app.ui.binding;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import component.ServiceFactory;
import inject.Supplier;
import service.ContextHolder;
import service.ContextService;
import util.Strings;

/**
 * Holds a single value: a key prefix, a context holder or an input field, depending on the constructor.
 * Builds keys from the prefix, accepting only names made of letters and digits.
 */
public final class KeyedPrefix implements Supplier, ServiceFactory
{
    public final Object prefix;

    public KeyedPrefix(Object prefix)
    {
        this.prefix = prefix;
    }

    /**
     * Appends an underscore, so new KeyedPrefix("pref") builds keys such as pref_volume.
     */
    public KeyedPrefix(String prefix)
    {
        this.prefix = prefix.concat("_");
    }

    /**
     * Keeps only the input field; the other views are accepted and dropped.
     */
    public KeyedPrefix(ConstraintLayout layout, MaterialButton button, MaterialButton button1, TextInputEditText inputField,
            MaterialTextView titleText)
    {
        this.prefix = inputField;
    }

    public String buildKey(Object name)
    {
        String id = name.toString();
        // Rejects an empty name before the loop runs.
        if (id == null || id.length() == 0) throw new IllegalArgumentException(Strings.concat("Invalid key: ", id));
        // Walks the name by code point, so a letter outside the Basic Multilingual Plane counts
        // once. Any space, underscore or punctuation mark throws.
        for (int i = 0, len = id.length(); i < len; ) {
            int c = id.codePointAt(i);
            if (!Character.isLetterOrDigit(c)) throw new IllegalArgumentException(Strings.concat("Invalid key: ", id));
            i += Character.charCount(c);
        }
        // For example, prefix pref_ and name volume give pref_volume.
        return ((String) prefix + name);
    }

    @Override
    public Object get() {
        return prefix;
    }

    @Override
    public Object createProvider() {
        // Requires prefix to be a ContextHolder, passed through the Object constructor.
        ContextHolder root = (ContextHolder) prefix;
        Context context = (Context) root.owner.context;
        return new ContextService(context);
    }
}
