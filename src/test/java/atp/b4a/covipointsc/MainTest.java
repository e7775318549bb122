/*
 * Robolectric tests for the main screen that feed the QR reader fake camera frames and click views
 * found by their layout tags. camera() takes the reader's camera from its camera manager by
 * reflection, frame() draws a code into a preview buffer and hands it to that camera's preview
 * callback, and items() is the list's inner panel, whose children are the scanned items in order.
 */
package atp.b4a.covipointsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import norlevel.norleVel;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class MainTest {
    private ActivityController<main> controller;
    private main m;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(main.class).setup();
        m = controller.get();
    }

    private View view(View in, String tag) {
        return in.findViewWithTag(tag);
    }

    private void click(String tag) {
        view(m.getWindow().getDecorView(), tag).performClick();
    }

    private ViewGroup items() {
        return (ViewGroup) m._clv1.getObject().getChildAt(0);
    }

    private String text(int item, String tag) {
        return ((TextView) view(items().getChildAt(item), tag)).getText().toString();
    }

    private Camera camera() {
        // The name "camera" must match the private field in the reader's camera manager.
        return ReflectionHelpers.getField(m._qrreader.getObject().getCameraManager(), "camera");
    }

    /** The camera hands the reader a preview frame that shows the code. */
    private void frame(Camera camera, String code) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Width × height luminance bytes followed by half as many for colour, the size of an NV21
        // frame; for 640×480 that is 460800 bytes.
        byte[] data = new byte[size.width * size.height * 3 / 2];
        // (byte) 255 is -1 as a signed byte but white as unsigned luminance, so the frame starts
        // blank.
        java.util.Arrays.fill(data, (byte) 255);
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        // Only the luminance plane is written, with the 200-pixel code in its top-left corner: row
        // y starts at byte y × width.
        for (int y = 0; y < 200; y++)
            for (int x = 0; x < 200; x++)
                if (qr.get(x, y)) data[y * size.width + x] = 0;
        shadowOf(camera).invokePreviewCallback(data);
    }

    @Test
    public void scannedCodesBecomeItemsUntilTheReaderPauses() throws Exception {
        assertEquals(460, m._clv1.getObject().getTop());
        assertEquals(530, m._clv1.getObject().getHeight());
        click("btnscan");
        Camera camera = camera();
        frame(camera, "C-1001");
        frame(camera, "C-1002");
        assertEquals(2, items().getChildCount());
        assertEquals("C-1001", text(0, "lblcustcode"));
        assertEquals("0", text(0, "lbltp"));
        assertEquals("C-1002", text(1, "lblcustcode"));
        // Idling lets the layout pass run, so the sizes below are read after layout.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View img1 = view(items().getChildAt(0), "img1"), lblname = view(items().getChildAt(0), "lblname");
        assertEquals(112, img1.getWidth());
        assertEquals(116, lblname.getLeft());
        assertEquals(280, lblname.getWidth());
        // Pausing stops the scan, so the third code adds no item.
        controller.pause();
        frame(camera, "C-1003");
        assertEquals(2, items().getChildCount());
    }

    @Test
    public void cancelRemovesItsItem() throws Exception {
        click("btnscan");
        frame(camera(), "C-1001");
        frame(camera(), "C-1002");
        view(items().getChildAt(0), "ibtncancel").performClick();
        assertEquals(1, items().getChildCount());
        assertEquals("C-1002", text(0, "lblcustcode"));
        // The remaining item moves up to the top of the list.
        assertEquals(0, items().getChildAt(0).getTop());
    }

    @Test
    public void pointsScreenAddsAndRedeems() throws Exception {
        click("btnscan");
        frame(camera(), "C-1001");
        View item = items().getChildAt(0);
        view(item, "ibtnconfirm").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(124, view(m.getWindow().getDecorView(), "btn5").getWidth());
        // From 0: btn20 sets 20, btnup makes 21, btnadd picks add, and confirm adds 21 to the
        // total of 0.
        for (String b : new String[] {"btn20", "btnup", "btnadd", "btnconfirm"}) click(b);
        assertEquals("21", text(0, "lbltp"));
        view(item, "ibtnconfirm").performClick();
        // Redeem then 5: 21 − 5 = 16.
        for (String b : new String[] {"btnredeem", "btn5", "btnconfirm"}) click(b);
        assertEquals("16", text(0, "lbltp"));
        view(item, "ibtnconfirm").performClick();
        // Exit closes the screen without applying the 10.
        for (String b : new String[] {"btn10", "btnexit"}) click(b);
        assertEquals("16", text(0, "lbltp"));
        view(item, "ibtnconfirm").performClick();
        // A fresh screen starts at 0, and btndown does not go below it.
        click("btndown");
        assertEquals("0", m._lblpnt.getText());
    }

    @Test
    public void flashSwitchesOnlyWhileScanning() {
        norleVel reader = m._qrreader;
        // Before btnscan the request has no effect: isFlashOn stays false.
        reader.setFlashOn();
        assertFalse(reader.isFlashOn());
        click("btnscan");
        reader.setFlashOn();
        Camera camera = camera();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        reader.setFlashOff();
        assertFalse(reader.isFlashOn());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
    }

    @Test
    public void cameraLookUpGivesTheListedIndexOrMinusOne() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A CameraInfo left as made faces the back, since facing defaults to 0, which is
        // CAMERA_FACING_BACK.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, front);
        assertEquals(1, m._qrreader.getFrontFacingCamera());
        assertEquals(0, m._qrreader.getBackFacingCamera());
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, front);
        // With only a front camera listed, the back lookup finds none.
        assertEquals(-1, m._qrreader.getBackFacingCamera());
    }
}
