/*
 * Describes one filter and builds GPU filter objects from it: getFilterProgram prefers a lookup
 * image loaded from lutPath and falls back to the catalogue effect named by filterType, while
 * getGlitchProgram uses only the catalogue effect. Each call makes a new filter and sets its
 * intensity from the level argument, not from the stored filterLevel. The Parcel constructor and
 * writeToParcel must move the same fields in the same order.
 */
package com.velritia.collage.filter;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ai.photoart.fx.App;
import com.velritia.collage.model.BaseResInfo;
import com.velritia.collage.model.ResType;
import com.velritia.collage.util.BitmapLoader;

import jp.co.cyberagent.android.gpuimage.grafika.filter.LookupFilter;
import jp.co.cyberagent.android.gpuimage.grafika.filter.export.FilterFactory;
import jp.co.cyberagent.android.gpuimage.grafika.filter.export.IntensityFilter;

/**
 * One filter of a filter group: either a colour lookup image (lutPath: a file of the downloaded group, or an
 * asset path) or an effect of the GPUImage filter catalogue (filterType, a constant name of FilterFactory.FilterType), and the
 * strength the user chose for it (0..1).
 */
public class FilterInfo extends BaseResInfo implements Parcelable {
    public String filterType;
    public String lutPath;
    /**
     * Defaults to full strength; the program builders ignore it, so callers pass it in as the
     * level themselves.
     */
    private float filterLevel = 1.0f;

    public FilterInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field in
     * one without the other shifts every later value. The transient isDownloading flag is not
     * carried.
     */
    protected FilterInfo(Parcel in) {
        resId = in.readInt();
        name = in.readString();
        icon = in.readString();
        folderName = in.readString();
        zipUrl = in.readString();
        previewUrl = in.readString();
        String type = in.readString();
        // The enum is sent by its constant name, and a null name comes back as null rather than
        // the ONLINE default.
        resType = type == null ? null : ResType.valueOf(type);
        isVip = in.readByte() != 0;
        needReviewing = in.readByte() != 0;
        filterType = in.readString();
        lutPath = in.readString();
        filterLevel = in.readFloat();
    }

    public float getFilterLevel() {
        return filterLevel;
    }

    public void setFilterLevel(float filterLevel) {
        this.filterLevel = filterLevel;
    }

    /**
     * A new GPU filter of this filter at the given strength: its lookup image when it has one, else its
     * catalogue effect; null when neither can be made.
     */
    public IntensityFilter getFilterProgram(float level) {
        IntensityFilter filter = null;
        // A lookup image that fails to load leaves filter null, so the catalogue effect is tried
        // next; a filter with neither yields null.
        if (!TextUtils.isEmpty(lutPath)) {
            Bitmap lookup = BitmapLoader.loadBitmap(lutPath);
            if (lookup != null) {
                filter = new LookupFilter(lookup, null);
            }
        }
        if (filter == null) {
            filter = createCatalogueFilter();
        }
        if (filter != null) {
            filter.setIntensity(level);
        }
        return filter;
    }

    /**
     * A new GPU filter of this filter's catalogue effect (the glitch effects are catalogue effects) at the given
     * strength; null when the filter names no catalogue effect.
     */
    public IntensityFilter getGlitchProgram(float level) {
        IntensityFilter filter = createCatalogueFilter();
        if (filter != null) {
            filter.setIntensity(level);
        }
        return filter;
    }

    private IntensityFilter createCatalogueFilter() {
        if (TextUtils.isEmpty(filterType)) {
            return null;
        }
        try {
            // An unknown constant name makes valueOf throw IllegalArgumentException, which turns
            // into null instead of a crash.
            return FilterFactory.createFilter(App.context(), FilterFactory.FilterType.valueOf(filterType));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resId);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(folderName);
        dest.writeString(zipUrl);
        dest.writeString(previewUrl);
        dest.writeString(resType == null ? null : resType.name());
        dest.writeByte((byte) (isVip ? 1 : 0));
        dest.writeByte((byte) (needReviewing ? 1 : 0));
        dest.writeString(filterType);
        dest.writeString(lutPath);
        dest.writeFloat(filterLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterInfo> CREATOR = new Creator<FilterInfo>() {
        @Override
        public FilterInfo createFromParcel(Parcel in) {
            return new FilterInfo(in);
        }

        @Override
        public FilterInfo[] newArray(int size) {
            return new FilterInfo[size];
        }
    };
}
