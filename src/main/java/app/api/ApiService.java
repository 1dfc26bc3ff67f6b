/*
 * Declares the app's backend HTTP endpoints for Retrofit, which generates the implementation from
 * the annotations. Every method returns an RxJava3 Observable of BaseBean, parameterised with the
 * data type that endpoint's payload is parsed into, and no request is sent until the Observable is
 * subscribed. Most methods are form-encoded POSTs. A few put values in the query string, post a
 * map as the whole body, or use GET. Several paths are declared by more than one method that
 * differ only in declared data type or in one extra field, so the caller's choice of method
 * decides how the response is parsed. The interface keeps no state and imposes no call order of
 * its own.
 */
package app.api;

import com.google.gson.JsonObject;
import com.alvabex.treasy.bean.AllMajorBean;
import com.alvabex.treasy.bean.ArtScoreBean;
import com.alvabex.treasy.bean.BKGptTask2Bean;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.BatchBean;
import com.alvabex.treasy.bean.SearchResultAllBean.CareerBean;
import com.alvabex.treasy.bean.EncyclopediaBean;
import com.alvabex.treasy.bean.EnrPlanBean;
import com.alvabex.treasy.bean.EvaluatingShowBean;
import com.alvabex.treasy.bean.ExamAnalysisBean;
import com.alvabex.treasy.bean.ExamBean;
import com.alvabex.treasy.bean.ExamVideoBean;
import com.alvabex.treasy.bean.ExoInfoBean;
import com.alvabex.treasy.bean.ExpertBean;
import com.alvabex.treasy.bean.HasMajorDetailBean;
import com.alvabex.treasy.bean.HomeScoreLineBean;
import com.alvabex.treasy.bean.HomeUpdataTimeBean;
import com.alvabex.treasy.bean.IndexAuthorityBean;
import com.alvabex.treasy.bean.IndexCenterBean;
import com.alvabex.treasy.bean.IndexDoubleBean;
import com.alvabex.treasy.bean.IpAddressBean;
import com.alvabex.treasy.bean.IsNoInfoZjOrderBean;
import com.alvabex.treasy.bean.JobToCollegesBean;
import com.alvabex.treasy.bean.JobToIntrouceBean;
import com.alvabex.treasy.bean.JuniorBanner;
import com.alvabex.treasy.bean.MajorBean;
import com.alvabex.treasy.bean.MajorDetailBean;
import com.alvabex.treasy.bean.MajorDetailsBean;
import com.alvabex.treasy.bean.MajorToCollegesBean;
import com.alvabex.treasy.bean.NumConfigBean;
import com.alvabex.treasy.bean.OnlineCfgBean;
import com.alvabex.treasy.bean.OrderDetailBean;
import com.alvabex.treasy.bean.PayBean;
import com.alvabex.treasy.bean.ProfessionDetailBean;
import com.alvabex.treasy.bean.ProfessionLevelBean;
import com.alvabex.treasy.bean.QueryOrderBean;
import com.alvabex.treasy.bean.RankBean;
import com.alvabex.treasy.bean.RankingBean;
import com.alvabex.treasy.bean.RankingNavBean;
import com.alvabex.treasy.bean.RecommendSchoolNumBean;
import com.alvabex.treasy.bean.RecruitBrochureBean;
import com.alvabex.treasy.bean.RecruitBrochureDetailBean;
import com.alvabex.treasy.bean.ResidueNumBean;
import com.alvabex.treasy.bean.SchoolCCBean;
import com.alvabex.treasy.bean.SchoolCommentBean;
import com.alvabex.treasy.bean.SchoolDetailBean;
import com.alvabex.treasy.bean.SchoolDetailMajorBean;
import com.alvabex.treasy.bean.SchoolEnrollmentPlanBean;
import com.alvabex.treasy.bean.SchoolInfoBean;
import com.alvabex.treasy.bean.SchoolLineLimitBean;
import com.alvabex.treasy.bean.SchoolYkDetailMajorBean;
import com.alvabex.treasy.bean.SearchProfessionBean;
import com.alvabex.treasy.bean.SearchResultAllBean;
import com.alvabex.treasy.bean.SeatBean;
import com.alvabex.treasy.bean.SeatOptionBean;
import com.alvabex.treasy.bean.SelctScreenBean;
import com.alvabex.treasy.bean.SelectMajorBean;
import com.alvabex.treasy.bean.SpecialDetailBean;
import com.alvabex.treasy.bean.SpecialSchoolDetailBean;
import com.alvabex.treasy.bean.SpidBean;
import com.alvabex.treasy.bean.StudentSourceBean;
import com.alvabex.treasy.bean.TestAdmissionProbabilityBean;
import com.alvabex.treasy.bean.TjCopyBean;
import com.alvabex.treasy.bean.ToScorTimeBean;
import com.alvabex.treasy.bean.UpdataShowBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.bean.UserOrderBean;
import com.alvabex.treasy.bean.VipPlanInfo;
import com.alvabex.treasy.bean.VoluteerBean;
import com.alvabex.treasy.bean.WikiAnswerBean;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit validates each method when it is first used. Each needs exactly one HTTP method
 * annotation, and every parameter needs Field, Query or Body. A FormUrlEncoded method needs at
 * least one Field parameter, or Retrofit throws IllegalArgumentException.
 */
