/*
 * Binds the splash layout's progressBar1 view to SplashActivity.mProgressBar. It throws an
 * IllegalStateException naming the resource when the view is absent or is not an
 * AVLoadingIndicatorView.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import binding.ViewUtils;

import text.MessageBuilder;

import android.view.View;

import butterknife.Unbinder;

import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        View view = source.findViewById(R.id.progressBar1);
        if (view == null) {
            String name = ViewUtils.resourceName(source, R.id.progressBar1);
            throw new IllegalStateException(MessageBuilder.join(new StringBuilder().append("Required view '").append(name)
                    .append("' with ID ").append(R.id.progressBar1).append(" for "), "field 'mProgressBar'",
                    " was not found. If this view is optional add '@Nullable' (fields) or '@Optional' (methods) annotation."));
        }
        AVLoadingIndicatorView progressBar;
        try {
            // Class.cast throws ClassCastException for any other view type, and that exception
            // becomes the cause of the error below.
            progressBar = AVLoadingIndicatorView.class.cast(view);
        } catch (ClassCastException e) {
            String name = ViewUtils.resourceName(view, R.id.progressBar1);
            throw new IllegalStateException(MessageBuilder.join(new StringBuilder().append("View '").append(name)
                    .append("' with ID ").append(R.id.progressBar1).append(" for "), "field 'mProgressBar'",
                    " was of the wrong type. See cause for more info."), e);
        }
        target.mProgressBar = progressBar;
    }

    /**
     * Does nothing, so the target keeps its reference to the view after unbinding.
     */
    @Override
    public void unbind() {
    }
}
