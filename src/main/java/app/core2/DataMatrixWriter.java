/*
 * Turns a non-empty string into a Data Matrix barcode bitmap. encode runs the text through a chain
 * of encoding steps that share one Encoder, then pads the codewords to the symbol's capacity and
 * adds error correction. It places the bits diagonally in a Placement, frames them with alignment
 * modules in a ModuleGrid, and scales the result into a BitMatrix of at least 200 by 200. get2,
 * parse and create are separate interface methods that do not touch this path.
 */
package app.core2;

import java.util.Map;
import java.util.TreeSet;

public final class DataMatrixWriter implements app.barcode.Writer, app.parser.Parser, app.measurement.ValueSupplier2, app.validation.Validator {
  public static final IntFactory intFactory = new IntFactory(1);
  public static final SingletonProvider objectFactory = new SingletonProvider(1);
  public static final DataMatrixWriter INSTANCE = new DataMatrixWriter();

  /**
   * Reads the current metric value from MetricsHolderA, narrows it with an int cast and returns it
   * boxed as an Integer.
   */
  @Override
  public final Object get2() {
    app.measurement.DeferredValue deferredValue = app.measurement.ConfigRegistry.shortTimeoutMs;
    int value = (int) app.expr.MetricsHolderA.INSTANCE.get().value();
    return value;
  }

