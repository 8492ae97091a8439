/*
 * Tests the Room DAOs of GenerateHistoryDb on an in-memory instance that is built before each test
 * and closed after it. Main-thread queries are allowed, so the tests call DAO methods directly.
 * Each test takes one DAO through the steps its callers use: writes, reads, RxJava observation
 * through a TestSubscriber, and paging through a Room PagingSource. awaitValue polls a subscriber
 * until its latest emission matches, because Room delivers updates after a write on its own
 * schedule. loadAll runs one refresh load inside runBlocking, so a suspend PagingSource can be
 * read from Java.
 */
package com.ai.photoart.fx.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagingSource;
import androidx.room.Room;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.beans.CustomTemplateRecord;
import com.ai.photoart.fx.beans.GenerateTaskRecord;
import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.db.entity.CreditHistory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import api.entity.AiTaskResult;
import api.entity.PagingRemoteKey;
import api.entity.TaskDownloadEntity;
import api.entity.TaskEntity;
import api.entity.TaskEntity2;
import io.reactivex.subscribers.TestSubscriber;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The DAOs of the app's GenerateHistoryDb (Room's generated implementation) as the repositories, paging mediators
 * and data migrations use them. LocalDatabaseHolder cannot open the database (its file name is hidden, "", which
 * Room refuses), so the same database class is opened in memory here.
 */
@RunWith(RobolectricTestRunner.class)
public class GenerateHistoryDbDaoTest {

    /**
     * Replaced in every test, so rows never carry over from one test to the next.
     */
    private GenerateHistoryDb db;

    @Before
    public void openDatabase() {
        AppRunner.startApp();
        // An in-memory build starts empty and writes no file; allowMainThreadQueries lets the test
        // thread run queries that Room otherwise rejects on the main thread.
        db = Room.inMemoryDatabaseBuilder(App.context(), GenerateHistoryDb.class).allowMainThreadQueries().build();
    }

    @After
    public void closeDatabase() {
        // Closing an in-memory Room database also discards its rows.
        db.close();
    }

