/*
 * Runs the crawler screen end to end against a local stub backend that serves both the source
 * posts and the upload endpoint. The test writes a post list and a category list to temporary JSON
 * files and points the crawler's two URL system properties at the stub. It queues failures on each
 * request path, taps the start button, and waits for the result dialog. It then checks the uploads
 * the stub recorded, the log text shown on screen, and that confirming the dialog clears the
 * category field. A finally block puts the properties back, stops the stub and removes the files.
 */
package com.cydatix.monanngon.nauanngon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cydatix.monanngon.nauanngon.crawl.MainActivity;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class CrawlerTest extends AppTestSupport {

    /**
     * 32 posts of category 99 (two pages), each request path failing on the way once
     * without an answer and once with a server error.
     */
    @Test
    public void crawlsEveryPageUploadsEachPostAndSaysOk() throws Exception {
        // Builds the JSON array by hand; a comma is added only from the second post on, so the
        // array stays valid.
        StringBuilder posts = new StringBuilder("[");
        Map<String, String> thumbs = new HashMap<>();
        for (int i = 1; i <= 33; i++) {
            String uuid = "u" + i;
            // Post 32 has no image, so its source thumb is kept; post 33 is in another category.
            String content = i == 32 ? "<p>plain</p>"
                    : "<img src=\"https://img.example/" + i + "-a.jpg\"><p>x</p><img src=\"https://img.example/" + i + "-b.jpg\">";
            // Expected thumb per uuid, kept only for the 32 posts of category 99. A post with
            // images expects its last content image: post 7 expects 7-b.jpg rather than its source
            // 7.jpg. Post 32 has no image and expects its own source thumb.
            if (i < 33) thumbs.put(uuid, i == 32 ? "https://img.example/" + i + ".jpg" : "https://img.example/" + i + "-b.jpg");
            posts.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"uuid\":\"").append(uuid)
                    .append("\",\"title\":\"Món ").append(i).append("\",\"thumb\":\"https://img.example/").append(i)
                    .append(".jpg\",\"category_id\":\"").append(i == 33 ? "4" : "99")
                    .append("\",\"content\":\"").append(content.replace("\"", "\\\"")).append("\"}");
        }
        Path postJson = Files.createTempFile("post", ".json");
        Path categoriesJson = Files.createTempFile("categories", ".json");
        Files.write(postJson, posts.append("]").toString().getBytes(StandardCharsets.UTF_8));
        Files.write(categoriesJson, "[{\"id\":\"99\",\"name\":\"Nhiều\"}]".getBytes(StandardCharsets.UTF_8));
        StubBackend source = new StubBackend(postJson, categoriesJson);
        // The old values are kept so the finally block can put them back for later tests.
        String sourceUrl = System.getProperty("crawl.source.url");
        String uploadUrl = System.getProperty("crawl.upload.url");
        String base = source.start();
        // Both properties point at the same stub, which answers the source paths and the upload
        // path from one base URL.
        System.setProperty("crawl.source.url", base);
        System.setProperty("crawl.upload.url", base);
        try {
            MainActivity crawler = Robolectric.buildActivity(MainActivity.class).setup().get();
            EditText category = crawler.findViewById(R.id.edtCategory);
            category.setText("99");
            // Failures are queued before the click, so the very first requests on each path
            // already meet them. The ones with no answer are queued ahead of the 500 ones.
            source.failNext("source/posts");
            source.failNext("post");
            source.failNext("upload");
            source.failNext("source/posts", 500);
            source.failNext("post", 500);
            source.failNext("upload", 500);
            crawler.findViewById(R.id.btn).performClick();
            // Each check advances the looper by a second, giving retries and paging time to run;
            // the dialog is the crawler's finishing signal.
            waitUntil(() -> {
                idleFor(1000);
                return ShadowDialog.getLatestDialog() != null;
            });

            // 32, not 33: the category-4 post must not be uploaded even though the source lists
            // it.
            assertEquals(32, source.uploads().size());
            Map<String, String> uploaded = new HashMap<>();
            for (JsonObject upload : source.uploads()) {
                uploaded.put(upload.get("uuid").getAsString(), upload.get("thumb").getAsString());
                assertEquals("99", upload.get("categoryId").getAsString());
                assertTrue(upload.get("contentString").getAsString().length() > 0);
            }
            // Map equality checks both that every expected uuid was uploaded and which thumb was
            // chosen for each.
            assertEquals(thumbs, uploaded);

            String log = ((TextView) crawler.findViewById(R.id.tvLog)).getText().toString();
            // Offsets 0 and 30 show two page requests for 32 posts. The retry messages show each
            // queued failure was met and retried rather than ending the run.
            for (String step : new String[]{"Lấy post fail, thử lại", "Đang lấy post, offset : 0",
                    "Đang lấy post, offset : 30", "Đã lấy hết post, tổng: 32", "u32\nMón 32",
                    "Lấy content post fail, thử lại", "post data fail, thử lại", "Post data success"}) {
                assertTrue(step + " in " + log, log.contains(step));
            }

            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("ok", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // Pressing OK is expected to reset the form, which the emptied category field shows.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleFor(100);
            assertEquals("", category.getText().toString());
        } finally {
            System.setProperty("crawl.source.url", sourceUrl);
            System.setProperty("crawl.upload.url", uploadUrl);
            source.stop();
            Files.delete(postJson);
            Files.delete(categoriesJson);
        }
    }
}
