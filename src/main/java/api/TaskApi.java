/*
 * Retrofit declarations for task lookups; detail, delete and list go to fixed paths, while
 * getTaskResult posts to the path the caller passes.
 */
package api;

import api.model.ApiResponse;
import api.model.CategoryRequest;
import api.model.DeletedFlag;
import api.model.ListPage;
import api.model.TaskDetail;
import api.model.TaskIdBody;
import api.model.TaskInfo;
import api.model.TaskResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Generation tasks: status polls (at the url path the submission returned), details, deletion and the
 * history pages.
 */
public interface TaskApi {

    @POST("task/detail")
    Observable<ApiResponse<TaskDetail>> getTaskDetail(@Body TaskIdBody request);

    /**
     * urlPath is resolved against the client's base URL, so each task can be polled at its own
     * path.
     */
    @POST
    Observable<ApiResponse<TaskResult>> getTaskResult(@Url String urlPath, @Body TaskInfo request);

    @POST("task/delete")
    Observable<ApiResponse<DeletedFlag>> deleteTask(@Body TaskIdBody request);

    @POST("task/list")
    Observable<ApiResponse<ListPage>> getTaskList(@Body CategoryRequest request);
}
