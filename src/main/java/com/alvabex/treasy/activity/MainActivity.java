/*
 * Hosts the main screen with bottom tabs. initParams builds one fragment and one tab entry per
 * MainTab value and binds them to the tab layout, then fetches the user profile. initPresenter
 * copies compare and follow college records from Realm into CollegeRepository once, guarded by an
 * MMKV flag. onResume may show the order-info dialog, applies a one-shot tab switch, and shows the
 * update dialog when the remote config version is higher than the installed one; that dialog
 * requests permissions and starts an Aria download whose completion installs the APK. EventBus
 * events on the main thread open dialogs, the order list or a tab.
 */
package com.alvabex.treasy.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import entity.ContrastCollege;
import entity.FollowCollege;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.ContrastCollegeRealm;
import com.alvabex.treasy.bean.EventPostBean;
import com.alvabex.treasy.bean.FollowCollegeRealm;
import com.alvabex.treasy.bean.IsNoInfoZjOrderBean;
import com.alvabex.treasy.bean.TabEntity;
import com.alvabex.treasy.bean.UpdataShowBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.db.CollegeRepository;
import com.alvabex.treasy.weight.LoadingDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.tencent.mmkv.MMKV;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.AppConfig;
import app.config.LoginManager;
import app.dialog.OrderInfoDialog;
import app.dialog.UpdateDialog;
import app.dialog.UpdateHintDialog;
import app.dialog.UpdateListener;
import app.util.AppUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.tab.MainTab;
import com.flyco.tablayout.listener.CustomTabEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import permission.PermissionCallback;
import permission.PermissionHelper;

/**
 * 主页，底部导航tab页的容器
 */

public class MainActivity extends BaseActivity implements DownloadTaskListener {
  /**
   * Id returned by Aria's create() for the update APK; onTaskComplete compares finished tasks
   * against it. It stays 0 until an update download has been created.
   */
  public long downloadId;
  @BindView(R.id.stabLayout_main) public CommonTabLayout mTabLayout;
  @BindView(R.id.img_main_custom) public ImageView imgCustom;
  /**
   * Created lazily by showUpdateDialog or onResume and then reused, so the version text and
   * listener from the first creation stay in effect.
   */
  public UpdateDialog updateDialog;
  /**
   * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so the
   * first press always shows the toast.
   */
  public long lastBackPressTime;
  /**
   * Opened only inside the migration branch of initPresenter and closed at the end of that branch.
   */
  public Realm realm;
  /**
   * Filled in step with tabEntities, one entry per MainTab value, so index i in both lists refers
   * to the same tab when passed to setTabData.
   */
  public final ArrayList<Fragment> fragments = new ArrayList<>();
  public final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
  /**
   * Created lazily and shared by checkOrderInfo and event 6 of onMessageEvent, so both show the
   * same dialog instance.
   */
  public OrderInfoDialog orderInfoDialog;

  /**
   * Static helpers give the anonymous callbacks below access to this activity's dialog fields and
   * methods.
   */
  public static void openUrl(MainActivity mainActivity, String url) {
    mainActivity.openWebOrWeChat(url);
  }

  public static UpdateDialog getUpdateDialog(MainActivity mainActivity) {
    return mainActivity.updateDialog;
  }

  public static OrderInfoDialog getOrderInfoDialog(MainActivity mainActivity) {
    return mainActivity.orderInfoDialog;
  }

  /**
   * Stores the dialog on the activity and returns the stored value so the caller can keep using
   * it.
   */
  public static OrderInfoDialog setOrderInfoDialog(MainActivity mainActivity,
      OrderInfoDialog orderInfoDialog) {
    mainActivity.orderInfoDialog = orderInfoDialog;
    return mainActivity.orderInfoDialog;
  }

  private void onCustomClick(View view) {
    contactService();
  }

