// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): its renderer is native (pdfium), which can't run here. This one draws nothing; it reads the document and reports its page count.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A view for a PDF document. load() reads the stream and hands the page count (the number of
 * "/Type /Page" objects) to the onLoad listener; an unreadable or missing document calls nothing,
 * as the real view then reports only to an error listener.
 */
public class PDFView extends RelativeLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {
        private final InputStream stream;
        private int defaultPage = 0;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        /**
         * The page is stored but never used, since this stub shows no page; the library opens the
         * document at it.
         */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        /**
         * Reads and counts synchronously on the calling thread, so onLoad runs before load()
         * returns. The library decodes in a background task and reports later.
         */
        public void load() {
            if (stream == null) {
                return;
            }
            int pages = 0;
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                stream.close();
                Matcher matcher = PAGE.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
                while (matcher.find()) {
                    pages++;
                }
            } catch (IOException e) {
                return;
            }
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pages);
            }
        }
    }
}
