/*
 * Retrofit POST calls for template detection. fetchBodyTemplate and queryDetectResult both return
 * a TaskPollingRequest and take the token as a per-call header. fetchFormat posts FormatParams to
 * template/sign without that header and returns a TemplateSignRequest.
 */
package service;

import api.model.ApiResponse;
import api.model.BodyTemplate;
import api.model.DetectTaskInfo;
import api.model.FormatParams;
import api.model.TaskPollingRequest;
import api.model.TemplateSignRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * User templates for custom face swap: the signed upload of a template, its detection task and the
 * detection result.
 */
public interface ImageTaskApi {

    /**
     * Retrofit omits a header whose value is null, so a null token sends the request without one.
     */
    @POST("template/detect")
    Observable<ApiResponse<TaskPollingRequest>> fetchBodyTemplate(@Body BodyTemplate request,
                                                                  @Header("token") String token);

    @POST("template/detect_result")
    Observable<ApiResponse<TaskPollingRequest>> queryDetectResult(@Body DetectTaskInfo request,
                                                                  @Header("token") String token);

    @POST("template/sign")
    Observable<ApiResponse<TemplateSignRequest>> fetchFormat(@Body FormatParams request);
}
