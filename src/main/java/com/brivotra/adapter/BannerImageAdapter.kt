/*
 * Banner adapter that shows each URL string as a full-size, centre-cropped image. refreshData
 * swaps the whole list in place and redraws every page.
 */
package com.brivotra.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import app.util.ImageLoader

class BannerImageAdapter(list: MutableList<String>?) :
    BannerAdapter<String, BannerImageHolder>(list) {
    override fun onBindView(holder: BannerImageHolder?, data: String, position: Int, size: Int) {
        // A null holder or image view skips loading.
        holder?.imageView?.let { ImageLoader.loadUrlImage(it.context, data, it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(list: MutableList<String>?) {
        // A null list is ignored and the current pages stay. A non-null list replaces the contents
        // of the adapter's own list.
        list?.let {
            mDatas.clear()
            mDatas.addAll(it)
            notifyDataSetChanged()
        }

    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
        val view = ImageView(parent.context)
        // -1 is MATCH_PARENT for both width and height, so the image fills the banner page.
        val params = ViewGroup.LayoutParams(-1, -1)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        view.layoutParams = params;
        return BannerImageHolder(view)
    }

}
