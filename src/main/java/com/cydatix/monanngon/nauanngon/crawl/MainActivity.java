/*
 * Crawls recipe posts from a remote source and republishes them, and can also mirror post HTML and
 * images to local storage and a Firebase database. A button click reads a category id and starts
 * getPostList, which pages posts into listPost with a one-second pause between pages. When a page
 * comes back empty, getContent takes posts from the tail of listPost one at a time, fetches each
 * post's full content and hands a PostData to postContent, whose success schedules the next
 * getContent. Emptying listPost ends that chain through the exception caught in getContent.
 * getContentData, and getContentFirebaseMain over entries gathered by getImageFromFirebase, handle
 * one item at a time: they save its images and go on only after every image has reported back
 * through the shared counter in allImagesReported.
 */
package com.cydatix.monanngon.nauanngon.crawl;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.crawl.service.BaseService;
import com.cydatix.monanngon.nauanngon.crawl.service.PostData;
import com.cydatix.monanngon.nauanngon.ui.detail.model.ContentResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    private WebView webView;
    /**
     * Posts collected by paging; getContent consumes them from the tail, so the last post fetched
     * is the first one uploaded.
     */
    private ArrayList<ObjResponse.Data> listPost = new ArrayList<>();
    private EditText tvLog;
    /**
     * Paging offset sent with each request. It starts at 0 after a click and grows by 30 after
     * each non-empty page.
     */
    private int offset = 0;
    private Button btn;
    /**
     * Category id sent both as the paging filter and as the category of each uploaded post;
     * replaced from edtCategory on every click.
     */
    private String categoryId = "0";
    private EditText edtCategory;
    /**
     * Every GetData built by getContentData in this run. The whole list is re-serialized to the
     * JSON file after each item.
     */
    private ArrayList<GetData> getDatas = new ArrayList<>();
    /**
     * Image reports counted so far for the current item; only allImagesReported reads or changes
     * it.
     */
    private int count = 0;
    private FirebaseDatabase mFirebaseDatabase;
    private DatabaseReference mDatabaseReference;
    /**
     * Used as the Firebase node, the JSON file name and the image folder name for the
     * getContentData path.
     */
    private String cateName = "NewBaBau" ;
    /**
     * Firebase node read by getImageFromFirebase, also used as the image folder name for the files
     * that path saves.
     */
    private String cateNameQuery = "NewBiQuyet" ;

    private ArrayList<GetData> allCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_2);

        // initFirebase runs before any click can start a chain, so mDatabaseReference is set
        // before addDataChapter or getImageFromFirebase can use it.
        initFirebase();

        webView = findViewById(R.id.webView);
        btn = findViewById(R.id.btn);
        tvLog = findViewById(R.id.tvLog);
        edtCategory = findViewById(R.id.edtCategory);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taken as raw text with no check, so an empty field sends an empty cat_id.
                categoryId = edtCategory.getText().toString();

                // Clearing the list, the offset and the log makes each click start a fresh crawl
                // of the new category from the first page.
                listPost.clear();
                offset = 0;
                tvLog.setText("");
                getPostList();
            }
        });
    }


    // Pages through the category 30 posts at a time until an empty page is returned
    private void getPostList() {

        // Both values go out as strings; after two non-empty pages the offset sent is "60".
        RequestBody requestBody = new RequestBody();

        requestBody.setCat_id(categoryId);
        requestBody.setOffset(offset + "");

        // The base address comes from the crawl.source.url system property, with a built-in
        // default when it is not set.
        BaseService.getService(System.getProperty("crawl.source.url", "https://source.example/"))
                .getPost(requestBody)
                .enqueue(new Callback<ObjResponse>() {
                    @Override
                    public void onResponse(Call<ObjResponse> call, Response<ObjResponse> response) {
                        // An error status carries no body: it fails like a lost request.
                        if (!response.isSuccessful()) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }

                        // A non-empty page is appended and the next page is scheduled; an empty
                        // page is the only signal that paging is over.
                        if (response.body().getData().size() > 0) {
                            listPost.addAll(response.body().getData());
                            Log.e("Tracking", "Đang lấy post, offset : " + offset);
                            tvLog.setText(tvLog.getText() + "\n" + "Đang lấy post, offset : " + offset);

                            // The no-argument Handler binds to the calling thread's looper, which
                            // is the main thread for Retrofit callbacks on Android. The offset is
                            // raised inside the delayed run, so the log line above still shows the
                            // offset just fetched.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    offset += 30;
                                    getPostList();
                                }
                            }, 1000);

                        } else {
                            // Paging ends here and the upload stage starts with the full listPost.
                            Log.e("Tracking", "Đã lấy hết post, tổng: " + listPost.size());
                            tvLog.setText(tvLog.getText() + "\n" + "Đã lấy hết post, tổng: " + listPost.size());

                            getContent();

                        }
                    }

                    @Override
                    public void onFailure(Call<ObjResponse> call, Throwable t) {

                        Log.e("Tracking", "Lấy post fail, thử lại");
                        tvLog.setText(tvLog.getText() + "\n" + "Lấy post fail, thử lại");

                        // Retries the same offset at once, with no delay and no limit on attempts.
                        getPostList();
                    }
                });
    }

    /**
     * Fetches the full content of the last post in listPost, turns it into a PostData and passes
     * it to postContent. Only one post is in flight at a time, because the next call comes from
     * postContent's success or this method's own failure path.
     */
    private void getContent() {

        try {


            // When listPost is empty, get(size - 1) asks for index -1 and throws before any
            // request is sent, so control goes to the catch below and the crawl ends there.
            BaseService.getService(System.getProperty("crawl.source.url", "https://source.example/"))
                    .getContent(listPost.get(listPost.size() - 1).getUuid())
                    .enqueue(new Callback<ContentResponse>() {
                        @Override
                        public void onResponse(Call<ContentResponse> call, Response<ContentResponse> response) {
                            if (!response.isSuccessful()) {
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }

                            // The uuid is logged before the removal below, while it is still the
                            // last element.
                            Log.e("Tracking", listPost.get(listPost.size() - 1).getUuid());
                            tvLog.setText(tvLog.getText() + "\n" + listPost.get(listPost.size() - 1).getUuid());
                            // The post is removed only after a successful response, so the next
                            // getContent call targets the new last item. onFailure removes
                            // nothing, so it retries the same uuid.
                            listPost.remove(listPost.size() - 1);


                            Log.e("Tracking", response.body().getData().getTitle());
                            tvLog.setText(tvLog.getText() + "\n" + response.body().getData().getTitle());

                            Document doc = Jsoup.parse(response.body().getData().getContent());


                            // Setting width and removing height changes only the parsed doc. The
                            // PostData below carries the unparsed content string, so the rewrite
                            // affects only which elements are found here.
                            Elements es = doc.select("img").attr("width", "100%").removeAttr("height");
                            String rs = "";
                            // The thumb is the src of the last img in the content, else the post's
                            // own thumb field. With three img tags, the third tag's src is used.
                            if (es == null || es.size() == 0) {
                                rs = response.body().getData().getThumb();
                            } else {
                                rs = es.get(es.size() - 1).attr("src");
                            }


                            PostData postData = new PostData();

                            postData.setId(response.body().getData().getId());
                            postData.setContentString(response.body().getData().getContent());
                            postData.setCus_id(response.body().getData().getCus_id());
                            // A null rid is replaced by the literal "hi", so the uploaded post
                            // always has a rid.
                            postData.setRid(response.body().getData().getRid() == null ? "hi" : response.body().getData().getRid());
                            postData.setSlug(response.body().getData().getSlug());
                            postData.setTitle(response.body().getData().getTitle());
                            postData.setUuid(response.body().getData().getUuid());
                            postData.setThumb(rs);
                            // The id comes from the field as set by the last click, not from the
                            // response.
                            postData.setCategoryId(categoryId);

                            // The next getContent is started only from postContent's success path,
                            // after the one-second delay there.
                            postContent(postData);


                        }

                        @Override
                        public void onFailure(Call<ContentResponse> call, Throwable t) {

                            Log.e("Tracking", "Lấy content post fail, thử lại");
                            tvLog.setText(tvLog.getText() + "\n" + "Lấy content post fail, thử lại");

                            // Nothing was removed on this path, so the retry fetches the same tail
                            // post again at once.
                            getContent();
                        }
                    });


        } catch (Exception e) {
            // Only exceptions thrown while the request is set up reach this block, mainly the
            // empty-list case. Exceptions inside the Retrofit callbacks happen later, outside this
            // try. Both buttons clear edtCategory, ready for the next category.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("ok");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    edtCategory.setText("");
                }
            });
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    edtCategory.setText("");
                }
            });
            builder.create();
            builder.show();
            e.printStackTrace();
        }
    }

    /**
     * Uploads one post. Success waits one second and continues with getContent; failure sends the
     * same PostData again at once.
     */
    private void postContent(PostData postData) {

        // Uses a separate base address from the crawl.upload.url property, so the source and the
        // upload target can differ.
        BaseService.getService(System.getProperty("crawl.upload.url", "https://upload.example/MyFood/"))
                .postContent(postData)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (!response.isSuccessful()) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }

                        Log.e("Tracking", "Post data success");
                        tvLog.setText(tvLog.getText() + "\n" + "Post data success");
                        // By now getContent has removed the uploaded post, so the next call takes
                        // the new last element.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getContent();
                            }
                        }, 1000);

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                        Log.e("Tracking", "post data fail, thử lại");
                        tvLog.setText(tvLog.getText() + "\n" + "post data fail, thử lại");
                        postContent(postData);
                    }
                });
    }


    /**
     * Requests one item from a fixed base address 50 ms after being called, stores its HTML in
     * Firebase, its metadata in the JSON file and its images on external storage, then calls
     * itself again. Each failure or bad body also leads to the next call, so the loop has no end
     * of its own.
     */
    private void getContentData() {

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                BaseService.getService("http://192.168.1.2/")
                        .getContentData()
                        .enqueue(new Callback<ContentData>() {
                            @Override
                            public void onResponse(Call<ContentData> call, final Response<ContentData> response) {

                                // Any exception here, including a null body, is caught below and
                                // the next item is requested.
                                try {

                                    Log.e("===", "==========================================");

                                    String htmlString = response.body().getData().getContent();


                                    Log.e("getData", response.body().getData().getTitle());

                                    Document doc = Jsoup.parse(htmlString);
                                    // Unlike in getContent, this rewrite is kept: doc is
                                    // serialized later, so the stored HTML has every image at 100%
                                    // width with no height.
                                    Elements es = doc.select("img").attr("width", "100%").removeAttr("height");

                                    // Links are kept in document order; the index of each becomes
                                    // its file name, so the second image is saved as 1.png.
                                    final ArrayList<String> imgLinks = new ArrayList<>();
                                    for (Element e : es) {
                                        imgLinks.add(e.attr("src"));
                                    }

                                    // Same choice as in getContent: the last image's src, else the
                                    // item's thumb.
                                    String rs = "";
                                    if (es == null || es.size() == 0) {
                                        rs = response.body().getData().getThumb();
                                    } else {
                                        rs = es.get(es.size() - 1).attr("src");
                                    }


                                    // The id is stored as a string built from the item's id.
                                    GetData getData = new GetData();
                                    getData.setCategoryName(cateName);
                                    getData.setId(response.body().getData().getId() + "");
                                    getData.setImageLink(rs);
                                    getData.setName(response.body().getData().getTitle());

                                    getDatas.add(getData);

                                    // The whole list is written each time and the file is
                                    // overwritten, so after the third item the file holds a JSON
                                    // array of three entries.
                                    Gson gson = new Gson();
                                    String jsonObj = gson.toJson(getDatas);
                                    saveData(jsonObj);


                                    // Serializes the modified doc, not the original content
                                    // string.
                                    htmlString = doc.outerHtml();
                                    // Strips newlines, carriage returns and tabs; the regex escape
                                    // \a matches the bell character; the next two patterns are
                                    // literal backspace and form-feed characters; the last pattern
                                    // matches one backslash.
                                    htmlString = htmlString.replaceAll("\n", "")
                                            .replaceAll("\r", "")
                                            .replaceAll("\t", "")
                                            .replaceAll("\\a", "")
                                            .replaceAll("\b", "")
                                            .replaceAll("\f", "")
                                            .replaceAll("\\\\", "");
                                    // Written under cateName with the item's id as key.
                                    addDataChapter(htmlString, response.body().getData().getId() + "");


                                    // The avatar image is the chosen thumb; its load is not
                                    // counted, so the next item can start before it finishes.
                                    Glide.with(MainActivity.this)
                                            .asBitmap()
                                            .load(rs)
                                            .listener(new RequestListener<Bitmap>() {
                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                                    Log.e("getImageAvatar", "fail"+response.body().getData().getId() );


                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                                    Log.e("getImageAvatar", "ok");
                                                    saveImageAvatar(response.body().getData().getId() + "", "", resource);

                                                    return false;
                                                }
                                            })
                                            .submit();

                                    // With no images nothing will call allImagesReported, so the
                                    // next item is requested directly.
                                    if (imgLinks.size() == 0) {
                                        getContentData();
                                    } else {
                                        // One load is started for each link; with three links the
                                        // files are 0.png, 1.png and 2.png under the item's
                                        // folder.
                                        for (int i = 0; i < imgLinks.size(); i++) {
                                            final int finalI = i;
                                            Glide.with(MainActivity.this)
                                                    .asBitmap()
                                                    .load(imgLinks.get(i))
                                                    .listener(new RequestListener<Bitmap>() {
                                                        @Override
                                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                                            Log.e("getImage", "fail" + response.body().getData().getId());


                                                            // Failures count too, so one image that never loads
                                                            // cannot hold up the next item. With 4 links, the
                                                            // 4th callback to finish, whichever it is, resets
                                                            // count and starts the next item.
                                                            // count is a single field shared by every pending
                                                            // load. It only works because one item's images are
                                                            // in flight at a time, and the avatar load above is
                                                            // not counted.
                                                            if (allImagesReported(imgLinks.size())) {
                                                                getContentData();
                                                            }

                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                                            Log.e("getImage", "ok");
                                                            saveImage(response.body().getData().getId() + "", finalI + "", resource);

                                                            if (allImagesReported(imgLinks.size())) {
                                                                getContentData();
                                                            }
                                                            return false;
                                                        }
                                                    }).submit();

                                        }
                                    }


                                } catch (Exception e) {
                                    // A null message is printed as "null" before the suffix.
                                    Log.e("getData", e.getMessage() + "-----fail");
                                    getContentData();
                                }


                            }

                            @Override
                            public void onFailure(Call<ContentData> call, Throwable t) {
                                Log.e("ahihihi", t.getMessage() + "");
                                // As with a bad body: go on with the next request.
                                getContentData();
                            }
                        });

            }
        }, 50);
    }

    /**
     * Counts one image of the current item as reported, loaded or failed, and says whether it was
     * the last of total; the count then starts again for the next item. Glide calls the image
     * listeners on its worker threads, so the count is kept under this lock.
     */
    private synchronized boolean allImagesReported(int total) {
        count++;
        // With a total of 3, the first two calls return false and the third resets count to 0 and
        // returns true.
        if (count == total) {
            count = 0;
            return true;
        }
        return false;
    }

    /**
     * Writes a bitmap as <name>.png under ImageSave/<cateName>/<foodID>/ on external storage. A
     * failure is only logged.
     */
    public void saveImage(final String foodID, final String name, final Bitmap bitmap) {

        File direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ImageSave/" + cateName + "/" + foodID + "/");
        // Creates any missing parent folders; the result is ignored because an existing folder is
        // fine.
        direct.mkdirs();

        File file = new File(direct, name + ".png");
        try {

            // false overwrites an existing file, so saving the same item again replaces its
            // images.
            FileOutputStream out = new FileOutputStream(file, false);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();

            Log.e("logcat", "saveImage ok");


        } catch (Exception e) {
            Log.e("logcat", "saveImage fail" + foodID);
        }

    }

    public void saveImageAvatar(final String foodID, final String name, final Bitmap bitmap) {

        File direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ImageSave/" + cateName + "/" + foodID + "/");
        direct.mkdirs();

        // The fixed name avatar.png keeps the avatar apart from the numbered content images in the
        // same folder.
        File file = new File(direct, "avatar" + ".png");
        try {

            FileOutputStream out = new FileOutputStream(file, false);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();

            Log.e("logcat", "saveImageAvatar ok");


        } catch (Exception e) {
            Log.e("logcat", "saveImageAvatar fail" + foodID);
        }

    }


    private void initFirebase() {
        // The app must be initialized before FirebaseDatabase.getInstance() is called on the next
        // line.
        FirebaseApp.initializeApp(MainActivity.this);
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        mDatabaseReference = mFirebaseDatabase.getReference();
    }

    // Add chapter
    private void addDataChapter(String data, String i) {
        // setValue replaces whatever is stored at cateName/<id>, so processing the same id again
        // overwrites the earlier HTML.
        mDatabaseReference.child(cateName).child(i).setValue(data);

    }

    private void saveData(String data){

        // Writes to DataFood/<cateName>.json on external storage and overwrites it on each call.
        File direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DataFood/");
        direct.mkdirs();
        File file = new File(direct, cateName + ".json");
        try {

            FileOutputStream out = new FileOutputStream(file, false);
            OutputStreamWriter outWriter = new OutputStreamWriter(out);
            outWriter.write(data);
            outWriter.flush();
            outWriter.close();
        } catch (Exception e) {
            Log.e("error", e + "");
        }
    }

    /**
     * Queue shared by getImageFromFirebase, which fills it, and getContentFirebaseMain, which
     * treats element 0 as the current item and removes it when that item is done.
     */
    private ArrayList<FirebaseEntry> firebaseEntries = new ArrayList<>();

    /**
     * Pairs a database child's key with the string form of its value.
     */
    class FirebaseEntry {
        private String key;
        private String value;

        public FirebaseEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Reads the cateNameQuery node once, copies every child into firebaseEntries and then starts
     * getContentFirebaseMain.
     */
    private void getImageFromFirebase() {
        mDatabaseReference
                .child(cateNameQuery)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        for (DataSnapshot child : dataSnapshot.getChildren()) {

                            // The value is turned into a string, so whatever type was stored
                            // arrives as its text form.
                            FirebaseEntry entry = new FirebaseEntry(child.getKey(), child.getValue().toString());
                            firebaseEntries.add(entry);
                        }

                        // Processing starts only after every child has been collected, so
                        // firebaseEntries is complete before the first item is handled.
                        getContentFirebaseMain();
                    }

                    // A cancelled read adds no entries and starts no processing.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Same as saveImageAvatar but under cateNameQuery, so files from the Firebase path go to a
     * separate folder.
     */
    public void saveImageAvatarFirebase(final String foodID, final String name, final Bitmap bitmap) {

        File direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ImageSave/" + cateNameQuery + "/" + foodID + "/");
        direct.mkdirs();

        File file = new File(direct, "avatar" + ".png");
        try {

            FileOutputStream out = new FileOutputStream(file, false);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();

            Log.e("logcat", "saveImageAvatar ok");


        } catch (Exception e) {
            Log.e("logcat", "saveImageAvatar fail" + foodID);
        }

    }

    /**
     * Same as saveImage but under cateNameQuery.
     */
    public void saveImageFirebase(final String foodID, final String name, final Bitmap bitmap) {

        File direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ImageSave/" + cateNameQuery + "/" + foodID + "/");
        direct.mkdirs();

        File file = new File(direct, name + ".png");
        try {

            FileOutputStream out = new FileOutputStream(file, false);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();

            Log.e("logcat", "saveImage ok");


        } catch (Exception e) {
            Log.e("logcat", "saveImage fail" + foodID);
        }

    }

    /**
     * Handles the head entry one second after each call: saves its avatar and content images, then
     * removes it and calls itself for the next entry.
     */
    private void getContentFirebaseMain() {
        // The delayed run is on the main looper; Glide calls the listeners below on its worker
        // threads, which count through allImagesReported.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                Log.e("===", "==========================================");

                // The run after the last entry finds firebaseEntries empty: the work is done.
                if (firebaseEntries.isEmpty()) {
                    return;
                }
                // The head entry's key is kept for the loads below, which may finish after it is
                // dropped. Every single backslash is stripped before parsing, because the stored
                // value was written with escaping.
                final String key = firebaseEntries.get(0).getKey();
                String htmlString = firebaseEntries.get(0).getValue().replaceAll("\\\\","");
                Document doc = Jsoup.parse(htmlString);
                // No width rewrite is done here, because doc is not written anywhere afterwards.
                Elements es = doc.select("img");

                final ArrayList<String> imgLinks = new ArrayList<>();
                for (Element e : es) {
                    imgLinks.add(e.attr("src"));
                }

                String rs = "";
                if (es == null || es.size() == 0) {
                    // With no images in the HTML, a fixed fallback image is used as the avatar.
                    rs = "https://cdn.example/images/thumbs/8003_20180504.jpg";
                } else {
                    rs = es.get(es.size() - 1).attr("src");
                }

                Glide.with(MainActivity.this)
                        .asBitmap()
                        .load(rs)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                Log.e("getImageAvatar", "fail"+key );

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                Log.e("getImageAvatar", "ok");
                                saveImageAvatarFirebase(key + "", "", resource);

                                return false;
                            }
                        })
                        .submit();

                // With no images, no listener would ever drop the head, so it is removed here
                // before the next run.
                if (imgLinks.size() == 0) {
                    firebaseEntries.remove(0);
                    getContentFirebaseMain();
                } else {
                    for (int i = 0; i < imgLinks.size(); i++) {
                        // The index becomes the file name, as in getContentData.
                        final int finalI = i;
                        Glide.with(MainActivity.this)
                                .asBitmap()
                                .load(imgLinks.get(i))
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                        Log.e("getImage", "fail" + key);


                                        // Same counting as in getContentData. The head of
                                        // firebaseEntries is dropped only after every image for it
                                        // has reported back.
                                        if (allImagesReported(imgLinks.size())) {
                                            firebaseEntries.remove(0);
                                            getContentFirebaseMain();
                                        }

                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        Log.e("getImage", "ok");
                                        saveImageFirebase(key + "", finalI + "", resource);

                                        if (allImagesReported(imgLinks.size())) {
                                            firebaseEntries.remove(0);
                                            getContentFirebaseMain();
                                        }
                                        return false;
                                    }
                                }).submit();

                    }
                }

            }
        }, 1000);
    }

    /**
     * Reads assets/<fileName>.json as UTF-8. Returns null if it cannot be opened or read.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(fileName + ".json");
            // The buffer size comes from available() and is filled by one read call, so the whole
            // asset is read in one step.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The bytes are decoded as UTF-8 whatever the device's default charset.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

}
