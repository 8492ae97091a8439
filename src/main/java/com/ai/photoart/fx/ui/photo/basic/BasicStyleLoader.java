package com.ai.photoart.fx.ui.photo.basic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.beans.GlobalConfig;
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.common.utils.ConversionUtils;
import com.ai.photoart.fx.common.utils.FileUtils;
import com.ai.photoart.fx.common.utils.MediaSaver;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.repository.ConfigRepository;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.settings.AppPrefs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.vellaria.ad.manager.AdSdkManager;
import com.vellaria.ad.util.AdLog;

import bus.RxBus;
import flags.Flag;
import flags.NonOrganic;
import flags.Premium;
import flags.Success;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.rx.SchedulerTransformers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * load basic style
 */
public class BasicStyleLoader {
    private static final String TAG = StringDecoder.decode("",
            "");

    /**
     * Load requests management
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final HashSet<String> pendingBusinessTypes = new HashSet<>();
    private final HashSet<String> pendingPromoteTypes = new HashSet<>();
    /**
     * Indicates that resources of these business types has been loaded
     */
    private final HashSet<String> loadedBusinessTypes = new HashSet<>();

    /**
     * Loading state
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    protected int refreshCount;
    private Disposable loadDisposable;

    private final ConfigRepository configRepository;
    private final StyleCache styleCache;

    private static BasicStyleLoader instance;

    public BasicStyleLoader() {
        this.configRepository = ConfigRepository.getInstance();
        this.styleCache = StyleCache.getInstance();
    }

    public static BasicStyleLoader getInstance() {
        if (instance == null) {
            synchronized (BasicStyleLoader.class) {
                if (instance == null) {
                    instance = new BasicStyleLoader();
                }
            }
        }
        return instance;
    }

    private static int compareByCategory(PhotoStyleBusiness o1, PhotoStyleBusiness o2) {
        int c1 = o1.getCategoryId().getSortPriority();
        if (c1 == 0) {
            c1 = 100;
        }
        int c2 = o2.getCategoryId().getSortPriority();
        if (c2 == 0) {
            c2 = 100;
        }

        return c2 - c1;
    }

    private void onPromoteFinished(String businessType, GlobalConfig config) throws Exception {
        pendingBusinessTypes.remove(businessType);
        notifyConfigIfNothingPending(config);
    }

    private void notifyConfigIfNothingPending(GlobalConfig config) {
        if (pendingBusinessTypes.isEmpty()) {
            // notify config updated
            refreshCount++;
            styleCache.setConfig(config);

            loadingState.setValue(false);
        }
    }

    private void onMainStylesLoaded(String businessType,
                                    MaterialCategory category,
                                    ArrayList<String> validBusinessTypes,
                                    PhotoStyleBusiness business,
                                    List<DisplayableStyle> resources) throws Exception {
        if (loadedBusinessTypes.contains(businessType)) {
            return;
        }

        ArrayList<DisplayableStyle> values = new ArrayList<>();
        if (category == MaterialCategory.MIXED) {
            // filter invalid styles
            for (DisplayableStyle style : resources) {
                if (validBusinessTypes.contains(style.getBusinessType())) {
                    values.add(style);
                }
            }
        } else {
            values.addAll(resources);
        }

        if (business.isShuffleDisplay()) {
            Collections.shuffle(values);
        }
        styleCache.putStyles(businessType, values);
    }

    private void onMainConfigLoaded(@NonNull String language,
                                    @NonNull String country,
                                    boolean useAdScaling,
                                    @NonNull GlobalConfig config) throws Exception {
        List<PhotoStyleBusiness> mainConfig = config.getMainConfig();
        if (mainConfig != null) {
            ArrayList<PhotoStyleBusiness> sorted = new ArrayList<>(mainConfig);
            sorted.sort(BasicStyleLoader::compareByCategory);
            ArrayList<String> validBusinessTypes = new ArrayList<>();
            for (PhotoStyleBusiness business : sorted) {
                validBusinessTypes.add(business.getBusinessType());
            }

            for (PhotoStyleBusiness business : sorted) {
                String businessType = business.getBusinessType();
                MaterialCategory category = business.getCategoryId();
                if (category == MaterialCategory.NONE || category.isDisabled()) {
                    continue;
                }

                pendingBusinessTypes.add(businessType);
                boolean vip = category == MaterialCategory.VIP
                        || (category == MaterialCategory.MIXED
                        && businessType.startsWith(StringDecoder.decode("",
                        "")));
                disposables.add(
                        configRepository.getStyles(businessType,
                                        language,
                                        country,
                                        vip,
                                        useAdScaling ? business.getScaleLevel() : 0,
                                        false)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(() -> onPromoteFinished(businessType, config))
                                .subscribe(resources -> onMainStylesLoaded(businessType, category, validBusinessTypes, business, resources),
                                        BasicStyleLoader::ignoreError)
                );
            }
        }

        notifyConfigIfNothingPending(config);

        cachePromoteImages(config.getLocalPush());
    }

    private void cacheImage(String bannerUrl, File bannerFile) {
        Glide.with(App.context())
                .asFile()
                .load(bannerUrl)
                .priority(Priority.LOW)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        try {
                            FileUtils.copyFile(resource, bannerFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private void cachePromoteImages(@Nullable List<PhotoStyleRecommend> promotingResList) {
        if (promotingResList == null) {
            return;
        }

        ArrayList<String> bannerUrls = new ArrayList<>();
        for (PhotoStyleRecommend item : promotingResList) {
            String resPath = item.getPromoteRes();
            if (!TextUtils.isEmpty(resPath)) {
                bannerUrls.add(resPath);
            }

            String logoPath = item.getPromoteIcon();
            if (!TextUtils.isEmpty(logoPath)) {
                bannerUrls.add(logoPath);
            }
        }

        Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
        String bannerFolder = MediaSaver.getDownloadFolderPath();
        for (String bannerUrl : bannerUrls) {
            String fileName = fileNameGenerator.generate(bannerUrl);
            File bannerFile = new File(bannerFolder, fileName);
            if (!bannerFile.exists()) {
                cacheImage(bannerUrl, bannerFile);
            }
        }
    }

    private boolean canShowPromotion() {
        Context context = App.context();
        if (AdSdkManager.isFullscreenEnabled()) {
            AdLog.log(TAG, StringDecoder.decode("",
                    ""));
            return false;
        }

        int counter = RemoteConfigManager.getInstance().getCounter();
        boolean canShow = false;
        if (counter == 1) {
            canShow = ConversionUtils.isNonOrganicUser(context);
        } else if (counter == 2) {
            canShow = ConversionUtils.isNonOrganicUser(context)
                    && AppPrefs.resolveVipType(context, true) != 0;
        } else if (counter == 3) {
            canShow = ConversionUtils.isNonOrganicUser(context)
                    || AppPrefs.resolveVipType(context, true) != 0;
        } else if (counter == 4) {
            canShow = AppPrefs.resolveVipType(context, true) != 0;
        }
        AdLog.log(TAG, StringDecoder.decode("",
                "") + counter + StringDecoder.decode("",
                "") + canShow);
        return canShow;
    }

    private void onPromoteLoadFinished(String businessType) throws Exception {
        pendingPromoteTypes.remove(businessType);
        if (pendingPromoteTypes.isEmpty()) {
            // notify config updated
            refreshCount++;
            styleCache.setConfig(ConfigRepository.loadGlobalConfig());
        }
    }

    private void onPromoteStylesLoaded(String businessType,
                                       MaterialCategory category,
                                       ArrayList<String> validBusinessTypes,
                                       PhotoStyleBusiness business,
                                       List<DisplayableStyle> resources) throws Exception {
        loadedBusinessTypes.add(businessType);

        ArrayList<DisplayableStyle> values = new ArrayList<>();
        if (category == MaterialCategory.MIXED) {
            // filter invalid styles
            for (DisplayableStyle style : resources) {
                if (validBusinessTypes.contains(style.getBusinessType())) {
                    values.add(style);
                }
            }
        } else {
            values.addAll(resources);
        }

        if (business.isShuffleDisplay()) {
            Collections.shuffle(values);
        }
        styleCache.putStyles(businessType, values);
    }

    private void loadPromoteStyles(@NonNull String language, @NonNull String country, @NonNull GlobalConfig config) throws Exception {
        ArrayList<PhotoStyleBusiness> promotingResList = new ArrayList<>();
        ArrayList<String> validBusinessTypes = new ArrayList<>();
        List<PhotoStyleBusiness> mainConfig = config.getMainConfig();
        if (mainConfig != null) {
            for (PhotoStyleBusiness business : mainConfig) {
                validBusinessTypes.add(business.getBusinessType());
                if (business.getScaleLevel() > 0) {
                    promotingResList.add(business);
                }
            }
        }

        for (PhotoStyleBusiness business : promotingResList) {
            String businessType = business.getBusinessType();
            MaterialCategory category = business.getCategoryId();
            if (category == MaterialCategory.NONE || category.isDisabled()) {
                continue;
            }

            pendingPromoteTypes.add(businessType);

            boolean vip = category == MaterialCategory.VIP
                    || (category == MaterialCategory.MIXED
                    && businessType.startsWith(StringDecoder.decode("",
                    "")));
            disposables.add(
                    configRepository.getStyles(businessType,
                                    language,
                                    country,
                                    vip,
                                    business.getScaleLevel(),
                                    true)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> onPromoteLoadFinished(businessType))
                            .subscribe(resources -> onPromoteStylesLoaded(businessType, category, validBusinessTypes, business, resources),
                                    BasicStyleLoader::ignoreError)
            );
        }
    }

    private void onRefreshEvent(Flag flag) throws Exception {
        boolean canShow = canShowPromotion();

        if (flag instanceof NonOrganic) {
            AdLog.log(TAG, StringDecoder.decode("",
                    "") + ((NonOrganic) flag).isSet()
                    + StringDecoder.decode("",
                    "") + canShow);
        } else if (flag instanceof Success) {
            AdLog.log(TAG, StringDecoder.decode("",
                    "") + ((Success) flag).isSet()
                    + StringDecoder.decode("",
                    "") + canShow);
        } else if (flag instanceof Premium) {
            AdLog.log(TAG, StringDecoder.decode("",
                    "") + ((Premium) flag).isSet()
                    + StringDecoder.decode("",
                    "") + canShow);
        }

        if (canShow) {
            unsubscribeRefreshEvents();

            loadStyleConfig();
        }
    }

    private static void ignoreError(Throwable t) throws Exception {
        // do nothing
    }

    public void subscribeRefreshEvents() {
        if (canShowPromotion()) {
            return;
        }

        unsubscribeRefreshEvents();
        loadDisposable = Observable.merge(
                        RxBus.getInstance().observe(NonOrganic.class),
                        RxBus.getInstance().observe(Success.class),
                        RxBus.getInstance().observe(Premium.class)
                ).compose(SchedulerTransformers.computationToMain())
                .subscribe(this::onRefreshEvent, BasicStyleLoader::ignoreError);
    }

    private void loadStyleConfig() {
        String language = RemoteConfigManager.getInstance().getLanguage();
        String country = RemoteConfigManager.getInstance().getCountryCode();
        disposables.add(configRepository.getGlobalConfig(language, country, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> loadPromoteStyles(language, country, config), BasicStyleLoader::ignoreError)
        );
    }

    public void unsubscribeRefreshEvents() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        loadDisposable = null;
    }

    public void refreshIfNeeded() {
        if (isLoading()) {
            // notify config updated
            refreshCount++;
            styleCache.setConfig(ConfigRepository.loadGlobalConfig());
        }
    }

    public void cancelLoading() {
        loadingState.setValue(false);
        disposables.clear();
    }

    public MutableLiveData<Boolean> getLoading() {
        return loadingState;
    }

    public boolean isLoading() {
        Boolean value = loadingState.getValue();
        return value != null && value;
    }

    public void refreshStyles() {
        loadedBusinessTypes.clear();

        boolean canShow = canShowPromotion();
        AdLog.log(TAG, StringDecoder.decode("",
                "") + canShow);

        String language = RemoteConfigManager.getInstance().getLanguage();
        String country = RemoteConfigManager.getInstance().getCountryCode();

        cancelLoading();
        loadingState.setValue(true);

        disposables.add(configRepository.getGlobalConfig(language, country, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> onMainConfigLoaded(language, country, canShow, config),
                        throwable -> loadingState.setValue(false))
        );
    }
}
