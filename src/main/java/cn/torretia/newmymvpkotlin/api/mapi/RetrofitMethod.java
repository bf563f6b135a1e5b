/*
 * Wraps the sleep API calls with thread scheduling and handles the download-then-play flow.
 * sleepSource fetches a list on the io scheduler and delivers it to the caller's observer on the
 * main thread. downloadSource first checks storage permissions and starts MusicPlayService if it
 * is not running. It then either reuses a file already in the download directory or fetches and
 * saves it with a dedicated client. On either path it posts an EventBus message naming the local
 * file and notifies the optional listener. On failure the listener's onFail is called and no
 * playback message is posted.
 */
package cn.torretia.newmymvpkotlin.api.mapi;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import cn.torretia.newmymvpkotlin.api.liyaoapi.aes.InterceptorUtil;
import cn.torretia.newmymvpkotlin.bean.EventBusMessage;
import cn.torretia.newmymvpkotlin.bean.MediaSourceBean;
import cn.torretia.newmymvpkotlin.bean.SleepSourceBean;
import cn.torretia.newmymvpkotlin.config.MessageId;
import cn.torretia.newmymvpkotlin.custom.CustomDialogHelper;

import cn.torretia.newmymvpkotlin.download.DownloadInterceptor;
import cn.torretia.newmymvpkotlin.download.DownloadListener;
import cn.torretia.newmymvpkotlin.service.MusicPlayService;
import cn.torretia.newmymvpkotlin.tool.FileUtils;
import cn.torretia.newmymvpkotlin.tool.MyUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitMethod {

    public static void sleepSource(int parent_id, BaseObserver<BaseEntity<List<SleepSourceBean>>> baseObserver) {
        // Uses the shared RetrofitFactory client and subscribes immediately. No Disposable is
        // returned, so any cancellation has to go through the observer itself.
        RetrofitFactory.getInstence().create(API_Sleep.class)
                .sleepSource(parent_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public static void downloadSource(Activity activity, boolean isNature, SleepSourceBean sleepSourceBean, DownloadListener mDownloadListener) {

        // RxPermissions shows the system prompt for both permissions. The Boolean result is not
        // read; the granted state is rechecked directly below.
        new RxPermissions(activity)
                .request(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                        // If either permission is missing, an explanation dialog is shown and the
                        // method returns without calling the listener. The confirm button opens
                        // the app's system settings page.
                        if ((ContextCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                                || (ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                            alert.setTitle("存储权限使用说明");
                            alert.setMessage("访问存储权限是将下载的声音文件存储至手机，若您拒绝此权限，该功能将无法正常使用！）");
                            alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PermissionUtils.launchAppDetailsSettings();
                                }
                            });
                            // A null listener makes Cancel just dismiss the dialog.
                            // setCancelable(false) stops back presses and outside taps from
                            // dismissing it.
                            alert.setNegativeButton("取消", null);
                            alert.setCancelable(false);
                            alert.show();
                            return;
                        }

                        // The service is started before any playback message is posted below.
                        if (!MyUtils.isServiceRunning(activity, MusicPlayService.class.getName())) {
                            activity.startService(new Intent(activity, MusicPlayService.class));
                        }

                        // The name is the text after the last slash. Example: ".../audio/rain.mp3"
                        // gives "rain.mp3". With no slash, lastIndexOf returns -1, so substring(0)
                        // keeps the whole path.
                        String name = sleepSourceBean.getFile_path().substring(sleepSourceBean.getFile_path().lastIndexOf("/") + 1);
                        // The cache is keyed by file name only, so two resources with the same
                        // name map to the same local file.
                        String FilePath = FileUtils.getDirPath() + "/" + name;
                        File localPath = new File(FilePath);

                        // For a cached file, the event is posted before the listener is told.
                        // isNature chooses between the two message ids and the flag stored in
                        // MediaSourceBean.
                        if (localPath.exists()) {
                            if (isNature) {
                                EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_NATURE, new MediaSourceBean(true, sleepSourceBean.getName(), FilePath)));
                            } else {
                                EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_UNNATURE, new MediaSourceBean(false, sleepSourceBean.getName(), FilePath)));
                            }
                            if (mDownloadListener != null) {
                                mDownloadListener.onFinishDownload(localPath);
                            }
                        } else {
                            // The dialog is hidden in both the success and error callbacks below.
                            CustomDialogHelper.showDialog(activity, "正在下载资源", false);
                            // A separate client is built per download, so DownloadInterceptor is
                            // bound to this call's listener. It uses 15-second connect and read
                            // timeouts and retries on connection failure.
                            OkHttpClient httpClient = new OkHttpClient.Builder()
                                    .addInterceptor(new DownloadInterceptor(mDownloadListener))
                                    .addInterceptor(InterceptorUtil.LogInterceptor())
                                    .connectTimeout(15, TimeUnit.SECONDS)
                                    .readTimeout(15, TimeUnit.SECONDS)
                                    .retryOnConnectionFailure(true)
                                    .build();

                            // Retrofit requires a base URL. An absolute file_path passed through
                            // @Url replaces it, and a relative one resolves against it.
                            API_Sleep api_sleep = new Retrofit.Builder()
                                    .client(httpClient)
                                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                    .baseUrl("http://tool.download.example/")
                                    .build()
                                    .create(API_Sleep.class);

                            // Both the request and the file write in map run on the io scheduler.
                            // Only the callbacks run on the main thread.
                            api_sleep.downloadSource(sleepSourceBean.getFile_path())
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .map(responseBody -> FileUtils.saveFile(responseBody.byteStream(), FilePath))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BaseDownloadObserver<File>() {
                                        // Overridden with an empty body, so the Disposable is not
                                        // kept and the download cannot be cancelled from here.
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        protected void onDownloadSuccess(File file) {
                                            CustomDialogHelper.hideDialog();
                                            if (mDownloadListener != null) {
                                                mDownloadListener.onFinishDownload(file);
                                            }
                                            if (isNature) {
                                                EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_NATURE, new MediaSourceBean(true, sleepSourceBean.getName(), FilePath)));
                                            } else {
                                                EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_UNNATURE, new MediaSourceBean(false, sleepSourceBean.getName(), FilePath)));
                                            }
                                        }

                                        @Override
                                        protected void onDownloadError(Throwable throwable) {
                                            CustomDialogHelper.hideDialog();
                                            if (mDownloadListener != null) {
                                                mDownloadListener.onFail(throwable);
                                            }
                                            throwable.printStackTrace();
                                        }
                                    });
                        }

                    }
                });
    }


}
