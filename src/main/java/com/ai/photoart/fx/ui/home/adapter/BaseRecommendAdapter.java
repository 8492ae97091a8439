/*
 * Builds a RecyclerView adapter that shows a subclass's own config items mixed with recommendation
 * cards, with an optional fixed header row and footer row around them. setConfigs and
 * setRecommends copy their input and rebuild one merged display list, into which recommends are
 * placed by their dynamic position. Every position lookup first removes the header offset before
 * indexing that list. Config rows get positive view types that the subclass produces, inflates and
 * binds, while recommend rows get negative types chosen from the recommend's style type and its
 * preview media, each with its own layout and binding code. Row clicks go through one optional
 * RecommendClickListener, and the attach and detach callbacks hand inline video views to the
 * static player manager on HomeStylesAdapter.
 */
package com.ai.photoart.fx.ui.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.beans.BaseConfig;
import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.databinding.ItemDiscoverImageType1Binding;
import com.ai.photoart.fx.databinding.ItemDiscoverImageType2Binding;
import com.ai.photoart.fx.databinding.ItemHomeStyleBinding;
import com.ai.photoart.fx.databinding.ItemRecommendBannerLeftInfoBinding;
import com.ai.photoart.fx.databinding.ItemRecommendBannerLeftInfoSmallBinding;
import com.ai.photoart.fx.databinding.ItemRecommendEmptyBinding;
import com.ai.photoart.fx.databinding.ItemRecommendNewStyleListBinding;
import com.ai.photoart.fx.material.model.RecommendStyleType;
import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoart.fx.widget.VideoImageView;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Owns the config list, the recommend list, the merged display list and the header and footer
 * holders, and leaves four hooks to subclasses: creating, typing, sizing and binding config rows.
 * T is the subclass's config type, and it shares the BaseConfig base with PhotoStyleRecommend so
 * that both can sit in one display list.
 */
public abstract class BaseRecommendAdapter<T extends BaseConfig> extends RecyclerView.Adapter<DataBoundViewHolder<ViewDataBinding>> {

    /**
     * May be null; every dispatch method checks it first, so a null listener just makes rows
     * unclickable.
     */
    private final RecommendClickListener clickListener;

    /**
     * Zero is the dividing line between the two ranges: config types are above it, while
     * recommend, header and footer types are below it. Zero itself is returned for an unknown
     * recommend style or an unresolvable position, and it inflates the empty recommend layout.
     */
    public static final int VIEW_TYPE_NONE = 0;

    //region VIEW_TYPE
    public static final int VIEW_TYPE_BANNER = -1;
    public static final int VIEW_TYPE_BANNER_SMALL = -2;
    public static final int VIEW_TYPE_STYLE_SINGLE = -3;

    public static final int VIEW_TYPE_NEW_STYLE_LIST = -5;

    /**
     * The A and B triplets share the same item layout and binding; the B variants only move the
     * name label to the top.
     */
    public static final int VIEW_TYPE_STYLE_PLAIN_A = -6;
    public static final int VIEW_TYPE_STYLE_LOTTIE_A = -7;
    public static final int VIEW_TYPE_STYLE_VIDEO_A = -8;

    public static final int VIEW_TYPE_STYLE_PLAIN_B = -9;
    public static final int VIEW_TYPE_STYLE_LOTTIE_B = -10;
    public static final int VIEW_TYPE_STYLE_VIDEO_B = -11;

    /**
     * These come from the STYLE_ROW style: ROW_1 has no animated preview, ROW_2 has a Lottie
     * preview and ROW_3 has a video preview, as chosen in resolveViewType.
     */
    public static final int VIEW_TYPE_STYLE_ROW_1 = -12;
    public static final int VIEW_TYPE_STYLE_ROW_2 = -13;
    public static final int VIEW_TYPE_STYLE_ROW_3 = -14;

    /**
     * DISCOVER1 types are used when a discover recommend has at most two origin pictures, and
     * DISCOVER2 types when it has more; the suffix names the preview media.
     */
    public static final int VIEW_TYPE_DISCOVER1_PLAIN = -15;
    public static final int VIEW_TYPE_DISCOVER1_LOTTIE = -16;
    public static final int VIEW_TYPE_DISCOVER1_VIDEO = -17;
    public static final int VIEW_TYPE_DISCOVER1_WEBP = -18;

    public static final int VIEW_TYPE_DISCOVER2_PLAIN = -19;
    public static final int VIEW_TYPE_DISCOVER2_LOTTIE = -20;
    public static final int VIEW_TYPE_DISCOVER2_VIDEO = -21;
    public static final int VIEW_TYPE_DISCOVER2_WEBP = -22;

    /**
     * Kept far below the recommend range so that header and footer types never collide with a
     * recommend type.
     */
    public static final int VIEW_TYPE_HEAD = -101;
    public static final int VIEW_TYPE_FOOT = -102;
    //endregion

