/*
 * Retrofit call that posts the generation parameters to image/generate, with the business type as
 * a query parameter, and yields a PlayRecord.
 */
package api;

import api.model.ApiResponse;
import api.model.GenerateParams;
import api.model.PlayRecord;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Analysis of uploaded photos by business type.
 */
public interface ImageApi {

    @POST("image/generate")
    Observable<ApiResponse<PlayRecord>> generate(@Query("business_type") String businessType,
                                                 @Body GenerateParams params);
}
