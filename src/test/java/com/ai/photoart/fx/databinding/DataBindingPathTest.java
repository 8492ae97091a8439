package com.ai.photoart.fx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.ui.common.DataBoundListAdapter;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoeditor.fx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The data-binding path as the app takes it: generated *Binding.inflate and DataBindingUtil.inflate go through the
 * app's DataBinderMapperImpl, which picks the *BindingImpl by the layout's root tag; the Impl finds the layout's views
 * and writes its variables into them.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingPathTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        AppRunner.startApp();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void activityLayoutInflatesIntoItsBindingImpl() {
        LayoutInflater inflater = activity.getLayoutInflater();
        // as PhotoPickerActivity: ActivityPhotoSelectBinding.inflate(getLayoutInflater()), then setContentView
        ActivityPhotoSelectBinding binding = ActivityPhotoSelectBinding.inflate(inflater);
        activity.setContentView(binding.getRoot());
        assertTrue(binding instanceof ActivityPhotoSelectBindingImpl);
        assertSame(binding.btnBack, activity.findViewById(R.id.btn_back));
        assertSame(binding.mediaRecyclerView, activity.findViewById(R.id.media_recycler_view));
        assertSame(binding.bannerView, activity.findViewById(R.id.banner_view));
        // the included layout has its own binding
        assertTrue(((ViewGroup) binding.getRoot()).indexOfChild(binding.viewPermission.getRoot()) >= 0);

        // as MainActivity's tabs: DataBindingUtil.inflate(inflater, layout, bottomContainer, true)
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(new LinearLayout(activity));
        ViewDataBinding tab = DataBindingUtil.inflate(inflater, R.layout.tab_title_home, bar, true);
        assertTrue(tab instanceof TabTitleHomeBindingImpl);
        assertEquals(2, bar.getChildCount());
        assertSame(bar.getChildAt(1), tab.getRoot());
    }

    @Test
    public void itemVariableShowsInItsView() {
        // as PromptAssistantDialogFragment's prompt list: ItemRecommendBinding items of a DataBoundListAdapter
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        DataBoundListAdapter<String, ItemRecommendBinding> adapter = new DataBoundListAdapter<String, ItemRecommendBinding>() {
            @Override
            protected ItemRecommendBinding createBinding(ViewGroup parent) {
                return ItemRecommendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            }

            @Override
            protected void bind(ItemRecommendBinding binding, String item) {
                binding.setItem(item);
            }

            @Override
            protected boolean areItemsTheSame(String oldItem, String newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            protected boolean areContentsTheSame(String oldItem, String newItem) {
                return oldItem.equals(newItem);
            }
        };
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.submitList(Arrays.asList("neon city", "oil painting"));
        AppRunner.run(100);

        assertEquals(2, list.getChildCount());
        @SuppressWarnings("unchecked")
        ItemRecommendBinding first = ((DataBoundViewHolder<ItemRecommendBinding>)
                list.findViewHolderForAdapterPosition(0)).binding;
        assertTrue(first instanceof ItemRecommendBindingImpl);
        assertEquals("neon city", first.tvRecommend.getText().toString());
        assertEquals("oil painting",
                ((android.widget.TextView) list.getChildAt(1).findViewById(R.id.tv_recommend)).getText().toString());

        // a later change of the variable reaches the view on the next frame
        first.setItem("watercolor");
        AppRunner.run(100);
        assertEquals("watercolor", first.tvRecommend.getText().toString());
    }
}
