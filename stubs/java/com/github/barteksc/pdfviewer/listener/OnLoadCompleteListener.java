// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): its renderer is native (pdfium) and can't run here; see PDFView.
package com.github.barteksc.pdfviewer.listener;

/** Told the number of pages once the document is loaded. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
