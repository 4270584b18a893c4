/*
 * Writes and reads little-endian unsigned integers, reads exact byte counts, deflates and
 * inflates, and logs under the "Ads" tag. Every read goes through readBytes, so a stream that ends
 * early throws IllegalStateException instead of giving partial data. compress writes the
 * zlib-wrapped deflate data that readCompressed's default Inflater expects.
 */
package streams;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * R8 merged the baseline profile's byte encoding (little-endian unsigned numbers, deflate) and the
 * ads client log into this class.
 */
public final class AnnotUtils {

    public static void writeUInt(OutputStream out, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            // Byte i holds bits 8i to 8i+7, lowest byte first. For example, 0x1234 with byteCount
            // 2 writes 0x34 and then 0x12. Bits above byteCount*8 are dropped.
            bytes[i] = (byte) (value >> (i * 8));
        }
        out.write(bytes);
    }

    public static void writeUInt16(OutputStream out, int value) throws IOException {
        writeUInt(out, value, 2);
    }

    public static long readUInt(InputStream in, int byteCount) throws IOException {
        byte[] bytes = readBytes(in, byteCount);
        long value = 0;
        for (int i = 0; i < byteCount; i++) {
            // The & 0xFF mask stops sign extension, so byte 0xFF adds 255 rather than -1. The
            // bytes 0x34 and 0x12 give 0x1234.
            value += (long) (bytes[i] & 0xFF) << (i * 8);
        }
        return value;
    }

    public static int readUInt16(InputStream in) throws IOException {
        // Two bytes always fit in an int, with values from 0 to 65535.
        return (int) readUInt(in, 2);
    }

    /**
     * Exactly length bytes; a stream that ends sooner throws.
     */
    public static byte[] readBytes(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length) {
            // A read can return fewer bytes than asked, so the loop continues from the current
            // offset. A return of -1 means the stream has ended.
            int n = in.read(bytes, read, length - read);
            if (n < 0) {
                throw new IllegalStateException("Not enough bytes to read: " + length);
            }
            read += n;
        }
        return bytes;
    }

    public static byte[] compress(byte[] data) throws IOException {
        // BEST_SPEED trades a smaller output for faster compression.
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflating = new DeflaterOutputStream(out, deflater)) {
            deflating.write(data);
        } finally {
            // Try-with-resources closes the stream before this finally block runs, and that close
            // finishes the deflate data. end then frees the deflater's native memory, which
            // closing the stream leaves alone because the deflater was supplied from outside.
            deflater.end();
        }
        return out.toByteArray();
    }

    /**
     * Inflates compressedSize bytes of the stream into exactly uncompressedSize bytes; any other
     * size throws.
     */
    public static byte[] readCompressed(InputStream in, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(readBytes(in, compressedSize));
            byte[] result = new byte[uncompressedSize];
            // There is only one inflate call. If the data needs more than uncompressedSize bytes,
            // finished() stays false and the method throws. If it yields fewer bytes, the size
            // check throws.
            int size = inflater.inflate(result);
            if (!inflater.finished() || size != uncompressedSize) {
                throw new IllegalStateException("Inflater did not finish: " + size + " of " + uncompressedSize + " bytes");
            }
            return result;
        } catch (DataFormatException e) {
            // The checked DataFormatException is rethrown unchecked, keeping only its message.
            throw new IllegalStateException(e.getMessage());
        } finally {
            inflater.end();
        }
    }

    public static void logInfo(String message) {
        Log.i("Ads", message);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
