// Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing, not served here). The camera is a
// device and is not rebuilt: the frame is read from an image file instead.
//
// SETTING: the system property "zxing.image" names the image file (e.g. a PNG of a QR code), e.g.
//   System.setProperty("zxing.image", "/path/to/code.png")
// When the fragment resumes, it shows the image and decodes it with com.google.zxing:core, then, on the
// main thread, calls the AnalyzeCallback: onAnalyzeSuccess(bitmap, text), or onAnalyzeFailed() when the
// image holds no readable code. With no property set, or an unreadable file, the "camera" fails to
// open: CameraInitCallBack.callBack gets the exception and nothing is scanned.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;

public class CaptureFragment extends Fragment {
    public static final String IMAGE_PROPERTY = "zxing.image";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private CameraInitCallBack cameraInitCallBack;
    private ImageView preview;
    private boolean scanned;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setCameraInitCallBack(CameraInitCallBack callBack) {
        this.cameraInitCallBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        preview = new ImageView(inflater.getContext());
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scanned) {
            return;
        }
        final Bitmap frame;
        try {
            frame = openFrame();
        } catch (Exception e) {
            if (cameraInitCallBack != null) {
                cameraInitCallBack.callBack(e);
            }
            return;
        }
        scanned = true;
        preview.setImageBitmap(frame);
        if (cameraInitCallBack != null) {
            cameraInitCallBack.callBack(null);
        }
        final String text = CodeUtils.decode(frame);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (analyzeCallback == null || !isAdded()) {
                    return;
                }
                if (text != null) {
                    analyzeCallback.onAnalyzeSuccess(frame, text);
                } else {
                    analyzeCallback.onAnalyzeFailed();
                }
            }
        });
    }

    private static Bitmap openFrame() throws FileNotFoundException {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || path.isEmpty()) {
            throw new FileNotFoundException("system property " + IMAGE_PROPERTY + " names no image file");
        }
        Bitmap bitmap = new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
        if (bitmap == null) {
            throw new FileNotFoundException("cannot read image " + path);
        }
        return bitmap;
    }

    public interface CameraInitCallBack {
        void callBack(Exception e);
    }
}
