/*
 * Lists device videos, photos or both from MediaStore in a three-column grid, and sends a tapped
 * file's path to one of the photo-editing screens. The "type" argument picks the query and the
 * "act" argument picks the target screen. loadingData runs the query on an io thread. The map step
 * turns each cursor's rows into FileItem entries in the shared lists, and updateView sorts them
 * and refreshes mAdapter, which displays that same list. A tap checks the file size, starts the
 * chosen activity with the path as the "file" extra, and then finishes the host activity.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.FileItem;
import com.lanrilia.hand_drawn_two.ui.main.adapter.FileCardAdapter;
import com.lanrilia.hand_drawn_two.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class FileCardFragment extends BaseFragment {

    /**
     * Grid that shows the media items; it is set up in initAdapter and bound by
     * FileCardFragment_ViewBinding.
     */
    @BindView(R.id.rv_fragment_file)
    RecyclerView rvChapter;

    public static final String TAG = FileCardFragment.class.getSimpleName();
    /**
     * 创建FileCardFragment用来给定参数
     */
    private String mNewsType;
    /**
     * From the "act" argument; picks which screen a tapped file opens: "color", "cut", "effect",
     * "rotate" or "text".
     */
    private String mStartActivity;

    private FileCardAdapter mAdapter;
    /**
     * MediaStore column names. initView fills them before loadingData runs, because the map step
     * reads each row through them.
     */
    public String nameColumn = "";
    public String pathColumn = "";
    public String sizeColumn = "";
    public String timeColumn = "";
    private String durationColumn;
    /**
     * The one list shared with mAdapter. It is cleared and appended in place and never reassigned,
     * so notifyDataSetChanged always shows its current contents.
     */
    public List<FileItem> lists = new ArrayList<>();
    private HashSet<String> pathSet = new HashSet<>();
    private File file;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_file_card;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

        // Arguments are read first and the adapter is built before loading. The column names are
        // set before loadingData, which needs them.
        if (getArguments() != null) {
            mNewsType = getArguments().getString("type");
            mStartActivity = getArguments().getString("act");
        }
        initAdapter();
        nameColumn = MediaStore.MediaColumns.DISPLAY_NAME;
        pathColumn = MediaStore.MediaColumns.DATA;
        sizeColumn = MediaStore.MediaColumns.SIZE;
        timeColumn = MediaStore.MediaColumns.DATE_MODIFIED;
        durationColumn = MediaStore.Video.VideoColumns.DURATION;
        loadingData();
    }

    private void initAdapter() {
        // Three items per row.
        rvChapter.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mAdapter = new FileCardAdapter(R.layout.item_file_card, lists, getActivity());
        rvChapter.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Files under 5 * 1024 = 5120 bytes are rejected; for example, a 4,000-byte file
                // shows the toast and nothing opens.
                if (FileUtils.getFileLength(lists.get(i).getPath()) < 5 * 1024) {
                    ToastUitl.showLong("文件太小，请重新选择");
                    return;
                } else {
                    if (mStartActivity.equals("color")) {
                        Intent intentColor = new Intent(getActivity(), PhotoColorActivity.class);
                        intentColor.putExtra("file", lists.get(i).getPath());
                        startActivity(intentColor);
                    } else if (mStartActivity.equals("cut")) {
                        Intent intentCut = new Intent(getActivity(), PhotoCutActivity.class);
                        intentCut.putExtra("file", lists.get(i).getPath());
                        startActivity(intentCut);
                    } else if (mStartActivity.equals("effect")) {
                        Intent intentEffect = new Intent(getActivity(), PhotoEffectActivity.class);
                        intentEffect.putExtra("file", lists.get(i).getPath());
                        startActivity(intentEffect);
                    } else if (mStartActivity.equals("rotate")) {
                        Intent intentRotate = new Intent(getActivity(), PhotoRotateActivity.class);
                        intentRotate.putExtra("file", lists.get(i).getPath());
                        startActivity(intentRotate);
                    } else if (mStartActivity.equals("text")) {
                        Intent intentText = new Intent(getActivity(), PhotoTextActivity.class);
                        intentText.putExtra("file", lists.get(i).getPath());
                        startActivity(intentText);
                    }
                    // Runs after any tap that passes the size check, even when "act" matches none
                    // of the five values.
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Subscribing and the queries happen on an io thread. Because map comes after observeOn, the
     * rows are read and lists is changed on the main thread. An "all" load emits two cursors, so
     * map and onNext run once per cursor.
     */
    public void loadingData() {
        Observable.create(new ObservableOnSubscribe<Cursor>() {
            @Override
            public void subscribe(ObservableEmitter<Cursor> emitter) throws Exception {
                // Any type other than "video", "photo" or "all" emits nothing, and the grid stays
                // empty.
                if (mNewsType.equals("video")) {
                    emitter.onNext(querySearchData());
                } else if (mNewsType.equals("photo")) {
                    emitter.onNext(querySearchPhotoData());
                } else if (mNewsType.equals("all")) {
                    ArrayList<Cursor> list = querySearchAllData();
                    emitter.onNext(list.get(0));
                    emitter.onNext(list.get(1));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Cursor, List<FileItem>>() {
                    // Per-subscription flag. For "video" and "all" loads, lists is cleared only on
                    // the first cursor, so the photo cursor of an "all" load appends to the videos
                    // instead of replacing them.
                    private boolean videosRead;

                    @Override
                    public List<FileItem> apply(Cursor cursor) throws Exception {
                        // A null cursor adds nothing, but lists is still returned, so onNext
                        // redraws the current contents.
                        if (cursor != null) {
                            try {
                                if (!mNewsType.equals("photo") && !videosRead) {
                                    videosRead = true;
                                    lists.clear();
                                }
                                while (cursor.moveToNext()) {
                                    String fileName = cursor.getString(cursor.getColumnIndex(nameColumn));//文件名
                                    String file_path = cursor.getString(cursor.getColumnIndex(pathColumn));//路径
                                    long file_size = cursor.getLong(cursor.getColumnIndex(sizeColumn));//大小
                                    long time = cursor.getLong(cursor.getColumnIndex(timeColumn));//更新时间
                                    // Images have no duration column before Android 10.
                                    int duration = cursor.getColumnIndex(durationColumn) < 0 ? 0 : cursor.getInt(cursor.getColumnIndex(durationColumn));//时长

                                    // 获取文件名
                                    if (fileName == null) {
                                        // Takes the text after the last "/", e.g.
                                        // "/sdcard/DCIM/a.jpg" gives "a.jpg". With no "/", the
                                        // index is -1 + 1 = 0 and the whole path is used.
                                        fileName = file_path.substring(file_path.lastIndexOf("/") + 1, file_path.length());
                                    }
                                    // Names beginning with "." are hidden files and are never
                                    // listed.
                                    if (fileName.startsWith(".")) {
                                        //通过.开头，忽略掉
                                        continue;
                                    } else {
                                        FileItem item = new FileItem();
                                        if (TextUtils.isEmpty(fileName)) {
                                            fileName = file_path.substring(file_path.lastIndexOf("/") + 1, file_path.length());
                                        }
                                        item.setName(fileName);
                                        item.setFile(true);
                                        item.setPath(file_path);
                                        item.setFileSize(file_size);
                                        // MediaStore stores DATE_MODIFIED in seconds; multiplying
                                        // by 1000 gives milliseconds, so 1,600 becomes 1,600,000.
                                        item.setLastModifyTime(time * 1000);
                                        item.setDuration(duration);
                                        item.setData(true);
                                        // Items whose path is already in pathSet come back marked
                                        // checked.
                                        if (pathSet.contains(item.getPath())) {
                                            item.setChecked(true);
                                        }
                                        lists.add(item);
                                    }
                                }
                                // An exception from any row ends the loop. The items added before
                                // it stay in the list, and the cursor is closed either way.
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                cursor.close();
                            }
                        }
                        return lists;
                    }
                }).subscribe(new Observer<List<FileItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<FileItem> value) {
                        updateView(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the list and grid are left as they are.
                        updateView(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 更新页面
     * @param datas 数据
     */
    protected void updateView(List<FileItem> datas) {
        // Sorts lists itself, which is the same object as datas here, using FileItem's own
        // ordering. Null or empty input leaves the grid untouched, and any exception is swallowed.
        try {
            if (datas != null && datas.size() > 0) {
                //排序
                Collections.sort(lists);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e){

        }
    }

    /**
     * 扫描
     */
    public boolean scannerFile(String path){
        // Keeps the File in the field and returns true only for an existing file whose length is
        // above zero.
        file = new File(path);
        if (file.exists() && file.length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    protected Cursor querySearchData() {
        ContentResolver resolver = getActivity().getContentResolver();
        String[] projections = {"video/quicktime", "video/mp4", "application/vnd.rn-realmedia", "aapplication/vnd.rn-realmedia", "video/x-ms-wmv", "video/x-msvideo"
                , "video/3gpp", "video/x-matroska"};
        // A null projection returns every column and a null selection returns all external videos,
        // newest modified first. The cursor may be null, and the map step closes it.
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                null, null, MediaStore.Video.Media.DATE_MODIFIED + " desc ");
        return cursor;
    }

    protected Cursor querySearchPhotoData() {
        ContentResolver resolver = getActivity().getContentResolver();
        // Same query shape as for videos, over external images.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc ");
        return cursor;
    }

    protected ArrayList<Cursor> querySearchAllData() {
        ArrayList<Cursor> list = new ArrayList<>();
        // The video cursor must come first: the map step clears lists only on the first cursor of
        // a non-photo load, so the photos append after the videos.
        Cursor cursor1 = querySearchData();
        Cursor cursor2 = querySearchPhotoData();
        list.add(cursor1);
        list.add(cursor2);
        return list;
    }
}
