/*
 * Receives an IdentificationRecord as a JSON string in the intent and rebuilds it with Gson. Its
 * findings are listed as lines in one container, and each top-level key and value of the record's
 * raw JSON becomes a line in another. The home button returns to MainActivity with CLEAR_TOP,
 * which removes the screens above it. The credit balance follows the user info LiveData.
 */
package com.ai.photoart.fx.ui.lensiq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.MainActivity;
import com.ai.photoart.fx.beans.IdentificationRecord;
import com.ai.photoart.fx.databinding.ActivityBussinessResultBinding;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.users.UserManager;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The analysis of a photo: its findings as a list, and the values the server gave as pairs.
 */
public class BusinessResultActivity extends BaseActivity {

    private static final String EXTRA_RECORD = "business_result_record";

    public static void start(@NonNull Context context, @NonNull IdentificationRecord record) {
        // The record travels as Gson JSON rather than as a Parcelable, and onCreate parses it back
        // into the same class.
        context.startActivity(new Intent(context, BusinessResultActivity.class)
                .putExtra(EXTRA_RECORD, new Gson().toJson(record)));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBussinessResultBinding binding = ActivityBussinessResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnHome.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
        UserManager.getInstance().getUserInfoLiveData().observe(this, userInfo ->
                binding.creditView.setCredits(userInfo != null ? userInfo.getCreditNum() : 0));
        // A missing extra gives a null string, which Gson turns into a null record, and the screen
        // then finishes.
        IdentificationRecord record = new Gson().fromJson(getIntent().getStringExtra(EXTRA_RECORD),
                IdentificationRecord.class);
        if (record == null) {
            finish();
            return;
        }
        // A null findings list adds no lines.
        if (record.getAnalysisList() != null) {
            for (String item : record.getAnalysisList()) {
                addText(binding.listsContainer, item);
            }
        }
        // Each top-level key becomes one line, such as "score: 0.8", and nested objects or arrays
        // print as their JSON text. Raw JSON that is null or cannot be parsed throws and is
        // caught, which leaves the pairs empty while the findings stay.
        try {
            JSONObject json = new JSONObject(record.getRawJson());
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                addText(binding.pairsContainer, key + ": " + json.opt(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each line is a plain TextView appended at the end of the container, so lines keep the order
     * in which they were added.
     */
    private static void addText(@NonNull LinearLayout container, @NonNull String text) {
        TextView view = new TextView(container.getContext());
        view.setText(text);
        container.addView(view);
    }
}
