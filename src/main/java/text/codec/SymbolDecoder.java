/*
 * Decodes characters from the cursor in blocks of three. Each character is mapped by appendSymbol
 * to a value from 0 to 39 and collected in temp. Whenever temp's length reaches a multiple of
 * three, the block goes to flushBlock. A look-ahead then checks that three more symbols follow,
 * ending the loop with status 0 if not, and finish handles whatever temp still holds.
 */
package text.codec;

public final class SymbolDecoder extends BaseDecoder {
    @Override
    public void decode(final DecodeCursor cursor) {
        int actualSize;
        StringBuilder temp = new StringBuilder();
        while (cursor.hasRemaining()) {
            char c = cursor.readChar();
            cursor.position++;
            appendSymbol(c, temp);
            if (temp.length() % 3 != 0) {
                continue;
            }

            flushBlock(cursor, temp);

            // look ahead: leave this loop once the following input no longer gives 3
            actualSize = CodecUtil.countSymbols(cursor.input, cursor.position, 3);
            if (actualSize != 3) {
                cursor.status = 0;
                break;
            }
        }
        // handle the symbols still held in temp
        finish(cursor, temp);
    }

    @Override
    public int appendSymbol(final char symbol, final StringBuilder temp) {
        switch (symbol) {
            case 0x0d:
                temp.append((char) 0x00);
                break;
            case '*':
                temp.append((char) 0x01);
                break;
            case '>':
                temp.append((char) 0x02);
                break;
            case ' ':
                temp.append((char) 0x03);
                break;
            default:
                if ((symbol >= '0') && (symbol <= '9')) {
                    temp.append((char) (symbol - '0' + 4));
                } else if ((symbol >= 'A') && (symbol <= 'Z')) {
                    temp.append((char) (symbol - 'A' + 14));
                } else {
                    CodecUtil.invalidSymbol(symbol);
                }
        }
        return 1;
    }

    @Override
    public void finish(final DecodeCursor cursor, final StringBuilder temp) {
        cursor.syncOutput();
        int remainingCount = cursor.source.end - cursor.getOffset();
        int tempCount = temp.length();
        // step back over the symbols of the unfinished block
        cursor.position -= tempCount;

        if (cursor.remaining() > 1
                || remainingCount > 1
                || cursor.remaining() != remainingCount) {
            cursor.output.append('\u00fe');
        }
        if (cursor.status < 0) {
            cursor.status = 0;
        }
    }

    @Override
    public int getBlockSize() {
        return 3;
    }
}
