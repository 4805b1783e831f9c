package com.jaydenxiao.common.base;

/** Stand-in for the jaydenxiao common library's BaseView (not served by any registry): what every MVP view shows. */
public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
