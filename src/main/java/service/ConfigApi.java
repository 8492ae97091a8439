/*
 * Retrofit GET calls for remote configuration that send their arguments only as query parameters
 * and return an RxJava Observable of ApiResponse. fetchGlobalConfig yields one GlobalConfig, and
 * fetchStyles yields a list of OriginStyle for one business type.
 */
package service;

import com.ai.photoart.fx.beans.GlobalConfig;
import com.ai.photoart.fx.beans.OriginStyle;

import java.util.List;

import api.model.ApiResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's remote configuration: the global config (home, banners, navbars, ...) and the style catalogue
 * of each business.
 */
public interface ConfigApi {

    @GET("config/global")
    Observable<ApiResponse<GlobalConfig>> fetchGlobalConfig(@Query("type") String type,
                                                            @Query("version") String version,
                                                            @Query("lang") String lang,
                                                            @Query("country") String country);

    /**
     * All five filters are plain strings, and Retrofit leaves out any query parameter whose value
     * is null, so passing null drops that parameter from the URL.
     */
    @GET("config/styles")
    Observable<ApiResponse<List<OriginStyle>>> fetchStyles(@Query("business_type") String businessType,
                                                          @Query("lang") String lang,
                                                          @Query("country") String country,
                                                          @Query("diy_lab") String diyLab,
                                                          @Query("scale_level") String scaleLevel);
}
