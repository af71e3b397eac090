/*
 * Callbacks for text input starting, finishing and closing, and for updates to extracted text and
 * to selection or composition ranges.
 */
package unnamed;

import android.view.inputmethod.ExtractedText;

public interface TextInputCallbacks {
    void onClose();

    void onFinishInput();

    void onStartInput();

    void updateExtractedText(int token, ExtractedText request);

    void updateSelection(int selectionStart, int selectionEnd, int compositionStart, int compositionEnd);
}