public interface ApiService {
 /**
  * Posts sid and province and parses the data as a list of SchoolLineLimitBean.DataBean, the
  * nested row type of the bean that getScoreLimit returns whole.
  */
 @FormUrlEncoded
 @POST("/api/v2024/scorelineEstimate")
 Observable<BaseBean<List<SchoolLineLimitBean.DataBean>>> getZjConfig(@Field("sid") String sid, @Field("province") String province);

 /**
  * Has no parameters and so carries no FormUrlEncoded annotation. Adding a Field parameter here
  * would also need that annotation.
  */
 @POST("/api/v1/get_index_center")
 Observable<BaseBean<List<IndexCenterBean>>> getIndexCenters();

 /**
  * The int arguments are sent as their decimal text, so a rec_type of 2 becomes the form value
  * "2".
  */
 @FormUrlEncoded
 @POST("/api/v2024/cwb_num")
 Observable<BaseBean<RecommendSchoolNumBean>> getRecommendSchoolNum(
         @Field("unique_id") String unique_id, @Field("rec_type") int rec_type, @Field("type") int type);


 /**
  * Sends the question text with an integer question_id. The answer is parsed as WikiAnswerBean.
  */
 @FormUrlEncoded
 @POST("/api/v2/search_gpt")
 Observable<BaseBean<WikiAnswerBean>> askSearchGpt(@Field("question") String question,
                                              @Field("question_id") int question_id);

 /**
  * The four overall_search methods post identical fields and differ only in declared data type.
  * The type value sent must make the server return data of the shape the chosen method declares,
  * or conversion of the payload fails.
  */
 @FormUrlEncoded
 @POST("/api/v2/overall_search")
 Observable<BaseBean<List<SearchResultAllBean.CareerBean>>> searchOverallCareers(
         @Field("content") String content, @Field("type") int type, @Field("page") int page);

 /**
  * Same request as searchOverallCareers. The data is read as a list of SchoolsBean.
  */
 @FormUrlEncoded
 @POST("/api/v2/overall_search")
 Observable<BaseBean<List<SearchResultAllBean.SchoolsBean>>> searchOverallSchools(
         @Field("content") String content, @Field("type") int type, @Field("page") int page);

 /**
  * Same request again. The data is read as a list of MajorBean.
  */
 @FormUrlEncoded
 @POST("/api/v2/overall_search")
 Observable<BaseBean<List<SearchResultAllBean.MajorBean>>> searchOverallMajors(
         @Field("content") String content, @Field("type") int type, @Field("page") int page);

 /**
  * Reads the whole SearchResultAllBean instead of one of its nested list types.
  */
 @FormUrlEncoded
 @POST("/api/v2/overall_search")
 Observable<BaseBean<SearchResultAllBean>> searchOverall(
         @Field("content") String content, @Field("type") int type, @Field("page") int page);

 /**
  * Of the chong, bao and wen list queries, only this one also sends major and career. Retrofit
  * leaves out any Field whose argument is null, so passing null for major drops that field from
  * the body rather than sending an empty value.
  */
 @FormUrlEncoded
 @POST("/api/v2024/chong")
 Observable<BaseBean<List<SchoolCCBean>>> getChongSchools(@Field("unique_id") String token, @Field("page") int page,
                                                   @Field("sort") String sort, @Field("province") String province,
                                                   @Field("tab_type") int type, @Field("rec_type") int reType,
                                                   @Field("feature_name") String feture_name, @Field("nature_name") String nature_name,
                                                   @Field("major") String major, @Field("career") String career,
                                                   @Field("type_name") String typeName);




 /**
  * Posts the same field set as getWenSchools to the bao path. The argument named token is what
  * fills the unique_id field.
  */
 @FormUrlEncoded
 @POST("/api/v2024/bao")
 Observable<BaseBean<List<SchoolCCBean>>> getBaoSchools(@Field("unique_id") String token, @Field("page") int page,
                                                  @Field("sort") String sort, @Field("province") String province,
                                                  @Field("tab_type") int type, @Field("rec_type") int reType,
                                                  @Field("feature_name") String feture_name, @Field("nature_name") String nature_name,
                                                  @Field("type_name") String typeName);


