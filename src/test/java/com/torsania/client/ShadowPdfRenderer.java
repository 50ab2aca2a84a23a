/*
 * Stands in for the platform PdfRenderer under Robolectric. The constructor reads the whole
 * descriptor into one PDFBox document. Each opened page is a real PdfRenderer.Page whose shadow
 * holds that same document and the page index, and it answers size and render calls from that
 * page's media box. The constructor must run before openPage, and close on the renderer closes the
 * document that every page shadow still points to, so pages are used before it.
 */
package com.torsania.client;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The device's PdfRenderer, which Robolectric lacks (it has no native PDF library): the host reads
 * the document and draws its pages with PDFBox. Registered in robolectric.properties.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer real;
    private PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The whole input is read into memory and parsed at once, so pages are later drawn from
        // the parsed document, not from the descriptor.
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            document = Loader.loadPDF(in.readAllBytes());
        }
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // The Page is built reflectively with this renderer and the index; its shadowed
        // constructor below does nothing, so the shadow's fields are set here instead, right after
        // extraction.
        PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
        ShadowPage shadow = Shadow.extract(page);
        shadow.document = document;
        shadow.index = index;
        return page;
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
    }

    /** A page: its size in points, drawn scaled to the whole bitmap. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private PDDocument document;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            // Media box size is in points and is truncated to an int, so a 595.28-point width
            // reports 595.
            return (int) document.getPage(index).getMediaBox().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) document.getPage(index).getMediaBox().getHeight();
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
            PDRectangle box = document.getPage(index).getMediaBox();
            // The scale comes from width alone: a 1190-pixel-wide bitmap on a 595-point page gives
            // scale 2, and the height follows that same scale. destClip, transform and renderMode
            // are not used.
            BufferedImage image = new PDFRenderer(document).renderImage(index, destination.getWidth() / box.getWidth());
            // Only the overlap of the rendered image and the bitmap is copied, from the top-left,
            // so a taller page is cut at the bitmap's bottom and a shorter one leaves the rest of
            // the bitmap as it was.
            int width = Math.min(image.getWidth(), destination.getWidth());
            int height = Math.min(image.getHeight(), destination.getHeight());
            // getRGB yields packed ARGB ints in rows of `width`, the layout setPixels takes with
            // the same stride.
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            destination.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        @Implementation
        protected void close() {
        }
    }
}
