/*
 * Retrofit declarations for image edits, masked uploads and video creation; every call returns an
 * Observable of the wrapped server response and takes its header map from the caller. The edit and
 * upload calls yield a TaskResponse, while the two video calls yield a TaskPollingRequest for
 * following the task.
 */
package api;

import java.util.Map;

import api.model.ApiResponse;
import api.model.ImageRequest;
import api.model.TaskPollingRequest;
import api.model.TaskResponse;

import caldaza.CaldaZaRequest;
import caldaza.ImageToVideoRequest;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Server-side edit tools and video generation; each call carries the common parameters as headers.
 */
public interface GenerateApi {

    /**
     * A POST without a path takes its address from urlPath, which Retrofit resolves against the
     * client's base URL.
     */
    @POST
    Observable<ApiResponse<TaskResponse>> editImage(@Url String urlPath, @Body ImageRequest request,
                                                    @HeaderMap Map<String, String> headers);

    /**
     * Sends the origin and the mask image as two parts of one multipart body.
     */
    @Multipart
    @POST("generate/mask")
    Observable<ApiResponse<TaskResponse>> uploadWithMask(@Part MultipartBody.Part origin,
                                                         @Part MultipartBody.Part mask,
                                                         @HeaderMap Map<String, String> headers);

    @Multipart
    @POST
    Observable<ApiResponse<TaskResponse>> uploadImage(@Url String urlPath, @Part MultipartBody.Part file,
                                                      @HeaderMap Map<String, String> headers);

    @POST("generate/video_from_url")
    Observable<ApiResponse<TaskPollingRequest>> createVideoFromUrl(@Body CaldaZaRequest request,
                                                                   @HeaderMap Map<String, String> headers);

    @POST("generate/video_from_images")
    Observable<ApiResponse<TaskPollingRequest>> createVideoFromImages(@Body ImageToVideoRequest request,
                                                                      @HeaderMap Map<String, String> headers);

    /**
     * The status map is sent as the body as it stands, and the reply's payload is left untyped.
     */
    @POST("generate/report")
    Observable<ApiResponse<Object>> reportStatus(@Body Map<String, String> status,
                                                 @HeaderMap Map<String, String> headers);
}
