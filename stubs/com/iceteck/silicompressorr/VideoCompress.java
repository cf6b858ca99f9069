// Stand-in for SiliCompressor (com.iceteck.silicompressorr.VideoCompress): re-encodes a video smaller on a
// worker thread with the device's codecs (MediaExtractor -> H.264 decoder -> encoder surface -> MediaMuxer),
// the picture scaled to at most 640 px on its long side at about 1 Mbit/s, the sound copied as it is.
// The listener hears onStart, onProgress(percent) and onSuccess or onFail on the main thread.
package com.iceteck.silicompressorr;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.nio.ByteBuffer;

public class VideoCompress {

    private static final String TAG = "VideoCompress";
    private static final int LOW_LONG_SIDE = 640;
    private static final int LOW_BIT_RATE = 1000000;
    private static final long TIMEOUT_US = 10000;

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    /** Compresses srcPath into destPath; the answer goes to the listener. */
    public static Thread compressVideoLow(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        Thread task = new Thread(() -> {
            boolean ok;
            try {
                transcode(srcPath, destPath, percent -> main.post(() -> listener.onProgress(percent)));
                ok = new File(destPath).length() > 0;
            } catch (Exception | LinkageError e) {
                Log.e(TAG, "compress failed: " + srcPath, e);
                new File(destPath).delete();
                ok = false;
            }
            final boolean success = ok;
            main.post(() -> {
                if (success) listener.onSuccess();
                else listener.onFail();
            });
        }, "VideoCompress");
        task.start();
        return task;
    }

    private interface Progress {
        void report(float percent);
    }

    private static void transcode(String src, String dest, Progress progress) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        MediaCodec decoder = null, encoder = null;
        Surface surface = null;
        try {
            extractor.setDataSource(src);
            int videoTrack = -1, audioTrack = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (videoTrack < 0 && mime.startsWith("video/")) videoTrack = i;
                else if (audioTrack < 0 && mime.startsWith("audio/")) audioTrack = i;
            }
            if (videoTrack < 0) throw new IllegalArgumentException("no video track");
            MediaFormat input = extractor.getTrackFormat(videoTrack);
            long duration = input.containsKey(MediaFormat.KEY_DURATION) ? input.getLong(MediaFormat.KEY_DURATION) : 0;
            int width = input.getInteger(MediaFormat.KEY_WIDTH), height = input.getInteger(MediaFormat.KEY_HEIGHT);
            float scale = Math.min(1f, LOW_LONG_SIDE / (float) Math.max(width, height));
            int outWidth = Math.max(16, Math.round(width * scale) / 16 * 16);
            int outHeight = Math.max(16, Math.round(height * scale) / 16 * 16);

            MediaFormat output = MediaFormat.createVideoFormat("video/avc", outWidth, outHeight);
            output.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            output.setInteger(MediaFormat.KEY_BIT_RATE, LOW_BIT_RATE);
            output.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
            output.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
            encoder = MediaCodec.createEncoderByType("video/avc");
            encoder.configure(output, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            surface = encoder.createInputSurface();
            encoder.start();
            if (input.containsKey("rotation-degrees")) input.setInteger("rotation-degrees", 0);   // the muxer's hint turns it
            decoder = MediaCodec.createDecoderByType(input.getString(MediaFormat.KEY_MIME));
            decoder.configure(input, surface, null, 0);
            decoder.start();

            muxer = new MediaMuxer(dest, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            muxer.setOrientationHint(rotation(src));
            int muxAudio = audioTrack >= 0 ? muxer.addTrack(extractor.getTrackFormat(audioTrack)) : -1;
            int muxVideo = -1;
            boolean started = false;

            extractor.selectTrack(videoTrack);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false, decodeDone = false, encodeDone = false;
            while (!encodeDone) {
                if (!inputDone) {
                    int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            if (duration > 0) progress.report(Math.min(99f, extractor.getSampleTime() * 100f / duration));
                            extractor.advance();
                        }
                    }
                }
                if (!decodeDone) {
                    int out = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (out >= 0) {
                        boolean end = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        decoder.releaseOutputBuffer(out, info.size > 0);   // renders the frame into the encoder
                        if (end) {
                            encoder.signalEndOfInputStream();
                            decodeDone = true;
                        }
                    }
                }
                int out = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxVideo = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                    started = true;
                } else if (out >= 0) {
                    ByteBuffer data = encoder.getOutputBuffer(out);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && started) {
                        muxer.writeSampleData(muxVideo, data, info);
                    }
                    encoder.releaseOutputBuffer(out, false);
                    encodeDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
            if (muxAudio >= 0 && started) {   // the sound is copied unchanged
                extractor.unselectTrack(videoTrack);
                extractor.selectTrack(audioTrack);
                extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                ByteBuffer buffer = ByteBuffer.allocate(512 * 1024);
                while (true) {
                    int size = extractor.readSampleData(buffer, 0);
                    if (size < 0) break;
                    info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
                    muxer.writeSampleData(muxAudio, buffer, info);
                    extractor.advance();
                }
            }
            progress.report(100f);
            if (!started) throw new IllegalStateException("encoder produced nothing");
            muxer.stop();
        } finally {
            if (decoder != null) decoder.release();
            if (encoder != null) encoder.release();
            if (surface != null) surface.release();
            if (muxer != null) muxer.release();
            extractor.release();
        }
    }

    private static int rotation(String src) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(src);
            String r = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return r == null ? 0 : Integer.parseInt(r);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}
