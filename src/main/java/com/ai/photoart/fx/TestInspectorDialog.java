package com.ai.photoart.fx;

import static com.ai.photoart.fx.StringDecoder.decode;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.databinding.DialogTestInspectorBinding;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoeditor.fx.R;
import com.quametix.common.utils.DeviceUtils;
import com.quametix.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TestInspectorDialog extends DialogFragment {
    private DialogTestInspectorBinding binding;

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        try {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (style) {
            case STYLE_NO_INPUT:
                Window window = dialog.getWindow();
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                // falls through
            case STYLE_NO_TITLE:
            case STYLE_NO_FRAME:
                if (dialog instanceof AppCompatDialog) {
                    ((AppCompatDialog) dialog).supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                } else {
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTestInspectorBinding.inflate(inflater, container, false);

        setCancelable(false);
        binding.btnClose.setOnClickListener(this::onCloseClicked);

        final List<Integer> apiTestTypes = Arrays.asList(
                0,
                1,
                2,
                3
        );
        final List<String> apiTestTexts = Arrays.asList(
                decode("", ""),
                decode("", ""),
                decode("", ""),
                decode("", "")
                );

        final ArrayAdapter<String> apiTestAdapter = new ArrayAdapter<>(getContext(),  R.layout.test_spinner_item, apiTestTexts);
        apiTestAdapter.setDropDownViewResource(R.layout.test_spinner_dropdown_item);
        binding.spinnerConfigApiType.setAdapter(apiTestAdapter);
        binding.spinnerConfigApiType.setSelection(apiTestTypes.indexOf(UserPrefs.getMode(getContext())));
        binding.spinnerConfigApiType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                UserPrefs.setMode(getContext(), apiTestTypes.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final List<Integer> policyKinds = Arrays.asList(
                0,
                1,
                2
        );
        final List<String> policyTexts = Arrays.asList(
                decode("", ""),
                decode("", ""),
                decode("", "")
        );

        final ArrayAdapter<String> policyKindAdapter = new ArrayAdapter<>(getContext(),  R.layout.test_spinner_item, policyTexts);
        policyKindAdapter.setDropDownViewResource(R.layout.test_spinner_dropdown_item);
        binding.spinnerStyleApiType.setAdapter(policyKindAdapter);
        binding.spinnerStyleApiType.setSelection(policyKinds.indexOf(UserPrefs.getKind(getContext())));
        binding.spinnerStyleApiType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                UserPrefs.setKind(getContext(), policyKinds.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final List<String> userStatuses = Arrays.asList(
                null,
                decode("", ""),
                decode("", ""),
                decode("", "")
                );
        final List<String> userStatusTexts = Arrays.asList(
                decode("", ""),
                decode("", ""),
                decode("", ""),
                decode("", "")
        );

        final ArrayAdapter<String> userStatusAdapter = new ArrayAdapter<>(getContext(),  R.layout.test_spinner_item, userStatusTexts);
        userStatusAdapter.setDropDownViewResource(R.layout.test_spinner_dropdown_item);
        binding.spinnerForceUserStatus.setAdapter(userStatusAdapter);
        binding.spinnerForceUserStatus.setSelection(userStatuses.indexOf(UserPrefs.getUserStatus(getContext())));
        binding.spinnerForceUserStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (Objects.equals(userStatuses.get(position), UserPrefs.getUserStatus(getContext()))) {
                    return;
                }
                UserPrefs.setUserStatus(getContext(), userStatuses.get(position));
                UserManager.getInstance().setUserInfo(new UserInfo());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final List<Integer> shiftList = new ArrayList<>(
                Arrays.asList(-1, 0, 1)
        );
        final List<String> shiftOffsetTexts = new ArrayList<>();
        for (Integer shift : shiftList) {
            shiftOffsetTexts.add(String.format(Locale.ENGLISH, decode("", ""), shift + 14, 14, shift));
        }

        final ArrayAdapter<String> shiftAdapter = new ArrayAdapter<>(getContext(),  R.layout.test_spinner_item, shiftOffsetTexts);
        shiftAdapter.setDropDownViewResource(R.layout.test_spinner_dropdown_item);
        binding.spinnerConfigVersion.setAdapter(shiftAdapter);
        binding.spinnerConfigVersion.setSelection(shiftList.indexOf(UserPrefs.getOffset(getContext())));
        binding.spinnerConfigVersion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                UserPrefs.setOffset(getContext(), shiftList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        List<String> shareCodes = RemoteConfigManager.getInstance().getSupportedCountries();
        List<String> shareCodeTexts = new ArrayList<>(shareCodes);
        // Prepend an empty choice
        shareCodes.add(0, "");
        shareCodeTexts.add(0, decode("", ""));
        final ArrayAdapter<String> shareCodeAdapter = new ArrayAdapter<>(getContext(),  R.layout.test_spinner_item, shareCodeTexts);
        shareCodeAdapter.setDropDownViewResource(R.layout.test_spinner_dropdown_item);
        binding.spinnerCountryCode.setAdapter(shareCodeAdapter);
        binding.spinnerCountryCode.setSelection(shareCodes.indexOf(UserPrefs.getShareCode(getContext())));
        binding.spinnerCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                UserPrefs.setShareCode(getContext(), shareCodes.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.switchShowId.setChecked(UserPrefs.getFlag(getContext()));
        binding.switchShowId.setOnCheckedChangeListener(this::onSwitchOneChanged);

        binding.switchTestAd.setChecked(UserPrefs.getEnabled(getContext()));
        binding.switchTestAd.setOnCheckedChangeListener(this::onSwitchTwoChanged);

        binding.switchIntersAd.setChecked(UserPrefs.getSoundEnabled(getContext()));
        binding.switchIntersAd.setOnCheckedChangeListener(this::onSwitchThreeChanged);

        binding.switchRewardAd.setChecked(UserPrefs.getVibrateEnabled(getContext()));
        binding.switchRewardAd.setOnCheckedChangeListener(this::onSwitchFourChanged);

        binding.switchRewardIntersAd.setChecked(UserPrefs.getNotifyEnabled(getContext()));
        binding.switchRewardIntersAd.setOnCheckedChangeListener(this::onSwitchFiveChanged);

        // UID
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        binding.tvUid.setText(uid);
        final String uidToCopy = uid;
        binding.btnCopyUid.setOnClickListener(v -> onCopyUidClicked(uidToCopy, v));

        String deviceId = DeviceUtils.getDeviceId(getContext());
        binding.tvDeviceId.setText(deviceId);
        binding.btnCopyDeviceId.setOnClickListener(v -> onCopyDeviceIdClicked(deviceId, v));

        return binding.getRoot();
    }

    private void onCloseClicked(View v) {
        dismissAllowingStateLoss();
    }

    private void onSwitchOneChanged(CompoundButton cb, boolean checked) {
        UserPrefs.setFlag(getContext(), checked);
    }

    private void onSwitchTwoChanged(CompoundButton cb, boolean checked) {
        UserPrefs.setEnabled(getContext(), checked);
    }

    private void onSwitchThreeChanged(CompoundButton cb, boolean checked) {
        UserPrefs.setSoundEnabled(getContext(), checked);
    }

    private void onSwitchFourChanged(CompoundButton cb, boolean checked) {
        UserPrefs.setVibrateEnabled(getContext(), checked);
    }

    private void onSwitchFiveChanged(CompoundButton cb, boolean checked) {
        UserPrefs.setNotifyEnabled(getContext(), checked);
    }

    private void onCopyUidClicked(String uid, View v) {
        StringUtils.copyToClipboard(getContext(), uid);
    }

    private void onCopyDeviceIdClicked(String deviceId, View v) {
        StringUtils.copyToClipboard(getContext(), deviceId);
    }

    public static void showInspector(FragmentManager fm) {
        try {
            new TestInspectorDialog().show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
