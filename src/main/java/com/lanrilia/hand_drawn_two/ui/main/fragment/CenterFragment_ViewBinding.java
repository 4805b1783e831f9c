/*
 * Binds CenterFragment's views. The constructor looks up the two RecyclerViews into the fragment's
 * fields and attaches debounced click listeners to seven views. Each listener forwards to one of
 * the fragment's click methods. unbind reverses all of this once: it clears the fragment fields,
 * detaches every listener and drops its own references. The constructor needs source to be the
 * inflated fragment layout that holds every listed id.
 */
package com.lanrilia.hand_drawn_two.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

/**
 * CenterFragment 的 ViewBinding
 */

public class CenterFragment_ViewBinding implements Unbinder {
    /**
     * A null target marks the binding as already cleared.
     */
    private CenterFragment target;

    /**
     * The clicked views are kept only so that unbind can detach their listeners later.
     */
    private View llFragmentSecondFour;
    private View llFragmentSecondThree;
    private View llFragmentSecondTwo;
    private View llFragmentSecondOne;
    private View rlSecondThree;
    private View rlSecondTwo;
    private View rlSecondOne;

    public CenterFragment_ViewBinding(final CenterFragment target, View source) {
        this.target = target;

        View view;
        // When the id is absent or of another type, the lookup throws an exception whose message
        // contains the given description.
        target.rvData =  Utils.findRequiredViewAsType(source, R.id.rv_fragment_second_one, "field 'rvData'", RecyclerView.class);
        target.rvDataTwo =  Utils.findRequiredViewAsType(source, R.id.rv_fragment_second_two, "field 'rvDataTwo'", RecyclerView.class);

        // The local view variable is reused for each lookup, while its own field keeps the
        // reference for unbind.
        view = Utils.findRequiredView(source, R.id.rl_second_one, "method 'clickOne'");
        rlSecondOne = view;
        // A repeat click that arrives before the previous one has been handled is dropped, so a
        // double tap does not open PlayListActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOne();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_second_two, "method 'clickTwo'");
        rlSecondTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTwo();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_second_three, "method 'clickThree'");
        rlSecondThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickThree();
            }
        });


        view = Utils.findRequiredView(source, R.id.ll_fragment_second_one, "method 'clickCenterOne'");
        llFragmentSecondOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCenterOne();
            }
        });


        view = Utils.findRequiredView(source, R.id.ll_fragment_second_two, "method 'clickCenterTwo'");
        llFragmentSecondTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCenterTwo();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_fragment_second_three, "method 'clickCenterThree'");
        llFragmentSecondThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCenterThree();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_fragment_second_four, "method 'clickCenterFour'");
        llFragmentSecondFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCenterFour();
            }
        });
    }

    @Override
    public void unbind() {
        CenterFragment target = this.target;
        // Calling unbind a second time throws instead of failing on the fields that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's list fields become null, so the fragment no longer holds these views
        // after unbinding.
        target.rvData = null;
        target.rvDataTwo = null;

        // Each listener captured the fragment. Removing it before nulling the field keeps the
        // views from holding the fragment afterwards.
        rlSecondOne.setOnClickListener(null);
        rlSecondOne = null;
        rlSecondTwo.setOnClickListener(null);
        rlSecondTwo = null;
        rlSecondThree.setOnClickListener(null);
        rlSecondThree = null;
        llFragmentSecondOne.setOnClickListener(null);
        llFragmentSecondOne = null;
        llFragmentSecondTwo.setOnClickListener(null);
        llFragmentSecondTwo = null;
        llFragmentSecondThree.setOnClickListener(null);
        llFragmentSecondThree = null;
        llFragmentSecondFour.setOnClickListener(null);
        llFragmentSecondFour = null;
    }
}
