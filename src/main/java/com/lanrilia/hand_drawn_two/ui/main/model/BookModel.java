/*
 * Implements the book model as a thin pass-through to the network API. Each method hands
 * Api.getCacheControl() and the caller's map to the same-named call on Api.getDefault(3). It then
 * applies an identity map and composes RxSchedulers.io_main(). No state is kept between calls, and
 * responses are neither filtered nor changed here.
 */
package com.lanrilia.hand_drawn_two.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.hand_drawn_two.api.Api;
import com.lanrilia.hand_drawn_two.bean.BaseDataBean;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;
import com.lanrilia.hand_drawn_two.ui.main.contract.BookContract;

import java.util.Map;

import rx.Observable;

public class BookModel implements BookContract.Model {

    @Override
    public Observable<BaseDataListBean> getChapterTree(Map<String, Object> map) {
        // The map goes straight into the Api call unchecked, so its keys must be the ones that
        // request expects.
        return Api.getDefault(3).getChapterTree(Api.getCacheControl(), map)
                .map(bean -> bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataListBean> getChapterList(Map<String, Object> map) {
        return Api.getDefault(3).getChapterList(Api.getCacheControl(), map)
                .map(bean -> bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getChapterContent(Map<String, Object> map) {
        return Api.getDefault(3).getChapterContent(Api.getCacheControl(), map)
                .map(bean -> bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getAdjacentChapterContent(Map<String, Object> map) {
        return Api.getDefault(3).getAdjacentChapterContent(Api.getCacheControl(), map)
                .map(bean -> bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getReadingRecord(Map<String, Object> map) {
        return Api.getDefault(3).getReadingRecord(Api.getCacheControl(), map)
                .map(bean -> bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> addReadingRecord(Map<String, Object> map) {
        // The record sent is whatever the map holds; nothing here confirms the write beyond the
        // returned bean.
        return Api.getDefault(3).addReadingRecord(Api.getCacheControl(), map)
                .map(bean -> bean)
                .compose(RxSchedulers.io_main());
    }

}
