/*
 * Closes resources and checks for null streams and descriptors, turning an IOException or a
 * missing resource into RequestException.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {


    /**
     * A null Closeable is skipped; an IOException from close is rethrown as RequestException.
     */
    public static void close(Closeable c) throws RequestException {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            throw new RequestException(e);
        }
    }

    public static void closeOutputStream(OutputStream os) throws RequestException {
        if (os == null) {
            return;
        }
        try {
            os.close();
        } catch (IOException e) {
            throw new RequestException(e);
        }
    }

    /**
     * Only checks for null; path is used only to build the exception message.
     */
    public static void checkFileDescriptor(String path, ParcelFileDescriptor fileDescriptor) throws RequestException {
        if(fileDescriptor == null) {
            throw new RequestException("Could not read file descriptor from file at path = " + path);
        }
    }

    public static void checkInputStream(String path, InputStream inputStream) throws RequestException {
        if(inputStream == null) {
            throw new RequestException("Could not open stream to read path = " + path);
        }
    }


}
