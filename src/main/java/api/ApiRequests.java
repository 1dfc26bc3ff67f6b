/*
 * Builds each server request the app makes and hands it to ApiClient.request. Every method picks
 * one ApiClient.getService() call, fills its arguments and passes the caller's ResultCallback
 * through together with a short Chinese label. Some arguments come from shared state rather than
 * from parameters: the logged-in user from LoginManager, the "um_oaid" value in MMKV, device and
 * version details from AppUtils, and the filter selections saved through SPUtils under
 * "sel_screen_flag1" and "sel_screen_flag2". The class keeps no state of its own, so its methods
 * can be called in any order. The methods that use a user id do need LoginManager to already hold
 * the user.
 */
package api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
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
import com.alvabex.treasy.bean.ScreenBean;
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
import com.tencent.mmkv.MMKV;

import app.config.AppConfig;
import app.config.LoginManager;
import app.util.AppGalleryChannel;
import app.util.AppUtils;
import app.util.CipherUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * API请求工具类
 */
public class ApiRequests {

  /** 获取志愿表 */
  public static void getVolunteerForm(Context context, ResultCallback<BaseBean<VoluteerBean>> callback) {
    // The volunteer form is keyed by the logged-in user's numeric id, sent as a string. getId is
    // read straight from LoginManager's user info, so this must only run once that info has been
    // set.
    int userId = LoginManager.getInstance().getUserInfo().getId();
    ApiClient.request(context, ApiClient.getService().getVolunteer(String.valueOf(userId)), callback, "获取志愿表");
  }

  /** 更新志愿表 */
  public static void updateVolunteerForm(
      Context context, String formData, ResultCallback<BaseBean<VoluteerBean>> callback) {
    // formData goes to the server unchanged next to the current user's id. The reply comes back as
    // the same VoluteerBean type that getVolunteerForm reads, so a screen can show the saved form
    // from either call.
    int id = LoginManager.getInstance().getUserInfo().getId();
    ApiClient.request(
        context, ApiClient.getService().addVolunteer(String.valueOf(id), formData), callback, "更新志愿表");
  }

  /** 获取更多权威院校 */
  public static void getMoreAuthorityColleges(
      Context context, int page, ResultCallback<BaseBean<SpecialSchoolDetailBean>> callback) {
    // page is passed through with no bounds check. SpecialSchoolDetailBean is also the result type
    // of getMoreCentralColleges and getMoreDoubleHighColleges, so one parser serves all three
    // paged lists.
    ApiClient.request(context, ApiClient.getService().getMoreAuthoritySchools(page), callback, "获取权威更多院校");
  }

  /** 获取首页分数线 */
  public static void getHomeScoreLine(
      Context context,
      String province,
      String examinationSiteCode,
      String batch,
      int batchType,
      ResultCallback<BaseBean<HomeScoreLineBean>> callback) {
    // The four filter values reach getScoreLine in the order they are declared, with no defaults
    // or trimming. An empty or mismatched code is sent to the server as it is.
    ApiClient.request(
        context,
        ApiClient.getService().getScoreLine(province, examinationSiteCode, batch, batchType),
        callback,
        "获取首页分数线");
  }

  /** 获取学校详情开设专业 */
  public static void getSchoolOpenMajors(
      Context context,
      String school_code,
      ResultCallback<BaseBean<List<SchoolYkDetailMajorBean>>> callback) {
    ApiClient.request(
        context, ApiClient.getService().getSchoolMajors(school_code), callback, "获取学校详情开设专业");
  }

  /** 获取权威院校 */
  public static void getAuthorityColleges(
      Context context, ResultCallback<BaseBean<List<IndexAuthorityBean>>> callback) {
    ApiClient.request(context, ApiClient.getService().getIndexAuthorities(), callback, "获取权威院校");
  }

  /** 获取专家订单列表 */
  public static void getExpertOrderList(
      Context context, int currentPage, ResultCallback<BaseBean<List<UserOrderBean>>> callback) {
    // This call authenticates with the session token instead of the user id. currentPage is passed
    // straight through as the page to fetch.
    String token = LoginManager.getInstance().getToken();
    ApiClient.request(
        context, ApiClient.getService().getUserOrders(token, currentPage), callback, "获取专家订单列表");
  }

  /** 获取中央院校 */
  public static void getCentralColleges(
      Context context, ResultCallback<BaseBean<List<IndexCenterBean>>> callback) {
    ApiClient.request(context, ApiClient.getService().getIndexCenters(), callback, "获取中央院校");
  }

  /** 专家价格套餐 */
  public static void getExpertPriceSetMeal(
      Context context, String mealId, String type, ResultCallback<BaseBean<List<NumConfigBean>>> callback) {
    // mealId and type are forwarded unchanged, and the result is read as a list of NumConfigBean
    // price entries.
    ApiClient.request(
        context, ApiClient.getService().getStudentSources(mealId, type), callback, "专家价格套餐");
  }

  /** 获取双高院校 */
  public static void getDoubleHighColleges(
      Context context, ResultCallback<BaseBean<List<IndexDoubleBean>>> callback) {
    ApiClient.request(context, ApiClient.getService().getIndexDoubles(), callback, "获取双高院校");
  }

  /** 专家支付 */
  public static void expertPay(
      Context context, Map<String, Object> params, ResultCallback<BaseBean<PayBean>> callback) {
    // The params map goes to buyExpertPay exactly as the caller built it. Every payment field must
    // already be present in the map, because nothing is added or checked here.
    ApiClient.request(context, ApiClient.getService().buyExpertPay(params), callback, "专家支付");
  }

  /** 获取更新按钮展示信息 */
  public static void getUpdateButtonInfo(
      Context context, ResultCallback<BaseBean<UpdataShowBean>> callback) {
    // The current user's id is turned into a string before it is sent, as in the other id-based
    // lookups here.
    int id = LoginManager.getInstance().getUserInfo().getId();
    ApiClient.request(
        context,
        ApiClient.getService().getIndexVersion(String.valueOf(id)),
        callback,
        "获取更新按钮展示信息");
  }

  /** 点赞视频 */
  public static void likeVideo(
      Context context, int videoId, ResultCallback<BaseBean> callback) {
    // Both the user id and videoId are sent as ints, not as strings as in getVolunteerForm. Any
    // change to the service signature has to keep that.
    int id = LoginManager.getInstance().getUserInfo().getId();
    ApiClient.request(context, ApiClient.getService().likeVideo(id,videoId), callback,"点赞视频");
  }

  /** 获取IP地址 */
  public static void getIpAddress(Context context, ResultCallback<BaseBean<IpAddressBean>> callback) {
    // No parameters and no user context are needed, so this call can run before login.
    ApiClient.request(context, ApiClient.getService().getIpAddress(), callback, "获取ip地址");
  }

  /** 用户登录 */
  public static void login(
      Context context,
      int deviceRead,
      int checkCodeType,
      String phoneNum,
      String smsCode,
      String openId,
      String oaid,
      String registrationTerminal,
      ResultCallback<BaseBean<UserInfoBean>> callback) {
    // The seven values reach the service in their declared order. Several are adjacent Strings
    // (phoneNum, smsCode, openId, oaid, registrationTerminal), so swapping two at a call site
    // still compiles but sends the wrong fields. No user info is read here, because this call is
    // what produces a UserInfoBean.
    ApiClient.request(
        context,
        ApiClient.getService()
            .login(
                deviceRead,
                checkCodeType,
                phoneNum,
                smsCode,
                openId,
                oaid,
                registrationTerminal),
        callback,
        "登录");
  }

