/*
 * Wraps a QR code reader view as a B4A custom view that raises a "<eventName>_result_found" event.
 * Initialize builds the view, registers a callback and then stops the camera preview, so nothing
 * scans until startScan is called. Each result is stored in retval, but the event is raised only
 * after setScanNow(true) and only if the app defines that sub. The layout getters and setters read
 * BALayout.LayoutParams, so the view must first be placed through AddToParent or
 * DesignerCreateView. Flash changes take effect only while scannerOn is true.
 */
package norlevel;

import android.graphics.PointF;
import android.hardware.Camera;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

@BA.Author("Github: Sample Author, Wrapped by: Sample Wrapper")
@BA.ShortName("QRCodeReaderV102")
@BA.Version(1.02f)
public class norleVel extends ViewWrapper<QRCodeReaderView> implements Common.DesignerCustomView {

    private BA ba;
    private String eventName;
    private QRCodeReaderView cv;
    private QRCodeReaderView.OnQRCodeReadListener mOnQRCodeReadListener;
    private String retval = "";
    private String prevstring = "";
    private boolean scannerOn = false;
    /**
     * Both stay -1 until the matching getter runs, and remain -1 if no camera faces that way.
     */
    public int CAMERA_FRONT = -1;
    public int CAMERA_BACK = -1;
    private boolean flashIsOn = false;
    private boolean scannow = false;

    public void Initialize(BA ba, String eventName) {
        _initialize(ba, null, eventName);
    }

    @BA.Hide
    public void _initialize(final BA ba, Object base, String eventName) {
        // Lowercased with the B4A culture before the event suffix is appended to it.
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        cv = new QRCodeReaderView(ba.context, null);
        setObject(cv);
        addListener();
        addListener3();
    }

    @BA.Hide
    public void addListener(){
        cv.setCallback(new QRCodeReaderView.Callback() {
            @Override
            public void result_found() {
                // The result is stored even when scannow is false, so it is kept whether or not an
                // event is raised.
                retval = cv.getScanResult();

                if(scannow && ba.subExists(eventName + "_result_found")){
                    ba.raiseEvent2(ba, false, eventName + "_result_found", true, retval);
                }

            }
        });
    }


    @BA.Hide
    public void addListener3(){
        cv.setOnQRCodeReadListener(mOnQRCodeReadListener);
        // Leaves the preview stopped and scannerOn false until startScan runs.
        stopScan();
    }


    @BA.Hide
    public void AddToParent(ViewGroup vg, @BA.Pixel int Left, @BA.Pixel int Top, @BA.Pixel int Width, @BA.Pixel int Height) {
        vg.addView(cv, new BALayout.LayoutParams(Left, Top, Width, Height));
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {

        // Puts the reader into the designer panel's parent with the panel's exact bounds, and then
        // removes the placeholder panel.
        AddToParent((ViewGroup) base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());

        base.RemoveView();
    }

    @Override
    public void setLeft(int left) {
        ((BALayout.LayoutParams)cv.getLayoutParams()).left = left;
        cv.getParent().requestLayout();
    }

    @Override
    public int getLeft() {
        return ((BALayout.LayoutParams)cv.getLayoutParams()).left;
    }

    @Override
    public void setTop(int top) {
        ((BALayout.LayoutParams)cv.getLayoutParams()).top = top;
        cv.getParent().requestLayout();
    }

    @Override
    public int getTop() {
        return ((BALayout.LayoutParams)cv.getLayoutParams()).top;
    }

    @Override
    public void setWidth(int width) {
        ((BALayout.LayoutParams)cv.getLayoutParams()).width = width;
        cv.getParent().requestLayout();
    }

    @Override
    public int getWidth() {
        return ((BALayout.LayoutParams)cv.getLayoutParams()).width;
    }

    @Override
    public void setHeight(int height) {
        ((BALayout.LayoutParams)cv.getLayoutParams()).height = height;
        cv.getParent().requestLayout();
    }

    @Override
    public int getHeight() {
        return ((BALayout.LayoutParams)cv.getLayoutParams()).height;
    }

    public void startScan(){
        scannerOn = true;
        cv.getCameraManager().startPreview();
    }

    public void stopScan(){
        // Clears prevstring and turns scannerOn off, which makes later setFlashOn and setFlashOff
        // calls do nothing.
        prevstring = "";
        scannerOn = false;
        cv.getCameraManager().stopPreview();
    }

    @BA.Hide
    public void onQRCodeRead(String text, PointF[] points) {

    }

    public void setCameraId(int val){
        QRCodeReaderView.setCameraId(val);
    }

    public int getFrontFacingCamera() {
        int cameraId = -1;
        // Search for the front facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        // Checks the cameras in index order and keeps the first front-facing one; with camera 0 at
        // the back and camera 1 at the front, it returns 1.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        CAMERA_FRONT = cameraId;
        return CAMERA_FRONT;
    }

    public int getBackFacingCamera() {
        int cameraId = -1;
        // Search for the back facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        // Stops at the first back-facing index; when no camera matches, cameraId stays -1.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        CAMERA_BACK = cameraId;
        return CAMERA_BACK;
    }

    public void setFlashOn(){
        // Acts only while scanning and when the flash is not already marked on, so repeated calls
        // send one request.
        if(scannerOn){
            if(!flashIsOn){
                flashIsOn = true;
                cv.setFlash(true);
            }
        }
    }

    public void setFlashOff(){
        if(scannerOn){
            if(flashIsOn){
                flashIsOn = false;
                cv.setFlash(false);
            }
        }
    }

    /**
     * Reports the last state requested through this wrapper, not a state read from the camera.
     */
    public boolean isFlashOn(){
        return flashIsOn;
    }

    public void closeDriver(){
        cv.getCameraManager().closeDriver();
    }

    public void setScanNow(boolean yorn){
        // Controls only whether results raise the event; scanning and storing results do not
        // depend on it.
        scannow = yorn;
    }


}