 /**
  * The path has no leading slash, so Retrofit resolves it against the base URL's path. With a base
  * ending in /v/ this gives /v/api/v2024/chong_and_wen, while the leading-slash paths elsewhere
  * start at the host root. Here tab_type is a String, unlike the int tab_type of the separate list
  * queries.
  */
 @FormUrlEncoded
 @POST("api/v2024/chong_and_wen")
 Observable<BaseBean<List<SchoolCCBean>>> getChongAndWen(@Field("tab_type") String tab_type,@Field("unique_id") String token, @Field("page") int page);


 /**
  * Same field set as getBaoSchools, sent to the wen path.
  */
 @FormUrlEncoded
 @POST("/api/v2024/wen")
 Observable<BaseBean<List<SchoolCCBean>>> getWenSchools(@Field("unique_id") String token, @Field("page") int page,
                                                  @Field("sort") String sort, @Field("province") String province,
                                                  @Field("tab_type") int type, @Field("rec_type") int reType,
                                                  @Field("feature_name") String feture_name, @Field("nature_name") String nature_name,
                                                  @Field("type_name") String typeName);


 /**
  * Search counterpart of getChongAndWen, with the same relative-path resolution. search_name
  * carries the entered text.
  */
 @FormUrlEncoded
 @POST("api/v2024/chong_and_wen_search")
 Observable<BaseBean<List<SchoolCCBean>>> searchChongAndWen(
         @Field("tab_type") String tab_type,
         @Field("unique_id") String token,
         @Field("search_name") String search_name,
         @Field("page") int page);




 /**
  * Posts only sid and parses a list of StudentSourceBean.
  */
 @FormUrlEncoded
 @POST("/api/v2024/source")
 Observable<BaseBean<List<StudentSourceBean>>> getOpenMajors(@Field("sid") String sid);

 /**
  * Relative path, resolved under the base URL's path. Sends sid and unique_id and parses an
  * ExamBean.
  */
 @FormUrlEncoded
 @POST("api/v2024/android_evaluating")
 Observable<BaseBean<ExamBean>> getEvaluatingExam(@Field("sid") String sid, @Field("unique_id") String unique_id);

 /**
  * Parameterless POST whose data is read as HomeUpdataTimeBean.
  */
 @POST("/api/v4/version_text")
 Observable<BaseBean<HomeUpdataTimeBean>> getVersionText();

 /**
  * sc is added to the URL query string because it is a Query parameter, and no form body is built.
  * BaseBean is used raw, so its data carries no declared type.
  */
 @POST("/api/v1/set/user/video")
 Observable<BaseBean> setUserVideo(@Query("sc") String sc);

 /**
  * Posts id, province and kemu and receives the whole SchoolLineLimitBean.
  */
 @FormUrlEncoded
 @POST("/api/v2024/fenshuxian")
 Observable<BaseBean<SchoolLineLimitBean>> getScoreLimit(@Field("id") String token, @Field("province") String sort, @Field("kemu") String kemu);

 /**
  * The final int argument is the one sent as the page field. The String before it fills the local
  * field.
  */
 @FormUrlEncoded
 @POST("/api/v2024/score_line")
 Observable<BaseBean<HomeScoreLineBean>> getScoreLine(@Field("province") String id, @Field("nature_name") String kemu, @Field("local") String page, @Field("page") int sort);

 /**
  * Sends the device identifiers oaid, imei, android_id, mac and ua. Any of them passed as null is
  * left out of the form.
  */
 @FormUrlEncoded
 @POST("/api/v3/me")
 Observable<BaseBean<UserInfoBean>> getUserInfo(@Field("oaid") String oaid, @Field("imei") String imei, @Field("android_id") String android_id, @Field("mac") String mac, @Field("ua") String ua);

 /**
  * Relative path. Posts sid and lists SchoolYkDetailMajorBean rows.
  */
 @FormUrlEncoded
 @POST("api/v2024/get_school_major")
 Observable<BaseBean<List<SchoolYkDetailMajorBean>>> getSchoolMajors(@Field("sid") String sid );
 /**
  * Parameterless sibling of getIndexCenters and getIndexAuthorities, parsed as IndexDoubleBean
  * rows.
  */
 @POST("/api/v1/get_index_double")
 Observable<BaseBean<List<IndexDoubleBean>>> getIndexDoubles();

 /**
  * The spcode field is filled from the argument named token.
  */
 @FormUrlEncoded
 @POST("/api/v3/special_detail")
 Observable<BaseBean<MajorDetailsBean>> getMajorDetails(@Field("spcode") String token);

 /**
  * Posts major_id to the v1_1 majorDesc path and parses a MajorDetailBean.
  */
 @FormUrlEncoded
 @POST("/api/v1_1/majorDesc")
 Observable<BaseBean<MajorDetailBean>> getMajorDesc(@Field("major_id") String major_id);

 /**
  * status is sent as an int form field alongside unique_id.
  */
 @FormUrlEncoded
 @POST("/api/v3/user_order")
 Observable<BaseBean<List<UserOrderBean>>> getUserOrders(@Field("unique_id") String uniqueId, @Field("status") int status);

