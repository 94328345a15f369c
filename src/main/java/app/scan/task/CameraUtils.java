/*
 * Looks up the ids of the back and front cameras through the legacy Camera API, and estimates a
 * camera's resolution from its largest supported picture size, returned as text.
 */
package app.scan.task;

import android.hardware.Camera;

import java.util.List;

public class CameraUtils {
    /**
     * 获取后置摄像头id
     */
    public static int getBackCameraId() {

        int cameraCount = Camera.getNumberOfCameras();

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; i++) {

            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {

                return i;
            }
        }

        // 2 is returned when no camera faces that way; getMegapixels turns id 2 into the string
        // "null".
        return 2;
    }

    /**
     * 获取前置摄像头id
     */

    public static int getFrontCameraId() {

        int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; i++) {

            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {

                return i;
            }
        }
        return 2;
    }

    /**
     * 获取摄像头像素
     */

    public static String getMegapixels(int cameraId) {
        if (cameraId == 2) {

            return "null";
        }

        Camera camera = null;
        try {

            // Camera.open throws when the camera can't be connected; the catch then falls through
            // to the final "null" after the finally has released the camera.
            camera = Camera.open(cameraId);
            Camera.Parameters param = camera.getParameters();
            param.set("camera-id", 1);
            //获得图像的宽高
            List<Camera.Size> sizes = param.getSupportedPictureSizes();
            if (sizes == null)
                return "null";
            int[] heights = new int[sizes.size()];
            int[] widths = new int[sizes.size()];
            for (int i = 0; i < sizes.size(); i++) {
                Camera.Size size = sizes.get(i);
                heights[i] = size.height;
                widths[i] = size.width;
            }

            // The largest height and the largest width are taken separately, so they may come from
            // different sizes. Example: 3000 and 4000 give 12,000,000 pixels, which divided by
            // 10,000 gives 1200, in hundredths of a megapixel.
            double hundredthsOfMegapixels = (double) (maxValue(heights) * maxValue(widths)) / 10000;
            //结束预览
            camera.stopPreview();

            return String.valueOf((int) hundredthsOfMegapixels);

        } catch (Exception e) {
        } finally {
            //释放Camera, on every way out, so other apps and later calls can open it
            if (camera != null)
                camera.release();
        }

        return "null";
    }

    /**
     * Expects a non-empty array. An empty one throws ArrayIndexOutOfBoundsException, which
     * getMegapixels catches and turns into "null", still releasing the camera.
     */
    public static int maxValue(int[] values) {
        int max = values[0];
        // Starting at index 0 just compares the first value with itself.
        for (int i = 0; i < values.length; i++) {
            if (max < values[i]) {
                max = values[i];
            }
        }

        return max;
    }
}
