// Stand-in for the PDF view of android-pdf-viewer (com.github.barteksc.pdfviewer), whose pages
// are decoded by native Pdfium, which does not run off a device (here, under Robolectric). It
// shows one page at a time, drawn by android.graphics.pdf.PdfRenderer from the real file, which
// also gives the page count; where the platform renderer cannot run either (Robolectric's
// ParcelFileDescriptor on the JVM), the count is read from the file's page tree and the page
// stays blank. A swipe, jumpTo or the scroll handle moves the page, and the page change, scroll
// and tap listeners and the scroll handle are told as the view tells them. Only the members that
// the app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {

    private final ImageView pageView;
    private final GestureDetector gestures;
    private PdfRenderer renderer;
    private int pageCount;
    private int currentPage;
    private boolean swipeVertical = true;
    private boolean swipeEnabled = true;
    private OnPageChangeListener onPageChange;
    private OnPageScrollListener onPageScroll;
    private OnTapListener onTap;
    private ScrollHandle scrollHandle;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        pageView = new ImageView(context);
        pageView.setBackgroundColor(Color.WHITE);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return onTap != null && onTap.onTap(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (!swipeEnabled || e1 == null) return false;
                float delta = swipeVertical ? e1.getY() - e2.getY() : e1.getX() - e2.getX();
                jumpTo(currentPage + (delta > 0 ? 1 : -1), true);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isSwipeVertical() {
        return swipeVertical;
    }

    public boolean documentFitsView() {
        return pageCount <= 1;
    }

    public void stopFling() {
    }

    public void performPageSnap() {
    }

    /** Moves to the page at [progress] (0 = first page, 1 = last page) of the document. */
    public void setPositionOffset(float progress, boolean moveHandle) {
        jumpTo(Math.round(progress * (pageCount - 1)), false);
    }

    public void jumpTo(int page, boolean withAnimation) {
        if (pageCount == 0) return;
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        showPage();
        float offset = pageCount == 1 ? 0f : currentPage / (float) (pageCount - 1);
        if (scrollHandle != null && !documentFitsView()) {
            scrollHandle.setPageNum(currentPage + 1);
            scrollHandle.setScroll(offset);
        }
        if (onPageScroll != null) onPageScroll.onPageScrolled(currentPage, offset);
        if (onPageChange != null) onPageChange.onPageChanged(currentPage, pageCount);
    }

    private void showPage() {
        if (renderer == null) return;
        try (PdfRenderer.Page page = renderer.openPage(currentPage)) {
            int width = getWidth() > 0 ? getWidth() : Math.max(1, page.getWidth());
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollHandle != null) scrollHandle.destroyLayout();
        if (renderer != null) renderer.close();
        renderer = null;
        pageCount = 0;
        super.onDetachedFromWindow();
    }

    /** The /Count of the file's page tree (its largest /Type /Pages dictionary), 0 if none. */
    private static int pageTreeCount(File file) {
        try {
            String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            Matcher pages = Pattern.compile("<<[^<>]*/Type\\s*/Pages\\b[^<>]*>>").matcher(pdf);
            int count = 0;
            while (pages.find()) {
                Matcher n = Pattern.compile("/Count\\s+(\\d+)").matcher(pages.group());
                if (n.find()) count = Math.max(count, Integer.parseInt(n.group(1)));
            }
            return count;
        } catch (IOException e) {
            return 0;
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) {
            swipeEnabled = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            swipeVertical = !horizontal;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            onPageScroll = listener;
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            onTap = listener;
            return this;
        }

        // Drawing options of the library: one plain page at a time has nothing to set for them.
        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator spacing(int dp) {
            return this;
        }

        public Configurator autoSpacing(boolean auto) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            return this;
        }

        public Configurator fitEachPage(boolean fit) {
            return this;
        }

        public Configurator pageSnap(boolean snap) {
            return this;
        }

        public Configurator pageFling(boolean fling) {
            return this;
        }

        public Configurator nightMode(boolean night) {
            return this;
        }

        /** Opens the file and shows the default page once the view has been laid out. */
        public void load() {
            try {
                renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                pageCount = renderer.getPageCount();
            } catch (IOException | RuntimeException | LinkageError e) {
                pageCount = pageTreeCount(file);
                if (pageCount == 0) {
                    Log.e("PDFView", "load pdf error", e);
                    return;
                }
            }
            if (scrollHandle != null) scrollHandle.setupLayout(PDFView.this);
            post(() -> jumpTo(defaultPage, false));
        }
    }
}