 /**
  * Data is a raw Gson JsonObject, as in buyGroupChance, buyVip and buyExpert, so callers read its
  * members by name themselves.
  */
 @FormUrlEncoded
 @POST("/api/v1/buy_chat")
 Observable<BaseBean<JsonObject>> buyChat(@Field("pay_type") int pay_type, @Field("vip_level") int vip_level,
                                    @Field("app_pay") int app_pay);

 /**
  * Like buyChat, but without a vip_level field.
  */
 @FormUrlEncoded
 @POST("/api/v3/buyGroupChance")
 Observable<BaseBean<JsonObject>> buyGroupChance(@Field("pay_type") int pay_type,  @Field("app_pay") int app_pay);

 /**
  * Parameterless list request parsed as IndexAuthorityBean rows.
  */
 @POST("/api/v1/get_index_authority")
 Observable<BaseBean<List<IndexAuthorityBean>>> getIndexAuthorities();

 /**
  * The map is the entire request body, serialized by the converter the Retrofit instance is built
  * with. Body cannot be combined with form encoding, so this method has neither Field parameters
  * nor FormUrlEncoded.
  */
 @POST("/api/v3/h5_buy_expert")
 Observable<BaseBean<PayBean>> buyExpertPay(@Body Map map);

 /**
  * Parameterless list of ExpertBean entries.
  */
 @POST("/api/v3/buy_expert_list")
 Observable<BaseBean<List<ExpertBean>>> getBuyExpertList();

 /**
  * Looks an order up by order_no plus an int order_type.
  */
 @FormUrlEncoded
 @POST("/api/v3/order_detail")
 Observable<BaseBean<OrderDetailBean>> getOrderDetail(@Field("order_no") String orderNo, @Field("order_type") int type);

 // 获取权威数据
 @FormUrlEncoded
 @POST("/api/v1/get_more_authority")
 Observable<BaseBean<SpecialSchoolDetailBean>> getMoreAuthoritySchools(@Field("type") int type);

 /**
  * Posts type to get_more_center. The result has the same SpecialSchoolDetailBean shape as the
  * authority and double lists.
  */
 @FormUrlEncoded
 @POST("/api/v1/get_more_center")
 Observable<BaseBean<SpecialSchoolDetailBean>> temporaryLogin(@Field("type") int type);

 /**
  * Same shape as getMoreAuthoritySchools, from the get_more_double path.
  */
 @FormUrlEncoded
 @POST("/api/v1/get_more_double")
 Observable<BaseBean<SpecialSchoolDetailBean>> getMoreDoubleSchools(@Field("type") int type);

 /**
  * The unique_id field is filled from the argument named oaid.
  */
 @FormUrlEncoded
 @POST("/api/v4/estimate_time")
 Observable<BaseBean<ToScorTimeBean>> estimateTime(@Field("unique_id") String oaid);

 /**
  * Sends three int fields, vip_level, pay_type and app_pay, in argument order.
  */
 @FormUrlEncoded
 @POST("/api/v3/buy_vip")
 Observable<BaseBean<JsonObject>> buyVip(@Field("vip_level") int pay_type, @Field("pay_type") int level,
                                   @Field("app_pay") int app_pay);

 /**
  * Score and rank travel as strings. p_name, subject, xuanke and score are the same field names
  * getPrecedence sends.
  */
 @FormUrlEncoded
 @POST("/api/v1_1/info_entry")
 Observable<BaseBean<UserInfoBean>> submitInfoEntry(@Field("device_no") String device_no, @Field("unique_id") String unique_id,
                                                @Field("p_name") String p_name, @Field("subject") String subject,
                                                @Field("xuanke") String xuanke, @Field("score") String score, @Field("rank") String rank, @Field("batch") String batch);

 /**
  * Shares the profession path with getProfessionLevels. This variant adds the profession field and
  * parses SearchProfessionBean rows instead of ProfessionLevelBean.
  */
 @FormUrlEncoded
 @POST("/api/v1/profession")
 Observable<BaseBean<List<SearchProfessionBean>>> searchProfessions(@Field("profession") String major_id);




 /**
  * The unique_id field is filled from the argument named oaid. The data is parsed as
  * UpdataShowBean.
  */
 @FormUrlEncoded
 @POST("/api/v4/index_version")
 Observable<BaseBean<UpdataShowBean>> getIndexVersion(@Field("unique_id") String oaid);


 /**
  * Posts the same seven field names as getSpecialDetail, to the career_detail path, and parses a
  * ProfessionDetailBean.
  */
 @FormUrlEncoded
 @POST("/api/v4/career_detail")
 Observable<BaseBean<ProfessionDetailBean>> getCareerDetail(@Field("id") String id,
                                                                       @Field("province") String province,
                                                                       @Field("page") int page,@Field("province_school") String province_school,@Field("type_name") String type_name,@Field("level_name") String level_name,@Field("is_special") String is_special);

