/*
 * Manages per-book audio content zips on external storage: it checks whether they exist, downloads
 * them, deletes them and reports download events to registered listeners. A download writes to a
 * temporary zip under base/<bookId>/mp3/; on completion that zip is renamed to the completed name,
 * the download date is recorded and listeners are notified. tasksMap keeps one FileDownloader task
 * per book id so repeated requests reuse it. The anonymous FileDownloadListener turns downloader
 * callbacks into the private onDownloadTask* methods, which fan out to every registered
 * ContentDownloadListener.
 */
package pl.cysator.deepandroid.general.content;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.PersistenceStorage;

import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionUtils;

public class DeepContentManager {

    /**
     * Threshold in megabytes, the same unit returned by getAvailableSpaceInMB.
     */
    public static final long MIN_FREE_SPACE_MB_FOR_BOOK_DOWNLOAD = 300;
    private static final int DOWNLOAD_TASK_RETRY_COUNT = 3;

    private static final String CONTENT_MAIN_DIRECTORY = "Android/data/eu.dllab.directlanguagelabfree";
    private static final String ZIP_TEMP_CONTENT_FILE_PREFIX = "book_content_temp";
    private static final String ZIP_COMPLETED_CONTENT_FILE_PREFIX = "book_content_completed";
    private static final String MP3_PATH = "mp3/";
    private final Context context;
    private final DatabaseStorage databaseStorage;
    private final PersistenceStorage persistenceStorage;
    private List<ContentDownloadListener> downloadListeners;
    // Tag keys stored on download tasks
    private static final int BOOK_ID_KEY = 1;
    private static final int SO_FAR_BYTES_KEY = 2;
    private static final int TOTAL_BYTES_KEY = 3;

    /**
     * One task per book id; an entry is removed when its download completes or when
     * pauseCurrentTasks pauses it.
     */
    private Map<Long, BaseDownloadTask> tasksMap;

    private final FileDownloader fileDownloader;

    public DeepContentManager(Context context, FileDownloader fileDownloader, PersistenceStorage persistenceStorage,
                              DatabaseStorage databaseStorage){
        this.context = context;
        this.fileDownloader = fileDownloader;
        this.databaseStorage = databaseStorage;
        this.downloadListeners = new ArrayList<>();
        this.persistenceStorage = persistenceStorage;
        this.tasksMap = new HashMap<>();
    }


    /**
     * Only the completed zip counts, so a book whose temporary zip is still downloading reports
     * false; without read permission it also reports false.
     */
    public boolean isContentForBookAvailable(long bookId){
        if(!PermissionUtils.isGranted(context, PermissionEnum.READ_EXTERNAL_STORAGE)){
            return false;
        }
        return new File(pathToBookContent(bookId)).exists();
    }

