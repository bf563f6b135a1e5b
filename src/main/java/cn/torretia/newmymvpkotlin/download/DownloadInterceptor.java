/*
 * An OkHttp interceptor that runs the request, tells the listener the download has started, and
 * returns the response with its body wrapped. The wrapper forwards content type and length and
 * builds its source once, so every read of the body passes through a counting ForwardingSource
 * that reports the percentage after each read. The listener may be null; the body is still wrapped
 * but nothing is reported.
 */
package cn.torretia.newmymvpkotlin.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载拦截器：读取响应时把进度（百分比）报给 DownloadListener
 */
public class DownloadInterceptor implements Interceptor {
    private final DownloadListener downloadListener;

    public DownloadInterceptor(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // onStartDownload fires once the response headers have arrived, before any body bytes are
        // read.
        if (downloadListener != null) {
            downloadListener.onStartDownload();
        }
        return response.newBuilder().body(new ProgressBody(response.body(), downloadListener)).build();
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadListener listener;
        private BufferedSource source;

        ProgressBody(ResponseBody body, DownloadListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Cached so repeated source() calls share one buffer and one running count; a new
            // wrapper per call would restart counting from zero.
            if (source == null) {
                source = Okio.buffer(progress(body.source()));
            }
            return source;
        }

        private Source progress(Source from) {
            return new ForwardingSource(from) {
                long read = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // At end of stream read returns -1, which must not be added to the total.
                    read += n == -1 ? 0 : n;
                    // contentLength is -1 when unknown, so progress is only reported for a known
                    // positive length; the check also avoids dividing by zero.
                    if (listener != null && contentLength() > 0) {
                        // Example: 2,560 of 10,240 bytes gives 2560 * 100 / 10240 = 25;
                        // multiplying in long before dividing keeps whole-percent precision.
                        listener.onProgress((int) (read * 100 / contentLength()));
                    }
                    return n;
                }
            };
        }
    }
}
