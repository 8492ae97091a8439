package com.ai.photoart.fx.ui.home.adapter;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.databinding.ItemDiscoverImageType1Binding;
import com.ai.photoart.fx.databinding.ItemDiscoverImageType2Binding;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoeditor.fx.R;

public class HomeDiscoverAdapter extends HomeGridAdapter {

    public HomeDiscoverAdapter(@ColorRes int placeholderColor, int sizeType, HomeGridAdapter.OnGridItemClickListener itemClickListener) {
        super(placeholderColor, sizeType, itemClickListener);
    }

    public void playVisibleVideos(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        for (int index = first; index <= last; index += 1) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
            if (holder instanceof DataBoundViewHolder) {
                ViewDataBinding binding = ((DataBoundViewHolder<ViewDataBinding>) holder).binding;
                View contentView = null;

                if (binding instanceof ItemDiscoverImageType1Binding) {
                    contentView = ((ItemDiscoverImageType1Binding) binding).contentCard.getChildAt(0);
                } else if (binding instanceof ItemDiscoverImageType2Binding) {
                    contentView = ((ItemDiscoverImageType2Binding) binding).content.getChildAt(0);
                }

                if (contentView instanceof ExoPlayerVideoView && contentView.getTag(R.id.video_url) instanceof String) {
                    String videoUrl = (String) contentView.getTag(R.id.video_url);
                    ExoPlayerVideoView videoView = (ExoPlayerVideoView) contentView;
                    if (!videoView.isPlaying()) {
                        videoView.setVideoUri(videoUrl);
                        videoView.startPlayback();
                    }
                }
            }
         }

    }


}
