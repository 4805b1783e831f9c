/*
 * Binds the fragment's RecyclerView field from the layout and clears it on unbind. A second unbind
 * throws because the first one nulls target, and a missing id or a view that is not a RecyclerView
 * fails when the fragment binds.
 */
package com.lanrilia.hand_drawn_two.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public class WebCharTabFragment_ViewBinding implements Unbinder {
    private WebCharTabFragment target;


    public WebCharTabFragment_ViewBinding(WebCharTabFragment target, View source) {
        this.target = target;

        target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_fragment_web_char_tab, "field 'rvChapter'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WebCharTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvChapter = null;
    }
}
