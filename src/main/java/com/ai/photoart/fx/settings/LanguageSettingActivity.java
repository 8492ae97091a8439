/*
 * Lists the offered languages, lets the user pick one, and on save stores it and applies it to the
 * running process at once. AppPrefs.isTutorialPending tells whether this is first-run setup. In
 * that case back is hidden and save moves on to the intro, or straight home when there are no
 * intro videos. Otherwise save just closes the screen. selectedCode is shared between the
 * adapter's click handler and save.
 */
package com.ai.photoart.fx.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.IntroContentProvider;
import com.ai.photoart.fx.MainActivity;
import com.ai.photoart.fx.ad.beans.AdStatus;
import com.ai.photoart.fx.databinding.ActivityLanguageSettingBinding;
import com.ai.photoart.fx.databinding.ItemLanguageBinding;
import com.ai.photoart.fx.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The language picker: on the first run it comes before the intro, later it is the language setting.
 */
public class LanguageSettingActivity extends BaseActivity {

    private static final String EXTRA_AD_STATUS = "ad_status";

    /**
     * Each entry is a tag for Locale.forLanguageTag, and the list shows them in this order.
     */
    private static final String[] LANGUAGE_CODES = {"en", "es", "pt", "fr", "de", "it", "ru", "tr", "ar", "hi",
            "in", "th", "vi", "ja", "ko", "zh-TW"};

    private ActivityLanguageSettingBinding binding;
    /**
     * Built while the activity is constructed. The names depend only on each tag's locale, not on
     * the current app language.
     */
    private final List<LanguageItem> languages = getLanguageList();
    /**
     * Starts as the saved language. If that is null or empty, no row is selected and save does
     * nothing until a row is tapped.
     */
    private String selectedCode;

    public static void start(Activity activity, AdStatus adStatus) {
        activity.startActivity(new Intent(activity, LanguageSettingActivity.class).putExtra(EXTRA_AD_STATUS, adStatus));
    }

    /**
     * The languages the app offers, each named in its own language.
     */
    public static List<LanguageItem> getLanguageList() {
        List<LanguageItem> list = new ArrayList<>();
        for (String code : LANGUAGE_CODES) {
            Locale locale = Locale.forLanguageTag(code);
            // Each name is rendered in its own locale. Example: de gives Deutsch.
            String name = locale.getDisplayName(locale);
            // The first character is uppercased using the language's own rules. Example: es gives
            // español, shown as Español. The flag id is always 0, so the adapter hides every icon.
            list.add(new LanguageItem(code, name.substring(0, 1).toUpperCase(locale) + name.substring(1), 0));
        }
        return list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        selectedCode = AppPrefs.LanguagePrefs.getLanguage(this);
        // While the tutorial is pending the back button is hidden, leaving save as the way
        // forward.
        binding.btnBack.setVisibility(AppPrefs.isTutorialPending(this) ? View.GONE : View.VISIBLE);
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnSave.setOnClickListener(v -> save());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new LanguageAdapter());
    }

    private void save() {
        // Nothing is stored or opened until a language has been chosen.
        if (TextUtils.isEmpty(selectedCode)) {
            return;
        }
        AppPrefs.LanguagePrefs.saveLanguage(this, selectedCode);
        // Applied to the application context, so screens created after this one use the new
        // locale.
        applyLanguage(getApplicationContext(), selectedCode);
        if (AppPrefs.isTutorialPending(this)) {
            AdStatus adStatus = getIntent().getParcelableExtra(EXTRA_AD_STATUS);
            if (adStatus == null) {
                adStatus = new AdStatus();
            }
            // Without intro videos, the tutorial ends here and home opens with the splash ad.
            // Otherwise IntroActivity clears the flag when it finishes.
            if (IntroContentProvider.getVideoIntroItems(this).isEmpty()) {
                AppPrefs.clearTutorialPending(this);
                MainActivity.startWithSplashAd(this, adStatus);
            } else {
                IntroActivity.start(this, adStatus);
            }
        }
        // Finishes in every branch. Outside setup this just returns to the screen that opened the
        // picker.
        finish();
    }

    /**
     * Makes the language the default of the process and of the app's resources, as the app does at its start.
     */
    private static void applyLanguage(Context context, String code) {
        LocaleList locales = new LocaleList(Locale.forLanguageTag(code));
        // Sets the process-wide default, so default-Locale formatting follows the new language as
        // well.
        LocaleList.setDefault(locales);
        Resources resources = context.getResources();
        // Works on a copy of the current configuration, so only the locales change and all other
        // settings are kept.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocales(locales);
        // Updates this Resources object in place, so later lookups through it return strings in
        // the new language.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final ItemLanguageBinding itemBinding;

            Holder(ItemLanguageBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemLanguageBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            LanguageItem item = languages.get(position);
            holder.itemBinding.setLanguage(item);
            holder.itemBinding.tvCountry.setText(item.getName());
            holder.itemBinding.icCountry.setVisibility(item.getFlagRes() != 0 ? View.VISIBLE : View.GONE);
            if (item.getFlagRes() != 0) {
                holder.itemBinding.icCountry.setImageResource(item.getFlagRes());
            }
            // Selection is compared by code, so one row is highlighted when selectedCode matches
            // an entry.
            holder.itemBinding.lyRoot.setSelected(item.getCode().equals(selectedCode));
            holder.itemBinding.getRoot().setOnClickListener(v -> {
                selectedCode = item.getCode();
                // Rebinds every row so the previous highlight is cleared. The choice is stored
                // only when save is pressed.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return languages.size();
        }
    }
}
