/*
 * Abstract data-binding base for a comment list item with a circular head image, a rating bar and
 * five text views. The caller passes these in alphabetical order of their names.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.alvabex.treasy.weight.CircleImageView;

public abstract class RvItemInfoCommentV1Binding extends ViewDataBinding {

    public RvItemInfoCommentV1Binding(Object bindingComponent, View root, int localFieldCount, TextView commentTv, CircleImageView imgHead, AppCompatRatingBar ratbPf, TextView schoolImpression, TextView tvCommentScore, TextView tvDetail, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
    }
}
