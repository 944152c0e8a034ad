/*
 * Gives typed references to the item_subsection layout's checkbox and label. inflate inflates the
 * layout and passes its root to bind, which looks up both children by ID and throws, naming the
 * first missing one, if either is absent.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class ItemSubsectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView tvSubsection;

    private ItemSubsectionBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull TextView tvSubsection) {
        // All three references are set once here and never reassigned.
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.tvSubsection = tvSubsection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubsectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubsectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_subsection, parent, false);
        // parent must be non-null when attachToParent is true; inflation itself never attaches, so
        // root stays the item for bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubsectionBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId: {
            // id is set before each lookup, so if checkBox is missing the error names checkBox,
            // and tv_subsection is never searched.
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.tv_subsection;
            TextView tvSubsection = ViewBindings.findChildViewById(rootView, id);
            if (tvSubsection == null) {
                break missingId;
            }

            return new ItemSubsectionBinding((ConstraintLayout) rootView, checkBox, tvSubsection);
        }
        // Resolves the failing numeric ID into its package:type/entry resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
