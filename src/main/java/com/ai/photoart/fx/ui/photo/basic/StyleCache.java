package com.ai.photoart.fx.ui.photo.basic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.beans.GlobalConfig;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.beans.PhotoStyleGroup;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.repository.ConfigRepository;
import billing.BillingType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Cache of style data
 */
public class StyleCache {
    private static final String TAG = StringDecoder.decode("",
            "");

    private final MutableLiveData<GlobalConfig> configLiveData;

    private final HashMap<String, ArrayList<DisplayableStyle>> styleCache;

    private static StyleCache instance;

    private StyleCache() {
        configLiveData = new MutableLiveData<>();

        styleCache = new HashMap<>();
    }

    public static StyleCache getInstance() {
        if (instance == null) {
            synchronized (StyleCache.class) {
                if (instance == null) {
                    instance = new StyleCache();
                }
            }
        }
        return instance;
    }

    @NonNull
    public ArrayList<DisplayableStyle> getStyles(@Nullable String businessType) {
        ArrayList<DisplayableStyle> list = styleCache.get(businessType);
        if (list == null) {
            list = new ArrayList<>(ConfigRepository.loadStyles(businessType));
            styleCache.put(businessType, list);
        }

        return new ArrayList<>(list);
    }

    @NonNull
    public GlobalConfig getConfig() {
        MutableLiveData<GlobalConfig> liveData = getConfigLiveData();
        GlobalConfig config = liveData.getValue();
        if (config == null) {
            config = ConfigRepository.loadGlobalConfig();
            liveData.setValue(config);
        }
        return config;
    }

    @NonNull
    protected MutableLiveData<GlobalConfig> getConfigLiveData() {
        return configLiveData;
    }

    @Nullable
    public PhotoStyleBusiness findBusiness(@Nullable String businessType) {
        ArrayList<PhotoStyleBusiness> list = getBusinesses();
        for (PhotoStyleBusiness item : list) {
            if (Objects.equals(businessType, item.getBusinessType())) {
                return item;
            }
        }

        return null;
    }

    @NonNull
    public ArrayList<PhotoStyleBusiness> getBusinesses() {
        GlobalConfig config = getConfig();

        List<PhotoStyleBusiness> list = config.getMainConfig();
        if (list == null) {
            return new ArrayList<>();
        }

        return new ArrayList<>(list);
    }

    @NonNull
    public ArrayList<PhotoStyleGroup> getStyleGroups(@Nullable String businessType) {
        ArrayList<DisplayableStyle> styles = getStyles(businessType);
        ArrayList<PhotoStyleGroup> groups = new ArrayList<>();

        for (DisplayableStyle style : styles) {
            if (style instanceof PhotoStyleGroup) {
                groups.add((PhotoStyleGroup) style);
            }
        }

        return groups;
    }

    public ArrayList<PhotoStyle> getStylesByCategory(@NonNull MaterialCategory category) {
        ArrayList<PhotoStyle> list = new ArrayList<>();

        for (PhotoStyleBusiness business : getBusinesses()) {
            if (business.getCategoryId() == category) {
                list.addAll(getPhotoStyles(business.getBusinessType()));
            }
        }
        list.sort((Comparator.comparingInt(PhotoStyle::getSortNumber)));
        return list;
    }

    @NonNull
    public ArrayList<PhotoStyle> getStylesByBusiness(@NonNull BillingType type) {
        return getPhotoStyles(type.getBusinessType());
    }

    @NonNull
    public ArrayList<PhotoStyle> getPhotoStyles(@Nullable String businessType) {
        ArrayList<PhotoStyle> values = new ArrayList<>();

        ArrayList<DisplayableStyle> styles = getStyles(businessType);
        for (DisplayableStyle style : styles) {
            if (style instanceof PhotoStyle) {
                values.add((PhotoStyle) style);
            }

        }
        return values;
    }

    public void putStyles(String businessType, ArrayList<DisplayableStyle> values) {
        styleCache.put(businessType, values);
    }

    protected void setConfig(GlobalConfig config) {
        getConfigLiveData().setValue(config);
    }
}