  public static void start(Context context) {
    Intent starter = new Intent(context, MainActivity.class);

    context.startActivity(starter);
  }
  /**
   * The "tabindex" extra is read by onNewIntent when the intent reaches an existing instance of
   * this activity.
   */
  public static void startWithTab(Context context, int tabindex) {
    Intent starter = new Intent(context, MainActivity.class);
    starter.putExtra("tabindex", tabindex);

    context.startActivity(starter);
  }

  public static void startWithTabAndOrder(Context context, int tabindex, int goOrder) {
    Intent starter = new Intent(context, MainActivity.class);
    starter.putExtra("tabindex", tabindex);
    starter.putExtra("goOrder", goOrder);

    context.startActivity(starter);
  }

  /**
   * 检测是否显示订单填写
   */
  public void checkOrderInfo() {
    // Shows the order-info dialog only when the server reports is_volunteer == 0 and the MMKV key
    // "spf_order_info" is true; an unset key reads as true. Request errors are ignored, so nothing
    // is shown on failure.
    ApiRequests.getCustomerServiceLink(this, new ResultCallback<BaseBean<IsNoInfoZjOrderBean>>() {
      @Override
      public void onSuccess(BaseBean<IsNoInfoZjOrderBean> response) {
        if (response != null) {
          if (response.getData().getIs_volunteer() == 0) {
            if (MMKV.defaultMMKV().decodeBool("spf_order_info", true)) {
              // Reuses the dialog if one already exists, so repeated resumes do not stack several
              // dialogs.
              if (getOrderInfoDialog(MainActivity.this) == null) {
                setOrderInfoDialog(MainActivity.this, new OrderInfoDialog(MainActivity.this));
              }
              getOrderInfoDialog(MainActivity.this).show();
            }
          }
        }
      }

      @Override
      public void onError(ApiException ex) {
      }
    });
  }


