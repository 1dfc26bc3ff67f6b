package app.text;

import android.graphics.Paint;

public class TextMeasure {
  public static int measureWidth(Paint paint, String text) {
    int textLength = text.length();
    float[] widthArray = new float[textLength];
    paint.getTextWidths(text, widthArray);
    int width = 0;
    for (int i = 0; i < textLength; ++i) {
      // Compound += truncates at each step: widths 2.5 and 2.5 give 4.
      width += widthArray[i];
    }
    return width;
  }
}
