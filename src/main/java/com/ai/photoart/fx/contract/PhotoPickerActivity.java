/*
 * Lets the user pick a picture from the gallery, the camera, the recently used photos or a style's
 * demo, and routes it on according to the entry type. onCreate reads the entry type, business,
 * style and optional input path from the intent. When there is no input path, it asks for media
 * permission and queries MediaStore off the main thread, grouping the photos into albums. Every
 * pick goes through onMediaPicked: face categories first visit AnalysisFaceActivity through
 * actionLauncher, whose result comes back into onPhotoReady. onPhotoReady returns the path to a
 * caller that asked for a result, submits a style task after a limit check, or opens the editor.
 * All async work is held in disposables and disposed of in onDestroy.
 */
package com.ai.photoart.fx.contract;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.LocalMediaFaceInfo;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.ActivityPhotoSelectBinding;
import com.ai.photoart.fx.databinding.ItemMediaBinding;
import com.ai.photoart.fx.databinding.ItemMediaCameraBinding;
import com.ai.photoart.fx.databinding.ItemMediaLoadingBinding;
import com.ai.photoart.fx.exception.business.ErrorCodeBusinessException;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.model.GenerateMode;
import com.ai.photoart.fx.repository.FileUploadRepository;
import com.ai.photoart.fx.repository.PhotoTaskRepository;
import com.ai.photoart.fx.repository.TaskRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.camera.AnalysisFaceActivity;
import com.ai.photoart.fx.ui.camera.SimpleCameraActivity;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoart.fx.ui.dialog.AlbumPermissionDialogFragment;
import com.ai.photoart.fx.ui.dialog.CamTipsDialogFragment;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.photo.PhotoResultEditorActivity;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.ui.task.TaskProcessActivity;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.rx.SchedulerTransformers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Picks a photo from the gallery (or the camera) for an entry. Photos for the face businesses are checked on the
 * face page first. Started for a result ({@link PhotoActionContract}) it hands the photo back; started for a
 * business it makes the style's task, or opens the editor.
 */
public class PhotoPickerActivity extends BaseActivity {

    /**
     * Only start and startWithStyle set these two extras; a launch through PhotoActionContract
     * leaves them out.
     */
    private static final String EXTRA_STYLE = "photo_picker_style";
    private static final String EXTRA_FROM = "photo_picker_from";
    /**
     * Used both as the analytics event name and as the source of the billing utm when the limit is
     * checked.
     */
    private static final String EVENT_PICKER_SHOW = "photo_picker_show";
    /**
     * The grid has four columns, and each cell is a square of screen width / 4. For example, a
     * 1080 px screen gives 270 px cells.
     */
    private static final int SPAN_COUNT = 4;

    /** the categories whose photos must show a face */
    private static final EnumSet<MaterialCategory> FACE_CATEGORIES = EnumSet.of(MaterialCategory.AI_PORTRAIT,
            MaterialCategory.AVATAR, MaterialCategory.PHOTOSHOOT, MaterialCategory.PORTRAIT,
            MaterialCategory.FREEFORM, MaterialCategory.MULTI_PHOTO, MaterialCategory.BABY_PREDICTION,
            MaterialCategory.AI_COUPLE, MaterialCategory.KISS_EVERYWHERE);

    private ActivityPhotoSelectBinding binding;
    private EntryType entryType;
    @Nullable
    private String businessType;
    @Nullable
    private PhotoStyle photoStyle;
    private int from;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set after the first permission result. Before that, shouldShowRequestPermissionRationale is
     * also false, so this flag tells "never asked" apart from "denied for good".
     */
    private boolean permissionAsked;
    /** all photos of the gallery by album name, the first entry holding all of them */
    private final LinkedHashMap<String, List<LocalMediaFaceInfo>> albums = new LinkedHashMap<>();
    /**
     * mediaAdapter shows the grid with its leading camera cell, recentAdapter the photos stored in
     * AppPrefs, and demoAdapter the style's origin picture.
     */
    private MediaAdapter mediaAdapter;
    private MediaAdapter recentAdapter;
    private MediaAdapter demoAdapter;

    /**
     * The launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity is started.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> onPermissionResult());
    private final ActivityResultLauncher<Intent> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraPicture);
    private final ActivityResultLauncher<Intent> actionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActionResult);

    /**
     * Without a style, a business photo ends in the editor, after the face check when its category
     * needs one.
     */
    public static void start(@NonNull Context context, @NonNull EntryType entryType,
                             @Nullable String businessType, int from) {
        context.startActivity(createIntent(context, entryType, businessType, null, from));
    }

