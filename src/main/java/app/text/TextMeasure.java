package app.text;

import android.graphics.Paint;

public class TextMeasure {
  public static int measureWidth(Paint paint, String text) {
    int textLength = text.length();
    float[] widthArray = new float[textLength];
    paint.getTextWidths(text, widthArray);
    float width = 0;
    for (int i = 0; i < textLength; ++i) {
      // Summed as float so fractions are kept: widths 2.5 and 2.5 give 5.
      width += widthArray[i];
    }
    return (int) Math.ceil(width);
  }
}