    private ArrayList<T> configs;
    /**
     * Copied from the caller, then sorted in place by dynamic position on every rebuild.
     */
    private ArrayList<PhotoStyleRecommend> recommends;
    /**
     * Holds configs and recommends in on-screen order, excluding the header and footer. It stays
     * null until the first setter call and is replaced, not edited, by rebuildDisplayList.
     */
    private ArrayList<BaseConfig> displayList;
    /**
     * When this is set, every data index shifts down by one adapter position. The instance itself
     * is returned from onCreateViewHolder instead of being inflated.
     */
    private DataBoundViewHolder<ViewDataBinding> headHolder;
    private DataBoundViewHolder<ViewDataBinding> footHolder;

    /**
     * A color resource id, not a color value: it is resolved with getColor for card backgrounds
     * and passed as a background resource to picture views.
     */
    @ColorRes
    protected final int placeholderColor;

    /**
     * No data is held until setConfigs or setRecommends runs, so until then getItemCount counts
     * only the header and footer.
     */
    public BaseRecommendAdapter(@ColorRes int placeholderColor, RecommendClickListener clickListener) {
        this.placeholderColor = placeholderColor;
        this.clickListener = clickListener;
    }

    /**
     * Only positive types belong to the subclass; zero and negative types are handled by the
     * recommend code.
     */
    private static boolean isConfigViewType(int viewType) {
        return viewType > VIEW_TYPE_NONE;
    }

    /**
     * Identity mapping: a config view type and the config index passed to createConfigHolder are
     * the same number.
     */
    private static int toConfigIndex(int viewType) {
        return viewType;
    }

    /**
     * The lower bound of 1 keeps the type above VIEW_TYPE_NONE. A zero or negative value would be
     * routed to createRecommendHolder and collide with a recommend type.
     */
    private static int toViewType(@IntRange(from = 1) int configIndex) {
        return configIndex;
    }

    /**
     * Converts an adapter position to an index into displayList. Example: with a header, adapter
     * position 3 becomes data index 2, and position 0 becomes -1, which the lookups reject.
     */
    public int toDataPosition(int position) {
        return headHolder != null ? position - 1 : position;
    }

    /**
     * Inverse of toDataPosition: data index 2 becomes adapter position 3 when a header is present.
     */
    public int toAdapterPosition(int dataPosition) {
        return headHolder != null ? dataPosition + 1 : dataPosition;
    }

    // region abstract
    public abstract @NonNull
    DataBoundViewHolder<ViewDataBinding> createConfigHolder(@NonNull ViewGroup parent, int configIndex);

    /**
     * Must return at least 1, so the row is recognised as a config row in onCreateViewHolder and
     * onBindViewHolder.
     */
    public abstract @IntRange(from = 1)
    int getConfigViewType(T config);

    /**
     * Receives the grid's full span count and returns how many spans this config occupies.
     */
    public abstract int getConfigSpan(int spanCount, T config);

    public abstract void bindConfigItem(@NonNull DataBoundViewHolder<ViewDataBinding> holder, @NonNull T config);
    // endregion

    private int resolveRecommendSpan(int spanCount, @NonNull PhotoStyleRecommend recommend) {
        // Recomputes the view type because the span depends on it. The single, A, B and row styles
        // take half the width using integer division, with a floor of one: a span count of 4 gives
        // 2, 3 gives 1, and 1 gives 0, which is raised to 1. Banners, the new style list, discover
        // cards and unknown types take the full width.
        int viewType = resolveViewType(recommend);
        if (viewType == VIEW_TYPE_STYLE_SINGLE
                || viewType == VIEW_TYPE_STYLE_PLAIN_A
                || viewType == VIEW_TYPE_STYLE_LOTTIE_A
                || viewType == VIEW_TYPE_STYLE_VIDEO_A
                || viewType == VIEW_TYPE_STYLE_PLAIN_B
                || viewType == VIEW_TYPE_STYLE_LOTTIE_B
                || viewType == VIEW_TYPE_STYLE_VIDEO_B
                || viewType == VIEW_TYPE_STYLE_ROW_1
                || viewType == VIEW_TYPE_STYLE_ROW_2
                || viewType == VIEW_TYPE_STYLE_ROW_3) {
            return Math.max(1, spanCount / 2);
        }
        return spanCount;
    }

    /**
     * Takes an adapter position, not a data index. The header maps to data index -1 and the footer
     * to index displayList.size(), so neither finds an item and both fall through to the full span
     * count.
     */
    public int resolveItemSpan(int spanCount, int position) {
        PhotoStyleRecommend recommend = getRecommendAt(position);
        if (recommend != null) {
            return resolveRecommendSpan(spanCount, recommend);
        }
        T config = getConfigAt(position);
        if (config != null) {
            return getConfigSpan(spanCount, config);
        }
        return spanCount;
    }

