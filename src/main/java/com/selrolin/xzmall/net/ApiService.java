/*
 * Declares the shop's HTTP endpoints as a Retrofit interface: each method maps to one path and
 * returns an unexecuted Call<BaseDto>, so no request goes out until the caller executes or
 * enqueues it. Plain values travel as @Query parameters. Structured input travels as a @Body,
 * which is either a model object or a loosely typed Map whose keys are not checked at compile
 * time. Paged listings share the pageNo and pageSize pair. The two DELETE endpoints use @HTTP with
 * hasBody set, because Retrofit rejects a @Body on a plain @DELETE.
 */
package com.selrolin.xzmall.net;

import com.selrolin.xzmall.model.ApplyWithdrawalSubmit;
import com.selrolin.xzmall.model.BalancePaySumbit;
import com.selrolin.xzmall.model.CollectionDeleteDto;
import com.selrolin.xzmall.model.CommentSubmit;
import com.selrolin.xzmall.model.ConfimOrderInfoDto;
import com.selrolin.xzmall.model.ConsigneeInfo;
import com.selrolin.xzmall.model.EditConsigneeInfo;
import com.selrolin.xzmall.model.FeedbackSubmit;
import com.selrolin.xzmall.model.SubmitAfterSales;
import com.selrolin.xzmall.model.UserSubmit;
import com.selrolin.xzmall.ui.car.model.OrderInforDto;
import com.lgc.garylianglib.model.BaseDto;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * type is a long here while every other type parameter in this interface is an int; Retrofit
     * converts either to its decimal string.
     */
    @GET("product/channelList")
    Call<BaseDto> getChannelList(@Query("type") long type);

    /**
     * All five parameters are appended as query pairs. A null keyword is left out of the URL by
     * Retrofit, while the int parameters are always sent. The Content-Type header goes out as a
     * plain header, because a GET carries no body.
     */
    @GET("product/searchProduct")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> searchProduct(@Query("keyword") String keyword, @Query("channelId") int channelId, @Query("priceOrder") int priceOrder, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * This registration code request lives under msm/, while sendMobileCode below uses
     * mobile/code, so the two are different server routes even though both take only the mobile
     * number.
     */
    @GET("msm/register")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> sendRegisterCode(@Query("mobile") String mobile);

    @GET("mobile/code")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> sendMobileCode(@Query("mobile") String mobile);


    @GET("msm/modifyPassword")
    Call<BaseDto> sendModifyPasswordCode(@Query("mobile") String mobile);

    @GET("msm/modifyPayPassword")
    Call<BaseDto> sendModifyPayPasswordCode(@Query("mobile") String mobile);

    @GET("msm/withdrawal")
    Call<BaseDto> sendWithdrawalCode(@Query("mobile") String mobile);

    @GET("msm/bindWechat")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> sendBindWechatCode(@Query("mobile") String mobile);

    /**
     * Body objects such as ApplyWithdrawalSubmit are serialized by the converter configured on the
     * Retrofit instance, not here.
     */
    @POST("person/applyWithdrawal")
    Call<BaseDto> applyWithdrawal(@Body ApplyWithdrawalSubmit submit);

    @POST("comment/submit")
    Call<BaseDto> submitComment(@Body CommentSubmit commentSubmit);

    @POST("order/submit")
    Call<BaseDto> submitOrder(@Body ConfimOrderInfoDto confimOrderInfoDto);

    @POST("consigneeInfo/add")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> addConsigneeInfo(@Body ConsigneeInfo consigneeInfo);

    @PUT("consigneeInfo/edit")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> editConsigneeInfo(@Body EditConsigneeInfo editConsigneeInfo);

    @POST("feedback/submit")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> submitFeedback(@Body FeedbackSubmit submit);

    /**
     * Posts a SubmitAfterSales, whose nested order carries only the order id.
     */
    @POST("order/afterSale")
    Call<BaseDto> submitAfterSales(@Body SubmitAfterSales afterSales);

    /**
     * Shares the path person/modifyUserInfo with modifyUserInfoFields; this one sends a typed
     * UserSubmit, the other an arbitrary map.
     */
    @PUT("person/modifyUserInfo")
    Call<BaseDto> updateUserInfo(@Body UserSubmit userSubmit);

    @GET("product/productType")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> getProductType(@Query("type") int type);

    @GET("product/detail")
    Call<BaseDto> getProductDetail(@Query("id") int id);

    @GET("order/info")
    Call<BaseDto> getOrderInfo(@Query("id") int id);

    /**
     * The Java parameter is named orderId but is sent under the query key id, as in applyAfterSale
     * and getAfterSaleInfo.
     */
    @GET("pay/payOrder")
    Call<BaseDto> payOrder(@Query("id") int orderId);

    @GET("order/applyAfterSale")
    Call<BaseDto> applyAfterSale(@Query("id") int orderId);

    @GET("aftersale/info")
    Call<BaseDto> getAfterSaleInfo(@Query("id") int orderId);

    @GET("person/systemUpdate/latest")
    Call<BaseDto> getLatestSystemUpdate(@Query("type") int type);

    @GET("message/info")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> getMessageInfo(@Query("id") int id);

    @GET("order/logist")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> getOrderLogistics(@Query("id") int id);

    @POST("pay/balance")
    Call<BaseDto> payBalance(@Body BalancePaySumbit submit);

    /**
     * Login and register post a raw map, so the caller must put in the field names the server
     * expects.
     */
    @POST("security/login")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> login(@Body Map<Object, Object> o);

    @PUT("order/confirmReceipt")
    Call<BaseDto> confirmReceipt(@Body BalancePaySumbit submit);

    @POST("security/register")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> register(@Body Map<Object, Object> o);


    /**
     * Shares product/app/channelId with getChannelProductsByType; this variant adds the id query
     * key, while the other omits it entirely.
     */
    @GET("product/app/channelId")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> getChannelProducts(@Query("id") int channelId, @Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments of the base URL, unlike the relative paths around it.
     */
    @PUT("/security/forget/edit/password")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> resetPassword(@Body Map<Object, Object> o);

    @POST("upload/avatar")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> uploadAvatar(@Body Map<Object, Object> o);

    // DELETE with a request body
    @HTTP(method = "DELETE", path = "consigneeInfo/remove", hasBody = true)
    Call<BaseDto> removeConsigneeInfo(@Body Map<Object, Object> o);

    @POST("security/logout")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> logout();

    @GET("person/userInfo")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> getUserInfo();

    @GET("home/app/index")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> getHomeIndex();

    @GET("aboutus/info")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> getAboutUs();

    @GET("serviceAgreement")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> getServiceAgreement();

    @PUT("security/cancelBindWechat")
    Call<BaseDto> cancelBindWechat();

    @GET("person/balance")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> getBalance();

    @GET("contactus/info")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> getContactUs();

    @GET("order/statusCount")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> getOrderStatusCount();

    @GET("security/inviteFriend")
    Call<BaseDto> getInviteFriend();

    @PUT("consigneeInfo/isDefault")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> setDefaultConsigneeInfo(@Body Map<Object, Object> o);

    @POST("favorite/product")
    Call<BaseDto> addFavoriteProduct(@Body Map<Object, Object> o);

    @PUT("person/modifyPassword")
    Call<BaseDto> modifyPassword(@Body Map<Object, Object> o);

    @PUT("person/modifyPayPassword")
    Call<BaseDto> modifyPayPassword(@Body Map<Object, Object> o);

    @GET("product/app/channelId")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> getChannelProductsByType(@Query("type") int type,  @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("person/checkMobileCode")
    Call<BaseDto> checkMobileCode(@Body Map<Object, Object> o);

    @GET("message/list")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> getMessageList(@Query("type") int type,  @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // DELETE with a request body
    @HTTP(method = "DELETE", path = "favorite/product", hasBody = true)
    Call<BaseDto> removeFavoriteProducts(@Body List<CollectionDeleteDto> o);

    /**
     * Same PUT path as updateUserInfo, but here the body is a map carrying only the keys the
     * caller puts in it.
     */
    @PUT("person/modifyUserInfo")
    Call<BaseDto> modifyUserInfoFields(@Body Map<Object, Object> o);

    @GET("comment/list")
    Call<BaseDto> getCommentList(@Query("id") int id,@Query("pageNo") int pageNo,@Query("pageSize") int pageSize);

    /**
     * The whole list is one body, so a single request previews every entry passed in.
     */
    @POST("order/preview")
    Call<BaseDto> previewOrder(@Body List<OrderInforDto> orderInforDtos);

    @POST("pay/alipay")
    Call<BaseDto> payAlipay(@Body Map<Object, Object> o);

    /**
     * The status filter travels as an int query key beside the shared pageNo and pageSize paging
     * pair.
     */
    @GET("order/list")
    Call<BaseDto> getOrderList(@Query("status") int status, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("pay/wechat")
    Call<BaseDto> payWechat(@Body Map<Object, Object> o);

    @POST("upload/image")
    Call<BaseDto> uploadImage(@Body Map<Object, Object> o);

    @POST("security/authorization/login")
    Call<BaseDto> authorizationLogin(@Body Map<Object, Object> o);

    @PUT("security/bindWechat")
    Call<BaseDto> bindWechat(@Body Map<Object, Object> o);

    /**
     * Paged endpoints from here on take only pageNo and pageSize; both are sent as given, so page
     * numbering and size limits are whatever the server applies.
     */
    @GET("consigneeInfo/list")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> getConsigneeList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("favorite/product/list")
    Call<BaseDto> getFavoriteList( @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("aftersale/list")
    Call<BaseDto> getAfterSaleList( @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("person/frozenAmount")
    @Headers({"Content-Type:application/json"})
    Call<BaseDto> getFrozenAmount( @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("person/accountDetail")
    Call<BaseDto> getAccountDetail( @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("person/withdrawalList")
    Call<BaseDto> getWithdrawalList( @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("person/pointDetail")
    Call<BaseDto> getPointDetail( @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Same paging pair as the listings above.
     */
    @GET("person/friends")
    Call<BaseDto> getFriends( @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