    /** A submitted task is polled, finishes, is downloaded and deleted; each step writes only its own columns. */
    @Test
    public void aiPhotoTaskFollowsATaskFromSubmissionToDownloadAndDeletion() {
        AiPhotoTaskDao dao = db.getAiPhotoTaskDao();
        LinkedHashMap<String, String> images = new LinkedHashMap<>();
        images.put("face", "/photos/face.jpg");
        // The submission carries the poll path, category, style id, status, preview path, image
        // map and local created time 1000.
        dao.upsertTasks(new TaskEntity("t1", "swap", "/poll/t1", 3, 2, "face_swap", "s9", "processing",
                "/preview/t1.jpg", images, 1000L));

        AiPhotoTask created = dao.findTaskById("t1").get();
        assertEquals("processing", created.getTaskStatus());
        assertEquals(images, created.getParamsImagePathMap());
        assertEquals(0, created.getPagingFlag());
        assertEquals(0L, created.getLocalDownloadedAt());
        // A processing row is listed by findProcessingTasks but is not yet downloadable.
        assertEquals(Collections.singletonList(created), dao.findProcessingTasks());
        assertTrue(dao.findDownloadableTasks().isEmpty());

        // Subscribed before any update, so later emissions show this same row changing.
        TestSubscriber<Optional<AiPhotoTask>> observer = dao.observeTaskById("t1").test();
        // The first emission arrives asynchronously, so it is awaited rather than read at once.
        awaitValue(observer, task -> task.isPresent() && "processing".equals(task.get().getTaskStatus()));

        // the poll answers: only the result columns change, the submission's columns stay
        dao.upsertTaskResults(new AiTaskResult("t1", "success", null, "http://r/t1.png", 1010L));
        // After the result upsert, the local asked time becomes 1010 and the result URL is set,
        // while the local created time stays at 1000.
        AiPhotoTask finished = awaitValue(observer, task -> task.isPresent()
                && "success".equals(task.get().getTaskStatus())).get();
        assertEquals("http://r/t1.png", finished.getResultUrl());
        assertEquals(1010L, finished.getLocalAskedAt());
        assertEquals("/poll/t1", finished.getTaskUrlPath());
        assertEquals(images, finished.getParamsImagePathMap());
        assertEquals(1000L, finished.getLocalCreatedAt());
        // Status success with a result URL and no download time makes the row downloadable and no
        // longer processing.
        assertTrue(dao.findProcessingTasks().isEmpty());
        assertEquals(Collections.singletonList("t1"), taskIds(dao.findDownloadableTasks()));

        // the server's detail fills its own columns and keeps the local ones
        dao.upsertTaskInfos(new TaskEntity2("t1", "swap", "/poll/t1", 3, 2, "face_swap", "s9", 1.5f, 900L, 1005L,
                "{}", "success", null, "http://r/t1.png"));
        // The download upsert stores the local file path and the time 1020; credits 1.5 from the
        // detail upsert and created time 1000 survive both.
        dao.upsertTaskDownloads(new TaskDownloadEntity("t1", "/files/t1.png", 1020L));
        // The row can also be found by its stored download path.
        AiPhotoTask downloaded = dao.findTaskByResultPath("/files/t1.png").get();
        assertEquals("t1", downloaded.getTaskId());
        assertEquals(1.5f, downloaded.getTotalCredits(), 0f);
        assertEquals(1000L, downloaded.getLocalCreatedAt());
        assertEquals(1020L, downloaded.getLocalDownloadedAt());
        // A downloaded row leaves the downloadable list.
        assertTrue(dao.findDownloadableTasks().isEmpty());

        // Deleting also makes the open observer emit an empty Optional.
        dao.deleteTasks(downloaded);
        assertFalse(dao.findTaskById("t1").isPresent());
        awaitValue(observer, task -> !task.isPresent());
        observer.dispose();
    }

    /** The history tab pages the rows its mediator flagged, per category; unread marks only rise. */
    @Test
    public void aiPhotoTaskHistoryPagesFlaggedRowsOfItsCategoriesAndUnreadMarksOnlyRise() throws Exception {
        AiPhotoTaskDao dao = db.getAiPhotoTaskDao();
        // Categories 1 and 2 form the tab; row "other" has category 5 and belongs elsewhere.
        List<Integer> tab = Arrays.asList(1, 2);
        dao.upsertTaskInfoList(Arrays.asList(serverTask("a", 1, 100L), serverTask("b", 2, 300L),
                serverTask("c", 1, 200L), serverTask("other", 5, 400L)));
        // A locally submitted task in category 1 with no server detail; its paging flag stays 0.
        dao.upsertTasks(new TaskEntity("local", null, null, 0, 1, null, null, "processing", null, null, 500L));

        // a refresh flags its first page 2, an appended page 1; rows of other tabs are not touched
        dao.updatePagingFlagByTaskIds(2, tab, Arrays.asList("b", "other"));
        dao.updatePagingFlagByTaskIds(1, tab, Arrays.asList("a", "c"));
        // Only flagged rows of the tab are paged, newest first by their times: b (300), c (200), a
        // (100). The unflagged local row and row "other" are left out.
        assertEquals(Arrays.asList("b", "c", "a"), taskIds(loadAll(dao.pagingTasksByCategories(tab))));
        // The latest paged row is b, and the latest unpaged one is local, the only row of the tab
        // still at flag 0.
        assertEquals("b", dao.findLatestPagedByCategories(tab).get().getTaskId());
        assertEquals("local", dao.findLatestUnpagedByCategories(tab).get().getTaskId());
        assertFalse(dao.findLatestPagedByCategories(Collections.singletonList(5)).isPresent());

        // flags only rise through updatePagingFlagByCategories; a new refresh clears the tab first
        dao.updatePagingFlagByCategories(1, tab);
        assertEquals(2, dao.findTaskById("b").get().getPagingFlag());
        assertEquals(1, dao.findTaskById("local").get().getPagingFlag());
        // The overwrite sets every row of the tab to 0, so nothing is paged afterwards.
        dao.overwritePagingFlagByCategories(0, tab);
        assertTrue(loadAll(dao.pagingTasksByCategories(tab)).isEmpty());

        // Observes rows whose unread flag is 1; at first there are none.
        TestSubscriber<List<AiPhotoTask>> recent = dao.observeTasksByUnreadFlag(1).test();
        awaitValue(recent, List::isEmpty);
        dao.updateUnreadFlag(Arrays.asList("a", "c"), 1);
        // c comes before a, following their created times of 200 and 100.
        awaitValue(recent, list -> taskIds(list).equals(Arrays.asList("c", "a")));
        // Raising a to 2 drops it from the flag-1 list.
        dao.updateUnreadFlag(Collections.singletonList("a"), 2);
        awaitValue(recent, list -> taskIds(list).equals(Collections.singletonList("c")));
        // Setting a back to 1 leaves it at 2.
        dao.updateUnreadFlag(Collections.singletonList("a"), 1);
        assertEquals(2L, dao.findTaskById("a").get().getUnreadFlag());
        recent.dispose();
    }