  /** 获取客服链接信息 */
  public static void getCustomerServiceLink(
      Context context, ResultCallback<BaseBean<IsNoInfoZjOrderBean>> callback) {
    // Keyed by the current user's id as a string. getCustomerServiceLinkByDevice reaches a
    // different service method that takes the id as an int and returns a plain String.
    int id = LoginManager.getInstance().getUserInfo().getId();
    ApiClient.request(
        context,
        ApiClient.getService().getIsNoInfoZj(String.valueOf(id)),
        callback,
        "获取客服链接信息");
  }

  /** 查询订单结果 */
  public static void queryOrderResult(
      Context context, String orderNo, ResultCallback<BaseBean<QueryOrderBean>> callback) {
    // Checks one order by its number through findOrder. checkOrderPaid and checkOrderStatus reach
    // findOrderV4 and findChatOrder instead, so pick the one that matches the order kind.
    ApiClient.request(context, ApiClient.getService().findOrder(orderNo), callback, "查询订单结果");
  }

  /** 获取初中Banner列表 */
  public static void getJuniorBanners(
      Context context, ResultCallback<BaseBean<List<JuniorBanner>>> callback) {
    // Needs no parameters or user state and returns the full banner list in one response.
    ApiClient.request(context, ApiClient.getService().getJuniorBanners(), callback, "获取新闻详情");
  }

  /** 获取新闻详情 */
  public static void getNewsDetail(
      Context context,
      int id,
      String author,
      String newsStatus,
      ResultCallback<BaseBean> callback) {
    // Sends the current user's id together with the given id to submitVideoFeedback. The callback
    // receives an untyped BaseBean, so callers read any payload themselves.
    int userId = LoginManager.getInstance().getUserInfo().getId();
    ApiClient.request(context, ApiClient.getService().submitVideoFeedback(userId, id), callback, "获取新闻详情");
  }

  /** 专业推荐学校 */
  public static void getMajorRecommendColleges(
      Context context,
      int recommendLevel,
      String majorName,
      ResultCallback<BaseBean<MajorToCollegesBean>> callback) {
    // The user info is null-checked here, unlike in the methods that call getId directly. When no
    // user is present the province falls back to an empty string.
    UserInfoBean user = LoginManager.getInstance().getUserInfo();
    String province = user != null ? user.getProvince() : "";
    // recommendLevel and majorName come from the caller. Only the province is taken from the
    // logged-in user.
    ApiClient.request(
        context,
        ApiClient.getService().getMajorSchools(recommendLevel, majorName, province),
        callback,
        "专业推荐学校");
  }

  /** 获取保底院校列表 */
  public static void getSafetyColleges(
      Context context,
      int chooseType,
      String aimesting,
      String zhuanYeProvince,
      int flag,
      int bkType,
      String information,
      ResultCallback<BaseBean<List<SchoolCCBean>>> callback) {
    // The sort label is turned into a code: "按招生人数降序" (enrollment count, descending) becomes "3",
    // "按招生人数升序" (ascending) becomes "4", and any other label becomes an empty string. aimesting
    // must not be null, because equals is called on it.
    String aimestingType = "";
    if (aimesting.equals("按招生人数降序")) {
      aimestingType = "3";
    } else if (aimesting.equals("按招生人数升序")) {
      aimestingType = "4";
    }
    // The nationwide label "全国" is sent as an empty province. Any other value, such as a single
    // province name, passes through unchanged.
    String zhuanYe = zhuanYeProvince.equals("全国") ? "" : zhuanYeProvince;
    // getId is read directly, so this method expects a logged-in user, unlike
    // getMajorRecommendColleges.
    int userId = LoginManager.getInstance().getUserInfo().getId();

    // Appending "" leaves the buffer empty. The length check further down relies on an empty
    // buffer when nothing is selected, so the parameter becomes "" rather than a trimmed fragment.
    StringBuffer planFilterStringBuffer = new StringBuffer();
    planFilterStringBuffer.append("");

    StringBuffer subjectFilterStringBuffer = new StringBuffer();
    subjectFilterStringBuffer.append("");

    // 拼接已选中的筛选项，以逗号分隔
    if (!SPUtils.getInstance().getString("sel_screen_flag1").isEmpty()) {
      // SPUtils returns an empty string for a key that was never saved, so the guard above skips
      // parsing then. Otherwise the stored JSON array is read back as ScreenBean objects through a
      // TypeToken, so Gson builds ScreenBean elements instead of maps.
      ArrayList<ScreenBean> subjectFilterList =
          (ArrayList<ScreenBean>)
              GsonUtils.fromJson(
                  SPUtils.getInstance().getString("sel_screen_flag1"), new TypeToken<ArrayList<ScreenBean>>() {}.getType());
      for (int i = 0; i < subjectFilterList.size(); i++) {
        ScreenBean filterBean = subjectFilterList.get(i);
        // Only entries whose isScrrenFlag is true are kept, and each is followed by a comma. For
        // example, selections A (on), B (off) and C (on) give "A,C,".
        if (filterBean.isScrrenFlag()) {
          subjectFilterStringBuffer.append(filterBean.getScreenName());
          subjectFilterStringBuffer.append(",");
        }
      }
    }

    // The second saved selection feeds the plan filter, while "sel_screen_flag1" above feeds the
    // subject filter. Swapping the keys would swap the two request parameters.
    if (!SPUtils.getInstance().getString("sel_screen_flag2").isEmpty()) {
      ArrayList<ScreenBean> planFilterList =
          (ArrayList<ScreenBean>)
              GsonUtils.fromJson(
                  SPUtils.getInstance().getString("sel_screen_flag2"), new TypeToken<ArrayList<ScreenBean>>() {}.getType());
      for (int i = 0; i < planFilterList.size(); i++) {
        ScreenBean filterBean = planFilterList.get(i);
        if (filterBean.isScrrenFlag()) {
          planFilterStringBuffer.append(filterBean.getScreenName());
          if (planFilterList.size() > 0) {
            planFilterStringBuffer.append(",");
          }
        }
      }
    }

    String planFilterParam = "";
    String subjectFilterParam = "";
    // substring drops the last character, which is the trailing comma: "A,C," becomes "A,C". The
    // length guard keeps an empty buffer from reaching substring(0, -1), which would throw.
    if (planFilterStringBuffer.toString().length() > 0) {
      planFilterParam =
          planFilterStringBuffer.toString().substring(0, planFilterStringBuffer.toString().length() - 1);
    }
    if (subjectFilterStringBuffer.toString().length() > 0) {
      subjectFilterParam =
          subjectFilterStringBuffer.toString().substring(0, subjectFilterStringBuffer.toString().length() - 1);
    }

    // The subject filter is sent before the plan filter. The two are built in the opposite order
    // above, so keep the argument order when editing. information and the numeric flags pass
    // through unchanged.
    ApiClient.request(
        context,
        ApiClient.getService()
            .getBaoSchools(
                String.valueOf(userId),
                chooseType,
                aimestingType,
                zhuanYe,
                flag,
                bkType,
                subjectFilterParam,
                planFilterParam,
                information),
        callback,
        "获取保底院校列表");
  }

  /** 获取专家信息列表 */
  public static void getExpertInfoList(
      Context context, int pageNum, ResultCallback<BaseBean<List<ExoInfoBean>>> callback) {
    ApiClient.request(context, ApiClient.getService().getBuyExperts(pageNum), callback, "获取专家信息列表");
  }

  /** 获取专业详情 */
  public static void getMajorDetail(
      Context context, String majorCode, ResultCallback<BaseBean<MajorDetailBean>> callback) {
    ApiClient.request(context, ApiClient.getService().getMajorDesc(majorCode), callback, "获取专业详情");
  }