 /**
  * Order status lookup by order_no. findChatOrder and findOrderV4 return the same QueryOrderBean
  * from other paths.
  */
 @FormUrlEncoded
 @POST("/api/v1/find_order")
 Observable<BaseBean<QueryOrderBean>> findOrder(@Field("order_no") String order_no);

 /**
  * year is sent as a String, so its formatting is left to the caller.
  */
 @FormUrlEncoded
 @POST("/api/v2024/zhaoshengjihua")
 Observable<BaseBean<SchoolEnrollmentPlanBean>> getEnrollmentPlan(@Field("id") String id,
                                                            @Field("province") String province,@Field("year") String year);

 /**
  * Parameterless. The data is a plain String.
  */
 @POST("/api/v3/randcode")
 Observable<BaseBean<String>> getRandCode();

 /**
  * Parameterless. The data is parsed as IpAddressBean.
  */
 @POST("/api/v1/ip_addr")
 Observable<BaseBean<IpAddressBean>> getIpAddress();

 /**
  * Posts province name, subject, xuanke and score, and parses the result as RankBean.
  */
 @FormUrlEncoded
 @POST("/api/v1/get_precedence")
 Observable<BaseBean<RankBean>> getPrecedence(@Field("p_name") String pName, @Field("subject") String subject,
                                        @Field("xuanke") String xuanke,@Field("score") String score);

 /**
  * 获取基本配置参数
  */
 @POST("/api/v1_1/getOnlineCfg")
 Observable<BaseBean<OnlineCfgBean>> getOnlineConfig();

 /** The same configuration with the settings the start stores in AppConfig (GuideActivity). */
 @POST("/api/v1_1/getOnlineCfg")
 Observable<BaseBean<Map<String, Object>>> getOnlineSettings();

 //科类接口
 @FormUrlEncoded
 @POST("/api/v1/level")
 Observable<BaseBean<List<AllMajorBean>>> getLevelMajors(@Field("level") String level);

 /**
  * The v4 counterpart of getLevelMajors adds spname and parses MajorBean rows instead of
  * AllMajorBean.
  */
 @FormUrlEncoded
 @POST("/api/v4/level")
 Observable<BaseBean<List<MajorBean>>> getLevelMajorsV4(@Field("level") String level,
                                                  @Field("spname") String type);

 //招生简章
 @FormUrlEncoded
 @POST("/api/v3/zsjz")
 Observable<BaseBean<List<RecruitBrochureBean>>> getMoreCenterSchools(@Field("id") String id);

 /**
  * @param phone 手机号码
  */
 @FormUrlEncoded
 @POST("/api/v1/send_code_new")
 Observable<BaseBean> sendSmsCode(@Field("phone_num") String phone, @Field("sc") String sc);


 /**
  * Raw BaseBean, so the search results have no declared data type.
  */
 @FormUrlEncoded
 @POST("/api/v1/search")
 Observable<BaseBean> search(@Field("keys") String keys, @Field("page") int page);


 /**
  * Parameterless list of JobToCollegesBean.
  */
 @POST("/api/v3/occupation_list")
 Observable<BaseBean<List<JobToCollegesBean>>> getOccupationList();

 /**
  * id goes in the query string of this POST rather than in a form body.
  */
 @POST("/api/v3/get_occupation_detail")
 Observable<BaseBean<JobToIntrouceBean>> getJobDetail(@Query("id") String id);

 //职业
 @FormUrlEncoded
 @POST("/api/v4/career")
 Observable<BaseBean<List<CareerBean>>> getCareers(@Field("type") String type,@Field("name") String name);

 // 提交adsId
 @FormUrlEncoded
 @POST("/api/v1_1/appads")
 Observable<BaseBean> reportAppAds(@Field("android_id") String android_id, @Field("imei") String imei,
                             @Field("oaid") String oaid,
                             @Field("conv_type") String type,
                             @Field("channel") String channel,
                             @Field("mac") String mac,
                             @Field("huawei_callback") String huawei_callback,
                             @Field("huawei_other") String huawei_other);

 /**
  * Parameterless banner list parsed as JuniorBanner rows.
  */
 @POST("/api/v1/junior_banner")
 Observable<BaseBean<List<JuniorBanner>>> getJuniorBanners();

 /**
  * Posts to the times path and parses ResidueNumBean.
  */
 @POST("/api/v1/times")
 Observable<BaseBean<ResidueNumBean>> getExperts();
 //专业分类列表
 @POST("/api/v1/profession")
 Observable<BaseBean<List<ProfessionLevelBean>>> getProfessionLevels();
 /**
  * 学校描述
  */
 @FormUrlEncoded
 @POST("/api/v1/schoolDesc")
 Observable<BaseBean<SchoolDetailBean>> getSchoolDesc(@Field("id") String id, @Field("unique_id") String oaid);

