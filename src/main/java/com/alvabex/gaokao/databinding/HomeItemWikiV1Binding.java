/*
 * Abstract base for the wiki list item's binding that declares no view fields. Its constructor
 * passes the component, root and local field count on to ViewDataBinding.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HomeItemWikiV1Binding extends ViewDataBinding {

    public HomeItemWikiV1Binding(Object bindingComponent, View root, int localFieldCount, TextView idTvContent, TextView idTvNum, TextView idTvTitle, View wikiCl) {
        super(bindingComponent, root, localFieldCount);
    }
}