  /** 获取冲刺、专业优先或职业优先院校列表 */
  public static void getCollegeListByPriority(
      Context context,
      int batchType,
      String sortType,
      String province,
      int filterType,  // 1:冲刺  2:专业优先  其他:职业优先
      int batch,
      String majorName,
      String isCC,
      String isAiChat,
      int planIdentifier,
      ResultCallback<BaseBean<List<SchoolCCBean>>> callback) {
    // This is the same label-to-code mapping as getSafetyColleges: descending enrollment gives
    // "3", ascending gives "4", anything else gives "". sortType must be non-null.
    String sortParam = "";
    if (sortType.equals("按招生人数降序")) {
      sortParam = "3";
    } else if (sortType.equals("按招生人数升序")) {
      sortParam = "4";
    }
    int id = LoginManager.getInstance().getUserInfo().getId();
    // Both buffers start empty, so an empty selection produces empty filter parameters after the
    // trim below.
    StringBuffer planFilterStringBuffer = new StringBuffer();
    planFilterStringBuffer.append("");
    StringBuffer subjectFilterStringBuffer = new StringBuffer();
    subjectFilterStringBuffer.append("");

    // 拼接已选中的筛选项，以逗号分隔
    if (!SPUtils.getInstance().getString("sel_screen_flag1").isEmpty()) {
      // A missing key yields "" from SPUtils and skips this block. A saved value is parsed as a
      // ScreenBean list.
      ArrayList<ScreenBean> subjectFilterList =
          (ArrayList<ScreenBean>)
              GsonUtils.fromJson(
                  SPUtils.getInstance().getString("sel_screen_flag1"), new TypeToken<ArrayList<ScreenBean>>() {}.getType());
      for (int i = 0; i < subjectFilterList.size(); i++) {
        ScreenBean filterBean = subjectFilterList.get(i);
        // Every selected screen name is appended with a comma after it. The final comma is removed
        // further down.
        if (filterBean.isScrrenFlag()) {
          subjectFilterStringBuffer.append(filterBean.getScreenName());
          subjectFilterStringBuffer.append(",");
        }
      }
    }

    // The "sel_screen_flag2" selections become the plan filter, mirroring getSafetyColleges.
    if (!SPUtils.getInstance().getString("sel_screen_flag2").isEmpty()) {
      ArrayList<ScreenBean> planFilterList =
          (ArrayList<ScreenBean>)
              GsonUtils.fromJson(
                  SPUtils.getInstance().getString("sel_screen_flag2"), new TypeToken<ArrayList<ScreenBean>>() {}.getType());
      for (int i = 0; i < planFilterList.size(); i++) {
        ScreenBean filterBean = planFilterList.get(i);
        if (filterBean.isScrrenFlag()) {
          planFilterStringBuffer.append(filterBean.getScreenName());
          if (planFilterList.size() > 0) {
            planFilterStringBuffer.append(",");
          }
        }
      }
    }

    String planFilterParam = "";
    String subjectFilterParam = "";
    // Cutting the last character removes the trailing comma, so selections X and Y give "X,Y". An
    // empty buffer is left as "".
    if (planFilterStringBuffer.toString().length() > 0) {
      planFilterParam =
          planFilterStringBuffer.toString().substring(0, planFilterStringBuffer.toString().length() - 1);
    }
    if (subjectFilterStringBuffer.toString().length() > 0) {
      subjectFilterParam =
          subjectFilterStringBuffer.toString().substring(0, subjectFilterStringBuffer.toString().length() - 1);
    }
    // Logs filterType, province and isAiChat at error level on every call, before any branch is
    // taken.
    Log.e(filterType + "参TAG=========", province + "---------" + isAiChat);
    // filterType is both the branch selector and a value sent to the server. Each branch fills a
    // different set of the string slots and sends the rest as "": 1 sends province and isAiChat, 2
    // sends majorName, and any other value sends isCC. The filters, sort code and user id are the
    // same in all three.
    if (1 == filterType) {
      // 冲刺院校时传递省份参数
      ApiClient.request(
          context,
          ApiClient.getService()
              .getChongSchools(
                  String.valueOf(id),
                  batchType,
                  sortParam,
                  province,
                  filterType,
                  batch,
                  subjectFilterParam,
                  planFilterParam,
                  "",
                  "",
                  isAiChat),
          callback,
          "获取冲刺院校列表");
    } else if (2 == filterType) {
      // 专业优先时不传递省份参数
      ApiClient.request(
          context,
          ApiClient.getService()
              .getChongSchools(
                  String.valueOf(id),
                  batchType,
                  sortParam,
                  "",
                  filterType,
                  batch,
                  subjectFilterParam,
                  planFilterParam,
                  majorName,
                  "",
                  ""),
          callback,
          "获取专业优先列表");
    } else {
      // 职业优先时不传递省份参数
      ApiClient.request(
          context,
          ApiClient.getService()
              .getChongSchools(
                  String.valueOf(id),
                  batchType,
                  sortParam,
                  "",
                  filterType,
                  batch,
                  subjectFilterParam,
                  planFilterParam,
                  "",
                  isCC,
                  ""),
          callback,
          "获取职业优先列表");
    }
  }

  /** 专业详情 */
  public static void getMajorDetails(
      Context context, String majorCode, ResultCallback<BaseBean<MajorDetailsBean>> callback) {
    // Returns the full MajorDetailsBean for a major code. hasMajorDetail is the lighter check for
    // whether such a record exists.
    ApiClient.request(context, ApiClient.getService().getMajorDetails(majorCode), callback, "专业详情");
  }

  /** 获取是否有专业详情 */
  public static void hasMajorDetail(
      Context context, String majorCode, ResultCallback<BaseBean<HasMajorDetailBean>> callback) {
    // The names cross over: this method calls the service's getMajorDetail, while this class's own
    // getMajorDetail calls getMajorDesc.
    ApiClient.request(context, ApiClient.getService().getMajorDetail(majorCode), callback, "获取是否有专业详情");
  }

  /** 获取专业集合 */
  public static void getMajorList(
      Context context,
      String code,
      int level,
      String name,
      ResultCallback<BaseBean<List<MajorBean>>> callback) {
    // code, level and name go to getMajorLevels unchanged. An empty name is sent as it is.
    ApiClient.request(context, ApiClient.getService().getMajorLevels(code, level, name), callback, "获取专业集合");
  }

