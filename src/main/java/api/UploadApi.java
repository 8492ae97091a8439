/*
 * Retrofit call that posts a PathFileList to upload/urls and yields an UrlsResponse.
 */
package api;

import api.model.ApiResponse;
import api.model.PathFileList;
import api.model.UrlsResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Asks the backend for one signed upload url (and its public url) per file.
 */
public interface UploadApi {

    @POST("upload/urls")
    Observable<ApiResponse<UrlsResponse>> requestUploadUrls(@Body PathFileList request);
}
