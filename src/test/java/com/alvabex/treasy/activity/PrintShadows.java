/*
 * Two Robolectric shadows for printing. SpoolerPrintManager records the job name and adapter given
 * to PrintManager.print in static fields, so a test can drive the adapter itself.
 * BitmapPdfDocument backs PdfDocument with bitmaps: startPage makes a white bitmap canvas per
 * page, finishPage moves that bitmap into the ordered page list, and writeTo writes a minimal PDF
 * in which each page is one full-size RGB image. Tests read the static fields after printing.
 */
package com.alvabex.treasy.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-ins for what Robolectric lacks: the print spooler (PrintManager keeps the job's adapter
 * for the test to drive, as the spooler would) and the PDF engine (PdfDocument draws each page on
 * a bitmap and writes the pages as a PDF of page-sized images).
 */
final class PrintShadows {
    /**
     * Only a holder for the nested shadow classes; it is never instantiated.
     */
    private PrintShadows() {
    }

    @Implements(PrintManager.class)
    public static class SpoolerPrintManager {
        /**
         * Static fields outlive the PrintManager instance, and each print call overwrites the
         * previous job.
         */
        static String jobName;
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            jobName = printJobName;
            adapter = documentAdapter;
            return null;
        }
    }

    @Implements(PdfDocument.class)
    public static class BitmapPdfDocument {
        /**
         * Keyed by identity, so that the exact Page returned by startPage finds its bitmap again.
         */
        private final Map<PdfDocument.Page, Bitmap> open = new IdentityHashMap<>();
        /**
         * Finished pages in finish order, which becomes page order in the written PDF.
         */
        private final List<Bitmap> pages = new ArrayList<>();

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
            Bitmap bitmap = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            // Page's constructor is not public, so it is made accessible and called through
            // reflection with a canvas that draws on the bitmap.
            Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
            page.setAccessible(true);
            PdfDocument.Page started = page.newInstance(new Canvas(bitmap), info);
            open.put(started, bitmap);
            return started;
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
            // Moves the bitmap from open to pages; pages started but never finished are not
            // written.
            pages.add(open.remove(page));
        }

        /**
         * Nothing to release; the bitmaps stay in pages for writeTo.
         */
        @Implementation
        protected void close() {
        }

        /**
         * Objects are numbered 1 for the catalog and 2 for the page tree, then three per page i
         * from 3+3i: page dictionary, content stream and image. With two pages the kids are 3 and
         * 6, the contents 4 and 7, and the images 5 and 8.
         */
        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            List<Integer> offsets = new ArrayList<>();
            write(pdf, "%PDF-1.4\n");
            StringBuilder kids = new StringBuilder();
            for (int i = 0; i < pages.size(); i++) {
                // These references must match the numbers that object assigns, which count up from
                // 1 in write order.
                kids.append(3 + 3 * i).append(" 0 R ");
            }
            object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>", null);
            object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>", null);
            for (int i = 0; i < pages.size(); i++) {
                Bitmap bitmap = pages.get(i);
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int page = 3 + 3 * i;
                object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 "
                        + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>", null);
                // The content stream scales the unit image to w by h from the origin, so the image
                // fills the media box.
                byte[] content = ("q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q").getBytes(StandardCharsets.US_ASCII);
                object(pdf, offsets, "<< /Length " + content.length + " >>", content);
                byte[] image = rgb(bitmap);
                object(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                        + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + image.length + " >>", image);
            }
            // Byte offset of the xref table, written after startxref in the trailer.
            int xref = pdf.size();
            // Entry 0 is the free-list head, so the table holds offsets.size()+1 entries, and line
            // n gives the offset of object n.
            write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) {
                // Each entry is a 10-digit zero-padded offset, generation 00000 and n, which with
                // the space and newline makes a 20-byte line.
                write(pdf, String.format("%010d 00000 n \n", offset));
            }
            write(pdf, "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
            pdf.writeTo(out);
        }

        /**
         * Records the current byte offset before writing, then numbers the object by the list
         * size, so the nth object written is object n; the stream, if any, goes between stream and
         * endstream.
         */
        private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String dictionary, byte[] stream) throws IOException {
            offsets.add(pdf.size());
            write(pdf, offsets.size() + " 0 obj\n" + dictionary + "\n");
            if (stream != null) {
                write(pdf, "stream\n");
                pdf.write(stream);
                write(pdf, "\nendstream\n");
            }
            write(pdf, "endobj\n");
        }

        private static byte[] rgb(Bitmap bitmap) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // try-with-resources closes the deflater, which finishes the zlib data before bytes is
            // read.
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(bytes)) {
                int[] row = new int[bitmap.getWidth()];
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    // Reads one row at a time and drops alpha, writing three bytes per pixel from
                    // top to bottom; a 2x1 bitmap gives 6 bytes before compression.
                    bitmap.getPixels(row, 0, bitmap.getWidth(), 0, y, bitmap.getWidth(), 1);
                    for (int pixel : row) {
                        deflate.write(Color.red(pixel));
                        deflate.write(Color.green(pixel));
                        deflate.write(Color.blue(pixel));
                    }
                }
            }
            return bytes.toByteArray();
        }

        private static void write(ByteArrayOutputStream pdf, String text) throws IOException {
            // US-ASCII writes one byte per character, which keeps the pdf.size() offsets exact.
            pdf.write(text.getBytes(StandardCharsets.US_ASCII));
        }
    }
}
