/*
 * Retrofit turns each method into a call whose reply is parsed into the named bean, or left
 * untyped for the Object ones. The returned rx.Observable is cold: nothing is sent until it is
 * subscribed, and each new subscription sends the request again. Paths are relative, so they
 * resolve against the base URL of the Retrofit instance that creates this service.
 */
package com.veldelia.zq.pinmao.https;

import com.veldelia.zq.pinmao.bean.AlipayBean;
import com.veldelia.zq.pinmao.bean.BaseBean;
import com.veldelia.zq.pinmao.bean.GGoodBean;
import com.veldelia.zq.pinmao.bean.HomeBanner;
import com.veldelia.zq.pinmao.bean.HomeCateBean;
import com.veldelia.zq.pinmao.bean.HomeClassBean;
import com.veldelia.zq.pinmao.bean.HomeGoodsBean;
import com.veldelia.zq.pinmao.bean.HomeMsg;
import com.veldelia.zq.pinmao.bean.HomeTJBean;
import com.veldelia.zq.pinmao.bean.HomeTypeListBean;
import com.veldelia.zq.pinmao.bean.IncomeBean;
import com.veldelia.zq.pinmao.bean.LoginBean;
import com.veldelia.zq.pinmao.bean.MarketBean;
import com.veldelia.zq.pinmao.bean.MxBean;
import com.veldelia.zq.pinmao.bean.MyOrderListBean;
import com.veldelia.zq.pinmao.bean.MySyBean;
import com.veldelia.zq.pinmao.bean.NtBean;
import com.veldelia.zq.pinmao.bean.RegBean;
import com.veldelia.zq.pinmao.bean.UserInfoBean;
import com.veldelia.zq.pinmao.bean.UserMessageBean;
import com.veldelia.zq.pinmao.bean.VideoHelpBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The app's requests: each one a form POST to the path named like the method, its fields read when it is sent.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("AllCategory")
    Observable<HomeClassBean> AllCategory(@FieldMap Map<String, String> p);

    /**
     * Untyped, like advertising, phoneAdd and takeTime. Callers convert the reply to JSON and read
     * its fields by key, as AppContactsFragment does for PCall and takeTime.
     */
    @FormUrlEncoded
    @POST("PCall")
    Observable<Object> PCall(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("advertising")
    Observable<Object> advertising(@FieldMap Map<String, String> p);

    /**
     * MySyBean, HomeMsg and MxBean keep code as a String, while most other beans here use Int. A
     * success check must therefore match the type in each endpoint's bean.
     */
    @FormUrlEncoded
    @POST("getAccount_money")
    Observable<MySyBean> getAccount_money(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getArticleLists")
    Observable<HomeMsg> getArticleLists(@FieldMap Map<String, String> p);

    /**
     * BaseBean is shared with getSendSMSNet, recharge and updatetBorder, so a change to BaseBean
     * affects how all four replies are read.
     */
    @FormUrlEncoded
    @POST("getForgetNet")
    Observable<BaseBean> getForgetNet(@FieldMap Map<String, String> p);

    /**
     * Shares HomeTypeListBean with getGoodsTBAllListNet, so both replies must fit its
     * list-of-items shape.
     */
    @FormUrlEncoded
    @POST("getGoodsMenuListNet")
    Observable<HomeTypeListBean> getGoodsMenuListNet(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getGoodsTBAllListNet")
    Observable<HomeTypeListBean> getGoodsTBAllListNet(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getGoodthing")
    Observable<GGoodBean> getGoodthing(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getHelpVideoNet")
    Observable<VideoHelpBean> getHelpVideoNet(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getHomeBannerNet")
    Observable<HomeBanner> getHomeBannerNet(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getHomeCateNet")
    Observable<HomeCateBean> getHomeCateNet(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getIncomeNet")
    Observable<IncomeBean> getIncomeNet(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getLastcouponsNet")
    Observable<HomeGoodsBean> getLastcouponsNet(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getLoginInfoNet")
    Observable<LoginBean> getLoginInfoNet(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getMarketNet")
    Observable<MarketBean> getMarketNet(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getMyOrderNet")
    Observable<MyOrderListBean> getMyOrderNet(@FieldMap Map<String, String> p);

    /**
     * NtBean has no code field, so this reply cannot be checked by code.
     */
    @FormUrlEncoded
    @POST("getNoticeNet")
    Observable<NtBean> getNoticeNet(@FieldMap Map<String, String> p);

    /**
     * Shares UserInfoBean with getWXBindNet, so both return the same user fields as
     * LoginBean.ResultBean.
     */
    @FormUrlEncoded
    @POST("getQuickLoginNet")
    Observable<UserInfoBean> getQuickLoginNet(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getRegNet")
    Observable<RegBean> getRegNet(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getSale_logs")
    Observable<MxBean> getSale_logs(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getSendSMSNet")
    Observable<BaseBean> getSendSMSNet(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getTJNet")
    Observable<HomeTJBean> getTJNet(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getUserInfoNet")
    Observable<UserMessageBean> getUserInfoNet(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getWXBindNet")
    Observable<UserInfoBean> getWXBindNet(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("getalipay")
    Observable<AlipayBean> getalipay(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("phoneAdd")
    Observable<Object> phoneAdd(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("recharge")
    Observable<BaseBean> recharge(@FieldMap Map<String, String> p);

    /**
     * AppContactsFragment reads code and result from this reply, and passes the result on to
     * PCall.
     */
    @FormUrlEncoded
    @POST("takeTime")
    Observable<Object> takeTime(@FieldMap Map<String, String> p);

    @FormUrlEncoded
    @POST("updatetBorder")
    Observable<BaseBean> updatetBorder(@FieldMap Map<String, String> p);
}
