/*
 * Prints a list of bitmaps as a PDF, one bitmap per page. onLayout creates the PrintedPdfDocument
 * from the new print attributes and reports a page count equal to the list size. onWrite then
 * fills that same document, so it must follow onLayout. onWrite closes the document and clears the
 * field on every exit path, so each write needs a fresh layout first.
 */
package app.table;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class PdfPrintAdapter extends PrintDocumentAdapter {
    /**
     * pages is read at layout time for the count and at write time for drawing, so changing the
     * list between the two calls makes the reported count and the written pages disagree.
     */
    public Activity activity;
    public PrintedPdfDocument pdfDocument;
    public List<Bitmap> pages;

    public PdfPrintAdapter(Activity activity, List<Bitmap> views) {
        this.activity = activity;
        this.pages = views;
    }


    @Override
    public void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes1, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
        // The document is built before the cancellation check, so even a cancelled layout leaves a
        // new document in the field.
        pdfDocument = new PrintedPdfDocument(activity, printAttributes1);
        // Respond to cancellation request
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
            return;
        }
        int size = pages.size();
        // Return print information to print framework
        if (size > 0) {
            // With three bitmaps the print framework is told the document has three pages; an
            // empty list fails the layout instead.
            PrintDocumentInfo info = new PrintDocumentInfo
                    .Builder("volunteer.pdf")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(size)
                    .build();
            // Content layout reflow is complete
            layoutResultCallback.onLayoutFinished(info, true);
        } else {
            // Otherwise report an error to the print framework
            layoutResultCallback.onLayoutFailed("Page count calculation failed.");
        }
    }

    /**
     * Every page is rendered whatever pageRanges asks for, which matches reporting ALL_PAGES when
     * finished.
     */
    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        // Iterate over each page of the document.
        for (int i = 0; i < pages.size(); i++) {
            // Create a new PdfDocument.Page instance for each page.
            PdfDocument.Page page = pdfDocument.startPage(i);
            // Check for cancellation.
            if (cancellationSignal.isCanceled()) {
                writeResultCallback.onWriteCancelled();
                pdfDocument.close();
                pdfDocument = null;
                return;
            }
            // Draw page content for printing.
            drawPage(page, i);
            // Rendering is complete, so page can be finalized.
            pdfDocument.finishPage(page);
        }
        // Write PDF document to file.
        try {
            pdfDocument.writeTo(new FileOutputStream(
                    parcelFileDescriptor.getFileDescriptor()));
        } catch (IOException e) {
            writeResultCallback.onWriteFailed(e.toString());
            return;
        } finally {
            // Runs after a write failure too, so the document is released whether onWriteFailed or
            // onWriteFinished is reported.
            pdfDocument.close();
            pdfDocument = null;
        }
        writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
    }

    public final void drawPage(PdfDocument.Page page, int i) {
        // Draws the bitmap at the page's top-left at its own pixel size through an identity
        // matrix; nothing scales it to fit the page.
        Canvas canvas = page.getCanvas();
        int pageHeight = page.getInfo().getPageHeight();
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(5);
        Matrix matrix = new Matrix();
        Bitmap bit= pages.get(i);
        canvas.drawBitmap(bit, matrix, paint);
    }

}
