/*
 * Uploads a file to the sleep device. It first asks the device to accept the file described by
 * fileInfo, then streams the bytes in 512-byte chunks and reports whole-number progress to the
 * listener registered under Command.FILE_UPLOAD. Failures end the request through
 * manager.completeRequest with -3. The input stream is closed on every exit path.
 */
package app.device.tasks;

import android.os.SystemClock;

import java.io.DataInputStream;
import java.io.InputStream;

import device.CallbackData;
import ye.Command;
import protocol.DataListener2;
import packet.Packet;
import transport.Transport;

/**
 * 文件上传
 */
public class FileUploadThread extends Thread {
    public final SleepDeviceManager manager;
    public final Frame.PairedVersionBlock fileInfo;
    public final InputStream stream;

    public FileUploadThread(SleepDeviceManager m,
                            Frame.PairedVersionBlock info, InputStream in) {
        manager = m;
        fileInfo = info;
        stream = in;
    }

    @Override
    public void run() {
        boolean verify = false;
        Transport dev = manager.device;
        if (dev.isReady()) {
            Frame.WrappedBlock body = new Frame.WrappedBlock((byte) 0, fileInfo);
            // Handshake with request code 21: up to six tries, 3000 ms each and 500 ms apart, and
            // it passes only when the reply's count is 1.
            for (int i = 0; i < 6; i++) {
                CallbackData scb = dev.request((byte) 21, body, 3000);
                Frame.CountBlock key = (Frame.CountBlock) scb.result;
                if (scb.isSuccess() && key.count == 1) {
                    verify = true;
                    break;
                }
                SystemClock.sleep(500);
            }
        }
        if (!verify) {
            closeStream();
            manager.completeRequest(Command.FILE_UPLOAD, (short) -3, null);
            return;
        }
        //  send file chunk
        int fileSize = fileInfo.valueA;
        int remaining = fileSize;
        int offset = 0;
        int progress = -1;
        try {
            final int chunkSize = 512;
            while (remaining > 0) {
                int plen = remaining > chunkSize ? chunkSize : remaining;
                byte[] data = new byte[plen];
                // readFully throws if the stream ends before plen bytes arrive, which lands in the
                // catch below.
                new DataInputStream(stream).readFully(data);
                Packet.PacketChunk chunk = new Packet.PacketChunk(offset,
                        (short) (0xFFFF & plen), data);
                boolean timeout;
                // The last chunk, at most 512 bytes, gets 10000 ms to be acknowledged instead of
                // 5000.
                if (remaining > chunkSize) {
                    timeout = !manager.device.pollStatus(chunk, 5000);
                } else {
                    timeout = !manager.device.pollStatus(chunk, 10000);
                }
                if (timeout) {
                    break;
                }
                offset += plen;
                remaining -= plen;
                // Progress is bytes sent, truncated: for 1300 bytes the three chunks give 39, 78
                // and 100, and a callback fires only when the value rises.
                int percentage = (int) ((float) (fileSize - remaining) / (float) fileSize * 100);
                if (percentage > progress) {
                    DataListener2 cache = manager.callbacks.get(Command.FILE_UPLOAD);
                    if (cache != null) {
                        CallbackData callbackData = new CallbackData<>();
                        callbackData.status = 0;
                        callbackData.result = percentage;
                        cache.onResult(callbackData);
                    }
                    progress = percentage;
                }
                // At 100 the listener is removed, so a finished upload ends on its last progress
                // callback and no later completeRequest reaches it.
                if (progress == 100) {
                    manager.callbacks.remove(Command.FILE_UPLOAD);
                }
            }
            // Bytes left after a timeout report -3. A size of 0 sends no callback at all, and an
            // exception is printed and reports -3.
            if (remaining > 0) {
                manager.completeRequest(Command.FILE_UPLOAD, (short) -3, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            manager.completeRequest(Command.FILE_UPLOAD, (short) -3, null);
        } finally {
            closeStream();
        }
    }

    private void closeStream() {
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