    /**
     * With a style, the chosen photo is uploaded and a task for that style is made.
     */
    public static void startWithStyle(@NonNull Context context, @NonNull EntryType entryType,
                                      @Nullable String businessType, @NonNull PhotoStyle photoStyle, int from) {
        context.startActivity(createIntent(context, entryType, businessType, photoStyle, from));
    }

    private static Intent createIntent(@NonNull Context context, @NonNull EntryType entryType,
                                       @Nullable String businessType, @Nullable PhotoStyle photoStyle, int from) {
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra(PhotoActionContract.EXTRA_ENTRY_TYPE, entryType);
        intent.putExtra(PhotoActionContract.EXTRA_BUSINESS_TYPE, businessType);
        intent.putExtra(EXTRA_STYLE, photoStyle);
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing entry type falls back to BUSINESS.
        entryType = (EntryType) intent.getSerializableExtra(PhotoActionContract.EXTRA_ENTRY_TYPE);
        if (entryType == null) {
            entryType = EntryType.BUSINESS;
        }
        businessType = intent.getStringExtra(PhotoActionContract.EXTRA_BUSINESS_TYPE);
        photoStyle = intent.getParcelableExtra(EXTRA_STYLE);
        // from defaults to 0 and is only used for the show event.
        from = intent.getIntExtra(EXTRA_FROM, 0);
        AnalyticsLogger.logEventWithPairs(EVENT_PICKER_SHOW, new Pair<>("from", String.valueOf(from)),
                new Pair<>("entry", entryType.name()));

        binding = ActivityPhotoSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();

        String inputPath = intent.getStringExtra(PhotoActionContract.EXTRA_INPUT_PATH);
        if (!TextUtils.isEmpty(inputPath)) {
            // the photo is chosen already: it only goes through the entry's checks
            if (savedInstanceState == null) {
                onMediaPicked(inputPath);
            }
        } else if (hasMediaPermission()) {
            // hasMediaPermission also accepts the partial access of Android 14, in which case
            // loadMedia shows the partial-access banner.
            loadMedia();
        } else {
            // The answer arrives in onPermissionResult, whether it is a grant or a denial.
            permissionLauncher.launch(mediaPermissions());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels running queries, downloads and uploads, so their callbacks never reach destroyed
        // views.
        disposables.dispose();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open album list and only then leaves the page.
        if (binding.albumContainer.getVisibility() == View.VISIBLE) {
            showAlbums(false);
            return;
        }
        super.onBackPressed();
    }

    private void setupViews() {
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.btnHelp.setOnClickListener(v -> CamTipsDialogFragment.showDialog(getSupportFragmentManager()));
        binding.btnAlbum.setOnClickListener(v ->
                showAlbums(binding.albumContainer.getVisibility() != View.VISIBLE));
        binding.albumContainer.setOnClickListener(v -> showAlbums(false));
        // The allow button goes through the rationale dialog. The partial-access banner asks the
        // system again directly, so the user can add more photos.
        binding.viewPermission.btnAllow.setOnClickListener(v -> requestPermissionWithRationale());
        binding.lyPartialAccess.setOnClickListener(v -> permissionLauncher.launch(mediaPermissions()));
        binding.lySwitchPortrait.setVisibility(View.GONE);
        binding.tvTitle.setText(R.string.picker_recent);

        int itemSize = AppUtils.getScreenWidth(this) / SPAN_COUNT;
        mediaAdapter = new MediaAdapter(itemSize, true);
        binding.mediaRecyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        binding.mediaRecyclerView.setAdapter(mediaAdapter);

        recentAdapter = new MediaAdapter(itemSize, false);
        binding.recentRecyclerView.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recentRecyclerView.setAdapter(recentAdapter);
        // Recent photos whose files no longer exist are dropped, and the row is hidden when none
        // remain.
        List<LocalMediaFaceInfo> recent = new ArrayList<>();
        for (String path : AppPrefs.getPhotoPaths(this)) {
            if (new File(path).isFile()) {
                recent.add(new LocalMediaFaceInfo(path, 0, 1));
            }
        }
        recentAdapter.setItems(recent, false);
        binding.lyRecent.setVisibility(recent.isEmpty() ? View.GONE : View.VISIBLE);

        demoAdapter = new MediaAdapter(itemSize, false);
        binding.demoRecyclerView.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.demoRecyclerView.setAdapter(demoAdapter);
        // The demo can be a url; onItemClick sends http and https paths to onDemoPicked to be
        // downloaded.
        String demo = photoStyle != null ? photoStyle.getOriginPic() : null;
        if (!TextUtils.isEmpty(demo)) {
            demoAdapter.setItems(Collections.singletonList(new LocalMediaFaceInfo(demo, 0, 1)), false);
        }
        binding.lyDemo.setVisibility(TextUtils.isEmpty(demo) ? View.GONE : View.VISIBLE);

        binding.albumRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // AlbumAdapter reads the albums field directly, and onMediaLoaded notifies it when the
        // albums are replaced.
        binding.albumRecycleView.setAdapter(new AlbumAdapter());
    }

    // region permission

    @NonNull
    private static String[] mediaPermissions() {
        // Index 0 is always the permission for full access, which hasFullMediaAccess and the
        // rationale check rely on. On Android 14 the user-selected permission is requested as
        // well, so the system can offer partial access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    private boolean isGranted(@NonNull String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasFullMediaAccess() {
        return isGranted(mediaPermissions()[0]);
    }

    private boolean hasMediaPermission() {
        // On Android 14 and later, access to only some chosen photos also counts.
        return hasFullMediaAccess() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && isGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED));
    }

    private void requestPermissionWithRationale() {
        AlbumPermissionDialogFragment.showDialog(getSupportFragmentManager(), () -> {
            // once the system stops asking, only the settings can grant the access
            if (shouldShowRequestPermissionRationale(mediaPermissions()[0]) || !permissionAsked) {
                permissionLauncher.launch(mediaPermissions());
            } else {
                AppUtils.openAppDetailsSettings(this);
            }
        });
    }

    private void onPermissionResult() {
        permissionAsked = true;
        if (hasMediaPermission()) {
            loadMedia();
        } else {
            // Denied: the permission view replaces the gallery, and onResume watches for access
            // granted later.
            binding.permissionContainer.setVisibility(View.VISIBLE);
            binding.coordinatorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the user may have granted the access in the settings
        if (binding.permissionContainer.getVisibility() == View.VISIBLE && hasMediaPermission()) {
            loadMedia();
        }
    }

    // endregion

    // region media

    private void loadMedia() {
        binding.permissionContainer.setVisibility(View.GONE);
        binding.coordinatorLayout.setVisibility(View.VISIBLE);
        // The partial-access banner is shown only when just some photos are readable.
        binding.lyPartialAccess.setVisibility(hasFullMediaAccess() ? View.GONE : View.VISIBLE);
        // Empties the grid and shows the loading cell until the query returns.
        mediaAdapter.setItems(new ArrayList<>(), true);
        disposables.add(Observable.fromCallable(this::queryImages)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(this::onMediaLoaded, throwable -> {
                    throwable.printStackTrace();
                    // A failed query is shown as an empty gallery, which brings up the warning.
                    onMediaLoaded(new LinkedHashMap<>());
                }));
    }

    /**
     * The photos of the gallery, newest first, grouped by album behind an entry for all of them.
     */
    @NonNull
    private LinkedHashMap<String, List<LocalMediaFaceInfo>> queryImages() {
        // The all-photos list goes in first. Because LinkedHashMap keeps insertion order, that
        // entry stays first, and the albums follow in the order of their newest photo, since the
        // rows come sorted by date modified, newest first.
        LinkedHashMap<String, List<LocalMediaFaceInfo>> result = new LinkedHashMap<>();
        List<LocalMediaFaceInfo> all = new ArrayList<>();
        result.put(getString(R.string.picker_recent), all);
        // DATA holds the file path. Rows whose path is empty or no longer a file are skipped
        // below.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                // Without a cursor, the result holds only the empty all-photos entry.
                return result;
            }
            int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int bucketIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
                    continue;
                }
                // The same info object goes into the all-photos list and into its album.
                LocalMediaFaceInfo info = new LocalMediaFaceInfo(path, 0, 0);
                all.add(info);
                String bucket = cursor.getString(bucketIndex);
                // Photos without an album name appear only in the all-photos list.
                if (!TextUtils.isEmpty(bucket)) {
                    List<LocalMediaFaceInfo> album = result.get(bucket);
                    if (album == null) {
                        album = new ArrayList<>();
                        result.put(bucket, album);
                    }
                    album.add(info);
                }
            }
        }
        return result;
    }

    private void onMediaLoaded(@NonNull LinkedHashMap<String, List<LocalMediaFaceInfo>> result) {
        albums.clear();
        albums.putAll(result);
        RecyclerView.Adapter<?> albumAdapter = binding.albumRecycleView.getAdapter();
        if (albumAdapter != null) {
            albumAdapter.notifyDataSetChanged();
        }
        // The first value is the all-photos list; an empty map means the query failed and shows an
        // empty grid.
        List<LocalMediaFaceInfo> all = result.isEmpty() ? new ArrayList<>() : result.values().iterator().next();
        showAlbum(getString(R.string.picker_recent), all);
    }

    private void showAlbum(@NonNull String name, @NonNull List<LocalMediaFaceInfo> photos) {
        binding.tvTitle.setText(name);
        binding.tvMediaTitle.setText(name);
        mediaAdapter.setItems(photos, false);
        // The warning shows when the chosen album holds no photos.
        binding.lyWarning.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showAlbums(boolean show) {
        binding.albumContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        // The arrow turns to point up while the album list is open.
        binding.ivArrow.setRotation(show ? 180f : 0f);
    }

    private void onCameraPicture(@NonNull ActivityResult result) {
        // The camera returns its path under the same result key as the contract. A cancel or an
        // empty path keeps the picker open.
        String path = result.getData() != null
                ? result.getData().getStringExtra(PhotoActionContract.EXTRA_RESULT_PATH) : null;
        if (result.getResultCode() == RESULT_OK && !TextUtils.isEmpty(path)) {
            onMediaPicked(path);
        }
    }

    // endregion

    // region picked photo

    /**
     * A demo photo is a url: it is fetched to a file first.
     */
    private void onDemoPicked(@NonNull String url) {
        showLoading();
        // Glide downloads into its own cache and returns the file. submit().get() blocks, which is
        // why it runs inside fromCallable on the io scheduler.
        disposables.add(Observable.fromCallable(() -> Glide.with(getApplicationContext()).asFile().load(url)
                        .submit().get())
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(file -> {
                    dismissLoading();
                    // The downloaded file then goes through the same checks as a gallery photo.
                    onMediaPicked(file.getAbsolutePath());
                }, throwable -> {
                    throwable.printStackTrace();
                    dismissLoading();
                    Toast.makeText(this, R.string.image_not_found, Toast.LENGTH_SHORT).show();
                }));
    }

    private void onMediaPicked(@NonNull String path) {
        if (needsFaceCheck()) {
            Intent intent = new Intent(this, AnalysisFaceActivity.class);
            intent.putExtra(AnalysisFaceActivity.EXTRA_IMAGE_PATH, path);
            // The action type is the lower-cased entry name, for example SELECT_FACE becomes
            // "select_face". The action id is the business type.
            intent.putExtra(PhotoActionActivity.EXTRA_ACTION_TYPE, entryType.name().toLowerCase(Locale.ROOT));
            intent.putExtra(PhotoActionActivity.EXTRA_ACTION_ID, businessType);
            // The checked photo comes back through onActionResult.
            actionLauncher.launch(intent);
        } else {
            onPhotoReady(path);
        }
    }

    private boolean needsFaceCheck() {
        // SELECT_FACE always checks, and other entry types besides BUSINESS never do.
        if (entryType == EntryType.SELECT_FACE) {
            return true;
        }
        if (entryType != EntryType.BUSINESS) {
            return false;
        }
        MaterialCategory category;
        if (photoStyle != null) {
            // The style's category wins. Otherwise the business is looked up in StyleCache, and an
            // unknown business counts as NONE, which needs no face. For example, an AVATAR style
            // is checked, while a NONE business goes straight on.
            category = photoStyle.getCategoryId();
        } else {
            PhotoStyleBusiness business = StyleCache.getInstance().findBusiness(businessType);
            category = business != null ? business.getCategoryId() : MaterialCategory.NONE;
        }
        return FACE_CATEGORIES.contains(category);
    }

    private void onActionResult(@NonNull ActivityResult result) {
        Intent data = result.getData();
        // A cancelled face check leaves the picker open so another photo can be chosen.
        if (result.getResultCode() != RESULT_OK || data == null) {
            return;
        }
        String path = data.getStringExtra(PhotoActionContract.EXTRA_RESULT_PATH);
        if (!TextUtils.isEmpty(path)) {
            onPhotoReady(path);
        }
    }

    /**
     * The photo is chosen (and checked): hand it back, or go on with the entry.
     */
    private void onPhotoReady(@NonNull String path) {
        // getCallingActivity is non-null only when the picker was started for a result, such as
        // through PhotoActionContract; then the path is simply handed back.
        if (getCallingActivity() != null) {
            Intent data = new Intent();
            data.putExtra(PhotoActionContract.EXTRA_RESULT_PATH, path);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        if (entryType == EntryType.BUSINESS && photoStyle != null) {
            PhotoStyle style = photoStyle;
            // The task is submitted only through checkLimitThenRun, which gets the style's limit
            // condition and a billing utm built from the show event. The style is copied into a
            // local so the lambda uses this exact style.
            checkLimitThenRun(LimitCondition.obtainStyle(style), BillingUtm.obtain(this, EVENT_PICKER_SHOW, style),
                    () -> submitStyleTask(style, path));
        } else if (entryType == EntryType.BUSINESS || entryType == EntryType.EDITOR) {
            // A business without a style, or the editor entry, opens the editor with the path and
            // closes the picker.
            PhotoResultEditorActivity.start(this, path, businessType);
            finish();
        } else {
            // Other entry types that were not started for a result just close.
            finish();
        }
    }

    /**
     * Uploads the photo and makes the style's task, then follows it on the task page.
     */
    private void submitStyleTask(@NonNull PhotoStyle style, @NonNull String path) {
        showLoading();
        // The style's own business type wins over the one the picker was started with.
        String business = style.getBusinessType() != null ? style.getBusinessType() : businessType;
        // Upload, then submit: the uploaded image id feeds submitCollageTask, the task is saved
        // locally, and its id goes to the task page.
        disposables.add(FileUploadRepository.getInstance().uploadSingle(path, GenerateMode.BUSINESS)
                .flatMap(imageId -> PhotoTaskRepository.getInstance()
                        .submitCollageTask(business, style.getStyleId(), imageId, false)
                        .map(request -> {
                            LinkedHashMap<String, String> params = new LinkedHashMap<>();
                            // The saved task maps the uploaded image id to the local path,
                            // together with the creation time and the request.
                            params.put(imageId, path);
                            TaskRepository.getInstance().saveCreateTask(style.getCategoryId(), business,
                                    style.getStyleId(), path, params, System.currentTimeMillis(), request);
                            return request.getTaskId();
                        }))
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(taskId -> {
                    dismissLoading();
                    TaskProcessActivity.start(this, taskId);
                    // The picker closes once the task page is open, so back does not return to it.
                    finish();
                }, throwable -> onSubmitFailed(style, path, throwable)));
    }

    private void onSubmitFailed(@NonNull PhotoStyle style, @NonNull String path, @NonNull Throwable throwable) {
        throwable.printStackTrace();
        dismissLoading();
        // Only ErrorCodeBusinessException carries a code; every other failure is reported as
        // UNKNOWN.
        ErrorCode errorCode = throwable instanceof ErrorCodeBusinessException
                ? ((ErrorCodeBusinessException) throwable).getErrorCode() : ErrorCode.UNKNOWN;
        CommonDialogFragment.showCustomButtonsDialog(getSupportFragmentManager(), R.string.upload_failed_title,
                R.string.upload_failed_desc, R.string.retry, R.string.cancel,
                new CommonDialogFragment.CommonDialogCallback() {
                    @Override
                    public void onOk() {
                        // Retry runs the whole chain again, upload included.
                        submitStyleTask(style, path);
                    }
                });
        // handleTaskError gets the code and a billing utm named after that code.
        handleTaskError(errorCode, BillingUtm.obtain(this, errorCode.name(), style));
    }

    // endregion

    /**
     * The photos of the grid (after a camera cell), of the recent faces or of the demos; a loading cell while the
     * gallery is read.
     */
    private class MediaAdapter extends RecyclerView.Adapter<DataBoundViewHolder<ViewDataBinding>> {
        /**
         * The view types follow the position order: the camera cell at 0 when present, then the
         * photos, then the loading cell last.
         */
        private static final int TYPE_CAMERA = 1;
        private static final int TYPE_MEDIA = 2;
        private static final int TYPE_LOADING = 3;

        private final int itemSize;
        private final boolean withCamera;
        private final List<LocalMediaFaceInfo> items = new ArrayList<>();
        /**
         * While true, one extra loading cell follows the photos.
         */
        private boolean loading;

        MediaAdapter(int itemSize, boolean withCamera) {
            this.itemSize = itemSize;
            this.withCamera = withCamera;
        }

        void setItems(@NonNull List<LocalMediaFaceInfo> photos, boolean loading) {
            items.clear();
            items.addAll(photos);
            this.loading = loading;
            notifyDataSetChanged();
        }

        private int headCount() {
            return withCamera ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            // For example, with the camera, 3 photos and loading, the count is 5: position 0 is
            // the camera, 1 to 3 are photos and 4 is loading.
            return headCount() + items.size() + (loading ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headCount()) {
                return TYPE_CAMERA;
            }
            return position - headCount() < items.size() ? TYPE_MEDIA : TYPE_LOADING;
        }

        @NonNull
        @Override
        public DataBoundViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding itemBinding;
            if (viewType == TYPE_CAMERA) {
                ItemMediaCameraBinding cameraBinding = ItemMediaCameraBinding.inflate(inflater, parent, false);
                // The camera's path arrives in onCameraPicture.
                cameraBinding.btnCamera.setOnClickListener(v -> cameraLauncher.launch(
                        new Intent(PhotoPickerActivity.this, SimpleCameraActivity.class)));
                itemBinding = cameraBinding;
            } else if (viewType == TYPE_LOADING) {
                itemBinding = ItemMediaLoadingBinding.inflate(inflater, parent, false);
            } else {
                ItemMediaBinding mediaBinding = ItemMediaBinding.inflate(inflater, parent, false);
                // The face info is read from the binding when clicked, so a recycled holder opens
                // its current photo.
                mediaBinding.getRoot().setOnClickListener(v -> onItemClick(mediaBinding.getFaceInfo()));
                itemBinding = mediaBinding;
            }
            ViewGroup.LayoutParams lp = itemBinding.getRoot().getLayoutParams();
            // Only the camera and photo cells are forced into squares; the loading cell keeps its
            // own layout size.
            if (lp != null && viewType != TYPE_LOADING) {
                lp.width = itemSize;
                lp.height = itemSize;
            }
            return new DataBoundViewHolder<>(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBoundViewHolder<ViewDataBinding> holder, int position) {
            if (holder.binding instanceof ItemMediaBinding) {
                ItemMediaBinding mediaBinding = (ItemMediaBinding) holder.binding;
                // Photo positions are shifted by the camera cell to index the items.
                LocalMediaFaceInfo info = items.get(position - headCount());
                mediaBinding.setFaceInfo(info);
                // The duration badge shows only for media with a positive duration.
                mediaBinding.lyDuration.setVisibility(info.getDuration() > 0 ? View.VISIBLE : View.GONE);
                Glide.with(mediaBinding.ivImage).load(info.getPath()).centerCrop().into(mediaBinding.ivImage);
            }
        }

        private void onItemClick(@Nullable LocalMediaFaceInfo info) {
            if (info == null) {
                return;
            }
            String path = info.getPath();
            // Urls come from the demo row and are downloaded first; all other paths are local
            // files.
            if (path.startsWith("http://") || path.startsWith("https://")) {
                onDemoPicked(path);
            } else {
                onMediaPicked(path);
            }
        }
    }

    /**
     * The albums of the gallery, with their photo counts.
     */
    private class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            int padding = AppUtils.dpToPx(parent.getContext(), 16);
            textView.setPadding(padding, padding, padding, padding);
            // The text is opaque white.
            textView.setTextColor(0xFFFFFFFF);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Positions follow the album map's insertion order, so 0 is the all-photos entry.
            Map.Entry<String, List<LocalMediaFaceInfo>> album = new ArrayList<>(albums.entrySet()).get(position);
            ((TextView) holder.itemView).setText(String.format(Locale.getDefault(), "%s (%d)", album.getKey(),
                    album.getValue().size()));
            holder.itemView.setOnClickListener(v -> {
                showAlbum(album.getKey(), album.getValue());
                showAlbums(false);
                // Jumps to the top of the newly shown album.
                binding.mediaRecyclerView.scrollToPosition(0);
            });
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }
    }
}