  /**
   * 通用升级对话框
   */
  public final void showUpdateDialog() {
    // The dialog shows the config value plus one as its version text, e.g. configValue 41 gives
    // "42".
    final int versionCode = AppConfig.configValue + 1;
    if (updateDialog == null) {
      updateDialog =
          new UpdateDialog(this, String.valueOf(versionCode), AppConfig.updateNotice, new UpdateListener() {
            @Override
            public void onUpdate(Object tag) {
              // The download starts only when every requested permission is granted; partial
              // grants and denials end with a toast.
              PermissionHelper.with(MainActivity.this)
                  .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                  .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                  .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                  .request(new PermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> succeedList, boolean isAllGranted) {
                      if (isAllGranted) {
                        // AppConfig.pendingText is the download address. When it is empty, no
                        // download starts and the dialog is just closed.
                        if (!AppConfig.pendingText.isEmpty()) {
                          // The APK is saved to the external cache dir as "gk" plus the installed
                          // version code, e.g. version 40 gives ".../gk40.apk". onTaskComplete
                          // rebuilds this path to install the file, so both expressions must stay
                          // identical.
                          downloadId =
                              //创建下载任务
                              Aria.download(this)
                                  //下载地址
                                  .load(AppConfig.pendingText)
                                  //保存路径
                                  .setFilePath(getExternalCacheDir() + "/gk" + AppUtils.getVersionCode() + ".apk")
                                  .create();
                        } else {
                          getUpdateDialog(MainActivity.this).dismiss();
                        }
                      } else {
                        ToastUtils.showShort(
                            "获取部分权限成功，但部分权限未正常授予");
                      }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedList, boolean isAlwaysDenied) {
                      // After a permanent denial only the system settings screen can grant access,
                      // so the denied list is passed on to open it.
                      if (isAlwaysDenied) {
                        ToastUtils.showShort(
                            "被永久拒绝授权，请手动授予录音和日历权限");
                        // 帮跳转到该应用的设置界面，让用户手动授权
                        PermissionHelper.startPermissionActivity(MainActivity.this, deniedList);
                      } else {
                        ToastUtils.showShort("获取权限失败");
                      }
                    }
                  });
            }
          });
    }
    // Shown on every call, including when the dialog was created earlier.
    updateDialog.show();
  }

  public void handleBackPress() {
    long currentTime = System.currentTimeMillis();
    // Two presses within 2000 ms finish the activity. Presses at 10000 and 11500 give 1500, so the
    // activity finishes; presses at 10000 and 12500 give 2500, so the toast shows again and the
    // timestamp moves to 12500.
    if ((currentTime - lastBackPressTime) > 2000) {
      lastBackPressTime = currentTime;
      Toast.makeText(this, "再按一次退出艺考志愿在线~", Toast.LENGTH_LONG).show();
    } else {
      finish();
    }
  }

  /**
   * Empty callbacks satisfy DownloadTaskListener. Only onTaskRunning and onTaskComplete act on
   * download events.
   */
  @Override public void onTaskPre(DownloadTask task) {

  }

  @Override public void onTaskResume(DownloadTask task) {

  }

  @Override public void onTaskStart(DownloadTask task) {

  }

  @Override public void onTaskStop(DownloadTask task) {

  }

  @Override public void onTaskCancel(DownloadTask task) {

  }

  @Override public void onTaskFail(DownloadTask task, Exception e) {

  }

  @Override public void onTaskComplete(DownloadTask task) {
    LogUtils.d("下载完成" + task.getTaskName());
    // Only the update's own download installs; Aria reports every download (videos too) here.
    if (updateDialog != null && task.getEntity().getId() == downloadId) {
      // Forces the bar to 100 because the last running callback may report a lower percent. The
      // dialog is then dismissed after the installer is started.
      UpdateDialog.setProgress(100);
      installApk(getExternalCacheDir() + "/gk" + AppUtils.getVersionCode() + ".apk");
      updateDialog.dismiss();
    }
  }

  @Override public void onTaskRunning(DownloadTask task) {
    // Progress goes to the static UpdateDialog.setProgress only once a dialog exists. Running
    // events from other Aria downloads are not filtered by downloadId here.
    int percent = task.getPercent();
    String speed = task.getConvertSpeed();
    String speed_ = String.valueOf(task.getSpeed());
    // Logs the percent, the formatted speed and the raw speed joined without separators.
    LogUtils.e("进度" + percent + speed + speed_);
    if (updateDialog != null) {
      UpdateDialog.setProgress(percent);
    }
  }

  @Override public void onNoSupportBreakPoint(DownloadTask task) {

  }

  @Override public void onPre(DownloadTask task) {

  }

  @Override public void onWait(DownloadTask task) {

  }

  /**
   * Opens the system package installer for the APK at path. Callers pass the same cache path used
   * when the download was created.
   */
  public void installApk(String path) {
    File file = new File(path);
    Intent intent;//安装程序
    if (Build.VERSION.SDK_INT >= 24) {
      Uri apkURI = FileProvider.getUriForFile(this, "com.alvabex.gaokao.fileprovider", file);
      intent = new Intent(Intent.ACTION_VIEW);
      // 设置intent的data和Type属性。
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // addFlags runs after setFlags, so NEW_TASK is kept; a second setFlags would replace it. The
      // read grant lets the installer open the content URI.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.setDataAndType(apkURI, "application/vnd.android.package-archive");
      startActivity(intent);
    } else {
      // Below API 24 a plain file URI is accepted, and no URI permission grant is needed.
      intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    }
  }

  /**
   * 联系客服
   */
  public final void contactService() {
    // The loading dialog is dismissed on every path: request error, request success, or WeChat
    // missing. The click is also reported as a login event before any request is made.
    final LoadingDialog loadingDialog = new LoadingDialog(this, "正在加载");
    loadingDialog.show();
    LoginManager.getInstance()
        .reportLoginEvent(this, "MainActivity", "1", "主页-联系客服", "");
    // The service link is fetched only when WeChat is installed. Otherwise the user only gets a
    // toast and nothing is opened.
    if (AppUtils.isWeChatInstalled(this)) {
      ApiRequests.getCustomerServiceLinkByDevice(this, new ResultCallback<BaseBean<String>>() {
        @Override
        public void onError(ApiException ex) {
          loadingDialog.dismiss();
          // A failed request or null data falls back to AppConfig.customerServiceUrl, so the user
          // always lands on some page.
          openUrl(MainActivity.this, AppConfig.customerServiceUrl);
        }

        @Override
        public void onSuccess(BaseBean<String> rawResponse) {
          loadingDialog.dismiss();
          if (rawResponse.getData() != null) {
            String url = rawResponse.getData();
            openUrl(MainActivity.this, url);
          } else {
            openUrl(MainActivity.this, AppConfig.customerServiceUrl);
          }
        }
      });
    } else {
      loadingDialog.dismiss();
      ToastUtils.showShort("请安装微信客户端");
    }
  }

  public final void openWebOrWeChat(String url) {
    JSONObject jsonObject = AppConfig.cacheJson;
    // A null or empty url falls back to the "wx" key of the cached config JSON; optString returns
    // "" if that key is absent. The result always opens in NormalWebTestActivity.
    String webUrl = TextUtils.isEmpty(url) ? jsonObject.optString("wx") : url;
    NormalWebTestActivity.start(this, webUrl);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy, so onMessageEvent receives events only while
    // this activity exists.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Pairs with the register call in initParams so Aria stops calling this listener after the
    // activity is destroyed.
    Aria.download(this).unRegister();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Consuming the back key stops the default back handling, so the activity finishes only
    // through handleBackPress. Every other key returns false without calling super.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      handleBackPress();
      return true;
    }
    return false;
  }

  /**
   * 按事件id处理：
   * 6：显示订单信息
   * 7：打开订单列表
   * 8：切换到指定tab
   * 1001：显示升级提示
   * 1002：显示升级对话框
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EventPostBean eventPostBean) {
    // The event id picks the action. Unlike checkOrderInfo, case 6 ignores the "spf_order_info"
    // flag, and case 1001 shows nothing if the request fails.
    int eventLabel = eventPostBean.getId();
    switch (eventLabel) {
      case 1002:
        showUpdateDialog();
        break;
      case 1001:
        ApiRequests.getUpdateButtonInfo(this,
            new ResultCallback<BaseBean<UpdataShowBean>>() {
              @Override public void onSuccess(BaseBean<UpdataShowBean> response) {
                //弹框提示信息
                final UpdataShowBean updataShowBean = response.getData();
                //初始化dialog
                UpdateHintDialog updateHintDialog = new UpdateHintDialog(MainActivity.this, updataShowBean);
                updateHintDialog.show();
              }

              @Override public void onError(ApiException ex) {
              }
            });
        break;
      case 6:
        ApiRequests.getCustomerServiceLink(this,
            new ResultCallback<BaseBean<IsNoInfoZjOrderBean>>() {
              @Override
              public void onSuccess(BaseBean<IsNoInfoZjOrderBean> response) {
                if (response != null) {
                  if (response.getData().getIs_volunteer() == 0) {
                    if (getOrderInfoDialog(MainActivity.this) == null) {
                      setOrderInfoDialog(MainActivity.this, new OrderInfoDialog(MainActivity.this));
                    }
                    getOrderInfoDialog(MainActivity.this).show();
                  }
                }
              }

              @Override
              public void onError(ApiException ex) {
              }
            });
        break;
      case 7:
        ExoOrderListActivity.startWithTab(MainActivity.this, 1);
        break;
      case 8:
        try {
          // The event message must be a decimal tab index, e.g. "2" selects the third tab. A
          // non-numeric message is caught and logged, and the tab stays unchanged.
          int index = Integer.parseInt(eventPostBean.getMessage());
          mTabLayout.setCurrentTab(index);
        } catch (Exception e) {
          e.printStackTrace();
        }

    }
  }

  @Override public void onNewIntent(Intent intent) {
    // A missing extra gives 0, so an intent from plain start() delivered to this instance selects
    // the first tab.
    int tabIndex = intent.getIntExtra("tabindex", 0);
    mTabLayout.setCurrentTab(tabIndex);
    super.onNewIntent(intent);
  }

  @Override
  public void onRestart() {
    super.onRestart();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so the order-info dialog can reappear until "spf_order_info" is set to
    // false.
    checkOrderInfo();
    final String SPLASH_TOMAIN_TIPS = "mainTabIndex";
    //封装一个SP的实例
    SPUtils spUtils = SPUtils.getInstance();
    // getBoolean defaults to false. The flag is reset before switching to tab 1, so the switch
    // happens only once per time the flag is set.
    boolean b = spUtils.getBoolean(SPLASH_TOMAIN_TIPS);
    if (b) {
      //赋值之后恢复为初始值
      spUtils.put(SPLASH_TOMAIN_TIPS, false);
      mTabLayout.setCurrentTab(1);
    }

    // Both conditions must hold: the update switch is 1 and the remote version is higher, e.g.
    // configValue 42 with installed 40 shows the dialog. The MMKV key "spf_order_UPATA" also
    // defaults to true.
    if (AppConfig.updateSwitch == 1 && AppConfig.configValue > AppUtils.getVersionCode()) {
      if (MMKV.defaultMMKV().decodeBool("spf_order_UPATA", true)) {
        final int versionCode = AppConfig.configValue + 1;
        // Same construction as showUpdateDialog, sharing the updateDialog field, so whichever runs
        // first decides the dialog and its listener.
        if (updateDialog == null) {
          updateDialog =
              new UpdateDialog(this, String.valueOf(versionCode), AppConfig.updateNotice, new UpdateListener() {
                @Override
                public void onUpdate(Object tag) {
                  PermissionHelper.with(MainActivity.this)
                      .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                      .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                      .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                      .request(new PermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> succeedList, boolean isAllGranted) {
                          if (isAllGranted) {
                            if (!AppConfig.pendingText.isEmpty()) {
                              downloadId =
                                  //创建下载任务
                                  Aria.download(this)
                                      //下载地址
                                      .load(AppConfig.pendingText)
                                      //保存路径
                                      .setFilePath(getExternalCacheDir() + "/gk" + AppUtils.getVersionCode() + ".apk")
                                      .create();
                            } else {
                              getUpdateDialog(MainActivity.this).dismiss();
                            }
                          } else {
                            ToastUtils.showShort(
                                "获取部分权限成功，但部分权限未正常授予");
                          }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> deniedList, boolean isAlwaysDenied) {
                          if (isAlwaysDenied) {
                            ToastUtils.showShort(
                                "被永久拒绝授权，请手动授予录音和日历权限");
                            // 帮跳转到该应用的设置界面，让用户手动授权
                            PermissionHelper.startPermissionActivity(MainActivity.this, deniedList);
                          } else {
                            ToastUtils.showShort("获取权限失败");
                          }
                        }
                      });
                }
              });
        }
        updateDialog.show();
      }
    }
  }

  @Override
  public void initData() {
    // Tapping the custom-service image calls contactService through onCustomClick. initPresenter
    // sets this image to GONE.
    imgCustom.setOnClickListener(this::onCustomClick);
  }

  @Override
  public void initParams() {
    // Aria must register this activity before its download callbacks reach the listener methods
    // above.
    Aria.download(this).register();
    //初始化每个tab及其图标
    for (MainTab tab : MainTab.values()) {
      Fragment fragment = tab.createFragment();
      fragments.add(fragment);
      TabEntity tabItem =
          new TabEntity(tab.getTitle(), tab.getSelectedIcon(), tab.getUnselectedIcon());
      tabEntities.add(tabItem);
    }
    // Fragments are swapped inside R.id.fl_change in the order of the MainTab values, which
    // therefore fixes the index used by setCurrentTab.
    mTabLayout.setTabData(tabEntities, this, R.id.fl_change, fragments);

    //获取用户信息并保存到本地
    ApiRequests.getUserInfoByToken(this, new ResultCallback<BaseBean<UserInfoBean>>() {
      @Override public void onError(ApiException ex) {
        LogUtils.e("getUserInfoByToken====" + ex.getErrorMessage());
      }

      @Override public void onSuccess(BaseBean<UserInfoBean> response) {
        if (response != null) {
          // The profile is saved locally only when it has a positive id and a non-empty province.
          // Errors are only logged.
          if (response.getData().getId() > 0) {
            if (!TextUtils.isEmpty(response.getData().getProvince())) {
              LoginManager.getInstance()
                  .saveUserInfo(GsonUtils.toJson(response.getData()));
            }
          }
        }
      }
    });
  }

  @Override
  public void initPresenter() {
    //  要不要迁移
    final boolean needTransfer = MMKV.defaultMMKV().decodeBool("TRANSFER_DATA", true);
    // The "TRANSFER_DATA" flag defaults to true, so the migration below runs on the first launch
    // that reaches this code.
    imgCustom.setVisibility(View.GONE);
    if (needTransfer) {
      //初始化realm数据库
      if (realm == null) {
        realm = Realm.getDefaultInstance();
      }

      //老数据库数据进行迁移
      RealmResults<ContrastCollegeRealm> contrastResults =
          realm.where(ContrastCollegeRealm.class).findAll();
      if (contrastResults != null && !contrastResults.isEmpty()) {
        List<ContrastCollege> contrastCollegeList = new ArrayList<>();
        // Copies name, sid, status and workRate into the new entity type, then inserts all copies
        // in one batch.
        for (ContrastCollegeRealm result : contrastResults) {
          ContrastCollege college = new ContrastCollege();
          college.setName(result.getName());
          college.setSid(result.getSid());
          college.setStatus(result.getStatus());
          college.setWorkRate(result.getWorkRate());
          contrastCollegeList.add(college);
        }
        // Always true after a non-empty result, because each Realm row adds exactly one entity.
        if (!contrastCollegeList.isEmpty()) {
          ContrastCollege[] contrastColleges =
              contrastCollegeList.toArray(new ContrastCollege[contrastCollegeList.size()]);
          CollegeRepository.getInstance()
              .subscribeCompletable(CollegeRepository.getInstance().getContrastDao().insertContrasts(contrastColleges), new CollegeRepository.Callback<String>() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onError(Throwable t) {

                }
              });
        }
      }
      //老数据库数据进行迁移
      RealmResults<FollowCollegeRealm> followResults =
          realm.where(FollowCollegeRealm.class).findAll();
      if (followResults != null && !followResults.isEmpty()) {
        List<FollowCollege> contrastCollegeList = new ArrayList<>();
        for (FollowCollegeRealm result : followResults) {
          FollowCollege college = new FollowCollege();
          college.setName(result.getUniversityName());
          college.setSid(result.getSid());
          college.setLogo(result.getSchool_badge());
          String honor = result.getHonor();
          if (!TextUtils.isEmpty(honor)) {
            // The honor text is checked by substring: "985,211" sets both fields, "211" sets only
            // F211, and an empty honor sets neither.
            if (honor.contains("985")) {
              college.setF985("985");
            }
            if (honor.contains("211")) {
              college.setF211("211");
            }
          }
          contrastCollegeList.add(college);
        }
        if (!contrastCollegeList.isEmpty()) {
          FollowCollege[] contrastColleges =
              contrastCollegeList.toArray(new FollowCollege[contrastCollegeList.size()]);
          CollegeRepository.getInstance()
              .subscribeCompletable(CollegeRepository.getInstance().getFollowDao().insertFollows(contrastColleges), new CollegeRepository.Callback<String>() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onError(Throwable t) {

                }
              });
        }
      }
      // The flag is written without waiting for the insert callbacks, whose bodies are empty, so
      // the migration never runs again even if an insert fails.
      MMKV.defaultMMKV().encode("TRANSFER_DATA", false);
      // Closes the instance opened at the start of this branch. The field keeps the closed
      // reference afterwards.
      realm.close();
    }
  }

  @Override
  public int getLayoutId() {
    // Layout that holds the tab layout, the R.id.fl_change fragment container and the
    // custom-service image bound above.
    return R.layout.activity_main;
  }
}
