/*
 * Wraps a request body so that each chunk written to the network is counted and reported to a
 * ProgressListener. writeTo routes the wrapped body through a CountingSink, which adds up each
 * write's byte count and calls back with the totals and a percentage.
 */
package app.network;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import java.io.IOException;

public class ProgressRequestBody extends RequestBody {

    //实际发起真实请求的对象
    public RequestBody requestBody;
    /**
     * Replaced by a new sink on every writeTo, so the count restarts at zero when a body is
     * written again.
     */
    public CountingSink countingSink;

    //进度监听接口对象
    public ProgressListener progressListener;


    //返回对应的contentType
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    //返回对应的内容长度,也就是上传的字节长度
    @Override
    public long contentLength() {
            try {
                return requestBody.contentLength();
            } catch (IOException e) {
                e.printStackTrace();
                return -1;
            }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        requestBody.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through the counting sink before writeTo
        // returns; without it the final chunk would go unreported.
        bufferedSink.flush();
    }




    public final class CountingSink extends ForwardingSink {

        public long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            //bytesWritten:代表上传的byte数,byteCount:代表底层这次上传的短节数
            bytesWritten += byteCount;

            // The division is done on longs before widening to double, so the percent is a whole
            // number: 1000 of 3000 bytes gives 100000 / 3000 = 33, reported as 33.0.
            double percent = (bytesWritten * 100) / contentLength();
            if (progressListener != null) {

                progressListener.onProgress(contentLength(), bytesWritten, percent);
            }
        }
    }



}