    /** The credit ledger pages what its mediator stored, newest first; a refresh empties it. */
    @Test
    public void creditHistoryPagesStoredRecordsNewestFirst() throws Exception {
        CreditHistoryDao dao = db.getCreditHistoryDao();
        // The first constructor argument acts as the row's key: records 1 and 2 are distinct rows.
        CreditHistory older = new CreditHistory(1L, -2f, "task", null, "t1", 100L);
        CreditHistory newer = new CreditHistory(2L, 30f, "purchase", "p1", null, 200L);
        dao.insertList(Arrays.asList(older, newer));
        // getAll returns newest first: newer (200) before older (100).
        assertEquals(Arrays.asList(newer, older), loadAll(dao.getAll()));

        CreditHistory refunded = new CreditHistory(1L, 2f, "refund", null, "t1", 300L);
        // Inserting another record with key 1 replaces older instead of adding a third row, and
        // its time 300 moves it to the front.
        dao.insertArray(refunded);
        assertEquals(Arrays.asList(refunded, newer), loadAll(dao.getAll()));
        CreditHistory edited = new CreditHistory(2L, 31f, "purchase", "p1", null, 200L);
        // updateArray matches row 2 by key and changes its amount from 30 to 31.
        dao.updateArray(edited);
        dao.deleteArray(refunded);
        assertEquals(Collections.singletonList(edited), loadAll(dao.getAll()));

        // deleteAll empties the table, as a refresh does.
        dao.deleteAll();
        assertTrue(loadAll(dao.getAll()).isEmpty());
    }

    /** The mediators keep one next-page cursor per list; a missing key fails, which they read as none. */
    @Test
    public void pagingRemoteKeyKeepsOneCursorPerList() {
        PagingRemoteKeyDao dao = db.getPagingRemoteKeyDao();
        dao.insertKey(new PagingRemoteKey("tasks", "ALL", "cursor-1"));
        dao.insertKey(new PagingRemoteKey("tasks", "VIDEO", "cursor-v"));
        // A second key for the pair ("tasks", "ALL") replaces cursor-1; the pair identifies the
        // row, so "VIDEO" keeps its own cursor.
        dao.insertKey(new PagingRemoteKey("tasks", "ALL", "cursor-2"));
        assertEquals("cursor-2", dao.getKey("tasks", "ALL").blockingGet().getNextCursor());
        assertEquals("cursor-v", dao.getKey("tasks", "VIDEO").blockingGet().getNextCursor());

        // A row with a null cursor still exists and reads back null, unlike an absent row.
        dao.insertKey(new PagingRemoteKey("tasks", "ALL", null));
        assertNull(dao.getKey("tasks", "ALL").blockingGet().getNextCursor());
        // For a pair with no row, the Single errors and emits nothing; awaitDone limits the wait
        // to 3 seconds.
        dao.getKey("credits", "ALL").test().awaitDone(3, TimeUnit.SECONDS).assertNoValues().assertError(Throwable.class);

        // After deleteAllKeys every list reads as absent, including "VIDEO".
        dao.deleteAllKeys();
        dao.getKey("tasks", "VIDEO").test().awaitDone(3, TimeUnit.SECONDS).assertNoValues().assertError(Throwable.class);
    }