  /** 获取稳妥院校列表 */
  public static void getStableColleges(
      Context context,
      int chType,
      String chooseType,
      String province,
      int year,
      int lqType,
      String information,
      ResultCallback<BaseBean<List<SchoolCCBean>>> callback) {
    // This is the sort-code mapping shared with getSafetyColleges: "3" for descending enrollment,
    // "4" for ascending, "" otherwise.
    String aimestingType = "";
    if (chooseType.equals("按招生人数降序")) {
      aimestingType = "3";
    } else if (chooseType.equals("按招生人数升序")) {
      aimestingType = "4";
    }
    // As in getSafetyColleges, the nationwide label "全国" is sent as an empty province.
    String zhuanYe = province.equals("全国") ? "" : province;
    int userId = LoginManager.getInstance().getUserInfo().getId();
    StringBuffer planFilterStringBuffer = new StringBuffer();
    planFilterStringBuffer.append("");
    // A new StringBuffer is already empty, so this buffer behaves the same as the ones seeded with
    // "" in the sibling methods.
    StringBuffer subjectFilterStringBuffer = new StringBuffer();
    // 拼接已选中的筛选项，以逗号分隔
    if (!SPUtils.getInstance().getString("sel_screen_flag1").isEmpty()) {
      // The subject selections are read from "sel_screen_flag1" only when that key holds a
      // non-empty value.
      ArrayList<ScreenBean> subjectFilterList =
          (ArrayList<ScreenBean>)
              GsonUtils.fromJson(
                  SPUtils.getInstance().getString("sel_screen_flag1"), new TypeToken<ArrayList<ScreenBean>>() {}.getType());
      for (int i = 0; i < subjectFilterList.size(); i++) {
        ScreenBean filterBean = subjectFilterList.get(i);
        // A comma follows each selected name, and the trailing one is trimmed below.
        if (filterBean.isScrrenFlag()) {
          subjectFilterStringBuffer.append(filterBean.getScreenName());
          subjectFilterStringBuffer.append(",");
        }
      }
    }

    // The plan selections come from "sel_screen_flag2", parsed the same way.
    if (!SPUtils.getInstance().getString("sel_screen_flag2").isEmpty()) {
      ArrayList<ScreenBean> planFilterList =
          (ArrayList<ScreenBean>)
              GsonUtils.fromJson(
                  SPUtils.getInstance().getString("sel_screen_flag2"), new TypeToken<ArrayList<ScreenBean>>() {}.getType());
      for (int i = 0; i < planFilterList.size(); i++) {
        ScreenBean filterBean = planFilterList.get(i);
        if (filterBean.isScrrenFlag()) {
          planFilterStringBuffer.append(filterBean.getScreenName());
          if (planFilterList.size() > 0) {
            planFilterStringBuffer.append(",");
          }
        }
      }
    }

    String planFilterParam = "";
    String subjectFilterParam = "";
    // The last character is removed only when something was appended, so "P," becomes "P" and an
    // empty buffer stays "".
    if (planFilterStringBuffer.toString().length() > 0) {
      planFilterParam =
          planFilterStringBuffer.toString().substring(0, planFilterStringBuffer.toString().length() - 1);
    }
    if (subjectFilterStringBuffer.toString().length() > 0) {
      subjectFilterParam =
          subjectFilterStringBuffer.toString().substring(0, subjectFilterStringBuffer.toString().length() - 1);
    }
    // getWenSchools takes year and lqType where getBaoSchools takes flag and bkType. The filter
    // order is still subject first, then plan.
    ApiClient.request(
        context,
        ApiClient.getService()
            .getWenSchools(
                String.valueOf(userId),
                chType,
                aimestingType,
                zhuanYe,
                year,
                lqType,
                subjectFilterParam,
                planFilterParam,
                information),
        callback,
        "获取稳妥院校列表");
  }

  /** 搜索全部 */
  public static void searchAll(
      Context context,
      String code,
      int page,
      int user_id,
      ResultCallback<BaseBean<SearchResultAllBean>> callback) {
    // In the search family the caller supplies user_id, rather than this class reading it from
    // LoginManager. code, page and user_id go through in that order.
    ApiClient.request(context, ApiClient.getService().searchOverall(code, page, user_id), callback, "搜索全部");
  }

  /** 搜索学校 */
  public static void searchSchools(
      Context context,
      String code,
      int page,
      int user_id,
      ResultCallback<BaseBean<List<SearchResultAllBean.SchoolsBean>>> callback) {
    // Uses the same argument triple as searchAll but returns only the school list, paged by page.
    ApiClient.request(context, ApiClient.getService().searchOverallSchools(code, page, user_id), callback, "搜索学校");
  }

  /** 搜索专业 */
  public static void searchMajors(
      Context context,
      String code,
      int page,
      int user_id,
      ResultCallback<BaseBean<List<SearchResultAllBean.MajorBean>>> callback) {
    // Same triple, returning only the major results.
    ApiClient.request(context, ApiClient.getService().searchOverallMajors(code, page, user_id), callback, "搜索专业");
  }

  /** 搜索职业 */
  public static void searchCareers(
      Context context,
      String code,
      int page,
      int user_id,
      ResultCallback<BaseBean<List<SearchResultAllBean.CareerBean>>> callback) {
    // Same triple, returning only the career results.
    ApiClient.request(context, ApiClient.getService().searchOverallCareers(code, page, user_id), callback, "搜索职业");
  }

  /** 搜索职业 */
  public static void searchProfessions(
      Context context, String keyword, ResultCallback<BaseBean<List<SearchProfessionBean>>> callback) {
    // Takes just a keyword, with no paging or user id. It returns SearchProfessionBean entries
    // rather than the CareerBean entries from searchCareers.
    ApiClient.request(context, ApiClient.getService().searchProfessions(keyword), callback, "搜索职业");
  }

  /** 获取中央更多院校 */
  public static void getMoreCentralColleges(
      Context context, int page, ResultCallback<BaseBean<SpecialSchoolDetailBean>> callback) {
    // The service method for this paged list is temporaryLogin. It takes only page and returns a
    // SpecialSchoolDetailBean.
    ApiClient.request(context, ApiClient.getService().temporaryLogin(page), callback, "获取中央更多院校");
  }

  /** 获取双高更多院校 */
  public static void getMoreDoubleHighColleges(
      Context context, int page, ResultCallback<BaseBean<SpecialSchoolDetailBean>> callback) {
    // Paged like getMoreAuthorityColleges, through getMoreDoubleSchools.
    ApiClient.request(
        context, ApiClient.getService().getMoreDoubleSchools(page), callback, "获取双高更多院校");
  }

  /** 排行榜导航 */
  public static void getRankingNav(Context context, ResultCallback<BaseBean<List<RankingNavBean>>> callback) {
    // Needs no parameters. getRankingItems fetches the entries for one of the returned navigation
    // codes.
    ApiClient.request(context, ApiClient.getService().getRankingNav(), callback, "排行榜导航");
  }

  /** 获取职业分类 */
  public static void getProfessionMajors(
      Context context, String code, String zsCode, ResultCallback<BaseBean<List<MajorBean>>> callback) {
    // code and zsCode are passed unchanged to getLevelMajorsV4.
    ApiClient.request(context, ApiClient.getService().getLevelMajorsV4(code, zsCode), callback, "获取职业分类");
  }

  /** 埋点上报 */
  public static void trackEvent(
      Context context, String type, String typeId, String pageName, String time,
      ResultCallback<BaseBean> callback) {
    // The user id is sent as a string alongside the event fields. time is a caller-formatted
    // string, passed on as it is.
    int userId = LoginManager.getInstance().getUserInfo().getId();
    // decodeString returns the default "oaid" when "um_oaid" has never been stored, so the server
    // always receives a non-empty value even before that id is saved.
    String oaid = MMKV.defaultMMKV().decodeString("um_oaid", "oaid");
    ApiClient.request(
        context,
        ApiClient.getService()
            .reportStatistics(String.valueOf(userId), type, typeId, pageName, time, oaid),
        callback,
        "数据埋点");
  }

  /** 获取职业列表 */
  public static void getProfessionList(
      Context context, ResultCallback<BaseBean<List<JobToCollegesBean>>> callback) {
    // Needs no parameters and returns the whole list at once.
    ApiClient.request(context, ApiClient.getService().getOccupationList(), callback, "职业列表");
  }

  /** 发送验证码 */
  public static void sendVerificationCode(
      Context context, String phoneNum, ResultCallback<BaseBean> callback) {
    // The phone number joined with AppConfig.SIGN_KEY is passed through
    // CipherUtil.encryptWithRandomKey and sent as a second field next to the plain number. The
    // server therefore gets both the number and an encrypted value derived from it.
    ApiClient.request(
        context,
        ApiClient.getService().sendSmsCode(phoneNum, CipherUtil.encryptWithRandomKey(phoneNum + AppConfig.SIGN_KEY)),
        callback,
        "发送验证码");
  }

  /** 专家支付配置 */
  public static void getExpertPayConfig(
      Context context, ResultCallback<BaseBean<OnlineCfgBean>> callback) {
    // Needs no user or parameters and returns one OnlineCfgBean.
    ApiClient.request(context, ApiClient.getService().getOnlineConfig(), callback, "专家支付配置");
  }

