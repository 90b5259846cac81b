package pdf;

import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Writes a list of page views into one PDF file, one view per A4 page, and reports the result to
 * the caller.
 */
public final class PdfGenerator {
    // A4 in PostScript points (1/72 inch).
    public static final int PAGE_WIDTH = 595;
    public static final int PAGE_HEIGHT = 842;

    public static PdfGenerator instance;

    public static synchronized PdfGenerator getInstance() {
        if (instance == null) {
            instance = new PdfGenerator();
        }
        return instance;
    }

    public interface PdfCallback {
        void pdfGenerationSuccess();

        void pdfGenerationFailure(Exception e);
    }

    /**
     * The views need not be attached to a window: each is measured and laid out at the page size
     * before it is drawn.
     */
    public class PdfTask extends AsyncTask<Void, Void, Exception> {
        public final List<View> pages;
        public final String path;
        public final PdfCallback callback;

        public PdfTask(List<View> pages, String path, PdfCallback callback) {
            this.pages = pages;
            this.path = path;
            this.callback = callback;
        }

        @Override
        protected Exception doInBackground(Void... voids) {
            PdfDocument document = new PdfDocument();
            try {
                for (int i = 0; i < pages.size(); i++) {
                    View view = pages.get(i);
                    view.measure(View.MeasureSpec.makeMeasureSpec(PAGE_WIDTH, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(PAGE_HEIGHT, View.MeasureSpec.EXACTLY));
                    view.layout(0, 0, PAGE_WIDTH, PAGE_HEIGHT);
                    PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, i + 1).create());
                    view.draw(page.getCanvas());
                    document.finishPage(page);
                }
                try (FileOutputStream out = new FileOutputStream(path)) {
                    document.writeTo(out);
                }
                return null;
            } catch (IOException | RuntimeException e) {
                return e;
            } finally {
                document.close();
            }
        }

        @Override
        protected void onPostExecute(Exception error) {
            if (error == null) {
                callback.pdfGenerationSuccess();
            } else {
                callback.pdfGenerationFailure(error);
            }
        }
    }
}