 /**
  * Paged by the int page field. Returns ExoInfoBean rows.
  */
 @FormUrlEncoded
 @POST("/api/v3/expert")
 Observable<BaseBean<List<ExoInfoBean>>> getBuyExperts(@Field("page") int page);

 //校友说列表
 @FormUrlEncoded
 @POST("/api/v1/xiaoyoushuo")
 Observable<BaseBean<List<SchoolCommentBean>>> getSchoolComments(
         @Field("id") String id,@Field("page") int page);

 /**
  * Every field is a String, and any null argument is omitted from the form.
  */
 @FormUrlEncoded
 @POST("/api/v3/entering_user")
 Observable<BaseBean> submitEnteringUser(@Field("name") String name,@Field("sex") String sex,@Field("order_demand") String order_demand,
                                   @Field("order_no") String order_no,@Field("phone") String phone,@Field("unique_id") String unique_id,@Field("word") String word);


 /**
  * Parameterless. The data is a plain String.
  */
 @POST("/api/v1/s_num")
 Observable<BaseBean<String>> getSNum();
 /**
  * The sid field is filled from the argument named s_num, with province alongside.
  */
 @FormUrlEncoded
 @POST("/api/v2024/openMajor")
 Observable<BaseBean<List<SchoolDetailMajorBean>>> getBalanceSchoolMajors(@Field("sid") String s_num, @Field("province") String province);

 /**
  * 进群信息列表
  */
 @POST("/api/v3/join_group_list")
 Observable<BaseBean<List<VipPlanInfo>>> getJoinGroupList();
 //查询是否进群
 @FormUrlEncoded
 @POST("/api/v3/checkIsJoinGroup")
 Observable<BaseBean<Integer>> checkJoinGroup(@Field("unique_id") int unique_id);
 /**
  * 获取会员信息
  */
 @POST("/api/v3/vip_list")
 Observable<BaseBean<List<VipPlanInfo>>> getVipList();
 //AI解读
 @FormUrlEncoded
 @POST("/api/v2/gk_gpt")
 Observable<BaseBean<List<EncyclopediaBean>>> getEncyclopedia(@Field("page") int page,
                                                      @Field("user_id") int user_id,
                                                      @Field("type") int type,
                                                      @Field("other_id") String other_id,
                                                      @Field("keyword") String keyword,
                                                      @Field("limit") int limit);



 /**
  * Sends the question and issue_id and returns a BKGptTask2Bean.
  */
 @FormUrlEncoded
 @POST("/api/v2/bk_gpt_task")
 Observable<BaseBean<BKGptTask2Bean>> createGptTask(@Field("question") String question,
                                               @Field("issue_id") int issue_id);


 /**
  * The major_id field is filled from the argument named token.
  */
 @FormUrlEncoded
 @POST("/api/v1_1/major1")
 Observable<BaseBean<HasMajorDetailBean>> getMajorDetail(@Field("major_id") String token);


 /**
  * Parameterless. The data is parsed as TjCopyBean.
  */
 @POST("/api/v4/tj_copy")
 Observable<BaseBean<TjCopyBean>> getTjCopy();










 /**
  * Sends sort and page to the v1_1 selectSpecial path.
  */
 @FormUrlEncoded
 @POST("/api/v1_1/selectSpecial")
 Observable<BaseBean<SelectMajorBean>> getSelectSpecial(@Field("sort") String sort, @Field("page") int page);

 /**
  * Parameterless. The data is parsed as SelctScreenBean.
  */
 @POST("/api/v2/school_type")
 Observable<BaseBean<SelctScreenBean>> getSchoolTypes();






 /**
  * Shares the EnrPlanBean data type with getEnrollmentScore but uses a different path.
  */
 @POST("/api/v3/enrollment_plan")
 Observable<BaseBean<EnrPlanBean>> getEnrollmentPlanSummary();
 /**
  * Same EnrPlanBean shape, from the enrollment_score path.
  */
 @POST("/api/v3/enrollment_score")
 Observable<BaseBean<EnrPlanBean>> getEnrollmentScore();





 /**
  * Parameterless list of RankingNavBean.
  */
 @POST("/api/v3/nav_list")
 Observable<BaseBean<List<RankingNavBean>>> getRankingNav();
 /**
  * Passes id as a query parameter on a POST.
  */
 @POST("/api/v3/rank")
 Observable<BaseBean<List<RankingBean>>> getRanking(@Query("id") String id);

 //获取座位号相关
 @FormUrlEncoded
 @POST("/api/v1/seating_option")
 Observable<BaseBean<SeatOptionBean>> getSeatOptions(@Field("unique_id") String unique_id);

