/*
 * Retrofit declarations for the photo backend; every method returns an Observable of the wrapped
 * response. The plain lookups (keywords, prompts, credits, faces) go to fixed paths with no token,
 * while the submissions send the sign-in token in a token header and, except for face swap, post
 * to a path the caller supplies.
 */
package api;

import java.util.List;
import java.util.Map;

import api.model.ApiResponse;
import api.model.CreditsRequest;
import api.model.FaceListResult;
import api.model.ImageGenerationRequest;
import api.model.ImageIdBody;
import api.model.ImagePairRequest;
import api.model.KeywordSearchRequest;
import api.model.PromptRequest;
import api.model.PromptsRequest;
import api.model.StyleSwapParams;
import api.model.StyleVideoRequest;
import api.model.TaskPollingRequest;
import api.model.TaskResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Photo generation calls of the backend: keyword search, prompts, credit quotes and the task submissions
 * (the business url paths come from the style catalogue, PhotoStyleBusiness.getUrlPath()).
 */
public interface PhotoApi {

    @POST("photo/keywords")
    Observable<ApiResponse<List<String>>> searchKeywords(@Body KeywordSearchRequest request);

    @POST("photo/prompts")
    Observable<ApiResponse<PromptsRequest>> submitPrompt(@Body PromptRequest request);

    @POST("photo/credits")
    Observable<ApiResponse<CreditsRequest>> submitTemplateVideo(@Body StyleVideoRequest request);

    /**
     * Retrofit leaves the token header out when the value is null, so a null token sends no header
     * rather than an empty one.
     */
    @POST("photo/face_swap")
    Observable<ApiResponse<TaskPollingRequest>> swapFace(@Body ImagePairRequest request,
                                                         @Header("token") String token);

    /**
     * urlPath is resolved against the client's base URL, so one declaration serves every business
     * path.
     */
    @POST
    Observable<ApiResponse<TaskPollingRequest>> submitStyleSwap(@Url String urlPath,
                                                                @Body StyleSwapParams params,
                                                                @Header("token") String token);

    /**
     * The map is converted to the body as it stands, so its keys must be the ones the business
     * path expects.
     */
    @POST
    Observable<ApiResponse<TaskPollingRequest>> submitTask(@Url String urlPath,
                                                           @Body Map<String, Object> params,
                                                           @Header("token") String token);

    @POST
    Observable<ApiResponse<TaskPollingRequest>> generateImage(@Url String urlPath,
                                                              @Body ImageGenerationRequest request,
                                                              @Header("token") String token);

    /**
     * Unlike the other submissions this yields a TaskResponse rather than a TaskPollingRequest.
     */
    @POST
    Observable<ApiResponse<TaskResponse>> submitMultiPhoto(@Url String urlPath,
                                                           @Body Map<String, Object> params,
                                                           @Header("token") String token);

    /**
     * Posts an ImageIdBody to photo/faces and yields a FaceListResult.
     */
    @POST("photo/faces")
    Observable<ApiResponse<FaceListResult>> queryTask(@Body ImageIdBody request);
}