    /**
     * Configs go in first, in their given order, and recommends are then spliced in around them.
     */
    public void rebuildDisplayList() {
        displayList = new ArrayList<>();
        if (configs != null && !configs.isEmpty()) {
            displayList.addAll(configs);
        }
        if (recommends != null && !recommends.isEmpty()) {
            // The ascending sort makes insertions happen from the lowest position upward. Each
            // dynamic position is therefore counted against a list that already holds the
            // recommends inserted before it.
            recommends.sort(Comparator.comparingInt(PhotoStyleRecommend::getDynamicPosition));
            List<PhotoStyleRecommend> invalidPositionRecommend = new ArrayList<>();
            for (PhotoStyleRecommend recommend : recommends) {
                // recommends of this category are appended without a dynamic position
                if (recommend.getDynamicTabCategory() == TabCategory.NONE) {
                    // Appended at the current end, so a recommend inserted later with a smaller
                    // position can still land in front of it.
                    displayList.add(recommend);
                    continue;
                }
                // Example: configs [A, B, C] with recommends at positions 1, 2 and 9. Position 1
                // gives [A, R1, B, C], position 2 gives [A, R1, R2, B, C], and 9 exceeds the size
                // of 5, so that recommend is appended.
                int position = recommend.getDynamicPosition();
                if (position < 0) {
                    invalidPositionRecommend.add(recommend);
                } else if (position <= displayList.size()) {
                    displayList.add(position, recommend);
                } else {
                    displayList.add(recommend);
                }
            }
            // Negative positions are put in front as one block only after all other insertions,
            // keeping their ascending order: -5 and -1 give [R-5, R-1, ...]. They are not counted
            // in the other recommends' positions.
            if (!invalidPositionRecommend.isEmpty()) {
                displayList.addAll(0, invalidPositionRecommend);
            }
        }
        // The whole list may reorder, so a full refresh is issued rather than item-level change
        // events.
        notifyDataSetChanged();
    }

    /**
     * Copies the input so later changes to the caller's list do not affect the display. The
     * argument must be non-null because the ArrayList copy constructor dereferences it. Recommends
     * already set are kept and merged again.
     */
    public void setConfigs(List<T> configs) {
        this.configs = new ArrayList<>(configs);
        rebuildDisplayList();
    }

    public void setRecommends(List<PhotoStyleRecommend> recommends) {
        // Rebuilding sorts this copy, so the caller's list keeps its own order. As with
        // setConfigs, a null argument throws.
        this.recommends = new ArrayList<>(recommends);
        rebuildDisplayList();
    }


    /**
     * Passing null removes the footer row; the count and every following position are recalculated
     * on the full refresh.
     */
    public void setFootHolder(DataBoundViewHolder<ViewDataBinding> footHolder) {
        this.footHolder = footHolder;
        notifyDataSetChanged();
    }

    /**
     * Setting or clearing the header shifts every data row by one adapter position, hence the full
     * refresh.
     */
    public void setHeadHolder(DataBoundViewHolder<ViewDataBinding> headHolder) {
        this.headHolder = headHolder;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Header plus merged rows plus footer; with no data and both holders set, this is 2.
        int count = headHolder != null ? 1 : 0;
        if (displayList != null) {
            count += displayList.size();
        }
        count += footHolder != null ? 1 : 0;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked before the footer, so with only these two rows position 0 is the
        // header and position 1 is the footer.
        if (headHolder != null && position == 0) {
            return VIEW_TYPE_HEAD;
        }
        if (footHolder != null && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOT;
        }
        // Recommends are resolved before configs; a position that matches neither falls through to
        // type 0.
        PhotoStyleRecommend recommend = getRecommendAt(position);
        if (recommend != null) {
            return resolveViewType(recommend);
        }
        T config = getConfigAt(position);
        if (config != null) {
            return toViewType(getConfigViewType(config));
        }
        return 0;
    }