 /**
  * Sends videoId, page_size and size as int form fields.
  */
 @FormUrlEncoded
 @POST("/api/v1/get_video_list")
 Observable<BaseBean<List<ExamVideoBean>>> getVideoList(@Field("videoId") int videoId, @Field("page_size") int page_size,
                                                  @Field("size") int size);


 /**
  * Both ids are ints. The data is untyped because BaseBean is raw.
  */
 @FormUrlEncoded
 @POST("/api/v1/get_video_feedback")
 Observable<BaseBean> submitVideoFeedback(@Field("user_id") int unique_id, @Field("video_id") int video_id);

 /**
  * Same two fields as submitVideoFeedback, sent to the zan path.
  */
 @FormUrlEncoded
 @POST("/api/v1/get_video_zan")
 Observable<BaseBean> likeVideo(@Field("user_id") int unique_id, @Field("video_id") int video_id);

 /**
  * sc travels in the query string, as in setUserVideo.
  */
 @POST("/api/v1/get_video_look")
 Observable<BaseBean> recordVideoLook(@Query("sc") String sc);

 /**
  * Sends an int type field and a String token field.
  */
 @FormUrlEncoded
 @POST("/api/v1/first_kaoshi_analysis")
 Observable<BaseBean<ExamAnalysisBean>> getExamAnalysis(@Field("type") int unique_id, @Field("token") String video_id);


 /**
  * Posts five String fields: unique_id, year, km, level and my_score.
  */
 @FormUrlEncoded
 @POST("/api/v1/seating")
 Observable<BaseBean<SeatBean>> getSeatInfo(@Field("unique_id") String unique_id, @Field("year") String school_id, @Field("km") String year,
                                      @Field("level") String km, @Field("my_score") String level);

 /**
  * The data is a raw List, so its elements carry no declared type.
  */
 @FormUrlEncoded
 @POST("/api/v1/give")
 Observable<BaseBean<List>> giveItem(@Field("unique_id") String id);

 /**
  * 省份的批次
  */
 @FormUrlEncoded
 @POST("http://app.example/api/v1/province_batch")
 Observable<BaseBean<BatchBean>> getProvinceBatch(@Field("unique_id") String id, @Field("year") String year,
                                            @Field("province") String province);

 /**
  * unique_id and sid are ints here, while year, tb_sn_code and spcode are strings.
  */
 @FormUrlEncoded
 @POST("/api/v2024/get_spid")
 Observable<BaseBean<SpidBean>> getSpid(@Field("unique_id") int unique_id, @Field("sid") int sid, @Field("spname") String spname,
                                  @Field("year") String year,@Field("tb_sn_code") String tb_sn_code,@Field("spcode") String spcode );

 //新闻
 @FormUrlEncoded
 @POST("/api/v1/news")
 Observable<BaseBean<RecruitBrochureDetailBean>> getNewsDetail(@Field("id") String id);


 /**
  * Reads the stored VoluteerBean for a unique_id.
  */
 @FormUrlEncoded
 @POST("/api/v1/volunteer")
 Observable<BaseBean<VoluteerBean>> getVolunteer(@Field("unique_id") String unique_id);
 /**
  * The volunteer data is sent as a single string field, so the caller serialises it first. The
  * response has the same VoluteerBean shape as getVolunteer.
  */
 @FormUrlEncoded
 @POST("/api/v1/volunteer_add")
 Observable<BaseBean<VoluteerBean>> addVolunteer(@Field("unique_id") String unique_id, @Field("volunteer") String volunteer);

 //专业分类列表
 @FormUrlEncoded
 @POST("/api/v3/levels")
 Observable<BaseBean<List<MajorBean>>> getMajorLevels(@Field("batch_name") String token,
                                                               @Field("level") int sid, @Field("special") String nature_name);

 /**
  * The first field name contains a hyphen, version-name, which Retrofit sends exactly as written.
  */
 @FormUrlEncoded
 @POST("/api/v4/zj_config")
 Observable<BaseBean<List<NumConfigBean>>> getStudentSources(@Field("version-name") String unique_id, @Field("product_id") String school_id);


 /**
  * Paged by page, and filtered by spcode and province.
  */
 @FormUrlEncoded
 @POST("/api/v4/get_major_schools")
 Observable<BaseBean<MajorToCollegesBean>> getMajorSchools(@Field("page") int page,@Field("spcode") String specode, @Field("province") String province);


 /**
  * The art_exam field is absent here. That is the only difference from isEntering, which posts to
  * the same school path.
  */
 @FormUrlEncoded
 @POST("/api/v4/school")
 Observable<BaseBean<List<SchoolInfoBean>>> getSchoolListPaged(@Field("area") String area, @Field("level") String level,@Field("type") String type,@Field("tese") String tese,@Field("page") int page );

