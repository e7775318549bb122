// Stand-in for the QR code reader view: shows android.hardware.Camera's preview and decodes each preview frame
// with zxing; a QR code sets getScanResult() and calls the callback's result_found.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

public class QRCodeReaderView extends SurfaceView implements Camera.PreviewCallback {
    public interface Callback {
        void result_found();
    }

    /** norleVel hands in no listener; results go through Callback. */
    public interface OnQRCodeReadListener {
    }

    private static int cameraId = 0;
    private final CameraManager cameraManager = new CameraManager();
    private Callback callback;
    private String scanResult = "";

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setCameraId(int id) {
        cameraId = id;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The listener is dropped. In the library, the listener is stored and gets onQRCodeRead with
     * the text and corner points of each code that is found.
     */
    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
    }

    public String getScanResult() {
        return scanResult;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /** Switches the torch of the open camera. */
    public void setFlash(boolean on) {
        Camera.Parameters p = cameraManager.camera.getParameters();
        p.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        cameraManager.camera.setParameters(p);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Each frame is decoded here, on the thread that gets the preview frames. The library
        // instead hands each frame to a background task.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            scanResult = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException none) {
            return;
        }
        if (callback != null) callback.result_found();
    }

    /** Opens the camera chosen by setCameraId on the first start; frames come only while the preview runs. */
    public class CameraManager {
        private Camera camera;

        public void startPreview() {
            if (camera == null) {
                camera = Camera.open(cameraId);
                try {
                    camera.setPreviewDisplay(getHolder());
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            camera.setPreviewCallback(QRCodeReaderView.this);
            camera.startPreview();
        }

        public void stopPreview() {
            if (camera == null) return;
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }

        public void closeDriver() {
            if (camera == null) return;
            camera.release();
            camera = null;
        }
    }
}