    /** Uploaded templates are listed newest first, polled while unfinished, found by detect task, updated, deleted. */
    @Test
    public void customTemplatesAreListedPolledUpdatedAndDeleted() {
        CustomTemplateDao dao = db.getCustomTemplateDao();
        // v1 has no detect status, p1 is processing and p2 has succeeded.
        CustomTemplateRecord video = template("v1", 100L, "d1", null);
        CustomTemplateRecord photo = template("p1", 200L, "d2", "processing");
        CustomTemplateRecord done = template("p2", 300L, "d3", "success");
        dao.insertArray(video, photo);
        dao.insertList(Collections.singletonList(done));

        TestSubscriber<List<CustomTemplateRecord>> all = dao.observeAll().test();
        // Newest timestamps first: p2 (300), p1 (200), v1 (100).
        awaitValue(all, list -> keys(list).equals(Arrays.asList("p2", "p1", "v1")));
        // A null status (v1) counts as unfinished, just like processing (p1); p2 is excluded.
        assertEquals(Arrays.asList("p1", "v1"), keys(dao.getUnfinishedTasks()));
        assertEquals(Collections.singletonList("p1"), keys(dao.getByDetectTaskId("d2")));

        TestSubscriber<CustomTemplateRecord> one = dao.observeByPrimaryKey("p1").test();
        // usedCount starts at 0 because template never sets it.
        awaitValue(one, record -> record.getUsedCount() == 0);
        photo.setDetectTaskStatus("success");
        photo.setUsedCount(1);
        // The changed object is written back by primary key, and p1 then leaves the unfinished
        // list.
        dao.updateArray(photo);
        awaitValue(one, record -> record.getUsedCount() == 1 && "success".equals(record.getDetectTaskStatus()));
        assertEquals(Collections.singletonList("v1"), keys(dao.getUnfinishedTasks()));

        // deleteArray is given the stored row fetched by key; afterwards that key finds nothing.
        dao.deleteArray(dao.getByPrimaryKey("v1"));
        assertNull(dao.getByPrimaryKey("v1"));
        awaitValue(all, list -> keys(list).equals(Arrays.asList("p2", "p1")));
        all.dispose();
        one.dispose();
    }

    /** Data migrations 4->4 and 4->5: processing task records are marked failed, then all are moved out. */
    @Test
    public void generateTaskRecordsAreMarkedFailedThenReadAndDeleted() {
        GenerateTaskDao dao = db.getGenerateTaskDao();
        // r1 is processing and r2 has succeeded.
        GenerateTaskRecord running = taskRecord("r1", "processing", 100L);
        GenerateTaskRecord done = taskRecord("r2", "success", 200L);
        dao.insertList(Arrays.asList(running, done));

        List<GenerateTaskRecord> processing = dao.getProcessingTasks();
        assertEquals(Collections.singletonList("r1"), recordIds(processing));
        // The status and error are changed on the objects read back, then written with updateList.
        processing.get(0).setTaskStatus("failed");
        processing.get(0).setResultError("local_timeout");
        dao.updateList(processing);
        assertTrue(dao.getProcessingTasks().isEmpty());
        // r1 is now found by its "local_timeout" error and is no longer listed as processing.
        assertEquals(Collections.singletonList("r1"), recordIds(dao.getLocalTimeoutTasks()));

        List<GenerateTaskRecord> all = dao.getAllByCreateTime();
        // Newest create time first: r2 (200) before r1 (100).
        assertEquals(Arrays.asList("r2", "r1"), recordIds(all));
        assertEquals("failed", all.get(1).getTaskStatus());
        // The preview path comes from taskRecord as "/prev/" + id + ".jpg".
        assertEquals("/prev/r2.jpg", all.get(0).getPreviewPath());
        dao.deleteList(all);
        assertTrue(dao.getAllByCreateTime().isEmpty());
    }

