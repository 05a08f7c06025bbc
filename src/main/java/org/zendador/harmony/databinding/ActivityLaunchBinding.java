/*
 * Wraps the inflated launch layout as a ViewBinding. inflate builds the tree with no parent, so
 * the caller must attach the root, for example through setContentView.
 */
package org.zendador.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import org.zendador.harmony.R;

/**
 * Binding for res/layout/activity_launch.xml.
 */
public final class ActivityLaunchBinding implements ViewBinding {
    private final View rootView;

    private ActivityLaunchBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityLaunchBinding inflate(LayoutInflater inflater) {
        return new ActivityLaunchBinding(inflater.inflate(R.layout.activity_launch, null, false));
    }
}
