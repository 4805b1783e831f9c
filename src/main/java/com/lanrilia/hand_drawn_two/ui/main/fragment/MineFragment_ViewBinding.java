/*
 * Wires the views of a MineFragment layout into the fragment's fields and routes their clicks to
 * its handler methods, then undoes that wiring on unbind. The constructor looks each id up under
 * the given root view. Typed views go into the fragment's fields, and each clickable view is also
 * kept in a field of this class so its listener can be removed later. unbind works once after the
 * constructor; a second call throws because the first one nulls target. Some handlers are shared:
 * enterLogin runs from both the login text and the head image.
 */
package com.lanrilia.hand_drawn_two.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.widget.ImageViewPlus;

/**
 * Holds the only references to clickable rows that have no matching fragment field, such as the
 * system and cache rows.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind, which is how a repeated unbind is
     * detected.
     */
    private MineFragment target;

    /**
     * Each view field below exists only so unbind can remove that view's click listener.
     */
    private View viewLlRecommend;

    private View viewTvUsername;

    private View viewTvLoginReg;

    private View viewLlUserWeb;

    private View viewLlPrivateVip;

    private View viewLlSystem;

    private View viewLlCache;

    private View viewIvHeadLogo;

    private View viewLlPrivateHistory;

    private View viewLlPrivateWeb;

    private View viewLlContactQrcode;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description in its message when
        // the id is not in the layout, so a layout change surfaces when the fragment binds rather
        // than when the view is clicked.
        view = Utils.findRequiredView(source, R.id.tv_fragment_mine_login_reg, "field 'tvReg' and method 'enterLogin'");
        // castView checks the found view against TextView and throws, naming the field, if it is
        // some other type.
        target.tvReg = Utils.castView(view, R.id.tv_fragment_mine_login_reg, "field 'tvReg'", TextView.class);
        viewTvLoginReg = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a posted
        // reset has run on the main thread, so a quick double tap calls enterLogin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterLogin();
            }
        });
        // Display-only views are found and type-checked in one call and get no listener, so unbind
        // only nulls their fields.
        target.llAlr = Utils.findRequiredViewAsType(source, R.id.ll_fragment_mine_login_reg_alr, "field 'llAlr'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_recommend, "field 'llRecommend' and method 'showQuestion'");
        target.llRecommend = Utils.castView(view, R.id.ll_mine_recommend, "field 'llRecommend'", LinearLayout.class);
        viewLlRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showQuestion();
            }
        });
        // The username text calls enterLogin1, not enterLogin like the login text and head image
        // do.
        view = Utils.findRequiredView(source, R.id.tv_fragment_mine_username, "field 'tvUsername' and method 'enterLogin1'");
        target.tvUsername = Utils.castView(view, R.id.tv_fragment_mine_username, "field 'tvUsername'", TextView.class);
        viewTvUsername = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterLogin1();
            }
        });
        target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_desc, "field 'tvUserDesc'", TextView.class);
        // The head image must be the app's ImageViewPlus in the layout; a plain ImageView under
        // this id makes castView throw.
        view = Utils.findRequiredView(source, R.id.iv_plus_fragment_mine_head_logo, "field 'ivHeadLogo' and method 'enterLogin'");
        target.ivHeadLogo = Utils.castView(view, R.id.iv_plus_fragment_mine_head_logo, "field 'ivHeadLogo'", ImageViewPlus.class);
        viewIvHeadLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterLogin();
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_private_vip, "field 'llVip' and method 'showVip'");
        // llVip is typed as RelativeLayout, while the other bound rows are LinearLayout, so the
        // layout element for this id must stay a RelativeLayout.
        target.llVip = Utils.castView(view, R.id.ll_mine_private_vip, "field 'llVip'", RelativeLayout.class);
        viewLlPrivateVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showVip();
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", TextView.class);
        // llMore is stored as a plain View, so no type check is made for it.
        target.llMore = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore'");
        // From here on the rows bind only a click method and no fragment field, so the view is
        // reachable only through this class's field.
        view = Utils.findRequiredView(source, R.id.ll_fragment_mine_system, "method 'showSystem'");
        viewLlSystem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSystem();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fragment_mine_cache, "method 'showCache'");
        viewLlCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCache();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_private_history, "method 'showHistory'");
        viewLlPrivateHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_contact_qrcode, "method 'showContact'");
        viewLlContactQrcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_private_web, "method 'enterInformation'");
        viewLlPrivateWeb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterInformation();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_user_web, "method 'enterRecommend'");
        viewLlUserWeb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterRecommend();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable for clearing its fields after this.target
        // has been nulled.
        MineFragment target = this.target;
        // this.target is nulled right after this check and before any field is touched, so even an
        // unbind that fails partway cannot run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to a layout that is being
        // discarded.
        target.tvReg = null;
        target.llAlr = null;
        target.llRecommend = null;
        target.tvUsername = null;
        target.tvUserDesc = null;
        target.ivHeadLogo = null;
        target.tvVersion = null;
        target.llVip = null;
        target.tvNum = null;
        target.btnMore = null;
        target.llMore = null;

        // Each listener is removed before the view reference is dropped, because the anonymous
        // listeners capture target and would keep the fragment reachable from any view that
        // outlives it.
        viewTvLoginReg.setOnClickListener(null);
        viewTvLoginReg = null;
        viewLlRecommend.setOnClickListener(null);
        viewLlRecommend = null;
        viewTvUsername.setOnClickListener(null);
        viewTvUsername = null;
        viewIvHeadLogo.setOnClickListener(null);
        viewIvHeadLogo = null;
        viewLlPrivateVip.setOnClickListener(null);
        viewLlPrivateVip = null;
        viewLlSystem.setOnClickListener(null);
        viewLlSystem = null;
        viewLlCache.setOnClickListener(null);
        viewLlCache = null;
        viewLlPrivateHistory.setOnClickListener(null);
        viewLlPrivateHistory = null;
        viewLlContactQrcode.setOnClickListener(null);
        viewLlContactQrcode = null;
        viewLlPrivateWeb.setOnClickListener(null);
        viewLlPrivateWeb = null;
        viewLlUserWeb.setOnClickListener(null);
        viewLlUserWeb = null;
    }
}
