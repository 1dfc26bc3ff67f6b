/*
 * Feeds a short-video list. Each row shows a video's cover, title and like state, asks
 * ProxyCacheServer to preload the video source when bound, and cancels that preload when the row
 * leaves the window. Liking calls ApiRequests.likeVideo; on success it flips the item's uv_status
 * and adjusts zan_count both on screen and in the bean, so the change survives rebinding.
 * Download, share and report taps go to a TikTokActionListener set by the caller, and do nothing
 * when none is set. ViewHolder records the bound position, which the detach handler uses to pick
 * the preload to cancel.
 */
package com.alvabex.treasy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.ExamVideoBean;
import com.alvabex.treasy.weight.TikTokView;

import app.util.AppUtils;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import cache.ProxyCacheServer;

import java.util.List;

public class Tiktok3Adapter extends RecyclerView.Adapter<Tiktok3Adapter.ViewHolder> {

    public List<ExamVideoBean> items;
    /**
     * Optional receiver for download, share and report taps; it is checked for null at click time,
     * so it can be set or replaced after binding.
     */
    public TikTokActionListener listener;

    // 定义回调接口
    public interface TikTokActionListener {
        void download(ExamVideoBean video);
        void share(ExamVideoBean video);
        void report(ExamVideoBean video);
    }

    public void setListener(TikTokActionListener listener) {
        this.listener = listener;
    }

    public Tiktok3Adapter(List<ExamVideoBean> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tik_tok, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Context context = holder.itemView.getContext();
        ExamVideoBean item = items.get(position);
        // 预缓存当前视频
        ProxyCacheServer proxy = ProxyCacheServer.getInstance(context);
        // The position goes along with the source URL here, but cancelPreload later receives only
        // the same source URL.
        proxy.preload(item.getDsp_src(), position);

        // 加载封面图
        Glide.with(context)
                .load(item.getDspfm_src())
                .placeholder(android.R.color.white)
                .into(holder.thumbImage);
        // 设置标题
        holder.titleText.setText(item.getTitle());
        // Saved so onViewDetachedFromWindow can find the bean whose preload to cancel; it holds
        // the position at bind time, not the adapter's current one.
        holder.position=position;

        // uv_status 0 means not yet liked and picks the plain heart, while any other value shows
        // the selected one; because this runs on every bind, a recycled row always gets its icon
        // reset.
        if(item.getUv_status()==0){
            holder.getLoveIcon(holder).setBackgroundResource(R.drawable.icon_video_love);
        }else {
            holder.getLoveIcon(holder).setBackgroundResource(R.drawable.icon_video_love_select);
        }
        holder.getLoveCountText(holder).setText(AppUtils.formatCount(item.getZan_count()));

        holder.getLoveLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's item and holder, so the toggle below is
                // decided by the bean's uv_status when the server replies, not by what was on
                // screen at tap time.
                ApiRequests.likeVideo(context, item.getVideo_id(), new ResultCallback<BaseBean>() {
                    @Override
                    public void onError(ApiException error) {
                        ToastUtils.showShort("点赞失败");
                    }

                    @Override
                    public void onSuccess(BaseBean t) {
                        // A null body counts as failure. Otherwise the count is updated from the
                        // string zan_count. For example, with uv_status 0 and zan_count "12", the
                        // text becomes formatCount("13"), uv_status becomes 1 and zan_count
                        // becomes "13"; the next successful tap reverses this back to "12".
                        if(t!=null ){
                            if(item.getUv_status()==0){
                                holder.getLoveIcon(holder).setBackgroundResource(R.drawable.icon_video_love_select);
                                holder.getLoveCountText(holder).setText(AppUtils.formatCount(""+(Integer.parseInt(item.getZan_count())+1)));
                                item.setUv_status(1);
                                item.setZan_count(""+(Integer.parseInt(item.getZan_count())+1));
                            }else{
                                holder.getLoveIcon(holder).setBackgroundResource(R.drawable.icon_video_love);
                                holder.getLoveCountText(holder).setText(AppUtils.formatCount(""+(Integer.parseInt(item.getZan_count())-1)));
                                item.setUv_status(0);
                                item.setZan_count(""+(Integer.parseInt(item.getZan_count())-1));
                            }
                        }else{
                            ToastUtils.showShort("点赞失败");
                        }
                    }
                });
            }
        });
        holder.getDownloadLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.download(item);
                }
            }
        });
        holder.getShareLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.share(item);
                }
            }
        });
        holder.getReportLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.report(item);
                }
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Uses the position stored at bind time to fetch the source URL, so the cancelled preload
        // matches the one onBindViewHolder started for this holder.
        ExamVideoBean poi=items.get(holder.position);
        ProxyCacheServer.getInstance(holder.itemView.getContext())
                .cancelPreload(poi.getDsp_src());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items != null ? items.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TikTokView tiktokView;
        public ImageView thumbImage;
        public TextView titleText;
        public ImageView loveIcon;
        public LinearLayoutCompat loveLayout;
        public TextView loveCountText;
        public LinearLayoutCompat downloadLayout;
        public LinearLayoutCompat shareLayout;
        public LinearLayoutCompat reportLayout;
        public FrameLayout container;

        public int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Most child views are looked up inside the TikTokView rather than the whole row; only
            // container is found from itemView.
            tiktokView = itemView.findViewById(R.id.tiktok_View);
            titleText = tiktokView.findViewById(R.id.tv_title);
            thumbImage = tiktokView.findViewById(R.id.iv_thumb);
            loveLayout = tiktokView.findViewById(R.id.id_ll_love);
            loveIcon = tiktokView.findViewById(R.id.id_iv_love);
            reportLayout = tiktokView.findViewById(R.id.id_ll_report);
            loveCountText = tiktokView.findViewById(R.id.id_tv_num);
            downloadLayout = tiktokView.findViewById(R.id.id_ll_download);
            shareLayout = tiktokView.findViewById(R.id.id_ll_share);
            container = itemView.findViewById(R.id.container); // 初始化容器
            // Tagging the row with its holder lets code that holds only the itemView get back to
            // these fields.
            itemView.setTag(this);
        }

        /**
         * Static accessors that take the holder explicitly; each one just returns the matching
         * field.
         */
        public static ImageView getLoveIcon(ViewHolder holder) {
            return holder.loveIcon;
        }

        public static android.widget.TextView getLoveCountText(ViewHolder holder) {
            return holder.loveCountText;
        }

        public static LinearLayoutCompat getLoveLayout(ViewHolder holder) {
            return holder.loveLayout;
        }

        public static LinearLayoutCompat getDownloadLayout(ViewHolder holder) {
            return holder.downloadLayout;
        }

        public static LinearLayoutCompat getShareLayout(ViewHolder holder) {
            return holder.shareLayout;
        }

        public static LinearLayoutCompat getReportLayout(ViewHolder holder) {
            return holder.reportLayout;
        }
    }
}