    @NonNull
    @Override
    public DataBoundViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header and footer holders are supplied by the caller and returned as they are, so
        // each of these rows has exactly one holder instance.
        if (viewType == VIEW_TYPE_HEAD) {
            return headHolder;
        }
        if (viewType == VIEW_TYPE_FOOT) {
            return footHolder;
        }
        // Positive types go to the subclass, and the value is passed on unchanged as the config
        // index.
        if (isConfigViewType(viewType)) {
            return createConfigHolder(parent, toConfigIndex(viewType));
        }
        return createRecommendHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder<ViewDataBinding> holder, int position) {
        // The type is recomputed from the position instead of read from the holder; it must match
        // the type used when the holder was created, or the binding casts below would pick the
        // wrong branch.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_HEAD) {
            // The header and footer only get their click listener here; their content is owned by
            // whoever built the holders.
            holder.binding.getRoot().setOnClickListener(this::dispatchHeadClick);
            return;
        }
        if (viewType == VIEW_TYPE_FOOT) {
            holder.binding.getRoot().setOnClickListener(this::dispatchFootClick);
            return;
        }
        // A config holder whose position no longer resolves to a config is left untouched rather
        // than cleared.
        if (isConfigViewType(viewType)) {
            T config = getConfigAt(position);
            if (config != null) {
                bindConfigItem(holder, config);
            }
        } else {
            PhotoStyleRecommend recommend = getRecommendAt(position);
            if (recommend != null) {
                bindRecommendItem(holder, recommend);
            }
        }
    }

    // region dispatchClick
    private void dispatchHeadClick(View v) {
        if (clickListener != null) {
            clickListener.onHeadClick();
        }
    }

    private void dispatchFootClick(View v) {
        if (clickListener != null) {
            clickListener.onFootClick();
        }
    }

    /**
     * Root, try and item clicks all end in onItemClick, while info and prompt clicks both end in
     * onInfoClick with the tapped view and its prompt.
     */
    private void dispatchRootClick(PhotoStyleRecommend recommend, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(recommend);
        }
    }

    private void dispatchInfoClick(PhotoStyleRecommend recommend, View v, String prompt) {
        if (clickListener != null) {
            clickListener.onInfoClick(recommend, v, prompt);
        }
    }

    private void dispatchTryClick(PhotoStyleRecommend recommend, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(recommend);
        }
    }

    private void dispatchItemClick(PhotoStyleRecommend recommend, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(recommend);
        }
    }

    private void dispatchPromptClick(PhotoStyleRecommend recommend, View v, String prompt) {
        if (clickListener != null) {
            clickListener.onInfoClick(recommend, v, prompt);
        }
    }
    // endregion

    //region recommend
    private @NonNull
    DataBoundViewHolder<ViewDataBinding> createRecommendHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        // Inflates one layout per recommend view type; all bindings are created detached from the
        // parent, as RecyclerView requires.
        Context context = parent.getContext();
        ViewDataBinding binding;
        switch (viewType) {
            case VIEW_TYPE_BANNER -> binding = ItemRecommendBannerLeftInfoBinding.inflate(LayoutInflater.from(context), parent, false);
            case VIEW_TYPE_BANNER_SMALL -> binding = ItemRecommendBannerLeftInfoSmallBinding.inflate(LayoutInflater.from(context), parent, false);
            // The numeric arguments are passed through to HomeStylesAdapter.createBinding as they
            // stand. Only the last one differs from the row types below.
            case VIEW_TYPE_STYLE_SINGLE -> binding = HomeStylesAdapter.createBinding(parent, placeholderColor, 1, 3, 2);
            case VIEW_TYPE_NEW_STYLE_LIST -> binding = ItemRecommendNewStyleListBinding.inflate(LayoutInflater.from(context), parent, false);

            case VIEW_TYPE_STYLE_PLAIN_A,
                    VIEW_TYPE_STYLE_LOTTIE_A,
                    VIEW_TYPE_STYLE_VIDEO_A,
                    VIEW_TYPE_STYLE_PLAIN_B,
                    VIEW_TYPE_STYLE_LOTTIE_B,
                    VIEW_TYPE_STYLE_VIDEO_B -> {
                // The second createBinding argument follows the preview kind chosen in
                // resolveViewType: 3 for video, 2 for Lottie and 1 for a plain preview, matching
                // the ROW_3, ROW_2 and ROW_1 mapping below.
                ItemHomeStyleBinding tempBinding;
                if (viewType == VIEW_TYPE_STYLE_VIDEO_A || viewType == VIEW_TYPE_STYLE_VIDEO_B) {
                    tempBinding = HomeStylesAdapter.createBinding(parent, placeholderColor, 3, 3, 3);
                } else if (viewType == VIEW_TYPE_STYLE_LOTTIE_A || viewType == VIEW_TYPE_STYLE_LOTTIE_B) {
                    tempBinding = HomeStylesAdapter.createBinding(parent, placeholderColor, 2, 3, 3);
                } else {
                    tempBinding = HomeStylesAdapter.createBinding(parent, placeholderColor, 1, 3, 3);
                }
                // For B variants, the name label's layout params are cast to
                // FrameLayout.LayoutParams, so the label must sit directly inside a FrameLayout in
                // the item layout; its gravity is then set to the top.
                if (viewType == VIEW_TYPE_STYLE_PLAIN_B || viewType == VIEW_TYPE_STYLE_LOTTIE_B || viewType == VIEW_TYPE_STYLE_VIDEO_B) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tempBinding.nameText.getLayoutParams();
                    layoutParams.gravity = Gravity.TOP;
                    tempBinding.nameText.setLayoutParams(layoutParams);
                }
                binding = tempBinding;
            }
            case VIEW_TYPE_STYLE_ROW_1 -> binding = HomeStylesAdapter.createBinding(parent, placeholderColor, 1, 3, 4);
            case VIEW_TYPE_STYLE_ROW_2 -> binding = HomeStylesAdapter.createBinding(parent, placeholderColor, 2, 3, 4);
            case VIEW_TYPE_STYLE_ROW_3 -> binding = HomeStylesAdapter.createBinding(parent, placeholderColor, 3, 3, 4);

            case VIEW_TYPE_DISCOVER1_PLAIN,
                    VIEW_TYPE_DISCOVER1_LOTTIE,
                    VIEW_TYPE_DISCOVER1_VIDEO,
                    VIEW_TYPE_DISCOVER1_WEBP -> {
                // The card and both picture views are filled with the placeholder color so the row
                // shows a block of color before images load.
                ItemDiscoverImageType1Binding tempBinding = ItemDiscoverImageType1Binding.inflate(LayoutInflater.from(context), parent, false);
                tempBinding.contentCard.setCardBackgroundColor(context.getColor(placeholderColor));
                tempBinding.pic1View.setBackgroundResource(placeholderColor);
                tempBinding.pic2View.setBackgroundResource(placeholderColor);
                // The view type is passed so the helper can add content views that fit the preview
                // media. The attach and detach callbacks later read the card's first two children
                // back by index.
                DiscoverItemHelper.addContentViews(context, tempBinding.contentCard, viewType);
                binding = tempBinding;
            }

            case VIEW_TYPE_DISCOVER2_PLAIN,
                    VIEW_TYPE_DISCOVER2_LOTTIE,
                    VIEW_TYPE_DISCOVER2_VIDEO,
                    VIEW_TYPE_DISCOVER2_WEBP -> {
                ItemDiscoverImageType2Binding tempBinding = ItemDiscoverImageType2Binding.inflate(LayoutInflater.from(context), parent, false);
                tempBinding.content.setCardBackgroundColor(context.getColor(placeholderColor));
                DiscoverItemHelper.addContentViews(context, tempBinding.content, viewType);
                binding = tempBinding;
            }
            // Covers VIEW_TYPE_NONE and any other negative type without a layout, so an
            // unrecognised recommend still gets a holder.
            default -> binding = ItemRecommendEmptyBinding.inflate(LayoutInflater.from(context), parent, false);
        }
        return new DataBoundViewHolder<>(binding);
    }

    /**
     * Chooses the binding code by the binding's class, which was fixed by the view type when the
     * holder was created.
     */
    private void bindRecommendItem(@NonNull DataBoundViewHolder<ViewDataBinding> holder, @NonNull PhotoStyleRecommend recommend) {
        Context context = holder.binding.getRoot().getContext();
        if (holder.binding instanceof ItemRecommendBannerLeftInfoBinding) {
            ItemRecommendBannerLeftInfoBinding binding = (ItemRecommendBannerLeftInfoBinding) holder.binding;
            loadPromoteImage(context, recommend, binding.ivPic);
            bindTexts(context, recommend, binding.tvTitle, binding.tvIntro);
            // The try button's visibility follows the recommend's button text; clicks on this row
            // are handled by the root listener set at the end.
            bindButton(context, recommend, binding.btnTry, binding.tvButton);
            // Both flag views are set on every bind because recycled holders may still show flags
            // from an earlier recommend.
            bindFlags(context, recommend, binding.ivFlagNew, binding.ivFlagAi);
        } else if (holder.binding instanceof ItemRecommendBannerLeftInfoSmallBinding) {
            ItemRecommendBannerLeftInfoSmallBinding binding = (ItemRecommendBannerLeftInfoSmallBinding) holder.binding;
            loadPromoteImage(context, recommend, binding.ivPic);
            bindTexts(context, recommend, binding.tvTitle, binding.tvIntro);
            bindButton(context, recommend, binding.btnTry, binding.tvButton);
            bindFlags(context, recommend, binding.ivFlagNew, binding.ivFlagAi);
        } else if (holder.binding instanceof ItemHomeStyleBinding) {
            HomeStylesAdapter.bindStyle((ItemHomeStyleBinding) holder.binding, recommend);
        } else if (holder.binding instanceof ItemRecommendNewStyleListBinding) {
            // A new nested adapter is built on every bind. Its clicks reach the listener only for
            // items that are PhotoStyleRecommend instances; other DisplayableStyle items are
            // ignored.
            HomeStylesAdapter stylesAdapter = new HomeStylesAdapter(placeholderColor, 2, 2, new HomeStylesAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DisplayableStyle item) {
                    if (clickListener == null) {
                        return;
                    }
                    if (item instanceof PhotoStyleRecommend) {
                        clickListener.onItemClick((PhotoStyleRecommend) item);
                    }
                }
            });
            // Read from the shared StyleCache config rather than from the bound recommend, so
            // every new-style-list row shows the same list. A null list leaves the nested adapter
            // without configs.
            List newStyleRecommends = StyleCache.getInstance().getConfig().getNewStyleRecommend();
            if (newStyleRecommends != null) {
                stylesAdapter.setConfigs(new ArrayList<>(newStyleRecommends));
            }
            stylesAdapter.attachToRecyclerView(((ItemRecommendNewStyleListBinding) holder.binding).recyclerView, 0, 1);
        } else if (holder.binding instanceof ItemDiscoverImageType1Binding) {
            ItemDiscoverImageType1Binding binding = (ItemDiscoverImageType1Binding) holder.binding;
            // Picture taps go to dispatchPromptClick and then onInfoClick, carrying the prompt
            // text the helper supplies.
            DiscoverItemHelper.bindOriginPics(
                    context,
                    recommend,
                    binding.contentCard,
                    binding.pic1View, binding.pic1Text,
                    binding.pic2View, binding.pic2Text,
                    (v, prompt) -> this.dispatchPromptClick(recommend, v, prompt));
            DiscoverItemHelper.bindTitleAndPrompt(
                    context,
                    recommend,
                    binding.titleText, binding.promptText, binding.extendButton);
            // Example: with empty button text and a non-empty prompt, the label is the try_prompt
            // string; with empty text and no prompt it is try_it; any non-empty button text is
            // used as it is.
            String btnText = TextUtils.isEmpty(recommend.getButtonText()) ? (TextUtils.isEmpty(recommend.getPrompt()) ? context.getString(R.string.try_it) : context.getString(R.string.try_prompt)) : recommend.getButtonText();
            binding.tryPromptText.setText(btnText);
            binding.tryPromptButton.setOnClickListener(v -> this.dispatchTryClick(recommend, v));
            // Returning here skips the root click listener, so discover rows react only through
            // their pictures and try button.
            return;
        } else if (holder.binding instanceof ItemDiscoverImageType2Binding) {
            ItemDiscoverImageType2Binding binding = (ItemDiscoverImageType2Binding) holder.binding;
            DiscoverItemHelper.bindPicRecycler(
                    context,
                    recommend,
                    binding.content,
                    binding.recyclerView,
                    placeholderColor,
                    (v, prompt) -> this.dispatchInfoClick(recommend, v, prompt));
            DiscoverItemHelper.bindTitleAndPrompt(
                    context,
                    recommend,
                    binding.tvTitle, binding.tvPrompt, binding.btnExtend);
            String btnText = TextUtils.isEmpty(recommend.getButtonText()) ? (TextUtils.isEmpty(recommend.getPrompt()) ? context.getString(R.string.try_it) : context.getString(R.string.try_prompt)) : recommend.getButtonText();
            binding.tvTryPrompt.setText(btnText);
            binding.btnTryPrompt.setOnClickListener(v -> this.dispatchItemClick(recommend, v));
            return;
        }
        // Reached by banner, style and new-style-list rows: a tap anywhere on the row becomes
        // onItemClick.
        holder.binding.getRoot().setOnClickListener(v -> this.dispatchRootClick(recommend, v));
    }

    /**
     * Loads the promote resource without using Glide's memory cache. Any exception, such as Glide
     * refusing a load for a destroyed activity, is printed and swallowed, so binding of the other
     * views continues.
     */
    private void loadPromoteImage(@NonNull Context context, @NonNull PhotoStyleRecommend recommend, @NonNull ImageView imageView) {
        try {
            Glide.with(context)
                    .load(recommend.getPromoteRes())
                    .skipMemoryCache(true)
                    .into(imageView);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a missing title or intro hides its view. VISIBLE
     * is set again explicitly because a recycled view may have been hidden for an earlier
     * recommend.
     */
    private void bindTexts(@NonNull Context context, @NonNull PhotoStyleRecommend recommend, @Nullable TextView titleText, @Nullable TextView introText) {
        if (titleText != null) {
            String title = recommend.getTitleText();
            if (TextUtils.isEmpty(title)) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(title);
            }
        }
        if (introText != null) {
            String intro = recommend.getIntroText();
            if (TextUtils.isEmpty(intro)) {
                introText.setVisibility(View.GONE);
            } else {
                introText.setVisibility(View.VISIBLE);
                introText.setText(intro);
            }
        }
    }

    /**
     * The text is set even when it is empty; in that case the button is already GONE.
     */
    private void bindButton(@NonNull Context context, @NonNull PhotoStyleRecommend recommend, @NonNull View btnTry, @Nullable TextView tvBtn) {
        btnTry.setVisibility(TextUtils.isEmpty(recommend.getButtonText()) ? View.GONE : View.VISIBLE);
        if (tvBtn != null) {
            tvBtn.setText(recommend.getButtonText());
        }
    }

    /**
     * The new flag takes priority: a recommend that is both new and AI shows only the new flag.
     */
    private void bindFlags(@NonNull Context context, @NonNull PhotoStyleRecommend recommend, @NonNull ImageView ivFlagNew, @NonNull ImageView ivFlagAi) {
        if (recommend.isNew()) {
            ivFlagNew.setVisibility(View.VISIBLE);
            ivFlagAi.setVisibility(View.GONE);
        } else if (recommend.isAi()) {
            ivFlagNew.setVisibility(View.GONE);
            ivFlagAi.setVisibility(View.VISIBLE);
        } else {
            ivFlagNew.setVisibility(View.GONE);
            ivFlagAi.setVisibility(View.GONE);
        }
    }

    /**
     * Maps style type and available media to a view type. Video is chosen first but only when
     * HomeStylesAdapter.isAndroid12OrAbove is true, then a Lottie preview, then the plain layout.
     */
    private int resolveViewType(@NonNull PhotoStyleRecommend recommend) {
        RecommendStyleType type = recommend.getStyleType();
        if (RecommendStyleType.BANNER.equals(type)) {
            return VIEW_TYPE_BANNER;
        } else if (RecommendStyleType.BANNER_SMALL.equals(type)) {
            return VIEW_TYPE_BANNER_SMALL;
        } else if (RecommendStyleType.STYLE_SINGLE.equals(type)) {
            return VIEW_TYPE_STYLE_SINGLE;
        } else if (RecommendStyleType.NEW_STYLE_LIST.equals(type)) {
            return VIEW_TYPE_NEW_STYLE_LIST;
        } else if (RecommendStyleType.STYLE_A.equals(type)) {
            // On devices where the flag is false, a recommend with both a video and a Lottie
            // preview falls back to the Lottie type.
            if (HomeStylesAdapter.isAndroid12OrAbove && !TextUtils.isEmpty(recommend.getPreviewVideo())) {
                return VIEW_TYPE_STYLE_VIDEO_A;
            } else if (!TextUtils.isEmpty(recommend.getPreviewLottie())) {
                return VIEW_TYPE_STYLE_LOTTIE_A;
            } else {
                return VIEW_TYPE_STYLE_PLAIN_A;
            }
        } else if (RecommendStyleType.STYLE_B.equals(type)) {
            if (HomeStylesAdapter.isAndroid12OrAbove && !TextUtils.isEmpty(recommend.getPreviewVideo())) {
                return VIEW_TYPE_STYLE_VIDEO_B;
            } else if (!TextUtils.isEmpty(recommend.getPreviewLottie())) {
                return VIEW_TYPE_STYLE_LOTTIE_B;
            } else {
                return VIEW_TYPE_STYLE_PLAIN_B;
            }
        } else if (RecommendStyleType.STYLE_ROW.equals(type)) {
            if (HomeStylesAdapter.isAndroid12OrAbove && !TextUtils.isEmpty(recommend.getPreviewVideo())) {
                return VIEW_TYPE_STYLE_ROW_3;
            } else if (!TextUtils.isEmpty(recommend.getPreviewLottie())) {
                return VIEW_TYPE_STYLE_ROW_2;
            } else {
                return VIEW_TYPE_STYLE_ROW_1;
            }
        } else if (RecommendStyleType.DISCOVER.equals(type)) {
            List<String> originPicList = recommend.getOriginPicList();
            // Example: three origin pictures plus a Lottie preview give DISCOVER2_LOTTIE; a null
            // list, or one with two pictures, gives the DISCOVER1 variant.
            boolean singlePreview = originPicList == null || originPicList.size() <= 2;
            // An animated WebP preview outranks video and Lottie and, unlike video, does not
            // depend on the Android 12 flag.
            if (!TextUtils.isEmpty(recommend.getPreviewVideoWebp())) {
                return singlePreview ? VIEW_TYPE_DISCOVER1_WEBP : VIEW_TYPE_DISCOVER2_WEBP;
            }
            if (HomeStylesAdapter.isAndroid12OrAbove && !TextUtils.isEmpty(recommend.getPreviewVideo())) {
                return singlePreview ? VIEW_TYPE_DISCOVER1_VIDEO : VIEW_TYPE_DISCOVER2_VIDEO;
            } else if (!TextUtils.isEmpty(recommend.getPreviewLottie())) {
                return singlePreview ? VIEW_TYPE_DISCOVER1_LOTTIE : VIEW_TYPE_DISCOVER2_LOTTIE;
            } else {
                return singlePreview ? VIEW_TYPE_DISCOVER1_PLAIN : VIEW_TYPE_DISCOVER2_PLAIN;
            }
        }

        // Unknown or null style types end here and are shown with the empty layout.
        return VIEW_TYPE_NONE;
    }
    //endregion

    public @Nullable
    T getConfigAt(int position) {
        // Takes an adapter position. The bounds check rejects the header (-1) and footer (size)
        // indexes. The match uses indexOf, so it relies on equals, and it returns the element held
        // in configs.
        int dataPosition = toDataPosition(position);
        if (configs != null && displayList != null && displayList.size() > dataPosition && dataPosition >= 0) {
            BaseConfig baseConfig = displayList.get(dataPosition);
            int index = configs.indexOf(baseConfig);
            if (index != -1) {
                return configs.get(index);
            }
        }
        return null;
    }

    public @Nullable
    PhotoStyleRecommend getRecommendAt(int position) {
        int dataPosition = toDataPosition(position);
        if (recommends != null && displayList != null && displayList.size() > dataPosition && dataPosition >= 0) {
            BaseConfig baseConfig = displayList.get(dataPosition);
            // The instanceof check keeps config entries from being looked up in the recommend
            // list; as with configs, the returned object comes from recommends.
            if (baseConfig instanceof PhotoStyleRecommend) {
                int index = recommends.indexOf(baseConfig);
                if (index != -1) {
                    return recommends.get(index);
                }
            }
        }
        return null;
    }

    /**
     * Maps the display index through toAdapterPosition. The -1 return happens only when
     * displayList is null or empty.
     */
    public int getAdapterPositionOfConfig(T config) {
        if (displayList != null && !displayList.isEmpty()) {
            return toAdapterPosition(displayList.indexOf(config));
        }
        return -1;
    }

    public int getAdapterPositionOfRecommend(PhotoStyleRecommend recommend) {
        if (displayList != null && !displayList.isEmpty()) {
            return toAdapterPosition(displayList.indexOf(recommend));
        }
        return -1;
    }

    // region life recycle callback
    @Override
    public void onViewAttachedToWindow(@NonNull DataBoundViewHolder<ViewDataBinding> holder) {
        // For adapters other than HomeStylesAdapter, a style row whose first content child is an
        // ExoPlayerVideoView registers that player with the static manager when it appears on
        // screen.
        super.onViewAttachedToWindow(holder);
        if (!(this instanceof HomeStylesAdapter)
                && holder.binding instanceof ItemHomeStyleBinding
        ) {
            View contentView = ((ItemHomeStyleBinding) holder.binding).contentLayout.getChildAt(0);
            if (contentView instanceof ExoPlayerVideoView) {
                HomeStylesAdapter.videoPlayerManager.attach((ExoPlayerVideoView) contentView);
            }
        }

        // Depends on the content views added by DiscoverItemHelper sitting at the card's child
        // indexes 0 and 1.
        View pic1View = null, pic2View = null;
        if (holder.binding instanceof ItemDiscoverImageType1Binding) {
            pic1View = ((ItemDiscoverImageType1Binding) holder.binding).contentCard.getChildAt(0);
            pic2View = ((ItemDiscoverImageType1Binding) holder.binding).contentCard.getChildAt(1);
        } else if (holder.binding instanceof ItemDiscoverImageType2Binding) {
            pic1View = ((ItemDiscoverImageType2Binding) holder.binding).content.getChildAt(0);
            pic2View = ((ItemDiscoverImageType2Binding) holder.binding).content.getChildAt(1);
        }
        // HomeDiscoverAdapter does not register its first-picture video with the manager; it
        // releases that player on detach instead.
        if (!(this instanceof HomeDiscoverAdapter) && pic1View instanceof ExoPlayerVideoView) {
            HomeStylesAdapter.videoPlayerManager.attach((ExoPlayerVideoView) pic1View);
        }
        if (pic2View instanceof VideoImageView) {
            // The WebP URL is read from a view tag, and the image is reloaded on every attach,
            // again bypassing the memory cache.
            Object tagWebp = pic2View.getTag(R.id.video_webp_url);
            if (tagWebp instanceof String) {
                String webpUrl = (String) tagWebp;
                RequestBuilder<Drawable> requestBuilder = Glide.with(pic2View.getContext())
                        .load(webpUrl)
                        .skipMemoryCache(true);
                Request request = requestBuilder.into(((VideoImageView) pic2View)).getRequest();
                ViewParent vp = holder.binding.getRoot().getParent();
                // pause the animation while the list is scrolling
                if (request != null && request.isRunning() && vp instanceof RecyclerView && ((RecyclerView) vp).getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    // Only a request that is already running is paused, and only while the parent
                    // list is dragging or settling.
                    request.pause();
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull DataBoundViewHolder<ViewDataBinding> holder) {
        // Mirrors the attach logic so that every player registered on attach is detached when its
        // row leaves the screen.
        super.onViewDetachedFromWindow(holder);
        if (!(this instanceof HomeStylesAdapter)
                && holder.binding instanceof ItemHomeStyleBinding
        ) {
            View cover = ((ItemHomeStyleBinding) holder.binding).contentLayout.getChildAt(0);
            if (cover instanceof ExoPlayerVideoView) {
                HomeStylesAdapter.videoPlayerManager.detach((ExoPlayerVideoView) cover);
            }
        }

        View pic1View = null;
        if (holder.binding instanceof ItemDiscoverImageType1Binding) {
            pic1View = ((ItemDiscoverImageType1Binding) holder.binding).contentCard.getChildAt(0);
        } else if (holder.binding instanceof ItemDiscoverImageType2Binding) {
            pic1View = ((ItemDiscoverImageType2Binding) holder.binding).content.getChildAt(0);
        }
        // Only the first picture is handled here; the WebP view in the second slot gets no detach
        // handling.
        if (pic1View instanceof ExoPlayerVideoView) {
            if (this instanceof HomeDiscoverAdapter) {
                // release video cover player on home discover
                ((ExoPlayerVideoView) pic1View).release();
            } else {
                HomeStylesAdapter.videoPlayerManager.detach((ExoPlayerVideoView) pic1View);
            }
        }
    }
    // endregion

    public interface RecommendClickListener {
        /**
         * All callbacks are empty default methods, so implementers override only the events they
         * care about.
         */
        default void onHeadClick() {
        }

        default void onFootClick() {
        }

        default void onItemClick(PhotoStyleRecommend recommend) {
        }

        default void onInfoClick(PhotoStyleRecommend recommend, View v, String prompt) {
        }
    }
}