  /** 排行榜导航 */
  public static void getRankingList(
      Context context, String code, ResultCallback<BaseBean<List>> callback) {
    // The result is typed as a raw List, so callers have to cast the elements themselves. code is
    // forwarded to giveItem.
    ApiClient.request(context, ApiClient.getService().giveItem(code), callback, "排行榜导航");
  }

  /** 获取订单详情 */
  public static void getOrderDetail(
      Context context,
      String orderNo,
      int orderType,
      ResultCallback<BaseBean<OrderDetailBean>> callback) {
    // orderType is sent with orderNo, so the same number is looked up within the given type.
    ApiClient.request(context, ApiClient.getService().getOrderDetail(orderNo, orderType), callback, "获取订单详情");
  }

  /** 专家上传用户信息 */
  public static void uploadExpertUserInfo(
      Context context,
      String name,
      String phone,
      String email,
      String reserve1,
      String reserve2,
      String reserve3,
      String expertProduct,
      ResultCallback<BaseBean> callback) {
    // The seven strings reach submitEnteringUser in their declared order, including the three
    // reserve slots. Adjacent strings must not be swapped at call sites.
    ApiClient.request(
        context,
        ApiClient.getService()
            .submitEnteringUser(
                name, phone, email, reserve1, reserve2, reserve3, expertProduct),
        callback,
        "专家上传用户信息");
  }

  /** 统计 */
  public static void reportAppStats(
      Context context, String type, ResultCallback<BaseBean> callback) {
    // The oaid falls back to the literal "oaid" when no value is stored in MMKV.
    String oaid = MMKV.defaultMMKV().decodeString("um_oaid", "oaid");
    // The channel callback id and the track info are both read from AppGalleryChannel for the same
    // fixed package name. The track info is sent with an "hw" prefix.
    String hwChannel = AppGalleryChannel.getInstance(context).getCallbackId("com.alvabex.gaokao");
    String appId = AppGalleryChannel.getInstance(context).getTrackInfo("com.alvabex.gaokao");
    // The device id, version name, channel and model are read at call time, so each report carries
    // the current values. type is the only field the caller provides.
    ApiClient.request(
        context,
        ApiClient.getService()
            .reportAppAds(
                AppUtils.getDeviceId(),
                AppUtils.getVersionName(),
                oaid,
                type,
                AppUtils.getChannel(),
                com.blankj.utilcode.util.DeviceUtils.getModel(),
                hwChannel,
                "hw"+appId),
        callback,
        "app统计");
  }

  /** 职业介绍 */
  public static void getProfessionIntro(
      Context context, String code, ResultCallback<BaseBean<JobToIntrouceBean>> callback) {
    // code goes straight to getJobDetail, and the result is one JobToIntrouceBean.
    ApiClient.request(context, ApiClient.getService().getJobDetail(code), callback, "职业介绍");
  }

  /** 设备号登录 */
  public static void loginByDevice(
      Context context, String token, ResultCallback<BaseBean<UserInfoBean>> callback) {
    // The same MMKV fallback applies: a missing oaid is sent as "oaid".
    String oaid = MMKV.defaultMMKV().decodeString("um_oaid", "oaid");
    // System.getProperty returns null when "http.agent" is not set. That null is passed on as it
    // is.
    String agent = System.getProperty("http.agent");
    // The caller supplies the token. Device login needs no LoginManager state, so it can run
    // before any user is loaded.
    ApiClient.request(context, ApiClient.getService().getSchoolList(token, agent, oaid), callback, "设备号登录");
  }

  /** 获取专家列表 */
  public static void getExpertList(
      Context context, ResultCallback<BaseBean<List<ExpertBean>>> callback) {
    // Needs no parameters.
    ApiClient.request(context, ApiClient.getService().getBuyExpertList(), callback, "获取专家列表");
  }

  /** 职业详情 */
  public static void getProfessionDetail(
      Context context,
      String code,
      String xkCode,
      String province,
      String type,
      String zsCode,
      int current,
      ResultCallback<BaseBean<ProfessionDetailBean>> callback) {
    // current is declared last but sent third, between xkCode and province. The final argument is
    // fixed to "", whereas getSpecialDetail sends "1" in the same slot.
    ApiClient.request(
        context,
        ApiClient.getService().getCareerDetail(code, xkCode, current, province, type, zsCode, ""),
        callback,
        "获取职业详情");
  }

  /** 测试录取率 */
  public static void getAdmissionProbability(
      Context context, String score, String rank, ResultCallback<BaseBean<TestAdmissionProbabilityBean>> callback) {
    // score and rank are strings, passed through unchanged.
    ApiClient.request(
        context, ApiClient.getService().getTestAdmissionProbabilityBean(score, rank), callback, "测试录取率");
  }

  /** 微信群支付 */
  public static void wechatGroupPay(
      Context context,
      int payWayState,
      int orderId,
      ResultCallback<BaseBean<JsonObject>> callback) {
    // Both ints are forwarded, and the payment data comes back as a raw Gson JsonObject for the
    // caller to read.
    ApiClient.request(context, ApiClient.getService().buyGroupChance(payWayState, orderId), callback, "微信群支付");
  }

  /** 获取职业库层级 */
  public static void getProfessionLevels(
      Context context, ResultCallback<BaseBean<List<ProfessionLevelBean>>> callback) {
    // Needs no parameters.
    ApiClient.request(context, ApiClient.getService().getProfessionLevels(), callback, "获取职业库层级");
  }