    private static TaskEntity2 serverTask(String id, int category, long createdAt) {
        return new TaskEntity2(id, "image", "/poll/" + id, 0, category, "art_style", null, 1f, createdAt, createdAt,
                null, "success", null, "http://r/" + id);
    }

    private static CustomTemplateRecord template(String key, long timestamps, String detectTaskId, String status) {
        CustomTemplateRecord record = new CustomTemplateRecord();
        record.setPrimaryKey(key);
        record.setTimestamps(timestamps);
        record.setFormat("image");
        record.setFilePath("/templates/" + key);
        record.setDetectTaskId(detectTaskId);
        record.setDetectTaskStatus(status);
        return record;
    }

    private static GenerateTaskRecord taskRecord(String id, String status, long createTime) {
        // Create and update time are both set to createTime, which orders getAllByCreateTime.
        GenerateTaskRecord record = new GenerateTaskRecord(id, "/poll/" + id, "image", status, 1, "art_style", "s1",
                "/prev/" + id + ".jpg");
        record.setCreateTime(createTime);
        record.setUpdateTime(createTime);
        return record;
    }

    private static List<String> taskIds(List<AiPhotoTask> tasks) {
        List<String> ids = new ArrayList<>();
        for (AiPhotoTask task : tasks) {
            ids.add(task.getTaskId());
        }
        return ids;
    }

    private static List<String> keys(List<CustomTemplateRecord> records) {
        List<String> keys = new ArrayList<>();
        for (CustomTemplateRecord record : records) {
            keys.add(record.getPrimaryKey());
        }
        return keys;
    }

    private static List<String> recordIds(List<GenerateTaskRecord> records) {
        List<String> ids = new ArrayList<>();
        for (GenerateTaskRecord record : records) {
            ids.add(record.getTaskId());
        }
        return ids;
    }

    /** Waits (3 s at most) until the observer's latest value matches, and returns it. */
    private static <T> T awaitValue(TestSubscriber<T> observer, Predicate<T> matches) {
        // The deadline is 3000 ms from now.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            List<T> values = observer.values();
            // Only the latest emission is tested, so an earlier value that matched but was
            // replaced does not count.
            if (!values.isEmpty() && matches.test(values.get(values.size() - 1))) {
                return values.get(values.size() - 1);
            }
            // Fails at once if the stream has errored, instead of waiting out the deadline.
            observer.assertNoErrors();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // The message lists every emission seen, to show what arrived instead.
        throw new AssertionError("no matching value; got " + observer.values());
    }

    /** The first page of a Room paging source, large enough to hold every row here. */
    @SuppressWarnings("unchecked")
    private static <V> List<V> loadAll(PagingSource<Integer, V> source) throws InterruptedException {
        // PagingSource.load is a suspend function; runBlocking calls it from Java with a Refresh
        // carrying a null key, a load size of 50 and placeholders off.
        PagingSource.LoadResult<Integer, V> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> source.load(new PagingSource.LoadParams.Refresh<>(null, 50, false),
                        (Continuation<? super PagingSource.LoadResult<Integer, V>>) continuation));
        // Casting to Page assumes the load succeeded; an Error or Invalid result throws
        // ClassCastException here.
        return ((PagingSource.LoadResult.Page<Integer, V>) result).getData();
    }
}
