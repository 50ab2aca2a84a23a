// Stand-in for AndroidPdfViewer (not served by any registry): renders every page of a PDF with PdfRenderer into images stacked in a vertical scroll.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;

public class PDFView extends RelativeLayout {
    private final ScrollView scroll;
    private final LinearLayout pages;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PDFView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroll = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    private void render(byte[] bytes, final int defaultPage) {
        pages.removeAllViews();
        File file = new File(getContext().getCacheDir(), "pdfview.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (Exception e) {
            Log.w("PDFView", "cannot write the document", e);
            return;
        }
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        } catch (Exception e) {
            // An unreadable document leaves the view empty and is only logged, with no error
            // callback.
            pages.removeAllViews();
            Log.w("PDFView", "cannot read the document", e);
            return;
        }
        scroll.post(new Runnable() {
            @Override
            public void run() {
                // A default page past the last page is ignored, leaving the scroll at the top.
                if (defaultPage < pages.getChildCount()) {
                    scroll.scrollTo(0, pages.getChildAt(defaultPage).getTop());
                }
            }
        });
    }

    public class Configurator {
        private final byte[] bytes;
        private int defaultPage;

        Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /**
         * Unlike AndroidPdfViewer, which decodes pages lazily in the background, this stub renders
         * every page at once on the calling thread, as full-width bitmaps stacked in a scroll
         * view.
         */
        public void load() {
            render(bytes, defaultPage);
        }
    }
}