  /** 上报用户观看视频记录 */
  public static void recordUserVideoView(Context context, int videoId) {
    // The video id and the current user id are packed into a JSON body. A put failure is only
    // printed, so the request is still sent with whatever fields were added.
    JSONObject obj = new JSONObject();
    try {
      obj.put("video_id", videoId);
      obj.put("user_id", LoginManager.getInstance().getUserInfo().getId());
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The JSON text is encrypted with a random key before sending, and the ciphertext is logged.
    String dejson = CipherUtil.encryptWithRandomKey(obj.toString());
    LogUtils.e(dejson);
    // Callers get no callback. Success and failure only write a log line, so nothing in the UI
    // reacts to this report.
    ApiClient.request(
        context,
        ApiClient.getService().setUserVideo(dejson),
        new ResultCallback<BaseBean>() {
          @Override
          public void onSuccess(BaseBean response) {
            LogUtils.e("userLookVideoRecord onSuccess");
          }
          @Override
          public void onError(ApiException e) {
            LogUtils.e("userLookVideoRecord onFail");
          }
        },
        "用户观看记录");
  }

  /** 获取学校分数线 */
  public static void getSchoolScoreLine(
      Context context, int chType, int chooseType, int code, ResultCallback<BaseBean<JsonObject>> callback) {
    // The three ints go to buyVip in their declared order, and the result is a raw JsonObject.
    ApiClient.request(
        context, ApiClient.getService().buyVip(chType, chooseType, code), callback, "获取学校分数线");
  }

  /** 根据分数选科获取省份位次 */
  public static void getProvinceRankByScore(
      Context context,
      String score,
      String examinationSiteCode,
      String type,
      String batch,
      ResultCallback<BaseBean<RankBean>> callback) {
    // All four values are strings, sent in declared order: score, site code, type, batch.
    ApiClient.request(
        context,
        ApiClient.getService().getPrecedence(score, examinationSiteCode, type, batch),
        callback,
        "根据分数选科获取省份位次");
  }

  /** 统计高考视频观看 */
  public static void recordExamVideoView(Context context, int videoId) {
    // Builds the same encrypted video-id and user-id payload as recordUserVideoView. A put failure
    // is printed and the send still happens.
    JSONObject obj = new JSONObject();
    try {
      obj.put("video_id", videoId);
      obj.put("user_id", LoginManager.getInstance().getUserInfo().getId());
    } catch (Exception e) {
      e.printStackTrace();
    }
    String dejson = CipherUtil.encryptWithRandomKey(obj.toString());
    LogUtils.e(dejson);
    // Both callbacks are empty, so any outcome of this report is silently ignored.
    ApiClient.request(
        context,
        ApiClient.getService().recordVideoLook(dejson),
        new ResultCallback<BaseBean>() {
          @Override
          public void onSuccess(BaseBean response) {}
          @Override
          public void onError(ApiException e) {}
        },
        "高考视频观看统计");
  }

  /** 查询微信群支付是否成功 */
  public static void checkWechatPayResult(
      Context context, ResultCallback<BaseBean<Integer>> callback) {
    // The result is a boxed Integer inside BaseBean. The user id is sent as an int.
    int id = LoginManager.getInstance().getUserInfo().getId();
    ApiClient.request(context, ApiClient.getService().checkJoinGroup(id), callback, "微信群支付是否成功");
  }

  /** 获取排行榜 */
  public static void getRankingItems(
      Context context, int code, ResultCallback<BaseBean<List<RankingBean>>> callback) {
    // code + "" turns the int into its decimal string, so 12 is sent as "12".
    ApiClient.request(context, ApiClient.getService().getRanking(code + ""), callback, "排行榜导航");
  }

  /** 综合搜索 */
  public static void comprehensiveSearch(
      Context context, String keyword, int code, ResultCallback<BaseBean> callback) {
    // The result is an untyped BaseBean, so callers read the payload shape themselves.
    ApiClient.request(context, ApiClient.getService().search(keyword, code), callback, "综合搜索");
  }

  /** 根据分数查询推荐院校 */
  public static void getRecommendSchoolCount(
      Context context,
      String province,
      int chType,
      int chooseType,
      ResultCallback<BaseBean<RecommendSchoolNumBean>> callback) {
    // province and the two int choices go through in order.
    ApiClient.request(
        context,
        ApiClient.getService().getRecommendSchoolNum(province, chType, chooseType),
        callback,
        "根据分数查询推荐院校");
  }

  /** 编辑用户信息 */
  public static void editUserInfo(
      Context context,
      String openId,
      String userName,
      String registrationTerminal,
      String gender,
      String wechatNumber,
      String bdMobile,
      String yxCardno,
      String yxEmail,
      ResultCallback<BaseBean<UserInfoBean>> callback) {
    // Eight strings reach submitInfoEntry in their declared order. Any of them may be empty, since
    // nothing is checked here.
    ApiClient.request(
        context,
        ApiClient.getService()
            .submitInfoEntry(
                openId,
                userName,
                registrationTerminal,
                gender,
                wechatNumber,
                bdMobile,
                yxCardno,
                yxEmail),
        callback,
        "编辑用户信息");
  }

  /** 获取学校招生简章 */
  public static void getSchoolBrochureDetail(
      Context context, String brochureId, ResultCallback<BaseBean<RecruitBrochureDetailBean>> callback) {
    // brochureId is sent through the service's getNewsDetail method.
    ApiClient.request(
        context, ApiClient.getService().getNewsDetail(brochureId), callback, "获取学校招生简章");
  }

  /** 查询订单是否成功 */
  public static void checkOrderStatus(
      Context context, String orderDetailsId, ResultCallback<BaseBean<QueryOrderBean>> callback) {
    // Looks up by order-details id through findChatOrder, which is different from the order-number
    // lookups.
    ApiClient.request(
        context, ApiClient.getService().findChatOrder(orderDetailsId), callback, "查询订单是否成功");
  }

  /** 根据学校id获取学校招生简章 */
  public static void getSchoolBrochures(
      Context context, String professionalId, ResultCallback<BaseBean<List<RecruitBrochureBean>>> callback) {
    // professionalId is sent to getMoreCenterSchools, and the result is read as a brochure list.
    ApiClient.request(
        context,
        ApiClient.getService().getMoreCenterSchools(professionalId),
        callback,
        "根据学校id获取学校招生简章");
  }

  /** 查询订单是否成功 */
  public static void checkOrderPaid(
      Context context, String orderNo, ResultCallback<BaseBean<QueryOrderBean>> callback) {
    // The same QueryOrderBean result as queryOrderResult, but through findOrderV4.
    ApiClient.request(context, ApiClient.getService().findOrderV4(orderNo), callback, "查询订单是否成功");
  }

  /** 获取考情分析剩余次数 */
  public static void getAnalysisRemainingCount(
      Context context, ResultCallback<BaseBean<ResidueNumBean>> callback) {
    // Needs no parameters. The service resolves the remaining count without a user id from this
    // side.
    ApiClient.request(
        context, ApiClient.getService().getExperts(), callback, "获取考情分析剩余次数");
  }

  /** 院校筛选类型 */
  public static void getCollegeFilterTypes(
      Context context, String type, int id, ResultCallback<BaseBean<WikiAnswerBean>> callback) {
    // type and id are forwarded, and the result is read as a WikiAnswerBean.
    ApiClient.request(context, ApiClient.getService().askSearchGpt(type, id), callback, "获取院校筛选类型");
  }

  /** 购买分析次数 */
  public static void getAnalysisPurchaseCount(
      Context context, ResultCallback<BaseBean<String>> callback) {
    // The server returns the count as a String.
    ApiClient.request(context, ApiClient.getService().getSNum(), callback, "购买分析次数");
  }

  /** 按层级获取全部专业 */
  public static void comprehensiveSearchMajors(
      Context context, String pageIndex, ResultCallback<BaseBean<List<AllMajorBean>>> callback) {
    JSONObject obj = new JSONObject();
    try {
      obj.put("level", pageIndex);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // pageIndex is sent as the level string, exactly as given. The JSONObject built above is not
    // part of the request.
    ApiClient.request(context, ApiClient.getService().getLevelMajors(pageIndex), callback, "综合搜索");
  }

  /** 根据学校id获取学校校友说 */
  public static void getSchoolAlumniComments(
      Context context,
      String professionalId,
      int page,
      ResultCallback<BaseBean<List<SchoolCommentBean>>> callback) {
    // professionalId and page go through, so each page of comments is requested separately.
    ApiClient.request(
        context,
        ApiClient.getService().getSchoolComments(professionalId, page),
        callback,
        "根据学校id获取学校校友说");
  }

  /** 艺考计算综合分 */
  public static void calcArtScore(
      Context context,
      String province,
      Integer theoryScore,
      Integer artScore,
      ResultCallback<BaseBean<ArtScoreBean>> callback) {
    // The theory and art scores are boxed Integers, sent after province in that order.
    ApiClient.request(
        context, ApiClient.getService().artScore(province, theoryScore, artScore), callback, "艺考计算综合分");
  }

  /** 根据id获取学校详细信息 */
  public static void getSchoolDetail(
      Context context, String schoolId, ResultCallback<BaseBean<SchoolDetailBean>> callback) {
    // The school detail is requested with the current user's id as a string next to the school id.
    int id = LoginManager.getInstance().getUserInfo().getId();
    ApiClient.request(
        context,
        ApiClient.getService().getSchoolDesc(schoolId, String.valueOf(id)),
        callback,
        "根据id获取学校详细信息");
  }

  /** 省控线 */
  public static void getProvinceControlLine(
      Context context,
      String examinationSiteCode,
      String type,
      String score,
      ResultCallback<BaseBean<BatchBean>> callback) {
    // Arguments are sent in the order site code, type, score, which differs from
    // getProvinceRankByScore, where score comes first.
    ApiClient.request(
        context, ApiClient.getService().getProvinceBatch(examinationSiteCode, type, score), callback, "省控线");
  }

  /** 获取学校详情开设专业 */
  public static void getSchoolOpenMajorsByCode(
      Context context,
      String code,
      String province,
      ResultCallback<BaseBean<List<SchoolDetailMajorBean>>> callback) {
    // code and province go to getBalanceSchoolMajors. getSchoolOpenMajors takes only a school code
    // and returns a different bean type.
    ApiClient.request(
        context, ApiClient.getService().getBalanceSchoolMajors(code, province), callback, "获取学校详情开设专业");
  }

  /** 请求回答轮询 */
  public static void pollAnswers(
      Context context,
      int page,
      int count,
      int level,
      String careerCode,
      String keyword,
      int type,
      ResultCallback<BaseBean<List<EncyclopediaBean>>> callback) {
    // Each call makes one request. Any repeated polling has to come from the caller calling again
    // with the next page.
    ApiClient.request(
        context,
        ApiClient.getService().getEncyclopedia(page, count, level, careerCode, keyword, type),
        callback,
        "请求回答轮询");
  }

  /** 获取学校分数线 */
  public static void getSchoolScoreLimit(
      Context context,
      String chooseType,
      String examinationSiteCode,
      String type,
      ResultCallback<BaseBean<SchoolLineLimitBean>> callback) {
    // chooseType, site code and type are forwarded as strings in that order.
    ApiClient.request(
        context,
        ApiClient.getService().getScoreLimit(chooseType, examinationSiteCode, type),
        callback,
        "获取学校分数线");
  }

  /** 请求问题答案 */
  public static void requestAnswerTask(
      Context context,
      String question,
      int id,
      ResultCallback<BaseBean<BKGptTask2Bean>> callback) {
    // Creates an answer task from the question and id. requestAnswerWrite returns the same bean
    // type and also takes a token.
    ApiClient.request(context, ApiClient.getService().createGptTask(question, id), callback, "请求问题答案");
  }

  /** 获取2023学校分数线 */
  public static void getSchoolScoreLimitList(
      Context context,
      String code,
      String type,
      ResultCallback<BaseBean<List<SchoolLineLimitBean.DataBean>>> callback) {
    // code and type go to getZjConfig, and the result is a list of SchoolLineLimitBean.DataBean
    // rows.
    ApiClient.request(
        context, ApiClient.getService().getZjConfig(code, type), callback, "获取2023学校分数线");
  }

  /** 请求问题答案 */
  public static void requestAnswerWrite(
      Context context,
      String question,
      String token,
      int id,
      ResultCallback<BaseBean<BKGptTask2Bean>> callback) {
    // The caller supplies the token, which is sent between question and id.
    ApiClient.request(
        context, ApiClient.getService().bkGptWrite(question, token, id), callback, "请求问题答案");
  }

  /** 获取学校详情招生计划 */
  public static void getSchoolEnrollmentPlan(
      Context context,
      String type,
      String schoolCode,
      String province,
      ResultCallback<BaseBean<SchoolEnrollmentPlanBean>> callback) {
    // Arguments go in the order type, school code, province.
    ApiClient.request(
        context,
        ApiClient.getService().getEnrollmentPlan(type, schoolCode, province),
        callback,
        "获取学校详情招生计划");
  }

  /** 购买分析次数 */
  public static void purchaseAnalysisCount(
      Context context,
      int payway,
      int analysis_count,
      int pay_type,
      ResultCallback<BaseBean<JsonObject>> callback) {
    // The order is payway, count, pay_type. purchaseAnalysisTimes takes the count first and adds a
    // user id, so the two are not interchangeable.
    ApiClient.request(
        context,
        ApiClient.getService().buyChat(payway, analysis_count, pay_type),
        callback,
        "购买分析次数");
  }

  /** 根据条件筛选学校 */
  public static void filterSchools(
      Context context,
      String examination_site_code,
      String score,
      String type,
      String lqType,
      int page,
      ResultCallback<BaseBean<List<SchoolInfoBean>>> callback) {
    // All filters are strings except page, and they go through in declared order.
    ApiClient.request(
        context,
        ApiClient.getService()
            .getSchoolListPaged(examination_site_code, score, type, lqType, page),
        callback,
        "根据条件筛选学校");
  }

  /** 购买分析次数 */
  public static void purchaseAnalysisTimes(
      Context context,
      int analysisCount,
      int payWay,
      int payType,
      int userId,
      ResultCallback<BaseBean<JsonObject>> callback) {
    // The caller supplies userId here instead of LoginManager. The order is count, pay way, pay
    // type, user id.
    ApiClient.request(
        context,
        ApiClient.getService().buyExpert(analysisCount, payWay, payType, userId),
        callback,
        "购买分析次数");
  }

  /** 艺考大学列表 */
  public static void getArtExamColleges(
      Context context,
      String remarks,
      String score,
      String type,
      String lqType,
      int id,
      ResultCallback<BaseBean<List<SchoolInfoBean>>> callback) {
    // A fixed 1 is added after the caller's values as the last argument to isEntering.
    ApiClient.request(
        context,
        ApiClient.getService().isEntering(remarks, score, type, lqType, id, 1),
        callback,
        "艺考大学列表");
  }

  /** 获取职业分类 */
  public static void getCareerCategories(
      Context context,
      String code,
      String zsCode,
      ResultCallback<BaseBean<List<CareerBean>>> callback) {
    // code and zsCode are forwarded to getCareers, and the result is CareerBean entries, not
    // MajorBean entries as in getProfessionMajors.
    ApiClient.request(context, ApiClient.getService().getCareers(code, zsCode), callback, "获取职业分类");
  }

  /** 一分一段表 */
  public static void getEnrollChance(
      Context context,
      String spid,
      String qzType,
      String lx,
      String kl,
      String province,
      ResultCallback<BaseBean<SeatBean>> callback) {
    // The five strings go to getSeatInfo in declared order, with spid first.
    ApiClient.request(
        context, ApiClient.getService().getSeatInfo(spid, qzType, lx, kl, province), callback, "一分一段表");
  }

  /** 一分一段的筛选条件 */
  public static void getScoreRankFilters(
      Context context, ResultCallback<BaseBean<SeatOptionBean>> callback) {
    // The filter options are requested for the current user's id as a string.
    int id = LoginManager.getInstance().getUserInfo().getId();
    ApiClient.request(
        context, ApiClient.getService().getSeatOptions(String.valueOf(id)), callback, "一分一段的筛选条件");
  }

  /** 获取选择专业集合 */
  public static void getSelectMajorSet(
      Context context, String name, int id, ResultCallback<BaseBean<SelectMajorBean>> callback) {
    // name and id go through unchanged.
    ApiClient.request(context, ApiClient.getService().getSelectSpecial(name, id), callback, "获取选择专业集合");
  }

  /** 录取概率 */
  public static void getEnrollProbability(
      Context context, String schoolCode, int type, ResultCallback<BaseBean<List<SchoolCCBean>>> callback) {
    // "" + id turns the user id into a string, placed between the school code and type.
    int id = LoginManager.getInstance().getUserInfo().getId();
    ApiClient.request(
        context, ApiClient.getService().getChongAndWen(schoolCode, "" + id, type), callback, "录取概率");
  }

  /** 录取概率查询 */
  public static void queryEnrollChance(
      Context context,
      String imgUrl,
      String sfz,
      int xkType,
      ResultCallback<BaseBean<List<SchoolCCBean>>> callback) {
    // The user id is converted with id + "" and sent second, after imgUrl.
    int id = LoginManager.getInstance().getUserInfo().getId();
    ApiClient.request(
        context, ApiClient.getService().searchChongAndWen(imgUrl, id+"", sfz, xkType), callback, "录取概率查询");
  }

  /** 获取客服链接信息 */
  public static void getCustomerServiceLinkByDevice(
      Context context, ResultCallback<BaseBean<String>> callback) {
    // The user id is sent as an int, and the app's package name comes from a separate call. Both
    // are read at call time.
    int id = LoginManager.getInstance().getUserInfo().getId();
    String packageName = com.blankj.utilcode.util.AppUtils.getAppPackageName();
    ApiClient.request(
        context, ApiClient.getService().getCustomerServiceUrl(id, packageName), callback, "获取客服链接信息");
  }


  /** 获取院校筛选类型 */
  public static void getCollegeFilterOptions(
      Context context, ResultCallback<BaseBean<SelctScreenBean>> callback) {
    // Needs no parameters and returns one SelctScreenBean.
    ApiClient.request(context, ApiClient.getService().getSchoolTypes(), callback, "获取院校筛选类型");
  }

  /** 获取榜单学校集合 */
  public static void getRankingSchoolSet(
      Context context, ResultCallback<BaseBean<EnrPlanBean>> callback) {
    // Returns an EnrPlanBean from the plan summary endpoint.
    ApiClient.request(context, ApiClient.getService().getEnrollmentPlanSummary(), callback, "获取榜单学校集合");
  }

  /**
   * Uses the same callback type and label as getRankingSchoolSet but calls getEnrollmentScore
   * instead of getEnrollmentPlanSummary.
   */
  public static void getSchoolRankingSet(
      Context context, ResultCallback<BaseBean<EnrPlanBean>> callback) {
    ApiClient.request(context, ApiClient.getService().getEnrollmentScore(), callback, "获取榜单学校集合");
  }

  /** 获取专业详情 */
  public static void getSpecialDetail(
      Context context,
      String code,
      String xkCode,
      String province,
      String type,
      String zsCode,
      int current,
      ResultCallback<BaseBean<SpecialDetailBean>> callback) {
    // current is sent third, as in getProfessionDetail, but the final argument here is "1" instead
    // of "".
    ApiClient.request(
        context,
        ApiClient.getService().getSpecialDetail(code, xkCode, current, province, type, zsCode, "1"),
        callback,
        "获取专业详情");
  }

  /** 获取 spid */
  public static void getSpid(
      Context context,
      int qfType,
      String spid,
      String schoolCode,
      String examinationSiteCode,
      String qz_type,
      ResultCallback<BaseBean<SpidBean>> callback) {
    // The current user id is sent first as an int, followed by the caller's five values.
    int id = LoginManager.getInstance().getUserInfo().getId();
    ApiClient.request(
        context,
        ApiClient.getService()
            .getSpid(id, qfType, spid, schoolCode, examinationSiteCode, qz_type),
        callback,
        "获取spid");
  }

  /** 考情分析 */
  public static void getExamAnalysisResult(
      Context context, String token, ResultCallback<BaseBean<ExamBean>> callback) {
    // The caller supplies the token, and the user id is added as a string.
    int id = LoginManager.getInstance().getUserInfo().getId();
    ApiClient.request(
        context, ApiClient.getService().getEvaluatingExam(token, String.valueOf(id)), callback, "考情分析");
  }

  /** 获取学生来源 */
  public static void getStudentSources(
      Context context, String type, ResultCallback<BaseBean<List<StudentSourceBean>>> callback) {
    // type goes to getOpenMajors, and the result is a StudentSourceBean list.
    ApiClient.request(context, ApiClient.getService().getOpenMajors(type), callback, "获取学生来源");
  }

  /** 考情分析免费次数 */
  public static void getExamAnalysisFreeCount(
      Context context, ResultCallback<BaseBean<EvaluatingShowBean>> callback) {
    // The user id is sent as an int here, unlike the string form in getExamAnalysisResult.
    int id = LoginManager.getInstance().getUserInfo().getId();
    ApiClient.request(
        context, ApiClient.getService().evaluatingShow(id), callback, "考情分析免费次数");
  }

  /** 获取推荐文案 */
  public static void getRecommendTjCopy(
      Context context, ResultCallback<BaseBean<TjCopyBean>> callback) {
    // Needs no parameters.
    ApiClient.request(context, ApiClient.getService().getTjCopy(), callback, "获取推荐文案");
  }

  /** 获取微信群配置 */
  public static void getWechatGroupConfig(
      Context context, ResultCallback<BaseBean<List<VipPlanInfo>>> callback) {
    // Returns VipPlanInfo entries, the same type as getVipList, but from getJoinGroupList.
    ApiClient.request(context, ApiClient.getService().getJoinGroupList(), callback, "获取微信群配置");
  }

  /** 获取vip列表 */
  public static void getVipList(
      Context context, ResultCallback<BaseBean<List<VipPlanInfo>>> callback) {
    // Needs no parameters.
    ApiClient.request(context, ApiClient.getService().getVipList(), callback, "获取VIP列表");
  }

  /** 获取H5Code */
  public static void getH5Code(
      Context context, ResultCallback<BaseBean<String>> callback) {
    // The code comes back as a plain String from getRandCode.
    ApiClient.request(context, ApiClient.getService().getRandCode(), callback, "获取H5Code");
  }

  /** 获取高考视频 */
  public static void getExamVideos(
      Context context,
      int type_id,
      int page,
      int user_id,
      ResultCallback<BaseBean<List<ExamVideoBean>>> callback) {
    // type_id, page and user_id come from the caller. No LoginManager state is read.
    ApiClient.request(
        context, ApiClient.getService().getVideoList(type_id, page, user_id), callback, "获取高考视频");
  }

  /** 查询订单是否成功 */
  public static void checkOrderSuccess(
      Context context, ResultCallback<BaseBean<ToScorTimeBean>> callback) {
    // Despite the label, this calls estimateTime with the user id as a string and returns a
    // ToScorTimeBean.
    int id = LoginManager.getInstance().getUserInfo().getId();
    ApiClient.request(
        context, ApiClient.getService().estimateTime(String.valueOf(id)), callback, "查询订单是否成功");
  }

  /** 获取用户信息 */
  public static void getUserInfoByToken(
      Context context, ResultCallback<BaseBean<UserInfoBean>> callback) {
    // When "um_oaid" is missing, the oaid is sent as the default "oaid".
    String oaid = MMKV.defaultMMKV().decodeString("um_oaid", "oaid");
    String mIdentif = AppUtils.getDeviceId();
    String appVersionName = AppUtils.getVersionName();
    // The version code is turned into a string by appending "".
    String appVersionCode = AppUtils.getVersionCode() + "";
    // "http.agent" may be null if the property is not set. It is forwarded as it is.
    String agent = System.getProperty("http.agent");
    ApiClient.request(
        context,
        ApiClient.getService()
            .getUserInfo(
                oaid,
                mIdentif,
                appVersionName,
                appVersionCode,
                agent),
        callback,
        "根据token获取用户信息");
  }

  /** 考情分析 */
  public static void getExamAnalysis(
      Context context, int user_id, ResultCallback<BaseBean<ExamAnalysisBean>> callback) {
    // TextUtils.isEmpty treats both null and "" as empty, so uid is never null: a missing id
    // becomes "".
    String uid =
        TextUtils.isEmpty(LoginManager.getInstance().getUserId())
            ? ""
            : LoginManager.getInstance().getUserId();
    // Sends both the caller's int user_id and the string uid from LoginManager. The two can differ
    // if the caller passes another id.
    ApiClient.request(context, ApiClient.getService().getExamAnalysis(user_id, uid), callback, "考情分析");
  }

  /** 获取首页推荐文案 */
  public static void getRecommendText(
      Context context, ResultCallback<BaseBean<HomeUpdataTimeBean>> callback) {
    // Needs no parameters and returns one HomeUpdataTimeBean.
    ApiClient.request(context, ApiClient.getService().getVersionText(), callback, "获取推荐文案");
  }
}
