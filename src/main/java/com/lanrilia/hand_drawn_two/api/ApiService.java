/*
 * Declares the backend calls as a Retrofit interface, from which Api.getDefault builds one shared
 * implementation. Each method sends its map as the request body, serialized by Gson, to a path
 * resolved against the base URL, and Retrofit rejects a base URL that does not end in "/". The
 * cacheControl argument becomes the Cache-Control request header, and Api.getCacheControl supplies
 * "no-cache". Each call returns a cold RxJava 1 Observable: nothing is sent until it is
 * subscribed, and a non-2xx reply reaches onError as an HttpException instead of being parsed.
 * Gson leaves any reply field that is absent from the JSON as null or 0.
 */
package com.lanrilia.hand_drawn_two.api;

import com.lanrilia.hand_drawn_two.bean.BaseBean;
import com.lanrilia.hand_drawn_two.bean.BaseDataBean;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;
import com.lanrilia.hand_drawn_two.bean.BaseDrawBean;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;
import com.lanrilia.hand_drawn_two.bean.ConfigData;
import com.lanrilia.hand_drawn_two.bean.DataStrBean;
import com.lanrilia.hand_drawn_two.bean.ListBaseBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The backend calls: each is POST <base URL>/<method name> with the request map as JSON body.
 */
public interface ApiService {

    // chapters (BookModel)
    @POST("getChapterTree")
    Observable<BaseDataListBean> getChapterTree(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    /**
     * Uses the same reply bean as getChapterTree, so the two calls differ only in their path and
     * in the map the caller sends.
     */
    @POST("getChapterList")
    Observable<BaseDataListBean> getChapterList(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("getChapterContent")
    Observable<BaseDataBean> getChapterContent(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("getAdjacentChapterContent")
    Observable<BaseDataBean> getAdjacentChapterContent(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("getReadingRecord")
    Observable<BaseDataBean> getReadingRecord(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("addReadingRecord")
    Observable<BaseDataBean> addReadingRecord(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    // drawing (DrawModel)
    @POST("putDraw")
    Observable<DataStrBean> putDraw(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    /**
     * Shares DataStrBean with putDraw and resubmit, so the outcome of any drawing submission is
     * read from code and msg alone.
     */
    @POST("putPictureDraw")
    Observable<DataStrBean> putPictureDraw(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("resubmit")
    Observable<DataStrBean> resubmit(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    /**
     * The tasks arrive as BaseDrawBean.data. A reply without a data field leaves that list null
     * rather than empty.
     */
    @POST("getTaskList")
    Observable<BaseDrawBean> getTaskList(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    // home (HomeModel)
    @POST("putApplicationInfo")
    Observable<BaseWordListBean> putApplicationInfo(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    /**
     * The reply is parsed into BaseDataListBean, and this call's values land in its app-update
     * group: version code and name, description, download URL and switch.
     */
    @POST("getAppUpdateInfo")
    Observable<BaseDataListBean> getAppUpdateInfo(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    // member and pay (MemberModel)
    @POST("getAppMemberPlan")
    Observable<ListBaseBean> getAppMemberPlan(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("getMemberInfo")
    Observable<BaseDataBean> getMemberInfo(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    /**
     * BaseBean declares neither code nor msg, so this reply exposes only its data list and gives
     * no status to check.
     */
    @POST("getMemberJurisdiction")
    Observable<BaseBean> getMemberJurisdiction(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("wxPay")
    Observable<BaseDataBean> wxPay(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("aliPay")
    Observable<BaseDataBean> aliPay(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("getPayCountdown")
    Observable<BaseDataBean> getPayCountdown(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    // courses (OfficeModel)
    @POST("getOfficeHomeList")
    Observable<BaseWordListBean> getOfficeHomeList(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    /**
     * Uses the same bean as getOfficeHomeList. In a scene list each OfficeDataBean stands for one
     * scene, so its scenes fields are set and its material fields can stay null.
     */
    @POST("getOfficeHomeListScenes")
    Observable<BaseWordListBean> getOfficeHomeListScenes(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("getPhotoTextList")
    Observable<BaseWordListBean> getPhotoTextList(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    // start-up (SplashModel)
    @POST("getCommonUpdateInfo")
    Observable<BaseDataListBean> getCommonUpdateInfo(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("getSplashAdvert")
    Observable<BaseDataListBean> getSplashAdvert(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    /**
     * Shares BaseDataListBean with the other start-up calls. Each of them fills only its own group
     * of fields and leaves the rest at null or 0.
     */
    @POST("getPayStatusInfo")
    Observable<BaseDataListBean> getPayStatusInfo(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    /**
     * ConfigData carries no code or msg. When the reply has no data object, getData returns null,
     * so it must be checked before configValue is read.
     */
    @POST("getConfigData")
    Observable<ConfigData> getConfigData(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("getUserInformationInfo")
    Observable<BaseDataListBean> getUserInformationInfo(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    // account (ui.main UserModel)
    @POST("userLogin")
    Observable<BaseDataBean> userLogin(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    /**
     * Shares BaseDataBean with the other account calls, so success is judged the same way for all
     * of them, from the code string.
     */
    @POST("userLoginCheck")
    Observable<BaseDataBean> userLoginCheck(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("userLogout")
    Observable<BaseDataBean> userLogout(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("userRegistered")
    Observable<BaseDataBean> userRegistered(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("userDestory")
    Observable<BaseDataBean> userDestory(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("forgetPassword")
    Observable<BaseDataBean> forgetPassword(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    @POST("sendSMS")
    Observable<BaseDataBean> sendSMS(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    // mine (ui.mine UserModel)
    @POST("putQuestion")
    Observable<BaseDataListBean> putQuestion(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);

    /**
     * putQuestion and getContactInfo both parse into BaseDataListBean. The contact group of fields
     * (phone, email, qq) is where this reply's values land.
     */
    @POST("getContactInfo")
    Observable<BaseDataListBean> getContactInfo(@Header("Cache-Control") String cacheControl, @Body Map<String, Object> map);
}
