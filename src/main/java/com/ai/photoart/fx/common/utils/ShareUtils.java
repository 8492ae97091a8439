package com.ai.photoart.fx.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoeditor.fx.R;
import com.quametix.common.utils.ToastUtils;

import java.io.File;
import java.util.List;

public class ShareUtils {
    public static final String FILE_PROVIDER_AUTHORITY=StringDecoder.decode("","");

    public static void copyToClipboard(Context context, String text){
        ClipboardManager clipboard = (ClipboardManager)context.getSystemService(StringDecoder.decode("",""));
        ClipData clip = ClipData.newPlainText(
                StringDecoder.decode("",""),
                String.valueOf(text));
        clipboard.setPrimaryClip(clip);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static void sendFeedbackEmail(@NonNull Context context, @Nullable File attachment) {
        try {
            Intent intent = new Intent(StringDecoder.decode("",""));
            intent.setType(StringDecoder.decode("",""));
            intent.putExtra(StringDecoder.decode("",""), new String[] {StringDecoder.decode("","")});
            intent.putExtra(StringDecoder.decode("",""), context.getString(R.string.unexpected_results_report_title) + StringDecoder.decode("","") + context.getString(R.string.app_name));
            intent.putExtra(StringDecoder.decode("",""), "");

            if (attachment != null) {
                intent.putExtra(StringDecoder.decode("",""), FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, attachment));
            }

            if (Build.VERSION.SDK_INT > 28) {
                 intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            Intent temp = new Intent(StringDecoder.decode("",""), Uri.fromParts(StringDecoder.decode("",""), "", null));
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(temp, 0);
            for (ResolveInfo info : resolveInfos) {
                if (TextUtils.isEmpty(info.activityInfo.packageName)) {
                    continue;
                }

                intent.setPackage(info.activityInfo.packageName);
                break;
            }

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean shareToApp(Activity activity,String packageName,String title,String text,Uri uri){
        try {
            Intent shareLinkImage = new Intent(StringDecoder.decode("",""));
            if (uri != null && uri.toString().contains(StringDecoder.decode("","")) ){
                shareLinkImage.setType(StringDecoder.decode("",""));
            }else {
                shareLinkImage.setType(StringDecoder.decode("",""));
            }
            // Add data to the intent, the receiving app will decide what to do with it.
            Uri photoUri = FileProvider.getUriForFile(activity,FILE_PROVIDER_AUTHORITY,new File(uri.getPath()));
            shareLinkImage.putExtra(StringDecoder.decode("",""), photoUri);
            shareLinkImage.putExtra(StringDecoder.decode("",""), title);
            shareLinkImage.putExtra(StringDecoder.decode("",""), text);
            shareLinkImage.setPackage(packageName);
            activity.startActivity(shareLinkImage);
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    protected static void shareViaPackage(Activity activity, Uri uri, String packageName, String shareType, String title, String descriptionOfError, String packageNotFound, ShareCallback callback) {
        if (!ShareUtils.isPackageInstalled(activity, packageName)) {
            ToastUtils.showTextDuration(activity, packageNotFound, Toast.LENGTH_SHORT);
            if (callback != null) {
                callback.onResult(false, false);
            }
            return;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!shareToApp(activity, packageName, shareType, title, uri)) {
                    ToastUtils.showTextDuration(activity, descriptionOfError, Toast.LENGTH_SHORT);
                    if (callback != null) {
                        callback.onResult(true, false);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(true, true);
                    }
                }
            }
        }, 200);
    }

    public static void shareImage(final Context context, Uri uri){
        Intent shareIntent = new Intent(StringDecoder.decode("",""));
        shareIntent.putExtra(StringDecoder.decode("",""), R.string.action_share);

        boolean moreThanQ = Build.VERSION.SDK_INT > 28;

        Uri photoUri = FileProvider.getUriForFile(context,FILE_PROVIDER_AUTHORITY,new File(uri.getPath()));
        shareIntent.putExtra(StringDecoder.decode("",""), photoUri);
        boolean isVideo = false;
        if (uri != null && uri.toString().contains(StringDecoder.decode("",""))){
            isVideo = true;
        }
        if (isVideo){
            shareIntent.setType(StringDecoder.decode("",""));
        }else {
            shareIntent.setType(StringDecoder.decode("",""));
        }

        if (moreThanQ) {
            if (isVideo) {
                shareIntent.setDataAndType(photoUri,StringDecoder.decode("",""));
            } else {
                shareIntent.setDataAndType(photoUri,StringDecoder.decode("",""));
            }
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        if (context != null) {
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.action_share)));
        }
    }

    public static void shareViaFirstApp(Activity activity, Uri uri, String description, ShareCallback callback) {
        String string = activity.getString(R.string.action_share);
        String shareType = description != null ? description : string;

        shareViaPackage(activity, uri, StringDecoder.decode("",""), StringDecoder.decode("",""), shareType, StringDecoder.decode("",""), StringDecoder.decode("",""), callback);
    }

    public static void shareViaSecondApp(Activity activity, Uri uri, String description, ShareCallback callback) {
        String string = activity.getString(R.string.action_share);
        String shareType = description != null ? description : string;

        if (uri == null) {
            return;
        }

        shareViaPackage(activity, uri, StringDecoder.decode("",""), StringDecoder.decode("",""), shareType, StringDecoder.decode("",""), StringDecoder.decode("",""), callback);
    }

    public static void shareViaThirdApp(Activity activity, Uri uri, String description, ShareCallback callback) {
        String string = activity.getString(R.string.action_share);
        String shareType = description != null ? description : string;

        shareViaPackage(activity, uri, StringDecoder.decode("",""), StringDecoder.decode("",""), shareType, StringDecoder.decode("",""), StringDecoder.decode("",""), callback);
    }

    public static void shareViaFourthApp(Activity activity, Uri uri, String description, ShareCallback callback) {
        String string = activity.getString(R.string.action_share);
        String shareType = description != null ? description : string;

        shareViaPackage(activity, uri, StringDecoder.decode("",""), StringDecoder.decode("",""), shareType, StringDecoder.decode("",""), StringDecoder.decode("",""), callback);
    }

    public static void shareViaFifthApp(Activity activity, Uri uri, String description, ShareCallback callback) {
        String string = activity.getString(R.string.action_share);
        String shareType = description != null ? description : string;

        shareViaPackage(activity, uri, StringDecoder.decode("",""), StringDecoder.decode("",""), shareType, StringDecoder.decode("",""), StringDecoder.decode("",""), callback);
    }

    public static void shareViaSixthApp(Activity activity, Uri uri, String description, ShareCallback callback) {
        String string = activity.getString(R.string.action_share);
        String shareType = description != null ? description : string;

        shareViaPackage(activity, uri, StringDecoder.decode("",""), StringDecoder.decode("",""), shareType, StringDecoder.decode("",""), StringDecoder.decode("",""), callback);
    }

    public interface ShareCallback {
        /**
         * @param isSelected  whether the target app is installed
         * @param isShared    whether the share intent was started in the target app
         */
        void onResult(boolean isSelected, boolean isShared);
    }

    public static void shareText(final Context context, String description) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(StringDecoder.decode("",""));
        sendIntent.putExtra(StringDecoder.decode("",""), R.string.action_share);
        sendIntent.putExtra(StringDecoder.decode("",""), description);
        sendIntent.setType(StringDecoder.decode("",""));
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.action_share)));
    }
}
