/*
 * Retrofit declarations for the HTTP endpoints the client calls. Each call is sent as a POST, with
 * every argument encoded as a URL query parameter rather than in a body. Most calls also carry
 * token, signature, timestamp and appid parameters alongside their own arguments, and each returns
 * a Call wrapping a BaseResponse of the expected payload.
 */
package com.torsania.client.base.wxy.http;

import com.torsania.client.base.bean.wxy.PatentDetail;
import com.torsania.client.base.bean.wxy.PatentP;
import com.torsania.client.base.bean.wxy.WxyToken;
import com.torsania.client.base.wxy.BaseResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppApi {
    /**
     * Requests a WxyToken using client credentials and a grant type. The paths have no leading
     * slash, so Retrofit resolves them under the base URL's path instead of replacing that path.
     */
    @POST("wxy/token/")
    Call<BaseResponse<WxyToken>> getPatentToken(@Query("client_id") String clientId,
                                                @Query("client_secret") String clientSecret,
                                                @Query("grant_type") String grantType,
                                                @Query("token") String token,
                                                @Query("signature") String signature,
                                                @Query("timestamp") String timestamp,
                                                @Query("appid") String appid);
    /**
     * Searches by the q text one page at a time, sending access_token and token as two separate
     * parameters.
     */
    @POST("wxy/search/")
    Call<BaseResponse<PatentP>> searchPatentList(@Query("access_token") String token,
                                                     @Query("q") String content,
                                                     @Query("page") int page,
                                                     @Query("token") String token2,
                                                     @Query("signature") String signature,
                                                     @Query("timestamp") String timestamp,
                                                     @Query("appid") String appid);
    /**
     * Fetches one entry by id, using the same access_token and token pairing as the search call.
     */
    @POST("wxy/detail/")
    Call<BaseResponse<PatentDetail>> searchPatentDetail(@Query("access_token") String token,
                                                 @Query("id") String id,
                                                 @Query("token") String token2,
                                                 @Query("signature") String signature,
                                                 @Query("timestamp") String timestamp,
                                                  @Query("appid") String appid);



    //获取网络信息
    @POST("clientnetinfo/getNetinfoList/")
    Call<BaseResponse<PatentDetail>> getNetinfoList(@Query("account") String account,
                                                    @Query("token") String token,
                                                    @Query("signature") String signature,
                                                    @Query("timestamp") String timestamp,
                                                    @Query("appid") String appid);
    //获取token
    @POST("token/getToken/")
    Call<BaseResponse<PatentDetail>> getToken(@Query("secret") String account,

                                                    @Query("appid") String appid);




}
