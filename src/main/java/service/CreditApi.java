/*
 * Posts a CursorPageRequest to credit/records and returns the CursorPage wrapped in ApiResponse;
 * the page returned depends only on the request.
 */
package service;

import api.model.ApiResponse;
import api.model.CursorPage;
import api.model.CursorPageRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The user's credit records, newest first, a cursor page at a time.
 */
public interface CreditApi {

    @POST("credit/records")
    Observable<ApiResponse<CursorPage>> getCreditRecords(@Body CursorPageRequest request);
}
