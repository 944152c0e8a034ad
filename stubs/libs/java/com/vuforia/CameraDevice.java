// Stand-in for the camera that the Vuforia engine (com.vuforia) drives and tracks image targets
// with; neither can be had here. Started with a data set, it frames the page images that lie in
// the data set's folder, one after another on its own thread, and reports each frame whose image
// is one of the set's targets (same name) to the listener, as the tracker would on recognising
// that page. It reports nothing for a set with no such image.
package com.vuforia;

import java.io.File;
import java.util.Arrays;

public final class CameraDevice {

    public interface Listener {
        void onTargetFound(String targetName);
    }

    private static final CameraDevice INSTANCE = new CameraDevice();
    private Thread worker;

    private CameraDevice() {
    }

    public static CameraDevice getInstance() {
        return INSTANCE;
    }

    public synchronized boolean start(DataSet tracked, Listener listener) {
        stop();
        File[] frames = tracked.folder.listFiles((dir, name) -> name.matches("(?i).+\\.(png|jpe?g)"));
        if (frames == null) return false;
        Arrays.sort(frames);
        worker = new Thread(() -> {
            for (File frame : frames) {
                if (Thread.currentThread().isInterrupted()) return;
                String name = frame.getName().substring(0, frame.getName().lastIndexOf('.'));
                if (tracked.targetNames.contains(name)) listener.onTargetFound(name);
            }
        }, "camera-stand-in");
        worker.start();
        return true;
    }

    public synchronized void stop() {
        if (worker != null) worker.interrupt();
        worker = null;
    }
}