    /**
     * Opens the completed zip and looks for the entry audioFameName + ".mp3"; a missing entry or
     * an IOException while opening both give false.
     */
    public boolean isContentForFileBookAvailable(long bookId, String audioFameName) {
        if(!PermissionUtils.isGranted(context, PermissionEnum.READ_EXTERNAL_STORAGE)){
            return false;
        }
        try {
            AssetFileDescriptor assetFileDescriptor = new ZipResourceFile(pathToBookContent(bookId)).getAssetFileDescriptor(audioFameName +".mp3");
            if (assetFileDescriptor != null) {
                assetFileDescriptor.close();
            }
            return assetFileDescriptor!=null;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * For book 42 this yields <base>/42/mp3/, where the temporary and completed zips sit side by
     * side.
     */
    private String pathToContentDirectory(long bookId) {
        return provideBasePathDirectory() + File.separator + bookId + File.separator + MP3_PATH;
    }

    public String pathToBookContent(long bookId){
        return pathToContentDirectory(bookId) + zipContentFileName();
    }

    private String pathToBookTempContent(long bookId){
        return pathToContentDirectory(bookId) + zipTempContentFileName();
    }


    /**
     * The block count is cast to long before multiplying so the product cannot overflow int, for
     * example 1,000,000 blocks of 4096 bytes is 4,096,000,000 bytes, which divides down to 3906
     * MB.
     */
    public long getAvailableSpaceInMB() {
        final long SIZE_KB = 1024L;
        final long SIZE_MB = SIZE_KB * SIZE_KB;
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return ((long) stat.getAvailableBlocks() * stat.getBlockSize()) / SIZE_MB;
    }

    /**
     * An existing task for bookId is reused, and contentUrl is then ignored; a task that is
     * already running is left alone, so repeated calls never start a second download.
     */
    public void downloadBookContentFile(long bookId, String contentUrl){
        File file = new File(pathToContentDirectory(bookId));
        if(!file.exists()) {
            file.mkdirs();
        }
        BaseDownloadTask task = this.tasksMap.get(bookId);
        if(task == null) {
            task = fileDownloader.create(contentUrl)
                    .setPath(pathToBookTempContent(bookId))
                    .setListener(fileDownloadListener)
                    .setAutoRetryTimes(DOWNLOAD_TASK_RETRY_COUNT)
                    .setTag(BOOK_ID_KEY, bookId);
            this.tasksMap.put(bookId, task);
        }
        if(!task.isRunning()) {
            task.start();
        }
    }

    public void deleteBookContentFile(long bookId){
        File directory = new File(pathToContentDirectory(bookId));
        if (!directory.exists()) {
            Log.d("Deleted", "directory was deleted");
            return;
        }
        deleteRecursive(directory);
    }

    /**
     * Running downloads are paused first so they stop writing into the tree being removed.
     */
    public void deleteAllBookContentFiles(){
        pauseCurrentTasks();
        File directory = new File(provideBasePathDirectory());
        deleteRecursive(directory);
    }

    public void registerDownloadListener(ContentDownloadListener downloadListener){
        if(!downloadListeners.contains(downloadListener)) {
            downloadListeners.add(downloadListener);
        }
    }

    /**
     * Replays the last known progress of every tracked task to the listeners, such as a screen
     * that has just registered.
     */
    public void reloadProgress() {
        for(Map.Entry<Long, BaseDownloadTask> entry : this.tasksMap.entrySet()) {
            BaseDownloadTask task = entry.getValue();
            onDownloadTaskProgressChanged(task.getUrl(), task.getPath(), getIntTag(task, SO_FAR_BYTES_KEY),
                    getIntTag(task, TOTAL_BYTES_KEY), (long) task.getTag(BOOK_ID_KEY));
        }
    }

    /**
     * Returns -1 when the tag was never set, for example before the first progress callback,
     * because unboxing a null tag throws and is caught here.
     */
    private int getIntTag(BaseDownloadTask task, int key) {
        try {
            return (Integer) task.getTag(key);
        } catch (Exception e) {
            return -1;
        }
    }

    public void unregisterDownloadListener(ContentDownloadListener downloadListener){
        downloadListeners.remove(downloadListener);
    }

    private void renameBookFileFromTempToCompleted(long bookId) {
        File fromFile = new File(pathToBookTempContent(bookId));
        File toFile = new File(pathToBookContent(bookId));
        fromFile.renameTo(toFile);
    }

    /**
     * Paused tasks are dropped from tasksMap so a later downloadBookContentFile builds a new task;
     * tasks that are not running stay in the map.
     */
    private void pauseCurrentTasks() {
        List<Long> pausedTasksIds = new ArrayList<>();
        for(Map.Entry<Long, BaseDownloadTask> entry : tasksMap.entrySet()) {
            if(entry.getValue().isRunning()) {
                entry.getValue().pause();
                pausedTasksIds.add(entry.getKey());
            }
        }
        // Removal happens after the loop because changing the key set while iterating its entries
        // would throw ConcurrentModificationException.
        tasksMap.keySet().removeAll(pausedTasksIds);
    }

    /**
     * The zip is renamed before listeners are told, so a listener sees the book as available
     * through isContentForBookAvailable.
     */
    private void onDownloadTaskCompleted(String url, String path, long bookId) {
        persistenceStorage.setShouldReloadDictionary(true);
        renameBookFileFromTempToCompleted(bookId);
        tasksMap.remove(bookId);
        databaseStorage.updateBookDownloadDateEntry(bookId, new DateTime());
        for(ContentDownloadListener listener : downloadListeners){
            if(listener!=null) {
                listener.completed(url, path, bookId);
            }
        }
    }

    private void onDownloadTaskError(Throwable e, long bookId){
        e.printStackTrace();
        for(ContentDownloadListener listener : downloadListeners){
            if(listener!=null) {
                listener.onError(e, bookId);
            }
        }
    }

    private void onDownloadTaskProgressChanged(String url, String path, int soFarBytes, int totalBytes, long bookId) {
        Log.d("file download", "progress: " +soFarBytes + "/" +totalBytes);
        for(ContentDownloadListener listener : downloadListeners){
            if(listener!=null) {
                listener.progress(url, path, soFarBytes, totalBytes, bookId);
            }
        }
    }


    /**
     * Deletes children first because File.delete only removes empty directories.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        fileOrDirectory.delete();
    }

    private final FileDownloadListener fileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Progress is stored on the task so reloadProgress can report it without waiting for
            // the next callback.
            task.setTag(SO_FAR_BYTES_KEY, soFarBytes);
            task.setTag(TOTAL_BYTES_KEY, totalBytes);
            onDownloadTaskProgressChanged(task.getUrl(), task.getPath(), soFarBytes,
                    totalBytes, (long) task.getTag(BOOK_ID_KEY));

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            onDownloadTaskCompleted(task.getUrl(), task.getPath(), (long) task.getTag(BOOK_ID_KEY));
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // The downloader has already retried the task. It is made reusable, so a new request
            // starts it again.
            task.reuse();
            // The task stays in tasksMap, so the next downloadBookContentFile call for this book
            // restarts it.
            onDownloadTaskError(e, (long) task.getTag(BOOK_ID_KEY));
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }

    };


    /**
     * Content lives under the app's external files directory, followed by the fixed
     * CONTENT_MAIN_DIRECTORY subpath.
     */
    private String provideBasePathDirectory(){
        return context.getExternalFilesDir(null).getAbsolutePath() + File.separator + CONTENT_MAIN_DIRECTORY;
    }

    private String zipContentFileName(){
        return ZIP_COMPLETED_CONTENT_FILE_PREFIX + ".zip";
    }

    private String zipTempContentFileName() {
        return  ZIP_TEMP_CONTENT_FILE_PREFIX + ".zip";
    }



    /**
     * Receives download events for every tracked book, so implementations tell books apart by the
     * bookId argument.
     */
    public interface ContentDownloadListener{

        void completed(String url, String path, long bookId);

        void onError(Throwable e, long bookId);

        void progress(String url, String path, int soFarBytes, int totalBytes, long bookId);
    }
}
