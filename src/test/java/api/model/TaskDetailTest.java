package api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

import api.entity.TaskEntity2;

public class TaskDetailTest {

    @Test
    public void serverTaskIsReadWithItsRawRequestParamsAndMappedOntoTheStoredEntity() {
        String json = "{\"task_id\":\"t1\",\"url_path\":\"/poll/t1\",\"task_type\":\"swap\",\"wait_interval\":3,"
                + "\"category_id\":2,\"business_type\":\"edit\",\"style_id\":\"s9\",\"total_credits\":1.5,"
                + "\"created_at\":100,\"finished_at\":200,\"request_params\":{\"a\":[1,2],\"b\":\"x\"},"
                + "\"task_status\":\"success\",\"error_msg\":\"none\",\"result_url\":\"http://r/1.png\"}";
        TaskDetail detail = new Gson().fromJson(json, TaskDetail.class);
        assertEquals("{\"a\":[1,2],\"b\":\"x\"}", detail.getRequestParams());

        TaskEntity2 entity = detail.toDetailModel();
        assertEquals(new TaskEntity2("t1", "swap", "/poll/t1", 3, 2, "edit", "s9", 1.5f, 100L, 200L,
                "{\"a\":[1,2],\"b\":\"x\"}", "success", "none", "http://r/1.png"), entity);
    }

    @Test
    public void absentFieldsReadAsAbsentOrZero() {
        TaskDetail detail = new Gson().fromJson("{\"task_id\":\"t2\",\"request_params\":null}", TaskDetail.class);
        TaskEntity2 entity = detail.toDetailModel();
        assertEquals("t2", entity.getTaskId());
        assertNull(entity.getRequestParams());
        assertEquals(0, entity.getTaskWaitInterval());
        assertEquals(0L, entity.getCreatedAt());
    }
}