  /**
   * Throws IllegalArgumentException for empty contents or any format other than DATA_MATRIX. hints
   * must not be null; its ERROR_CORRECTION, MIN_SIZE and MAX_SIZE entries are optional, and a
   * missing level falls back to ErrorLevel.DEFAULT.
   */
  @Override
  public final app.matrix.BitMatrix encode(String contents, app.barcode.BarcodeFormat format, Map hints) {
    if (contents.isEmpty()) {
      throw new IllegalArgumentException(app.strings.MessageBuilder.decode("", ""));
    }
    if (format != app.barcode.BarcodeFormat.DATA_MATRIX)
      throw new IllegalArgumentException(app.strings.MessageBuilder.decode("", "").concat(String.valueOf(format)));
    app.datamatrix.ErrorLevel errorLevel = app.datamatrix.ErrorLevel.DEFAULT;
    app.barcode.Dimension dimension1 = null;
    errorLevel = (app.datamatrix.ErrorLevel) hints.get(app.barcode.EncodeHintType.ERROR_CORRECTION);
    if (errorLevel == null) {
      errorLevel = app.datamatrix.ErrorLevel.DEFAULT;
    }
    dimension1 = (app.barcode.Dimension) hints.get(app.barcode.EncodeHintType.MIN_SIZE);
    // After these steps dimension2 holds the MIN_SIZE hint and dimension1 the MAX_SIZE hint, each
    // null when absent; both feed the Encoder and the later SymbolInfo lookup.
    app.barcode.Dimension dimension2 = dimension1;
    if (dimension1 == null)
      dimension2 = null;
    app.barcode.Dimension dimension3 = (app.barcode.Dimension) hints.get(app.barcode.EncodeHintType.MAX_SIZE);
    dimension1 = dimension3;
    if (dimension3 == null)
      dimension1 = null;
    String str1 = app.datamatrix.Constants.PREFIX_A;
    // Steps are indexed by mode number, and the run starts at index 0; a step switches modes by
    // setting encoder.nextMode to another index in this array.
    app.datamatrix.EncodingStep[] arrayOfEncodeProcessor = new app.datamatrix.EncodingStep[] { new app.datamatrix.CoroutineDelay(), new androidx.databinding.a_2(), new app.datamatrix.C40Step(), new app.datamatrix.TextStep(), new app.datamatrix.Closer(), new app.datamatrix.EdifactStep() };
    app.datamatrix.Encoder encoder = new app.datamatrix.Encoder(contents);
    encoder.level = errorLevel;
    encoder.minSize = dimension2;
    encoder.maxSize = dimension1;
    // For either prefix, one marker character is written, latch becomes 2 and pos moves on by
    // seven, so those input characters are not handed to the steps.
    if (contents.startsWith(app.datamatrix.Constants.PREFIX_A) && contents.endsWith("")) {
      encoder.writeChar('ì');
      encoder.latch = 2;
      encoder.pos += 7;
    } else if (contents.startsWith(app.datamatrix.Constants.PREFIX_B) && contents.endsWith("")) {
      encoder.writeChar('í');
      encoder.latch = 2;
      encoder.pos += 7;
    }
    int nextChar = 0;
    // A non-negative nextMode switches the step and is reset to -1, so each switch happens only
    // once; on exit nextChar holds the last mode index.
    while (encoder.hasMore()) {
      arrayOfEncodeProcessor[nextChar].encode(encoder);
      int j = encoder.nextMode;
      if (j >= 0) {
        encoder.nextMode = -1;
        nextChar = j;
      }
    }
    int encodedLength = encoder.getLength();
    encoder.updateSymbolLimits();
    int capacity = encoder.symbolLimits.capacity;
    // updateSymbolLimits sizes the symbol for the current length; one 'þ' codeword is then added
    // only when room remains and the last mode was not 0, 4 or 5.
    if (encodedLength < capacity && nextChar != 0 && nextChar != 5 && nextChar != 4)
      encoder.writeChar('þ');
    // Fill the remaining capacity with pad codewords
    StringBuilder stringBuilder = encoder.buffer;
    // The first pad codeword is the plain value 129.
    if (stringBuilder.length() < capacity)
      stringBuilder.append('\u0081');
    while (stringBuilder.length() < capacity) {
      // Each later pad uses its one-based position p: (p * 149 % 253) + 130, minus 254 when above
      // 254. Example: with 5 codewords, p = 6, 894 % 253 = 135, and 135 + 130 = 265, so 11 is
      // appended.
      nextChar = stringBuilder.length() + 1;
      int i = nextChar * 149 % 253 + 1 + 129;
      nextChar = i;
      if (i > 254)
        nextChar = i - 254;
      stringBuilder.append((char)nextChar);
    }
    String str2 = encoder.buffer.toString();
    // The symbol is looked up again from the padded length and the size hints; ErrorCorrection
    // appends its codewords, and Placement takes that symbol's width and height.
    app.datamatrix.SymbolInfo symbolInfo = app.datamatrix.SymbolInfo.lookup(str2.length(), errorLevel, dimension2, dimension1);
    str2 = app.datamatrix.ErrorCorrection.encodeEc(str2, symbolInfo);
    app.datamatrix.Placement placement = new app.datamatrix.Placement(str2, symbolInfo.getWidth(), symbolInfo.getHeight());
    // Placement starts at row 4, column 0; nextChar now counts the codewords placed, and the
    // corner patterns spread one codeword over bit numbers 1 to 8.
    int col = 0;
    int row = 4;
    nextChar = 0;
    // Walk the diagonals, handling the four corner patterns
    while (true) {
      if (row == placement.height && col == 0) {
        placement.placeCodeword(placement.height - 1, 0, nextChar, 1);
        placement.placeCodeword(placement.height - 1, 1, nextChar, 2);
        placement.placeCodeword(placement.height - 1, 2, nextChar, 3);
        placement.placeCodeword(0, placement.width - 2, nextChar, 4);
        placement.placeCodeword(0, placement.width - 1, nextChar, 5);
        placement.placeCodeword(1, placement.width - 1, nextChar, 6);
        placement.placeCodeword(2, placement.width - 1, nextChar, 7);
        placement.placeCodeword(3, placement.width - 1, nextChar, 8);
        nextChar++;
      }
      // This case and the next never both fire, because width % 8 == 4 implies width % 4 == 0:
      // width 10 takes this one and width 12 the next.
      if (row == placement.height - 2 && col == 0 && placement.width % 4 != 0) {
        placement.placeCodeword(placement.height - 3, 0, nextChar, 1);
        placement.placeCodeword(placement.height - 2, 0, nextChar, 2);
        placement.placeCodeword(placement.height - 1, 0, nextChar, 3);
        placement.placeCodeword(0, placement.width - 4, nextChar, 4);
        placement.placeCodeword(0, placement.width - 3, nextChar, 5);
        placement.placeCodeword(0, placement.width - 2, nextChar, 6);
        placement.placeCodeword(0, placement.width - 1, nextChar, 7);
        placement.placeCodeword(1, placement.width - 1, nextChar, 8);
        nextChar++;
      }
      if (row == placement.height - 2 && col == 0 && placement.width % 8 == 4) {
        placement.placeCodeword(placement.height - 3, 0, nextChar, 1);
        placement.placeCodeword(placement.height - 2, 0, nextChar, 2);
        placement.placeCodeword(placement.height - 1, 0, nextChar, 3);
        placement.placeCodeword(0, placement.width - 2, nextChar, 4);
        placement.placeCodeword(0, placement.width - 1, nextChar, 5);
        placement.placeCodeword(1, placement.width - 1, nextChar, 6);
        placement.placeCodeword(2, placement.width - 1, nextChar, 7);
        placement.placeCodeword(3, placement.width - 1, nextChar, 8);
        nextChar++;
      }
      // Fires only once row has gone 4 past the bottom at column 2, and only for widths divisible
      // by 8.
      if (row == placement.height + 4 && col == 2 && placement.width % 8 == 0) {
        placement.placeCodeword(placement.height - 1, 0, nextChar, 1);
        placement.placeCodeword(placement.height - 1, placement.width - 1, nextChar, 2);
        placement.placeCodeword(0, placement.width - 3, nextChar, 3);
        placement.placeCodeword(0, placement.width - 2, nextChar, 4);
        placement.placeCodeword(0, placement.width - 1, nextChar, 5);
        placement.placeCodeword(1, placement.width - 3, nextChar, 6);
        placement.placeCodeword(1, placement.width - 2, nextChar, 7);
        placement.placeCodeword(1, placement.width - 1, nextChar, 8);
        nextChar++;
      }
      // Sweeps up and to the right in steps of (-2, +2), filling each in-bounds unset position; on
      // leaving the grid, the start moves one row down and three columns right.
      while (true) {
        if (row < placement.height && col >= 0 && !placement.isSet(col, row))
          placement.placeDefault(row, col, nextChar++);
        row -= 2;
        col += 2;
        if (row < 0 || col >= placement.width) {
          row++;
          col += 3;
          break;
        }
      }
      // Sweeps down and to the left as the mirror of the previous loop; on leaving the grid, the
      // start moves three rows down and one column right.
      while (true) {
        if (row >= 0 && col < placement.width && !placement.isSet(col, row))
          placement.placeDefault(row, col, nextChar++);
        row += 2;
        col -= 2;
        if (row >= placement.height || col < 0) {
          row += 3;
          col++;
          break;
        }
      }
      // Ends once both row and column pass the far edges. An unset bottom-right module is set
      // together with the one diagonally up and left of it. isSet and setModule take the column
      // first, unlike placeCodeword and placeDefault.
      if (row >= placement.height && col >= placement.width) {
        if (!placement.isSet(placement.width - 1, placement.height - 1)) {
          placement.setModule(placement.width - 1, placement.height - 1, true);
          placement.setModule(placement.width - 2, placement.height - 2, true);
        }
        break;
      }
    }
    // Each row block is framed by an alternating row starting set before it and an all-set row
    // after it. In each data row, every column block opens with a set module and closes with one
    // that is set on even rows. nextChar is x and j is y.
    int symbolWidth = symbolInfo.getWidth();
    int symbolHeight = symbolInfo.getHeight();
    app.grid.ModuleGrid moduleGrid = new app.grid.ModuleGrid(symbolInfo.getMatrixWidth(), symbolInfo.getMatrixHeight());
    int j = 0;
    for (int i = 0; i < symbolHeight; i++) {
      if (i % symbolInfo.rowBlockSize == 0) {
        nextChar = 0;
        for (col = 0; col < symbolInfo.getMatrixWidth(); col++) {
          moduleGrid.set(nextChar, j, (col % 2 == 0));
          nextChar++;
        }
        j++;
      }
      nextChar = 0;
      for (col = 0; col < symbolWidth; col++) {
        if (col % symbolInfo.colBlockSize == 0) {
          moduleGrid.set(nextChar, j, true);
          nextChar++;
        }
        moduleGrid.set(nextChar, j, (placement.bits[placement.width * i + col] == 1));
        nextChar++;
        if (col % symbolInfo.colBlockSize == symbolInfo.colBlockSize - 1) {
          moduleGrid.set(nextChar, j, (i % 2 == 0));
          nextChar++;
        }
      }
      j++;
      if (i % symbolInfo.rowBlockSize == symbolInfo.rowBlockSize - 1) {
        nextChar = 0;
        for (col = 0; col < symbolInfo.getMatrixWidth(); col++) {
          moduleGrid.set(nextChar, j, true);
          nextChar++;
        }
        j++;
      }
    }
    // Uses the largest whole module size that fits, centred. Example: a 22 by 22 grid gives
    // multiple 200 / 22 = 9, so 198 pixels are drawn and left = top = 1.
    int moduleCols = moduleGrid.width;
    int moduleRows = moduleGrid.height;
    int outputWidth = Math.max(200, moduleCols);
    int outputHeight = Math.max(200, moduleRows);
    int multiple = Math.min(outputWidth / moduleCols, outputHeight / moduleRows);
    int left = (outputWidth - moduleCols * multiple) / 2;
    int top = (outputHeight - moduleRows * multiple) / 2;
    app.matrix.BitMatrix output;
    // A grid wider or taller than 200 is drawn at one pixel per module with no margin; multiple is
    // then 1, since one of the two ratios is 1.
    if (200 >= moduleRows && 200 >= moduleCols) {
      output = new app.matrix.BitMatrix(200, 200);
    } else {
      output = new app.matrix.BitMatrix(moduleCols, moduleRows);
      left = 0;
      top = 0;
    }
    int bitCount = output.bits.length;
    for (int k = 0; k < bitCount; k++) {
      output.bits[k] = 0;
    }
    for (int row1 = 0; row1 < moduleRows; row1++) {
      int outputX = left;
      for (int col1 = 0; col1 < moduleCols; col1++) {
        if (moduleGrid.get(col1, row1) == 1)
          output.setRegion(outputX, top, multiple, multiple);
        outputX += multiple;
      }
      top += multiple;
    }
    return output;
  }

  /**
   * Returns ParseResults.EMPTY whatever the input.
   */
  @Override
  public final app.parser.ParseResult parse(String paramString) {
    return app.results.ParseResults.EMPTY;
  }

  /**
   * Builds a new empty TreeSet on each call; with no comparator its elements must be mutually
   * Comparable.
   */
  @Override
  public final Object create() {
    return new TreeSet<>();
  }
}