 /**
  * Same school path and fields as getSchoolListPaged plus the int art_exam.
  */
 @FormUrlEncoded
 @POST("/api/v4/school")
 Observable<BaseBean<List<SchoolInfoBean>>> isEntering(@Field("area") String area, @Field("level") String level,@Field("type") String type,@Field("tese") String tese,@Field("page") int page, @Field("art_exam") int art_exam);
 /**
  * The unique_id field is filled from the argument named oaid.
  */
 @FormUrlEncoded
 @POST("/api/v3/is_entering")
 Observable<BaseBean<IsNoInfoZjOrderBean>> getIsNoInfoZj(@Field("unique_id") String oaid);

 /**
  * Sends unique_id and schoolId and parses a TestAdmissionProbabilityBean.
  */
 @FormUrlEncoded
 @POST("/api/v4/evaluating")
 Observable<BaseBean<TestAdmissionProbabilityBean>> getTestAdmissionProbabilityBean(@Field("unique_id") String oaid, @Field("schoolId") String schoolId);

 /**
  * Sends type and unique_id as ints and the login_token, wxopenid, unionid, phonenumber and
  * phonecode fields as strings. Nulls are omitted.
  */
 @FormUrlEncoded
 @POST("/api/v3/login")
 Observable<BaseBean<UserInfoBean>> login(@Field("type") int type, @Field("unique_id") int  wx_openid, @Field("login_token") String unionid,
                                    @Field("wxopenid") String name, @Field("unionid") String head_img_url, @Field("phonenumber") String phone,@Field("phonecode") String phonecode);


 /**
  * Same field set as getCareerDetail, to the v4 special_detail path.
  */
 @FormUrlEncoded
 @POST("/api/v4/special_detail")
 Observable<BaseBean<SpecialDetailBean>> getSpecialDetail(@Field("id") String id,
                                                                       @Field("province") String province,
                                                                       @Field("page") int page,
                                                                       @Field("province_school") String province_school,
                                                                       @Field("type_name") String type_name,
                                                                       @Field("level_name") String level_name,
                                                                       @Field("is_special") String is_special);

 /**
  * Posts device_no, ua and oaid to temporary_login and parses a UserInfoBean.
  */
 @FormUrlEncoded
 @POST("/api/v1/temporary_login")
 Observable<BaseBean<UserInfoBean>> getSchoolList(@Field("device_no") String url, @Field("ua") String unique_id, @Field("oaid") String phone);


 /**
  * The only GET here. Both values go in the query string, and the data is a String.
  */
 @GET("/api/v2024/customer_service_url")
 Observable<BaseBean<String>> getCustomerServiceUrl(@Query("unique_id") int unique_id, @Query("package_name") String package_name);


 //查询支付结果
 @FormUrlEncoded
 @POST("/api/v3/find_chat_order")
 Observable<BaseBean<QueryOrderBean>> findChatOrder(@Field("order_no") String order_no);

 /**
  * The int fields pay_type, order_demand, app_pay and level are sent as decimal text.
  */
 @FormUrlEncoded
 @POST("/api/v4/a_buy_expert")
 Observable<BaseBean<JsonObject>> buyExpert(@Field("pay_type") int pay_type, @Field("order_demand") int unique_id,
                                               @Field("app_pay") int app_pay, @Field("level") int  level);


 /**
  * v4 order lookup returning the same QueryOrderBean as findOrder.
  */
 @FormUrlEncoded
 @POST("/api/v4/a_find_order")
 Observable<BaseBean<QueryOrderBean>> findOrderV4(@Field("order_no") String order_no);


 /**
  * unique_id is an int here, unlike the String form used by most other methods.
  */
 @FormUrlEncoded
 @POST("/api/v2024/evaluating_show_judge")
 Observable<BaseBean<EvaluatingShowBean>> evaluatingShow(@Field("unique_id") int unique_id);

 /**
  * Returns the same BKGptTask2Bean as createGptTask and additionally sends a task_id string.
  */
 @FormUrlEncoded
 @POST("/api/v2/bk_gpt_write")
 Observable<BaseBean<BKGptTask2Bean>> bkGptWrite(@Field("question") String question,@Field("task_id") String task_id,@Field("issue_id") int issue_id);



 // 艺术统考
 @FormUrlEncoded
 @POST("/api/v1/art_score")
 Observable<BaseBean<ArtScoreBean>> artScore(@Field("province") String province, @Field("zy_score") int zy_score, @Field("wh_score") int wh_score);


 /**
  * Event report with six String fields, any of them omitted when null. The reply is untyped raw
  * BaseBean.
  */
 @FormUrlEncoded
 @POST("/api/v2/statistics")
 Observable<BaseBean> reportStatistics(@Field("unique_id") String unique_id, @Field("pagename") String pagename,
                                 @Field("type") String type, @Field("event_name") String event_name,
                                 @Field("event_content") String event_content, @Field("oaid") String oaid);
}
