package app.network;

import g.b0;
import g.w;

import h.i_2;
import h.o;
import h.u;

import java.io.IOException;

/**
 * Wraps requestBody so that every chunk written is counted and reported to progressListener.
 */
public class ProgressRequestBody extends b0 {

    //实际发起真实请求的对象
    public b0 requestBody;
    public CountingSink countingSink;

    //进度监听接口对象
    public ProgressListener progressListener;


    //返回对应的contentType
    @Override
    public w contentType() {
        return requestBody.contentType();
    }

    //返回对应的内容长度,也就是上传的字节长度
    @Override
    public long contentLength() {
            try {
                return requestBody.contentLength();
            } catch (IOException e) {
                e.printStackTrace();
                // -1 marks an unknown length.
                return -1;
            }
    }

    @Override
    public void writeTo(h.g_2 sink) throws IOException {
        // A new counting sink is made for each writeTo, so a repeated write counts again from
        // zero.
        countingSink = new CountingSink(sink);
        h.g_2 bufferedSink = o.a(countingSink);
        requestBody.writeTo(bufferedSink);
        // Flushing makes every buffered byte reach countingSink, and get reported, before writeTo
        // returns.
        bufferedSink.flush();
    }




    public final class CountingSink extends i_2 {

        public long bytesWritten = 0;

        public CountingSink(u delegate) {
            super(delegate);
        }

        @Override
        public void a(h.f_2 source, long byteCount) throws IOException {
            super.a(source, byteCount);
            //bytesWritten:代表上传的byte数,byteCount:代表底层这次上传的短节数
            bytesWritten += byteCount;

            // The division is done on longs before widening to double. For example, 1 byte of 3
            // gives 33.0, not 33.33.
            double percent = (bytesWritten * 100) / contentLength();
            if (progressListener != null) {

                progressListener.onProgress(contentLength(), bytesWritten, percent);
            }
        }
    }



}
