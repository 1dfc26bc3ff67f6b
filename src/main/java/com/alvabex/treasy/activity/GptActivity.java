/*
 * Shows an answer to one question passed in the launch intent, followed by a paged list of related
 * entries. initPresenter asks the server for the answer. Status 1 means a finished answer, which
 * is shown at once before the list loads. Any other status starts askGptWithQuestion, which
 * requests the same task again after each response and feeds only the newly grown part of the
 * answer into a Typewriter. A response with status 2 ends the polling, and once typing has
 * finished the more section appears and refreshData loads the list. Meanwhile a timer reports an
 * event every ten seconds until onDestroy cancels it.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BKGptTask2Bean;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.EncyclopediaBean;
import com.alvabex.treasy.weight.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;
import util.Typewriter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings({"all"})
public class GptActivity extends BaseActivity {
    @BindView(R.id.tv_text)
    public TextView textView;
    @BindView(R.id.tv_quest)
    public TextView tvQuest;
    @BindView(R.id.fs_smart)
    public SmartRefreshLayout fsSmart;
    @BindView(R.id.id_rv_data)
    public RecyclerView idRvData;
    @BindView(R.id.id_ll_more)
    public LinearLayout idLlMore;
    // Backing list of the adapter; refreshData appends each page to it, so rows build up across
    // load-more calls.
    public List<EncyclopediaBean> encyclopedias = new ArrayList<>();

    public String question = "";
    public Timer timer;
    // Read from the intent with a default of 0, and sent with every request and report.
    public int questId;


    public CommonAdapter adapter;
    public Typewriter typewriter = null;
    // The answer text already handed to the typewriter, used to work out the next increment.
    public String answer = "";
    public LoadingDialog loadingDialog;

    // Count of timer ticks reported so far, incremented on the timer's thread.
    public int statCount = 0;
    // The next page to request; it starts at 1 and moves on after every non-null response.
    public int page = 1;
    // Set when text is handed to the typewriter and cleared in its finish callback; volatile so
    // the response handler sees writes made by that callback.
    private volatile boolean typing;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the self-rescheduling statistic task; otherwise it would keep reporting
        // after the screen is gone.
        timer.cancel();
    }


    // Passes the action, question and question id as extras; initParams reads the question and id
    // back, and the statistic timer reads the action.
    public static void launch(Context context, String action, String que, int que_id) {
        Intent intent = new Intent(context, GptActivity.class);
        intent.putExtra("Action", action);
        intent.putExtra("QUEIT", que);
        intent.putExtra("QUEIT_ID", que_id);
        context.startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initParams() {
        timer = new Timer();
        question = getIntent().getStringExtra("QUEIT");
        questId = getIntent().getIntExtra("QUEIT_ID", 0);
    }

    @Override
    public void initPresenter() {
        LoginManager.getInstance().reportLoginEvent(this, "GptActivity", "1", "百科详情", questId + "");

        timer = new Timer();
        scheduleStatistic();


        tvQuest.setText(question + "");
        // With an empty question no adapter is built and no request is made, but the statistic
        // timer is already running.
        if (question.isEmpty()) {
            ToastUtils.showShort("问题为空");
            return;
        }

        adapter = new CommonAdapter<EncyclopediaBean>(GptActivity.this, R.layout.home_item_wiki, encyclopedias) {
            @Override
            public void convert(ViewHolder holder, EncyclopediaBean bean, int position) {
                holder.setText(R.id.id_tv_title, bean.getContent_1());
                TextView tv_answer_1 = holder.getView(R.id.id_tv_content);
                // Hides the content view for entries with an empty answer, so a recycled row does
                // not keep showing an earlier answer.
                if (bean.getAnswer().isEmpty()) {
                    tv_answer_1.setVisibility(View.GONE);
                } else {
                    tv_answer_1.setVisibility(View.VISIBLE);
                    tv_answer_1.setText(bean.getAnswer() + "");
                }
                holder.setText(R.id.id_tv_num, bean.getLike_num() + "人赞同" + " · " + bean.getBrowse_num() + "人浏览过");
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens a new instance of this screen for the tapped entry, using its id and
                // content_1 as the question.
                EncyclopediaBean bean = encyclopedias.get(position);
                int questId = bean.getId();
                String que = bean.getContent_1();
                launch(GptActivity.this, "GptActivity", que, questId);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        idRvData.setLayoutManager(new LinearLayoutManager(GptActivity.this));
        idRvData.setAdapter(adapter);

        loadingDialog = new LoadingDialog(GptActivity.this, "加载中");
        // Dismissed on error, when the answer data is null, when status is 1, or on the first
        // response of the polling that follows.
        loadingDialog.show();
        ApiRequests.requestAnswerTask(this, question, questId, new ResultCallback<BaseBean<BKGptTask2Bean>>() {
            @Override
            public void onError(ApiException error) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(BaseBean<BKGptTask2Bean> data) {
                if (data != null) {
                    LoginManager.getInstance().reportLoginEvent(GptActivity.this, "GptActivity", "1", "浏览百科详情", questId + "");
                    BKGptTask2Bean gptBean = data.getData();
                    if (gptBean == null) {
                        loadingDialog.dismiss();
                        return;
                    }
                    // Status 1 means the answer is already complete, so it is set in full without
                    // typing.
                    if (gptBean.getStatus() == 1) {
                        loadingDialog.dismiss();
                        textView.setText(gptBean.getAnswer());
                        LoginManager.getInstance().reportLoginEvent(GptActivity.this, "GptActivity", "1", "百科-答案", questId + "");
                        refreshData();
                    } else {
                        LoginManager.getInstance().reportLoginEvent(GptActivity.this, "GptActivity", "1", "百科-gpt", questId + "_"+gptBean.getTask_id());
                        // The more section stays hidden while the answer is still being written
                        // out.
                        idLlMore.setVisibility(View.GONE);
                        askGptWithQuestion(gptBean.getQuestion(), gptBean.getTask_id());
                    }
                }
            }
        });
    }

    public final void refreshData() {
        // Each call asks for the current page, 5 entries of type 6, with empty province and score
        // filters.
        int userId = LoginManager.getInstance().getUserInfo().getId();
        final int pageSize = 5;
        final int pageType = 6;
        String province = "";
        String score = "";

        ApiRequests.pollAnswers(GptActivity.this, page, userId, pageType, province, score, pageSize, new ResultCallback<BaseBean<List<EncyclopediaBean>>>() {
            @Override
            public void onError(ApiException error) {
                LogUtils.e(error.getMessage() + "");
                if (fsSmart != null) {
                    fsSmart.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(BaseBean<List<EncyclopediaBean>> data) {
                if (data != null) {
                    LogUtils.e("数据" + GsonUtils.toJson(data));
                    // The page advances even when the list inside the response is null, so that
                    // page is not requested again.
                    page++;
                    if (data.getData() != null) {
                        encyclopedias.addAll(data.getData());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        if (fsSmart != null) {
                            fsSmart.finishLoadMore();
                        }
                    }
                }
            }
        });

        // Registered again on every call; each load-more gesture fetches the next page through
        // this same method.
        fsSmart.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 加载下一页
                refreshData();
            }
        });
    }

    // Polls one task for answer text. Each response carries the full answer so far. The first
    // response creates the typewriter with it, later ones append only the part beyond what was
    // already sent, and text that has not grown is set directly. After each successful response
    // with a status other than 2, it calls itself again at once; an error ends the polling.
    public final void askGptWithQuestion(String question1, String task_id) {
        ApiRequests.requestAnswerWrite(this, question1, task_id, questId, new ResultCallback<BaseBean<BKGptTask2Bean>>() {
            @Override
            public void onError(ApiException error) {
                LogUtils.e("gpt错误");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(BaseBean<BKGptTask2Bean> data1) {
                LogUtils.e("gpt成功数据" + GsonUtils.toJson(data1));

                if (data1 != null) {
                    loadingDialog.dismiss();
                    BKGptTask2Bean gptBean = data1.getData();
                    if (gptBean == null) {
                        return;
                    }
                    String answer2 = gptBean.getAnswer();
                    if (typewriter == null) {
                        answer = answer2;
                        typing = true;
                        typewriter = new Typewriter(textView, answer2, 100);

                        LogUtils.e("gpt数据" + GsonUtils.toJson(gptBean));
                        LogUtils.e("gpt字" + answer2);
                    } else {
                        // Only new text is typed: with answer "abc" and answer2 "abcdef",
                        // substring(3, 6) appends "def" and answer becomes "abcdef".
                        if (answer.length() < answer2.length()) {
                            String writhString = answer2.substring(answer.length(), answer2.length());
                            typing = true;
                            typewriter.append(writhString);
                            LogUtils.e("gpt字" + writhString);
                            answer = answer2;
                        } else {
                            // If status 2 arrives with no new text and typing has already
                            // finished, the list is shown here, because no further typing will
                            // follow to trigger it.
                            textView.setText(answer2);
                            if (gptBean.getStatus() == 2 && !typing) {
                                idLlMore.setVisibility(View.VISIBLE);
                                refreshData();
                            }
                        }
                    }
                    // The listener is replaced on every response, so onFinish checks the status of
                    // the latest one; after a status 2 it shows the more section and loads the
                    // list on the UI thread.
                    typewriter.setListener(new Typewriter.Listener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFinish() {
                            typing = false;
                            if (gptBean.getStatus() == 2) {
                                GptActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (idLlMore != null) {
                                            idLlMore.setVisibility(View.VISIBLE);
                                        }
                                        refreshData();
                                    }
                                });
                            }
                        }
                    });
                    // Any status other than 2 polls again with the same question and task id.
                    if (gptBean.getStatus() != 2) {
                        askGptWithQuestion(question1, task_id);
                    }
                }
            }
        });
    }

    // Schedules one report ten seconds ahead, and the task schedules the next one, so reports
    // carry statCount 1, 2, 3 and so on. For action X on the third tick with question id 42 the
    // extra is "X_3_42".
    public final void scheduleStatistic() {
        if (timer != null) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    statCount++;
                    String action=getIntent().getStringExtra("Action");
                    LoginManager.getInstance().reportLoginEvent(GptActivity.this, "GptActivity", "1", "百科详情计时触发", action+"_"+statCount+"_"+questId);
                    scheduleStatistic();
                }
            }, 10000L); // every 10 seconds
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gpt_layout;
    }
}
