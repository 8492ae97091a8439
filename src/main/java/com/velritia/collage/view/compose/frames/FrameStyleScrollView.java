/*
 * Shows a horizontal list of collage layout previews, each a CollageTemplateView, and reports the
 * tapped layout to a listener. The view owns its item list, which setData replaces. A single
 * adapter tracks one highlighted position, and clearSelection can reset it to none. A tap marks
 * the item, notifies the listener and redraws every row, then after a short delay scrolls the list
 * when the tapped row sits close to either edge.
 */
package com.velritia.collage.view.compose.frames;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.ui.camera.OnSingleClickListener;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.model.BaseResInfo;
import com.velritia.collage.model.TCollageComposeInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FrameStyleScrollView extends FrameLayout {
    private RecyclerView recyclerView;

    private StyleAdapter adapter;
    private ArrayList<TCollageComposeInfo> items;
    private OnItemClickListener itemClickListener;
    public interface OnItemClickListener {
        void onItemClick(BaseResInfo item);
    }

    public FrameStyleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this view first, because the RecyclerView is looked up in it
        // right after.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_collage_frame_scroll_view, this, true);
        initItems();
        recyclerView = (RecyclerView)findViewById( R.id.style_recycle_view );
        LinearLayoutManager layoutManager = new LinearLayoutManager( getContext() );
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager( layoutManager );
        adapter = new StyleAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initItems() {
        items = new ArrayList<>();
    }

    public void clearSelection() {
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the given items into the held list; null leaves it empty. The highlighted position is
     * kept as is, so it may now point at a different layout.
     */
    public void setData(List<TCollageComposeInfo> collageComposeInfos) {
        items.clear();
        if (collageComposeInfos != null) {
            items.addAll(collageComposeInfos);
        }
        adapter.notifyDataSetChanged();
    }

    public void setItemClickedListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private class StyleAdapter extends RecyclerView.Adapter<StyleViewHolder> {
        /**
         * Highlighted row; it starts at 0, so the first item shows as selected until a tap or
         * clearSelection changes it, and -1 highlights nothing.
         */
        private int selectedPosition = 0;
        public StyleAdapter() {
        }

        @Override
        public void onBindViewHolder(StyleViewHolder holder, int position) {
            TCollageComposeInfo temp = items.get(position);
            holder.templateView.setInfo(temp);
            holder.templateView.setSelected(selectedPosition == position);
            holder.container.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Reads the holder's current position at click time rather than the position
                    // passed to this bind, since rows can move after binding.
                    selectedPosition = holder.getAdapterPosition();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(temp);
                    }
                    // Rebinds all rows so the old highlight clears and the new one shows.
                    notifyDataSetChanged();
                    if (v.getParent() != null && v.getParent() instanceof FrameLayout) {
                        // Left and right of the tapped view's parent, read before the delay.
                        // Within 100 dp of the left side the list scrolls left by that amount plus
                        // 2 px, within 100 dp of the list's right side it scrolls right, and on a
                        // narrow list both can apply. For example, with 100 dp = 300 px, a row
                        // whose left is 120 px scrolls the list 302 px to the left.
                        int left = ((FrameLayout) v.getParent()).getLeft();
                        int right = ((FrameLayout) v.getParent()).getRight();
                        int rvWidth = recyclerView.getWidth();
                        int halfWidth = AppUtils.dpToPx(getContext(), 100);
                        // Scroll the clicked item fully into view once the list has settled
                        new Handler().postDelayed(() -> {
                            if (left - halfWidth < 0) {
                                recyclerView.smoothScrollBy(-halfWidth - 2, 0);
                            }
                            if (right + halfWidth > rvWidth) {
                                recyclerView.smoothScrollBy(halfWidth + 2, 0);
                            }
                        }, 100);
                    }
                }
            });
        }

        @NotNull
        @Override
        public StyleViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            // Rows are inflated without attaching, since the RecyclerView adds them itself.
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View v = inflater.inflate( R.layout.view_frame_item, parent, false );
            return new StyleViewHolder(v);
        }

        @Override
        public int getItemCount() {
            if(items!=null){
                return items.size();
            }
            return 0;
        }
    }

    private class StyleViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private CollageTemplateView templateView;
        private ImageView iconView;

        /**
         * Looks up the row's views once per inflated row, so binding only updates them.
         */
        public StyleViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ly_container);
            templateView = itemView.findViewById(R.id.temp_view);
            iconView = itemView.findViewById(R.id.iv_icon);
        }
    }
}
